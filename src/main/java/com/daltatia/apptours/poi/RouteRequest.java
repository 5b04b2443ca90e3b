package com.daltatia.apptours.poi;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Request body for a route call, serialized as the element RouteRequest in the routes namespace
 * with six string properties. It stays abstract because it declares Endpoint but does not
 * implement it, so each concrete request supplies those methods. Callers fill the fields through
 * the setters before the object is sent.
 */
public abstract class RouteRequest extends SoapObject implements Endpoint {
	
	private String routeCode;
	private String deviceId;
	private String validationCode;
    private String languageCode;
    private String appId;
    private String appVersion;
	
	public RouteRequest() {
		// The namespace and element name given here become the outgoing element that wraps all six
		// properties.
		super("http://service.example/routes", "RouteRequest");
	}

	public void setRouteCode(String routeCode) {
		this.routeCode = routeCode;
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

    public void setAppId(String appId) {
        this.appId = appId;
    }
	
	public void setAppVersion(String appVersion) {
		this.appVersion=appVersion;
	}
	
	@Override
	public Object getProperty(int index) {
		// The wire order differs from the field order: 0 DeviceId, 1 ValidationCode, 2 RouteCode,
		// 3 LanguageCode, 4 AppVersion, 5 AppId. This switch, getPropertyInfo and setProperty must
		// keep the same numbering, because the serializer pairs each value with the name for that
		// index.
		switch (index) {
		case 0:
			return deviceId;
		case 1:
			return validationCode;
		case 2:
			return routeCode;
		case 3:
			return languageCode;
		case 4:
			return this.appVersion;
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
		
		// Wire names are capitalized, unlike the field names, so renaming a field does not change
		// the message.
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
			info.type = String.class;
			break;
		default:
			break;
		}
	}

	@Override
	public void setProperty(int index, Object arg1) {
		// Each case casts to String, so a non-String value throws ClassCastException.
		switch (index) {
		case 0:
			deviceId = (String) arg1;
			break;
		case 1:
			validationCode = (String) arg1;
			break;
		case 2:
			routeCode = (String) arg1;
			break;
		case 3:
			languageCode = (String) arg1;
			break;
		case 4:
			appVersion = (String) arg1;
			break;
		case 5:
			appId = (String) arg1;
			break;
		default:
			break;
		}
	}
}
