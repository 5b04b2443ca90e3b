package com.daltatia.apptours.routes;

import android.content.Context;

import com.daltatia.apptours.Strings;
import com.daltatia.apptours.model.Tour;
import com.daltatia.apptours.tasks.ProgressRouteInfoTask;

/**
 * Downloads the full data of a chosen route. Once it has loaded, the subclass's RouteLauncher gets
 * the route name and the search screen closes.
 */
class RouteSaveTask extends ProgressRouteInfoTask {

	public RouteSaveTask(RouteSearchActivity routeSearchActivity,
			Context context, String deviceId, String validationCode,
			Tour route, String languageCode, String appVersion,
			String appId, String storagePath) {
		super(context, deviceId, validationCode, route, languageCode, appVersion,
				appId, storagePath);

		this.activity = routeSearchActivity;
	}

	private final RouteSearchActivity activity;

	@Override
	public void onRouteLoaded(Tour route) {

		if (route == null) {
			activity.showMessage(Strings.failed_to_invoke_route_info_ws);
			return;
		}
		activity.getRouteSaver().launchRoute(route.getName(), activity);
		activity.finish();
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
