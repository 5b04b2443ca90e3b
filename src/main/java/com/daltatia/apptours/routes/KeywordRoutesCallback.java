/*
 * Handles the keyword search result. Each returned tour not already stored under the current
 * bundle is handed to the adapter, which starts a details request for it. The list row itself
 * appears only when those details arrive.
 */
package com.daltatia.apptours.routes;

import android.view.View;

import com.daltatia.apptours.Strings;
import com.daltatia.apptours.webservice.ResultCallback;
import com.daltatia.apptours.tourinfo.TourItem;
import com.daltatia.apptours.tourinfo.TourItemList;

import java.util.List;

class KeywordRoutesCallback implements ResultCallback {

	private final RouteSearchActivity activity;

	KeywordRoutesCallback(RouteSearchActivity routeSearchActivity) {
		this.activity = routeSearchActivity;
	}

	public void onSuccess(TourItemList result) {
		boolean retrieved = false;
		for (TourItem tour : (List<TourItem>) result.getItems()) {
			if (!activity.routeStore.isRouteInBundle(tour.getId(),
					activity.bundleCode)) {
				retrieved = true;
				activity.routesAdapter.addRouteItem(tour);

				activity.routesAdapter.notifyDataSetChanged();
			}
		}

		// With nothing new to load, no details task will run to hide the spinner, so it is hidden
		// here.
		if (!retrieved) {
			activity.progressBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onError(Exception e) {
		activity.showMessage(Strings.failed_to_invoke_avalailable_routes_ws);
	}

	@Override
	public void onSuccess(Object result) {
		onSuccess((TourItemList) result);
	}
}
