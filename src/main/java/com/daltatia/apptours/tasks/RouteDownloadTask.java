package com.daltatia.apptours.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.daltatia.apptours.kml.KmlParser;
import com.daltatia.apptours.kml.LineStringGeometry;
import com.daltatia.apptours.kml.Placemark;
import com.daltatia.apptours.poi.AppToursService;
import com.daltatia.apptours.poi.Endpoint;
import com.daltatia.apptours.poi.RouteRequest;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import org.osmdroid.util.GeoPoint;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Fetches the points of one route: its info from the service, then the LineString points of its
 * KML. A failure hands on an empty list, so the caller's progress still ends.
 */
public abstract class RouteDownloadTask extends AsyncTask implements Endpoint {
	private static final String TAG = RouteDownloadTask.class.getSimpleName();

	private final RouteRequest request;
	private final Context context;

	public RouteDownloadTask(String deviceId, String validationCode, String routeCode, Context context, String languageCode, String appVersion, String appId) {
		this.context = context;
		// The request takes its URL from this task's Endpoint getUrl, with a fixed method prefix.
		this.request = new RouteRequest() {
			@Override
			public String getMethodPrefix() {
				return "http://routes.example/service/";
			}

			@Override
			public String getUrl() {
				return RouteDownloadTask.this.getUrl();
			}
		};
		fillRequest(request, deviceId, validationCode, routeCode, languageCode, appVersion, appId);
	}

	static void fillRequest(RouteRequest request, String deviceId, String validationCode, String routeCode, String languageCode, String appVersion, String appId) {
		request.setDeviceId(deviceId);
		request.setValidationCode(validationCode);
		request.setRouteCode(routeCode);
		request.setLanguageCode(languageCode);
		request.setAppVersion(appVersion);
		request.setAppId(appId);
	}

	/** Asks the service for the route's KML and returns the points of its LineStrings, in order. */
	static ArrayList<GeoPoint> loadPoints(RouteRequest request, Context context) throws IOException, XmlPullParserException {
		String kmlUrl = new AppToursService().requestRouteInfo(request, context).getRoute().getKmlUrl();
		ArrayList<GeoPoint> points = new ArrayList<GeoPoint>();
		InputStream in = new URL(kmlUrl).openStream();
		try {
			for (Object placemark : KmlParser.getInstance().parse(in)) {
				if (((Placemark) placemark).getGeometry() instanceof LineStringGeometry) {
					points.addAll(((Placemark) placemark).getGeometry().getPoints());
				}
			}
		} finally {
			in.close();
		}
		return points;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			return loadPoints(request, context);
		} catch (Exception e) {
			Log.e(TAG, "Failed to load the route points: ", e);
			return new ArrayList<GeoPoint>();
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		onRoutePointsLoaded((ArrayList) result);
	}

	public abstract void onRoutePointsLoaded(ArrayList points);
}
