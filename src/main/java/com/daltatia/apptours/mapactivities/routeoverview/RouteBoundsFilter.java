/*
 * Accepts a point only if it lies inside the bounding box of the route points, enlarged by
 * increaseByScale(2.0f) and computed once at construction.
 */
package com.daltatia.apptours.mapactivities.routeoverview;

import java.util.ArrayList;

import org.osmdroid.util.BoundingBoxE6;
import org.osmdroid.util.GeoPoint;

public class RouteBoundsFilter implements PointFilter {
	private final BoundingBoxE6 bounds;

	public RouteBoundsFilter(final ArrayList<GeoPoint> routePoints){
		final BoundingBoxE6 routeBounds = BoundingBoxE6.fromGeoPoints(routePoints);
		this.bounds = new BoundingBoxE6(routeBounds.getLatNorthE6(), routeBounds.getLonEastE6(),
				routeBounds.getLatSouthE6(), routeBounds.getLonWestE6()).increaseByScale(2.0f);
	}

	/**
	 * The routePoints argument is ignored; only the stored bounds decide.
	 */
	@Override
	public boolean accept(final GeoPoint aPoint, final ArrayList<GeoPoint> routePoints) { 
		return this.bounds.contains(aPoint);
	}

}
