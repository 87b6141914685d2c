package com.talsanor.nature.echo.mirror.crazy.echostyle;

import com.facebook.ads.a_2;

/**
 * Shows the loaded ad on the delete screen.
 */
class AdLoadListener implements com.facebook.ads.as {
    final Activity_Delete activity;

    AdLoadListener(Activity_Delete activity_Delete) {
        this.activity = activity_Delete;
    }

    @Override
    public void a(a_2 adObject) {
        // Only the activity's current ad object is displayed; a callback for any other object is
        // ignored.
        if (this.activity.facebookAd != null && this.activity.facebookAd == adObject) {
            this.activity.displayAd(this.activity.facebookAd);
        }
    }

    @Override
    public void a(a_2 adObject, com.facebook.ads.h adError) {
    }

    @Override
    public void b(a_2 adObject) {
    }

    @Override
    public void c(a_2 adObject) {
    }

    @Override
    public void d(a_2 adObject) {
    }
}
