/*
 * Runs a route search as a ServiceTask. performRequest builds a RouteSearchRequest from the
 * constructor values and sends it through this task's own AppToursService. ServiceTask then turns
 * the returned TourItemList, or any thrown exception, into onSuccess or onError. The URL comes
 * from getUrl, which this class leaves to subclasses through Endpoint.
 */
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

	private final String x;
	private final String y;
	private final String z;
	private final String[] keywords;
	private final String[] categories;
	private final String deviceId;
	private final String validationCode;
	private final String languageCode;
	private final String appVersion;
	private final String appId;
	private final String appCode;

	/**
	 * 
	 * @param deviceId
	 * @param validationCode
	 * @param x
	 * @param y
	 * @param z
	 * @param keywords
	 * @param categories
	 * @param languageCode
	 * @param appVersion
	 * @param appId
	 * @param appCode
	 * @param context
	 */
	public RouteRequestTask(String deviceId, String validationCode, String x,
			String y, String z, String[] keywords,
			String[] categories, String languageCode, String appVersion, String appId,
			String appCode, Context context) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.keywords = keywords;
		this.categories = categories;
		this.deviceId = deviceId;
		this.validationCode = validationCode;
		this.languageCode = languageCode;
		this.appVersion = appVersion;
		this.appId = appId;
		this.appCode = appCode;
		this.context = context;
		this.soapClient = new AppToursService();
	}

	/**
	 * Errors are not caught here. An IOException or XmlPullParserException reaches
	 * ServiceTask.doInBackground, which records it and reports it through onError.
	 */
	protected TourItemList sendRequest() throws IOException,
			XmlPullParserException {
		RouteSearchRequest request = new RouteSearchRequest() {
			// Delegates to the enclosing task, so the request uses whatever URL the subclass
			// returns.
			@Override
			public String getUrl() {
				return RouteRequestTask.this.getUrl();
			}

			@Override
			public String getMethodPrefix() {
				return "http://webservice.example/ns/";
			}
		};
		request.setDeviceId(deviceId);
		request.setValidationCode(validationCode);
		request.setLanguageCode(languageCode);
		request.setAppVersion(appVersion);
		request.setAppId(appId);
		request.setAppCode(appCode);
		// The request receives the literal strings X, Y and Z; the x, y and z fields are stored
		// but not sent.
		request.setX("X");
		request.setY("Y");
		request.setZ("Z");
		request.setKeywords(keywords);
		request.setCategories(categories);
		return this.soapClient.requestAvailableRoutes(request, this.context);
	}

	@Override
	protected Object performRequest() throws IOException, XmlPullParserException {
		return sendRequest();
	}

}
