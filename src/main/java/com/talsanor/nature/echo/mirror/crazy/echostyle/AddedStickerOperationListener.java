/*
 * Keeps the editor's sticker state in step with touches on a text sticker, reaching
 * Activity_Editor through the AddTextClickListener that created it.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

class AddedStickerOperationListener implements StickerOperationListener {
    final AddTextClickListener addTextListener;
    private final StickerView stickerView;

    AddedStickerOperationListener(AddTextClickListener addTextClickListener, StickerView stickerView) {
        this.addTextListener = addTextClickListener;
        this.stickerView = stickerView;
    }

    @Override
    public void onTouched(StickerView sticker) {
        // The previously selected sticker leaves edit mode before the touched one becomes
        // selectedSticker and enters it.
        this.addTextListener.activity.selectedSticker.setInEdit(false);
        this.addTextListener.activity.selectedSticker = sticker;
        this.addTextListener.activity.selectedSticker.setInEdit(true);
    }

    @Override
    public void onDelete() {
        // Removes the sticker this listener was built for from both the list and the frame.
        this.addTextListener.activity.stickers.remove(this.stickerView);
        this.addTextListener.activity.mainFrame.removeView(this.stickerView);
    }

    @Override
    public void onSelected(StickerView sticker) {
        int position = this.addTextListener.activity.stickers.indexOf(sticker);
        // move the sticker to the end of the list
        if (position != this.addTextListener.activity.stickers.size() - 1) {
            // For example, with stickers [A, B, C], selecting A runs remove(0) and then add,
            // giving [B, C, A].
            this.addTextListener.activity.stickers.add(this.addTextListener.activity.stickers.remove(position));
        }
    }
}
