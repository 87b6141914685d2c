package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lib.common.Globals;

import java.io.File;

/**
 * Shows a creation, the one just saved or the one opened from the creations, and shares it.
 */
public class Activity_Share extends Activity {
    com.facebook.ads.InterstitialAd interstitialAd;
    private String imagePath;

    /**
     * The web banner's address, from its base address as it is set.
     */
    static String resolveUrl(String url) {
        return url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        imagePath = Globals.shareSource == 1 ? Globals.imagePath : Globals.savedPath;
        // Put back once read, so that a later save shows its own file.
        Globals.shareSource = 0;
        ((ImageView) findViewById(R.id.shareImage)).setImageBitmap(BitmapFactory.decodeFile(imagePath));
        findViewById(R.id.shareButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/png");
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
                startActivity(Intent.createChooser(share, "Share image using"));
            }
        });
        interstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.FB_interstitialAd));
        interstitialAd.setAdListener(new ShareAdListener(this));
        interstitialAd.loadAd();
    }

    void showAd(com.facebook.ads.InterstitialAd ad) {
        ad.show();
    }

    /**
     * The share screen ends the flow: back opens the exit screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Activity_Exit.class));
    }
}
