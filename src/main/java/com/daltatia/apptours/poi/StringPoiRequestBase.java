/*
 * Builds the same six-field request as the integer variant, but with the POI code as a String, and
 * sends it with an empty namespace and element name. The setters fill deviceId, poiCode,
 * languageCode, appVersion and appId, while validationCode is set only through setProperty with
 * index 1. ksoap2 walks indexes 0 to 5 through getPropertyInfo and getProperty, so the order
 * DeviceId, ValidationCode, PoiCode, LanguageCode, AppVersion, AppId must stay the same in all
 * switches.
 */
package com.daltatia.apptours.poi;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public abstract class StringPoiRequestBase extends SoapObject implements Endpoint {
	private String deviceId;
	private String validationCode;
	private String poiCode;
	private String languageCode;
	private String appVersion;
	private String appId;
	public StringPoiRequestBase() {
		super("","");
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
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
	public void setPoiCode(String poiCode) {
		this.poiCode = poiCode;
	}
	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return deviceId;
		case 1:
			return validationCode;
		case 2:
			return poiCode;
		case 3:
			return languageCode;
		case 4:
			return appVersion;
		case 5:
			return appId;
		}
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
			// The type is declared as String to match the field, so the serializer writes the code
			// as text.
			info.type = String.class;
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
			// A value that is not a String throws ClassCastException, so an Integer code must be
			// converted before it is stored.
			poiCode = (String) value;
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
