package com.daltatia.bikingbox;

import com.daltatia.apptours.ActivityNavigator;
import com.daltatia.apptours.UserGuideActivity;

public class BikingBoxUserGuideActivity extends UserGuideActivity
{

	@Override
	public String getWebServiceUrl() {
		return LocalConfig.getInstance().getWebServiceUrl();
	}

	@Override
	public String getBaseUrl() {
		return LocalConfig.getInstance().getBaseUrl();
	}

	@Override
	public ActivityNavigator createNavigator()
	{
		return new LocalNavigator(this);
	}

}
