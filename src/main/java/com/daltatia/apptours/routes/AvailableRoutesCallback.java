/*
 * Receives the result of the first search step and hands the returned code to the activity's
 * keyword search. It carries along the x, y and z values, keywords and modes that were captured
 * when the search began.
 */
package com.daltatia.apptours.routes;

import com.daltatia.apptours.Strings;
import com.daltatia.apptours.webservice.ResultCallback;
import com.daltatia.apptours.poi.RouteCodeRequest;

class AvailableRoutesCallback implements ResultCallback {
	private final RouteSearchActivity activity;
	private final String x;
	private final String y;
	private final String z;
	private final String[] keywords;
	private final String[] modes;

	AvailableRoutesCallback(RouteSearchActivity routeSearchActivity, String x,
			String y, String z, String[] keywords, String[] modes) {
		this.activity = routeSearchActivity;
		this.x = x;
		this.y = y;
		this.z = z;
		this.keywords = keywords;
		this.modes = modes;
	}

	public void onSuccess(RouteCodeRequest result) {
		activity.searchRoutes(x, y, z, keywords, modes,
				result.getCode());
		// Stored only after the keyword search has started; saveRoute later passes this code in
		// the app id position of RouteSaveTask.
		activity.routeCode = result.getCode();
	}

	@Override
	public void onError(Exception error) {
		activity.showMessage(Strings.failed_to_invoke_avalailable_routes_ws);
	}

	@Override
	public void onSuccess(Object result) {
		onSuccess((RouteCodeRequest) result);
	}
}
