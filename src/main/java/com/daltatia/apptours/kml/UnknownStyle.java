/*
 * Fallback style that keeps only an id; setHref throws UnsupportedOperationException.
 */
package com.daltatia.apptours.kml;

public class UnknownStyle implements StyleSetter{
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
