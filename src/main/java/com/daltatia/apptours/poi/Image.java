/*
 * Carries one image entry for ksoap2 mapping. Its four strings, name, description, thumbPath and
 * fullPath, are reached either through the getters and setters or by index 0 to 3 through the
 * property methods, which all use the same order. getPropertyInfo supplies each index's element
 * name and String type.
 */
package com.daltatia.apptours.poi;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public final class Image extends SoapObject {
	
	private String name;
	
	private String description;
	
	private String thumbPath;
	
	private String fullPath;

	public Image() {
		super("", "");
	}
	
	public String getDescription() {
		return description;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the thumbPath
	 */
	public String getThumbPath() {
		return thumbPath;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the fullPath
	 */
	public String getFullPath() {
		return fullPath;
	}

	/**
	 * @param thumbPath the thumbPath to set
	 */
	public void setThumbPath(String thumbPath) {
		this.thumbPath = thumbPath;
	}

	/**
	 * @param fullPath the fullPath to set
	 */
	public void setFullPath(String fullPath) {
		this.fullPath = fullPath;
	}

	/**
	 * Overrides SoapObject's getName, so callers get the name field instead of the element name
	 * given to the constructor, which is empty.
	 */
	@Override
	public String getName() {
		return name;
	}

	@Override
	public Object getProperty(int index) {
		switch(index) {
		case 0: return this.name;
		case 1: return this.description;
		case 2: return this.thumbPath;
		case 3: return this.fullPath;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Four, matching the four cases in each index method; other indexes read as null.
		return 4;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		switch(index) {
		case 0:
			info.name = "name";
			info.type = String.class;
			break;
		case 1:
			info.name = "description";
			info.type = String.class;
			break;
		case 2:
			info.name = "thumbPath";
			info.type = String.class;
			break;
		case 3:
			info.name = "fullPath";
			info.type = String.class;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		// Each value must be a String or null, or the cast throws ClassCastException. An index
		// outside 0 to 3 is ignored.
		switch(index) {
		case 0:
			this.name = (String)value;
			break;
		case 1:
			this.description = (String)value;
			break;
		case 2:
			this.thumbPath = (String)value;
			break;
		case 3:
			this.fullPath = (String)value;
			break;
		}
	}
	

}
