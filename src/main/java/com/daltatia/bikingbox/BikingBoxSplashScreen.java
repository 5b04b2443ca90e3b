/*
 * Splash screen that names BikingBoxService as its service class, turns off the shared app splash,
 * and lists five route archive names.
 */
package com.daltatia.bikingbox;

import com.daltatia.apptours.ActivityNavigator;
import com.daltatia.apptours.splash.CountProvider;
import com.daltatia.apptours.splash.SplashActivity;

public class BikingBoxSplashScreen extends SplashActivity
{

	/**
	 * getCount delegates here, so its Integer result is the resource ID of the bikingbox drawable
	 * rather than a count.
	 */
	private CountProvider countProvider = new CountProvider() {
		@Override
		public Integer getCount() {
			return R.drawable.bikingbox;
		}
	};

	@Override
	public Integer getCount()
	{
		return countProvider.getCount();
	}

	@Override
	protected boolean useAppToursSplash() {
		return false;
	}

	@Override
	public String[] getRouteCodes() {
		return new String[]{"t7.zip","t8.zip","t9.zip","t13.zip","t14.zip"};
	}

	@Override
	public Class getServiceClass() {
		return BikingBoxService.class;
	}

	@Override
	public ActivityNavigator createNavigator() {
		return new LocalNavigator(this);
	}

}
