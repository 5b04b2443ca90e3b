/*
 * Maps each navigation slot the shared app asks for to a concrete class of this app, and most
 * screens here build one bound to themselves. Content screens come in navigate and overview pairs
 * per medium: text maps to the speech-based Hoofd screens, then images, links, audio and video;
 * the other slots cover home, map, routes, purchase, tickets, settings and language. Each getter
 * returns a class, not an instance.
 */
package com.daltatia.bikingbox;

import android.app.Activity;

import com.daltatia.apptours.ActivityNavigator;
import com.daltatia.apptours.AppPreferences;

/**
 * Maps each navigation slot to this app's activity classes.
 */
public class LocalNavigator extends ActivityNavigator
{
	/**
	 * Kept for getPreferences, which needs a Context to reach LocalPreferences.
	 */
	private final Activity activity;

	public LocalNavigator(Activity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public Class getTextNavigateActivity() {
		return BikingBoxHoofdSteekKaartNavigateActivity.class;
	}

	@Override
	public Class getTextOverviewActivity() {
		return BikingBoxHoofdSteekKaartOverviewActivity.class;
	}

	@Override
	public Class getImagesNavigateActivity() {
		return BikingBoxImageSteekKaartNavigateActivity.class;
	}

	@Override
	public Class getImagesOverviewActivity() {
		return BikingBoxImageSteekKaartOverviewActivity.class;
	}

	@Override
	public Class getImageDescriptionActivity() {
		return BikingBoxImageDescriptionActivity.class;
	}

	@Override
	public Class getLinksNavigateActivity() {
		return BikingBoxLinksSteekKaartNavigateActivity.class;
	}

	@Override
	public Class getLinksOverviewActivity() {
		// The links overview slot resolves to a class built on AltPoiNavigatorActivity, not on a
		// detail activity.
		return BikingBoxLinksSteekKaartOverviewActivity.class;
	}

	@Override
	public AppPreferences getPreferences() {
		// The shared LocalPreferences instance is built from the first context that asks for it,
		// so later activities get that same object.
		return LocalPreferences.getInstance(activity);
	}

	@Override
	public Class getRouteOverviewActivity() {
		// The same class that LocalRouteLauncher targets.
		return BikingBoxRouteOverviewActivity.class;
	}

	@Override
	public Class getNavigateActivity() {
		return BikingBoxNavigateActivity.class;
	}

	@Override
	public Class getHomeActivity() {
		return BikingBoxToepassing.class;
	}

	@Override
	public Class getInfoActivity() {
		// This app has no info screen: every call throws UnsupportedOperationException, and
		// BikingBoxLanguageActivity answers false to shouldOpenInfo.
		throw new UnsupportedOperationException();
	}

	@Override
	public Class getSettingsActivity() {
		return BikingBoxSettingsActivity.class;
	}

	@Override
	public Class getAboutActivity() {
		return BikingBoxUserGuideActivity.class;
	}

	@Override
	public Class getLanguageActivity() {
		return BikingBoxLanguageActivity.class;
	}

	@Override
	public Class getInAppTestActivity() {
		return BikingBoxPurchaseTestRouteActivity.class;
	}

	@Override
	public Class getPurchaseActivity() {
		return BikingBoxPurchaseRouteActivity.class;
	}

	@Override
	public Class getRouteSkuActivity() {
		return BikingBoxPurchaseRouteActivityFromSearch.class;
	}

	@Override
	public Class getScanActivity() {
		return BikingBoxScan.class;
	}

	@Override
	public Class getTicketActivity() {
		return BikingBoxScanEtiketActivity.class;
	}

	@Override
	public Class getBundleActivity() {
		return BikingBoxRoutesListActivity.class;
	}

	@Override
	public Class getRouteSearchActivity() {
		return BikingBoxRoutesSearchListActivity.class;
	}

	@Override
	public Class getAudioNavigateActivity() {
		return BikingBoxAudioSteekKaartNavigateActivity.class;
	}

	@Override
	public Class getAudioOverviewActivity() {
		return BikingBoxAudioSteekKaartOverviewActivity.class;
	}

	@Override
	public Class getVideoNavigateActivity() {
		return BikingBoxVideoSteekKaartNavigateActivity.class;
	}

	@Override
	public Class getVideoOverviewActivity() {
		return BikingBoxVideoSteekKaartOverviewActivity.class;
	}

}
