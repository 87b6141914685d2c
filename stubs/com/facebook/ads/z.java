// Stand-in for the Facebook Audience Network SDK, an ad service that can't be had here.
package com.facebook.ads;

/**
 * The interstitial's listener: the ad events and one more of its own.
 */
public interface z extends as {
    void e(a_2 ad);
}
