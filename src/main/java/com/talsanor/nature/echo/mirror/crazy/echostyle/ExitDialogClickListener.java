/*
 * Dialog button handler that finishes Activity_Slash for any button pressed, swallowing any
 * exception from finish so the click cannot crash the app.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final Activity_Slash activity;

    ExitDialogClickListener(Activity_Slash activity){
        this.activity = activity;
    }
    @SuppressLint("InlinedApi")
    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            activity.finish();
        } catch (Exception e) {}
    }
}
