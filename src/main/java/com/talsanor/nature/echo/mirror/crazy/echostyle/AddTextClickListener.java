/*
 * Turns the typed text into a movable sticker when the done button is pressed. It captures the
 * text field as a bitmap, adds a StickerView holding it to the main frame, and registers it in the
 * activity's sticker list. It then selects the sticker and closes the text dialog.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

class AddTextClickListener implements View.OnClickListener {
    final Activity_Editor activity;

    AddTextClickListener(Activity_Editor activity_Editor) {
        this.activity = activity_Editor;
    }

    @Override
    public void onClick(View view) {
        // Empty text stops here with a toast, so no blank sticker is made.
        if (this.activity.textEdit.getText().toString().length() == 0) {
            Toast.makeText(this.activity, "Please Add Text", Toast.LENGTH_SHORT).show();
            return;
        }
        this.activity.textEdit.setFocusableInTouchMode(false);
        this.activity.textEdit.setFocusable(false);
        this.activity.textEdit.clearFocus();
        // The done button is marked active with R.color.blackview while the other five tab buttons
        // reset to text_no.
        this.activity.keyboardButton.setBackgroundResource(R.drawable.text_no);
        this.activity.fontButton.setBackgroundResource(R.drawable.text_no);
        this.activity.colorButton.setBackgroundResource(R.drawable.text_no);
        this.activity.colorBgButton.setBackgroundResource(R.drawable.text_no);
        this.activity.alignButton.setBackgroundResource(R.drawable.text_no);
        this.activity.doneButton.setBackgroundResource(R.color.blackview);
        Activity_Editor.hideKeyboard(this.activity, this.activity.textEdit);
        StickerView stickerView = new StickerView(this.activity);
        // The sticker shows the bitmap that captureView makes from textEdit.
        stickerView.setImageBitmap(Activity_Editor.captureView(this.activity.textEdit));
        // The listener keeps this sticker's selection, deletion and order in step with the
        // activity.
        stickerView.setOperationListener(new AddedStickerOperationListener(this, stickerView));
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(200, 200, Gravity.CENTER);
        stickerView.setLayoutParams(params);
        // addView attaches the sticker with params1, so it fills the frame and is centered; these
        // params replace the 200 by 200 params set just above.
        this.activity.mainFrame.addView(stickerView, params1);
        // Being in stickers lets the operation listener reorder or remove it later.
        this.activity.stickers.add(stickerView);
        this.activity.setSelectedSticker(stickerView);
        this.activity.textDialog.dismiss();
    }
}
