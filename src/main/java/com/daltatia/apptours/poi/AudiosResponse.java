/*
 * Holds the reply to the audios query. ksoap2 fills success and message by index through
 * setProperty, while the audio array is set and read only through its own accessors.
 */
package com.daltatia.apptours.poi;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public final class AudiosResponse extends SoapObject {

	public AudiosResponse() {
		super("", "");
	}
	
	private AudioInfo[] listOfAudios;
	
	private boolean  success;
	
	private String message;

	public void setListOfAudios(AudioInfo[] listOfAudios) {
		this.listOfAudios = listOfAudios;
	}
	
	public AudioInfo[] getListOfAudios() {
		return this.listOfAudios;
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
		// Index 2 is named in getPropertyInfo but has no case in getProperty or setProperty, so it
		// reads as null and a write to it is ignored.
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
			info.name = "listOfAudios";
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// Only the exact text "true" gives true, so "TRUE" or "1" give false. A Boolean value
			// works through its toString, and a null value throws NullPointerException.
			this.success = "true".equals(value.toString());
			break;
		case 1:
			this.message = (String)value;
			break;
		}
	}

}
