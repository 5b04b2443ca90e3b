package com.daltatia.apptours.tasks;

import android.content.Context;

import com.daltatia.apptours.poi.Endpoint;
import com.daltatia.apptours.poi.RouteRequest;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * The ServiceTask form of RouteDownloadTask: the route's points, an ArrayList of GeoPoint, go to
 * the ResultCallback; a failure goes to its onError.
 */
public abstract class RouteRefreshTask extends ServiceTask implements Endpoint {

	private final RouteRequest request;
	private final Context context;

	public RouteRefreshTask(String androidId, String appTitle, String tourId, Context context, String langCode, String appVer, String clientKey) {
		this.context = context;
		this.request = new RouteRefreshTask$1(this);
		RouteDownloadTask.fillRequest(request, androidId, appTitle, tourId, langCode, appVer, clientKey);
	}

	@Override
	protected Object performRequest() throws IOException, XmlPullParserException {
		return RouteDownloadTask.loadPoints(request, context);
	}
}
