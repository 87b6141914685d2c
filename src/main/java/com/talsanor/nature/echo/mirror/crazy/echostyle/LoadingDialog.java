/*
 * Modal wait indicator shown as soon as it is constructed, as a dark Holo progress dialog that
 * ignores outside touches. dismissDialog cancels it only while it is showing and swallows any
 * exception.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog {

	Context context;
	ProgressDialog dialog;

	public LoadingDialog(Context context) {
		this.context = context;
		showDialog();
	}

	@SuppressLint("InflateParams")
	private void showDialog() {
		
		dialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_DARK);
		dialog.setMessage("Please wait ...");
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		
	}
	
	public void dismissDialog()
	{
		try {
			if (dialog != null && dialog.isShowing()) {
				dialog.cancel();
			}
		} catch (Exception e) {
		}
	}
}
