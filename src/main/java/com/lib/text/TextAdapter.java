package com.lib.text;

import android.content.Context;

/**
 * The colour grid of the text's background: a tap reports the colour as the background's.
 */
public class TextAdapter extends ColorAdapter {
    public TextAdapter(Context context, int resource, String[] colors, EditorListener listener) {
        super(context, resource, colors, listener);
    }

    @Override
    void report(int color) {
        listener.onBackgroundColorSelected(color);
    }
}
