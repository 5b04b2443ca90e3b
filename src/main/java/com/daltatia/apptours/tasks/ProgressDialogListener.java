/*
 * Drives one non-cancelable spinner dialog through a ServiceTask's life. runTask sets the first
 * message, registers this object as the task's TaskCallback and starts the task. The task's
 * onPreExecute shows the dialog, progress updates replace the message, and onPostExecute dismisses
 * the dialog before the result listener runs. runTask must be called on the UI thread, as
 * AsyncTask.execute requires.
 */
package com.daltatia.apptours.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.daltatia.apptours.webservice.ResultCallback;
import com.daltatia.apptours.webservice.TaskCallback;

/**
 * Helper class to listen to updates from service tasks and reflect these
 * updates in the UI using the message from a Progress Dialog.
 */
public final class ProgressDialogListener implements TaskCallback {

	private final ProgressDialog dialog;

	public ProgressDialogListener(Context context) {
		dialog = new ProgressDialog(context);
		dialog.setCancelable(false);
		dialog.setIndeterminate(false);
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	}

	@Override
	public void onStart() {
		dialog.show();
	}

	public void runTask(ServiceTask serviceTask, CharSequence message,
			ResultCallback serviceTaskRequestlistener) {
		dialog.setMessage(message);
		serviceTask.setListener(serviceTaskRequestlistener);
		serviceTask.setCallback(this);
		serviceTask.execute();
	}

	@Override
	public void onResult(Object result) {
		// Progress values published by a task must be Strings, or this cast throws.
		showMessage((String)result);
	}
	
	public void showMessage(String message) {
		Log.v("TASKMANAGER", "BEGIN "+message);
		dialog.setMessage(message);
		Log.v("TASKMANAGER", "END "+message);
	}

	@Override
	public void onFinish() {
		dialog.dismiss();
	}
}
