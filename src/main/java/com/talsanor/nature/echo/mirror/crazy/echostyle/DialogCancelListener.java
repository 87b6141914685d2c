/*
 * Dialog button handler that just cancels the dialog whose button was clicked, whichever button it
 * was.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final Activity_Slash activity;

    DialogCancelListener(Activity_Slash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
