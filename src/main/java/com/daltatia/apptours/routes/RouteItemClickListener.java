/*
 * Opens a tapped route: it redraws only that route on the map preview and marks its row selected.
 * It then starts the detail activity chosen by the subclass, passing the route name as the
 * routeCodeFromSearch extra.
 */
package com.daltatia.apptours.routes;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.daltatia.apptours.model.Tour;

class RouteItemClickListener implements AdapterView.OnItemClickListener {
	private final RouteSearchActivity activity;

	RouteItemClickListener(RouteSearchActivity routeSearchActivity) {
		this.activity = routeSearchActivity;
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position,
			long id) {
		// Only view type 0, a route row, reacts; a tap on the header row does nothing.
		switch (activity.routesAdapter.getItemViewType(position)) {
			case 0:
				Tour route = (Tour) activity.routesAdapter
						.getItem(position);
				activity.mapPreview.getOverlays().clear();
				activity.showRoutesOnMap(activity.mapPreview, route.getPoints());
				activity.routesList.requestFocusFromTouch();
				activity.routesList.setSelection(position);

				Intent openDetailActivity = new Intent(activity,
						activity.getDetailActivityClass());
				openDetailActivity.putExtra("routeCodeFromSearch",
						route.getName());

				activity.startActivity(openDetailActivity);
				break;
		}
	}
}
