/*
 * On a tap in the creations list, it opens the delete activity for that image. The path is passed
 * both through the shared Globals.imagePath and as the imgPath intent extra.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lib.common.Globals;

class ItemClickListener implements AdapterView.OnItemClickListener {

	final Activity_Creation creation;

	ItemClickListener(Activity_Creation creation) {
		this.creation = creation;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		creation.intent = new Intent(creation, Activity_Delete.class);
		// ConfirmDeleteListener deletes whatever file Globals.imagePath names.
		Globals.imagePath = creation.imageItems.get(position).getPath();
		creation.intent.putExtra("imgPath", creation.imageItems.get(position).getPath());
		creation.startActivity(creation.intent);
	}
}
