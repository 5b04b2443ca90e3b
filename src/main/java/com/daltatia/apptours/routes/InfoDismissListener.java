/*
 * Positive button handler for the message dialogs built by showMessage; pressing it dismisses the
 * dialog and does nothing else.
 */
package com.daltatia.apptours.routes;

import android.content.DialogInterface;

class InfoDismissListener implements
		DialogInterface.OnClickListener {
	private final RouteSearchActivity activity;

	InfoDismissListener(RouteSearchActivity routeSearchActivity) {
		this.activity = routeSearchActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}
}
