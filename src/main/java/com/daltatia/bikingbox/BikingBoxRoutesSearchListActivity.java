package com.daltatia.bikingbox;

import com.daltatia.apptours.ActivityNavigator;
import com.daltatia.apptours.routes.RouteLauncher;
import com.daltatia.apptours.routes.RouteSearchActivity;

/**
 * Its flags map to LocalConfig in the same way as BikingBoxRoutesListActivity.
 */
public class BikingBoxRoutesSearchListActivity extends RouteSearchActivity
{

	/**
	 * Reads LocalConfig, while the list activity uses a literal. Both must stay equal.
	 */
	@Override
	public String getFolderName() {
		return LocalConfig.getInstance().getFolderName();
	}

	@Override
	public String getWebServiceUrl()
	{
		return LocalConfig.getInstance().getWebServiceUrl();
	}

	/**
	 * isStarted maps to test mode, isFinished to purchase, isEnabled to map, and isVisible to
	 * audio.
	 */
	@Override
	public boolean isStarted() {
		return LocalConfig.getInstance().isTestMode();
	}

	@Override
	public String getBaseUrl() {
		return LocalConfig.getInstance().getBaseUrl();
	}

	@Override
	public boolean isFinished() {
		return LocalConfig.getInstance().isPurchaseEnabled();
	}

	@Override
	public boolean isEnabled() {
		return LocalConfig.getInstance().isMapEnabled();
	}

	@Override
	public boolean isVisible() {
		return LocalConfig.getInstance().isAudioEnabled();
	}

	@Override
	public ActivityNavigator createNavigator() {
		return new LocalNavigator(this);
	}

	/**
	 * The detail screen opened from a search is the routes list activity.
	 */
	@Override
	public Class getDetailActivityClass() {
		return BikingBoxRoutesListActivity.class;
	}

	@Override
	public RouteLauncher getRouteSaver() {
		return new LocalRouteLauncher();
	}

}
