/*
 * Runs the navigation screen for one tour. onCreate builds the views, the nearby-POI list and a
 * location listener. onResume loads the route named by the intent's routeCode, creates the
 * rotating NavigationView once, redraws the route, arrow and POI overlays, and requests updates
 * from every location provider. Fixes that the shared LocationTracker judges better are stored in
 * it, and locationCallback turns tracker changes into updateNearbyPois, which feeds
 * NearbyPoiAdapter. onPause and onStop undo these registrations, so onResume must redo them each
 * time, and subclasses supply the preferences that set zoom, POI radius and update intervals.
 */
package com.daltatia.apptours.mapactivities.navigate;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daltatia.apptours.AppPreferences;
import com.daltatia.apptours.BaseMenuActivity;
import com.daltatia.apptours.DrawableRes;
import com.daltatia.apptours.Id;
import com.daltatia.apptours.LocaleHelper;
import com.daltatia.apptours.Layout;
import com.daltatia.apptours.Strings;
import com.daltatia.apptours.TileSources;
import com.daltatia.apptours.mapactivities.GeoUtils;
import com.daltatia.apptours.mapactivities.LocationChangeListener;
import com.daltatia.apptours.mapactivities.MapIconProvider;
import com.daltatia.apptours.mapactivities.ScrollMapView;
import com.daltatia.apptours.mapactivities.LocationTracker;
import com.daltatia.apptours.mapactivities.overlay.OverlayFactory;
import com.daltatia.apptours.mapactivities.routeoverview.MapViewUtils;
import com.daltatia.apptours.model.POI;
import com.daltatia.apptours.model.RouteDatabase;
import com.daltatia.apptours.model.Tour;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.DirectedLocationOverlay;
import org.osmdroid.views.overlay.Overlay;

public abstract class NavigateActivity extends BaseMenuActivity {

	/**
	 * Static, so it is shared by every instance and reassigned in each onCreate.
	 */
	static LocationManager locationManager;
	private ListView poiList;
	private LinearLayout rotatingContainer;
	private ImageButton exitButton;
	private ImageView directionImage;
	private TextView directionText;
	private ImageView signView;
	TextView attributionView;
	/**
	 * Read once in onCreate and compared directly with GeoUtils.distanceBetween results in
	 * updateNearbyPois.
	 */
	private float poiRadius;

	/**
	 * A number of 0 selects the gray arrow, and any other value selects the normal arrow.
	 */
	final void setDirectionArrow(final int number) {
		if (number == 0){
			signView.setBackgroundResource(DrawableRes.direction_arrow_gray);
		}else{
			signView.setBackgroundResource(DrawableRes.direction_arrow);
		}
	}

	private SensorManager sensorManager;
	private Sensor accelerometer;
	private Sensor magnetometer;



	//INVISIBLE TEXTVIEW TO PADDING MAP
	private TextView heightSpacer;
	private TextView widthSpacer;

	ScrollMapView mapView;
	Tour route;
	NearbyPoiAdapter poiAdapter;
	private MapIconProvider overlayHelper;
	/**
	 * Created once by startLocationUpdates and kept across resumes; it is both a location listener
	 * and a sensor listener.
	 */
	private NavigationView navigationView;
	/**
	 * Filled only in onCreate. stopLocationUpdates unregisters them, and onResume registers them
	 * again with every provider.
	 */
	private ArrayList<LocationListener> listeners = new ArrayList<LocationListener>();
	/**
	 * The activity's own tracker, separate from the one inside NavigationView; poiAdapter reads it
	 * for distances and saveRoute hands it on.
	 */
	LocationTracker locationTracker = new LocationTracker();
	/**
	 * Registered in onResume and removed in onPause; it ignores every status change.
	 */
	GpsStatus.Listener gpsStatusListener = new GpsStatus.Listener() {
		@Override
		public void onGpsStatusChanged(int i) {
		}
	};

	GeoPoint centerPoint;

	private LocationChangeListener locationCallback;


	/**
	 * The route result is handed to the navigator before the default back handling runs.
	 */
	@Override
	public void onBackPressed() {
		saveRoute();
		super.onBackPressed();
	}

	/**
	 * Only the exit button is handled here; any other view id does nothing.
	 */
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == Id.button_exit) {
			saveRoute();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.nav_navigate);
		// Keeps the screen on for as long as this window is shown during navigation.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Built here and placed over the bottom-right corner of the map later, in
		// startLocationUpdates.
		attributionView = new TextView(this);
		attributionView.setText(Strings.OSM);

		LocaleHelper.applyStoredLocale(this);

		poiList = (ListView) findViewById(Id.proxi_id);

		poiRadius = getSettings().getPoiShowUpDistance();
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

		// Get an instance of the SensorManager
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

		accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

		overlayHelper = new MapIconProvider(this);

		rotatingContainer = (LinearLayout) findViewById(Id.rotating_view);
		mapView = (ScrollMapView) findViewById(Id.rotate_map_id);
		// With the data connection off, the map draws only tiles it can get without downloading.
		mapView.setUseDataConnection(false);
		mapView.setTileSource(TileSources.tileSource);
		mapView.setBuiltInZoomControls(false);
		mapView.setMultiTouchControls(false);
		mapView.getController().setZoom(getSettings().getZoomLevel());
		mapView.setMultiTouchControls(false);
		mapView.setClickable(true);
		
		// Returning true consumes every touch, so the user cannot pan or zoom the map; only code
		// moves it.
		mapView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		//INVISIBLE TEXTVIEW TO PADDING MAP
		//GET WIDGETS
		heightSpacer = (TextView) findViewById(Id.invisible_id);
		widthSpacer = (TextView) findViewById(Id.invisible_id2);
		//GET SCREENSIZE
		int screenHeight = GeoUtils.getScreenHeight(this);
		int screenWidth = GeoUtils.getScreenWidth(this);

		// Example: an 800 px tall, 480 px wide screen gives a height spacer of 800*3/4-25 = 575
		// and a width spacer of 480/2-25 = 215.
		int spacerHeight = screenHeight * 3 / 4 - 25;

		int spacerWidth = screenWidth / 2 - 25;

		//setHeight and setWidth of widgets
		heightSpacer.setHeight(spacerHeight);
		widthSpacer.setWidth(spacerWidth);

		// SET DIRECTION TEXT AND IMAGE CHANGING WITH LOCATION POIS
		directionImage = (ImageView) findViewById(Id.directionImageId);
		directionText = (TextView) findViewById(Id.directionTextId);
		signView = (ImageView) findViewById(Id.sign_id);
		signView.setImageDrawable(getResources().getDrawable(DrawableRes.direction_arrow));

		TextView proxi_inv = (TextView) findViewById(Id.proxi_invisible);
		int screenW = GeoUtils.getScreenWidth(this);
		int finalSizeW = screenW / 3;
		// Example: a width of 480 gives 160*2 = 320, and 481 also gives 320 because of the integer
		// division.
		proxi_inv.setWidth(finalSizeW * 2);

		poiAdapter = new NearbyPoiAdapter(this,locationTracker, getSettings());
		poiList.setAdapter(poiAdapter);
		poiList.setClickable(true);
		poiList.setItemsCanFocus(false);
		poiList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View view,
					int position, long id) {
				// For an ArrayAdapter the item id is the position, so this indexes the adapter's
				// sorted POI list directly.
				int positionId = (int) adapter.getItemIdAtPosition(position);
				POI poi = poiAdapter.getPoi(positionId);
				NavigateDetailDialog dialog = NavigateDetailDialog
						.newInstance(NavigateActivity.this, poi.getId());
				dialog.show(getSupportFragmentManager(), "dialog_");
			}
		});
		MapViewUtils.setSoftwareLayer(mapView);

		// Added to locationTracker in every onResume, because stopLocationUpdates clears the
		// tracker's listeners.
		locationCallback = new LocationChangeListener() {
			@Override
			public void onLocationChanged() {
				updateNearbyPois();
			}
		};
		// feeds provider fixes into the tracker that drives the nearby list
		listeners.add(new LocationListener() {
			@Override
			public void onLocationChanged(Location location) {
				// Fixes that the tracker does not judge better than its current one are dropped.
				if (locationTracker.isBetterLocation(location)) {
					locationTracker.setLastLocation(location);
				}
			}

			@Override
			public void onProviderDisabled(String provider) {}

			@Override
			public void onProviderEnabled(String provider) {}

			@Override
			public void onStatusChanged(String provider, int status, Bundle extras) {}
		});

		exitButton = (ImageButton) findViewById(Id.button_exit);

	}

	@Override
	protected void onDestroy() {
		// The tile cache is released before the activity is torn down.
		mapView.getTileProvider().clearTileCache();
		super.onDestroy();
		System.gc();
	}

	@Override
	public void onLowMemory(){
		mapView.getTileProvider().clearTileCache();
		System.gc();

		// On low memory the cache is cleared, the user is told, and the activity finishes instead
		// of continuing.
		Toast.makeText(getApplication(), "Navigate has to be restarted", Toast.LENGTH_SHORT).show();
		Log.v("NavigateActivity", "onLowMemory");
		finish();
		super.onLowMemory();
	}

	@Override
	public void onPause() {
		stopLocationUpdates();
		locationManager.removeGpsStatusListener(gpsStatusListener);
		// Hidden while paused; onWindowFocusChanged shows it again once the window has focus.
		exitButton.setVisibility(View.GONE);
		super.onPause();

	}


	@Override
	public void onResume() {
		// The route is reloaded on every resume and must be found, since its subtitle is read
		// without a null check.
		String routeCode = getIntent().getStringExtra("routeCode");
		getSettings().setLastNavigationRoute(routeCode);
		route = RouteDatabase.getInstance(this).getRoute(routeCode);
		final TextView titleTextView = (TextView) findViewById(Id.route_name);
		titleTextView.setText(route.getSubtitle());
		// Creates navigationView if needed and registers it for location and sensors, before the
		// overlays are rebuilt.
		registerSensors();
		onNavigationStart();
		Integer locationUpdateTimeMs = getSettings().getLocationUpdateTimeMs();
		Float locationUpdateDistanceKm = getSettings()
				.getLocationUpdateDistanceKm();

		// Each listener is registered with each provider. The distance setting is in km and is
		// converted to the meters that requestLocationUpdates expects, e.g. 0.05 km becomes 50 m.
		for (LocationListener listener : listeners) {
			for (String provider : locationManager.getAllProviders()) {
				locationManager.requestLocationUpdates(provider, locationUpdateTimeMs,
						locationUpdateDistanceKm * 1000, listener);
			}
		}
		locationTracker.addListener(locationCallback);
		locationManager.addGpsStatusListener(gpsStatusListener);
		super.onResume();
	}

	@Override
	protected void onStop() {
		stopLocationUpdates();
		// The overlays are cleared when stopping, and onNavigationStart puts them back on the next
		// resume.
		mapView.getOverlays().clear();
		super.onStop();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			exitButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Runs from both onPause and onStop, so it can run twice in a row. It also drops every tracker
	 * listener, which is why onResume adds locationCallback again.
	 */
	private void stopLocationUpdates() {
		locationManager.removeUpdates(navigationView);
		sensorManager.unregisterListener(navigationView);
		for (LocationListener listener : listeners) {
			locationManager.removeUpdates(listener);
		}
		locationTracker.clearListeners();
	}

	private void startLocationUpdates() {
		// Builds the view hierarchy only the first time; later calls only request location updates
		// again.
		if (navigationView == null) {
			rotatingContainer.removeAllViews();
			// Seeds the tracker with the last known fix of every provider, keeping whichever the
			// tracker judges better.
			for (String provider : locationManager.getAllProviders()) {
				Location locationReading = locationManager
						.getLastKnownLocation(provider);
				if (locationReading != null) {
					if (locationTracker.isBetterLocation(locationReading)) {
						locationTracker.setLastLocation(locationReading);

					}
				}
			}
			// With a fix, the view starts from the current position towards the first route point.
			// Without one, it goes from the first to the second route point, so the route then
			// needs at least two points.
			if (locationTracker.getLastLocation() != null) {
				GeoPoint center = new GeoPoint(locationTracker.getLastLocation()
						.getLatitude(), locationTracker.getLastLocation()
						.getLongitude());
				navigationView = new NavigationView(this, center,
						route.getPoints().get(0), mapView, getSettings());
			} else {
				navigationView = new NavigationView(this, route.getPoints().get(0),
						route.getPoints().get(1), mapView, getSettings());
			}
			// The map becomes a child of navigationView, so the view's rotation and shift apply to
			// it; the attribution is layered on top in a RelativeLayout.
			navigationView.addView(mapView);

			RelativeLayout relativeLayout = new RelativeLayout(this);
			RelativeLayout.LayoutParams mapParams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			relativeLayout.addView(navigationView, mapParams);

			RelativeLayout.LayoutParams attributionParams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			attributionParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			attributionParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			relativeLayout.addView(attributionView, attributionParams);

			rotatingContainer.addView(relativeLayout);
		}
		Integer locationUpdateTimeMs = getSettings().getLocationUpdateTimeMs();
		Float locationUpdateDistanceKm = getSettings()
				.getLocationUpdateDistanceKm();

		// navigationView receives fixes from every provider and feeds its own tracker with them.
		for (String provider : locationManager.getAllProviders()) {
			locationManager.requestLocationUpdates(provider,
					locationUpdateTimeMs, locationUpdateDistanceKm * 1000,
					navigationView);
		}
	}

	private void registerSensors() {
		// Must run first, because it creates navigationView, which is then registered for the
		// accelerometer and magnetometer.
		startLocationUpdates();
		sensorManager.registerListener(navigationView, accelerometer,
				SensorManager.SENSOR_DELAY_NORMAL);
		sensorManager.registerListener(navigationView, magnetometer,
				SensorManager.SENSOR_DELAY_NORMAL);
	}

	/**
	 * Needs a last location in the tracker. POIs within poiRadius go into a TreeMap keyed by
	 * distance, so they are added nearest first, and a POI at exactly the same distance as an
	 * earlier one replaces it in the map. POIs outside the radius are removed from the adapter if
	 * present. Example: with a radius of 500 and POIs at 120, 480 and 900, the first two are added
	 * and the third is removed. addPoi skips POIs already listed and re-sorts the list.
	 */
	final void updateNearbyPois() {

		GeoPoint center = new GeoPoint(locationTracker.getLastLocation()
				.getLatitude(), locationTracker.getLastLocation()
				.getLongitude());

		if (route != null && route.getPois() != null) {

			SortedMap<Double, POI> sortedPoiMap = new TreeMap<Double, POI>();

			for (POI poi : route.getPois()) {
				double meters = GeoUtils.distanceBetween(center,
						poi.getLocation());
				if (meters < poiRadius) {
					sortedPoiMap.put(meters, poi);
				} else {
					if (poiAdapter.containsPoi(poi)) {
						poiAdapter.removePoi(poi);
					}
				}
			}

			for (POI poi : sortedPoiMap.values()) {
				if (0 < sortedPoiMap.size()) {
					poiAdapter.addPoi(poi);
				}
			}

		}

	}

	/**
	 * Puts the route line, its direction arrows and the POI markers on the map, in place of any
	 * overlays a previous resume left there.
	 */
	final void onNavigationStart() {
		mapView.getOverlays().clear();
		addRouteOverlays();
		addDirectionOverlays();
		addPoiOverlay();
	}

	/**
	 * Passes the route name and the activity's tracker to the navigator; route must already be
	 * loaded by onResume.
	 */
	final void saveRoute() {
		getNavigator().finishWithRouteResult(route.getName(), locationTracker);
	}

	/**
	 * Nothing is drawn for a missing or empty route; the line overlays are built for the map's
	 * current bounding box.
	 */
	final void addRouteOverlays() {
		if (route == null || route.getPointCount() == 0)
			return;

		List<Overlay> lines = OverlayFactory.createRouteOverlays(
				getApplicationContext(), mapView.getBoundingBox(),
				route.getPoints(), 10);
		for (Overlay p : lines) {
			mapView.getOverlays().add(p);
		}
	}

	final void addDirectionOverlays() {
		if (route == null || route.getPointCount() == 0)
			return;

		// The direction arrows are built for the stored zoom level, not for the map's live zoom.
		int zoom = getSettings().getZoomLevel();

		List<DirectedLocationOverlay> overlays = OverlayFactory.createDirectionOverlays(
				zoom, overlayHelper, this, route.getPoints());

		for (DirectedLocationOverlay overlay : overlays) {
			mapView.getOverlays().add(overlay);
		}
	
	}

	final void addPoiOverlay() {
		if (route == null || route.getPointCount() == 0)
			return;

		// Adds one overlay holding all of the route's POIs.
		mapView.getOverlays().add(OverlayFactory.createPoiOverlay(this, route.getPois(), mapView,
				getSettings().getZoomLevel()));

	}

	/**
	 * Supplies the preferences read for zoom, POI radius, update interval and distance, and the
	 * last navigated route.
	 */
	public abstract AppPreferences getSettings();

}
