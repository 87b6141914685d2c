package com.talsanor.nature.echo.mirror.crazy.echostyle;

import com.facebook.ads.a_2;

class ShareAdListener implements com.facebook.ads.as {
    final Activity_Share activity;

    ShareAdListener(Activity_Share activity) {
        this.activity = activity;
    }

    @Override
    public void a(a_2 ad) {
        // Shows only when the callback is for the current interstitialAd; callbacks for any other
        // ad are ignored.
        if (activity.interstitialAd != null &&
                activity.interstitialAd == ad) {
            activity.showAd(activity.interstitialAd);
        }
    }

    @Override
    public void b(a_2 ad) {
    }

    @Override
    public void c(a_2 ad) {
    }

    @Override
    public void d(a_2 ad) {
    }

    @Override
    public void a(a_2 ad, com.facebook.ads.h error) {
    }
}
