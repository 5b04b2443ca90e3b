package com.daltatia.bikingbox;

import android.os.Environment;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowStatFs;

import android.app.Activity;
import android.content.Intent;

import com.daltatia.apptours.ActivityNavigator;
import com.daltatia.apptours.SuperUserCheck;
import com.daltatia.apptours.model.POI;
import com.daltatia.apptours.model.RouteDatabase;
import com.daltatia.apptours.model.TravelMode;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.osmdroid.util.GeoPoint;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/**
 * Starts the stand-in web service and file host on a free port of this machine, points the app at
 * it, and gives the phone's external storage free space, as a device would have.
 */
public class StandIn extends ExternalResource {
    public StandInServer server;

    /**
     * Each test is a fresh start of the app, but the app keeps its database, preferences and
     * navigation state in static fields, which outlive a test in this JVM: reset them.
     */
    public static void freshInstall() throws Exception {
        Object[][] fields = {{RouteDatabase.class, "instance", null}, {LocalPreferences.class, "instance", null},
                {ActivityNavigator.class, "returningToMap", false}, {ActivityNavigator.class, "poiPending", false},
                {SuperUserCheck.class, "enabled", true}};
        for (Object[] field : fields) {
            Field staticField = ((Class<?>) field[0]).getDeclaredField((String) field[1]);
            staticField.setAccessible(true);
            staticField.set(null, field[2]);
        }
    }

    @Override
    protected void before() throws Throwable {
        freshInstall();
        server = new StandInServer(0, new File("stubs/server/data"));
        server.start();
        System.setProperty("bikingbox.webservice.url", server.getWebServiceUrl());
        System.setProperty("bikingbox.tiles.url", server.getTilesUrl());
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
    }

    /** Lets background tasks run and their results reach the main thread until the condition holds. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("Timed out");
    }

    /** The ieper-loop route as the list stores it when added, then opened with its info to load. */
    public static ActivityController<BikingBoxRouteOverviewActivity> openDownloadedRoute() throws Exception {
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        final RouteDatabase database = RouteDatabase.getInstance(context);
        database.insertRoute("ieper-loop", "Ieper bike loop", "A loop", "12.5", TravelMode.CYCLING, 0.0, "");
        database.insertPoints("ieper-loop", Arrays.asList(new GeoPoint(50.846, 2.87), new GeoPoint(50.844, 2.88), new GeoPoint(50.835, 2.90)));
        Intent intent = new Intent(context, BikingBoxRouteOverviewActivity.class).putExtra("routeCode", "ieper-loop")
                .putExtra("load", true).putExtra("appName", "bikingbox");
        ActivityController<BikingBoxRouteOverviewActivity> overview = Robolectric.buildActivity(BikingBoxRouteOverviewActivity.class, intent).setup();
        waitUntil(() -> database.getRoute("ieper-loop").getPoiCount() == 2);
        return overview;
    }

    /** A POI of the ieper-loop route once the app has downloaded it. */
    public static POI downloadedPoi(int id) throws Exception {
        openDownloadedRoute();
        return storedPoi(id);
    }

    /** A POI of the ieper-loop route that an earlier download in this test stored. */
    public static POI storedPoi(int id) {
        for (POI poi : RouteDatabase.getInstance(RuntimeEnvironment.getApplication()).getRoute("ieper-loop").getPois()) {
            if (poi.getId() == id) {
                return poi;
            }
        }
        return null;
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("bikingbox.webservice.url");
        System.clearProperty("bikingbox.tiles.url");
    }
}
