package com.daltatia.bikingbox;

import android.view.MotionEvent;
import android.view.View;

import com.daltatia.apptours.ActivityNavigator;
import com.daltatia.apptours.routes.LoadingView;
import com.daltatia.apptours.routes.RouteLauncher;

import org.osmdroid.util.GeoPoint;

public class BikingBoxRoutesListActivity extends LoadingView
{

	/**
	 * This is a literal, while the search list reads LocalConfig.getFolderName. Both must stay
	 * equal.
	 */
	@Override
	public String getFolderName() {
		return "bikingbox";
	}

	@Override
	public String getWebServiceUrl() {
		return LocalConfig.getInstance().getWebServiceUrl();
	}

	/**
	 * Each flag below maps to a differently named LocalConfig setting: isStarted to test mode,
	 * isFinished to purchase, isEnabled to map, isVisible to audio.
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

	@Override
	public RouteLauncher getRouteSaver() {
		return new LocalRouteLauncher();
	}

	/**
	 * The osmdroid GeoPoint takes latitude first, then longitude.
	 */
	@Override
	public GeoPoint getCenterPoint() {
		return new GeoPoint(50.8446, 2.87741);
	}

	/**
	 * Returning false leaves touch events unconsumed, so other handlers still receive them.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		return false;
	}

}
