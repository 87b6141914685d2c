package com.talsanor.nature.echo.mirror.crazy.echostyle;

import com.google.android.gms.ads.AdListener;

/**
 * Resumes the deletion screen through continueAfterAd once the ad is closed.
 */
class AdCloseListener extends AdListener {

	final Activity_Delete delete;

	AdCloseListener(Activity_Delete delete) {
		this.delete = delete;
	}

	@Override
	public void onAdClosed() {
		delete.continueAfterAd();
	}
}
