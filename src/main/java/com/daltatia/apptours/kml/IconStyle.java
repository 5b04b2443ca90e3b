/*
 * Style that keeps the id and icon href that KmlHandler assigns to it.
 */
package com.daltatia.apptours.kml;

public class IconStyle implements StyleSetter {
	private String id;
	private String href;

	@Override
	public void setId(String id) {
		this.id=id;
	}

	@Override
	public void setHref(String href) {
		this.href=href;
	}

}
