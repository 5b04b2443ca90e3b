/*
 * Holds the reply to the links query. ksoap2 writes success and message by index, while the
 * external link array is kept apart and moves only through setListOfExternalLinks and
 * getListOfExternalLinks.
 */
package com.daltatia.apptours.poi;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public final class LinksResponse extends SoapObject {

	public LinksResponse() {
		super("", "");
	}

	/**
	 * @param listOfExternalLinks the listOfExternalLinks to set
	 */
	public void setListOfExternalLinks(ExternalLink[] listOfExternalLinks) {
		this.listOfExternalLinks = listOfExternalLinks;
	}

	private ExternalLink[] listOfExternalLinks;
	
	private boolean success;
	
	private String message;
	
	public ExternalLink[] getListOfExternalLinks() {
		return this.listOfExternalLinks;
	}
	
	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0: return new Boolean(this.success);
		case 1: return this.message;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Counts three entries, but index 2 exists only as a name in getPropertyInfo, with no
		// type. Reads at index 2 give null, and writes to it do nothing.
		return 3;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		switch(index) {
		case 0: 
			info.name = "success";
			info.type = Boolean.class;
			break;
		case 1:
			info.name = "message";
			info.type = String.class;
			break;
		case 2:
			info.name = "listOfExternalLinks";
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// Only the exact string "true" yields true; any other text, such as "TRUE", yields
			// false. A null value throws NullPointerException.
			this.success = "true".equals(value.toString());
			break;
		case 1:
			this.message = (String)value;
			break;
		}
	}
}
