/*
 * Info button handler for one row: it reads the route at its fixed position from the activity's
 * adapter. It then opens the info panel with the route's subtitle in the name text and its short
 * name in the info text.
 */
package com.daltatia.apptours.routes;

import android.view.View;

import com.daltatia.apptours.model.Tour;

class RouteInfoClickListener implements View.OnClickListener {
	private final int position;
	private final RouteSearchAdapter adapter;

	RouteInfoClickListener(RouteSearchAdapter routeListAdapter, int position) {
		this.adapter = routeListAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View buttonView) {
		Tour route = (Tour) adapter.activity.routesAdapter
				.getItem(position);
		adapter.showRouteHeader(route.getSubtitle(), route.getShortName());
	}
}
