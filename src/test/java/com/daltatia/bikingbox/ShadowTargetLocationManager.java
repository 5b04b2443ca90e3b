package com.daltatia.bikingbox;

import android.location.GpsStatus;
import android.location.LocationManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * Robolectric refuses GpsStatus listeners on every SDK after 30; a phone refuses them only for
 * apps that target a later SDK than this one does, and takes them otherwise.
 */
@Implements(LocationManager.class)
public class ShadowTargetLocationManager extends ShadowLocationManager {

    @Implementation
    @Override
    protected boolean addGpsStatusListener(GpsStatus.Listener listener) {
        return true;
    }

    @Implementation
    @Override
    protected void removeGpsStatusListener(GpsStatus.Listener listener) {
    }
}
