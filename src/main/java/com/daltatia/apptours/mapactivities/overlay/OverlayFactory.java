package com.daltatia.apptours.mapactivities.overlay;

import android.content.Context;
import android.graphics.Color;

import com.daltatia.apptours.mapactivities.GeoUtils;
import com.daltatia.apptours.model.POI;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.DefaultResourceProxyImpl;
import org.osmdroid.ResourceProxy;
import org.osmdroid.util.BoundingBoxE6;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.DirectedLocationOverlay;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.OverlayItem;
import org.osmdroid.views.overlay.PathOverlay;

/**
 * Builds the map overlays of a route: its line, direction arrows along it and its POI markers.
 */
public class OverlayFactory {

	/**
	 * The route as one line of the given width through all its points; the box is the map's
	 * visible area, which the line's drawing clips to itself.
	 */
	public static List<Overlay> createRouteOverlays(Context context, BoundingBoxE6 bounds, List points, int width) {
		PathOverlay line = new PathOverlay(Color.BLUE, width, new DefaultResourceProxyImpl(context));
		for (Object point : points) {
			line.addPoint((GeoPoint) point);
		}
		List<Overlay> overlays = new ArrayList<Overlay>();
		overlays.add(line);
		return overlays;
	}

	/** The overlays that show a list of points: the route line. */
	public static List<Overlay> createOverlays(Context context, List points, int width) {
		return createRouteOverlays(context, null, points, width);
	}

	/**
	 * Arrows along the route, each pointing to the next point; the closer the zoom, the more
	 * arrows (one every 2^(18 - zoom) points).
	 */
	public static List<DirectedLocationOverlay> createDirectionOverlays(int zoom, ResourceProxy icons, Context context, List points) {
		List<DirectedLocationOverlay> arrows = new ArrayList<DirectedLocationOverlay>();
		int step = (int) Math.max(1, Math.pow(2, 18 - zoom));
		for (int i = 0; i + 1 < points.size(); i += step) {
			GeoPoint from = (GeoPoint) points.get(i);
			DirectedLocationOverlay arrow = new DirectedLocationOverlay(context, icons);
			arrow.setShowAccuracy(false);
			arrow.setLocation(from);
			arrow.setBearing(GeoUtils.toLocation("from", from).bearingTo(GeoUtils.toLocation("to", (GeoPoint) points.get(i + 1))));
			arrows.add(arrow);
		}
		return arrows;
	}

	/** A marker for each POI, titled with its name and keyed by its id; a tap does nothing. */
	public static ItemizedIconOverlay<OverlayItem> createPoiOverlay(Context context, List<POI> pois, MapView mapView, int zoom) {
		return createPoiOverlay(context, pois, new ItemizedIconOverlay.OnItemGestureListener<OverlayItem>() {
			public boolean onItemSingleTapUp(int index, OverlayItem item) {
				return false;
			}

			public boolean onItemLongPress(int index, OverlayItem item) {
				return false;
			}
		});
	}

	/** A marker for each POI, in the list's order, whose taps go to the listener. */
	public static ItemizedIconOverlay<OverlayItem> createPoiOverlay(Context context, List<POI> pois, ItemizedIconOverlay.OnItemGestureListener<OverlayItem> listener) {
		List<OverlayItem> items = new ArrayList<OverlayItem>();
		for (POI poi : pois) {
			items.add(new OverlayItem(String.valueOf(poi.getId()), poi.getName(), poi.getDescription(), poi.getLocation()));
		}
		return new ItemizedIconOverlay<OverlayItem>(context, items, listener);
	}
}
