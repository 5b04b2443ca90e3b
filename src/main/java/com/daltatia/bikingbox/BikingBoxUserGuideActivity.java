/*
 * User guide screen, returned for the navigator's about slot, reading its web service URL and base
 * URL from LocalConfig and navigating with LocalNavigator.
 */
package com.daltatia.bikingbox;

import com.daltatia.apptours.ActivityNavigator;
import com.daltatia.apptours.UserGuideActivity;

public class BikingBoxUserGuideActivity extends UserGuideActivity
{

	@Override
	public String getUrl() {
		return LocalConfig.getInstance().getWebServiceUrl();
	}

	@Override
	public String getMethodPrefix() {
		return LocalConfig.getInstance().getBaseUrl();
	}

	@Override
	public ActivityNavigator createNavigator()
	{
		return new LocalNavigator(this);
	}

}
