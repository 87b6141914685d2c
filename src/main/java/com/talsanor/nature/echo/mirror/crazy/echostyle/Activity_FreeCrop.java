/*
 * Shows Globals.sourceBitmap inside a MyView placed in cropView. Done shows a progress dialog and
 * posts FreeCropNavigateRunnable to cropView, so the runnable runs later on the UI thread, after
 * this click handler returns. captureView reuses Activity_Editor's capture of a view into a
 * bitmap. A Google interstitial is loaded at start, and showInterstitial either shows it or, if it
 * is not ready, starts loading it.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lib.common.Globals;

/**
 * Frames the picked photo: it pans and zooms inside cropView, whose drawing becomes the echo
 * screen's photo.
 */
public class Activity_FreeCrop extends Activity {
    ViewGroup cropView;
    ImageView cropImage;
    ProgressDialog progressDialog;
    private MyView panZoomView;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freecrop);
        cropView = (ViewGroup) findViewById(R.id.cropView);
        panZoomView = (MyView) findViewById(R.id.cropPanZoom);
        cropImage = (ImageView) findViewById(R.id.cropImage);
        // Globals.sourceBitmap has to be set before this screen opens, as Activity_Slash does
        // after a gallery pick.
        cropImage.setImageBitmap(Globals.sourceBitmap);
        findViewById(R.id.cropDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = ProgressDialog.show(Activity_FreeCrop.this, null, "Please wait ...");
                // Posting instead of calling directly lets the progress dialog appear before the
                // runnable's work holds the UI thread.
                cropView.post(new FreeCropNavigateRunnable(Activity_FreeCrop.this));
            }
        });
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
        interstitialAd.setAdListener(new FreeCropAdListener(this));
        loadInterstitial();
    }

    Bitmap captureView(View view) {
        return Activity_Editor.captureView(view);
    }

    /**
     * Puts the frame back to its start: the photo goes into a new pan-and-zoom view.
     */
    void resetCrop() {
        // The image leaves the old MyView before going into the new one, because a view can have
        // only one parent and addView throws IllegalStateException otherwise.
        panZoomView.removeView(cropImage);
        cropView.removeView(panZoomView);
        panZoomView = new MyView(this);
        panZoomView.addView(cropImage);
        // MATCH_PARENT in both directions makes the new MyView fill cropView.
        cropView.addView(panZoomView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    final void showInterstitial() {
        // Only a loaded ad is shown; otherwise a load starts so that a later call can show it.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitial();
        }
    }

    final void loadInterstitial() {
        // The check keeps an ad that is already loaded from being requested again.
        if (!interstitialAd.isLoaded()) {
            interstitialAd.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
        }
    }
}
