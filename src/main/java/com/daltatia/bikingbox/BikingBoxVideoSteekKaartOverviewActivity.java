/*
 * Video POI detail screen for the navigator's video overview slot, returning a new
 * CategoryThemeProvider per createThemeProvider call and a LocalNavigator bound to this activity.
 */
package com.daltatia.bikingbox;

import com.daltatia.apptours.ActivityNavigator;
import com.daltatia.apptours.steekkaart.activities.CategoryThemeProvider;
import com.daltatia.apptours.steekkaart.activities.ThemeProvider;
import com.daltatia.apptours.steekkaart.activities.VideoPoiDetailActivity;

public class BikingBoxVideoSteekKaartOverviewActivity extends VideoPoiDetailActivity
{

	@Override
	public ThemeProvider createThemeProvider() {
		return new CategoryThemeProvider();
	}

	@Override
	public ActivityNavigator createNavigator() {
		return new LocalNavigator(this);
	}

}
