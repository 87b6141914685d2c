/*
 * Handles the background-color tab. It marks that tab active, hides the keyboard, and shows only
 * the background color grid and the text dialog layout. It then fills that grid with a new
 * TextAdapter over Globals.styleItems.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.view.View;

import com.lib.common.Globals;
import com.lib.text.TextAdapter;

class BackgroundColorTabClickListener implements View.OnClickListener {
    final Activity_Editor activity;

    BackgroundColorTabClickListener(Activity_Editor activity_Editor) {
        this.activity = activity_Editor;
    }

    @Override
    public void onClick(View view) {
        this.activity.keyboardButton.setBackgroundResource(R.drawable.text_no);
        this.activity.fontButton.setBackgroundResource(R.drawable.text_no);
        this.activity.colorButton.setBackgroundResource(R.drawable.text_no);
        // The active tab gets R.color.blackview, and the other five buttons get text_no.
        this.activity.colorBgButton.setBackgroundResource(R.color.blackview);
        this.activity.alignButton.setBackgroundResource(R.drawable.text_no);
        this.activity.doneButton.setBackgroundResource(R.drawable.text_no);
        Activity_Editor.hideKeyboard(this.activity, this.activity.textEdit);
        this.activity.fontListGrid.setVisibility(View.GONE);
        this.activity.colorGrid.setVisibility(View.GONE);
        this.activity.backgroundColorGrid.setVisibility(View.VISIBLE);
        this.activity.textDialogLayout.setVisibility(View.VISIBLE);
        // A new adapter is built on every click and stored in textAdapter, replacing the previous
        // one.
        this.activity.textAdapter = new TextAdapter(this.activity, R.layout.item_5, Globals.styleItems, this.activity);
        this.activity.backgroundColorGrid.setAdapter(this.activity.textAdapter);
    }
}
