package com.daltatia.apptours.routes;

import android.content.Context;

import com.daltatia.apptours.tasks.RouteRequestTask;

/**
 * Keyword search request. The search keywords are sent as keywords and the travel modes as
 * categories, in the order searchRoutes uses.
 */
class KeywordRoutesTask extends RouteRequestTask {

	private final RouteSearchActivity activity;

	KeywordRoutesTask(RouteSearchActivity routeSearchActivity, String deviceId,
			String validationCode, String x, String y, String z, String[] keywords,
			String[] categories, String languageCode, String appVersion, String appId, String appCode,
			Context context) {
		super(deviceId, validationCode, x, y, z, keywords, categories, languageCode, appVersion, appId,
				appCode, context);
		this.activity = routeSearchActivity;
	}

	@Override
	public String getUrl() {
		return activity.getUrl();
	}

	@Override
	public String getMethodPrefix() {
		return "http://routes.example/service/";
	}

}
