/*
 * Orders POIs by their distance from the adapter tracker's last known location, nearest first, and
 * NearbyPoiAdapter uses it to sort its list. Each comparison builds the current point from the
 * tracker and measures to both POIs with GeoUtils.distanceBetween, so the tracker must already
 * hold a location.
 */
package com.daltatia.apptours.mapactivities.navigate;

import com.daltatia.apptours.mapactivities.GeoUtils;
import com.daltatia.apptours.model.POI;

import java.util.Comparator;

import org.osmdroid.util.GeoPoint;

class DistanceComparator implements Comparator {

	final NearbyPoiAdapter adapter;

	DistanceComparator(NearbyPoiAdapter poiNavigateAdapter) {
		this.adapter = poiNavigateAdapter;
	}

	public int compareByDistance(POI poi1, POI poi2) {
		return Double
				.valueOf(GeoUtils.distanceBetween(
						new GeoPoint(adapter.tracker
								.getLastLocation().getLatitude(),
								adapter.tracker.getLastLocation()
										.getLongitude()), poi1
								.getLocation()))
				.compareTo(
						Double.valueOf(GeoUtils.distanceBetween(new GeoPoint(
								adapter.tracker.getLastLocation()
										.getLatitude(),
								adapter.tracker.getLastLocation()
										.getLongitude()), poi2.getLocation())));
	}

	@Override
	public int compare(Object object1, Object object2) {
		POI bm1 = (POI) object1;
		POI bm2 = (POI) object2;
		return compareByDistance(bm1, bm2);
	}
}
