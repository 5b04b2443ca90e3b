package com.daltatia.apptours.mapactivities;

import android.location.Location;

import java.util.ArrayList;

public class LocationTracker {

	private Location lastLocation;
    private ArrayList listeners = new ArrayList();

    // null-safe comparison of two strings
    private boolean equalsNullSafe(String a, String b) {
        if (a == null) {
            if (b == null) return true;
            else return false;
        } else {
            return a.equals(b);
        }
    }

    public Location getLastLocation() {
    	return lastLocation;
    }

    public void setLastLocation(Location location) {
    	// The fix is stored without consulting isBetterLocation.
    	this.lastLocation = location;
        // Listeners run synchronously on the caller's thread in the order added. A callback must
        // not add or clear listeners during this loop.
        for (Object item : listeners) {
            LocationChangeListener listener = (LocationChangeListener) item;
            listener.onLocationChanged();
        }
    }

    public void addListener(LocationChangeListener listener) {
        // No duplicate check, so a listener added twice is notified twice.
        listeners.add(listener);
    }

    public void clearListeners() {
        listeners.clear();
    }

	/** Determines whether one Location reading is better than the current Location fix
	  *
	  * @param location The new Location that you want to evaluate
	  * @return true if the new Location is better than the current location fix
	  */
	public boolean isBetterLocation(Location location) {
	    // A new location is always better than no location
	    if (lastLocation == null) {
	        return true;
	    }

	    // Check whether the new location fix is newer or older
	    long timeDelta = location.getTime() - this.lastLocation.getTime();
	    // Times are in milliseconds, so 30000 is 30 seconds; a fix 45000 ms newer wins whatever
	    // its accuracy. location must not be null once a fix is stored.
	    boolean isSignificantlyNewer = timeDelta > 30000;
	    boolean isSignificantlyOlder = timeDelta < -30000;
	    boolean isNewer = timeDelta > 0;

	    // If it's been more than 30 seconds since the current location, use the new location
	    if (isSignificantlyNewer) {
	        return true;
	    // If the new location is more than 30 seconds older, it must be worse
	    } else if (isSignificantlyOlder) {
	        return false;
	    }

	    // Check whether the new location fix is more or less accurate
	    int accuracyDelta = (int) (location.getAccuracy() - this.lastLocation.getAccuracy());
	    // Accuracy is in meters and the difference is truncated to an int, so a fix 0.6 m worse
	    // counts as equally accurate.
	    boolean isLessAccurate = accuracyDelta > 0;
	    boolean isMoreAccurate = accuracyDelta < 0;
	    boolean isSignificantlyLessAccurate = accuracyDelta > 200;

	    // Check if the old and new location are from the same provider
	    boolean isFromSameProvider = this.equalsNullSafe(location.getProvider(), this.lastLocation.getProvider());

	    // Determine location quality using a combination of timeliness and accuracy
	    if (isMoreAccurate) {
	        // Example: a fix 10 s newer but 150 m less accurate wins only from the same provider;
	        // at 250 m worse it loses.
	        return true;
	    } else if (isNewer && !isLessAccurate) {
	        return true;
	    } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
	        return true;
	    }
	    return false;
	}
	
}
