/*
 * Ties the editor seek bar to the opacity of Activity_Editor's overlay image on every change,
 * whether or not the user made it.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.widget.SeekBar;

class EditorSeekBarListener implements SeekBar.OnSeekBarChangeListener{
    final Activity_Editor editor;

    EditorSeekBarListener(Activity_Editor editor){this.editor = editor;}

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 325 gives alpha 0.5 and progress 650 gives 1.0.
        editor.overlayImage.setAlpha(progress / 650.0f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

}
