/*
 * Click handler that builds and runs a fresh LoadEditorTask per click, as an AsyncTask instance
 * can execute only once; exceptions are swallowed.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.view.View;

class MirrorEditorClickListener implements View.OnClickListener {
    final Activity_Mirror activity;

    MirrorEditorClickListener(Activity_Mirror activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            new LoadEditorTask(activity).execute();
        } catch (Exception e) {
        }
    }
}
