/*
 * Keeps only an id; unlike IconStyle, its setHref throws UnsupportedOperationException.
 */
package com.daltatia.apptours.kml;

public class ListStyle implements StyleSetter {
	private String id;

	@Override
	public void setId(String id) {
		this.id=id;
	}

	@Override
	public void setHref(String href) {
		throw new UnsupportedOperationException();
	}

}
