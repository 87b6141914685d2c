/*
 * Click handler that calls startPlay on Activity_Slash only when isReady() returns true;
 * exceptions from either call are swallowed.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.view.View;

class SlashPlayClickListener implements View.OnClickListener {
    final Activity_Slash activity;

    SlashPlayClickListener(Activity_Slash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            if (activity.isReady()) {
                activity.startPlay();
            }
        } catch (Exception e) {
        }
    }
}
