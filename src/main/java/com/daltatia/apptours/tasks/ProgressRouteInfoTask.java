/*
 * Downloads one route and all of its points of interest in the background while a progress dialog
 * that the user cannot cancel stays on screen. onPreExecute opens the dialog, and doInBackground
 * runs loadRoute. loadRoute fetches the route, stores its KML URL and then calls loadPois, which
 * gathers each POI's info, images, audios, videos, links and categories into one
 * PoiDatabaseWriter, writes them together and copies the downloaded files. onHide and onShow swap
 * the context while the download runs. onPostExecute closes the dialog if a context is still
 * attached, unregisters the "task" callback and passes the result to the subclass's onRouteLoaded.
 */
package com.daltatia.apptours.tasks;

import android.app.Activity;
import android.app.ProgressDialog;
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
import com.daltatia.holder.callbacks.ActivityCallback;
import com.daltatia.holder.callbacks.CallbackRegistry;

public abstract class ProgressRouteInfoTask extends AsyncTask implements Endpoint, ActivityCallback {

	/**
	 * Static, and overwritten by each constructor with RouteDatabase.getInstance for that context,
	 * so all instances share the last one fetched.
	 */
	private static RouteDatabase database;
	/**
	 * Not final because onShow and onHide replace or clear it. The background work casts it to
	 * Activity when it starts, so it must hold an Activity then.
	 */
	private Context context;
	
	private final String deviceId;
	private final String validationCode;
	private final Tour route;
	private final String languageCode;
	private final String appVersion;
	private final String appId;
	private final String storagePath;
	private final AppToursService httpClient;
	/**
	 * Stays null until onPreExecute runs. loadPois hands it to FileDownloader and
	 * ProgressMessageUpdater, and both onHide and finishLoading dismiss it, so neither may run
	 * before onPreExecute.
	 */
	private ProgressDialog progressDialog;
	
	
	/**
	 * Only stores the arguments and creates the HTTP client. The context is also used by
	 * onPreExecute to show the dialog and by every request, so it must be the current activity
	 * when execution starts.
	 */
	public ProgressRouteInfoTask(Context context,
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


	// Stores the KML URL of the response and returns the route as saved in the database.
	private Tour saveRoute(final RouteResponse response) {
		
		// The row is found by the name of the route passed to the constructor. The response
		// contributes only the KML URL.
		database.updateRouteKmlUrl(route.getName(), response.getRoute().getKmlUrl());

		// Re-reads the row, so the returned Tour carries the URL just stored rather than the
		// constructor's copy.
		return database.getRoute(route.getName());
	}


	private void loadPoiInfo(final Integer poiId, final PoiDatabaseWriter databaseWriter) {
					
		// Each request is an anonymous subclass, so it uses this task's getUrl while the method
		// prefix stays fixed. Every loader below builds its request the same way and sends the
		// same device, validation, language, version and app fields.
		final IntegerPoiRequestBase request = new IntegerPoiRequestBase() {

			@Override
			public String getUrl() {
				return ProgressRouteInfoTask.this.getUrl();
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
			// A failure is logged and swallowed, so loadPois goes on with this POI's remaining
			// parts and with the later POIs.
			databaseWriter.addPoi(httpClient.requestPoiInfo(request, context).getPoiInfo());
		} catch (Exception e) {
			Log.v("RequestRouteInfoTask", "failed poiInfoRequest");
		}
	}


	private void loadPoiCategories(final String route_name, final Integer poiId, final PoiDatabaseWriter databaseWriter) {
					
		final CategoriesRequest request = new CategoriesRequest() {

			@Override
			public String getUrl() {
				return ProgressRouteInfoTask.this.getUrl();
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
			// Unlike the other loaders, this one passes the whole categories response to the
			// writer instead of a list taken out of it.
			databaseWriter.putCategories(poiId, httpClient.requestPoiInfoCategories(request, context));
		} catch (Exception e) {
			Log.v("RequestRouteInfoTask", "failed poiInfoCategories");
		}
	}



	private void loadPoiImages(final Integer poiId, final PoiDatabaseWriter databaseWriter) {
		
		final ImagesRequest request = new ImagesRequest() {

			@Override
			public String getUrl() {
				return ProgressRouteInfoTask.this.getUrl();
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
			// Only the image list is stored. Other parts of the response are dropped here.
			databaseWriter.putImages(poiId, httpClient.requestPoiInfoImages(request, context).getListOfImages());
		} catch (Exception e) {
			Log.v("RequestRouteInfoTask", "failed request poiinfo images");
		}
	}
	


	// Downloads every POI of the route with its media, links and categories.
	private void loadPois(final Activity activity) {

		// Unlike the per-POI loaders, this request selects by route code, using the same route
		// name as saveRoute.
		final RouteInfoPoisRequestBase request = new RouteInfoPoisRequestBase() {

			@Override
			public String getUrl() {
				return ProgressRouteInfoTask.this.getUrl();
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

		// The downloader receives the dialog as well as the activity. copyFiles runs only after
		// writeAll, once every POI has been visited.
		final FileDownloader downloader = new FileDownloader(activity, progressDialog);
		final PoiDatabaseWriter databaseWriter = new PoiDatabaseWriter(database, activity, downloader, storagePath);
		// Set once before the loop, so the rows of every POI are tied to this route.
		databaseWriter.setRouteName(route.getName());
		
		try {

			// Each POI costs six requests in a fixed order, and each loader swallows its own
			// failures. If fetching the POI list fails, the loop, writeAll and copyFiles are all
			// skipped, and the failure is only logged.
			for (final Poi poi : httpClient.requestRouteInfoPois(request, context).getPois()) {
				Log.v("RequestRouteInfoTask", "loading poiInfo");
				// The dialog may only be changed on the UI thread, so the message is posted there
				// from this background thread.
				activity.runOnUiThread(new ProgressMessageUpdater("Downloading POI " + poi.getName(), progressDialog));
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
			// Nothing is written until all POIs have been visited. An exception here is caught and
			// logged below, so loadRoute still returns the saved route.
			databaseWriter.writeAll();
			downloader.copyFiles(activity);
		} catch (Exception e) {
			Log.v("RequestRouteInfoTask", "failed routeRequest");
			Log.v("RequestRouteInfoTask", String.valueOf(e.getMessage()));
		}
	}


	private void loadPoiAudios(final Integer poiId, final PoiDatabaseWriter databaseWriter) {
		
		final AudiosRequest request = new AudiosRequest() {

			@Override
			public String getUrl() {
				return ProgressRouteInfoTask.this.getUrl();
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
				return ProgressRouteInfoTask.this.getUrl();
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
				return ProgressRouteInfoTask.this.getUrl();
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

		final RouteRequest request = new RouteRequest() {

			@Override
			public String getUrl() {
				return ProgressRouteInfoTask.this.getUrl();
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

		Tour savedRoute = null;
		// The work keeps the activity it started with, as onHide may clear context meanwhile.
		final Activity activity = (Activity)context;
		try {

			// Runs on the background thread, started from doInBackground.
			RouteResponse result = httpClient.requestRouteInfo(request, context);

			// When the response is null, savedRoute stays null and no POIs are fetched, so
			// onRouteLoaded receives null.
			if (result != null) {

				// Save result
				savedRoute = this.saveRoute(result);
				activity.runOnUiThread(new ProgressMessageUpdater("Begin downloading POIS", progressDialog));
				// Runs only after the route row has been updated. POI failures stay inside
				// loadPois and do not change the returned route.
				loadPois(activity);
				activity.runOnUiThread(new ProgressMessageUpdater("End downloading POIS", progressDialog));

			} else {
				Log.d("RequestRouteInfoTask", "result is null");
			}
			return savedRoute;
		} catch (Exception e) {
			// An exception from the request, saveRoute or the UI posts also yields null, which the
			// subclass cannot tell apart from a null response.
			return null;
		}
	}
	

	@Override
	public void onHide() {
		// Dismisses the dialog at once. Clearing context then makes finishLoading skip its own
		// dismiss.
		progressDialog.dismiss();
		context = null;
	}

	@Override
	public void onShow(Activity activity) {
		 // The running download keeps posting through the activity it started with. The progress
		 // dialog is not recreated for it.
		 context = activity;
	}
	
	
	/**
	 * Called on the UI thread with the saved route, or with null when the request failed or
	 * returned nothing.
	 */
	public abstract void onRouteLoaded(Tour route);
	
	
	protected void handleProgress(String... values) {
	}
	
	protected void finishLoading(Tour route) {
	
		// The dialog is dismissed only while a context is attached, because onHide has already
		// dismissed it otherwise. The CallbackRegistry entry under "task" is removed before the
		// subclass is told.
		super.onPostExecute(route);
		if (this.context != null) {
			progressDialog.dismiss();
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
		super.onPreExecute();
		
		// Runs on the UI thread before doInBackground. The dialog cannot be cancelled by the user,
		// so only onHide or finishLoading close it.
		progressDialog = ProgressDialog.show(context, "Wait", "Downloading POIS");
		progressDialog.setCancelable(false);
	}
	
	@Override
	protected void onProgressUpdate(Object... values) {
		// The varargs array is cast to String[] and passed on. handleProgress does nothing unless
		// a subclass overrides it.
		this.handleProgress((String[])values);
	}
}
