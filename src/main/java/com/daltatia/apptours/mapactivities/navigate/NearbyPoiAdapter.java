/*
 * A list adapter for the nearby-POI list. It keeps every added POI in pois, sorted by distance
 * from the tracker's last location, and refills the base ArrayAdapter with the nearest ten, which
 * sets the row count. getView and getItem read pois by position, and pois shares the base list's
 * order. Each row shows the name, a distance in km when a location is known, a golden background
 * for featured POIs, and a thumbnail that is loaded in the background when the setting allows it.
 */
package com.daltatia.apptours.mapactivities.navigate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltatia.apptours.AppPreferences;
import com.daltatia.apptours.DrawableRes;
import com.daltatia.apptours.Id;
import com.daltatia.apptours.Layout;
import com.daltatia.apptours.mapactivities.GeoUtils;
import com.daltatia.apptours.mapactivities.LocationTracker;
import com.daltatia.apptours.model.ImageRecord;
import com.daltatia.apptours.model.POI;
import com.daltatia.apptours.steekkaart.images.BitmapCache;
import com.daltatia.apptours.steekkaart.images.ThumbnailBitmapTask;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.osmdroid.util.GeoPoint;

@SuppressWarnings("rawtypes")
public class NearbyPoiAdapter extends ArrayAdapter {

	private final Context context;
	/**
	 * Holds every added POI in distance order; the base ArrayAdapter holds at most the first ten.
	 */
	private final ArrayList pois = new ArrayList();
	public Comparator distanceComparator = new DistanceComparator(this);
	final LocationTracker tracker;
	private final AppPreferences settings;

	public NearbyPoiAdapter(Context context,
			LocationTracker tracker, AppPreferences settings) {
		super(context, Layout.nav_list_nearby_poi);
		this.context = context;
		this.tracker = tracker;
		this.settings = settings;
	}

	/**
	 * Returns the task stored in the view's placeholder drawable, or null if the view is null,
	 * shows some other drawable, or its task has been garbage-collected.
	 */
	private static ThumbnailBitmapTask getThumbnailTask(ImageView imageView) {
		if (imageView != null) {
			Drawable drawable = imageView.getDrawable();
			if (drawable instanceof ThumbnailDrawable) {
				ThumbnailDrawable thumbnailDrawable = (ThumbnailDrawable) drawable;
				return thumbnailDrawable.getTask();
			}
		}
		return null;
	}

	

	private String formatDistance(double distance) {
		// Example: 1.23456 is shown as "1.23", and 2.0 as "2".
		DecimalFormat format = new DecimalFormat("#.##");
		return format.format(distance);
	}

	private void loadThumbnail(ImageView imageView, POI poi) {
		// Only the first image of the POI is used, and only when nearby images are enabled in the
		// settings.
		if (settings.getShowNearbyImages() && poi.getImages() != null && poi.getImages().size() > 0) {
			if (shouldLoadThumbnail(poi.getImages().get(0), imageView)) {
				ThumbnailBitmapTask task = new ThumbnailBitmapTask(imageView,
						poi.getRouteId(), poi.getId());
				ThumbnailDrawable bitmapDrawable = new ThumbnailDrawable(
						task);
				imageView.setImageDrawable(bitmapDrawable);
				task.execute(poi.getImages().get(0));
			}
		}
	}

	// a running task for the same image is kept, one for another image is cancelled
	private static boolean shouldLoadThumbnail(ImageRecord imageRecord,
			ImageView imageView) {
		boolean shouldLoad = true;
		final ThumbnailBitmapTask task = getThumbnailTask(imageView);
		if (task != null) {
			final ImageRecord bitmapData = task.item;
			// A task with no image record is cancelled as well, so a new load starts.
			if (bitmapData == null || !bitmapData.equals(imageRecord)) {
				task.cancel(true);
			} else {
				shouldLoad = false;
			}
		}
		return shouldLoad;
	}

	public POI getPoi(int id) {
		return (POI) pois.get(id);
	}

	public boolean containsPoi(POI poi) {
		return this.pois.contains(poi);
	}

	@Override
	public void add(Object object) {
		addPoi((POI) object);
	}

	public void removePoi(POI poi) {
		pois.remove(poi);
		notifyDataSetChanged();
		// The first image's bitmap is evicted from the cache once the POI leaves the list.
		if (poi.getImages().size() > 0) {
			BitmapCache.getInstance(super.getContext()).removeBitmap(poi.getImages().get(0).getFullPath());
		}
		super.remove(poi);
		System.gc();
		
	}

	/**
	 * The base list is rebuilt from scratch: a POI already present is not added twice, the whole
	 * list is re-sorted by current distance, and only the first ten are shown. Example: with 14
	 * POIs, the rows hold the nearest 10.
	 */
	public void addPoi(POI poi) {
		super.clear();
		if (!pois.contains(poi)) {
			pois.add(poi);
		}
		Collections.sort(pois, distanceComparator);
		for (int c = 0; c < pois.size(); c++) {
			if (c < 10) {
				super.add((POI) pois.get(c));
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public Object getItem(int position) {
		return getPoi(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on each call, and convertView is not reused.
		View rowView = inflater.inflate(Layout.nav_list_nearby_poi, parent,
				false);
		TextView nameView = (TextView) rowView.findViewById(Id.label);
		ImageView imageView = (ImageView) rowView.findViewById(Id.thumbnail);
		nameView.setText(((POI) pois.get(position)).getName());
		POI poi = (POI) pois.get(position);
		loadThumbnail(imageView, poi);
		if (poi.getFeatured()) {
			rowView.setBackgroundResource(DrawableRes.golden);
		}
		TextView distanceView = (TextView) rowView.findViewById(Id.distance);
		// The distance is left unset until the tracker has a location.
		if(tracker!= null && tracker.getLastLocation()!=null){
			double distanceTo = GeoUtils.distanceBetween(
					new GeoPoint(tracker.getLastLocation()
							.getLatitude(), tracker
							.getLastLocation().getLongitude()),
							poi.getLocation());
			String formatDistance = formatDistance(distanceTo);
			distanceView.setText(formatDistance + " km");
		}
		
		return rowView;
	}

	@Override
	public void remove(Object object) {
		removePoi((POI) object);
	}
}
