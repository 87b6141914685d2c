/*
 * Reacts to a com.facebook.ads interstitial owned by Activity_Share only when it finishes loading,
 * showing it at once; display, dismiss, click and error callbacks do nothing.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import com.facebook.ads.Ad;

class ShareAdListener implements com.facebook.ads.InterstitialAdListener {
    final Activity_Share activity;

    ShareAdListener(Activity_Share activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The ad is shown only if the loaded ad is, by reference, the object Activity_Share holds
        // now.
        if (activity.interstitialAd != null &&
                activity.interstitialAd == ad) {
            activity.showAd(activity.interstitialAd);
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
