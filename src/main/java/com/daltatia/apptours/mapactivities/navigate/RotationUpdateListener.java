/*
 * Reacts to each change in a NavigationView's tracker by panning the map to the new fix. Once the
 * fix has moved far enough from fromLocation, it sets the view's rotation to the bearing from
 * fromLocation, then shifts the pair so that toLocation becomes the next starting point. On every
 * (N+1)th such move it releases the tile cache, where N comes from the settings: with N = 5,
 * updateCount runs from 0 to 5 and the cache is cleared on the sixth move.
 */
package com.daltatia.apptours.mapactivities.navigate;

import com.daltatia.apptours.AppPreferences;
import com.daltatia.apptours.mapactivities.GeoUtils;
import com.daltatia.apptours.mapactivities.LocationChangeListener;

import org.osmdroid.util.GeoPoint;

class RotationUpdateListener implements LocationChangeListener {
	final NavigationView view;
	private final AppPreferences settings;
	int updateCount;

	RotationUpdateListener(NavigationView view, AppPreferences settings) {
		this.view = view;
		this.settings = settings;
		this.updateCount = 0;
	}
	@Override
	public void onLocationChanged() {
		synchronized (this) {
			GeoPoint location = new GeoPoint(view.tracker.getLastLocation().getLatitude(), view.tracker.getLastLocation().getLongitude());
			view.mapView.getController().animateTo(location);
			boolean shouldDoWork = view.hasMovedSignificantly(view.tracker.getLastLocation());
			if (shouldDoWork){
				view.rotation = GeoUtils.bearingTo(view.fromLocation, view.tracker.getLastLocation());
				view.mapView.invalidate();
				view.mapView.invalidate();
				// every few fixes the tile cache is released to keep memory down
				if (this.updateCount == settings.getNumberOfGeofixesToClear()){
					view.mapView.getTileProvider().clearTileCache();
					Runtime.getRuntime().gc();
					this.updateCount = 0;
				}
				else{
					this.updateCount ++;
				}
				view.invalidate();
				view.fromLocation = view.toLocation;
				view.toLocation = view.tracker.getLastLocation();
			}
		}
	}
}
