/*
 * Lists the PNG files under DCIM/<app name>/saved on external storage in a grid. onCreate gives
 * the grid an adapter over an empty list. onResume then reads the folder and hands the adapter a
 * fresh list, which needs the adapter that onCreate built. An interstitial from com.facebook.ads
 * also starts loading, and its listener is given this activity.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;

import java.io.File;
import java.util.ArrayList;

/**
 * The creations: a grid of the PNG files saved by the editor.
 */
public class Activity_Creation extends Activity {
    ArrayList<ImageItem> imageItems = new ArrayList<ImageItem>();
    Intent intent;
    com.facebook.ads.InterstitialAd interstitialAd;
    private ImageListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation);
        GridView grid = (GridView) findViewById(R.id.creationGrid);
        adapter = new ImageListAdapter(this, R.layout.item_3, imageItems);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new ItemClickListener(this));
        interstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.FB_interstitialAd));
        interstitialAd.setAdListener(new CreationAdListener(this));
        interstitialAd.loadAd();
    }

    /**
     * The list is read again each time the screen comes back, so a deleted creation leaves it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A new list is built rather than clearing the old one; the adapter only learns of it
        // through setItems.
        imageItems = new ArrayList<ImageItem>();
        File[] files = new File(Environment.getExternalStorageDirectory(), "DCIM/"
                + getString(R.string.app_name) + "/saved").listFiles(new PngFileFilter(this));
        // listFiles returns null when the folder does not exist or cannot be read. In that case
        // the grid gets an empty list.
        if (files != null) {
            for (File file : files) {
                imageItems.add(new ImageItem(file.getName(), file.getAbsolutePath()));
            }
        }
        adapter.setItems(imageItems);
    }

    void showAd(com.facebook.ads.InterstitialAd ad) {
        ad.show();
    }
}
