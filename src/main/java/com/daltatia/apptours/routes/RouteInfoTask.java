/*
 * Per-route details request started by loadRouteDetails. It forwards the route code and client
 * details to the refresh task base, takes its URL from the activity and uses the same fixed prefix
 * as the other route tasks.
 */
package com.daltatia.apptours.routes;

import android.content.Context;

import com.daltatia.apptours.tasks.RouteRefreshTask;

class RouteInfoTask extends RouteRefreshTask {

	private final RouteSearchActivity activity;

	RouteInfoTask(RouteSearchActivity routeSearchActivity, String deviceId,
			String validationCode, String routeCode, Context context, String languageCode,
			String appVersion, String appId) {
		super(deviceId, validationCode, routeCode, context, languageCode, appVersion,
				appId);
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
