/*
 * Image POI detail screen for LocalNavigator's images overview slot, with a new
 * CategoryThemeProvider per createThemeProvider call and a LocalNavigator bound to this activity.
 */
package com.daltatia.bikingbox;

import com.daltatia.apptours.ActivityNavigator;
import com.daltatia.apptours.steekkaart.activities.CategoryThemeProvider;
import com.daltatia.apptours.steekkaart.activities.ImagePoiDetailActivity;
import com.daltatia.apptours.steekkaart.activities.ThemeProvider;

public class BikingBoxImageSteekKaartOverviewActivity extends ImagePoiDetailActivity
{

	@Override
	protected ThemeProvider createThemeProvider()
	{
		return new CategoryThemeProvider();
	}

	@Override
	public ActivityNavigator createNavigator() {
		return new LocalNavigator(this);
	}

}
