package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import com.lib.common.Globals;

import java.io.File;

/**
 * Deletes the file at Globals.imagePath, notifies the media scanner, then finishes the activity.
 */
class ConfirmDeleteListener implements DialogInterface.OnClickListener {

	final DeleteClickListener parent;

	ConfirmDeleteListener(DeleteClickListener deleteClickListener) {
		parent = deleteClickListener;
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onClick(DialogInterface dialog, int id) {
		try {
			File fdelete = new File(Globals.imagePath);
			// False for a missing path or a directory. Then nothing is deleted and no toast shows,
			// but the activity still finishes. The toast shows only when the delete succeeds.
			if (fdelete.isFile()) {

				boolean deleted = new File(Globals.imagePath).delete();

				// Above API 18 a scan of the one file is requested. Below 19 a mount broadcast
				// covers all of external storage. The conditions never both hold.
				if (Build.VERSION.SDK_INT > 18) {
					parent.delete.sendBroadcast(new Intent(
							Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
									.fromFile(new File(Globals.imagePath))));
				}
				if (Build.VERSION.SDK_INT < 19) {
					parent.delete.sendBroadcast(new Intent(
							Intent.ACTION_MEDIA_MOUNTED, Uri
									.parse("file://"
											+ Environment
													.getExternalStorageDirectory())));
				}
				if (deleted)
					Toast.makeText(parent.delete, "Creation deleted.",
							Toast.LENGTH_SHORT).show();
			}
			parent.delete.finish();
			dialog.cancel();
		} catch (Exception e) {

		}
	}
}
