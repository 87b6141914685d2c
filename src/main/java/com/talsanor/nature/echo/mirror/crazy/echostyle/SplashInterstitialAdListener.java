package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.content.Intent;

import com.facebook.ads.a_2;

/**
 * Both a(a_2) and the two-argument a that receives an error move on to Activity_Slash and finish
 * the splash. The app goes on either way.
 */
class SplashInterstitialAdListener implements com.facebook.ads.z {
    final Activity_Splash activity;
    SplashInterstitialAdListener(Activity_Splash activity){this.activity = activity;}
    @Override
    public void a(a_2 ad) {
        Intent intent4 = new Intent(activity, Activity_Slash.class);
        intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent4.addFlags(intent4.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent4);
        activity.finish();
        // Runs only on this path, after the splash is finished; the error path never calls b().
        activity.interstitialAd.b();
    }

    @Override
    public void b(a_2 ad) {
    }

    @Override
    public void a(a_2 ad, com.facebook.ads.h error) {
        Intent intent5 = new Intent(activity, Activity_Slash.class);
        intent5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent5.addFlags(intent5.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent5);
        activity.finish();
    }

    @Override
    public void c(a_2 ad) {
    }

    @Override
    public void d(a_2 ad) {
    }

    @Override
    public void e(a_2 ad) {
    }
}
