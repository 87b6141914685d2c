package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.view.View;

class MirrorPanelToggleListener implements View.OnClickListener {
    final Activity_Mirror activity;

    MirrorPanelToggleListener(Activity_Mirror activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Always hides echoScroll and toggles cropScroll, so after a click at most one panel
        // shows.
        activity.echoScroll.setVisibility(View.INVISIBLE);
        if (activity.cropScroll.getVisibility() == View.INVISIBLE) {
            activity.cropScroll.setVisibility(View.VISIBLE);
        } else {
            activity.cropScroll.setVisibility(View.INVISIBLE);
        }
    }
}
