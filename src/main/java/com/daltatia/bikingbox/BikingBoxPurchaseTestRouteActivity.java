/*
 * Purchase screen for the navigator's in-app test slot, using the LocalConfig singleton as its key
 * provider and a LocalNavigator bound to this activity.
 */
package com.daltatia.bikingbox;

import com.daltatia.apptours.ActivityNavigator;
import com.daltatia.apptours.billing.GreetPurchaseActivity;
import com.daltatia.apptours.billing.KeyProvider;

public class BikingBoxPurchaseTestRouteActivity extends GreetPurchaseActivity
{

	@Override
	public KeyProvider getKeyProvider() {
		return LocalConfig.getInstance();
	}

	@Override
	public ActivityNavigator createNavigator()
	{
		return new LocalNavigator(this);
	}

}
