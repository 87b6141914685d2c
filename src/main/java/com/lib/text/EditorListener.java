package com.lib.text;

/**
 * What the editor's grids report: a sticker, a font, a text colour and a background colour.
 */
public interface EditorListener {
    void onStickerSelected(int stickerId);

    void onFontSelected(Object typefaceName);

    void onTextColorSelected(int color);

    void onBackgroundColorSelected(int color);
}
