/*
 * Holds the name, description and full path of one audio item, which the service fills from
 * ListOfAudios replies. It exposes these to ksoap2 as three indexed string properties. The mapping
 * is 0 for name, 1 for description and 2 for fullPath, and it must match in getProperty,
 * getPropertyInfo and setProperty.
 */
package com.daltatia.apptours.poi;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public final class AudioInfo extends SoapObject
{
	private String name;
	private String description;
	private String fullPath;

	/**
	 * Namespace and element name are both empty, so only the indexed properties carry data.
	 */
	public AudioInfo()
	{
		super("", "");
	}

	public String getDescription()
	{
		return this.description;
	}

	public void setName(String aName)
	{
		this.name = aName;
	}

	public String getFullPath()
	{
		return this.fullPath;
	}

	/**
	 * Overrides SoapObject.getName, so this returns the item's name field rather than the element
	 * name given to the constructor.
	 */
	@Override
	public String getName()
	{
		return this.name;
	}

	public void setDescription(String aDesc)
	{
		this.description = aDesc;
	}

	public void setFullPath(String aFullPath)
	{
		this.fullPath = aFullPath;
	}

	@Override
	public Object getProperty(int arg0)
	{
		switch (arg0){
		case 0: return this.name;
		case 1: return this.description;
		case 2: return this.fullPath;
		default: return null;
		}
	}

	@Override
	public int getPropertyCount()
	{
		return 3;
	}

	@Override
	public void getPropertyInfo(int aIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo aInfo)
	{
		switch (aIndex){
		case 0:
			aInfo.name = "name";
			aInfo.type = String.class;
			break;
		case 1:
			aInfo.name = "description";
			aInfo.type = String.class;
			break;
		case 2:
			aInfo.name = "fullPath";
			aInfo.type = String.class;
			break;
		default:break;
		}

	}

	/**
	 * A value that is not a String throws ClassCastException. Indexes past 2 are ignored.
	 */
	@Override
	public void setProperty(int arg0, Object arg1)
	{
		switch (arg0){
		case 0:
			this.name = (String)arg1;
			break;
		case 1:
			this.description = (String)arg1;
			break;
		case 2:
			this.fullPath = (String)arg1;
			break;
		default:break;
		}

	}

}
