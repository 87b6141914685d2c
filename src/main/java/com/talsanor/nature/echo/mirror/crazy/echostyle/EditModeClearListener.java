/*
 * Takes the selected sticker, if there is one, out of edit mode; with no sticker selected it does
 * nothing.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

class EditModeClearListener implements StickerController {
    final Activity_Editor activity;

    EditModeClearListener(Activity_Editor activity_Editor) {
        this.activity = activity_Editor;
    }

    @Override
    public void clearEditMode() {
        if (this.activity.selectedSticker != null) {
            this.activity.selectedSticker.setInEdit(false);
        }
    }
}
