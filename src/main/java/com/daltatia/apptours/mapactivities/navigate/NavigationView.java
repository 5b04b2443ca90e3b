/*
 * A ViewGroup that holds the map, shifts it down a quarter of the screen and rotates it by the
 * field rotation each time it draws. As a LocationListener it stores better fixes in its own
 * tracker; the RotationUpdateListener added to that tracker in the constructor pans the map and
 * updates rotation, fromLocation and toLocation. As a SensorEventListener it combines
 * accelerometer and magnetometer readings into orientationAngles. Children are measured larger
 * than the view and centered, so the rotated map still covers it.
 */
package com.daltatia.apptours.mapactivities.navigate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.daltatia.apptours.AppPreferences;
import com.daltatia.apptours.mapactivities.GeoUtils;
import com.daltatia.apptours.mapactivities.LocationTracker;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

@SuppressLint("ViewConstructor")	
public class NavigationView extends ViewGroup implements SensorEventListener, LocationListener{
	/**
	 * Set in degrees by RotationUpdateListener from the bearing between fixes; dispatchDraw turns
	 * the canvas by its negative.
	 */
	float rotation;
	private float[] rotationMatrix;
	private float[] inclinationMatrix;
	private float[] accelValues;
	private float[] magneticValues;
	private float[] orientationAngles;
	private final RotatingCanvas rotatingCanvas = new RotatingCanvas();

	LocationTracker tracker = new LocationTracker();
	Location fromLocation;
	Location toLocation;
	final MapView mapView;


	public NavigationView(Context context, GeoPoint fromLocation,
			GeoPoint toLocation, MapView mapView, AppPreferences settings) {
		super(context);
		// Both GeoPoints are turned into Location objects, which hasMovedSignificantly and the
		// bearing calculation compare against.
		this.fromLocation = GeoUtils.toLocation("from", fromLocation);
		this.toLocation = GeoUtils.toLocation("to",toLocation);
		this.mapView = mapView;
		accelValues = new float[3];
		magneticValues = new float[3];
		rotationMatrix = new float[9];
		inclinationMatrix = new float[9];
		orientationAngles = new float[3];
		mapView.getController().animateTo(fromLocation);
		mapView.setClickable(true);
		tracker.addListener(new RotationUpdateListener(this, settings));
		invalidate();

	}
	/**
	 * True when the great-circle distance from fromLocation to the given fix exceeds 0.001.
	 */
	final boolean hasMovedSignificantly(Location location) {
		return GeoUtils.greatCircleDistance(fromLocation.getLatitude(),
				fromLocation.getLongitude(), location.getLatitude(),
				location.getLongitude()) > 1.0 / 1000.0;
	}
	// shifts the map down and turns it against the current bearing
	@Override
	protected void dispatchDraw(Canvas canvas) {
		canvas.save(Canvas.MATRIX_SAVE_FLAG);
		float x = GeoUtils.getScreenWidth(mapView.getContext()) * 0.5f;
		float y = GeoUtils.getScreenHeight(mapView.getContext()) * 0.5f;
		// Example on a 480x800 screen: content moves 200 px down, then rotates about the point
		// (240, 400).
		canvas.translate(0, GeoUtils.getScreenHeight(mapView.getContext()) * 0.25f);
		canvas.rotate(-rotation, x, y);
		rotatingCanvas.target = canvas;
		// Children draw into the wrapper, which targets the rotated canvas, and the canvas is
		// restored afterwards.
		super.dispatchDraw(rotatingCanvas);
		canvas.restore();
		// The map is asked to redraw after each pass.
		mapView.invalidate();
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return super.dispatchTouchEvent(event);
	}
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
	final int width = getWidth();
	final int height = getHeight();
	final int count = getChildCount();
	for (int i = 0; i < count; i++) {
		final View view = getChildAt(i);
		final int childWidth = view.getMeasuredWidth();
		final int childHeight = view.getMeasuredHeight();
		// Children are larger than the view, so these offsets go negative, e.g. (480-1131)/2 =
		// -325, which centers the child.
		final int childLeft = (width - childWidth) / 2;
		final int childTop = (height - childHeight) / 2;
		view.layout(childLeft, childTop, childLeft + childWidth, childTop
				+ childHeight);
	}
	}
@Override
public void onLocationChanged(Location location) {
	// Only fixes the tracker judges better are stored.
	if(this.tracker.isBetterLocation(location)){
		tracker.setLastLocation(location);
	}
}
	// children get the diagonal of the longer side so the rotated map still fills the view
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		final int h = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		// Example: a 480x800 view gives children a 1131x1131 size, the diagonal of the longer
		// side, so no corner is left uncovered at any angle.
		final int specSize = View.MeasureSpec
				.makeMeasureSpec(
						(int) (1.41421356237f * (w > h ? w : h)),
						View.MeasureSpec.EXACTLY);
		for (int i = 0, count = getChildCount(); i < count; i++) {
			View v = getChildAt(i);
			v.measure(specSize, specSize);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	@Override
	public void onProviderDisabled(String provider) {}
	@Override
	public void onProviderEnabled(String provider) {}
	@Override
	public void onSensorChanged(SensorEvent event) {
		final int type = event.sensor.getType();
		switch (type) {
		case Sensor.TYPE_ACCELEROMETER: 
			for (int i = 0; i < 3; i++) {
				accelValues[i] = event.values[i];
			}
			break;
		case Sensor.TYPE_MAGNETIC_FIELD:
			for (int i = 0; i < 3; i++) {
				magneticValues[i] = event.values[i];
			}
			break;
		}
		// The rotation matrix is recomputed after each reading of either sensor; if
		// getRotationMatrix returns false, orientationAngles keeps its previous values.
		boolean success = SensorManager.getRotationMatrix(rotationMatrix,
				inclinationMatrix, accelValues, magneticValues);
		if (success) {
			SensorManager.getOrientation(rotationMatrix, orientationAngles);
		}
		
	}
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		}
}
