/*
 * Dialog button handler that dismisses the alert shown when the last route is not in this bundle.
 */
package com.daltatia.apptours;

import android.content.DialogInterface;

class ContinueRouteMissingListener implements DialogInterface.OnClickListener {	
	final ContinueRouteListener parent;
	ContinueRouteMissingListener(ContinueRouteListener parent) {
		this.parent = parent;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
