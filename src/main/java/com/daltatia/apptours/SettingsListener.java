/*
 * Click handler for the settings button: it selects index 4, then calls the navigator's
 * openSettings.
 */
package com.daltatia.apptours;

import android.view.View;

class SettingsListener implements View.OnClickListener {	
	final ApplicationTourActivity activity;
	SettingsListener(ApplicationTourActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.selectButton(4);
		activity.getNavigator().openSettings();
	}
}
