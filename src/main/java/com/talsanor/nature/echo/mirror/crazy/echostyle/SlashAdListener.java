/*
 * Ad listener that moves Activity_Slash on through openNext once an ad is closed; other ad events
 * keep the AdListener defaults.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import com.google.android.gms.ads.AdListener;

class SlashAdListener extends AdListener {
    final Activity_Slash activity;

    SlashAdListener(Activity_Slash activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.openNext();
    }
}
