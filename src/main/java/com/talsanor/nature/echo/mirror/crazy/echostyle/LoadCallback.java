package com.talsanor.nature.echo.mirror.crazy.echostyle;

/**
 * Single-method callback signalling that a load has finished.
 */
public interface LoadCallback {
	void onLoaded();
}
