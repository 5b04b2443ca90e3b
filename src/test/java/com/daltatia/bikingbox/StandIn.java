package com.daltatia.bikingbox;

import android.os.Environment;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

import standin.StandInServer;

/**
 * Starts the stand-in web service and file host on a free port of this machine, points the app at
 * it, and gives the phone's external storage free space, as a device would have.
 */
public class StandIn extends ExternalResource {
    public StandInServer server;

    @Override
    protected void before() throws Throwable {
        server = new StandInServer(0, new File("stubs/server/data"));
        server.start();
        System.setProperty("bikingbox.webservice.url", server.getWebServiceUrl());
        System.setProperty("bikingbox.tiles.url", server.getTilesUrl());
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("bikingbox.webservice.url");
        System.clearProperty("bikingbox.tiles.url");
    }
}
