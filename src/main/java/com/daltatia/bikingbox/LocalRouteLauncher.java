/*
 * Route launcher whose target class is the route overview screen BikingBoxRouteOverviewActivity.
 */
package com.daltatia.bikingbox;

import com.daltatia.apptours.routes.RouteLauncher;

public class LocalRouteLauncher extends RouteLauncher
{
	@Override
	public Class getTargetClass() {
		return BikingBoxRouteOverviewActivity.class;
	}
}
