/*
 * Exercises the home screen and the screens reached from it. This covers the home buttons and
 * their selection state, the dialogs for a missing connection or a missing last route, the options
 * menu for normal and super users, the language switch, saved settings reaching the navigation
 * map, and the user guide page per language. Each home() call builds a new activity, so a state
 * change made through one screen is checked by building the next one. Started activities are read
 * from the shadow queue in the order they were started.
 */
package com.daltatia.bikingbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.daltatia.apptours.Id;
import com.daltatia.apptours.LocaleHelper;
import com.daltatia.apptours.Strings;
import com.daltatia.apptours.model.RouteDatabase;
import com.daltatia.apptours.model.TravelMode;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class HomeAndMenusTest {
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * setup takes the activity through create, start and resume, so its views and stored state are
     * loaded before the test touches them.
     */
    private static Activity home() {
        return Robolectric.buildActivity(BikingBoxToepassing.class).setup().get();
    }

    /** The options menu as the action bar asks the screen for it. */
    private static Menu optionsMenu(Activity activity) {
        // A PopupMenu anchored to the heading serves only as a source of a real, empty Menu.
        // Calling create and then prepare mirrors the framework's order, so items hidden in
        // prepare are hidden here too.
        Menu menu = new PopupMenu(activity, activity.findViewById(Id.tp_heading)).getMenu();
        activity.onCreateOptionsMenu(menu);
        activity.onPrepareOptionsMenu(menu);
        return menu;
    }

    private static String started(Activity activity) {
        // Each call takes the next start off the queue, so successive calls in one test see the
        // starts in order.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static String dialogTitle(Activity activity) {
        // Reads the most recent alert dialog shown in the process, whichever activity showed it.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    @Test
    public void homeButtonsOpenTheirScreensAndMarkTheChosenOne() {
        Activity home = home();
        home.findViewById(Id.tp_show_map).performClick();
        assertEquals(BikingBoxRoutesListActivity.class.getName(), started(home));
        home.findViewById(Id.tp_search_route).performClick();
        assertEquals(BikingBoxRoutesSearchListActivity.class.getName(), started(home));
        home.findViewById(Id.tp_how_it_works).performClick();
        assertEquals(BikingBoxUserGuideActivity.class.getName(), started(home));
        home.findViewById(Id.tp_settings).performClick();
        assertEquals(BikingBoxSettingsActivity.class.getName(), started(home));
        // After the settings click the settings button is selected and how-it-works no longer is,
        // and the scan button is disabled on a plain home screen.
        assertTrue(home.findViewById(Id.tp_settings).isSelected());
        assertFalse(home.findViewById(Id.tp_how_it_works).isSelected());
        assertFalse(home.findViewById(Id.tp_scan).isEnabled());
    }

    @Test
    public void searchWithoutNetworkShowsTheNoConnectionDialog() {
        // The first home only supplies the connectivity service. Both network types are cleared
        // before the home under test is built.
        ConnectivityManager connectivity = (ConnectivityManager) home().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        Activity home = home();
        home.findViewById(Id.tp_search_route).performClick();
        // Without a network the search button starts nothing and shows the no-connection dialog
        // instead.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(home.getString(Strings.no_connection), dialogTitle(home));
    }

    @Test
    public void continueRouteNeedsALastRouteThatIsStored() throws Exception {
        // Continuing goes through three states. No last route gives the can't-continue dialog, and
        // a last route id missing from the database gives the does-not-exist dialog. A stored
        // route with a point opens the overview, with that id as routeCode.
        Activity home = home();
        home.findViewById(Id.tp_continue_route).performClick();
        assertEquals(home.getString(Strings.can_t_continue), dialogTitle(home));

        LocalPreferences.getInstance(home).setLastNavigationRoute("kemmel-walk");
        home.findViewById(Id.tp_continue_route).performClick();
        assertEquals(home.getString(Strings.last_navigation_does_not_exist), dialogTitle(home));

        RouteDatabase.getInstance(home).insertRoute("kemmel-walk", "Kemmel hill walk", "A walk", "6.0", TravelMode.WALKING, 0.0, "");
        RouteDatabase.getInstance(home).insertPoints("kemmel-walk", Arrays.asList(new GeoPoint(50.785, 2.82)));
        home.findViewById(Id.tp_continue_route).performClick();
        Intent overview = AppStartTest.waitForStartedActivity(home, 10);
        assertEquals(BikingBoxRouteOverviewActivity.class.getName(), overview.getComponent().getClassName());
        assertEquals("kemmel-walk", overview.getStringExtra("routeCode"));
    }

    @Test
    public void menuShowsAboutSettingsAndLanguages() {
        // A normal user's menu must not contain the in-app test item.
        Activity home = home();
        Menu menu = optionsMenu(home);
        assertNull(menu.findItem(Id.in_app_test_id));

        home.onOptionsItemSelected(menu.findItem(Id.about_id));
        String about = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(about, about.startsWith("Versie :  1.0 (versionNumber 1)"));
        home.onOptionsItemSelected(menu.findItem(Id.settings_id));
        assertEquals(BikingBoxSettingsActivity.class.getName(), started(home));
        // Choosing languages from the menu starts the language screen in standalone mode and
        // finishes home, so the new language shows when home is built again.
        home.onOptionsItemSelected(menu.findItem(Id.languages_id));
        Intent language = shadowOf(home).getNextStartedActivity();
        assertTrue(language.getBooleanExtra("standalone", false));
        assertTrue(home.isFinishing());

        Activity languageScreen = Robolectric.buildActivity(BikingBoxLanguageActivity.class, language).setup().get();
        languageScreen.findViewById(Id.language_dutch).performClick();
        assertEquals("nl", LocaleHelper.getStoredLanguage(languageScreen));
        // In standalone mode, choosing Dutch only stores nl and starts no screen; in the
        // first-launch flow the same choice opens home.
        assertNull(shadowOf(languageScreen).getNextStartedActivity());
        // A newly built home reads the stored language, so its map button is labelled in Dutch.
        assertEquals("Kaart", ((Button) home().findViewById(Id.tp_show_map)).getText().toString());
    }

    @Test
    public void superUsersGetTheTestMenuUntilTheySwitchToNormal() throws Exception {
        Activity first = home();
        // A Google account is added after one home exists, and the next home built sees it and
        // offers the super user items.
        shadowOf(AccountManager.get(first)).addAccount(new Account("user.one@mail.example", "com.google"));
        Activity home = home();
        Menu menu = optionsMenu(home);
        assertNotNull(menu.findItem(Id.set_as_super_user));

        home.onOptionsItemSelected(menu.findItem(Id.in_app_test_id));
        Intent test = shadowOf(home).getNextStartedActivity();
        assertEquals(BikingBoxPurchaseTestRouteActivity.class.getName(), test.getComponent().getClassName());
        Activity purchase = Robolectric.buildActivity(BikingBoxPurchaseTestRouteActivity.class, test).setup().get();
        // The purchase test screen finishes on its own, and its result must be RESULT_CANCELED.
        StandIn.waitUntil(purchase::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(purchase).getResultCode());

        // Switching to a normal user is stored, so a newly built home no longer lists the test
        // item.
        home.onOptionsItemSelected(menu.findItem(Id.set_as_normal_user));
        assertNull(optionsMenu(home()).findItem(Id.in_app_test_id));
    }

    @Test
    public void settingsAreSavedAndReachNavigation() {
        ActivityController<BikingBoxSettingsActivity> controller = Robolectric.buildActivity(BikingBoxSettingsActivity.class).setup();
        Activity settings = controller.get();
        ((EditText) settings.findViewById(Id.settings_navigate_zoom_level)).setText("16");
        ((EditText) settings.findViewById(Id.settings_poi_show_up_distance)).setText("0.5");
        ((EditText) settings.findViewById(Id.settings_location_update_time)).setText("");
        ((EditText) settings.findViewById(Id.settings_location_update_distance)).setText("far");
        ((EditText) settings.findViewById(Id.email)).setText("me@example.org");
        // Pausing the controller is what saves the fields, so the stored values are read only
        // after it.
        controller.pause();

        LocalPreferences preferences = (LocalPreferences) LocalPreferences.getInstance(settings);
        // Valid values are kept as typed; the empty update time comes back as 2000 ms and the
        // unparsable distance far as 0.01 km.
        assertEquals(0.5f, preferences.getPoiShowUpDistance(), 1e-6);
        assertEquals(Integer.valueOf(2000), preferences.getLocationUpdateTimeMs());
        assertEquals(0.01f, preferences.getLocationUpdateDistanceKm(), 1e-6);
        assertEquals("me@example.org", preferences.getEmail());
        RouteDatabase.getInstance(settings).insertRoute("kemmel-walk", "Kemmel hill walk", "A walk", "6.0", TravelMode.WALKING, 0.0, "");
        RouteDatabase.getInstance(settings).insertPoints("kemmel-walk", Arrays.asList(new GeoPoint(50.785, 2.82), new GeoPoint(50.783, 2.825)));
        // The navigation screen gets the route code of a stored route with two points, and its
        // rotating map must open at the saved zoom level of 16.
        Activity navigate = Robolectric.buildActivity(BikingBoxNavigateActivity.class, new Intent().putExtra("routeCode", "kemmel-walk")).setup().get();
        assertEquals(16, ((org.osmdroid.views.MapView) navigate.findViewById(Id.rotate_map_id)).getZoomLevel());
    }

    @Test
    public void userGuideLoadsThePageOfTheStoredLanguage() throws Exception {
        // Each of the four languages nl, en, fr and de must have its handleiding page among the
        // assets.
        for (String language : new String[] {"nl", "en", "fr", "de"}) {
            assertNotNull(home().getAssets().open("handleiding-" + language + ".html"));
        }
        Activity home = home();
        // With de stored, the guide's web view must load the German page from the asset folder.
        LocaleHelper.saveLanguage(home, "de");
        Activity guide = Robolectric.buildActivity(BikingBoxUserGuideActivity.class).setup().get();
        ShadowWebView web = shadowOf((WebView) guide.findViewById(Id.userGuide));
        assertEquals("file:///android_asset/handleiding-de.html", web.getLastLoadedUrl());
    }
}
