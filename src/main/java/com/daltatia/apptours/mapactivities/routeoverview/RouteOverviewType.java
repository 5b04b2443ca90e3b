/*
 * Reads the route named by routeCode from RouteDatabase and draws it with OverlayFactory on a map
 * that uses only its tile source, never the data connection. showRoute can run twice, once in
 * onCreate and again when RouteInfoTask reports a loaded route, each time clearing and rebuilding
 * the overlays. Every centring goes through centerOn, which sets the zoom and then the centre.
 */
package com.daltatia.apptours.mapactivities.routeoverview;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import com.daltatia.apptours.ActivityNavigator;
import com.daltatia.apptours.AppPreferences;
import com.daltatia.apptours.AppUtils;
import com.daltatia.apptours.BaseMenuActivity;
import com.daltatia.apptours.Id;
import com.daltatia.apptours.Layout;
import com.daltatia.apptours.LocaleHelper;
import com.daltatia.apptours.TileSources;
import com.daltatia.apptours.mapactivities.overlay.OverlayFactory;
import com.daltatia.apptours.model.POI;
import com.daltatia.apptours.model.RouteDatabase;
import com.daltatia.apptours.model.Tour;
import com.daltatia.apptours.tasks.RouteInfoTask;

import org.osmdroid.util.BoundingBoxE6;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.OverlayItem;

/**
 * The route overview map: the route (extra routeCode) with its line and POI markers on offline
 * tiles. A marker opens its POI screen; the buttons start navigation, centre on the device's
 * location and open the settings. It centres on the location navigation hands back (request
 * 100, type CURRENT_LOCATION), on a POI shown on the map from a POI screen, or on the extra poi at
 * zoomLevel. With the extra load, the route's info, POIs and media are downloaded first.
 */
public abstract class RouteOverviewType extends BaseMenuActivity {
	/**
	 * Compared with the type extra of a navigation result; any other type is ignored.
	 */
	public static final String CURRENT_LOCATION = "CURRENT_LOCATION";

	private MaxZoomLevelMapView mapView;
	private String routeCode;
	private Tour route;

	public abstract AppPreferences getSettings();

	public abstract String getUrl();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LocaleHelper.applyStoredLocale(this);
		setContentView(Layout.ro_route_overview);
		mapView = (MaxZoomLevelMapView) findViewById(Id.zoom_and_pan);
		mapView.setUseDataConnection(false);
		mapView.setTileSource(TileSources.tileSource);
		mapView.setMultiTouchControls(true);
		routeCode = getIntent().getStringExtra("routeCode");
		findViewById(Id.button_map).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getNavigator().openNavigateForResult(routeCode);
			}
		});
		findViewById(Id.button_my_location).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMyLocation();
			}
		});
		findViewById(Id.button_settings).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getNavigator().openSettings();
			}
		});
		// showRoute runs before the poi extra is read, so the centring below overrides the route's
		// own placement; showRoute also skips fitting the route when that extra is present.
		showRoute();
		if (getIntent().getBooleanExtra("load", false)) {
			// The task gets the route as showRoute read it, null if the database had none.
			loadRouteInfo(getIntent().getStringExtra("appName"));
		}
		POI poi = (POI) getIntent().getParcelableExtra("poi");
		if (poi != null) {
			// Without a zoomLevel extra, the zoom stored in the settings is used.
			centerOn(poi.getLocation(), getIntent().getIntExtra("zoomLevel", getSettings().getZoomLevel()));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Checked on every resume, so a POI set while this screen was hidden centres the map when
		// the screen returns, at the stored zoom rather than any zoom the POI screen used.
		if (ActivityNavigator.consumePoiPending()) {
			centerOn(ActivityNavigator.getPoi().getLocation(), getSettings().getZoomLevel());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A missing latitude or longitude falls back to 0, and a missing zoomLevel falls back to
		// the stored zoom.
		if (requestCode == ActivityNavigator.RESULT_CODE && data != null
				&& CURRENT_LOCATION.equals(data.getSerializableExtra("type"))) {
			centerOn(new GeoPoint(data.getDoubleExtra("latitude", 0), data.getDoubleExtra("longitude", 0)),
					data.getIntExtra("zoomLevel", getSettings().getZoomLevel()));
		}
	}

	private void showRoute() {
		route = RouteDatabase.getInstance(this).getRoute(routeCode);
		// Overlays are cleared before the null check, so a route missing from the database leaves
		// an empty map rather than the previous route.
		mapView.getOverlays().clear();
		if (route == null) {
			return;
		}
		mapView.getOverlays().addAll(OverlayFactory.createOverlays(this, route.getPoints(), 10));
		mapView.getOverlays().add(createPoiOverlay());
		if (route.getPointCount() > 0 && getIntent().getParcelableExtra("poi") == null) {
			// The zoom and centre are set at once from the route's bounding box. The fit to the
			// box is posted to the view's queue, so it runs only after the current onCreate or
			// callback has returned.
			final BoundingBoxE6 box = BoundingBoxE6.fromGeoPoints(route.getPoints());
			mapView.getController().setZoom(getSettings().getZoomLevel());
			mapView.getController().setCenter(box.getCenter());
			mapView.post(new Runnable() {
				@Override
				public void run() {
					mapView.zoomToBoundingBox(box);
				}
			});
		}
		mapView.invalidate();
	}

	private ItemizedIconOverlay<OverlayItem> createPoiOverlay() {
		return OverlayFactory.createPoiOverlay(this, route.getPois(), new ItemizedIconOverlay.OnItemGestureListener<OverlayItem>() {
			public boolean onItemSingleTapUp(int index, OverlayItem item) {
				// index matches route.getPois() because OverlayFactory builds the markers in that
				// list's order; returning true marks the tap as handled.
				getNavigator().openPoiTextOverview(route.getPois().get(index), routeCode, mapView.getZoomLevel());
				return true;
			}

			public boolean onItemLongPress(int index, OverlayItem item) {
				return false;
			}
		});
	}

	private void loadRouteInfo(String appName) {
		new RouteInfoTask(this, AppUtils.getAndroidId(this), AppUtils.getDefaultLabel(), route,
				AppUtils.getLanguageCode(this), AppUtils.getAppVersion(this), AppUtils.getDefaultValue(), appName) {
			@Override
			public void onRouteLoaded(Tour loaded) {
				// Redraws by reading routeCode from the database again.
				showRoute();
			}

			@Override
			public String getUrl() {
				return RouteOverviewType.this.getUrl();
			}

			@Override
			public String getMethodPrefix() {
				return "http://routes.example/service/";
			}
		}.execute();
	}

	private void showMyLocation() {
		LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// Enabled providers are tried in the order the manager returns them. The first one with a
		// last known fix wins, and if none has one the map does not move.
		for (String provider : manager.getProviders(true)) {
			Location location = manager.getLastKnownLocation(provider);
			if (location != null) {
				centerOn(new GeoPoint(location.getLatitude(), location.getLongitude()), getSettings().getZoomLevel());
				return;
			}
		}
	}

	private void centerOn(GeoPoint point, int zoomLevel) {
		mapView.getController().setZoom(zoomLevel);
		mapView.getController().setCenter(point);
	}
}
