/*
 * Robolectric tests cover the route list, route search and the purchase screens. They check which
 * routes are listed, what selecting, adding, buying, deleting and opening a route does to
 * RouteDatabase, and which screen each step starts. Routes a test owns are written straight into
 * the database by storeRoute before the list opens. openList and the search waits hold each test
 * until the loaded routes are in place. The purchase tests hand each purchase screen's result code
 * back to the screen that started it with receiveResult, and the last test stops the StandIn
 * rule's server to reach the search failure path.
 */
package com.daltatia.bikingbox;

import static com.daltatia.bikingbox.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.a.a.a.a.c;
import com.daltatia.apptours.Id;
import com.daltatia.apptours.Strings;
import com.daltatia.apptours.model.RouteDatabase;
import com.daltatia.apptours.model.Tour;
import com.daltatia.apptours.model.TravelMode;
import com.daltatia.apptours.routes.RouteListAdapter;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.PathOverlay;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RouteScreensTest {
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Inserts a walking route with the given id, name and description, and adds two map points
     * only when withPoints is true; the test without points expects the not-calculated dialog.
     */
    private static void storeRoute(Activity context, String id, boolean withPoints) {
        RouteDatabase database = RouteDatabase.getInstance(context);
        database.insertRoute(id, "Kemmel hill walk", "A walk over the hill", "6.0", TravelMode.WALKING, 0.0, "");
        if (withPoints) {
            database.insertPoints(id, Arrays.asList(new GeoPoint(50.785, 2.82), new GeoPoint(50.783, 2.825)));
        }
    }

    private static BikingBoxRoutesListActivity openList(Intent intent) throws Exception {
        // Waits until every available route has its points and ieper-loop is listed, then idles a
        // further second of looper time so queued list updates run before the test reads or clicks
        // the list.
        final BikingBoxRoutesListActivity list = Robolectric.buildActivity(BikingBoxRoutesListActivity.class, intent).setup().get();
        final RouteListAdapter adapter = adapter(list);
        waitUntil(() -> allAvailableLoaded(adapter) && adapter.indexOfRoute("ieper-loop") != -1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return list;
    }

    /** Every available route has its points, so no points task is left to end and scroll the list. */
    private static boolean allAvailableLoaded(RouteListAdapter adapter) {
        // Index 0 is skipped. available turns true at the first String item and stays true, and
        // from then on any Tour without points returns false. For items [Tour a without points, a
        // String, Tour b with points, Tour c without points], a is ignored, b passes and c returns
        // false; a list with no String item returns true.
        boolean available = false;
        for (int i = 1; i < adapter.getCount(); i++) {
            available |= adapter.getItem(i) instanceof String;
            if (available && adapter.getItem(i) instanceof Tour && ((Tour) adapter.getItem(i)).getPoints().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    private static RouteListAdapter adapter(Activity list) {
        return (RouteListAdapter) ((ListView) list.findViewById(Id.routesList)).getAdapter();
    }

    private static void select(Activity list, String routeId) {
        ListView routes = (ListView) list.findViewById(Id.routesList);
        // The row's position is passed both as the position and as the id of the click.
        int position = adapter(list).indexOfRoute(routeId);
        routes.performItemClick(routes.getAdapter().getView(position, null, routes), position, position);
    }

    @Test
    public void routeListShowsOwnAndAvailableRoutesAndTheSelectedOnTheMap() throws Exception {
        // A bare activity only supplies a context for writing the route before the list is opened.
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        storeRoute(context, "kemmel-walk", true);
        BikingBoxRoutesListActivity list = openList(new Intent());
        RouteListAdapter adapter = adapter(list);

        // The own route sits at index 1 and the available ieper-loop after index 2, car-circuit is
        // not listed at all, and the paid frontline-tour row shows its 2.99 price.
        assertEquals(1, adapter.indexOfRoute("kemmel-walk"));
        assertTrue(adapter.indexOfRoute("ieper-loop") > 2);
        assertEquals(-1, adapter.indexOfRoute("car-circuit"));
        ListView routes = (ListView) list.findViewById(Id.routesList);
        View paidRow = adapter.getView(adapter.indexOfRoute("frontline-tour"), null, routes);
        assertTrue(((TextView) paidRow.findViewById(Id.rl_price)).getText().toString().contains("2.99"));

        // Selecting an available route draws it on the preview map and shows the add button, and
        // the info button opens the info panel with the route's name.
        select(list, "ieper-loop");
        MapView map = (MapView) list.findViewById(Id.mapPreview);
        assertFalse(map.getOverlays().isEmpty());
        assertEquals(View.VISIBLE, list.findViewById(Id.rl_add).getVisibility());
        list.findViewById(Id.rl_info).performClick();
        assertEquals(View.VISIBLE, list.findViewById(Id.rl_info_layout).getVisibility());
        assertEquals("Ieper bike loop", ((TextView) list.findViewById(Id.rl_route_name)).getText().toString());
    }

    @Test
    public void addingAFreeRouteStoresItWithItsTilesAndOpensTheOverview() throws Exception {
        BikingBoxRoutesListActivity list = openList(new Intent());
        select(list, "ieper-loop");
        // Adding a free route starts the overview with load set and stores its 8 points, and
        // osmdroid/t14.zip appears in external storage afterwards.
        list.findViewById(Id.rl_add).performClick();

        Intent overview = AppStartTest.waitForStartedActivity(list, 15);
        assertEquals(BikingBoxRouteOverviewActivity.class.getName(), overview.getComponent().getClassName());
        assertTrue(overview.getBooleanExtra("load", false));
        Tour stored = RouteDatabase.getInstance(list).getRoute("ieper-loop");
        assertEquals(8, stored.getPointCount());
        waitUntil(() -> new File(Environment.getExternalStorageDirectory(), "osmdroid/t14.zip").exists());

        // Building that overview is followed by the route's two POIs being stored.
        Robolectric.buildActivity(BikingBoxRouteOverviewActivity.class, overview).setup();
        waitUntil(() -> RouteDatabase.getInstance(list).getRoute("ieper-loop").getPoiCount() == 2);
    }

    @Test
    public void buyingAPaidRouteThatBillingRefusesKeepsItAvailable() throws Exception {
        BikingBoxRoutesListActivity list = openList(new Intent());
        select(list, "frontline-tour");
        // A paid route's add button starts the purchase screen for a result with sku
        // route_frontline; in this test that screen finishes with RESULT_CANCELED.
        list.findViewById(Id.rl_add).performClick();

        Intent purchase = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(BikingBoxPurchaseRouteActivity.class.getName(), purchase.getComponent().getClassName());
        assertEquals("route_frontline", purchase.getStringExtra("sku"));
        Activity purchaseScreen = Robolectric.buildActivity(BikingBoxPurchaseRouteActivity.class, purchase).setup().get();
        waitUntil(purchaseScreen::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(purchaseScreen).getResultCode());

        // Handing that code back to the list must show the failure toast and leave the route out
        // of the database.
        shadowOf(list).receiveResult(purchase, shadowOf(purchaseScreen).getResultCode(), null);
        assertEquals("Purchasing route is not succeeded", ShadowToast.getTextOfLatestToast());
        assertNull(RouteDatabase.getInstance(list).getRoute("frontline-tour"));
    }

    @Test
    public void buyingAPaidRouteThatBillingAcceptsStoresItAndOpensTheOverview() throws Exception {
        BikingBoxRoutesListActivity list = openList(new Intent());
        select(list, "frontline-tour");
        list.findViewById(Id.rl_add).performClick();
        Intent purchase = shadowOf(list).getNextStartedActivity();
        // The call with true comes before the purchase screen is built, and the finally block
        // makes the call with false even when building the screen or an assertion throws.
        c.answerPaidForTest(true);
        try {
            Activity purchaseScreen = Robolectric.buildActivity(BikingBoxPurchaseRouteActivity.class, purchase).setup().get();
            waitUntil(purchaseScreen::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(purchaseScreen).getResultCode());
            shadowOf(list).receiveResult(purchase, shadowOf(purchaseScreen).getResultCode(), null);
        } finally {
            c.answerPaidForTest(false);
        }

        // An accepted purchase stores the route's 4 points and starts its overview.
        assertEquals(4, RouteDatabase.getInstance(list).getRoute("frontline-tour").getPointCount());
        Intent overview = AppStartTest.waitForStartedActivity(list, 15);
        assertEquals("frontline-tour", overview.getStringExtra("routeCode"));
    }

    @Test
    public void deletingAnOwnRouteTakesTwoConfirmations() throws Exception {
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        storeRoute(context, "kemmel-walk", true);
        BikingBoxRoutesListActivity list = openList(new Intent());
        select(list, "kemmel-walk");
        // The minus button gives two dialogs: the first is accepted with its positive button, the
        // next latest dialog is answered with its negative button. Idling after each lets the
        // following dialog or the deletion run.
        list.findViewById(Id.rl_min).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        // The route is gone from the database and is now listed after ieper-loop instead of at
        // index 1.
        assertNull(RouteDatabase.getInstance(list).getRoute("kemmel-walk"));
        assertTrue(adapter(list).indexOfRoute("kemmel-walk") > adapter(list).indexOfRoute("ieper-loop"));
    }

    @Test
    public void openingAStoredRouteStartsTheOverview() throws Exception {
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        storeRoute(context, "kemmel-walk", true);
        BikingBoxRoutesListActivity list = openList(new Intent());
        select(list, "kemmel-walk");
        // Showing a stored route starts its overview, and osmdroid/t13.zip appears in external
        // storage afterwards.
        list.findViewById(Id.rl_show_route).performClick();

        Intent overview = AppStartTest.waitForStartedActivity(list, 15);
        assertEquals("kemmel-walk", overview.getStringExtra("routeCode"));
        waitUntil(() -> new File(Environment.getExternalStorageDirectory(), "osmdroid/t13.zip").exists());
    }

    @Test
    public void aStoredRouteWithoutPointsGivesTheNotCalculatedDialog() throws Exception {
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        storeRoute(context, "kemmel-walk", false);
        BikingBoxRoutesListActivity list = openList(new Intent());
        // Selecting a route stored without points shows an alert whose message is the
        // not_calculated string.
        select(list, "kemmel-walk");

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(list.getString(Strings.not_calculated), shadowOf(dialog).getMessage().toString());
    }

    private static BikingBoxRoutesSearchListActivity search(String keywords) throws Exception {
        // Types the keywords, checks the cycling mode and presses search; the results arrive
        // later, so callers wait on the result list's count.
        final BikingBoxRoutesSearchListActivity search = Robolectric.buildActivity(BikingBoxRoutesSearchListActivity.class).setup().get();
        ((EditText) search.findViewById(Id.keywords)).setText(keywords);
        ((CheckBox) search.findViewById(Id.cycling)).setChecked(true);
        search.findViewById(Id.searchRoute).performClick();
        return search;
    }

    @Test
    public void searchFindsRoutesByKeywordAndModeAndOpensOneOnTheList() throws Exception {
        final BikingBoxRoutesSearchListActivity search = search("loop");
        final ListView routes = (ListView) search.findViewById(Id.routesList);
        // Two items are expected, with the found tour at index 1.
        waitUntil(() -> routes.getAdapter().getCount() == 2);
        Tour found = (Tour) routes.getAdapter().getItem(1);
        assertEquals("ieper-loop", found.getName());

        // The row's info button fills the detail panel with the route's name.
        routes.getAdapter().getView(1, null, routes).findViewById(Id.info_id).performClick();
        assertEquals("Ieper bike loop", ((TextView) search.findViewById(Id.rl_route_name)).getText().toString());

        // Clicking the row previews the route on the map and starts the route list with
        // routeCodeFromSearch, and that list must check the same route's row.
        routes.performItemClick(routes.getAdapter().getView(1, null, routes), 1, 1);
        MapView map = (MapView) search.findViewById(Id.mapPreview);
        assertFalse(map.getOverlays().isEmpty());
        Intent list = shadowOf(search).getNextStartedActivity();
        assertEquals(BikingBoxRoutesListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("ieper-loop", list.getStringExtra("routeCodeFromSearch"));
        BikingBoxRoutesListActivity listScreen = openList(list);
        assertEquals(adapter(listScreen).indexOfRoute("ieper-loop"), ((ListView) listScreen.findViewById(Id.routesList)).getCheckedItemPosition());

        // Starting a touch scroll on the search list clears the preview map's overlays.
        shadowOf(routes).getOnScrollListener().onScrollStateChanged(routes, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        assertTrue(map.getOverlays().isEmpty());
    }

    @Test
    public void addingAFreeRouteFromSearchDownloadsItAndOpensTheOverview() throws Exception {
        final BikingBoxRoutesSearchListActivity search = search("loop");
        final ListView routes = (ListView) search.findViewById(Id.routesList);
        waitUntil(() -> routes.getAdapter().getCount() == 2);
        // The add button of a free route stores its two POIs and starts the overview, whose first
        // overlay is the route path with 8 points.
        routes.getAdapter().getView(1, null, routes).findViewById(Id.add_id).performClick();

        Intent overview = AppStartTest.waitForStartedActivity(search, 15);
        assertEquals(BikingBoxRouteOverviewActivity.class.getName(), overview.getComponent().getClassName());
        assertEquals(2, RouteDatabase.getInstance(search).getRoute("ieper-loop").getPoiCount());
        Activity overviewScreen = Robolectric.buildActivity(BikingBoxRouteOverviewActivity.class, overview).setup().get();
        assertEquals(8, ((PathOverlay) ((MapView) overviewScreen.findViewById(Id.zoom_and_pan)).getOverlays().get(0)).getNumberOfPoints());
    }

    @Test
    public void aPaidRouteBoughtFromSearchIsStoredAndItsOverviewOpened() throws Exception {
        final BikingBoxRoutesSearchListActivity search = search("front");
        final ListView routes = (ListView) search.findViewById(Id.routesList);
        waitUntil(() -> routes.getAdapter().getCount() == 2);
        routes.getAdapter().getView(1, null, routes).findViewById(Id.add_id).performClick();
        Intent purchase = shadowOf(search).getNextStartedActivity();
        c.answerPaidForTest(true);
        try {
            Activity purchaseScreen = Robolectric.buildActivity(BikingBoxPurchaseRouteActivityFromSearch.class, purchase).setup().get();
            waitUntil(purchaseScreen::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(purchaseScreen).getResultCode());
            // Here the purchase screen's own result intent is passed back with RESULT_OK, and the
            // overview started afterwards is for frontline-tour with its 4 points stored.
            shadowOf(search).receiveResult(purchase, Activity.RESULT_OK, shadowOf(purchaseScreen).getResultIntent());
        } finally {
            c.answerPaidForTest(false);
        }

        Intent overview = AppStartTest.waitForStartedActivity(search, 15);
        assertEquals("frontline-tour", overview.getStringExtra("routeCode"));
        assertEquals(4, RouteDatabase.getInstance(search).getRoute("frontline-tour").getPointCount());
    }

    @Test
    public void addingAPaidRouteFromSearchOpensThePurchaseWhichBillingCancels() throws Exception {
        final BikingBoxRoutesSearchListActivity search = search("front");
        final ListView routes = (ListView) search.findViewById(Id.routesList);
        waitUntil(() -> routes.getAdapter().getCount() == 2);
        routes.getAdapter().getView(1, null, routes).findViewById(Id.add_id).performClick();

        // From search the purchase screen is the search variant; when it finishes with
        // RESULT_CANCELED and that code is passed back, the route stays out of the database.
        Intent purchase = shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals(BikingBoxPurchaseRouteActivityFromSearch.class.getName(), purchase.getComponent().getClassName());
        Activity purchaseScreen = Robolectric.buildActivity(BikingBoxPurchaseRouteActivityFromSearch.class, purchase).setup().get();
        waitUntil(purchaseScreen::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(purchaseScreen).getResultCode());
        shadowOf(search).receiveResult(purchase, Activity.RESULT_CANCELED, shadowOf(purchaseScreen).getResultIntent());
        assertNull(RouteDatabase.getInstance(search).getRoute("frontline-tour"));
    }

    @Test
    public void searchWithTheServiceDownShowsItsMessage() throws Exception {
        standIn.server.stop();
        final BikingBoxRoutesSearchListActivity search = search("loop");
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && search.getString(Strings.failed_to_invoke_avalailable_routes_ws).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
