/*
 * Sets Globals.shareSource to 1, opens Activity_Share from Activity_Delete, and then calls
 * afterShare on the activity.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.content.Intent;
import android.view.View;

import com.lib.common.Globals;

class ShareClickListener implements View.OnClickListener {
    final Activity_Delete activity;

    ShareClickListener(Activity_Delete activity_Delete) {
        this.activity = activity_Delete;
    }

    @Override
    public void onClick(View view) {
        try {
            Globals.shareSource = 1;
            this.activity.startActivity(new Intent(this.activity, Activity_Share.class));
            // Runs right after startActivity returns; if any step throws, the rest is skipped.
            this.activity.afterShare();
        } catch (Exception e) {
        }
    }
}
