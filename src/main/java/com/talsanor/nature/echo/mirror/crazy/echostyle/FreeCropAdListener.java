/*
 * Ad listener that calls Activity_FreeCrop.loadInterstitial whenever an ad is closed; other ad
 * events keep the AdListener defaults.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import com.google.android.gms.ads.AdListener;

class FreeCropAdListener extends AdListener {
    final Activity_FreeCrop activity;

    FreeCropAdListener(Activity_FreeCrop activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitial();
    }
}
