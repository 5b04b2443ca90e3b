/*
 * Settings screen whose getSettings returns the shared LocalPreferences instance and which
 * navigates with a LocalNavigator.
 */
package com.daltatia.bikingbox;

import com.daltatia.apptours.ActivityNavigator;
import com.daltatia.apptours.AppPreferences;
import com.daltatia.apptours.SettingsActivity;

public class BikingBoxSettingsActivity extends SettingsActivity
{

	@Override
	public AppPreferences getSettings() {
		return LocalPreferences.getInstance(this);
	}

	@Override
	public ActivityNavigator createNavigator()
	{
		return new LocalNavigator(this);
	}

}
