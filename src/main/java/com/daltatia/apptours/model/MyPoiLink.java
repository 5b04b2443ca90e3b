/*
 * Adds nothing to PoiLinkParcelable; POI wraps each link in one before writing.
 */
package com.daltatia.apptours.model;

public class MyPoiLink extends PoiLinkParcelable
{
	public MyPoiLink(PoiLink aLink) {
		super(aLink);
	}
}
