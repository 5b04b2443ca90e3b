/*
 * Click handler for the how-it-works button: it selects index 2, then calls the navigator's
 * openAbout.
 */
package com.daltatia.apptours;

import android.view.View;

class ShowHowItWorksListener implements View.OnClickListener {
	final ApplicationTourActivity activity;
	ShowHowItWorksListener(ApplicationTourActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// "How it works"
		activity.selectButton(2);
		activity.getNavigator().openAbout();
	}
}
