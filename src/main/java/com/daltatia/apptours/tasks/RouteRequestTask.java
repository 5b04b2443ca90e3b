package com.daltatia.apptours.tasks;

import android.content.Context;

import com.daltatia.apptours.poi.Endpoint;
import com.daltatia.apptours.poi.RouteSearchRequest;
import com.daltatia.apptours.poi.AppToursService;
import com.daltatia.apptours.tourinfo.TourItemList;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public abstract class RouteRequestTask extends ServiceTask implements Endpoint {

	private final Context context;
	private final AppToursService soapClient;

	private final String username;
	private final String password;
	private final String token;
	private final String[] categoryIds;
	private final String[] poiIds;
	private final String appName;
	private final String appKey;
	private final String language;
	private final String fromId;
	private final String toId;
	private final String tourId;

	/**
	 * 
	 * @param appName
	 * @param appKey
	 * @param username
	 * @param password
	 * @param token
	 * @param categoryIds
	 * @param poiIds
	 * @param language
	 * @param fromId
	 * @param toId
	 * @param tourId
	 * @param context
	 */
	public RouteRequestTask(String appName, String appKey, String username,
			String password, String token, String[] categoryIds,
			String[] poiIds, String language, String fromId, String toId,
			String tourId, Context context) {
		this.username = username;
		this.password = password;
		this.token = token;
		this.categoryIds = categoryIds;
		this.poiIds = poiIds;
		this.appName = appName;
		this.appKey = appKey;
		this.language = language;
		this.fromId = fromId;
		this.toId = toId;
		this.tourId = tourId;
		this.context = context;
		this.soapClient = new AppToursService();
	}

	/**
	 * Runs on the background thread; exceptions propagate to ServiceTask, which records them.
	 */
	protected TourItemList sendRequest() throws IOException,
			XmlPullParserException {
		// The URL comes from this task's Endpoint getUrl.
		RouteSearchRequest request = new RouteSearchRequest() {
			@Override
			public String getUrl() {
				return RouteRequestTask.this.getUrl();
			}

			@Override
			public String getMethodPrefix() {
				return "http://webservice.example/ns/";
			}
		};
		// Values are sent as they stand: appName as device id, appKey as validation code, fromId
		// as app version, toId as app id, tourId as app code.
		request.setDeviceId(appName);
		request.setValidationCode(appKey);
		request.setLanguageCode(language);
		request.setAppVersion(fromId);
		request.setAppId(toId);
		request.setAppCode(tourId);
		// X, Y and Z are always the fixed strings shown.
		request.setX("X");
		request.setY("Y");
		request.setZ("Z");
		// categoryIds are sent as keywords and poiIds as categories.
		request.setKeywords(categoryIds);
		request.setCategories(poiIds);
		return this.soapClient.requestAvailableRoutes(request, this.context);
	}

	@Override
	protected Object performRequest() throws IOException, XmlPullParserException {
		return sendRequest();
	}

}
