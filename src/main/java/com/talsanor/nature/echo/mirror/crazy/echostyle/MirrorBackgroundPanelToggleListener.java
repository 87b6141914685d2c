package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.view.View;

class MirrorBackgroundPanelToggleListener implements View.OnClickListener {
    final Activity_Mirror activity;

    MirrorBackgroundPanelToggleListener(Activity_Mirror activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Always hides echoScroll and toggles backgroundScroll, so after a click at most one
        // panel shows.
        activity.echoScroll.setVisibility(View.INVISIBLE);
        if (activity.backgroundScroll.getVisibility() == View.INVISIBLE) {
            activity.backgroundScroll.setVisibility(View.VISIBLE);
        } else {
            activity.backgroundScroll.setVisibility(View.INVISIBLE);
        }
    }
}
