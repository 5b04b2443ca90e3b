/*
 * Speech POI navigator that LocalNavigator returns for its text navigate slot; its navigator is a
 * LocalNavigator bound to this activity, so further navigation resolves to this app's classes.
 */
package com.daltatia.bikingbox;

import com.daltatia.apptours.ActivityNavigator;
import com.daltatia.apptours.steekkaart.activities.CategoryThemeProvider;
import com.daltatia.apptours.steekkaart.activities.SpeechPoiNavigatorActivity;
import com.daltatia.apptours.steekkaart.activities.ThemeProvider;

public class BikingBoxHoofdSteekKaartNavigateActivity extends SpeechPoiNavigatorActivity
{

	/**
	 * This overrides createThemeProvider, and each call returns a new provider.
	 */
	@Override
	public ThemeProvider createThemeProvider() {
		return new CategoryThemeProvider();
	}

	@Override
	public ActivityNavigator createNavigator() {
		return new LocalNavigator(this);
	}

}
