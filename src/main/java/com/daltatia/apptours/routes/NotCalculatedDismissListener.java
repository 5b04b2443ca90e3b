/*
 * OK button handler for the dialog that showRoutesOnMap opens when a route has no points; it just
 * dismisses that dialog.
 */
package com.daltatia.apptours.routes;

import android.content.DialogInterface;

class NotCalculatedDismissListener implements
		DialogInterface.OnClickListener {
	private final RouteSearchActivity activity;

	NotCalculatedDismissListener(RouteSearchActivity routeSearchActivity) {
		this.activity = routeSearchActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}
}
