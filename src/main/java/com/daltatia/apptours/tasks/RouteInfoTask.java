/*
 * Fetches a route and its POIs in the background in the same order as the dialog task. It also
 * replaces the route's stored points, and it shows no progress while the work runs. doInBackground
 * calls loadRoute, which requests the route, saves its KML URL and points, and then calls
 * loadPois. loadPois gathers each POI's info, images, audios, videos, links and categories into
 * one PoiDatabaseWriter, writes them together and copies the downloaded files. onShow and onHide
 * attach and detach the view. onPostExecute hides that view if it is attached, unregisters the
 * "task" callback and calls onRouteLoaded.
 */
package com.daltatia.apptours.tasks;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.daltatia.apptours.model.RouteDatabase;
import com.daltatia.apptours.model.Tour;
import com.daltatia.apptours.poi.AppToursService;
import com.daltatia.apptours.poi.AudiosRequest;
import com.daltatia.apptours.poi.CategoriesRequest;
import com.daltatia.apptours.poi.Endpoint;
import com.daltatia.apptours.poi.ImagesRequest;
import com.daltatia.apptours.poi.IntegerPoiRequestBase;
import com.daltatia.apptours.poi.LinksRequest;
import com.daltatia.apptours.poi.Poi;
import com.daltatia.apptours.poi.RouteInfoPoisRequestBase;
import com.daltatia.apptours.poi.RouteRequest;
import com.daltatia.apptours.poi.RouteResponse;
import com.daltatia.apptours.poi.VideosRequest;
import com.daltatia.apptours.routes.BaseRouteActivity;
import com.daltatia.holder.callbacks.ActivityCallback;
import com.daltatia.holder.callbacks.CallbackRegistry;

/**
 * The same route and POI download as ProgressRouteInfoTask, but with no dialog. Progress is shown
 * through a BaseRouteActivity that the current activity implements.
 */
public abstract class RouteInfoTask extends AsyncTask implements Endpoint, ActivityCallback {

	/**
	 * Static, and overwritten by each constructor with RouteDatabase.getInstance for that context,
	 * so all instances share the last one fetched.
	 */
	private static RouteDatabase database;
	
	/**
	 * Set by onShow and cleared by onHide. finishLoading hides it only when it is not null.
	 */
	private BaseRouteActivity loadingView;
	
	/**
	 * Final here, so onShow and onHide never change it, and the background work always uses the
	 * constructor's context. loadPois casts it to Activity, so it must be one.
	 */
	private final Context context;
	private final String deviceId;
	private final String validationCode;
	private final Tour route;
	private final String languageCode;
	private final String appVersion;
	private final String appId;
	private final String storagePath;
	private final AppToursService httpClient;
	
	
	/**
	 * Only stores the arguments and creates the HTTP client. No view is attached until onShow is
	 * called.
	 */
	public RouteInfoTask(Context context,
			final String deviceId, 
			final String validationCode,
			final Tour route,
			final String languageCode, 
			final String appVersion, 
			final String appId,
			final String storagePath) {

		super();
		database = RouteDatabase.getInstance(context);
		this.deviceId = deviceId;
		this.validationCode = validationCode;
		this.route = route;
		this.languageCode = languageCode;
		this.appVersion = appVersion;
		this.appId = appId;
		this.storagePath = storagePath;
		this.context = context;
		this.httpClient = new AppToursService();
		
	}


	// Stores the KML URL, replaces the route's points and returns the route as saved in the database.
	private Tour saveRoute(final RouteResponse response) {
		
		// Throws if the response is null, which loadRoute catches.
		database.updateRouteKmlUrl(route.getName(), response.getRoute().getKmlUrl());
		
		// The old points are deleted before inserting, so repeated loads of the same route do not
		// pile up points.
		database.deletePoints(route.getName());
		
		// The points come from the Tour passed to the constructor, not from the response.
		database.insertPoints(route.getName(), route.getPoints());

		// Re-reads the row, so the returned Tour reflects both updates.
		return database.getRoute(route.getName());
	}


	private void loadPoiInfo(final Integer poiId, final PoiDatabaseWriter databaseWriter) {
					
		// Anonymous subclass that uses this task's getUrl with a fixed method prefix. Each loader
		// below builds its request the same way.
		final IntegerPoiRequestBase request = new IntegerPoiRequestBase() {

			@Override
			public String getUrl() {
				return RouteInfoTask.this.getUrl();
			}

			@Override
			public String getMethodPrefix() {
				return "http://routes.example/service/";
			}

		};


		request.setDeviceId(deviceId);
		request.setValidationCode(validationCode);
		request.setLanguageCode(languageCode);
		request.setAppVersion(appVersion);
		request.setAppId(appId);
		// This request takes the POI id as an Integer. The other per-POI requests take it as a
		// String.
		request.setPoiCode(poiId);

		try {
			// A failure is logged and swallowed, so the loop in loadPois continues.
			databaseWriter.addPoi(httpClient.requestPoiInfo(request, context).getPoiInfo());
		} catch (Exception e) {
			Log.v("RequestRouteInfoTask", "failed poiInfoRequest");
		}
	}


	private void loadPoiCategories(final String route_name, final Integer poiId, final PoiDatabaseWriter databaseWriter) {
					
		final CategoriesRequest request = new CategoriesRequest() {

			@Override
			public String getUrl() {
				return RouteInfoTask.this.getUrl();
			}

			@Override
			public String getMethodPrefix() {
				return "http://routes.example/service/";
			}

		};


		request.setDeviceId(deviceId);
		request.setValidationCode(validationCode);
		request.setPoiCode(String.valueOf(poiId));
		request.setLanguageCode(languageCode);
		request.setAppVersion(appVersion);
		request.setAppId(appId);

		try {
			// The whole categories response goes to the writer, not a list taken out of it.
			databaseWriter.putCategories(poiId, httpClient.requestPoiInfoCategories(request, context));
		} catch (Exception e) {
			Log.v("RequestRouteInfoTask", "failed poiInfoCategories");
		}
	}



	private void loadPoiImages(final Integer poiId, final PoiDatabaseWriter databaseWriter) {
		
		final ImagesRequest request = new ImagesRequest() {

			@Override
			public String getUrl() {
				return RouteInfoTask.this.getUrl();
			}

			@Override
			public String getMethodPrefix() {
				return "http://routes.example/service/";
			}
			
		};

		request.setDeviceId(deviceId);
		request.setValidationCode(validationCode);
		request.setPoiCode(String.valueOf(poiId));
		request.setLanguageCode(languageCode);
		request.setAppVersion(appVersion);
		request.setAppId(appId);
	
		try {
			databaseWriter.putImages(poiId, httpClient.requestPoiInfoImages(request, context).getListOfImages());
		} catch (Exception e) {
			Log.v("RequestRouteInfoTask", "failed request poiinfo images");
		}
	}
	


	// Downloads every POI of the route with its media, links and categories.
	private void loadPois() {

		// Selects the POIs by the route name, the same key that saveRoute uses.
		final RouteInfoPoisRequestBase request = new RouteInfoPoisRequestBase() {

			@Override
			public String getUrl() {
				return RouteInfoTask.this.getUrl();
			}

			@Override
			public String getMethodPrefix() {
				return "http://routes.example/service/";
			}

		};

		request.setDeviceId(deviceId);
		request.setValidationCode(validationCode);
		request.setRouteCode(route.getName());
		request.setLanguageCode(languageCode);
		request.setAppVersion(appVersion);
		request.setAppId(appId);

		// null is passed where the dialog task passes its dialog. The cast throws outside the try
		// block if the context is not an Activity.
		final FileDownloader downloader = new FileDownloader((Activity)context, null);
		// The writer receives the plain context, while the downloader receives it cast to
		// Activity.
		final PoiDatabaseWriter databaseWriter = new PoiDatabaseWriter(database, context, downloader, storagePath);
		
		try {

			// If fetching the POI list fails, the loop, writeAll and copyFiles are all skipped,
			// and the failure is only logged. A failure inside a single loader skips only that
			// part of the POI.
			for (final Poi poi : httpClient.requestRouteInfoPois(request, context).getPois()) {
				Log.v("RequestRouteInfoTask", "loading poiInfo");
				// The same route name is set on every pass, so all POI rows are tied to this
				// task's route.
				databaseWriter.setRouteName(route.getName());
				loadPoiInfo(poi.getId(), databaseWriter);
				Log.v("RequestRouteInfoTask", "loading images");
				loadPoiImages(poi.getId(), databaseWriter);
				Log.v("RequestRouteInfoTask", "loading audio");
				loadPoiAudios(poi.getId(), databaseWriter);
				Log.v("RequestRouteInfoTask", "loading video");
				loadPoiVideos(poi.getId(), databaseWriter);
				Log.v("RequestRouteInfoTask", "loading links");
				loadPoiLinks(poi.getId(), databaseWriter);
				Log.v("RequestRouteInfoTask", "loading categories");				
				loadPoiCategories(route.getName(), poi.getId(), databaseWriter);
				Log.v("RequestRouteInfoTask", "start transaction");
			}
			Log.v("TAG", "end load pois and others");
			// The database is written only once every POI has been visited, and the files are
			// copied after that.
			databaseWriter.writeAll();
			downloader.copyFiles(context);
		} catch (Exception e) {
			Log.v("RequestRouteInfoTask", "failed routeRequest");
			Log.v("RequestRouteInfoTask", String.valueOf(e.getMessage()));
		}
	}


	private void loadPoiAudios(final Integer poiId, final PoiDatabaseWriter databaseWriter) {
		
		final AudiosRequest request = new AudiosRequest() {

			@Override
			public String getUrl() {
				return RouteInfoTask.this.getUrl();
			}

			@Override
			public String getMethodPrefix() {
				return "http://routes.example/service/";
			}

		};

		request.setDeviceId(deviceId);
		request.setValidationCode(validationCode);
		request.setPoiCode(String.valueOf(poiId));
		request.setLanguageCode(languageCode);
		request.setAppVersion(appVersion);
		request.setAppId(appId);

		try {
			databaseWriter.putAudios(poiId, httpClient.requestPoiInfoAudios(request, context).getListOfAudios());
		} catch (Exception e) {
			Log.v("RequestRouteInfoTask", "failed request poiInfoAudios");
		}
	}


	private void loadPoiVideos(final Integer poiId, final PoiDatabaseWriter databaseWriter) {
		
		final VideosRequest request = new VideosRequest() {

			@Override
			public String getUrl() {
				return RouteInfoTask.this.getUrl();
			}

			@Override
			public String getMethodPrefix() {
				return "http://routes.example/service/";
			}

		};

		request.setDeviceId(deviceId);
		request.setValidationCode(validationCode);
		request.setPoiCode(String.valueOf(poiId));
		request.setLanguageCode(languageCode);
		request.setAppVersion(appVersion);
		request.setAppId(appId);

		try {
			databaseWriter.putVideos(poiId, httpClient.requestPoiInfoVideos(request, context).getVideos());
		} catch (Exception e) {
			Log.v("RequestRouteInfoTask", "failed request poiInfoVideos");
		}
	}
	
	
	private void loadPoiLinks(final Integer poiId, final PoiDatabaseWriter databaseWriter) {
		
		final LinksRequest request = new LinksRequest() {

			@Override
			public String getUrl() {
				return RouteInfoTask.this.getUrl();
			}

			@Override
			public String getMethodPrefix() {
				return "http://routes.example/service/";
			}

		};

		request.setDeviceId(deviceId);
		request.setValidationCode(validationCode);
		request.setPoiCode(String.valueOf(poiId));
		request.setLanguageCode(languageCode);
		request.setAppVersion(appVersion);
		request.setAppId(appId);

		try {
			databaseWriter.putLinks(poiId, httpClient.requestPoiInfoLinks(request, context).getListOfExternalLinks());
		} catch (Exception e) {
			Log.v("RequestRouteInfoTask", "failed poiInfoLinks request");
		}

	}	



	protected Tour loadRoute(Void... params) {

		// Built with the same fields as the POI requests, selected by route name.
		final RouteRequest request = new RouteRequest() {

			@Override
			public String getUrl() {
				return RouteInfoTask.this.getUrl();
			}

			@Override
			public String getMethodPrefix() {
				return "http://routes.example/service/";
			}

		};

		request.setDeviceId(deviceId);
		request.setValidationCode(validationCode);
		request.setRouteCode(route.getName());
		request.setLanguageCode(languageCode);
		request.setAppVersion(appVersion);
		request.setAppId(appId);

		try {

			// Save result
			final Tour savedRoute = this.saveRoute(httpClient.requestRouteInfo(request, context));
			// Runs only once saveRoute has succeeded. Its failures are logged inside it and do not
			// change the returned route.
			loadPois();
			return savedRoute;
		} catch (Exception e) {
			Log.v("RequestRouteInfoTask", String.valueOf(e.getMessage()));
			return null;
		}
	}
	

	@Override
	public void onHide() {
		// Stops finishLoading from touching a view that is no longer shown. The download itself
		// keeps running.
		loadingView = null;
	}

	@Override
	public void onShow(Activity activity) {
		 // The activity must be a BaseRouteActivity, or this cast throws.
		 loadingView = (BaseRouteActivity) activity;
	}
	
	
	/**
	 * Called on the UI thread with the saved route, or with null when the route request or
	 * saveRoute failed.
	 */
	public abstract void onRouteLoaded(Tour route);
	
	
	protected void handleProgress(String... values) {
	}
	
	protected void finishLoading(Tour route) {
		// The view is hidden only while one is attached. The CallbackRegistry entry under "task"
		// is removed before the subclass is told.
		super.onPostExecute(route);
        if (loadingView != null) {
        	loadingView.hide();
        }
        CallbackRegistry.getInstance().unregister("task");
        onRouteLoaded(route);
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return loadRoute();
	}
	
	
	@Override
	protected void onPostExecute(Object result) {
		// doInBackground returns a Tour or null, so this cast holds.
		this.finishLoading((Tour)result);
	}
	
	@Override
	protected void onPreExecute() {
		// Only the base behaviour runs. This task opens no progress UI of its own.
		super.onPreExecute();
	}
	
	@Override
	protected void onProgressUpdate(Object... values) {
		// The varargs array is cast to String[] and passed on. handleProgress does nothing unless
		// a subclass overrides it.
		this.handleProgress((String[])values);
	}
	
	
	
}
