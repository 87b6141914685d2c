/*
 * Click handler that opens Activity_Creation only while isReady() holds, then calls
 * onCreationOpened; any exception in these steps is swallowed, so a failed click does nothing.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.content.Intent;
import android.view.View;

class SlashCreationClickListener implements View.OnClickListener {
    final Activity_Slash activity;

    SlashCreationClickListener(Activity_Slash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            if (activity.isReady()) {
                Intent intent = new Intent(activity, Activity_Creation.class);
                activity.startActivity(intent);
                activity.onCreationOpened();
            }
        } catch (Exception e) {
        }
    }
}
