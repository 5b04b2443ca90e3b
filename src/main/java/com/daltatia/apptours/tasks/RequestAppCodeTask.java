/*
 * Asks the web service for an app code on an AsyncTask and hands the result to the subclass.
 * doInBackground builds an AppCodeRequest aimed at wsUrl and sends it, and onPostExecute passes
 * the response to onAppCodeResult on the UI thread. Unlike ServiceTask subclasses, it has no
 * listener or callback wiring.
 */
package com.daltatia.apptours.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.daltatia.apptours.poi.AppCodeRequest;
import com.daltatia.apptours.poi.RouteCodeRequest;
import com.daltatia.apptours.poi.AppToursService;

import org.ksoap2.serialization.SoapObject;

public abstract class RequestAppCodeTask extends AsyncTask {

	private final Context context;
	private final AppToursService soapClient;
	final String wsUrl;
	private final String deviceId;
	private final String appName;

	public RequestAppCodeTask(Context context, String deviceId, String appName,
			String wsUrl) {
		this.deviceId = deviceId;
		this.appName = appName;
		this.context = context;
		this.wsUrl = wsUrl;
		this.soapClient = new AppToursService();
	}

	/**
	 * The params are not used. Any exception is logged without its message and turns into a null
	 * result, so onAppCodeResult must accept null.
	 */
	protected RouteCodeRequest fetchAppCode(
			SoapObject... params) {
		AppCodeRequest request = new AppCodeRequest() {
			@Override
			public String getUrl() {
				return wsUrl;
			}

			@Override
			public String getMethodPrefix() {
				return "http://webservice.example/ns/";
			}
		};
		request.setDeviceId(deviceId);
		request.setAppName(appName);
		RouteCodeRequest response = null;
		try {
			response = soapClient.requestAppCode(request, context);
		} catch (Exception ex) {
			Log.d("RequestAppCodeTask", "appName + " + appName);
			Log.d("RequestAppCodeTask", "wsUrl "+wsUrl);
			Log.d("RequestAppCodeTask", "requestAppCode failed");
		}
		return response;
	}

	protected abstract void onAppCodeResult(RouteCodeRequest result);

	protected void deliverResult(RouteCodeRequest result) {
		Log.v("RequestAppCodeTask", "onPostExecute");
		onAppCodeResult(result);
		super.onPostExecute(result);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return fetchAppCode();
	}
	
	@Override
	protected void onPostExecute(Object result) {
		// The cast matches what doInBackground returns, a RouteCodeRequest or null.
		deliverResult((RouteCodeRequest)result);
	}
}
