/*
 * Dialog button handler that only dismisses the "can't continue" alert shown by
 * ContinueRouteListener.
 */
package com.daltatia.apptours;

import android.content.DialogInterface;

class ContinueRouteDismissListener implements DialogInterface.OnClickListener {
	final ContinueRouteListener parent;
	ContinueRouteDismissListener(ContinueRouteListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
