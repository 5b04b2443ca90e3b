/*
 * First request of a route search: an app code task whose server URL comes from the activity. Its
 * method prefix is the same fixed string that the other route tasks here return.
 */
package com.daltatia.apptours.routes;

import android.content.Context;

import com.daltatia.apptours.tasks.AppCodeTask;

class GettingAppTask extends AppCodeTask {

	private final RouteSearchActivity activity;

	GettingAppTask(RouteSearchActivity routeSearchActivity, Context context,
			String deviceId, String appName) {
		super(context, deviceId, appName);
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
