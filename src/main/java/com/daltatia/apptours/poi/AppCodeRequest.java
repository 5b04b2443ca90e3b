/*
 * Carries a device id and an app name as a ksoap2 SOAP object whose two properties are read and
 * written by index. The index mapping is 0 for DeviceId and 1 for AppName, and it must match in
 * all three switches. Subclasses supply the Endpoint URL and method prefix that the service uses
 * to send this request.
 */
package com.daltatia.apptours.poi;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public abstract class AppCodeRequest extends SoapObject implements Endpoint
{
	private String deviceId;
	private String appName;

	public AppCodeRequest()
	{
		super("http://ws.example/bikingbox", "AppCodeRequest");
	}

	public void setDeviceId(String aDeviceId)
	{
		this.deviceId = aDeviceId;
	}

	public void setAppName(String aAppName)
	{
		this.appName = aAppName;
	}

	@Override
	public Object getProperty(int arg0)
	{
		switch (arg0){
		case 0: return this.deviceId;
		case 1: return this.appName;
		default: return null;
		}
	}

	@Override
	public int getPropertyCount()
	{
		return 2;
	}

	/**
	 * The names set here become the XML element names of the serialized properties. An index
	 * outside 0 to 1 leaves aInfo unchanged.
	 */
	@Override
	public void getPropertyInfo(int aIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo aInfo)
	{
		switch (aIndex){
		case 0:
			aInfo.name = "DeviceId";
			aInfo.type = String.class;
			break;
		case 1:
			aInfo.name = "AppName";
			aInfo.type = String.class;
			break;
		default:break;
		}

	}

	/**
	 * A value that is not a String throws ClassCastException. Indexes past 1 are ignored.
	 */
	@Override
	public void setProperty(int arg0, Object arg1)
	{
		switch (arg0){
		case 0:
			this.deviceId = (String)arg1;
			break;
		case 1:
			this.appName = (String)arg1;
			break;
		default:break;
		}

	}

}
