/*
 * Route list screen for the navigator's bundle slot, configured from the LocalConfig singleton:
 * service URL, base URL as method prefix, and four feature flags. Routes launch via
 * LocalRouteLauncher, which targets BikingBoxRouteOverviewActivity, and the map starts at a fixed
 * point.
 */
package com.daltatia.bikingbox;

import android.view.MotionEvent;
import android.view.View;

import com.daltatia.apptours.ActivityNavigator;
import com.daltatia.apptours.routes.BaseRouteActivity;
import com.daltatia.apptours.routes.RouteLauncher;

import org.osmdroid.util.GeoPoint;

public class BikingBoxRoutesListActivity extends BaseRouteActivity
{

	@Override
	public String getLabel() {
		// Same text as LocalConfig.getFolderName but written literally, so changing the folder
		// name leaves this label as it is; the search screen reads its label from LocalConfig.
		return "bikingbox";
	}

	@Override
	public String getUrl() {
		return LocalConfig.getInstance().getWebServiceUrl();
	}

	/**
	 * Each flag below maps to a differently named LocalConfig setting: isCarEnabled to test mode,
	 * isCyclingEnabled to purchase, isKidsEnabled to map, isWalkingEnabled to audio.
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
	public RouteLauncher getRouteLauncher() {
		return new LocalRouteLauncher();
	}

	@Override
	public GeoPoint getMapCenter() {
		// osmdroid's GeoPoint takes latitude then longitude, here 50.8446 and 2.87741.
		return new GeoPoint(50.8446, 2.87741);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// Returning false leaves every touch event unconsumed, so it goes on to other handlers.
		return false;
	}

}
