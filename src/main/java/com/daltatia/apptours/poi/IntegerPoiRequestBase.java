/*
 * Holds the six values of a request that names a point of interest by an integer code, and exposes
 * them to ksoap2 by index so the serializer can walk getPropertyCount, getPropertyInfo and
 * getProperty to write them as elements. Callers fill the fields through the setters before
 * sending, and setProperty writes the same fields by index. All index switches share one order,
 * DeviceId at 0 through AppId at 5, because the index is the only link between a name, its type
 * and its value.
 */
package com.daltatia.apptours.poi;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public abstract class IntegerPoiRequestBase extends SoapObject implements Endpoint {
	private String deviceId;
	private String validationCode;
	private Integer poiCode;
	private String languageCode;
	private String appVersion;
	private String appId;
	public IntegerPoiRequestBase() {
		super("","");
	}
	public void setPoiCode(Integer poiCode) {
		this.poiCode = poiCode;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public void setValidationCode(String validationCode) {
		this.validationCode = validationCode;
	}

	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}
	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return deviceId;
		case 1:
			return validationCode;
		case 2:
			// The boxed Integer is returned as is, so it is null if setPoiCode was never called.
			return poiCode;
		case 3:
			return languageCode;
		case 4:
			return appVersion;
		case 5:
			return appId;
		}
		// Any index outside 0 to 5 falls through to null.
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 6;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable ht, PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "DeviceId";
			info.type = String.class;
			break;
		case 1:
			info.name = "ValidationCode";
			info.type = String.class;
			break;
		case 2:
			info.name = "PoiCode";
			info.type = Integer.class;
			break;
		case 3:
			info.name = "LanguageCode";
			info.type = String.class;
			break;
		case 4:
			info.name = "AppVersion";
			info.type = String.class;
			break;
		case 5:
			info.name = "AppId";
			info.type = String.class;
			break;
		}

	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			deviceId = (String) value;
			break;
		case 1:
			validationCode = (String) value;
			break;
		case 2:
			// A value that is not an Integer throws ClassCastException here, while null is stored
			// as null.
			poiCode = (Integer) value;
			break;
		case 3:
			languageCode = (String) value;
			break;
		case 4:
			appVersion = (String) value;
			break;
		case 5:
			appId = (String) value;
			break;
		}

	}

}
