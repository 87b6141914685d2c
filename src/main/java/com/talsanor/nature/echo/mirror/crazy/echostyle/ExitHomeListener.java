/*
 * Click handler that leaves Activity_Exit for a new Activity_Slash and then finishes the exit
 * screen.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

class ExitHomeListener implements View.OnClickListener {
    final Activity_Exit activity;

    ExitHomeListener(Activity_Exit activity) {
        this.activity = activity;
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Activity_Slash.class);
        // setFlags replaces any flags already on the intent with CLEAR_TASK, and addFlags then ORs
        // in CLEAR_TOP, so both end up set.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
