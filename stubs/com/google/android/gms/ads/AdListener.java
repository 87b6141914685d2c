// Stand-in for the Google Mobile Ads SDK, an ad service that can't be had here.
package com.google.android.gms.ads;

/**
 * Told when an interstitial closes. With no ad network none ever shows, so it is never told.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
