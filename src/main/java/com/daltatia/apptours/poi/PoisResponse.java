/*
 * Maps a response with a success flag and a message to ksoap2 by index. It declares three
 * properties, the third named listOfPois, while the Poi array is read and written only through
 * setPois and getPois.
 */
package com.daltatia.apptours.poi;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public final class PoisResponse extends SoapObject {
	private Poi[] pois;
	private boolean success;
	private String message;
	public PoisResponse() {
		super("", "");
	}
	public void setPois(Poi[] pois) {
		this.pois = pois;
	}
	public Poi[] getPois() {
		return pois;
	}
	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return new Boolean(success);
		case 1:
			return message;
		}
		// Index 2 and any other index beyond 1 return null.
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
			info.name = "listOfPois";
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// Only the exact text "true" sets the flag, so "TRUE" gives false, and a null value
			// throws NullPointerException.
			success = "true".equals(value.toString());
			break;
		case 1:
			message = (String) value;
			break;
		}
	}
}
