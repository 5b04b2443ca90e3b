/*
 * Image description screen for this app, whose createNavigator returns a new LocalNavigator bound
 * to this activity.
 */
package com.daltatia.bikingbox;

import com.daltatia.apptours.ActivityNavigator;
import com.daltatia.apptours.steekkaart.activities.ImageDescriptionActivity;

public class BikingBoxImageDescriptionActivity extends ImageDescriptionActivity {

	@Override
	public ActivityNavigator createNavigator()
	{
		return new LocalNavigator(this);
	}

}
