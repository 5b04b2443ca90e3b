/*
 * Carries route search criteria, device and app identity, a language code and coordinates as a
 * ksoap2 SOAP object with twelve indexed properties. The service's requestAvailableRoutes call
 * sends it. Keyword and category arrays are copied into StringList objects. Coordinates are kept
 * as strings. Fields that are never set stay null, and subclasses supply the Endpoint URL and
 * method prefix.
 */
package com.daltatia.apptours.poi;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public abstract class RouteSearchRequest extends SoapObject implements Endpoint
{
	private String deviceId;
	private StringList keywords;
	private String validationCode;
	private StringList categories;
	private String bundleCode;
	private String x;
	private String y;
	private String z;
	private String languageCode;
	private String appVersion;
	private String appId;
	private String appCode;


	public RouteSearchRequest()
	{
		super("","");
	}

	public void setDeviceId(String device)
	{
		this.deviceId = device;
	}

	/**
	 * Builds a fresh StringList on each call, replacing any earlier keywords. A null array throws
	 * NullPointerException, and an empty array gives an empty list.
	 */
	public void setKeywords(String[] list)
	{
		this.keywords = new StringList();
		for (int i = 0; i < list.length; i++)
			this.keywords.add(list[i]);
	}

	public void setValidationCode(String code)
	{
		this.validationCode = code;
	}

	/**
	 * Follows the same rules as setKeywords, with the result stored as the categories list.
	 */
	public void setCategories(String[] list)
	{
		this.categories = new StringList();
		for (int i = 0; i < list.length; i++)
			this.categories.add(list[i]);
	}

	public void setBundleCode(String code)
	{
		this.bundleCode = code;
	}

	public void setLanguageCode(String code)
	{
		this.languageCode = code;
	}

	public void setAppVersion(String version)
	{
		this.appVersion = version;
	}

	public void setAppId(String id)
	{
		this.appId = id;
	}

	public void setAppCode(String code)
	{
		this.appCode = code;
	}

	/**
	 * The index order differs from the field declaration order: keywords sits at 6 and categories
	 * at 7. getPropertyInfo and setProperty use the same order, so any change must be made in all
	 * three switches.
	 */
	@Override
	public Object getProperty(int arg0)
	{
		switch (arg0){
		case 0: return this.deviceId;
		case 1: return this.validationCode;
		case 2: return this.bundleCode;
		case 3: return this.x;
		case 4: return this.y;
		case 5: return this.z;
		case 6: return this.keywords;
		case 7: return this.categories;
		case 8: return this.languageCode;
		case 9: return this.appVersion;
		case 10: return this.appId;
		case 11: return this.appCode;
		default: return null;
		}
	}

	/**
	 * Must equal the number of cases in the three switches, because ksoap2 walks indexes 0 through
	 * this count minus one when serializing.
	 */
	@Override
	public int getPropertyCount()
	{
		return 12;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int aIndex, Hashtable arg1, PropertyInfo aInfo)
	{
		switch (aIndex){
		case 0:
			aInfo.name = "DeviceId";
			aInfo.type = String.class;
			break;
		case 1:
			aInfo.name = "ValidationCode";
			aInfo.type = String.class;
			break;
		case 2:
			aInfo.name = "BundleCode";
			aInfo.type = String.class;
			break;
		case 3:
			aInfo.name = "X";
			aInfo.type = String.class;
			break;
		case 4:
			aInfo.name = "Y";
			aInfo.type = String.class;
			break;
		case 5:
			aInfo.name = "Z";
			aInfo.type = String.class;
			break;
		case 6:
			aInfo.name = "Keywords";
			aInfo.type = StringList.class;
			break;
		case 7:
			aInfo.name = "Categories";
			aInfo.type = StringList.class;
			break;
		case 8:
			// The element name is sent exactly as written here, including its lowercase first
			// letter.
			aInfo.name = "languageCode";
			aInfo.type = String.class;
			break;
		case 9:
			aInfo.name = "AppVersion";
			aInfo.type = String.class;
			break;
		case 10:
			aInfo.name = "AppId";
			aInfo.type = String.class;
			break;
		case 11:
			aInfo.name = "AppCode";
			aInfo.type = String.class;
			break;
		default:break;
		}

	}

	/**
	 * X, Y and Z are stored and sent as strings, so callers choose the number format themselves.
	 */
	public void setX(String code)
	{
		this.x = code;
	}

	public void setY(String code)
	{
		this.y = code;
	}

	public void setZ(String code)
	{
		this.z = code;
	}

	/**
	 * Casts by index: indexes 6 and 7 expect a StringList and all the others a String, so a wrong
	 * type throws ClassCastException. Indexes past 11 are ignored.
	 */
	@Override
	public void setProperty(int arg0, Object arg1)
	{
		switch (arg0){
		case 0:
			this.deviceId = (String)arg1;
			break;
		case 1:
			this.validationCode = (String)arg1;
			break;
		case 2:
			this.bundleCode = (String)arg1;
			break;
		case 3:
			this.x = (String)arg1;
			break;
		case 4:
			this.y = (String)arg1;
			break;
		case 5:
			this.z = (String)arg1;
			break;
		case 6:
			this.keywords = (StringList)arg1;
			break;
		case 7:
			this.categories = (StringList)arg1;
			break;
		case 8:
			this.languageCode = (String)arg1;
			break;
		case 9:
			this.appVersion = (String)arg1;
			break;
		case 10:
			this.appId = (String)arg1;
			break;
		case 11:
			this.appCode = (String)arg1;
			break;
		default:break;
		}

	}

}
