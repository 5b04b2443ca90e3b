package com.daltatia.apptours.steekkaart.images;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.daltatia.apptours.model.HiddenFiles;
import com.daltatia.apptours.model.ImageRecord;

/**
 * Loads a POI image from the file the route download stored (the record's thumbnail field holds
 * the full image) and shows it in the view, then calls onLoaded.
 */
public class ImageViewBitmapTask extends AsyncTask<ImageRecord, Void, Bitmap> {
	private final ImageView target;
	private final Activity host;

	public ImageViewBitmapTask(ImageView target, String routeId, Integer poiId, ImageView view, Activity host) {
		this.target = target;
		this.host = host;
	}

	@Override
	protected Bitmap doInBackground(ImageRecord... records) {
		return BitmapFactory.decodeFile(HiddenFiles.createHiddenFile(host, records[0].getFullPath()).getPath());
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (bitmap != null) {
			target.setImageBitmap(bitmap);
		}
		onLoaded();
	}

	public void onLoaded() {
	}
}
