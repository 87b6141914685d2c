/*
 * Keeps Activity_Editor's sticker list and selection in step with touches, deletes and selections
 * on the one sticker it was built with.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

class PickedStickerOperationListener implements StickerOperationListener {
    final Activity_Editor activity;
    private final StickerView stickerView;

    PickedStickerOperationListener(Activity_Editor activity_Editor, StickerView stickerView) {
        this.activity = activity_Editor;
        this.stickerView = stickerView;
    }

    @Override
    public void onTouched(StickerView sticker) {
        // Hands edit mode from the previously selected sticker to the touched one.
        this.activity.selectedSticker.setInEdit(false);
        this.activity.selectedSticker = sticker;
        this.activity.selectedSticker.setInEdit(true);
    }

    @Override
    public void onDelete() {
        this.activity.stickers.remove(this.stickerView);
        this.activity.mainFrame.removeView(this.stickerView);
    }

    @Override
    public void onSelected(StickerView sticker) {
        int position = this.activity.stickers.indexOf(sticker);
        // move the sticker to the end of the list
        if (position != this.activity.stickers.size() - 1) {
            // Moving the selected sticker to the end keeps it last in stickers; for example, [A,
            // B, C] with B selected becomes [A, C, B], and a sticker already last stays put.
            this.activity.stickers.add(this.activity.stickers.remove(position));
        }
    }
}
