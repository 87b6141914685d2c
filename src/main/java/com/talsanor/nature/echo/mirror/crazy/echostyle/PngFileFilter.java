/*
 * Filename filter that accepts names ending in .png in any letter case; the constructor argument
 * is ignored.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.FilenameFilter;

class PngFileFilter implements FilenameFilter {

	PngFileFilter(Activity_Creation creation) {
	}

	@Override
	@SuppressLint("DefaultLocale")
	public boolean accept(File f, String name) {
		return name.toLowerCase().endsWith(".png");
	}
}
