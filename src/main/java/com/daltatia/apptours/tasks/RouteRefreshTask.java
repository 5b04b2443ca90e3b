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

	public RouteRefreshTask(String deviceId, String validationCode, String routeCode, Context context, String languageCode, String appVersion, String appId) {
		this.context = context;
		// The request takes its URL from this task's Endpoint getUrl, with a fixed method prefix.
		this.request = new RouteRequest() {
			@Override
			public String getMethodPrefix() {
				return "http://routes.example/service/";
			}

			@Override
			public String getUrl() {
				return RouteRefreshTask.this.getUrl();
			}
		};
		RouteDownloadTask.fillRequest(request, deviceId, validationCode, routeCode, languageCode, appVersion, appId);
	}

	@Override
	protected Object performRequest() throws IOException, XmlPullParserException {
		return RouteDownloadTask.loadPoints(request, context);
	}
}
