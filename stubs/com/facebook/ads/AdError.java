// Stand-in for the Facebook Audience Network SDK, an ad service that can't be had here.
package com.facebook.ads;

/**
 * Why an ad failed to load.
 */
public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
