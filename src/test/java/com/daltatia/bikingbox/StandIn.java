package com.daltatia.bikingbox;

import android.os.Environment;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowStatFs;

import com.daltatia.apptours.model.RouteDatabase;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/**
 * Starts the stand-in web service and file host on a free port of this machine, points the app at
 * it, and gives the phone's external storage free space, as a device would have.
 */
public class StandIn extends ExternalResource {
    public StandInServer server;

    /**
     * Each test is a fresh install, but the app keeps its database and preferences in static
     * singletons, which outlive a test in this JVM: drop them.
     */
    public static void freshInstall() throws Exception {
        for (Class<?> owner : new Class<?>[] {RouteDatabase.class, LocalPreferences.class}) {
            Field instance = owner.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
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

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("bikingbox.webservice.url");
        System.clearProperty("bikingbox.tiles.url");
    }
}
