package com.daltatia.apptours;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.daltatia.apptours.mapactivities.LocationTracker;
import com.daltatia.apptours.mapactivities.routeoverview.RouteOverviewType;
import com.daltatia.apptours.model.Info;
import com.daltatia.apptours.model.POI;
import com.daltatia.apptours.model.RouteDatabase;

public abstract class ActivityNavigator {

	private final Activity activity;


	public ActivityNavigator(Activity activity) {
		this.activity = activity;
	}

	private void fadeTransition(Activity activity) {
		activity.overridePendingTransition(AnimationResources.fade_in,
				AnimationResources.fade_out);
	}

	private void scaleUpTransition(Activity activity) {
		activity.overridePendingTransition(AnimationResources.scale_up,
				AnimationResources.scale_up);
	}

	private static boolean poiPending = false;
	private static boolean returningToMap = false;

	private static POI poi;
	public static final Integer RESULT_CODE = 100;

	public static POI getPoi() {
		return poi;
	}

	public static void setPoi(POI poi) {
		ActivityNavigator.poi = poi;
		poiPending = true;
		Log.v("OnMAP", poi + " " + poi.getDescription());
	}

	public static boolean consumePoiPending() {
		boolean result = poiPending;
		poiPending = false;
		return result;
	}

	private void slowScaleUpTransition(Activity activity) {
		activity.overridePendingTransition(AnimationResources.slow_scale_up,
				AnimationResources.slow_scale_up);
	}

	public void openPoiRoute(POI poi, String routeCode) {
		final Intent intent = new Intent(activity, getRouteMapActivity());
		intent.putExtra("poi", poi);
		intent.putExtra("routeCode", routeCode);
		activity.startActivity(intent);
		fadeTransition(activity);
		returningToMap = true;
	}

	public void openPoiAtPosition(POI poi, Integer position) {
		final Intent intent = new Intent(activity, getPoiListActivity());
		intent.putExtra("poi", poi);
		intent.putExtra("position", position);
		activity.startActivity(intent);
		scaleUpTransition(activity);
	}

	public void openPoiZoomDirections(POI poi, String routeCode,
			Integer zoomLevel) {
		final Intent intent = new Intent(activity, getPoiMapActivity());
		intent.putExtra("poi", poi);
		intent.putExtra("routeCode", routeCode);
		intent.putExtra("zoomLevel", zoomLevel);
		activity.startActivity(intent);

		
		if(returningToMap) {
			fadeTransition(activity);
		} else {
		slowScaleUpTransition(activity);
			RouteDatabase.getInstance(activity).addClickedPoi(String.valueOf(poi.getId()));
		}
		returningToMap = false;
	}

	public void openRouteForResult(String routeCode) {
		final Intent intent = new Intent(activity, getRouteActivity());
		intent.putExtra("routeCode", routeCode);
		activity.overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
		System.gc();
		activity.startActivityForResult(intent, RESULT_CODE);
		fadeTransition(activity);
		returningToMap = false;
	}

	public void openRouteWithZoom(POI poi, String routeCode, Integer zoomLevel) {
		final Intent intent = new Intent(activity, getMapActivity());
		intent.putExtra("routeCode", routeCode);
		intent.putExtra("poi", poi);
		intent.putExtra("zoomLevel", zoomLevel);
		activity.startActivity(intent);
		fadeTransition(activity);
		returningToMap = false;
	}

	public void finishWithRouteResult(String routeCode,
			LocationTracker locationTracker) {
		if (locationTracker.getLastLocation() != null) {
			final Intent intent = new Intent(activity, getMapActivity());
			intent.putExtra("type", RouteOverviewType.CURRENT_LOCATION);
			intent.putExtra("zoomLevel", getPreferences().getZoomLevel());
			intent.putExtra("showOnMap", false);
			intent.putExtra("routeCode", routeCode);
			intent.putExtra("latitude", locationTracker.getLastLocation()
					.getLatitude());
			intent.putExtra("longitude", locationTracker.getLastLocation()
					.getLongitude());
			activity.setResult(RESULT_CODE, intent);
		}
		fadeTransition(activity);
		System.gc();
		activity.finish();
		returningToMap = false;
	}

	public void openPaymentResult(String status, Info ride, int position) {
		final Intent intent = new Intent(activity, getPaymentResultActivity());
		intent.putExtra("status", status);
		intent.putExtra("handelaarsCode", ride.name);
		intent.putExtra("routeId", ride.phone);
		intent.putExtra("amount", ride.rating);
		intent.putExtra("bon", ride.address);
		intent.putExtra("position", position);
		activity.startActivityForResult(intent, 45);
		fadeTransition(activity);
		returningToMap = false;

	}

	public void openRouteSku(String typeTourId, Integer position, String sku) {
		final Intent intent = new Intent(activity, getRouteSkuActivity());
		intent.putExtra("routeId", typeTourId);
		intent.putExtra("position", position);
		intent.putExtra("sku", sku);
		activity.startActivityForResult(intent, 50);
		fadeTransition(activity);
		returningToMap = false;
	}

	public void openPurchase(String routeCode, String sku) {
		Intent intent = new Intent(activity, getPurchaseActivity());
		intent.putExtra("routeId", routeCode);
		intent.putExtra("sku", sku);
		activity.startActivityForResult(intent, 50);
		fadeTransition(activity);
		returningToMap = false;
	}

	public void openLanguage(boolean standalone) {
		final Intent intent = new Intent(activity, getLanguageActivity());
		intent.putExtra("standalone", standalone);
		activity.startActivity(intent);
		fadeTransition(activity);
		returningToMap = false;
	}

	public void openRouteDetail(POI poi, String routeCode) {
		final Intent intent = new Intent(activity, getRouteDetailActivity());
		intent.putExtra("poi", poi);
		intent.putExtra("routeCode", routeCode);
		activity.startActivity(intent);
		fadeTransition(activity);
		returningToMap = true;
	}

	public void openRouteZoom(POI poi, String routeCode, Integer zoomLevel) {
		final Intent intent = new Intent(activity, getRouteZoomActivity());
		intent.putExtra("poi", poi);
		intent.putExtra("routeCode", routeCode);
		intent.putExtra("zoomLevel", zoomLevel);
		activity.startActivity(intent);
		fadeTransition(activity);
		returningToMap = true;
	}
	
	public void openStatusForResult(String status) {
		Intent intent = new Intent(activity, getPaymentResultActivity());
		intent.putExtra("status", status);
		activity.startActivityForResult(intent, 35);
		fadeTransition(activity);
		returningToMap = false;
	}

	public void openPoi(POI poi, String routeCode) {
		final Intent intent = new Intent(activity, getPoiActivity());
		intent.putExtra("poi", poi);
		intent.putExtra("routeCode", routeCode);
		activity.startActivity(intent);
		if(returningToMap) {
			fadeTransition(activity);
		} else {
			slowScaleUpTransition(activity);
			RouteDatabase.getInstance(activity).addClickedPoi(String.valueOf(poi.getId()));
		}
		returningToMap = true;
	}

	public void openPoiZoom(POI poi, String routeCode, Integer zoomLevel) {
		final Intent intent = new Intent(activity, getPoiZoomActivity());
		intent.putExtra("poi", poi);
		intent.putExtra("routeCode", routeCode);
		intent.putExtra("zoomLevel", zoomLevel);
		activity.startActivity(intent);
		fadeTransition(activity);
		returningToMap = true;
	}

	public void openBundle(String routeCode) {
		final Intent intent = new Intent(activity, getBundleActivity());
		intent.putExtra("bundleCode", routeCode);
		activity.startActivity(intent);
		fadeTransition(activity);
	}

	public void openHome() {
		final Intent intent = new Intent(activity, getHomeActivity());
		activity.startActivity(intent);
		fadeTransition(activity);
		returningToMap = false;
	}

	public void openPoiDirections(POI poi, String routeCode) {
		final Intent intent = new Intent(activity, getPoiRouteActivity());
		intent.putExtra("poi", poi);
		intent.putExtra("routeCode", routeCode);
		activity.startActivity(intent);
		fadeTransition(activity);
		returningToMap = true;
	}

	public void openPoiInfo(POI poi, String routeCode) {
		Intent intent = new Intent(activity, getPoiInfoActivity());
		intent.putExtra("poi", poi);
		intent.putExtra("routeCode", routeCode);
		activity.startActivity(intent);
		fadeTransition(activity);
		returningToMap = true;
	}

	public void openPoiSettings(POI poi, String routeCode, Integer zoomLevel) {
		final Intent intent = new Intent(activity, getPoiCameraActivity());
		intent.putExtra("poi", poi);
		intent.putExtra("routeCode", routeCode);
		intent.putExtra("zoomLevel", zoomLevel);
		activity.startActivity(intent);
		fadeTransition(activity);
		returningToMap = true;
	}

	public void openInfo() {
		Intent intent = new Intent(activity, getInfoActivity());
		activity.startActivity(intent);
		fadeTransition(activity);
		returningToMap = false;
	}

	public void openPoiPlayback(POI poi, String routeCode, Integer zoomLevel) {
		final Intent intent = new Intent(activity, getPoiPlaybackActivity());
		intent.putExtra("poi", poi);
		intent.putExtra("routeCode", routeCode);
		intent.putExtra("zoomLevel", zoomLevel);
		activity.startActivity(intent);
		fadeTransition(activity);
		returningToMap = true;
	}

	public void openSettings() {
		Intent intent = new Intent(activity, getSettingsActivity());
		activity.startActivity(intent);
		fadeTransition(activity);
		returningToMap = false;
	}

	public void openAbout() {
		Intent intent = new Intent(activity, getAboutActivity());
		activity.startActivity(intent);
		fadeTransition(activity);
		returningToMap = false;
	}

	public void openInAppTest() {
		Intent intent = new Intent(activity, getInAppTestActivity());
		activity.startActivity(intent);
		fadeTransition(activity);
		returningToMap = false;
	}

	public void openTest() {
		Intent intent = new Intent(activity, getTestActivity());
		activity.startActivity(intent);
		fadeTransition(activity);
		returningToMap = false;
	}

	public void openWelcome() {
		Intent intent = new Intent(activity, getWelcomeActivity());
		activity.startActivity(intent);
		fadeTransition(activity);
		returningToMap = false;
	}

	public void openBundleAgain() {
		Intent intent = new Intent(activity, getBundleActivity());
		activity.startActivity(intent);
		fadeTransition(activity);
	}

	public void finishActivity() {
		activity.finish();
	}

	public void finishAndLeaveMap() {
		activity.finish();
		returningToMap = false;
	}

	public abstract AppPreferences getPreferences();

	public abstract Class getMapActivity();

	public abstract Class getPoiMapActivity();

	public abstract Class getRouteDetailActivity();

	public abstract Class getRouteZoomActivity();

	public abstract Class getPoiActivity();

	public abstract Class getWelcomeActivity();

	public abstract Class getTestActivity();

	public abstract Class getInfoActivity();

	public abstract Class getHomeActivity();

	public abstract Class getRouteActivity();

	public abstract Class getRouteMapActivity();

	public abstract Class getBundleActivity();

	public abstract Class getPurchaseActivity();

	public abstract Class getRouteSkuActivity();

	public abstract Class getInAppTestActivity();

	public abstract Class getPaymentResultActivity();

	public abstract Class getPoiZoomActivity();

	public abstract Class getPoiCameraActivity();

	public abstract Class getPoiListActivity();

	public abstract Class getPoiRouteActivity();

	public abstract Class getPoiInfoActivity();

	public abstract Class getPoiPlaybackActivity();

	public abstract Class getSettingsActivity();

	public abstract Class getAboutActivity();

	public abstract Class getLanguageActivity();

}
