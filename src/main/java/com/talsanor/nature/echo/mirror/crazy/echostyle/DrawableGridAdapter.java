/*
 * Grid adapter that shows one image per drawable resource id. Each image loads through the shared
 * Universal Image Loader instance, with a stub while loading and a gallery icon for empty or
 * failed loads. The count is the array length, but no item objects or ids are supplied, so callers
 * identify a cell by the view id that getView sets.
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

public class DrawableGridAdapter extends BaseAdapter {

	Context context;
	private int layoutId;
	private int[] drawableIds;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	public DrawableGridAdapter(Context context, int layoutId, int[] drawableIds) {
		this.context = context;
		this.layoutId = layoutId;
		this.drawableIds = drawableIds;
		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.stub_loader)
				.showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
				.showImageOnFail(android.R.drawable.ic_menu_gallery)
				.build();
	}

	@Override
	public int getCount() {
		return drawableIds.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_5,
				parent, false);
		ImageView imageView = (ImageView) view.findViewById(R.id.item_sticker_img);
		// The ImageView's id becomes the drawable resource id, so a click handler can read getId
		// to learn which drawable was tapped.
		imageView.setId(drawableIds[position]);
		imageLoader.displayImage("drawable://" + drawableIds[position], imageView, displayOptions);
		return view;
	}
}
