/*
 * Shows a progress dialog while launching the route screen. onPreExecute shows the dialog with the
 * creating_map text, doInBackground starts the first Intent it is given, and onPostExecute
 * dismisses the dialog and finishes the activity that made the launch.
 */
package com.daltatia.apptours.routes;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.daltatia.apptours.Strings;

class ProgressDownloadTask extends AsyncTask<Intent, Integer, String> {
	private final ProgressDialog progressDialog; 
	private final Activity activity;
	
	final RouteLauncher outer;
	
	ProgressDownloadTask(RouteLauncher launcher, ProgressDialog progressDialog, Activity activity) {
		outer=launcher;
		this.progressDialog=progressDialog;
		this.activity=activity;
	}
	
	@Override
	protected String doInBackground(Intent... params) {
		Log.v("DOWNLOADD", "start download");
		Log.v("DOWNLOAD", "end download");
		// Only the first Intent is used; any further Intents passed to execute are ignored.
		activity.startActivity(params[0]);
		return "done";
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		// Finishing the launching activity removes it from the back stack once the route screen
		// has been started.
		activity.finish();              
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.setMessage(activity.getResources().getString(Strings.creating_map));
		progressDialog.show();
	}
	

}
