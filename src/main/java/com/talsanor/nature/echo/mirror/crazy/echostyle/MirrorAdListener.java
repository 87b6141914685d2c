/*
 * Ad listener that calls Activity_Mirror.loadAd each time an ad is closed; other ad events keep
 * the AdListener defaults.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import com.google.android.gms.ads.AdListener;

class MirrorAdListener extends AdListener {
    final Activity_Mirror activity;

    MirrorAdListener(Activity_Mirror activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadAd();
    }
}
