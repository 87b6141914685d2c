/*
 * Click handler that hides both Activity_Mirror panels, flips both of its bitmaps and reassigns
 * the echo images from them.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.view.View;

class MirrorFlipClickListener implements View.OnClickListener {
    final Activity_Mirror activity;

    MirrorFlipClickListener(Activity_Mirror activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.echoScroll.setVisibility(View.INVISIBLE);
        activity.backgroundScroll.setVisibility(View.INVISIBLE);
        // Each field is replaced by its flipped result before assignEchoImages reads them.
        activity.scaledBitmap = activity.flipBitmap(activity.scaledBitmap);
        activity.flippedBitmap = activity.flipBitmap(activity.flippedBitmap);
        activity.assignEchoImages();
    }
}
