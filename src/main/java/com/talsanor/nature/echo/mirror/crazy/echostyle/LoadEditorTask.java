/*
 * Captures Activity_Mirror's echo view into Globals.sourceBitmap on a worker thread, then opens
 * Activity_Editor and shows an ad. onPreExecute stores a new LoadingDialog in the activity, and
 * onPostExecute dismisses it before navigating.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.content.Intent;
import android.os.AsyncTask;

import com.lib.common.Globals;

public class LoadEditorTask extends AsyncTask<Void, Void, Void> {
    final Activity_Mirror activity;

    public LoadEditorTask(Activity_Mirror activity) {
        this.activity = activity;
    }

    /**
     * Called from doInBackground off the main thread; the bitmap is handed over through Globals,
     * not through the result.
     */
    protected Void loadInBackground(Void... params) {
        Globals.sourceBitmap = activity.captureEchoView();
        return null;
    }

    protected void onLoaded(Void result) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismissDialog();
        }
        Intent intent = new Intent(activity, Activity_Editor.class);
        activity.startActivity(intent);
        activity.showAd();
        // This reaches AsyncTask's base onPostExecute, not the override below, so onLoaded is not
        // re-entered.
        super.onPostExecute(result);
    }

    @Override
    protected Void doInBackground(Void... params) {
        return loadInBackground(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        onLoaded(result);
    }

    @Override
    protected void onPreExecute() {
        activity.loadingDialog = new LoadingDialog(activity);
        super.onPreExecute();
    }
}
