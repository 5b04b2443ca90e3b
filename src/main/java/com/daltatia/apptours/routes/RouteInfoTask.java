package com.daltatia.apptours.routes;

import android.content.Context;

import com.daltatia.apptours.tasks.RouteRefreshTask;

/**
 * Requests the points of one route by its name. The endpoint is taken from the activity.
 */
class RouteInfoTask extends RouteRefreshTask {

	private final RouteSearchActivity activity;

	RouteInfoTask(RouteSearchActivity routeSearchActivity, String androidId,
			String appTitle, String tourId, Context context, String langCode,
			String appVer, String clientKey) {
		super(androidId, appTitle, tourId, context, langCode, appVer,
				clientKey);
		this.activity = routeSearchActivity;
	}

	@Override
	public String getUrl() {
		return activity.getUrl();
	}

	@Override
	public String getMethodPrefix() {
		return "http://routes.example/service/";
	}

}
