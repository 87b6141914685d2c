/*
 * Paints one grid cell per colour string and answers a tap by calling report, which sends the
 * colour to the EditorListener as the text's colour. A subclass can override report to send the
 * same colour to a different listener method, and TextAdapter does this for the background.
 */
package com.lib.text;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.talsanor.nature.echo.mirror.crazy.echostyle.R;

/**
 * A grid of colours: each cell shows its colour, and a tap reports it as the text's colour.
 */
public class ColorAdapter extends ArrayAdapter<String> {
    /**
     * Package-private so that a subclass's report can call the listener.
     */
    final EditorListener listener;
    private final int resource;

    public ColorAdapter(Context context, int resource, String[] colors, EditorListener listener) {
        super(context, resource, colors);
        this.resource = resource;
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        ImageView cell = (ImageView) view.findViewById(R.id.item_sticker_img);
        // Color.parseColor reads "#rrggbb" as an opaque colour, so "#e53935" becomes 0xFFE53935. A
        // string it cannot parse throws IllegalArgumentException. The value is final so the click
        // listener can capture it.
        final int color = Color.parseColor(getItem(position));
        cell.setBackgroundColor(color);
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                report(color);
            }
        });
        return view;
    }

    /**
     * Hook for where a tapped colour goes: the text colour here, or whatever an override chooses.
     */
    void report(int color) {
        listener.onTextColorSelected(color);
    }
}
