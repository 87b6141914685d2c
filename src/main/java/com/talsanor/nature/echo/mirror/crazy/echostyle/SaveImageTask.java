/*
 * Saves the editor's composed image on a worker thread. onPreExecute creates the editor's loading
 * dialog. doInBackground captures mainFrame, trims transparent borders and writes the result
 * through editor.saveBitmap. onPostExecute dismisses the dialog, then either records the saved
 * path and opens Activity_Share or reports failure. The outcome passes between the threads in the
 * saved field.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.lib.common.Globals;

import java.util.Calendar;

public class SaveImageTask extends AsyncTask<Void, Void, Void> {
    private Context ctx;
    private Bitmap bitmap;
    private int imageWidth, imageHeight;
    /**
     * Result of saveBitmap; stays false when the capture has zero width or height, which leads to
     * the failure toast.
     */
    private boolean saved;
    final Activity_Editor editor;
    public SaveImageTask(Activity_Editor editor, Context ctx) {
        this.editor = editor;
        this.ctx = ctx;
    }


    /**
     * Returns the smallest sub-bitmap that holds every pixel not exactly equal to
     * Color.TRANSPARENT, checking all width times height pixels with getPixel; opaque pixels only
     * in x 10 to 19 and y 5 to 24 give a 10 by 20 crop at (10, 5).
     */
    private Bitmap cropTransparent(Bitmap source) {

        int minX = source.getWidth();
        int minY = source.getHeight();
        int maxX = 0;
        int maxY = 0;

        for (int i = 0; i < source.getWidth(); i++) {
            for (int j = 0; j < source.getHeight(); j++) {
                if (source.getPixel(i, j) != Color.TRANSPARENT) {
                    if (minY > j) {
                        minY = j;
                    }

                    maxY = maxY < j ? j : maxY;


                    if (minX > i) {
                        minX = i;
                    }

                    if (maxX < i) {
                        maxX = i;
                    }
                }
            }

        }

        // For a fully transparent source the bounds never move, so difX is 1 minus the width, at
        // most 0, and the source comes back uncropped.
        int difX = maxX - minX + 1;
        int difY = maxY - minY + 1;

        if (difX > 0 && difY > 0) {
            return Bitmap.createBitmap(source, minX, minY, difX, difY);
        } else {
            return source;
        }

    }

    @Override
    protected Void doInBackground(Void... params) {
        // Globals.finalBitmap keeps the full capture; only the local bitmap is trimmed.
        Globals.finalBitmap = editor.captureView(editor.mainFrame);
        imageWidth = Globals.finalBitmap.getWidth();
        imageHeight = Globals.finalBitmap.getHeight();
        bitmap = Globals.finalBitmap;
        if (imageHeight != 0 && imageWidth != 0) {
            bitmap = cropTransparent(bitmap);
            // The file name is the app name, an underscore and the current time in milliseconds.
            Globals.fileName = ctx.getString(R.string.app_name)
                    + "_" + Calendar.getInstance().getTimeInMillis();
            saved = editor.saveBitmap("", 100, bitmap);
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        editor.loadingDialog = new LoadingDialog(editor);
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Void result) {
        showSaveResult(result);
    }

    protected void showSaveResult(Void result) {
        if (editor.loadingDialog != null) {
            editor.loadingDialog.dismissDialog();
        }
        if (saved) {
            Toast.makeText(ctx, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
            // savedPath is built here from Globals.fileName, not returned by saveBitmap: external
            // storage, then DCIM, the app name, saved, and the file name with .png. It is set
            // before Activity_Share starts.
            Globals.savedPath = Environment.getExternalStorageDirectory()
                    + "/DCIM/" + editor.getApplicationContext().getResources().getString(R.string.app_name) + "/saved/"
                    + Globals.fileName + ".png";
            Intent intent = new Intent(ctx, Activity_Share.class);
            ctx.startActivity(intent);
            editor.showInterstitial();
        } else {
            Toast.makeText(ctx, "Saving Failed", Toast.LENGTH_SHORT).show();
        }
        // This reaches AsyncTask's base onPostExecute, not the override, so there is no recursion.
        super.onPostExecute(result);
    }
}
