/*
 * Handles the align tab. It marks the align button active, resets the others, and advances
 * alignIndex through a three-step cycle. Each step sets textEdit's gravity and the button's icon
 * together.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.view.Gravity;
import android.view.View;

class TextAlignClickListener implements View.OnClickListener {
    final Activity_Editor activity;

    TextAlignClickListener(Activity_Editor activity_Editor) {
        this.activity = activity_Editor;
    }

    @Override
    public void onClick(View view) {
        this.activity.keyboardButton.setBackgroundResource(R.drawable.text_no);
        this.activity.fontButton.setBackgroundResource(R.drawable.text_no);
        this.activity.colorButton.setBackgroundResource(R.drawable.text_no);
        this.activity.colorBgButton.setBackgroundResource(R.drawable.text_no);
        // The align button is marked active with R.color.blackview, and the other five reset to
        // text_no.
        this.activity.alignButton.setBackgroundResource(R.color.blackview);
        this.activity.doneButton.setBackgroundResource(R.drawable.text_no);
        // Cycle: 1 goes to 2 (LEFT), 2 goes to 3 (RIGHT), and 3 goes to 1 (CENTER). Any
        // other alignIndex leaves the alignment unchanged.
        if (this.activity.alignIndex == 1) {
            // alignIndex, gravity and icon change together, so the next click picks up the cycle
            // from here.
            this.activity.alignIndex = 2;
            this.activity.textEdit.setGravity(Gravity.LEFT);
            this.activity.alignButton.setImageResource(R.drawable.text_align_right);
        } else if (this.activity.alignIndex == 2) {
            this.activity.alignIndex = 3;
            this.activity.textEdit.setGravity(Gravity.RIGHT);
            this.activity.alignButton.setImageResource(R.drawable.text_align_left);
        } else if (this.activity.alignIndex == 3) {
            // Returning to 1 closes the loop, so a fourth click from an alignIndex of 1 gives LEFT
            // again.
            this.activity.alignIndex = 1;
            this.activity.textEdit.setGravity(Gravity.CENTER);
            this.activity.alignButton.setImageResource(R.drawable.text_align_center);
        }
    }
}
