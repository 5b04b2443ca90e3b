/*
 * Base screen for searching downloadable routes: it builds the list, the map preview and the
 * travel mode filters. A search runs as a chain of requests: the app code request leads to the
 * keyword search, and each new result leads to its own details request. Subclasses choose the
 * enabled modes, the detail screen and the route launcher. The package's listeners and callbacks
 * read and write this screen's package-private fields directly, and onCreate assigns those fields
 * before the search button is wired.
 */
package com.daltatia.apptours.routes;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daltatia.apptours.AppUtils;
import com.daltatia.apptours.BaseMenuActivity;
import com.daltatia.apptours.ColorRes;
import com.daltatia.apptours.Id;
import com.daltatia.apptours.Layout;
import com.daltatia.apptours.LocaleHelper;
import com.daltatia.apptours.NavigationState;
import com.daltatia.apptours.Strings;
import com.daltatia.apptours.TileSources;
import com.daltatia.apptours.mapactivities.ScreenWakeLock;
import com.daltatia.apptours.mapactivities.overlay.OverlayFactory;
import com.daltatia.apptours.model.RouteDatabase;
import com.daltatia.apptours.model.Tour;
import com.daltatia.apptours.poi.Endpoint;
import com.daltatia.apptours.tasks.ProgressDialogListener;

import java.util.ArrayList;

import org.osmdroid.util.BoundingBoxE6;
import org.osmdroid.views.MapView;

public abstract class RouteSearchActivity extends BaseMenuActivity implements
		View.OnTouchListener, NavigationState, Endpoint {

	static final String TAG = RouteSearchActivity.class.getSimpleName();

	/**
	 * Row the list should highlight. onResume moves it off the header to the first route row, and
	 * RouteInfoCallback draws the route that lands at this index.
	 */
	int selectedIndex = 0;
	/**
	 * Bundle that stored routes are grouped under, read from the bundleCode extra. It is used both
	 * to skip routes already stored and to file new ones.
	 */
	String bundleCode;
	private ScreenWakeLock mapHelper;

	private AbsListView.OnScrollListener scrollListener;

	/** The available routes. */
	ListView routesList;

	/** Adapter for the list view. */
	RouteSearchAdapter routesAdapter;

	RouteDatabase routeStore;

	String routeCode;
	private ArrayList pendingRoutes = new ArrayList();

	private ProgressDialogListener taskExecutor;

	MapView mapPreview;

	LinearLayout infoLayout;
	TextView routeInfoText;
	TextView routeNameText;
	private ImageButton closeButton;

	/**
	 * Spinner taken from the header row when the adapter inflates it, not from the activity
	 * layout.
	 */
	ProgressBar progressBar;

	/**
	 * Route details tasks still running. Each RouteInfoCallback removes its own task and hides the
	 * spinner once the list is empty.
	 */
	ArrayList runningTasks = new ArrayList();

	/**
	 * Shows a non-cancelable dialog with the given string resource, so only its OK button closes
	 * it.
	 */
	void showMessage(int msgId) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		String msg = getResources().getString(msgId);
		builder.setTitle("Info");
		builder.setMessage(msg)
				.setCancelable(false)
				.setPositiveButton(Strings.ok,
						new InfoDismissListener(this));
		final AlertDialog alert = builder.create();
		alert.show();
	}

	/** {@inheritDoc} */
	@Override
	public abstract boolean isWalkingEnabled();

	/**
	 * Activity started when a route row is tapped.
	 */
	public abstract Class getDetailActivityClass();

	/** {@inheritDoc} */
	@Override
	public abstract boolean isCarEnabled();

	/** {@inheritDoc} */
	@Override
	public abstract boolean isCyclingEnabled();

	/** {@inheritDoc} */
	@Override
	public abstract boolean isKidsEnabled();

	/**
	 * Receives the route name once RouteSaveTask has loaded a stored route.
	 */
	public abstract RouteLauncher getRouteSaver();

	protected int getBackgroundColorResId() {
		return ColorRes.black;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(Layout.rl_search_routes);

		LinearLayout layout = (LinearLayout) findViewById(Id.searchLayout);
		layout.setBackgroundColor(getResources().getColor(
				getBackgroundColorResId()));

		if (getIntent().hasExtra("bundleCode")) {
			bundleCode = getIntent().getStringExtra("bundleCode");
		} else {
			bundleCode = "";
		}

		LocaleHelper.applyStoredLocale(this);

		routesList = (ListView) findViewById(Id.routesList);
		mapPreview = (MapView) findViewById(Id.mapPreview);
		// The preview uses no data connection for tiles; showRoutesOnMap repeats this setup each
		// time it draws.
		mapPreview.setUseDataConnection(false);
		mapPreview.setTileSource(TileSources.tileSource);
		mapPreview.setBuiltInZoomControls(true);

		infoLayout = (LinearLayout) findViewById(Id.rl_info_layout);
		routeInfoText = (TextView) findViewById(Id.rl_route_info);
		routeNameText = (TextView) findViewById(Id.rl_route_name);

		closeButton = (ImageButton) findViewById(Id.rl_close);

		closeButton.setOnClickListener(new HideInfoClickListener(this));

		// Acquired here and released in onDestroy; the two calls form a pair.
		mapHelper = new ScreenWakeLock(this);
		mapHelper.acquire();

		/* Initialize available routes db. */
		routeStore = RouteDatabase.getInstance(this);
		/* Initialize task executor. */
		this.taskExecutor = new ProgressDialogListener(this);

		// clearRoutes seeds the list with the header row, so row 0 exists before any search.
		this.routesAdapter = new RouteSearchAdapter(this);
		this.routesAdapter.clearRoutes();
		this.routesList.setAdapter(this.routesAdapter);

		scrollListener = new ScrollClearOverlaysListener(this);

		this.routesList.setOnScrollListener(scrollListener);

		this.routesList
				.setOnItemClickListener(new RouteItemClickListener(this));

		EditText keywords = (EditText) findViewById(Id.keywords);

		ImageButton search = (ImageButton) findViewById(Id.searchRoute);

		CheckBox cycling = (CheckBox) findViewById(Id.cycling);
		ImageView bike = (ImageView) findViewById(Id.rl_bike);
		// Each mode's checkbox and icon are shown or removed together, depending on whether the
		// subclass enables that mode.
		if (isCyclingEnabled()) {
			cycling.setVisibility(View.VISIBLE);
			bike.setVisibility(View.VISIBLE);
		} else {
			cycling.setVisibility(View.GONE);
			bike.setVisibility(View.GONE);
		}

		CheckBox walking = (CheckBox) findViewById(Id.walking);
		ImageView walk = (ImageView) findViewById(Id.rl_walk);
		if (isWalkingEnabled()) {
			walking.setVisibility(View.VISIBLE);
			walk.setVisibility(View.VISIBLE);

		} else {
			walking.setVisibility(View.GONE);
			walk.setVisibility(View.GONE);
		}

		CheckBox kids = (CheckBox) findViewById(Id.kids);
		ImageView family = (ImageView) findViewById(Id.rl_family);
		if (isKidsEnabled()) {
			kids.setVisibility(View.VISIBLE);
			family.setVisibility(View.VISIBLE);
		} else {
			kids.setVisibility(View.GONE);
			family.setVisibility(View.GONE);
		}
		CheckBox car = (CheckBox) findViewById(Id.car);

		ImageView carIcon = (ImageView) findViewById(Id.rl_car);
		if (isCarEnabled()) {
			car.setVisibility(View.VISIBLE);
			carIcon.setVisibility(View.VISIBLE);

		} else {
			car.setVisibility(View.GONE);
			carIcon.setVisibility(View.GONE);

		}
		// The listener keeps all four boxes, hidden or not, and reads their checked state at each
		// click.
		search.setOnClickListener(new SearchClickListener(this, keywords,
				cycling, walking, kids, car));
	}

	@Override
	protected void onDestroy() {
		this.mapHelper.release();
		super.onDestroy();
	}

	protected int getTitleResId() {
		return ColorRes.available_routes;
	}

	@Override
	protected void onResume() {

		super.onResume();

		/* Move the selection past separator rows. */
		int t = routesAdapter.getItemViewType(selectedIndex);
		// Skips rows whose view type is not 0. For example, with only the header at 0,
		// selectedIndex moves from 0 to 1 and stops, because getItemViewType reports type 0 for
		// row 1 whether or not that row exists yet.
		while (t != 0 && selectedIndex < routesAdapter.getCount()) {
			selectedIndex++;
			t = routesAdapter.getItemViewType(selectedIndex);
		}
		routesList.setItemChecked(selectedIndex, true);
	}

	/**
	 * A route bought from this list (request 50) is stored and launched as a free one is; the
	 * purchase screen hands back its row position.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result for request 50 stores a route; a missing position extra falls back to
		// row 0.
		if (requestCode == 50 && resultCode == RESULT_OK) {
			routesAdapter.storeRoute((Tour) routesAdapter.getItem(data.getIntExtra("position", 0)));
		}
	}

	void runSearch(String[] keywords, String[] modes) {
		// The first step only obtains an app code; AvailableRoutesCallback then starts the keyword
		// search with these same arguments.
		loadAvailableRoutes("x", "y", "z", keywords, modes);

		// Hidden again either by KeywordRoutesCallback when nothing new comes back or by the last
		// finishing RouteInfoCallback.
		progressBar.setVisibility(View.VISIBLE);
		this.routesAdapter.notifyDataSetChanged();
	}

	/** Loads the full information of a stored route in the background. */
	void saveRoute(Tour route) {
		Log.v("MISTAKE", getString(Strings.route_info_ws_in_progress));
		// The code from the app code request goes in the app id position, and getLabel() goes in
		// the storage path position.
		new RouteSaveTask(this, this, AppUtils.getAndroidId(this),
				AppUtils.getDefaultLabel(), route,
				AppUtils.getLanguageCode(this), AppUtils.getAppVersion(this),
				routeCode, getLabel()).execute();
	}

	/**
	 * Starts one details request for a search result. routes is the adapter's own row list, to
	 * which RouteInfoCallback appends the route when its points arrive.
	 */
	void loadRouteDetails(Tour route, ArrayList routes) {
		RouteInfoTask myRouteInfoTask = new RouteInfoTask(this,
				AppUtils.getAndroidId(this), AppUtils.getDefaultLabel(),
				route.getName(), this, AppUtils.getLanguageCode(this),
				AppUtils.getAppVersion(this), AppUtils.getDefaultValue());

		// Registered before the task runs, so the callback's remove and its emptiness check
		// include it.
		runningTasks.add(myRouteInfoTask);
		progressBar.setVisibility(View.VISIBLE);
		Log.v("PROGRESSBAR", "visible");
		taskExecutor.runTask(myRouteInfoTask, getString(
				Strings.avalailable_routes_ws_in_progress),
				new RouteInfoCallback(this, route, routes, myRouteInfoTask));
	}

	/**
	 * Load the available routes.
	 * 
	 * @param keywords
	 *            The search keywords.
	 * @param modes
	 *            The travel modes.
	 */
	private void loadAvailableRoutes(String x, String y, String z,
			String[] keywords, String[] modes) {
		/* Invoke the Getting App WebService. */
		GettingAppTask gettingAppTask = new GettingAppTask(this, this,
				AppUtils.getAndroidId(this), getLabel());

		taskExecutor.runTask(gettingAppTask, getString(Strings.getting_app),
				new AvailableRoutesCallback(this, x, y, z,
						keywords, modes));

	}

	/**
	 * appCode is returned by the first step. KeywordRoutesCallback filters the
	 * results against the current bundle.
	 */
	final void searchRoutes(String x, String y, String z,
			String[] keywords, String[] modes, String appCode) {
		KeywordRoutesTask keywordRoutesTask = new KeywordRoutesTask(this,
				AppUtils.getAndroidId(this), AppUtils.getDefaultLabel(), x,
				y, z, keywords, modes, AppUtils.getLanguageCode(this),
				AppUtils.getAppVersion(this), AppUtils.getDefaultValue(),
				appCode, this);

		taskExecutor.runTask(keywordRoutesTask, getString(
				Strings.avalailable_routes_ws_in_progress),
				new KeywordRoutesCallback(this));
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Never consumes a touch, so the view's own handling continues.
		return false;
	}

	/**
	 * Draws a route's points as map overlays and fits the view to them. With null or no points, it
	 * shows a not-calculated dialog instead and leaves the map as it was.
	 */
	void showRoutesOnMap(MapView mapView, ArrayList points) {

		if (points != null && points.size() > 0) {

			mapView.setUseDataConnection(false);
			mapView.setTileSource(TileSources.tileSource);
			mapView.getOverlays().clear();

			ArrayList<org.osmdroid.views.overlay.Overlay> overlays = (ArrayList<org.osmdroid.views.overlay.Overlay>) OverlayFactory
					.createOverlays(mapView.getContext(), points, 10);

			for (org.osmdroid.views.overlay.Overlay overlay : overlays) {
				mapView.getOverlays().add(overlay);
			}
			mapView.invalidate();
			// A second box is built from the first box's four edges. The view zooms to the first
			// box, centres on the second box's centre, then zooms again.
			BoundingBoxE6 boundingBoxE6 = BoundingBoxE6
					.fromGeoPoints(points);
			BoundingBoxE6 boundingBox = new BoundingBoxE6(
					boundingBoxE6.getLatNorthE6(), boundingBoxE6.getLonEastE6(),
					boundingBoxE6.getLatSouthE6(), boundingBoxE6.getLonWestE6());

			mapView.zoomToBoundingBox(boundingBoxE6);
			mapView.invalidate();

			mapView.getController().setCenter(
					boundingBox.getCenter());
			mapView.zoomToBoundingBox(boundingBox);
			mapView.invalidate();
		} else {

			final AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(Strings.info);
			builder.setMessage(Strings.not_calculated)
					.setCancelable(false)
					.setPositiveButton(Strings.ok,
							new NotCalculatedDismissListener(this));
			final AlertDialog alert = builder.create();
			alert.show();

		}
	}

}
