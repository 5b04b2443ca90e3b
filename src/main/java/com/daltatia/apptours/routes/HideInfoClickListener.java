/*
 * Close button handler for the route info panel; it hides the panel with GONE, so the panel takes
 * no layout space.
 */
package com.daltatia.apptours.routes;

import android.view.View;

class HideInfoClickListener implements View.OnClickListener {
	private final RouteSearchActivity activity;

	HideInfoClickListener(RouteSearchActivity routeSearchActivity) {
		this.activity = routeSearchActivity;
	}

	@Override
	public void onClick(View v) {
		activity.infoLayout.setVisibility(View.GONE);
	}
}
