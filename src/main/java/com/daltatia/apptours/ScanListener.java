/*
 * Click handler for the scan button: it selects index 3, then calls the navigator's openScan.
 */
package com.daltatia.apptours;

import android.view.View;

class ScanListener implements View.OnClickListener {
	final ApplicationTourActivity activity;
	ScanListener(ApplicationTourActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.selectButton(3);
		activity.getNavigator().openScan();
	}
}
