/*
 * Click handler for the map button that selects index 0 and opens a bundle through the navigator.
 */
package com.daltatia.apptours;

import android.view.View;

class ShowMapListener implements View.OnClickListener {
	final ApplicationTourActivity activity;
	ShowMapListener(ApplicationTourActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.selectButton(0);
		// An empty code, which onCreate sets when the intent had none, falls back to
		// openBundleAgain.
		if(activity.bundleCode.equals("")){
			activity.getNavigator().openBundleAgain();
		}else{
			activity.getNavigator().openBundle(activity.bundleCode);
		}
	}
}
