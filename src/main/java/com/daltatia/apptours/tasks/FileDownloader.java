/*
 * Queues remote files, each with a target path and a display title, then downloads them one after
 * another into hidden files. addFile fills two maps keyed by URL, so adding the same URL twice
 * keeps only the last path and title. copyFiles walks the queued URLs and, when a dialog was
 * given, posts a progress message to the UI thread. It then downloads each file and finally
 * empties the URL-to-path queue.
 */
package com.daltatia.apptours.tasks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.daltatia.apptours.model.HiddenFiles;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;

public class FileDownloader {

	private final ProgressDialog progressDialog;
	private final Activity activity;
	private String tag = getClass().getSimpleName();
	private HashMap urlToPath = new HashMap();
	private HashMap urlToTitle = new HashMap();
	

	public FileDownloader(Activity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.progressDialog = dialog;
	}

	/**
	 * Streams the URL into the hidden file for path in 1024-byte chunks. Any failure is logged and
	 * swallowed, so one bad URL never stops the loop in copyFiles.
	 */
	private void downloadFile(Context context, String url, String path) {
		InputStream in = null;
		OutputStream out = null;
		try {
			URL imageURL = new URL(url);
			URLConnection conn = imageURL.openConnection();
			conn.connect();
			in = new BufferedInputStream(imageURL.openStream());
			File f = HiddenFiles.createHiddenFile(context, path);
			out = new FileOutputStream(f);

			byte[] buffer = new byte[1024];
			int c;
			while ((c = in.read(buffer)) != -1) {
				out.write(buffer, 0, c);
			}
			out.flush();
			out.close();
			in.close();
		} catch (Exception e) {
			Log.v(tag, "failed image : from " + url + " to " + path);
			Log.v(tag, String.valueOf(e.getMessage()));
		} finally {
			try {
				if (out != null) {
					out.close();
				}
				if (in != null) {
					in.close();
				}
			} catch (Exception e) {
				Log.v(tag, String.valueOf(e.getMessage()));
			}
		}
	}

	public void copyFiles(Context context) {
		Log.v("TAG", "begin copy files");
		Iterator iter = urlToPath.keySet().iterator();
		while (iter.hasNext()) {
			String url = (String) iter.next();
			Log.v(tag, "copy file " + url);
			String path = (String) urlToPath.get(url);
			if (progressDialog != null) {
				ProgressMessageUpdater messageUpdater = new ProgressMessageUpdater("Downloading " + (String) urlToTitle.get(url), progressDialog);
				activity.runOnUiThread(messageUpdater); //this operation must be done on the UI
			}
			downloadFile(context, url, path);

		}
		// Replacing the map drops every queued URL, so a later copyFiles only downloads files
		// added after this call.
		urlToPath = new HashMap();
		Log.v("TAG", "end copy files");
	}

	public void addFile(String url, String path, String title) {
		urlToPath.put(url, path);
		urlToTitle.put(url, title);
	}

}
