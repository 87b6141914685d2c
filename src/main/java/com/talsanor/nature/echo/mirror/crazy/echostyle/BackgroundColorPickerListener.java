/*
 * Applies the color chosen in the picker dialog as the text field's background and keeps it in
 * textBgColor; cancelling does nothing.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final Activity_Editor activity;

    BackgroundColorPickerListener(Activity_Editor activity_Editor) {
        this.activity = activity_Editor;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // Stored so the opacity seek bar can reapply this color's RGB.
        this.activity.textBgColor = color;
        this.activity.textEdit.setBackgroundColor(color);
    }
}
