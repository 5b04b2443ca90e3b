/*
 * Adds nothing to PoiVideoParcelable; POI wraps each video record in one before writing.
 */
package com.daltatia.apptours.model;

public class MyPoiVideo extends PoiVideoParcelable
{
	public MyPoiVideo(VideoRecord aVideo) {
		super(aVideo);
	}
}
