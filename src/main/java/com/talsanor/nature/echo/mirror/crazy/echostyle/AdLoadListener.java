/*
 * Listens for interstitial ad events on behalf of Activity_Delete and shows the ad once it has
 * loaded; errors, display, dismissal and clicks do nothing.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import com.facebook.ads.Ad;

class AdLoadListener implements com.facebook.ads.InterstitialAdListener {
    final Activity_Delete activity;

    AdLoadListener(Activity_Delete activity_Delete) {
        this.activity = activity_Delete;
    }

    @Override
    public void onAdLoaded(Ad adObject) {
        // Shows the ad only when the loaded ad is the same object the activity still holds in
        // facebookAd, so a callback for any other ad is dropped.
        if (this.activity.facebookAd != null && this.activity.facebookAd == adObject) {
            this.activity.displayAd(this.activity.facebookAd);
        }
    }

    @Override
    public void onError(Ad adObject, com.facebook.ads.AdError adError) {
    }

    @Override
    public void onInterstitialDisplayed(Ad adObject) {
    }

    @Override
    public void onInterstitialDismissed(Ad adObject) {
    }

    @Override
    public void onAdClicked(Ad adObject) {
    }
}
