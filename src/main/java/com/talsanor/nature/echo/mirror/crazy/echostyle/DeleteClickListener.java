/*
 * Click handler that asks before deleting: it builds a Yes/No alert on the owning delete activity,
 * with Yes going to ConfirmDeleteListener and No to CancelDeleteListener.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {

	final Activity_Delete delete;

	DeleteClickListener(Activity_Delete delete) {
		this.delete = delete;
	}

	@SuppressLint("InflateParams")
	@Override
	public void onClick(View v) {

		// A fresh builder is stored on the activity on each click, replacing any earlier one.
		delete.alertBuilder = new AlertDialog.Builder(delete);

		delete.alertBuilder.setMessage("Are you sure want to Delete ?");
		// Cancelable, so the back button dismisses the alert without deleting.
		delete.alertBuilder.setCancelable(true);
		delete.alertBuilder.setPositiveButton("Yes", new ConfirmDeleteListener(this));
		delete.alertBuilder.setNegativeButton("No", new CancelDeleteListener(this));

		AlertDialog alert = delete.alertBuilder.create();
		alert.show();
	}
}
