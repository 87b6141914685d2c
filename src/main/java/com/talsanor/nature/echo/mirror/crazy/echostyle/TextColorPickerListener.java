/*
 * Sets the text field's color to the color chosen in the picker dialog, and cancelling leaves it
 * unchanged. Unlike the background picker, it keeps no copy of the color.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final Activity_Editor activity;

    TextColorPickerListener(Activity_Editor activity_Editor) {
        this.activity = activity_Editor;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        this.activity.textEdit.setTextColor(color);
    }
}
