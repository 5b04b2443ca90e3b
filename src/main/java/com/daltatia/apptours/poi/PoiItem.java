/*
 * Models a point of interest as a ksoap2 SoapObject that carries three strings: name, description
 * and fullPath. The getters and setters work on the same fields that the SOAP serializer reads and
 * writes by index, so a value set either way is seen both ways.
 */
package com.daltatia.apptours.poi;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public final class PoiItem extends SoapObject {
	
	private String name;
	private String fullPath;
	private String description;

	public String getDescription() {
		return description;
	}

	public PoiItem() {
		// The object is built with an empty namespace and an empty element name, so the SOAP
		// element name comes from wherever the item is embedded.
		super("","");
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}
	public String getFullPath() {
		return fullPath;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setFullPath(String fullPath) {
		this.fullPath = fullPath;
	}

	@Override
	public Object getProperty(int index) {
		// Index 0 is name, 1 is description and 2 is fullPath. getPropertyInfo and setProperty
		// follow this same order, and any other index returns null.
		switch (index) {
		case 0:
			return name;
		case 1:
			return description;
		case 2:
			return fullPath;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable ht, PropertyInfo info) {
		// An index outside 0 to 2 leaves info unchanged.
		switch (index) {
		case 0:
			info.name = "name";
			info.type = String.class;
			break;
		case 1:
			info.name = "description";
			info.type = String.class;
			break;
		case 2:
			info.name = "fullPath";
			info.type = String.class;
			break;
		default:
			break;
		}
	}

	@Override
	public void setProperty(int index, Object arg1) {
		// The cast throws ClassCastException if a non-String value arrives; an unknown index is
		// ignored.
		switch (index) {
		case 0:
			this.name = (String) arg1;
			break;
		case 1:
			this.description = (String) arg1;
			break;
		case 2:
			this.fullPath = (String) arg1;
			break;
		default:
			break;
		}	
	}
}
