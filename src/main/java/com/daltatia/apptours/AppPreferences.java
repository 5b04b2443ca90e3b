/*
 * Reads and writes settings in a SharedPreferences file whose name each subclass supplies. Getters
 * return fixed defaults for keys not yet stored. Every call reopens the file by name through the
 * application context, and each setter commits its single key synchronously.
 */
package com.daltatia.apptours;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class AppPreferences {
	private final Context context;
	public AppPreferences(Context context) {
		// Keeping the application context means a long-lived preferences object does not hold on
		// to an Activity.
		this.context = context.getApplicationContext();
	}
	public abstract String getPreferencesName();
	/**
	 * Getters fall back to these when a key is missing. The time default is 2 * 1000 = 2000 ms,
	 * and the 0.01 km location distance is 10 m.
	 */
	private static final Integer defaultZoomLevel = 17;
	private static final Boolean defaultShowNearbyImages = true;
	private static final Integer defaultGeofixesToClear = 50000;
	private static final Float defaultPoiShowUpDistance = 1.5f;
	private static final Float defaultLocationDistanceKm = 0.01f;
	private static final Integer defaultLocationTimeMs = 2 * 1000;
	private static final Float defaultDistanceKm = 0.1f;

	public String getLastNavigationRoute() {
		// Returns "-1" when no route has been stored yet.
		return context.getSharedPreferences(getPreferencesName(), 0).getString(
				"last_navigation_route", "-1");
	}

	public void setPoiShowUpDistance(Float distance) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				getPreferencesName(), 0).edit();
		editor.putFloat("poi_show_up_distance", distance);
		editor.commit();
	}

	public void setZoomLevel(Integer zoomLevel) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				getPreferencesName(), 0).edit();
		// Unboxes zoomLevel, so a null argument throws NullPointerException before anything is
		// written.
		editor.putInt("zoom_level", zoomLevel);
		editor.commit();
	}

	public void setLastNavigationRoute(String lastNavigationRoute) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				getPreferencesName(), 0).edit();
		editor.putString("last_navigation_route", lastNavigationRoute);
		editor.commit();
	}

	public Integer getZoomLevel() {
		return context.getSharedPreferences(getPreferencesName(), 0).getInt(
				"zoom_level", defaultZoomLevel);
	}

	public void setLocationUpdateDistanceKm(Float distance) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				getPreferencesName(), 0).edit();
		editor.putFloat("location_update_distance_km", distance);
		editor.commit();
	}

	public void setLocationUpdateTimeMs(Integer time) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				getPreferencesName(), 0).edit();
		editor.putInt("location_update_time_ms", time);
		editor.commit();
	}

	public void setEmail(String email) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				getPreferencesName(), 0).edit();
		editor.putString("email", email);
		editor.commit();
	}

	public Boolean getShowNearbyImages() {
		return context.getSharedPreferences(getPreferencesName(), 0)
				.getBoolean("show_nearby_images", defaultShowNearbyImages);
	}

	public Integer getNumberOfGeofixesToClear() {
		// The key "number_of_geofixeds_to_clear_map" is used as spelled. Any writer must use that
		// exact key and an int, because SharedPreferences throws ClassCastException when a key
		// stored as one type is read as another.
		return context.getSharedPreferences(getPreferencesName(), 0).getInt(
				"number_of_geofixeds_to_clear_map", defaultGeofixesToClear);
	}

	public Float getPoiShowUpDistance() {
		return context.getSharedPreferences(getPreferencesName(), 0).getFloat(
				"poi_show_up_distance", defaultPoiShowUpDistance);
	}

	public Float getLocationUpdateDistanceKm() {
		return context.getSharedPreferences(getPreferencesName(), 0).getFloat(
				"location_update_distance_km", defaultLocationDistanceKm);
	}

	public Integer getLocationUpdateTimeMs() {
		return context.getSharedPreferences(getPreferencesName(), 0).getInt(
				"location_update_time_ms", defaultLocationTimeMs);
	}

	public String getEmail() {
		return context.getSharedPreferences(getPreferencesName(), 0).getString(
				"email", "");
	}
}
