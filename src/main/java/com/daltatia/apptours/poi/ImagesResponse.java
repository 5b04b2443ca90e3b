/*
 * Holds the reply to the images query. success and message are filled by index through
 * setProperty, and the image array is handled only through its setter and getter.
 */
package com.daltatia.apptours.poi;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public final class ImagesResponse extends SoapObject {

	public ImagesResponse() {
		super("", "");
	}
	
	private Image[] listOfImages;
	
	private boolean success;
	
	private String message;

	/**
	 * @param listOfImages the listOfImages to set
	 */
	public void setListOfImages(Image[] listOfImages) {
		this.listOfImages = listOfImages;
	}
	
	public Image[] getListOfImages() {
		return this.listOfImages;
	}
	
	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0: return new Boolean(this.success);
		case 1: return this.message;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Three entries are declared, but index 2 is only named in getPropertyInfo. getProperty
		// returns null for it and setProperty ignores it.
		return 3;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		switch(index) {
		case 0: 
			info.name = "success";
			info.type = Boolean.class;
			break;
		case 1:
			info.name = "message";
			info.type = String.class;
			break;
		case 2:
			info.name = "listOfImages";
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// Compares text, so only exactly "true" sets true, and "True" or "1" give false. A
			// null value throws NullPointerException.
			this.success = "true".equals(value.toString());
			break;
		case 1:
			this.message = (String)value;
			break;
		}
	}
}
