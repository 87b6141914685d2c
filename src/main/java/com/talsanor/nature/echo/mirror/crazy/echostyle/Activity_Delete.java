/*
 * Shows the image at the intent's "imgPath" extra, with Delete and Share buttons, and keeps two
 * interstitials. The Google one is loaded by continueAfterAd whenever it is not already loaded,
 * and DeleteAdListener loads it again after it closes. The com.facebook.ads one is loaded once,
 * and displayAd shows it. afterShare shows the Google ad if it is ready and otherwise starts a
 * load.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows one creation, with Delete and Share.
 */
public class Activity_Delete extends Activity {
    AlertDialog.Builder alertBuilder;
    com.facebook.ads.InterstitialAd facebookAd;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete);
        ((ImageView) findViewById(R.id.deleteImage)).setImageBitmap(
                BitmapFactory.decodeFile(getIntent().getStringExtra("imgPath")));
        findViewById(R.id.deleteButton).setOnClickListener(new DeleteClickListener(this));
        findViewById(R.id.deleteShare).setOnClickListener(new ShareClickListener(this));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
        interstitialAd.setAdListener(new DeleteAdListener(this));
        // The ad unit and listener must be set first, because this starts the first load.
        continueAfterAd();
        facebookAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.FB_interstitialAd));
        facebookAd.setAdListener(new AdLoadListener(this));
        facebookAd.loadAd();
    }

    void afterShare() {
        // If the ad is not ready yet, this starts a load so a later call can show it.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            continueAfterAd();
        }
    }

    void continueAfterAd() {
        if (!interstitialAd.isLoaded()) {
            interstitialAd.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
        }
    }

    void displayAd(com.facebook.ads.InterstitialAd ad) {
        ad.show();
    }
}
