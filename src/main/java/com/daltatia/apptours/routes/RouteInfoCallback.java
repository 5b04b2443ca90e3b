/*
 * Completes one route details request. The points are attached to the route, which is then
 * appended to the adapter's row list. The request is then dropped from the activity's running set,
 * so the spinner hides once the last request ends, whether that request succeeded or failed.
 */
package com.daltatia.apptours.routes;

import android.view.View;

import com.daltatia.apptours.Strings;
import com.daltatia.apptours.model.Tour;
import com.daltatia.apptours.webservice.ResultCallback;
import com.daltatia.apptours.tasks.RouteRefreshTask;

import java.util.ArrayList;

class RouteInfoCallback implements ResultCallback {

	private final RouteSearchActivity activity;
	private final Tour route;
	private final ArrayList routes;
	private final RouteRefreshTask task;

	RouteInfoCallback(RouteSearchActivity routeSearchActivity, Tour parentRoute,
			ArrayList routesList, RouteRefreshTask t) {
		this.activity = routeSearchActivity;
		this.route = parentRoute;
		this.routes = routesList;
		this.task = t;
	}

	@Override
	public void onError(Exception error) {
		activity.showMessage(Strings.failed_to_invoke_route_info_ws);
		activity.runningTasks.remove(task);

		if (activity.runningTasks.isEmpty()) {
			activity.progressBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onSuccess(Object result) {
		onSuccess((ArrayList) result);
	}

	public void onSuccess(ArrayList points) {

		// A route with no points is never listed, but it still counts as finished below.
		if (!points.isEmpty()) {
			route.addPoints(points);

			this.routes.add(route);

			activity.routesAdapter.notifyDataSetChanged();

			// The new row's index is size minus one. For example, after clearRoutes the header is
			// row 0, so the first route lands at 1. That matches selectedIndex once onResume has
			// moved it past the header, so that route is drawn and selected.
			if (routes.size() - 1 == activity.selectedIndex) {
				activity.showRoutesOnMap(activity.mapPreview, points);
				activity.routesList
						.smoothScrollToPosition(activity.selectedIndex);
				activity.routesList.requestFocusFromTouch();
				activity.routesList.setSelection(activity.selectedIndex);
			}
		}
		activity.runningTasks.remove(task);

		if (activity.runningTasks.isEmpty()) {
			activity.progressBar.setVisibility(View.GONE);
		}
	}
}
