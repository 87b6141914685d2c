package com.lib.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.talsanor.nature.echo.mirror.crazy.echostyle.R;

/**
 * What the screens hand on to each other: the photo at each step, the saved file and the lists
 * that the editor's grids show.
 */
public class Globals {
    public static int[] stickers = {R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3,
            R.drawable.sticker_4};
    public static int[] overlayImages = {R.drawable.overlay_1, R.drawable.overlay_2,
            R.drawable.overlay_3};
    /** "#123123" opens the picker for the text and clears the background; "#f2f1f0" opens the background's picker. */
    public static String[] styleItems = {"#123123", "#f2f1f0", "#000000", "#ffffff", "#e53935",
            "#fb8c00", "#fdd835", "#43a047", "#1e88e5", "#8e24aa"};
    public static int screenWidth;
    public static int screenHeight;
    public static String imagePath;
    public static Bitmap sourceBitmap;
    public static Bitmap finalBitmap;
    public static String fileName;
    public static String savedPath;
    /** 1 when the share screen is opened from the view screen, for the file at imagePath. */
    public static int shareSource;
    /** The web banner's base address: a setting that points at this machine. */
    public static String baseUrl = "http://localhost/";

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
