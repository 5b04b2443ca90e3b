/*
 * Clears every map preview overlay and redraws whenever the list's scroll state changes, so a
 * drawn route disappears once scrolling starts. Per-frame scroll callbacks are ignored.
 */
package com.daltatia.apptours.routes;

import android.widget.AbsListView;

class ScrollClearOverlaysListener implements AbsListView.OnScrollListener {
	private final RouteSearchActivity activity;

	ScrollClearOverlaysListener(RouteSearchActivity routeSearchActivity) {
		this.activity = routeSearchActivity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		activity.mapPreview.getOverlays().clear();
		activity.mapPreview.invalidate();
	}

	@Override
	public void onScroll(AbsListView absListView, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}
}
