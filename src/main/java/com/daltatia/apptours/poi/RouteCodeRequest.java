/*
 * A single-property SOAP object that holds a route code under the element name "code", with an
 * empty namespace and element name.
 */
package com.daltatia.apptours.poi;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public final class RouteCodeRequest extends SoapObject{
	
	private String code;

	public String getCode() {
		return code;
	}

	public RouteCodeRequest() {
		super("","");
	}

	public void setCode(String code) {
		this.code = code;
	}
	
	@Override
	public Object getProperty(int index) {
		// Only index 0 exists, matching getPropertyCount of 1; any other index returns null.
		switch (index) {
		case 0:
			return code;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable ht, PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "code";
			info.type = String.class;
			break;
		default:
			break;
		}
	}

	@Override
	public void setProperty(int index, Object arg1) {
		// Other indexes are silently ignored.
		switch (index) {
		case 0:
			code = (String) arg1;
			break;
		default:
			break;
		}	
	}
}
