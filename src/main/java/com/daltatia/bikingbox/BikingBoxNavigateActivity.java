/*
 * Map navigation screen for this app, reading settings from the shared LocalPreferences instance
 * and navigating through a LocalNavigator bound to this activity.
 */
package com.daltatia.bikingbox;

import com.daltatia.apptours.ActivityNavigator;
import com.daltatia.apptours.AppPreferences;
import com.daltatia.apptours.mapactivities.navigate.NavigateActivity;

public class BikingBoxNavigateActivity extends NavigateActivity
{

	@Override
	public AppPreferences getSettings() {
		return LocalPreferences.getInstance(this);
	}

	@Override
	public ActivityNavigator createNavigator() {
		return new LocalNavigator(this);
	}

}
