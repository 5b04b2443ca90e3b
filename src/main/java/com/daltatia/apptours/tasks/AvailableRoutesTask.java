package com.daltatia.apptours.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.daltatia.apptours.poi.Endpoint;
import com.daltatia.apptours.poi.RouteSearchRequest;
import com.daltatia.apptours.poi.AppToursService;
import com.daltatia.apptours.tourinfo.TourItemList;

import org.ksoap2.serialization.SoapObject;

/**
 * Base class for tasks to request the available routes from the web service.
 */
public abstract class AvailableRoutesTask extends AsyncTask implements Endpoint {
	/**
	 * Used as the service URL, both by getUrl and by the request built in fetchRoutes.
	 */
	final String namespace;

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
	private final String deviceId;

	/**
	 * Default constructor.
	 * 
	 * @param appName
	 *            The appName required by the RouteSearchRequest.
	 * @param appKey
	 *            The appKey required by the RouteSearchRequest.
	 * @param username
	 *            The username kept by the task.
	 * @param password
	 *            The password kept by the task.
	 * @param token
	 *            The token kept by the task.
	 * @param categoryIds
	 *            The category ids required by the RouteSearchRequest.
	 * @param poiIds
	 *            The poi ids required by the RouteSearchRequest.
	 * @param language
	 *            The language required by the RouteSearchRequest.
	 * @param fromId
	 *            The fromId required by the RouteSearchRequest.
	 * @param toId
	 *            The toId required by the RouteSearchRequest.
	 * @param tourId 
	 *            The tour id required by the RouteSearchRequest.
	 * @param deviceId
	 *            The device id required by the RouteSearchRequest.
	 * @param context
	 *            The context of the caller.
	 * @param namespace
	 *            The url returned by getUrl().
	 */
	public AvailableRoutesTask(String appName, String appKey, String username,
			String password, String token, String[] categoryIds,
			String[] poiIds, String language, String fromId, String toId,
			String tourId, String deviceId, Context context, String namespace) {
		this.namespace = namespace;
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
		this.deviceId = deviceId;
		this.context = context;
		this.soapClient = new AppToursService();
	}

	/**
	 * Runs on the background thread. Every exception is caught and logged, and null is returned,
	 * so onRoutesResult must handle null. The params are not used.
	 */
	protected TourItemList fetchRoutes(
			SoapObject... params) {
		RouteSearchRequest request = new RouteSearchRequest() {
			@Override
			public String getUrl() {
				return namespace;
			}

			@Override
			public String getMethodPrefix() {
				return "http://webservice.example/ns/";
			}
		};
		// The mapping is the same as in RouteRequestTask: appName as device id, appKey as
		// validation code, fromId as app version, toId as app id, tourId as app code. In addition,
		// deviceId is sent as the bundle code.
		request.setDeviceId(appName);
		request.setValidationCode(appKey);
		request.setLanguageCode(language);
		request.setAppVersion(fromId);
		request.setAppId(toId);
		request.setAppCode(tourId);
		request.setBundleCode(deviceId);
		// X, Y and Z are always the fixed strings shown.
		request.setX("X");
		request.setY("Y");
		request.setZ("Z");
		// categoryIds are sent as keywords and poiIds as categories.
		request.setKeywords(categoryIds);
		request.setCategories(poiIds);
		TourItemList response = null;
		try {
			response = this.soapClient.requestAvailableRoutes(request,
					this.context);
		} catch (Exception ex) {
			Log.d("GetAvailableRoutesTask", String.valueOf(ex.getMessage()));
		}
		return response;
	}

	protected abstract void onRoutesResult(TourItemList result);

	/**
	 * Fulfils Endpoint with the namespace given to the constructor.
	 */
	@Override
	public String getUrl() {
		return namespace;
	};

	/**
	 * Called from onPostExecute, so onRoutesResult runs on the main thread. AsyncTask's own
	 * onPostExecute is empty.
	 */
	protected void deliverResult(TourItemList result) {
		onRoutesResult(result);
		super.onPostExecute(result);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return fetchRoutes();
	}
	
	@Override
	protected void onPostExecute(Object result) {
		deliverResult((TourItemList)result);
	}
}
