package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.content.Intent;

import com.facebook.ads.Ad;

/**
 * Both onAdLoaded and onError move on to Activity_Slash and finish
 * the splash. The app goes on either way.
 */
class SplashInterstitialAdListener implements com.facebook.ads.InterstitialAdListener, com.facebook.ads.ImpressionListener {
    final Activity_Splash activity;
    SplashInterstitialAdListener(Activity_Splash activity){this.activity = activity;}
    @Override
    public void onAdLoaded(Ad ad) {
        Intent intent = new Intent(activity, Activity_Slash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
        // Runs only on this path, after the splash is finished; the error path never calls show().
        activity.interstitialAd.show();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, com.facebook.ads.AdError error) {
        Intent intent = new Intent(activity, Activity_Slash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
