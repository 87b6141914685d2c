// Stand-in for the Facebook Audience Network SDK, an ad service that can't be had here.
package com.facebook.ads;

/**
 * An ad, as the listeners are told of it.
 */
public interface Ad {
}
