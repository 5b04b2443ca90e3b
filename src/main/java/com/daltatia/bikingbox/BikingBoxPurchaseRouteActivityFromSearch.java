/*
 * Callback-based purchase screen returned for the navigator's route SKU slot; it takes its key
 * from the LocalConfig singleton and navigates with a LocalNavigator.
 */
package com.daltatia.bikingbox;

import com.daltatia.apptours.ActivityNavigator;
import com.daltatia.apptours.billing.CallbackPurchaseActivity;
import com.daltatia.apptours.billing.KeyProvider;

public class BikingBoxPurchaseRouteActivityFromSearch extends CallbackPurchaseActivity
{

	@Override
	public KeyProvider getKeyProvider()
	{
		return com.daltatia.bikingbox.LocalConfig.getInstance();
	}

	@Override
	public ActivityNavigator createNavigator()
	{
		return new LocalNavigator(this);
	}

}
