/*
 * Handles the text-color tab. It marks that tab active, hides the keyboard, shows only colorGrid
 * and hides textDialogLayout. It then fills colorGrid with a new ColorAdapter over
 * Globals.styleItems.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.view.View;

import com.lib.common.Globals;
import com.lib.text.ColorAdapter;

class ColorTabClickListener implements View.OnClickListener {
    final Activity_Editor activity;

    ColorTabClickListener(Activity_Editor activity_Editor) {
        this.activity = activity_Editor;
    }

    @Override
    public void onClick(View view) {
        this.activity.keyboardButton.setBackgroundResource(R.drawable.text_no);
        this.activity.fontButton.setBackgroundResource(R.drawable.text_no);
        // Same highlight scheme as the other tabs: the chosen button gets R.color.blackview and
        // the rest get text_no.
        this.activity.colorButton.setBackgroundResource(R.color.blackview);
        this.activity.colorBgButton.setBackgroundResource(R.drawable.text_no);
        this.activity.alignButton.setBackgroundResource(R.drawable.text_no);
        this.activity.doneButton.setBackgroundResource(R.drawable.text_no);
        Activity_Editor.hideKeyboard(this.activity, this.activity.textEdit);
        this.activity.fontListGrid.setVisibility(View.GONE);
        this.activity.colorGrid.setVisibility(View.VISIBLE);
        this.activity.backgroundColorGrid.setVisibility(View.GONE);
        // Unlike the background tab, this tab hides textDialogLayout.
        this.activity.textDialogLayout.setVisibility(View.GONE);
        // Built again on each click, using the same item layout and data as the background grid.
        this.activity.colorAdapter = new ColorAdapter(this.activity, R.layout.item_5, Globals.styleItems, this.activity);
        this.activity.colorGrid.setAdapter(this.activity.colorAdapter);
    }
}
