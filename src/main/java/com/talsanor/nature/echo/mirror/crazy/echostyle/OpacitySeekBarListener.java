/*
 * Changes how transparent the text background is as the seek bar moves, keeping the RGB of
 * textBgColor and using progress as alpha.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.graphics.Color;
import android.widget.SeekBar;

class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final Activity_Editor activity;

    OpacitySeekBarListener(Activity_Editor activity_Editor) {
        this.activity = activity_Editor;
    }

    @Override
    public void onProgressChanged(SeekBar seek, int progress, boolean from_user) {
        // For example, textBgColor red with progress 128 gives Color.argb(128, 255, 0, 0), a
        // half-transparent red; the alpha of textBgColor itself is dropped.
        this.activity.textEdit.setBackgroundColor(Color.argb(progress, Color.red(this.activity.textBgColor), Color.green(this.activity.textBgColor), Color.blue(this.activity.textBgColor)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seek) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seek) {
    }
}
