/*
 * Carries the six string values of a request for a route's info and points of interest, under the
 * element RouteInfoPoisRequest in the bikingbox namespace. Callers fill it through the setters,
 * then ksoap2 reads getPropertyCount and, for each index from 0 to 5, getPropertyInfo and
 * getProperty. That writes DeviceId, ValidationCode, RouteCode, LanguageCode, AppVersion and AppId
 * in that order. setProperty stores incoming values back by the same indexes.
 */
package com.daltatia.apptours.poi;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public abstract class RouteInfoPoisRequestBase extends SoapObject implements Endpoint {
	private String deviceId;
	private String validationCode;
	private String routeCode;
	private String languageCode;
	private String appVersion;
	private String appId;
	public RouteInfoPoisRequestBase() {
		super("http://app-tours.com/bikingbox","RouteInfoPoisRequest");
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
	public void setRouteCode(String routeCode) {
		this.routeCode = routeCode;
	}
	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return deviceId;
		case 1:
			return validationCode;
		case 2:
			// RouteCode is a String here, unlike the Integer POI code in IntegerPoiRequestBase.
			return routeCode;
		case 3:
			return languageCode;
		case 4:
			return appVersion;
		case 5:
			return appId;
		}
		// Any index outside 0 to 5 yields null.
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
			info.name = "RouteCode";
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
			info.type = String.class ;
			break;
		}

	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// Each case casts to String, so a value of another type throws ClassCastException,
			// while null is stored as is.
			deviceId = (String) value;
			break;
		case 1:
			validationCode = (String) value;
			break;
		case 2:
			routeCode = (String) value;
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
