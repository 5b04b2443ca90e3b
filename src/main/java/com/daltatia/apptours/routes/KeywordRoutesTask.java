package com.daltatia.apptours.routes;

import android.content.Context;

import com.daltatia.apptours.tasks.RouteRequestTask;

/**
 * Keyword search request. The parameters tags and keywords receive the search keywords and the
 * travel modes respectively, in the order searchRoutes uses.
 */
class KeywordRoutesTask extends RouteRequestTask {

	private final RouteSearchActivity activity;

	KeywordRoutesTask(RouteSearchActivity routeSearchActivity, String androidId,
			String appTitle, String appX, String appY, String tourId, String[] tags,
			String[] keywords, String langCode, String appVer, String clientKey, String authCode,
			Context context) {
		super(androidId, appTitle, appX, appY, tourId, tags, keywords, langCode, appVer, clientKey,
				authCode, context);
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
