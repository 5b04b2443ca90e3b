package com.daltatia.apptours.tasks;

import android.content.Context;

import com.daltatia.apptours.poi.AppCodeRequest;
import com.daltatia.apptours.poi.Endpoint;
import com.daltatia.apptours.poi.RouteCodeRequest;
import com.daltatia.apptours.poi.AppToursService;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Base class for tasks to request an app code from the web service.
 */
public abstract class AppCodeTask extends ServiceTask implements Endpoint {

	/**
	 * The request values are final, so each task always sends the same request.
	 */
	private final Context context;
	private final AppToursService soapClient;

	private final String deviceId;
	private final String appName;

	/**
	 * Default constructor.
	 * 
	 * @param context
	 *            The context of the caller.
	 * @param deviceId
	 *            The device id sent with the AppCodeRequest.
	 * @param appName
	 *            The app name sent with the AppCodeRequest.
	 */
	public AppCodeTask(Context context, String deviceId, String appName) {
		this.deviceId = deviceId;
		this.appName = appName;
		this.context = context;
		this.soapClient = new AppToursService();
	}

	/**
	 * Builds an AppCodeRequest from the constructor values and sends it
	 * through the service client.
	 * 
	 * @return RouteCodeRequest The value returned by the web service.
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	protected RouteCodeRequest fetchAppCode() throws IOException,
			XmlPullParserException {

		// The anonymous request takes its URL from this task's Endpoint getUrl.
		AppCodeRequest request = new AppCodeRequest() {
			@Override
			public String getUrl() {
				return AppCodeTask.this.getUrl();
			}

			@Override
			public String getMethodPrefix() {
				return "http://webservice.example/ns/";
			}
		};
		request.setDeviceId(deviceId);
		request.setAppName(appName);
		// A null response is delivered to onError with no exception.
		return this.soapClient.requestAppCode(request, this.context);
	}

	/**
	 * Does the background work by calling fetchAppCode().
	 * 
	 * @return RouteCodeRequest The return value from the fetchAppCode() method.
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	@Override
	protected Object performRequest() throws IOException,
			XmlPullParserException {
		// Exceptions propagate to ServiceTask.doInBackground, which stores them for onPostExecute.
		return fetchAppCode();
	}

}
