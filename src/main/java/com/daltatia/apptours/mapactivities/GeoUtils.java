package com.daltatia.apptours.mapactivities;

import android.content.Context;
import android.hardware.GeomagneticField;
import android.location.Location;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import org.osmdroid.util.GeoPoint;

public class GeoUtils {
	
	/**
	 * Kilometres, so every distance returned by this class is in kilometres.
	 */
	private static int earthRadius = 6371;	// radius, in km
	public static int microDegreeScale = 1000000;  // microdegrees per degree
	
	// converts an angle in radians to degrees in the range [0, 360)
	public static double normalizeDegrees(double d) {
	 // atan2 gives -180 to 180 degrees; adding 360 before the modulo maps -90 to 270 and leaves 90
	 // at 90.
	 return (Math.toDegrees(d) + 360) % 360;
	}	
	
	public static double greatCircleDistance(double t0, double l0, double t1, double l1) {
		// Uses the spherical law of cosines to calculate the distance between two points on the Earth's surface, in kilometers
		// returns the distance between two points
		// t0, l0 - the lat/long of the starting point, in decimal degrees (t is the lattitude - theta, l is the longitude - lambda)
		// t1, l1 - the lat/long of the end point, in decimal degrees
		// earthRadius - the radius of the Earth, in kilometers
	    t0 = Math.toRadians(t0);
	    t1 = Math.toRadians(t1);
	    double deltaL = Math.toRadians(l1 - l0);
		
		// Example: one degree of longitude on the equator gives 6371 * 0.01745 = 111.2 km. Rounding
		// can push the cosine of equal points just above 1, so it is capped there.
		return earthRadius * Math.acos(Math.min(1.0, Math.sin(t0) * Math.sin(t1) + Math.cos(t0) * Math.cos(t1) * Math.cos(deltaL)));	    
	}

	public static double distanceBetween(GeoPoint start, GeoPoint end) {
		// Each coordinate is divided by microDegreeScale, e.g. 51500000 becomes 51.5 degrees,
		// before the distance is taken.
		double t0 = (double)start.getLatitudeE6() / (double)microDegreeScale;
		double l0 = (double)start.getLongitudeE6() / (double)microDegreeScale;
		double t1 = (double)end.getLatitudeE6() / (double)microDegreeScale;
		double l1 = (double)end.getLongitudeE6() / (double)microDegreeScale;
		return greatCircleDistance(t0, l0, t1, l1);
	}

	/**
	 * Get the bearing to the specified location
	 * @param from - the from location
	 * @param to - the to location
	 * @return the initial bearing to the to location, in true degrees
	 */
	public static float bearingTo(Location from, Location to) {
		Double bearing = initialBearing(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude());
		float b = bearing.floatValue();
		if (b < 0) {
			b += 360f;
		}
		return b;
	}
	
	/**
	 * get true bearing to matching compass bearing <br/>
	 * note: this computes the absolute compass heading to the specified location
	 * @param currentLocation
	 * @param targetLocation
	 * @param compassHeading
	 * @return the true bearing to the specified location in degrees as will appear on the compass 
	 */
	public static float bearingWithDeclination(Location currentLocation, Location targetLocation, float compassHeading) {	
		// Declination depends on position, altitude and the current time, so it is recomputed on
		// every call.
		float declination = new GeomagneticField(
			Double.valueOf(currentLocation.getLatitude()).floatValue(), 
		   	Double.valueOf(currentLocation.getLongitude()).floatValue(), 
		   	Double.valueOf(currentLocation.getAltitude()).floatValue(), 
		   	System.currentTimeMillis()
		).getDeclination();
                    
		// Example: bearing 90, heading 10, declination 5 gives 90 - (10 - 5) = 85. Only negative
		// results are wrapped by adding 360; results of 360 or more are returned as they are.
		float compassBearingTarget = compassHeading - declination;
		float bearingToTarget = bearingTo(currentLocation, targetLocation) - compassBearingTarget;
		if (bearingToTarget < 0) {
			bearingToTarget += 360f;
		}
		return bearingToTarget;
	}

	public static int getScreenHeight(Context context)
	{
	    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	    DisplayMetrics metrics = new DisplayMetrics();
	    wm.getDefaultDisplay().getMetrics(metrics);
	    return metrics.heightPixels;
	}

    public static Location toLocation(String provider, GeoPoint gp) {
        Location loc = new Location(provider);
        double lat = gp.getLatitudeE6() / (double)microDegreeScale;
        double lon = gp.getLongitudeE6() / (double)microDegreeScale;
        loc.setLatitude(lat);
        loc.setLongitude(lon);
        return loc;
    }
	
	public static double initialBearing(double t0, double l0, double t1, double l1) {
		// Calculates the initial bearing, in degrees from 0 to 360, from
		// location 0 to location 1.
		// t0 - the latitude, in degrees, of location 0
		// l0 - the longitude, in degrees, of location 0
		// t1 - the latitude, in degrees, of location 1
		// l1 - the longitude, in degrees, of location 1
		t0 = Math.toRadians(t0);
		t1 = Math.toRadians(t1);
		double deltaL = Math.toRadians(l1 - l0);
		double y = Math.sin(deltaL) * Math.cos(t1);
		double x = Math.cos(t0) * Math.sin(t1) - Math.sin(t0) * Math.cos(t1) * Math.cos(deltaL);
		// normalizeDegrees already places the result in [0, 360).
		double bearing = normalizeDegrees(Math.atan2(y, x));
		return bearing;
	}

	public static int getScreenWidth(Context context)
	{
	    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	    DisplayMetrics metrics = new DisplayMetrics();
	    wm.getDefaultDisplay().getMetrics(metrics);
	    return metrics.widthPixels;
	}
	
}
