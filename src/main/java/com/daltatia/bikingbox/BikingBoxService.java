package com.daltatia.bikingbox;

import com.daltatia.apptours.f.AppToursService;

/**
 * Both service addresses come from LocalConfig.
 */
public class BikingBoxService extends AppToursService
{

	@Override
	public String getWebServiceUrl() {
		return LocalConfig.getInstance().getWebServiceUrl();
	}

	@Override
	public String getBaseUrl() {
		return LocalConfig.getInstance().getBaseUrl();
	}

}
