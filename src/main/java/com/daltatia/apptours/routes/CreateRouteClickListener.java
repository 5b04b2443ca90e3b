/*
 * Handles the add button of one route row by passing the row position, fixed when the row view was
 * bound, to the adapter's addRoute.
 */
package com.daltatia.apptours.routes;

import android.util.Log;
import android.view.View;

class CreateRouteClickListener implements View.OnClickListener {
	private final int position;
	private final RouteSearchAdapter adapter;

	CreateRouteClickListener(RouteSearchAdapter routeListAdapter, int tempPosition) {
		this.adapter = routeListAdapter;
		this.position = tempPosition;
	}

	@Override
	public void onClick(View v) {
		Log.v("MISTAKE", "create route");

		adapter.addRoute(position);
	}
}
