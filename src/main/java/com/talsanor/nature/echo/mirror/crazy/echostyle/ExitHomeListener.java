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
        // Finishing right after startActivity keeps the exit screen off the back stack.
        Intent intent9 = new Intent(activity, Activity_Slash.class);
        intent9.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent9.addFlags(intent9.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent9);
        activity.finish();
    }
}
