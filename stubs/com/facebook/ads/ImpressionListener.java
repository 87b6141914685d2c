// Stand-in for the Facebook Audience Network SDK, an ad service that can't be had here.
package com.facebook.ads;

/**
 * Told when an ad's impression is logged.
 */
public interface ImpressionListener {
    void onLoggingImpression(Ad ad);
}
