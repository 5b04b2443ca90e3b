/*
 * Decodes the thumbnail file of a POI image off the main thread and shows it in one ImageView,
 * reusing a bitmap that BitmapCache already holds. doInBackground stores the record in item, looks
 * the bitmap up in the shared cache, and on a miss decodes the hidden file and caches the result.
 * onPostExecute then sets the bitmap on the view unless the task was cancelled.
 */
package com.daltatia.apptours.steekkaart.images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.daltatia.apptours.model.HiddenFiles;
import com.daltatia.apptours.model.ImageRecord;

/**
 * Loads the thumbnail file of a POI's image (the record's url field) into a list row's view,
 * through BitmapCache.
 */
public class ThumbnailBitmapTask extends AsyncTask<ImageRecord, Void, Bitmap> {
	private final ImageView imageView;
	public ImageRecord item;

	public ThumbnailBitmapTask(ImageView imageView, String routeId, Integer poiId) {
		this.imageView = imageView;
	}

	@Override
	protected Bitmap doInBackground(ImageRecord... records) {
		item = records[0];
		BitmapCache cache = BitmapCache.getInstance(imageView.getContext());
		// The cache key is the record's full path while the decoded file is its thumb path. A
		// failed decode caches nothing, so the next task for the same record tries the file again.
		Bitmap bitmap = cache.getBitmap(item.getFullPath());
		if (bitmap == null) {
			bitmap = BitmapFactory.decodeFile(HiddenFiles.createHiddenFile(imageView.getContext(), item.getThumbPath()).getPath());
			if (bitmap != null) {
				cache.putBitmap(item.getFullPath(), bitmap);
			}
		}
		return bitmap;
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		// A task cancelled before delivery sets nothing, so a late result does not replace what
		// the view shows now.
		if (bitmap != null && !isCancelled()) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
