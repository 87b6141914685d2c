/*
 * Builds one grid cell per font asset path and draws the cell's sample text in the typeface loaded
 * from that path. A tap hands the same path string to the EditorListener's onFontSelected, which
 * takes it as an Object.
 */
package com.lib.text;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talsanor.nature.echo.mirror.crazy.echostyle.R;

/**
 * A grid of fonts, given by their asset paths: each cell shows a sample in its font, and a tap
 * reports the path.
 */
public class TextStyleAdapter extends ArrayAdapter<String> {
    private final EditorListener listener;
    private final int resource;

    public TextStyleAdapter(Context context, int resource, String[] fontPaths, EditorListener listener) {
        super(context, resource, fontPaths);
        this.resource = resource;
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        TextView sample = (TextView) view.findViewById(R.id.gridview_txt);
        // Final so the click listener reports the path of this very cell.
        final String fontPath = getItem(position);
        // The typeface is loaded from the app's assets again for each cell that is built. A path
        // missing from the assets makes createFromAsset throw a RuntimeException.
        sample.setTypeface(Typeface.createFromAsset(getContext().getAssets(), fontPath));
        sample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFontSelected(fontPath);
            }
        });
        return view;
    }
}
