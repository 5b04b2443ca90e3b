package com.daltatia.apptours.routes;

import com.daltatia.apptours.Strings;
import com.daltatia.apptours.webservice.ResultCallback;
import com.daltatia.apptours.poi.RouteCodeRequest;

/**
 * Receives the app code and starts the keyword search with it. The constructor values are passed
 * on to searchRoutes in the same order.
 */
class AvailableRoutesCallback implements ResultCallback {
	private final RouteSearchActivity activity;
	private final String fromId;
	private final String toId;
	private final String tourId;
	/**
	 * Holds the search keywords, and the next field holds the travel modes, as loadAvailableRoutes
	 * passes them.
	 */
	private final String[] categoryIds;
	private final String[] poiIds;

	AvailableRoutesCallback(RouteSearchActivity routeSearchActivity, String from,
			String to, String tour, String[] category, String[] poi) {
		this.activity = routeSearchActivity;
		this.fromId = from;
		this.toId = to;
		this.tourId = tour;
		this.categoryIds = category;
		this.poiIds = poi;
	}

	public void onSuccess(RouteCodeRequest result) {
		activity.searchRoutes(fromId, toId, tourId, categoryIds, poiIds,
				result.getCode());
		// Kept so that saveRoute can send it later.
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
