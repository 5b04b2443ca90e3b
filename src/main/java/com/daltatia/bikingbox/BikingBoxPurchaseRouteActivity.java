/*
 * Route purchase screen for the navigator's purchase slot, whose key provider is the LocalConfig
 * singleton and whose navigator is a new LocalNavigator.
 */
package com.daltatia.bikingbox;

import com.daltatia.apptours.ActivityNavigator;
import com.daltatia.apptours.billing.KeyProvider;
import com.daltatia.apptours.billing.SkuPurchaseActivity;

public class BikingBoxPurchaseRouteActivity extends SkuPurchaseActivity
{

	@Override
	public KeyProvider getKeyProvider() {
		return com.daltatia.bikingbox.LocalConfig.getInstance();
	}

	@Override
	public ActivityNavigator createNavigator() {
		return new LocalNavigator(this);
	}

}
