package com.talsanor.nature.echo.mirror.crazy.echostyle;

import com.facebook.ads.a_2;

class CreationAdListener implements com.facebook.ads.as {
    final Activity_Creation creation;

    CreationAdListener(Activity_Creation creation) {
        this.creation = creation;
    }

    @Override
    public void a(a_2 ad) {
        // Shows only when the callback is for the current interstitialAd; callbacks for any other
        // ad are ignored.
        if (creation.interstitialAd != null &&
                creation.interstitialAd == ad) {
            creation.showAd(creation.interstitialAd);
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
