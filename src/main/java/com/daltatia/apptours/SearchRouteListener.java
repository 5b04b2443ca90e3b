package com.daltatia.apptours;

import android.app.AlertDialog;
import android.view.View;

class SearchRouteListener implements View.OnClickListener {
	final ApplicationTourActivity activity;
	SearchRouteListener(ApplicationTourActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// The button is marked selected before the connectivity check, so it stays selected when
		// the dialog appears.
		activity.selectButton(1);		
		//If there is an internet connection
		if (AppUtils.isNetworkAvailable(activity)) {
			// Open the route search
			activity.getNavigator().openRouteSearch();
		// If there is no internet connection, show a dialog
		} else {          
			// Offline, the search is not opened and an OK-only dialog is shown instead.
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle(Strings.no_connection);
			builder.setPositiveButton(Strings.ok, new SearchRouteDismissListener(this));
			builder.show();
		} 
	}
}
