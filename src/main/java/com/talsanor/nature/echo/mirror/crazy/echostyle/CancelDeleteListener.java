/*
 * Negative-button handler for the delete confirmation dialog; it only cancels the dialog and
 * deletes nothing.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {


	CancelDeleteListener(DeleteClickListener deleteClickListener) {
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
