/*
 * Ticket scanning screen for the navigator's scan slot; it takes its web service URL and base URL
 * from LocalConfig, its account from the shared LocalPreferences instance, and navigates with
 * LocalNavigator.
 */
package com.daltatia.bikingbox;

import com.daltatia.apptours.ActivityNavigator;
import com.daltatia.apptours.AppPreferences;
import com.daltatia.apptours.tickets.TicketScanActivity;

public class BikingBoxScan extends TicketScanActivity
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
	public AppPreferences getAccount()
	{
		return LocalPreferences.getInstance(this);
	}

	@Override
	public ActivityNavigator createNavigator() {
		return new LocalNavigator(this);
	}

}
