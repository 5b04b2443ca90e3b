/*
 * Map view whose maximum zoom level is a plain field that starts at 17; getMaxZoomLevel returns it
 * and setMaxZoomLevel overwrites it.
 */
package com.daltatia.apptours.mapactivities.routeoverview;

import android.content.Context;
import android.util.AttributeSet;

import com.daltatia.apptours.mapactivities.ScrollMapView;

public class MaxZoomLevelMapView extends ScrollMapView
{
	private int maxZoomLevel = 17;

	public MaxZoomLevelMapView(final Context aContext, final AttributeSet aAttrs) {
		super(aContext, aAttrs);
	}
	
	@Override
	public int getMaxZoomLevel() {
		return this.maxZoomLevel;
	}
	
	@Override
	public void setMaxZoomLevel(final Integer value) {
		// Unboxes the argument, so passing null throws NullPointerException.
		this.maxZoomLevel = value;
	}
}
