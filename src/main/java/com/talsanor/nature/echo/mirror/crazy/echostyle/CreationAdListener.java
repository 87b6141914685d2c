/*
 * Reacts to a com.facebook.ads interstitial owned by Activity_Creation only when it finishes
 * loading; display, dismiss, click and error callbacks do nothing.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import com.facebook.ads.Ad;

class CreationAdListener implements com.facebook.ads.InterstitialAdListener {
    final Activity_Creation creation;

    CreationAdListener(Activity_Creation creation) {
        this.creation = creation;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The identity check ignores load events from any ad object other than the one the
        // activity holds right now.
        if (creation.interstitialAd != null &&
                creation.interstitialAd == ad) {
            creation.showAd(creation.interstitialAd);
        }
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onError(Ad ad, com.facebook.ads.AdError error) {
    }
}
