/*
 * Callbacks a StickerView raises on delete, on selection and on each handled touch.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

public interface StickerOperationListener {
	void onDelete();

	void onSelected(StickerView stickerView);

	void onTouched(StickerView stickerView);
}
