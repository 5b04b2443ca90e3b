/*
 * Ticket screen for the navigator's ticket slot, navigating with a LocalNavigator bound to this
 * activity.
 */
package com.daltatia.bikingbox;

import com.daltatia.apptours.ActivityNavigator;
import com.daltatia.apptours.tickets.TicketActivity;

public class BikingBoxScanEtiketActivity extends TicketActivity
{

	@Override
	public ActivityNavigator createNavigator()
	{
		return new LocalNavigator(this);
	}

}
