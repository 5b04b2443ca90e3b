package com.daltatia.apptours.routes;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.daltatia.apptours.Strings;

/**
 * Same steps as ProgressDownloadTask: the dialog is shown first, then the first intent's activity
 * is started, then the launcher is finished.
 */
class ProgressDownloadTask2 extends AsyncTask<Intent, Integer, String> {
	private final ProgressDialog progressDialog;
	private final Activity activity;

	final RouteLauncher outer;

	ProgressDownloadTask2(RouteLauncher launcher,
	        ProgressDialog progressDialog, Activity activity) {
		outer = launcher;
		this.progressDialog = progressDialog;
		this.activity = activity;
	}

	@Override
	protected String doInBackground(Intent... params) {
		Log.v("DOWNLOADD", "start download");
		Log.v("DOWNLOAD", "end download");

		// Only params[0] is used; an empty array throws.
		activity.startActivity(params[0]);
		return "done";
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		// The launcher closes after the dialog is dismissed, so Back does not return to it.
		activity.finish();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.setMessage(activity.getResources().getString(
		        Strings.creating_map));
		progressDialog.show();
	}

}
