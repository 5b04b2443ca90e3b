/*
 * Builds the SOAP request for the audios query. Callers fill six strings through the setters, then
 * the ksoap2 serializer walks indexes 0 to 5, taking each element's name and type from
 * getPropertyInfo and its value from getProperty. The order DeviceId, ValidationCode, PoiCode,
 * LanguageCode, AppVersion, AppId is the same in all three index methods, so a value read at one
 * index is written back by setProperty at that index.
 */
package com.daltatia.apptours.poi;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public abstract class AudiosRequest extends SoapObject implements Endpoint {

	/**
	 * The namespace and element name passed here label the outgoing request element. The class is
	 * abstract, so only a subclass can be created.
	 */
	public AudiosRequest() {
		super("http://poi-service.example/ns", "PoisInfoAudiosRequest");
	}
	
	private String deviceId;

	/**
	 * @param deviceId the deviceId to set
	 */
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	/**
	 * @param languageCode the languageCode to set
	 */
	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}

	/**
	 * @param appVersion the appVersion to set
	 */
	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	/**
	 * @param appId the appId to set
	 */
	public void setAppId(String appId) {
		this.appId = appId;
	}

	private String validationCode;
	
	private String poiCode;
	
	/**
	 * @param validationCode the validationCode to set
	 */
	public void setValidationCode(String validationCode) {
		this.validationCode = validationCode;
	}

	/**
	 * @param poiCode the poiCode to set
	 */
	public void setPoiCode(String poiCode) {
		this.poiCode = poiCode;
	}

	private String languageCode;
	
	private String appVersion;
	
	private String appId;

	@Override
	public Object getProperty(int index) {
		// The switch decides where each value lands, not the order of the field declarations:
		// poiCode is index 2 although it is declared among the later fields. Unknown indexes fall
		// through to null.
		switch(index) {
		case 0: return this.deviceId;
		case 1: return this.validationCode;
		case 2: return this.poiCode;
		case 3: return this.languageCode;
		case 4: return this.appVersion;
		case 5: return this.appId;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Keeps the serializer on indexes 0 to 5, the cases every index method handles.
		return 6;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		switch(index) {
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

	/**
	 * Only Strings or null are accepted, since any other type throws ClassCastException at the
	 * cast. Indexes outside 0 to 5 change nothing.
	 */
	@Override
	public void setProperty(int index, Object value) {
		switch(index) {
		case 0:
			this.deviceId = (String)value;
			break;
		case 1:
			this.validationCode = (String)value;
			break;
		case 2:
			this.poiCode = (String)value;
			break;
		case 3:
			this.languageCode = (String)value;
			break;
		case 4:
			this.appVersion = (String)value;
			break;
		case 5:
			this.appId = (String)value;
			break;
		}
	}

}
