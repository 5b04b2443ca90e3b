/*
 * Route overview screen, reached through both the navigator's route overview slot and
 * LocalRouteLauncher; it reads settings from LocalPreferences, its web service URL from
 * LocalConfig, and navigates via LocalNavigator.
 */
package com.daltatia.bikingbox;

import com.daltatia.apptours.ActivityNavigator;
import com.daltatia.apptours.AppPreferences;
import com.daltatia.apptours.mapactivities.routeoverview.RouteOverviewType;

public class BikingBoxRouteOverviewActivity extends RouteOverviewType
{

	@Override
	public AppPreferences getSettings()
	{
		return LocalPreferences.getInstance(this);
	}

	@Override
	public String getUrl() {
		return LocalConfig.getInstance().getWebServiceUrl();
	}

	@Override
	public ActivityNavigator createNavigator()
	{
		return new LocalNavigator(this);
	}

}
