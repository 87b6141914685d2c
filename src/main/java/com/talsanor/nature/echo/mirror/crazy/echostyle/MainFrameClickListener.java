package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.view.View;

/**
 * Forwards the click to the sticker controller.
 */
class MainFrameClickListener implements View.OnClickListener {
    final Activity_Editor activity;

    MainFrameClickListener(Activity_Editor activity_Editor) {
        this.activity = activity_Editor;
    }

    @Override
    public void onClick(View view) {
        // Same call as MainImageClickListener, so both views act alike.
        this.activity.stickerController.clearEditMode();
    }
}
