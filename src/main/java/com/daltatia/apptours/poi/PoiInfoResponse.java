/*
 * Maps a response that carries a success flag, a message and one Poi to ksoap2 by index: 0 is
 * success, 1 is message and 2 is poiInfo, and the same order is kept in getProperty,
 * getPropertyInfo and setProperty.
 */
package com.daltatia.apptours.poi;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public final class PoiInfoResponse extends SoapObject {
	private Poi poiInfo;
	private boolean success;
	private String message;
	public PoiInfoResponse() {
		super("","");
	}
	public Poi getPoiInfo() {
		return poiInfo;
	}
	public void setPoiInfo(Poi poiInfo) {
		this.poiInfo = poiInfo;
	}
	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			// The primitive flag is boxed because getProperty must return an Object.
			return new Boolean(success);
		case 1:
			return message;
		case 2:
			return poiInfo;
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
			info.name = "poiInfo";
			info.type = Poi.class;
			break;
		}
	}
	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// The match is on text and is case-sensitive: "true" gives true, while "True" or "1"
			// give false, and a null value throws NullPointerException.
			success = "true".equals(value.toString());
			break;
		case 1:
			message = (String) value;
			break;
		case 2:
			poiInfo = (Poi) value;
			break;
		}
	}
}
