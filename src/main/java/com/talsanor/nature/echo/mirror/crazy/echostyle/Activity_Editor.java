/*
 * Drives a photo editing screen that shows the shared source bitmap in a frame and opens
 * full-screen dialogs from four bottom buttons: text, sticker, overlay and done. Picked stickers
 * are added as views on the main frame and kept in a list, with at most one in edit mode at a time
 * through setSelectedSticker. The sticker controller clears edit mode before each dialog, before a
 * save and on resume. The text dialog binds the edit box, color grids and opacity bar, and the
 * EditorListener callbacks below write fonts and colors into them. Banner ads load inside the
 * dialogs, and an interstitial is preloaded in onCreate.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lib.common.Globals;
import com.lib.text.ColorAdapter;
import com.lib.text.EditorListener;
import com.lib.text.MyEditText;
import com.lib.text.TextAdapter;
import com.lib.text.TextStyleAdapter;
import com.lib.touch.MultiTouchListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import yuku.ambilwarna.AmbilWarnaDialog;

public class Activity_Editor extends Activity implements
        View.OnClickListener, EditorListener {
    /**
     * Static, so it outlives this activity instance; onCreate fills it from Globals.sourceBitmap
     * and onActivityResult redisplays it after request 1008.
     */
    public static Bitmap photo;
    SeekBar seekbar;
    GridView backgroundColorGrid;
    private InterstitialAd interstitialAd;
    Dialog overlayDialog;
    LoadingDialog loadingDialog;
    /**
     * Last background color applied to the text box, set to Color.TRANSPARENT when the clear
     * sentinel is picked.
     */
    int textBgColor;
    LinearLayout overlayLayout;
    LinearLayout freeCropDoneLayout;
    TextAdapter textAdapter;
    private AdView adView;
    ImageView overlayImage;
    ColorAdapter colorAdapter;
    private StickerAdapter stickerAdap;
    private GridView stickerGrid;
    private Dialog stickerDialog;
    private GridView overlayGrid;
    private DrawableGridAdapter overlayAdap;
    Dialog textDialog;
    StickerView selectedSticker;
    ImageView mainImage;
    ImageView bgImage;
    FrameLayout mainFrame;
    LinearLayout stickerLayout;
    LinearLayout textLayout;
    MyEditText textEdit;
    TextStyleAdapter textStyleAdapter;
    GridView colorGrid;
    GridView fontListGrid;
    LinearLayout textDialogLayout;

    /**
     * Used to drop sticker edit mode before every dialog, before the save task starts and in
     * onResume.
     */
    StickerController stickerController = new EditModeClearListener(this);

    {
        // Asset-relative font paths, assigned by an instance initializer that runs during
        // construction, before onCreate. Assigning fontPaths before its declaration is legal
        // because it is a plain write, not a read.
        fontPaths = new String[]{"fonts/typeface_font_1.ttf",
                "fonts/typeface_font_2.otf", "fonts/typeface_font_3.TTF",
                "fonts/typeface_font_4.otf", "fonts/typeface_font_5.ttf",
                "fonts/typeface_font_6.otf", "fonts/typeface_font_7.TTF",
                "fonts/typeface_font_8.ttf", "fonts/typeface_font_9.ttf",
                "fonts/typeface_font_10.ttf", "fonts/typeface_font_11.otf",
                "fonts/typeface_font_12.ttf", "fonts/typeface_font_13.ttf",
                "fonts/typeface_font_14.otf", "fonts/typeface_font_15.ttf",};

    }

    /**
     * Every sticker added by onStickerSelected, in the order it was added.
     */
    ArrayList<StickerView> stickers = new ArrayList<StickerView>();
    String[] fontPaths;
    int alignIndex = 1;
    private SeekBar opacitySeekBar;

    /**
     * Renders a view into an ARGB_8888 bitmap. A view whose measured height is 0 or less is
     * measured, laid out at the origin at its measured size and drawn; otherwise it is laid out
     * again at its current bounds and drawn at its current size. Bitmap.createBitmap throws if the
     * width or height comes out as 0.
     */
    public static Bitmap captureView(View view) {
        Bitmap returnedBitmap;
        if (view.getMeasuredHeight() <= 0) {
            view.measure(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
                    view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(returnedBitmap);
            view.layout(0, 0, view.getMeasuredWidth(),
                    view.getMeasuredHeight());
            view.draw(c);
        } else {
            returnedBitmap = Bitmap.createBitmap(view.getWidth(),
                    view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(returnedBitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(),
                    view.getBottom());
            view.draw(c);
        }
        return returnedBitmap;
    }

    /**
     * The view only supplies the window token, so any view attached to the window with the
     * keyboard works.
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Keeps exactly one sticker in edit mode: the previous one is cleared first. sticker must
     * not be null.
     */
    void setSelectedSticker(StickerView sticker) {
        if (this.selectedSticker != null) {
            this.selectedSticker.setInEdit(false);
        }
        this.selectedSticker = sticker;
        sticker.setInEdit(true);
    }

    /**
     * Draws the view at its current size and trims the fully transparent border, so it can return
     * null when nothing visible was drawn.
     */
    private Bitmap captureCroppedView(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(returnedBitmap);
        view.draw(c);

        return cropTransparent(returnedBitmap);
    }

    /**
     * Must run after setContentView, since findViewById searches the content view. The overlay
     * seek bar starts hidden, and only the overlay button shows it.
     */
    private void initViews() {
        mainImage = ((ImageView) findViewById(R.id.imgSuitMain));
        mainImage.setImageBitmap(photo);
        bgImage = ((ImageView) findViewById(R.id.imgSuitBG));
        mainFrame = ((FrameLayout) findViewById(R.id.frameMainSuit));

        seekbar = (SeekBar) findViewById(R.id.overlay_seekbar);
        seekbar.setVisibility(View.GONE);

        overlayImage = (ImageView) findViewById(R.id.imgSuitOverLay);

        textLayout = ((LinearLayout) findViewById(R.id.text));
        textLayout.setOnClickListener(this);
        stickerLayout = ((LinearLayout) findViewById(R.id.sticker));
        stickerLayout.setOnClickListener(this);
        overlayLayout = ((LinearLayout) findViewById(R.id.overlay123));
        overlayLayout.setOnClickListener(this);

        freeCropDoneLayout = (LinearLayout) findViewById(R.id.freeCropLinDone);
        freeCropDoneLayout.setOnClickListener(this);

        mainFrame.setOnClickListener(new MainFrameClickListener(this));
        mainImage.setOnClickListener(new MainImageClickListener(this));
    }

    /**
     * Builds a new dialog on each call and replaces the previous one in stickerDialog, which
     * onStickerSelected later dismisses.
     */
    private void showStickerDialog() {
        stickerDialog = new Dialog(this, R.style.AppTheme);
        stickerDialog.setContentView(R.layout.dialog_sticker);
        stickerDialog.setCancelable(true);
        stickerDialog.setCanceledOnTouchOutside(true);
        try {
            // A failure in the banner setup is swallowed so the grid still appears; offline, the
            // banner collapses to zero height instead of loading.
            this.adView = (AdView) stickerDialog.findViewById(R.id.mainLayout1);
            if (Globals.isOnline(getApplicationContext())) {
                AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").tagForChildDirectedTreatment(true).build();
                adView.loadAd(adRequest);
            } else {
                adView.getLayoutParams().height = 0;
            }
        } catch (Exception e) {
        }
        stickerGrid = (GridView) stickerDialog
                .findViewById(R.id.gridViewSticker);
        // The last argument passes this activity to the adapter; onStickerSelected is the
        // EditorListener callback that adds a chosen sticker.
        stickerAdap = new StickerAdapter(this,
                R.layout.item_5, Globals.stickers, this);
        stickerGrid.setAdapter(stickerAdap);
        stickerDialog.show();
    }

    /**
     * Reuses the sticker dialog layout and grid id but fills the grid with Globals.overlayImages,
     * and item taps go to ImagePickItemClickListener. adView is overwritten here as well, so the
     * lifecycle methods only reach the latest banner.
     */
    private void showOverlayDialog() {

        overlayDialog = new Dialog(this, R.style.AppTheme);
        overlayDialog.setContentView(R.layout.dialog_sticker);
        overlayDialog.setCancelable(true);
        overlayDialog.setCanceledOnTouchOutside(true);
        try {
            this.adView = (AdView) overlayDialog.findViewById(R.id.mainLayout1);
            if (Globals.isOnline(getApplicationContext())) {
                AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").tagForChildDirectedTreatment(true).build();
                adView.loadAd(adRequest);
            } else {
                adView.getLayoutParams().height = 0;
            }
        } catch (Exception e) {
        }
        overlayGrid = (GridView) overlayDialog
                .findViewById(R.id.gridViewSticker);
        overlayAdap = new DrawableGridAdapter(this,
                R.layout.item_5, Globals.overlayImages);
        overlayGrid.setAdapter(overlayAdap);
        overlayGrid.setOnItemClickListener(new ImagePickItemClickListener(this));
        overlayDialog.show();
    }

    /**
     * With no ad object it loads one, a loaded ad is shown, and otherwise another load is
     * requested, so a call made before loading finishes shows nothing.
     */
    final void showInterstitial() {
        if (interstitialAd == null)
            loadInterstitial();
        else if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else
            loadInterstitial();
    }

    /**
     * Requests an ad only when none is loaded. interstitialAd must already exist, and onCreate
     * creates it before the first call.
     */
    final void loadInterstitial() {
        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(adRequest);
        }
    }

    // Crops the bitmap to the bounds of its non-transparent pixels; null if it has none.
    Bitmap cropTransparent(Bitmap source) {
        // Starting the minimums at the size and the maximums at -1 leaves the bounds inverted
        // until an opaque pixel is seen; the check after the loop relies on this to detect a fully
        // transparent bitmap.
        int minx = source.getWidth(), maxx = -1, miny = source.getHeight(), maxy = -1;
        for (int y = 0; y < source.getHeight(); y++) {
            for (int x = 0; x < source.getWidth(); x++) {
                // Shifting the ARGB int right by 24 and masking with 255 gives alpha from 0 to
                // 255, and any nonzero alpha counts as content.
                int alpha = (source.getPixel(x, y) >> 24) & 255;
                if (alpha > 0)
                {
                    if (x < minx)
                        minx = x;
                    if (x > maxx)
                        maxx = x;
                    if (y < miny)
                        miny = y;
                    if (y > maxy)
                        maxy = y;
                }
            }
        }
        if ((maxx < minx) || (maxy < miny))
            return null;
        // The bounds are inclusive, hence the +1: opaque pixels only at x 3 and x 7 give a width
        // of 5.
        return Bitmap.createBitmap(source, minx, miny, (maxx - minx) + 1,
                (maxy - miny) + 1);
    }

    /**
     * Creates a fresh dialog on each call and rebinds textEdit, the grids and opacitySeekBar to
     * it, so the color and font callbacks always act on the latest dialog.
     */
    protected void showTextDialog() {
        textDialog = new Dialog(this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
        textDialog.getWindow().setBackgroundDrawable(cd);
        textDialog.setContentView(R.layout.dialog_text);
        RelativeLayout linear2 = (RelativeLayout) textDialog
                .findViewById(R.id.textdialog_relative2);
        ViewGroup.LayoutParams params = linear2.getLayoutParams();
        // The params object is changed in place without a setLayoutParams call, so the half-screen
        // height takes effect when the dialog is first laid out at show().
        params.height = Globals.screenHeight / 2;
        keyboardButton = (ImageView) textDialog
                .findViewById(R.id.textdialog_keyboard);
        fontButton = (ImageView) textDialog
                .findViewById(R.id.textdialog_font);
        colorButton = (ImageView) textDialog
                .findViewById(R.id.textdialog_color);
        colorBgButton = (ImageView) textDialog
                .findViewById(R.id.textdialog_colorbg);
        alignButton = (ImageView) textDialog
                .findViewById(R.id.textdialog_alighn);
        doneButton = (ImageView) textDialog.findViewById(R.id.textdialog_done);
        textEdit = (MyEditText) textDialog
                .findViewById(R.id.textdialog_edittext);
        fontListGrid = (GridView) textDialog.findViewById(R.id.textdialog_gv1);
        colorGrid = (GridView) textDialog.findViewById(R.id.textdialog_gv2);
        backgroundColorGrid = (GridView) textDialog.findViewById(R.id.textdialog_gv3);
        textDialogLayout = (LinearLayout) textDialog
                .findViewById(R.id.textdialog_linear2);
        opacitySeekBar = (SeekBar) textDialog
                .findViewById(R.id.textdialog_seekbar1);

        textEdit.setGravity(Gravity.CENTER);
        opacitySeekBar
                .setOnSeekBarChangeListener(new OpacitySeekBarListener(this));
        doneButton.setOnClickListener(new AddTextClickListener(this));
        colorBgButton.setOnClickListener(new BackgroundColorTabClickListener(this));
        alignButton.setOnClickListener(new TextAlignClickListener(this));
        colorButton.setOnClickListener(new ColorTabClickListener(this));
        fontButton.setOnClickListener(new FontTabClickListener(this));
        keyboardButton.setOnClickListener(new KeyboardClickListener(this));
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        // The keyboard was forced open just above with SHOW_FORCED, which keeps it up until
        // something hides it explicitly.
        textDialog.show();
    }

    /**
     * Text dialog controls, rebound each time showTextDialog runs.
     */
    ImageView keyboardButton;
    ImageView fontButton;
    ImageView colorButton;
    ImageView colorBgButton;
    ImageView alignButton;
    ImageView doneButton;

    /**
     * Creates a sticker view for the drawable id, adds it above earlier stickers in the main
     * frame, records it and makes it the only sticker in edit mode, then closes the picker. This
     * relies on showStickerDialog having run, because stickerDialog is dereferenced.
     */
    @Override
    public void onStickerSelected(int stickerId) {
        StickerView stickerView = new StickerView(Activity_Editor.this);
        stickerView.setImageResource(stickerId);
        stickerView
                .setOperationListener(new PickedStickerOperationListener(this, stickerView));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(200, 200, Gravity.CENTER);
        stickerView.setLayoutParams(layoutParams);
        // The params passed to addView fill the frame and take effect over the 200 by 200 params
        // set just before.
        mainFrame.addView(stickerView, params);
        stickers.add(stickerView);
        setSelectedSticker(stickerView);
        if (stickerDialog.isShowing())
            stickerDialog.dismiss();
    }

    /**
     * typefaceName is used through toString as an asset path of the same form as fontPaths.
     * createFromAsset fails if the asset is missing, and textEdit must already be bound by
     * showTextDialog.
     */
    @Override
    public void onFontSelected(Object typefaceName) {
        Typeface typeface = Typeface.createFromAsset(getAssets(),
                typefaceName.toString());
        textEdit.setTypeface(typeface);
    }

    /**
     * Compresses the bitmap to PNG at quality 100 in memory, writes the bytes to the file and
     * broadcasts a media scan for it. It returns false when creating or writing the file throws.
     */
    public boolean saveBitmap(String fileName, int threeDids, Bitmap bitmap) {

        boolean isSaved = true;

        // Saves to DCIM/<app_name>/saved/ on external storage. The file name comes from
        // Globals.fileName, not the fileName argument.
        String path = Environment.getExternalStorageDirectory().toString()
                + "/DCIM/"
                + getApplicationContext().getResources().getString(
                R.string.app_name) + "/" + "saved" + "/";

        FileOutputStream fOut = null;
        try {
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();

            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            file = new File(path, Globals.fileName + ".png");
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);

            file.createNewFile();
            fOut = new FileOutputStream(file, true);

            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteStream);
            fOut.write(byteStream.toByteArray());

            fOut.close();
            // The scan is requested only after the write and close succeed, because an exception
            // jumps past this line.
            sendBroadcast(intent);

        } catch (FileNotFoundException e2) {
            e2.printStackTrace();
            isSaved = false;
        } catch (IOException e) {
            e.printStackTrace();
            isSaved = false;
        } finally {
            // Closing again here covers the paths where an exception skipped the close above.
            try {
                if (fOut != null) {
                    fOut.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return isSaved;
    }

    @Override
    public void onTextColorSelected(int color) {

        // This sentinel color opens the custom color picker.
        if (Color.parseColor("#123123") == color) {
            // Opaque red is the picker's starting color, and true turns on its alpha slider.
            new AmbilWarnaDialog(this, 0xffff0000, true,
                    new TextColorPickerListener(this)).show();
        } else {
            textEdit.setTextColor(color);
        }

    }

    @Override
    public void onBackgroundColorSelected(int color) {
        // "#f2f1f0" opens the color picker, "#123123" clears the background.
        if (Color.parseColor("#f2f1f0") == color) {
            new AmbilWarnaDialog(this, 0xffff0000, true,
                    new BackgroundColorPickerListener(this)).show();
        } else if (Color.parseColor("#123123") == color) {
            textBgColor = Color.TRANSPARENT;
            textEdit.setBackgroundColor(Color.TRANSPARENT);
        } else {
            textBgColor = color;
            textEdit.setBackgroundColor(color);
        }
        // Every pick, including the one that only opens the picker, resets the opacity bar to 255.
        opacitySeekBar.setProgress(255);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1008 reloads the shared photo into the main image and turns on
        // MultiTouchListener gestures for it; other codes are ignored.
        if (requestCode == 1008) {
            mainImage.setImageBitmap(null);
            mainImage.setImageBitmap(photo);
            mainImage.setOnTouchListener(new MultiTouchListener());
        }
    }

    /**
     * Each branch clears sticker edit mode before opening its dialog or saving. The seek bar is
     * hidden in every branch except the overlay branch, which shows it.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text: {
                seekbar.setVisibility(View.GONE);
                stickerController.clearEditMode();
                showTextDialog();
            }
            break;
            case R.id.sticker: {
                seekbar.setVisibility(View.GONE);
                stickerController.clearEditMode();
                showStickerDialog();
            }
            break;
            case R.id.overlay123: {
                stickerController.clearEditMode();
                showOverlayDialog();
                seekbar.setVisibility(View.VISIBLE);
                // Each time the overlay opens, the bar is reset to 50 and a fresh listener is
                // attached.
                seekbar.setProgress(50);
                seekbar.setOnSeekBarChangeListener(new EditorSeekBarListener(
                        Activity_Editor.this));
            }
            break;
            case R.id.freeCropLinDone: {
                seekbar.setVisibility(View.GONE);
                stickerController.clearEditMode();
                // An exception while starting the save task is swallowed, leaving the screen as it
                // was.
                try {
                    SaveImageTask task = new SaveImageTask(this, this);
                    task.execute();
                } catch (Exception e) {
                }
            }
            break;
            default: {
            }
            break;
        }
    }

    /**
     * Order matters here. The layout is set before initViews looks up views, photo is copied from
     * Globals before it is displayed, and the interstitial gets its unit id and listener before
     * the first load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        photo = Globals.sourceBitmap;
        initViews();
        mainImage.setImageBitmap(photo);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
        interstitialAd.setAdListener(new EditorAdListener(this));
        loadInterstitial();
    }

    @Override
    protected void onDestroy() {
        // Only the most recently created banner is held, so only that banner is destroyed.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        // Edit mode is cleared each time the screen returns, so no sticker stays selected after
        // resuming.
        stickerController.clearEditMode();
    }
}
