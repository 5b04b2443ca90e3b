/*
 * Maps a response with a success flag and a message to ksoap2 by index. It declares three
 * properties, the third named listOfVideos, while the PoiItem array is handled only by setVideos
 * and getVideos.
 */
package com.daltatia.apptours.poi;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public final class VideosResponse extends SoapObject {
	private PoiItem[] videos;
	private boolean success;
	private String message;
	public VideosResponse() {
		super("","");
	}
	public void setVideos(PoiItem[] videos) {
		this.videos = videos;
	}
	public PoiItem[] getVideos() {
		return videos;
	}

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			// The flag is boxed because getProperty returns Object, and indexes 2 and above return
			// null.
			return new Boolean(success);
		case 1:
			return message;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable ht, PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "success";
			info.type = Boolean.class;
			break;
		case 1:
			info.name = "message";
			info.type = String.class;
			break;
		case 2:
			info.name = "listOfVideos";
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// Only the exact text "true" sets the flag, and a null value throws
			// NullPointerException.
			success = "true".equals(value.toString());
			break;
		case 1:
			message = (String) value;
			break;
		}
	}
}
