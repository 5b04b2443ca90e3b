/*
 * Dialog button handler that only dismisses SearchRouteListener's no-connection alert, so no
 * search screen opens.
 */
package com.daltatia.apptours;

import android.content.DialogInterface;

class SearchRouteDismissListener implements DialogInterface.OnClickListener {
	final SearchRouteListener parent;
	SearchRouteDismissListener(SearchRouteListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
