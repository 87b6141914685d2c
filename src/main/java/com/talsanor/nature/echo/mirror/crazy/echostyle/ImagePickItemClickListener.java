/*
 * Sets the overlay image to the grid item that was picked, then closes the overlay dialog if it is
 * showing.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.view.View;
import android.widget.AdapterView;

import com.lib.common.Globals;

class ImagePickItemClickListener implements AdapterView.OnItemClickListener {
    final Activity_Editor activity;

    ImagePickItemClickListener(Activity_Editor activity_Editor) {
        this.activity = activity_Editor;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes Globals.overlayImages directly, so the grid's order must match that
        // array's order.
        this.activity.overlayImage.setImageResource(Globals.overlayImages[position]);
        if (this.activity.overlayDialog.isShowing()) {
            this.activity.overlayDialog.dismiss();
        }
    }
}
