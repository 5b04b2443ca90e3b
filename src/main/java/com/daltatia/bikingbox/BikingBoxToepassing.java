/*
 * Home screen returned by the navigator's home slot; scanning is switched off, routes are launched
 * through LocalRouteLauncher, and the route provider is the shared LocalPreferences instance.
 */
package com.daltatia.bikingbox;

import com.daltatia.apptours.ActivityNavigator;
import com.daltatia.apptours.ApplicationTourActivity;
import com.daltatia.apptours.AppPreferences;
import com.daltatia.apptours.routes.RouteLauncher;

public class BikingBoxToepassing extends ApplicationTourActivity
{

	@Override
	public RouteLauncher getRouteLauncher() {
		return new LocalRouteLauncher();
	}

	@Override
	public boolean isScanEnabled() {
		return false;
	}

	@Override
	public AppPreferences getRouteProvider()
	{
		return LocalPreferences.getInstance(this);
	}

	@Override
	public ActivityNavigator createNavigator() {
		return new LocalNavigator(this);
	}

}
