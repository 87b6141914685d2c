/*
 * Immutable pair of a display title and a file path for one saved image.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

public class ImageItem {

	private String title;
	private String path;

	public ImageItem(String name, String imgPath)

	{
		title = name;
		path = imgPath;
	}

	public String getTitle() {
		return title;
	}

	public String getPath() {
		return path;
	}
}
