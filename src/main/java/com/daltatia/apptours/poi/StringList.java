/*
 * A growable list of strings that ksoap2 can serialize as a sequence of elements named "string",
 * with one property per list entry.
 */
package com.daltatia.apptours.poi;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class StringList extends Vector implements KvmSerializable {

	@Override
	public Object getProperty(int index) {
		return get(index);
	}


	@Override
	public int getPropertyCount() {
		return size();
	}
	
	@Override
	public void getPropertyInfo(int index, Hashtable ht, PropertyInfo info) {
		// Every index reports the same name and type, so each entry is written as its own "string"
		// element.
		info.name="string";
		info.type=PropertyInfo.STRING_CLASS;
	}
	
	@Override
	public void setProperty(int index, Object arg1) {
		 // The index is ignored and the value is appended. Parsed items therefore keep their
		 // arrival order, and a repeated index adds a second entry instead of replacing the first.
		 add(arg1.toString());
	}

}
