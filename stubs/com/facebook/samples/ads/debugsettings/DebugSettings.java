// Stand-in for the Facebook Audience Network SDK's debug settings, which can't be had here.
package com.facebook.samples.ads.debugsettings;

import android.content.Context;

/**
 * Applies the ad debug settings; with no ad network there are none to apply.
 */
public class DebugSettings {
    public static void initialize(Context context) {
    }
}
