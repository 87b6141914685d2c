// Stand-in for the Facebook Audience Network SDK, an ad service that can't be had here.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * An interstitial. There is no ad network here: a load always fails, and the failure reaches the
 * listener on the main looper after a() has returned.
 */
public class w implements a_2 {
    private final Context context;
    private final String placementId;
    private as listener;

    public w(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    /** Loads the ad. */
    public void a() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(w.this, new h("No ad network for " + placementId));
                }
            }
        });
    }

    /** Sets the listener. */
    public void a(as listener) {
        this.listener = listener;
    }

    /** Shows the ad; none is ever loaded, so there is nothing to show. */
    public void b() {
    }
}
