/*
 * Background service named by the splash screen, pointed at LocalConfig's web service URL and base
 * URL.
 */
package com.daltatia.bikingbox;

import com.daltatia.apptours.service.AppToursService;

public class BikingBoxService extends AppToursService
{

	@Override
	public String getUrl() {
		return LocalConfig.getInstance().getWebServiceUrl();
	}

	@Override
	public String getMethodPrefix() {
		return LocalConfig.getInstance().getBaseUrl();
	}

}
