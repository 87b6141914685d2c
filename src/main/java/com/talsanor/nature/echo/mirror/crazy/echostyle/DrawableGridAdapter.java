package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;

/**
 * Grid of drawable resources, one cell per resource id in the array. Each image is loaded through
 * the shared image loader.
 */
public class DrawableGridAdapter extends BaseAdapter {

	Context context;
	private int columnWidth;
	private int[] drawableIds;
	private g_2 imageLoader;
	private d_2 displayOptions;

	public DrawableGridAdapter(Context context, int columnWidth, int[] postItems) {
		this.context = context;
		this.columnWidth = columnWidth;
		drawableIds = postItems;
		imageLoader = g_2.a();
		displayOptions = new f_2()
				.b(R.drawable.stub_loader)
				.d(android.R.drawable.ic_menu_gallery)
				.c(android.R.drawable.ic_menu_gallery)
				.c();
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
		ImageView postImageView = (ImageView) view.findViewById(R.id.item_sticker_img);
		// The view id is set to the drawable resource id, so a click handler can tell which
		// drawable was picked from the view alone.
		postImageView.setId(drawableIds[position]);
		imageLoader.a("drawable://" + drawableIds[position], postImageView, displayOptions);
		return view;
	}
}
