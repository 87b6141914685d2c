/*
 * View click handler that dismisses the dialog given to its constructor, whichever view was
 * clicked; that dialog reference is fixed for the listener's lifetime.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final Activity_Slash activity;
    private final Dialog dialog;

    DialogDismissListener(Activity_Slash activity, Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
