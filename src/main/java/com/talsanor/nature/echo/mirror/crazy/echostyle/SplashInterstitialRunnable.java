/*
 * Runnable that creates the splash interstitial, stores it in Activity_Splash.interstitialAd and
 * starts loading it.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

 class SplashInterstitialRunnable implements Runnable {
    final Activity_Splash activity;
    SplashInterstitialRunnable(Activity_Splash activity){this.activity = activity;}

    @Override
    public void run() {
        // The placement id comes from the FB_interstitialAd string resource.
        activity.interstitialAd = new com.facebook.ads.InterstitialAd(activity, activity.getString(R.string.FB_interstitialAd));
        activity.interstitialAd.loadAd();
        activity.interstitialAd.setAdListener(new SplashInterstitialAdListener(activity));
    }
}
