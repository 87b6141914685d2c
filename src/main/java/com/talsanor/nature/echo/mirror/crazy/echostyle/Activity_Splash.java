package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.lib.common.Globals;

/**
 * The launcher screen: records the screen size, then loads the interstitial, whose answer opens
 * the main menu.
 */
public class Activity_Splash extends Activity {
    com.facebook.ads.InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        Globals.screenWidth = displayMetrics.widthPixels;
        Globals.screenHeight = displayMetrics.heightPixels;
        new Handler().postDelayed(new SplashInterstitialRunnable(this), 1500);
    }
}
