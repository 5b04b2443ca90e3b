/*
 * Starts the app's screens from one host Activity, while a subclass picks each target Activity
 * class and the preferences object. Each open method builds an explicit Intent and puts its extras
 * under fixed string keys. It then starts the target, some of them for a result with a request
 * code, and sets the enter and exit animation. Three static fields are shared by every instance in
 * the process: a handed-over POI, its pending flag, and a returningToMap flag. Most open methods
 * rewrite returningToMap, and the two text-screen methods read it to choose their animation and to
 * decide whether to record a POI click.
 */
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

	/**
	 * Host activity, fixed at construction. It is the Intent context, starts each target, receives
	 * results and animations, and is the one that finishes.
	 */
	private final Activity activity;


	public ActivityNavigator(Activity activity) {
		this.activity = activity;
	}

	/**
	 * overridePendingTransition applies to the transition just requested, so each open method
	 * calls a helper like this right after startActivity or finish.
	 */
	private void fadeTransition(Activity activity) {
		activity.overridePendingTransition(AnimationResources.fade_in,
				AnimationResources.fade_out);
	}

	private void scaleUpTransition(Activity activity) {
		activity.overridePendingTransition(AnimationResources.scale_up,
				AnimationResources.scale_up);
	}

	/**
	 * Static, so a POI set on one screen can be picked up by another. It stays true from setPoi
	 * until one consumePoiPending call reads it.
	 */
	private static boolean poiPending = false;
	/**
	 * These methods set it true: the audio, video, images and links screens, their overview
	 * variants, and openPoiText. These set it false: openPoiTextOverview, the route, menu, ticket,
	 * purchase, home and language screens, and finishAndLeaveMap. openImageDescription, both
	 * bundle methods and finishActivity leave it as it is.
	 */
	private static boolean returningToMap = false;

	private static POI poi;
	/**
	 * Used both as the request code in openNavigateForResult and as the result code that
	 * finishWithRouteResult sets, so callers match 100 on either side.
	 */
	public static final Integer RESULT_CODE = 100;

	public static POI getPoi() {
		return poi;
	}

	/**
	 * poi must be non-null. The log line calls getDescription on it and throws
	 * NullPointerException after the field and the flag have already been set.
	 */
	public static void setPoi(POI poi) {
		ActivityNavigator.poi = poi;
		poiPending = true;
		Log.v("OnMAP", poi + " " + poi.getDescription());
	}

	/**
	 * Read-and-clear, so it returns true at most once per setPoi call. getPoi still returns the
	 * same object afterwards.
	 */
	public static boolean consumePoiPending() {
		boolean result = poiPending;
		poiPending = false;
		return result;
	}

	private void slowScaleUpTransition(Activity activity) {
		activity.overridePendingTransition(AnimationResources.slow_scale_up,
				AnimationResources.slow_scale_up);
	}

	public void openPoiAudio(POI poi, String routeCode) {
		final Intent intent = new Intent(activity, getAudioNavigateActivity());
		intent.putExtra("poi", poi);
		intent.putExtra("routeCode", routeCode);
		activity.startActivity(intent);
		fadeTransition(activity);
		// Marks that a POI tab is showing, so a following openPoiText fades in and records no
		// click.
		returningToMap = true;
	}

	public void openImageDescription(POI poi, Integer position) {
		final Intent intent = new Intent(activity, getImageDescriptionActivity());
		intent.putExtra("poi", poi);
		intent.putExtra("position", position);
		activity.startActivity(intent);
		// Uses scale_up for both the enter and exit animation and leaves returningToMap untouched.
		scaleUpTransition(activity);
	}

	public void openPoiTextOverview(POI poi, String routeCode,
			Integer zoomLevel) {
		final Intent intent = new Intent(activity, getTextOverviewActivity());
		intent.putExtra("poi", poi);
		intent.putExtra("routeCode", routeCode);
		intent.putExtra("zoomLevel", zoomLevel);
		activity.startActivity(intent);

		
		// With the flag false, the screen scales up slowly and the POI id is recorded as clicked
		// in RouteDatabase. With the flag true it fades and records nothing.
		if(returningToMap) {
			fadeTransition(activity);
		} else {
		slowScaleUpTransition(activity);
			RouteDatabase.getInstance(activity).addClickedPoi(String.valueOf(poi.getId()));
		}
		// Unlike openPoiText, this clears the flag, so the next text or text-overview open counts
		// as a first open again.
		returningToMap = false;
	}

	public void openNavigateForResult(String routeCode) {
		final Intent intent = new Intent(activity, getNavigateActivity());
		intent.putExtra("routeCode", routeCode);
		activity.overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
		System.gc();
		// The caller's onActivityResult sees request code 100. The fade set just after is the
		// transition for this start.
		activity.startActivityForResult(intent, RESULT_CODE);
		fadeTransition(activity);
		returningToMap = false;
	}

	public void openRouteOverview(POI poi, String routeCode, Integer zoomLevel) {
		final Intent intent = new Intent(activity, getRouteOverviewActivity());
		intent.putExtra("routeCode", routeCode);
		intent.putExtra("poi", poi);
		intent.putExtra("zoomLevel", zoomLevel);
		activity.startActivity(intent);
		fadeTransition(activity);
		returningToMap = false;
	}

	public void finishWithRouteResult(String routeCode,
			LocationTracker locationTracker) {
		// Without a last location no result is set here, so the caller gets no route data. Either
		// way the activity fades and finishes.
		if (locationTracker.getLastLocation() != null) {
			final Intent intent = new Intent(activity, getRouteOverviewActivity());
			intent.putExtra("type", RouteOverviewType.CURRENT_LOCATION);
			// Zoom comes from the subclass's preferences, which return 17 when nothing is stored.
			intent.putExtra("zoomLevel", getPreferences().getZoomLevel());
			intent.putExtra("showOnMap", false);
			intent.putExtra("routeCode", routeCode);
			intent.putExtra("latitude", locationTracker.getLastLocation()
					.getLatitude());
			intent.putExtra("longitude", locationTracker.getLastLocation()
					.getLongitude());
			// This Intent is never started. It only carries the result extras, and its class just
			// names the overview component.
			activity.setResult(RESULT_CODE, intent);
		}
		fadeTransition(activity);
		System.gc();
		activity.finish();
		returningToMap = false;
	}

	/**
	 * ticket must be non-null, since four of its fields are copied into extras. The result returns
	 * under request code 45.
	 */
	public void openTicket(String status, Info ticket, int position) {
		final Intent intent = new Intent(activity, getTicketActivity());
		intent.putExtra("status", status);
		intent.putExtra("handelaarsCode", ticket.partnerCode);
		intent.putExtra("routeId", ticket.routeId);
		intent.putExtra("amount", ticket.amount);
		intent.putExtra("bon", ticket.receipt);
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
		// openPurchase also uses request code 50, so onActivityResult cannot tell these two
		// screens apart by request code alone.
		activity.startActivityForResult(intent, 50);
		fadeTransition(activity);
		returningToMap = false;
	}

	public void openPurchase(String routeCode, String sku) {
		Intent intent = new Intent(activity, getPurchaseActivity());
		// The route code goes under the same "routeId" key that openRouteSku fills with
		// typeTourId.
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

	public void openPoiVideo(POI poi, String routeCode) {
		final Intent intent = new Intent(activity, getVideoNavigateActivity());
		intent.putExtra("poi", poi);
		intent.putExtra("routeCode", routeCode);
		activity.startActivity(intent);
		fadeTransition(activity);
		returningToMap = true;
	}

	public void openPoiAudioOverview(POI poi, String routeCode, Integer zoomLevel) {
		final Intent intent = new Intent(activity, getAudioOverviewActivity());
		intent.putExtra("poi", poi);
		intent.putExtra("routeCode", routeCode);
		intent.putExtra("zoomLevel", zoomLevel);
		activity.startActivity(intent);
		fadeTransition(activity);
		returningToMap = true;
	}
	
	/**
	 * Same ticket activity as openTicket, but with only the status and request code 35, so a
	 * result handler can tell the two apart.
	 */
	public void openStatusForResult(String status) {
		Intent intent = new Intent(activity, getTicketActivity());
		intent.putExtra("status", status);
		activity.startActivityForResult(intent, 35);
		fadeTransition(activity);
		returningToMap = false;
	}

	public void openPoiText(POI poi, String routeCode) {
		final Intent intent = new Intent(activity, getTextNavigateActivity());
		intent.putExtra("poi", poi);
		intent.putExtra("routeCode", routeCode);
		activity.startActivity(intent);
		// Example: from the map the flag is false, so the screen scales up slowly and records the
		// POI id, and the flag then becomes true. Switching to audio and back to text keeps the
		// flag true, so that open fades and records nothing.
		if(returningToMap) {
			fadeTransition(activity);
		} else {
			slowScaleUpTransition(activity);
			RouteDatabase.getInstance(activity).addClickedPoi(String.valueOf(poi.getId()));
		}
		returningToMap = true;
	}

	public void openPoiVideoOverview(POI poi, String routeCode, Integer zoomLevel) {
		final Intent intent = new Intent(activity, getVideoOverviewActivity());
		intent.putExtra("poi", poi);
		intent.putExtra("routeCode", routeCode);
		intent.putExtra("zoomLevel", zoomLevel);
		activity.startActivity(intent);
		fadeTransition(activity);
		returningToMap = true;
	}

	/**
	 * Neither bundle method touches returningToMap.
	 */
	public void openBundle(String bundleCode) {
		final Intent intent = new Intent(activity, getBundleActivity());
		intent.putExtra("bundleCode", bundleCode);
		activity.startActivity(intent);
		fadeTransition(activity);
	}

	public void openHome() {
		final Intent intent = new Intent(activity, getHomeActivity());
		activity.startActivity(intent);
		fadeTransition(activity);
		returningToMap = false;
	}

	public void openPoiImages(POI poi, String routeCode) {
		final Intent intent = new Intent(activity, getImagesNavigateActivity());
		intent.putExtra("poi", poi);
		intent.putExtra("routeCode", routeCode);
		activity.startActivity(intent);
		fadeTransition(activity);
		returningToMap = true;
	}

	public void openPoiLinks(POI poi, String routeCode) {
		Intent intent = new Intent(activity, getLinksNavigateActivity());
		intent.putExtra("poi", poi);
		intent.putExtra("routeCode", routeCode);
		activity.startActivity(intent);
		fadeTransition(activity);
		returningToMap = true;
	}

	public void openPoiImagesOverview(POI poi, String routeCode, Integer zoomLevel) {
		final Intent intent = new Intent(activity, getImagesOverviewActivity());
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

	public void openPoiLinksOverview(POI poi, String routeCode, Integer zoomLevel) {
		final Intent intent = new Intent(activity, getLinksOverviewActivity());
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

	public void openScan() {
		Intent intent = new Intent(activity, getScanActivity());
		activity.startActivity(intent);
		fadeTransition(activity);
		returningToMap = false;
	}

	public void openRouteSearch() {
		Intent intent = new Intent(activity, getRouteSearchActivity());
		activity.startActivity(intent);
		fadeTransition(activity);
		returningToMap = false;
	}

	/**
	 * Same bundle activity as openBundle, but with no bundleCode extra.
	 */
	public void openBundleAgain() {
		Intent intent = new Intent(activity, getBundleActivity());
		activity.startActivity(intent);
		fadeTransition(activity);
	}

	/**
	 * Does not touch returningToMap, so a later text open still sees whatever it was.
	 */
	public void finishActivity() {
		activity.finish();
	}

	/**
	 * Clears the flag so the next text open scales up and records a click.
	 */
	public void finishAndLeaveMap() {
		activity.finish();
		returningToMap = false;
	}

	public abstract AppPreferences getPreferences();

	/**
	 * Each getter below names the Activity class that one open method starts. A class not declared
	 * in the manifest makes startActivity throw ActivityNotFoundException.
	 */
	public abstract Class getRouteOverviewActivity();

	public abstract Class getTextOverviewActivity();

	public abstract Class getVideoNavigateActivity();

	public abstract Class getAudioOverviewActivity();

	public abstract Class getTextNavigateActivity();

	public abstract Class getRouteSearchActivity();

	public abstract Class getScanActivity();

	public abstract Class getInfoActivity();

	public abstract Class getHomeActivity();

	public abstract Class getNavigateActivity();

	public abstract Class getAudioNavigateActivity();

	public abstract Class getBundleActivity();

	public abstract Class getPurchaseActivity();

	public abstract Class getRouteSkuActivity();

	public abstract Class getInAppTestActivity();

	public abstract Class getTicketActivity();

	public abstract Class getVideoOverviewActivity();

	public abstract Class getImagesOverviewActivity();

	public abstract Class getImageDescriptionActivity();

	public abstract Class getImagesNavigateActivity();

	public abstract Class getLinksNavigateActivity();

	public abstract Class getLinksOverviewActivity();

	public abstract Class getSettingsActivity();

	public abstract Class getAboutActivity();

	public abstract Class getLanguageActivity();

}
