/*
 * Adapter that shows one image view per drawable id in stickerIds, loading each through the shared
 * ImageLoader instance with its own display options. Each image view gets the drawable id as its
 * view id and an ImageClickListener built from this adapter.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lib.text.EditorListener;

public class StickerAdapter extends BaseAdapter {

    Context context;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    EditorListener itemClickListener;
    /**
     * Drawable resource ids, one per row, in display order.
     */
    private int[] stickerIds;
    private int layoutId;

    public StickerAdapter(Context context, int layoutId, int[] ids, EditorListener itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.layoutId = layoutId;
        this.stickerIds = ids;
        imageLoader = ImageLoader.getInstance();
        // These options replace the loader's defaults for this adapter's images: a stub while
        // loading, and the gallery icon for empty or failed URIs.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.stub_loader)
                .showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
                .showImageOnFail(android.R.drawable.ic_menu_gallery).build();
    }

    @Override
    public int getCount() {
        // One row per id; an empty array gives an empty list.
        return stickerIds.length;
    }

    @Override
    public Object getItem(int position) {
        // Positions have no backing item object or distinct id; the drawable id is carried only on
        // the view.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is overwritten with a fresh inflation on every call, so rows are never
        // reused.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_5, parent, false);
        ImageView imgIcon = (ImageView) convertView.findViewById(R.id.item_sticker_img);
        // Setting the view id to the drawable id lets any holder of this view recover the sticker
        // with getId().
        imgIcon.setId(stickerIds[position]);
        imageLoader.displayImage("drawable://" + stickerIds[position], imgIcon, displayOptions);

        imgIcon.setOnClickListener(new ImageClickListener(StickerAdapter.this, imgIcon));

        return convertView;
    }
}
