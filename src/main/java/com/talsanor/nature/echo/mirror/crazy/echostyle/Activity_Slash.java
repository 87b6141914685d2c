/*
 * The main menu. onCreationOpened starts loading a Google interstitial that is not yet loaded.
 * startPlay shows that ad if it is ready and otherwise calls openNext, which opens the gallery
 * picker under PICK_IMAGE. onActivityResult decodes the picked image into Globals.sourceBitmap and
 * opens the crop screen. isReady checks the storage permission. Rate opens a dialog with Now and
 * Later buttons, and back asks before leaving.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lib.common.Globals;

import java.io.IOException;
import java.io.InputStream;

/**
 * The main menu: pick a photo to frame, open the creations, rate the app, or exit.
 */
public class Activity_Slash extends Activity {
    /**
     * One request code serves both the gallery pick and the permission request; onActivityResult
     * acts only on this code.
     */
    private static final int PICK_IMAGE = 1;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slash);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
        interstitialAd.setAdListener(new SlashAdListener(this));
        onCreationOpened();
        findViewById(R.id.slashPlay).setOnClickListener(new SlashPlayClickListener(this));
        findViewById(R.id.slashCreation).setOnClickListener(new SlashCreationClickListener(this));
        findViewById(R.id.slashRate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Dialog is built on every tap of Rate.
                Dialog rateDialog = new Dialog(Activity_Slash.this);
                rateDialog.setContentView(R.layout.dialog_rate);
                rateDialog.findViewById(R.id.rateNow).setOnClickListener(new MarketClickListener(Activity_Slash.this));
                rateDialog.findViewById(R.id.rateLater).setOnClickListener(new DialogDismissListener(Activity_Slash.this, rateDialog));
                rateDialog.show();
            }
        });
    }

    /**
     * The gallery is read and the creations written on external storage: true when the storage
     * permission is held, otherwise it is asked for.
     */
    boolean isReady() {
        // Before API 23, permissions are granted at install, so no check is made. From 23 on, only
        // WRITE is checked, though READ and WRITE are both requested.
        if (Build.VERSION.SDK_INT < 23
                || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The request shows the system prompt, and its answer comes later through the activity's
        // permission callback. This call returns false at once either way.
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICK_IMAGE);
        return false;
    }

    void startPlay() {
        // openNext is called here only when no ad is ready to show.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            openNext();
        }
    }

    void openNext() {
        startActivityForResult(new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
    }

    void onCreationOpened() {
        // Skips a new request while an ad is already loaded.
        if (!interstitialAd.isLoaded()) {
            interstitialAd.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or an image that can't be read, leaves the menu as it was.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // try-with-resources closes the stream after decoding, even when an exception is thrown. A
        // uri that cannot be opened throws FileNotFoundException, which is an IOException and is
        // caught below.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            Bitmap picked = BitmapFactory.decodeStream(in);
            if (picked != null) {
                // Activity_FreeCrop reads this field in its onCreate, so it must be set before
                // startActivity.
                Globals.sourceBitmap = picked;
                startActivity(new Intent(this, Activity_FreeCrop.class));
            }
        } catch (IOException e) {
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back alone never closes the menu; the Yes and No
        // buttons go to their own listeners.
        new AlertDialog.Builder(this)
                .setMessage("Do you want to exit?")
                .setPositiveButton("Yes", new ExitDialogClickListener(this))
                .setNegativeButton("No", new DialogCancelListener(this))
                .show();
    }
}
