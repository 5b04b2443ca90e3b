/*
 * Carries one external link entry for ksoap2 mapping. The serializer or parser reaches the four
 * strings name, description, link and category by indexes 0 to 3, and the plain getters and
 * setters use the same fields. getPropertyInfo gives each index its element name and String type.
 */
package com.daltatia.apptours.poi;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public final class ExternalLink extends SoapObject {
	
	public ExternalLink() {
		super("", "");
	}

	private String name;
	
	private String description;
	
	private String link;
	
	private String category;

	/**
	 * Overrides SoapObject's getName, so it returns the name field rather than the element name
	 * passed to the constructor, which is empty here.
	 */
	@Override
	public String getName() {
		return name;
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
	 * @return the link
	 */
	public String getLink() {
		return link;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the category
	 */
	public String getCategory() {
		return category;
	}

	/**
	 * @param link the link to set
	 */
	public void setLink(String link) {
		this.link = link;
	}

	/**
	 * @param category the category to set
	 */
	public void setCategory(String category) {
		this.category = category;
	}

	@Override
	public Object getProperty(int index) {
		switch(index) {
		case 0: return this.name;
		case 1: return this.description;
		case 2: return this.link;
		case 3: return this.category;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Matches the four cases below. For any other index getPropertyInfo leaves info untouched
		// and getProperty returns null.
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
			info.name = "link";
			info.type = String.class;
			break;
		case 3:
			info.name = "category";
			info.type = String.class;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		// Non-String values throw ClassCastException at the cast, null is stored unchanged, and
		// unknown indexes change nothing.
		switch(index) {
		case 0:
			this.name = (String)value;
			break;
		case 1:
			this.description = (String)value;
			break;
		case 2:
			this.link = (String)value;
			break;
		case 3:
			this.category = (String)value;
			break;
		}
	}
	

}
