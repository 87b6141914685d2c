package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.view.View;

class MirrorEchoPanelToggleListener implements View.OnClickListener {
    final Activity_Mirror activity;

    MirrorEchoPanelToggleListener(Activity_Mirror activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Always hides backgroundScroll and toggles echoScroll, so after a click at most one
        // panel shows.
        activity.backgroundScroll.setVisibility(View.INVISIBLE);
        if (activity.echoScroll.getVisibility() == View.INVISIBLE) {
            activity.echoScroll.setVisibility(View.VISIBLE);
        } else {
            activity.echoScroll.setVisibility(View.INVISIBLE);
        }
    }
}
