/*
 * Click handler that just finishes Activity_Exit; nothing else is started or saved.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.view.View;

class ExitCancelListener implements View.OnClickListener {
    final Activity_Exit activity;

    ExitCancelListener(Activity_Exit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
