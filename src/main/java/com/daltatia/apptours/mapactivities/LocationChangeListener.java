/*
 * Callback a tracker fires, without arguments, after storing each new location.
 */
package com.daltatia.apptours.mapactivities;

public interface LocationChangeListener {
    public abstract void onLocationChanged();
}
