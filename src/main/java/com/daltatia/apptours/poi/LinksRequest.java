/*
 * Builds the SOAP request for the links query. Six strings set by callers are read by ksoap2
 * through indexes 0 to 5: getPropertyInfo names and types each element, and getProperty supplies
 * its value. setProperty restores values by the same order, DeviceId, ValidationCode, PoiCode,
 * LanguageCode, AppVersion, AppId, which has to stay identical across the three switches.
 */
package com.daltatia.apptours.poi;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public abstract class LinksRequest extends SoapObject implements Endpoint {

	public LinksRequest() {
		// Namespace and element name of the outgoing request. The class is abstract, so a subclass
		// supplies the concrete instance.
		super("http://poi-service.example/ns", "PoisInfoLinksRequest");
	}

	private String deviceId;
	
	private String validationCode;
	
	private String poiCode;
	
	private String languageCode;
	
	private String appVersion;
	
	private String appId;
	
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

	public void setPoiCode(String poiCode) {
		this.poiCode = poiCode;
	}

	@Override
	public Object getProperty(int index) {
		// Here the field order and the index order agree. Changing one index means changing the
		// same case in getPropertyInfo and setProperty. Unknown indexes return null.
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
		// Equals the number of cases handled in each switch, so indexes 0 to 5 are the only ones
		// visited.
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

	@Override
	public void setProperty(int index, Object value) {
		// Non-String values throw ClassCastException at the cast, null is stored, and other
		// indexes leave the fields unchanged.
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
