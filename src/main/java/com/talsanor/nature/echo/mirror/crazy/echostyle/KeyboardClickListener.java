/*
 * Handles the keyboard tab. It marks the keyboard button active, resets the other five to text_no
 * and toggles the soft keyboard, so a second tap while the keyboard is shown hides it again.
 * Unlike the other tabs, it leaves the grids and the dialog layout as they are.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class KeyboardClickListener implements View.OnClickListener {
    final Activity_Editor activity;

    KeyboardClickListener(Activity_Editor activity_Editor) {
        this.activity = activity_Editor;
    }

    @Override
    public void onClick(View view) {
        // The keyboard button is marked active with R.color.blackview.
        this.activity.keyboardButton.setBackgroundResource(R.color.blackview);
        this.activity.fontButton.setBackgroundResource(R.drawable.text_no);
        this.activity.colorButton.setBackgroundResource(R.drawable.text_no);
        this.activity.colorBgButton.setBackgroundResource(R.drawable.text_no);
        this.activity.alignButton.setBackgroundResource(R.drawable.text_no);
        this.activity.doneButton.setBackgroundResource(R.drawable.text_no);
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
