/*
 * List adapter that shows saved image files as cells holding a thumbnail and a title, read from
 * its own list of ImageItem entries. Thumbnails load from file paths through the shared image
 * loader, with a placeholder and a fallback icon. setItems swaps the list that getCount and
 * getView read and refreshes the views. releaseImageLoader empties the caches of the singleton
 * loader and stops it for every user of that instance.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lib.common.Globals;

import java.util.ArrayList;

public class ImageListAdapter extends ArrayAdapter {
	Context context;
	private Context appContext;
	private int layoutId;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	private ArrayList items;

	public ImageListAdapter(Context context, int textViewResourceId, ArrayList objects) {
		super(context, textViewResourceId, objects);
		this.context = context;
		this.layoutId = textViewResourceId;
		appContext = context;
		items = objects;
		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.stub_loader)
				.showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
				.showImageOnFail(android.R.drawable.ic_menu_gallery)
				.build();
	}

	/**
	 * Clears the shared loader's memory and disk caches, then stops its loads.
	 */
	public void releaseImageLoader() {
		imageLoader.clearMemoryCache();
		imageLoader.clearDiskCache();
		imageLoader.stop();
	}

	/**
	 * Only this adapter's reference changes; the list held by the ArrayAdapter superclass stays
	 * the one given to the constructor.
	 */
	public void setItems(ArrayList items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_3,
				parent, false);
		ImageView imageView = (ImageView) view.findViewById(R.id.gridview_img);
		TextView textView = (TextView) view.findViewById(R.id.gridview_txt);
		// Square thumbnail side is screen width over 2.5; a 1080-pixel-wide screen gives 432
		// pixels.
		imageView.getLayoutParams().width = (int) (Globals.screenWidth / 2.5);
		imageView.getLayoutParams().height = (int) (Globals.screenWidth / 2.5);
		// Entries must be ImageItem objects, because the raw list is cast on each access.
		ImageItem imageItem = (ImageItem) items.get(position);
		textView.setText(imageItem.getTitle());

		imageLoader.displayImage("file://" + imageItem.getPath(), imageView, displayOptions);
		return view;
	}
}
