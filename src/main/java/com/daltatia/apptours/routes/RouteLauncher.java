/*
 * Base for starting a route screen. A subclass names the target activity class, and each launch
 * method builds an Intent that carries the route code and passes it to a ProgressDownloadTask,
 * which starts the Intent and closes the calling activity.
 */
package com.daltatia.apptours.routes;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

public abstract class RouteLauncher {

	/**
	 * The activity class that receives the Intent carrying the "routeCode" extra.
	 */
	public abstract Class getTargetClass();

	public void launchRoute(String routeCode, Activity parentActivity) {
		ProgressDialog progressDialog = new ProgressDialog(parentActivity);
		AsyncTask downloadTileTask = new ProgressDownloadTask(this,
				progressDialog, parentActivity);
		Intent intent = new Intent(parentActivity, getTargetClass());
		intent.putExtra("routeCode", routeCode);
		// A new task and a new dialog are created on each call, because an AsyncTask can run only
		// once.
		downloadTileTask.execute(new Intent[]{intent});
	}

	/**
	 * Same flow as launchRoute, but also sends the load flag and app name extras.
	 */
	public void launchRouteWithAppName(String routeCode,
			Activity parentActivity, boolean isToLoad, String appName) {
		ProgressDialog progressDialog = new ProgressDialog(parentActivity);

		AsyncTask downloadTileTask = new ProgressDownloadTask(this,
				progressDialog, parentActivity);
		Intent intent = new Intent(parentActivity, getTargetClass());
		intent.putExtra("routeCode", routeCode);
		// The boolean goes in under the key "load"; the receiving activity reads the same keys.
		intent.putExtra("load", isToLoad);
		intent.putExtra("appName", appName);
		downloadTileTask.execute(new Intent[]{intent});
	}

}
