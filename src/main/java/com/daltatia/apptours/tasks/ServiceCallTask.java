package com.daltatia.apptours.tasks;

import android.content.Context;

import com.daltatia.apptours.poi.Endpoint;
import com.daltatia.apptours.poi.AppToursService;
import com.daltatia.apptours.poi.StringPoiRequestBase;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Base class for tasks to invoke a web service method that returns a Boolean.
 */
public abstract class ServiceCallTask extends ServiceTask implements Endpoint {

	/**
	 * Every request field comes from the constructor; only the URL comes from the subclass through
	 * Endpoint.
	 */
	private Context context;
	private final AppToursService soapClient;

	private String deviceId;
	private String poiCode;
	private String languageCode;
	private String appVersion;
	private String appId;

	/**
	 * Default constructor.
	 * 
	 * @param context
	 *            The context of the caller.
	 * @param deviceId
	 *            The device id sent with the request.
	 * @param poiCode
	 *            The POI code sent with the request.
	 * @param languageCode
	 *            The language code sent with the request.
	 * @param appVersion
	 *            The app version sent with the request.
	 * @param appId
	 *            The app id sent with the request.
	 */
	public ServiceCallTask(Context context, String deviceId, String poiCode,
			String languageCode, String appVersion, String appId) {
		this.deviceId = deviceId;
		this.poiCode = poiCode;
		this.languageCode = languageCode;
		this.appVersion = appVersion;
		this.appId = appId;
		this.context = context;
		// Each task gets its own client.
		this.soapClient = new AppToursService();
	}

	/**
	 * Builds the request from the constructor values and sends it through the
	 * service client.
	 * 
	 * @return Boolean The return value from the invocation of the web service
	 *         method.
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	protected Boolean sendRequest() throws IOException, XmlPullParserException {
		// The anonymous request takes its URL from this task's Endpoint getUrl, which subclasses
		// supply.
		StringPoiRequestBase request = new StringPoiRequestBase() {
			@Override
			public String getUrl() {
				return ServiceCallTask.this.getUrl();
			}

			@Override
			public String getMethodPrefix() {
				return "http://webservice.example/ns/";
			}
		};
		request.setDeviceId(deviceId);
		request.setPoiCode(poiCode);
		request.setLanguageCode(languageCode);
		request.setAppVersion(appVersion);
		request.setAppId(appId);
		// A null return reaches ServiceTask as a failure with no exception.
		return this.soapClient.requestPoiView(request, this.context);
	}

	/**
	 * Does the background work by calling sendRequest().
	 * 
	 * @return Boolean The return value from the sendRequest() method.
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	@Override
	protected Object performRequest() throws IOException,
			XmlPullParserException {
		// IOException and XmlPullParserException propagate to doInBackground, which records them
		// for onError.
		return sendRequest();
	}

}
