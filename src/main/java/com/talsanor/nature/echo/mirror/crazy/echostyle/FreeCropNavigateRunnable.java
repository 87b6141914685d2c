/*
 * Runnable that finishes a crop: it passes a capture of cropView to Activity_Mirror through
 * Globals, then resets the crop screen.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.content.Intent;

import com.lib.common.Globals;

class FreeCropNavigateRunnable implements Runnable {
    final Activity_FreeCrop activity;

    FreeCropNavigateRunnable(Activity_FreeCrop activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The bitmap is taken before the steps below clear cropImage and reset the crop.
        Globals.sourceBitmap = activity.captureView(activity.cropView);
        activity.startActivity(new Intent(activity, Activity_Mirror.class));
        activity.cropImage.setImageBitmap(null);
        activity.resetCrop();
        activity.progressDialog.dismiss();
        activity.showInterstitial();
    }
}
