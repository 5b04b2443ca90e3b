/*
 * Sets a fixed message on a progress dialog when run; FileDownloader posts it to the UI thread.
 */
package com.daltatia.apptours.tasks;

import android.app.ProgressDialog;

public class ProgressMessageUpdater implements Runnable { 
	private final String message;
	private ProgressDialog dialog;
	
	ProgressMessageUpdater(String message, ProgressDialog dialog) {
		this.message = message;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		dialog.setMessage(message);
		
	}
}
