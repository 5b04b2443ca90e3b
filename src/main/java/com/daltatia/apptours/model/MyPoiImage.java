/*
 * Adds nothing to PoiImageParcelable; POI wraps each image record in one before writing.
 */
package com.daltatia.apptours.model;

public class MyPoiImage extends PoiImageParcelable
{
	public MyPoiImage(ImageRecord aImage) {
		super(aImage);
	}
}
