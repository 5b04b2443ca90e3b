/*
 * Fills five text fields from the preferences returned by getSettings when the screen is created,
 * and writes them back in onPause, so leaving the screen is the only save step. Numbers are shown
 * with String.valueOf and parsed back after trimming. Each field is parsed in its own try block,
 * so one unparseable field does not stop the others from being saved.
 */
package com.daltatia.apptours;

import android.os.Bundle;
import android.widget.EditText;

/**
 * Shows the navigation settings and the e-mail address, and saves them when the screen is left.
 * A field left empty or not holding a number keeps its stored value.
 */
public abstract class SettingsActivity extends BaseMenuActivity {

	private EditText updateTime;
	private EditText updateDistance;
	private EditText poiDistance;
	private EditText zoomLevel;
	private EditText email;

	public abstract AppPreferences getSettings();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before setContentView, so whatever locale it applies is already in place when the
		// layout is inflated.
		LocaleHelper.applyStoredLocale(this);
		setContentView(Layout.bi_settings);
		AppPreferences settings = getSettings();
		updateTime = (EditText) findViewById(Id.settings_location_update_time);
		updateDistance = (EditText) findViewById(Id.settings_location_update_distance);
		poiDistance = (EditText) findViewById(Id.settings_poi_show_up_distance);
		zoomLevel = (EditText) findViewById(Id.settings_navigate_zoom_level);
		email = (EditText) findViewById(Id.email);
		updateTime.setText(String.valueOf(settings.getLocationUpdateTimeMs()));
		updateDistance.setText(String.valueOf(settings.getLocationUpdateDistanceKm()));
		poiDistance.setText(String.valueOf(settings.getPoiShowUpDistance()));
		zoomLevel.setText(String.valueOf(settings.getZoomLevel()));
		email.setText(settings.getEmail());
	}

	@Override
	protected void onPause() {
		super.onPause();
		AppPreferences settings = getSettings();
		try {
			// Integer.valueOf rejects decimals: "1500" saves 1500, but "1500.0" throws and the
			// stored time stays as it was.
			settings.setLocationUpdateTimeMs(Integer.valueOf(updateTime.getText().toString().trim()));
		} catch (NumberFormatException e) {
		}
		try {
			settings.setLocationUpdateDistanceKm(Float.valueOf(updateDistance.getText().toString().trim()));
		} catch (NumberFormatException e) {
		}
		try {
			settings.setPoiShowUpDistance(Float.valueOf(poiDistance.getText().toString().trim()));
		} catch (NumberFormatException e) {
		}
		try {
			settings.setZoomLevel(Integer.valueOf(zoomLevel.getText().toString().trim()));
		} catch (NumberFormatException e) {
		}
		// An empty or all-space field is skipped, so the stored address cannot be cleared from
		// here.
		if (email.getText().toString().trim().length() > 0) {
			settings.setEmail(email.getText().toString().trim());
		}
	}
}
