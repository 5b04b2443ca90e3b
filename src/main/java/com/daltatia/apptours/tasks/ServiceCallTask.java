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

	private String appName;
	private String appKey;
	private String language;
	private String poiID;
	private String wsUrl;

	/**
	 * Default constructor.
	 * 
	 * @param context
	 *            The context of the caller.
	 * @param appName
	 *            The app name sent with the request.
	 * @param appKey
	 *            The app key sent with the request.
	 * @param language
	 *            The language sent with the request.
	 * @param poiID
	 *            The poi id sent with the request.
	 * @param wsURL
	 *            The last value sent with the request.
	 */
	public ServiceCallTask(Context context, String appName, String appKey,
			String language, String poiID, String wsURL) {
		this.appName = appName;
		this.appKey = appKey;
		this.language = language;
		this.poiID = poiID;
		this.wsUrl = wsURL;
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
		// Values are sent as they stand: appName as device id, appKey as POI code, language as
		// language code, poiID as app version and wsUrl as app id.
		request.setDeviceId(appName);
		request.setPoiCode(appKey);
		request.setLanguageCode(language);
		request.setAppVersion(poiID);
		request.setAppId(wsUrl);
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
