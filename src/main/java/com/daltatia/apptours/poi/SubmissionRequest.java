package com.daltatia.apptours.poi;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Request body for a submission, serialized as the element SubmissionRequest with eleven
 * properties: device and route identifiers, an amount, a partner code, an email address, two
 * position coordinates, language, app version, app id and raw image bytes. It stays abstract
 * because Endpoint is declared but not implemented here. The setters fill the fields before
 * sending, and the three index-based methods expose them to the serializer in a fixed order.
 */
public abstract class SubmissionRequest extends SoapObject implements Endpoint {

    private String deviceId;
    /**
     * Raw image bytes. They are the last property on the wire, at index 10.
     */
    private byte[] imageScan;
    /**
     * The boxed Double lets the amount be absent; an unset value is null.
     */
    private Double amount;
    private String partnerCode;
    private String emailAddress;
    /**
     * The X and Y coordinates are sent as the separate properties CurrentPositionX and
     * CurrentPositionY.
     */
    private Double currentPositionX;
    private Double currentPositionY;
    private String routeId;
	private String languageCode;
	private String appId;
	private String appVersion;
    
    public SubmissionRequest() {
        super("http://service.example/routes", "SubmissionRequest");
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }
    

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
    

    public void setImageScan(byte[] imageScan) {
        this.imageScan = imageScan;
    }
    

    public void setCurrentPositionX(Double currentPositionX) {
        this.currentPositionX = currentPositionX;
    }
    

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }
    

    public void setCurrentPositionY(Double currentPositionY) {
        this.currentPositionY = currentPositionY;
    }
    

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }
    

    public void setRouteId(String routeId) {
        this.routeId = routeId;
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
		// The order is 0 DeviceId, 1 Amount, 2 PartnerCode, 3 EmailAdres, 4 CurrentPositionX, 5
		// CurrentPositionY, 6 RouteId, 7 LanguageCode, 8 AppVersion, 9 AppId and 10 ImageScan.
		// Adding a property means updating this switch, getPropertyInfo, setProperty and the count
		// of 11 together.
		switch (index) {
		case 0:
			return deviceId;
		case 1:
			return amount;
		case 2:
			return partnerCode;
		case 3:
			return emailAddress;
		case 4:
			return currentPositionX;
		case 5:
			return currentPositionY;
		case 6:
			return routeId;
		case 7:
			return languageCode;
		case 8:
			return this.appVersion;
		case 9:
			return appId;
		case 10:
			return imageScan;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 11;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable ht, PropertyInfo info) {
		
		// These wire names are what the receiving side matches on, so they stay fixed even where
		// they differ from the field names.
		switch (index) {
		case 0:
			info.name = "DeviceId";
			info.type = String.class;
			break;
		case 1:
			info.name = "Amount";
			info.type = Double.class;
			break;
		case 2:
			info.name = "PartnerCode";
			info.type = String.class;
			break;
		case 3:
			// The email field is sent under the name "EmailAdres", as spelled here.
			info.name = "EmailAdres";
			info.type = String.class;
			break;
		case 4:
			info.name = "CurrentPositionX";
			info.type = Double.class;
			break;
		case 5:
			info.name = "CurrentPositionY";
			info.type = Double.class;
			break;
		case 6:
			info.name = "RouteId";
			info.type = String.class;
			break;
		case 7:
			info.name = "LanguageCode";
			info.type = String.class;
			break;
		case 8:
			info.name = "AppVersion";
			info.type = String.class;
			break;
		case 9:
			info.name = "AppId";
			info.type = String.class;
			break;
		case 10:
			info.name = "ImageScan";
			// Declaring byte[] as the type is what tells ksoap2 to treat the value as binary
			// rather than as text.
			info.type = byte[].class;
			break;
		default:
			break;
		}
	}

	@Override
	public void setProperty(int index, Object arg1) {
		// Each case casts to the field's type, so a value of another type throws
		// ClassCastException; an unknown index is ignored.
		switch (index) {
		case 0:
			deviceId = (String) arg1;
			break;
		case 1:
			amount = (Double) arg1;
			break;
		case 2:
			partnerCode = (String) arg1;
			break;
		case 3:
			emailAddress = (String) arg1;
			break;
		case 4:
			currentPositionX = (Double) arg1;
			break;
		case 5:
			currentPositionY = (Double) arg1;
			break;
		case 6:
			routeId = (String) arg1;
			break;
		case 7:
			languageCode = (String) arg1;
			break;
		case 8:
			appVersion = (String) arg1;
			break;
		case 9:
			appId = (String) arg1;
			break;
		case 10:
			imageScan = (byte[]) arg1;
			break;
			
		default:
			break;
		}
	}
}
