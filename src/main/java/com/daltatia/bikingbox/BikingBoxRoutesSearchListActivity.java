/*
 * Route search screen for the navigator's route search slot, configured like the route list: URL,
 * method prefix and four feature flags come from the LocalConfig singleton, and its label is
 * LocalConfig's folder name.
 */
package com.daltatia.bikingbox;

import com.daltatia.apptours.ActivityNavigator;
import com.daltatia.apptours.routes.RouteLauncher;
import com.daltatia.apptours.routes.RouteSearchActivity;

public class BikingBoxRoutesSearchListActivity extends RouteSearchActivity
{

	@Override
	public String getLabel() {
		return LocalConfig.getInstance().getFolderName();
	}

	@Override
	public String getUrl()
	{
		return LocalConfig.getInstance().getWebServiceUrl();
	}

	/**
	 * isCarEnabled maps to test mode, isCyclingEnabled to purchase, isKidsEnabled to map, and isWalkingEnabled to
	 * audio.
	 */
	@Override
	public boolean isCarEnabled() {
		return LocalConfig.getInstance().isTestMode();
	}

	@Override
	public String getMethodPrefix() {
		return LocalConfig.getInstance().getBaseUrl();
	}

	@Override
	public boolean isCyclingEnabled() {
		return LocalConfig.getInstance().isPurchaseEnabled();
	}

	@Override
	public boolean isKidsEnabled() {
		return LocalConfig.getInstance().isMapEnabled();
	}

	@Override
	public boolean isWalkingEnabled() {
		return LocalConfig.getInstance().isAudioEnabled();
	}

	@Override
	public ActivityNavigator createNavigator() {
		return new LocalNavigator(this);
	}

	@Override
	public Class getDetailActivityClass() {
		// The detail class is the route list screen, the same class LocalNavigator returns for its
		// bundle slot.
		return BikingBoxRoutesListActivity.class;
	}

	@Override
	public RouteLauncher getRouteSaver() {
		// Each call hands back a new LocalRouteLauncher, whose target is the route overview
		// screen.
		return new LocalRouteLauncher();
	}

}
