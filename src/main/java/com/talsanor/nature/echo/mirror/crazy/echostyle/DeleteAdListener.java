/*
 * Ad listener that resumes the delete activity's flow by calling continueAfterAd once the user
 * closes the ad.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import com.google.android.gms.ads.AdListener;

class DeleteAdListener extends AdListener {

	final Activity_Delete delete;

	DeleteAdListener(Activity_Delete delete) {
		this.delete = delete;
	}

	@Override
	public void onAdClosed() {
		delete.continueAfterAd();
	}
}
