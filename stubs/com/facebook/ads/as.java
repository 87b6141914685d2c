// Stand-in for the Facebook Audience Network SDK, an ad service that can't be had here.
package com.facebook.ads;

/**
 * Told of an ad: a(ad) loaded, a(ad, error) failed; b, c and d are its other events.
 */
public interface as {
    void a(a_2 ad);

    void a(a_2 ad, h error);

    void b(a_2 ad);

    void c(a_2 ad);

    void d(a_2 ad);
}
