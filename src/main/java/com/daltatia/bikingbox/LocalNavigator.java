package com.daltatia.bikingbox;

import android.app.Activity;

import com.daltatia.apptours.ActivityNavigator;
import com.daltatia.apptours.AppPreferences;

/**
 * Maps each navigation slot to this app's activity classes. Slot names and class names do not
 * match one-to-one.
 */
public class LocalNavigator extends ActivityNavigator
{
	private final Activity activity;

	/**
	 * The activity is kept so that getPreferences can build the shared preferences from it.
	 */
	public LocalNavigator(Activity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public Class getPoiActivity() {
		return BikingBoxHoofdSteekKaartNavigateActivity.class;
	}

	@Override
	public Class getPoiMapActivity() {
		return BikingBoxHoofdSteekKaartOverviewActivity.class;
	}

	/**
	 * Route, camera and list POI slots point to the Image activities.
	 */
	@Override
	public Class getPoiRouteActivity() {
		return BikingBoxImageSteekKaartNavigateActivity.class;
	}

	@Override
	public Class getPoiCameraActivity() {
		return BikingBoxImageSteekKaartOverviewActivity.class;
	}

	@Override
	public Class getPoiListActivity() {
		return BikingBoxImageDescriptionActivity.class;
	}

	/**
	 * Info and playback POI slots point to the Links activities.
	 */
	@Override
	public Class getPoiInfoActivity() {
		return BikingBoxLinksSteekKaartNavigateActivity.class;
	}

	@Override
	public Class getPoiPlaybackActivity() {
		return BikingBoxLinksSteekKaartOverviewActivity.class;
	}

	/**
	 * Only the first context given to LocalPreferences is used; later ones are ignored.
	 */
	@Override
	public AppPreferences getPreferences() {
		return LocalPreferences.getInstance(activity);
	}

	@Override
	public Class getMapActivity() {
		return BikingBoxRouteOverviewActivity.class;
	}

	@Override
	public Class getRouteActivity() {
		return BikingBoxNavigateActivity.class;
	}

	@Override
	public Class getHomeActivity() {
		return BikingBoxToepassing.class;
	}

	/**
	 * Throws on every call. BikingBoxLanguageActivity returns false from shouldOpenInfo.
	 */
	@Override
	public Class getInfoActivity() {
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

	/**
	 * The test slot opens the ticket scan screen.
	 */
	@Override
	public Class getTestActivity() {
		return BikingBoxScan.class;
	}

	/**
	 * The payment result slot opens the ticket screen.
	 */
	@Override
	public Class getPaymentResultActivity() {
		return BikingBoxScanEtiketActivity.class;
	}

	@Override
	public Class getBundleActivity() {
		return BikingBoxRoutesListActivity.class;
	}

	@Override
	public Class getWelcomeActivity() {
		return BikingBoxRoutesSearchListActivity.class;
	}

	/**
	 * getRouteMapActivity and getRouteZoomActivity return the Navigate and Overview audio screens.
	 */
	@Override
	public Class getRouteMapActivity() {
		return BikingBoxAudioSteekKaartNavigateActivity.class;
	}

	@Override
	public Class getRouteZoomActivity() {
		return BikingBoxAudioSteekKaartOverviewActivity.class;
	}

	@Override
	public Class getRouteDetailActivity() {
		return BikingBoxVideoSteekKaartNavigateActivity.class;
	}

	@Override
	public Class getPoiZoomActivity() {
		return BikingBoxVideoSteekKaartOverviewActivity.class;
	}

}
