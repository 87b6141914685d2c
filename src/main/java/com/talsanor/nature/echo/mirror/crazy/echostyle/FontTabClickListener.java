/*
 * Handles the font tab. It marks that tab active, hides the keyboard, shows only fontListGrid and
 * hides textDialogLayout. It then fills fontListGrid with a new TextStyleAdapter over the
 * activity's fontPaths.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.view.View;

import com.lib.text.TextStyleAdapter;

class FontTabClickListener implements View.OnClickListener {
    final Activity_Editor activity;

    FontTabClickListener(Activity_Editor activity_Editor) {
        this.activity = activity_Editor;
    }

    @Override
    public void onClick(View view) {
        this.activity.keyboardButton.setBackgroundResource(R.drawable.text_no);
        // The font button gets R.color.blackview and the other five get text_no, matching the
        // other tab handlers.
        this.activity.fontButton.setBackgroundResource(R.color.blackview);
        this.activity.colorButton.setBackgroundResource(R.drawable.text_no);
        this.activity.colorBgButton.setBackgroundResource(R.drawable.text_no);
        this.activity.alignButton.setBackgroundResource(R.drawable.text_no);
        this.activity.doneButton.setBackgroundResource(R.drawable.text_no);
        Activity_Editor.hideKeyboard(this.activity, this.activity.textEdit);
        this.activity.fontListGrid.setVisibility(View.VISIBLE);
        this.activity.colorGrid.setVisibility(View.GONE);
        this.activity.backgroundColorGrid.setVisibility(View.GONE);
        this.activity.textDialogLayout.setVisibility(View.GONE);
        // Uses item_2 rather than the item_5 layout of the color grids; each click makes a new
        // adapter that replaces textStyleAdapter.
        this.activity.textStyleAdapter = new TextStyleAdapter(this.activity, R.layout.item_2, this.activity.fontPaths, this.activity);
        this.activity.fontListGrid.setAdapter(this.activity.textStyleAdapter);
    }
}
