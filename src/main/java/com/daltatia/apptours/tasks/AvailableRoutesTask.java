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
	final String url;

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
	private final String bundleCode;

	/**
	 * Default constructor.
	 * 
	 * @param deviceId
	 *            The device id required by the RouteSearchRequest.
	 * @param validationCode
	 *            The validation code required by the RouteSearchRequest.
	 * @param x
	 *            The x kept by the task; the request sends "X".
	 * @param y
	 *            The y kept by the task; the request sends "Y".
	 * @param z
	 *            The z kept by the task; the request sends "Z".
	 * @param keywords
	 *            The keywords required by the RouteSearchRequest.
	 * @param categories
	 *            The categories required by the RouteSearchRequest.
	 * @param languageCode
	 *            The language code required by the RouteSearchRequest.
	 * @param appVersion
	 *            The app version required by the RouteSearchRequest.
	 * @param appId
	 *            The app id required by the RouteSearchRequest.
	 * @param appCode
	 *            The app code required by the RouteSearchRequest.
	 * @param bundleCode
	 *            The bundle code required by the RouteSearchRequest.
	 * @param context
	 *            The context of the caller.
	 * @param url
	 *            The url returned by getUrl().
	 */
	public AvailableRoutesTask(String deviceId, String validationCode, String x,
			String y, String z, String[] keywords,
			String[] categories, String languageCode, String appVersion, String appId,
			String appCode, String bundleCode, Context context, String url) {
		this.url = url;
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
		this.bundleCode = bundleCode;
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
				return url;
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
		request.setBundleCode(bundleCode);
		// X, Y and Z are always the fixed strings shown.
		request.setX("X");
		request.setY("Y");
		request.setZ("Z");
		request.setKeywords(keywords);
		request.setCategories(categories);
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
	 * Fulfils Endpoint with the url given to the constructor.
	 */
	@Override
	public String getUrl() {
		return url;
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
