package com.talsanor.nature.echo.mirror.crazy.echostyle;

/**
 * Takes the editor's selected sticker out of edit mode.
 */
public interface StickerController {
	void clearEditMode();
}
