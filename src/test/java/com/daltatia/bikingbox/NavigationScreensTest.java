/*
 * Robolectric tests drive the route overview, the POI screens opened from its markers, the
 * navigation screen and a map demo. They use real taps, clicks, activity results and simulated GPS
 * fixes. Every test except the map demo starts from StandIn.openDownloadedRoute and then follows
 * the intents each screen starts, building the next screen from them; the map demo writes its own
 * tile database instead. The static helpers find the overview's map and its marker overlay, check
 * a map centre to 0.001 degrees, and lay a screen out at 480 x 800 so map views draw and project
 * at a fixed phone size.
 */
package com.daltatia.bikingbox;

import static com.daltatia.bikingbox.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.daltatia.apptours.ActivityNavigator;
import com.daltatia.apptours.Id;
import com.daltatia.apptours.mapactivities.routeoverview.RouteOverviewType;
import com.daltatia.apptours.model.POI;
import com.daltatia.apptours.model.RouteDatabase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.api.IGeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.DirectedLocationOverlay;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.PathOverlay;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NavigationScreensTest {
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Returns the first ItemizedIconOverlay among the map's overlays in list order, or null when
     * the map holds none.
     */
    private static ItemizedIconOverlay markers(MapView map) {
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof ItemizedIconOverlay) {
                return (ItemizedIconOverlay) overlay;
            }
        }
        return null;
    }

    private static MapView map(Activity overview) {
        return (MapView) overview.findViewById(Id.zoom_and_pan);
    }

    /**
     * Compares in degrees: the E6 centre is divided by 1e6, so 50840000 becomes 50.84, and any
     * difference up to 0.001 degrees passes.
     */
    private static void assertCentredOn(double latitude, double longitude, Activity overview) {
        IGeoPoint centre = map(overview).getMapCenter();
        assertEquals(latitude, centre.getLatitudeE6() / 1e6, 0.001);
        assertEquals(longitude, centre.getLongitudeE6() / 1e6, 0.001);
    }

    /** Lays the screen out as a 480 x 800 phone does and draws a frame of it. */
    private static Bitmap drawScreen(Activity activity) {
        // Exact measure specs force the decor view to 480 x 800 whatever its layout asks for.
        // Layout places it at the origin, and drawing into an ARGB_8888 bitmap of the same size
        // takes every view, the maps included, through a full draw at that size.
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        Bitmap frame = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(frame));
        return frame;
    }

    @Test
    public void overviewShowsTheRouteAndAMarkerTapOpensThePoiScreen() throws Exception {
        Activity overview = StandIn.openDownloadedRoute().get();
        MapView map = map(overview);
        // The marker overlay fills in after the route loads, so the test waits for both POI
        // markers before reading them.
        waitUntil(() -> markers(map).size() == 2);
        ItemizedIconOverlay markers = markers(map);
        // Zoom 15 is the value the POI screen intent and the reopened overview must later carry,
        // which shows the zoom level travels with the tap.
        map.getController().setZoom(15);
        map.getController().setCenter(markers.getItem(0).getPoint());
        // The map is laid out and drawn once at 480 x 800 so its projection matches that size
        // before marker pixels are computed.
        map.layout(0, 0, 480, 800);
        map.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
        // toPixels gives the marker in map pixel space and fromMapPixels(0, 0) gives the map pixel
        // at the screen's top-left corner, so their difference is the marker's on-screen position.
        // The tap lands 10 pixels above that anchor and goes as ACTION_UP straight to the overlay.
        Point marker = map.getProjection().toPixels(markers.getItem(0).getPoint(), null);
        Point screenOrigin = map.getProjection().fromMapPixels(0, 0, null);
        MotionEvent tap = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                marker.x - screenOrigin.x, marker.y - screenOrigin.y - 10, 0);
        markers.onSingleTapConfirmed(tap, map);

        // The tap must start the zoomed POI screen for this route and record the marker's uid as
        // the only clicked POI id in the route database.
        Intent poiScreen = shadowOf(overview).getNextStartedActivity();
        assertEquals(BikingBoxHoofdSteekKaartOverviewActivity.class.getName(), poiScreen.getComponent().getClassName());
        assertEquals("ieper-loop", poiScreen.getStringExtra("routeCode"));
        assertEquals(15, poiScreen.getIntExtra("zoomLevel", 0));
        assertEquals(Arrays.asList(String.valueOf(markers.getItem(0).getUid())), RouteDatabase.getInstance(overview).getClickedPoiIds());

        // Each button is pressed on its own fresh screen built from the same intent: audio leads
        // to the audio screen, close leads back to the route overview with the zoom level.
        Activity text = Robolectric.buildActivity(BikingBoxHoofdSteekKaartOverviewActivity.class, poiScreen).setup().get();
        text.findViewById(Id.balloon_item_audio).performClick();
        assertEquals(BikingBoxAudioSteekKaartOverviewActivity.class.getName(), shadowOf(text).getNextStartedActivity().getComponent().getClassName());
        text = Robolectric.buildActivity(BikingBoxHoofdSteekKaartOverviewActivity.class, poiScreen).setup().get();
        text.findViewById(Id.st_navigator_close).performClick();
        Intent back = shadowOf(text).getNextStartedActivity();
        assertEquals(BikingBoxRouteOverviewActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(15, back.getIntExtra("zoomLevel", 0));
        Activity reopened = Robolectric.buildActivity(BikingBoxRouteOverviewActivity.class, back).setup().get();
        // Idling the main looper lets the reopened overview's posted work run, after which it must
        // be centred on the tapped marker at zoom 15.
        ShadowLooper.idleMainLooper();
        assertCentredOn(markers.getItem(0).getPoint().getLatitude(), markers.getItem(0).getPoint().getLongitude(), reopened);
        assertEquals(15, map(reopened).getZoomLevel());
    }

    @Test
    public void overviewButtonsStartNavigationAndSettingsAndCentreOnResults() throws Exception {
        // The controller is kept so the overview can be paused and resumed at the end of the test.
        ActivityController<BikingBoxRouteOverviewActivity> controller = StandIn.openDownloadedRoute();
        Activity overview = controller.get();
        overview.findViewById(Id.button_map).performClick();
        // The map button starts navigation for a result; that same intent is later given to
        // receiveResult so the reply matches the request.
        Intent navigate = shadowOf(overview).getNextStartedActivityForResult().intent;
        assertEquals(BikingBoxNavigateActivity.class.getName(), navigate.getComponent().getClassName());
        overview.findViewById(Id.button_settings).performClick();
        assertEquals(BikingBoxSettingsActivity.class.getName(), shadowOf(overview).getNextStartedActivity().getComponent().getClassName());

        // A navigation reply of type CURRENT_LOCATION carries a zoom level and coordinates, and
        // receiving it with ActivityNavigator.RESULT_CODE must centre the overview on 50.84, 2.89.
        Intent result = new Intent().putExtra("type", RouteOverviewType.CURRENT_LOCATION).putExtra("zoomLevel", 16)
                .putExtra("latitude", 50.84).putExtra("longitude", 2.89);
        shadowOf(overview).receiveResult(navigate, ActivityNavigator.RESULT_CODE, result);
        assertCentredOn(50.84, 2.89, overview);

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(50.83);
        here.setLongitude(2.91);
        // The my-location button is expected to centre on the shadow LocationManager's last known
        // GPS fix.
        shadowOf((LocationManager) overview.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        overview.findViewById(Id.button_my_location).performClick();
        assertCentredOn(50.83, 2.91, overview);

        // Setting a POI on ActivityNavigator and then pausing and resuming the overview must
        // centre the map on that POI, here the route's second one.
        POI shown = RouteDatabase.getInstance(overview).getRoute("ieper-loop").getPois().get(1);
        ActivityNavigator.setPoi(shown);
        controller.pause().resume();
        assertCentredOn(shown.getLocation().getLatitude(), shown.getLocation().getLongitude(), overview);
    }

    @Test
    public void navigationListsNearbyPoisFollowsFixesAndReturnsTheLocation() throws Exception {
        StandIn.openDownloadedRoute();
        Intent intent = new Intent().putExtra("routeCode", "ieper-loop");
        // setup runs the navigation screen through create, start and resume, and one more pause
        // and resume cycle comes before the simulated fix.
        ActivityController<BikingBoxNavigateActivity> controller = Robolectric.buildActivity(BikingBoxNavigateActivity.class, intent).setup();
        BikingBoxNavigateActivity navigate = controller.get();
        LocationManager locations = (LocationManager) navigate.getSystemService(Context.LOCATION_SERVICE);
        controller.pause().resume();

        // The fix carries the current time and 5 m accuracy. The list is read after idling the
        // main looper once for queued work and then for two more seconds of its clock.
        Location nearCanal = new Location(LocationManager.GPS_PROVIDER);
        nearCanal.setLatitude(50.836);
        nearCanal.setLongitude(2.899);
        nearCanal.setTime(System.currentTimeMillis());
        nearCanal.setAccuracy(5);
        shadowOf(locations).simulateLocation(nearCanal);
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        ListView nearby = (ListView) navigate.findViewById(Id.proxi_id);
        // For this fix the nearby list holds exactly one POI, the one with id 102.
        assertEquals(1, nearby.getAdapter().getCount());
        assertEquals(Integer.valueOf(102), ((POI) nearby.getAdapter().getItem(0)).getId());

        // Clicking the row must show a dialog fragment tagged dialog_, which
        // executePendingTransactions commits before the lookup.
        nearby.performItemClick(nearby.getAdapter().getView(0, null, nearby), 0, 0);
        navigate.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(navigate.getSupportFragmentManager().findFragmentByTag("dialog_"));

        // Exiting finishes the screen with ActivityNavigator.RESULT_CODE and the latitude of the
        // last fix, and saves this route as the last one navigated.
        navigate.findViewById(Id.button_exit).performClick();
        assertTrue(navigate.isFinishing());
        assertEquals(ActivityNavigator.RESULT_CODE.intValue(), shadowOf(navigate).getResultCode());
        assertEquals(50.836, shadowOf(navigate).getResultIntent().getDoubleExtra("latitude", 0), 1e-6);
        assertEquals("ieper-loop", LocalPreferences.getInstance(navigate).getLastNavigationRoute());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void navigationMapFollowsTwoFixesAndHoldsTheRouteArrowsAndPoiMarkers() throws Exception {
        StandIn.openDownloadedRoute();
        Intent intent = new Intent().putExtra("routeCode", "ieper-loop");
        BikingBoxNavigateActivity navigate = Robolectric.buildActivity(BikingBoxNavigateActivity.class, intent).setup().get();
        // The navigation map must hold a path, a directed location arrow and a marker overlay;
        // only their classes are compared, not their order.
        MapView map = (MapView) navigate.findViewById(Id.rotate_map_id);
        List<Class<?>> overlays = new ArrayList<>();
        for (Overlay overlay : map.getOverlays()) {
            overlays.add(overlay.getClass());
        }
        assertTrue(overlays.containsAll(Arrays.asList(PathOverlay.class, DirectedLocationOverlay.class, ItemizedIconOverlay.class)));

        LocationManager locations = (LocationManager) navigate.getSystemService(Context.LOCATION_SERVICE);
        // The two fixes are a minute apart in fix time. After each one the looper idles two
        // seconds and the screen is drawn, then the map centre is checked against that fix to
        // 0.001 degrees.
        double[][] fixes = {{50.836, 2.899}, {50.845, 2.875}};
        for (int i = 0; i < fixes.length; i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(fixes[i][0]);
            fix.setLongitude(fixes[i][1]);
            fix.setTime(System.currentTimeMillis() + i * 60000);
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            fix.setAccuracy(5);
            shadowOf(locations).simulateLocation(fix);
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            drawScreen(navigate);
            assertEquals(fixes[i][0], map.getMapCenter().getLatitudeE6() / 1e6, 0.001);
            assertEquals(fixes[i][1], map.getMapCenter().getLongitudeE6() / 1e6, 0.001);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mapDemoShowsTheMapOfTheDevicesTestMbtiles() throws Exception {
        // External storage is reported as mounted so the database file can be created there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The test MBTiles file holds one tiles table with a single 256 x 256 green PNG at zoom 0,
        // column 0, row 0.
        SQLiteDatabase tiles = SQLiteDatabase.openOrCreateDatabase(new File(Environment.getExternalStorageDirectory(), "test.mbtiles"), null);
        tiles.execSQL("CREATE TABLE tiles (zoom_level INTEGER, tile_column INTEGER, tile_row INTEGER, tile_data BLOB)");
        Bitmap tile = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
        tile.eraseColor(Color.GREEN);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        tile.compress(Bitmap.CompressFormat.PNG, 100, png);
        tiles.execSQL("INSERT INTO tiles VALUES (0, 0, 0, ?)", new Object[] {png.toByteArray()});
        tiles.close();

        // The demo activity's content view must be a map view. Drawing the screen is repeated
        // until the centre pixel 240, 400 of the 480 x 800 frame shows that green tile.
        Activity demo = Robolectric.buildActivity(BikingBoxTest.class).setup().get();
        assertTrue(((ViewGroup) demo.findViewById(android.R.id.content)).getChildAt(0) instanceof MapView);
        waitUntil(() -> drawScreen(demo).getPixel(240, 400) == Color.GREEN);
    }
}
