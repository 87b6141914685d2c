/*
 * Click handler that reports a tapped sticker to the StickerAdapter's item listener, passing the
 * ImageView's id as the chosen sticker.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.view.View;
import android.widget.ImageView;

class ImageClickListener implements View.OnClickListener {
	private final ImageView image;
	final StickerAdapter owner;

	ImageClickListener(StickerAdapter stickerAdapter,ImageView imgView) {
		owner = stickerAdapter;
		this.image = imgView;
	}

	@Override
	public void onClick(View view) {
		owner.itemClickListener.onStickerSelected(image.getId());
	}
}
