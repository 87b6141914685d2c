/*
 * Reloads the interstitial whenever one is closed, so another ad is requested after each display.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import com.google.android.gms.ads.AdListener;

class EditorAdListener extends AdListener {
    final Activity_Editor activity;

    EditorAdListener(Activity_Editor activity_Editor) {
        this.activity = activity_Editor;
    }

    @Override
    public void onAdClosed() {
        this.activity.loadInterstitial();
    }
}
