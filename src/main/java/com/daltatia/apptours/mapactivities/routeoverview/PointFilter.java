/*
 * Decides whether a geographic point passes, given the route's points.
 */
package com.daltatia.apptours.mapactivities.routeoverview;

import java.util.ArrayList;

import org.osmdroid.util.GeoPoint;

public interface PointFilter {
	
	public boolean accept(final GeoPoint aPoint, final ArrayList<GeoPoint> routePoints);
	
}
