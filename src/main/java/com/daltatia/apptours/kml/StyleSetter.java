/*
 * Sets the id and href that KmlHandler gives a style.
 */
package com.daltatia.apptours.kml;

public interface StyleSetter {

	void setId(String styleId);
	void setHref(String styleUrl);
}
