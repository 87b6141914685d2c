/*
 * Shows an exit screen whose cancel and home buttons are each handled by their own listener class.
 * When Globals.isOnline reports a connection, a web view loads an exit page from the base URL
 * resolved by Activity_Share.resolveUrl; offline the web view is hidden. Any exception during the
 * web setup is swallowed, so the buttons still work.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.lib.common.Globals;

public class Activity_Exit extends Activity {

    public static String urlPath = "htka";
    ImageView homeButton;
    ImageView cancelButton;
    private WebView adWebView;
    private int screenWidth;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        cancelButton = (ImageView) findViewById(R.id.editAds2);
        homeButton = (ImageView) findViewById(R.id.editAds3);
        cancelButton.setOnClickListener(new ExitCancelListener(this));
        homeButton.setOnClickListener(new ExitHomeListener(this));

        try {
            adWebView = (WebView) findViewById(R.id.appWebAds);
            Display display = getWindowManager().getDefaultDisplay();
            // The display width is read from the default display and stored in screenWidth.
            screenWidth = display.getWidth();
            if (Globals.isOnline(getApplicationContext())) {
                // The existing layout params are read and set back unchanged, which requests a
                // fresh layout.
                ViewGroup.LayoutParams params = adWebView.getLayoutParams();
                adWebView.setLayoutParams(params);
                // JavaScript and DOM storage are turned on, and overview mode with a wide viewport
                // fits the page to the view's width.
                adWebView.getSettings().setJavaScriptEnabled(true);
                adWebView.getSettings().setLoadWithOverviewMode(true);
                adWebView.getSettings().setUseWideViewPort(true);
                adWebView.getSettings().setDomStorageEnabled(true);
                adWebView.loadUrl(Activity_Share.resolveUrl(Globals.baseUrl)
                        + "exit/" + "photo_suit_exit" + ".html");
                // A transparent background means the screen shows through until the page
                // paints.
                adWebView.setBackgroundColor(Color.TRANSPARENT);
                adWebView.setVisibility(View.VISIBLE);
            } else {
                adWebView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

    }
}
