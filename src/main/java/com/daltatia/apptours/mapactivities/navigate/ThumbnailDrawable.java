/*
 * A white placeholder drawable that remembers the thumbnail task loading into its ImageView, so
 * the adapter can find that task and keep or cancel it; the reference is weak, so getTask can
 * return null.
 */
package com.daltatia.apptours.mapactivities.navigate;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.daltatia.apptours.steekkaart.images.ThumbnailBitmapTask;

import java.lang.ref.WeakReference;

class ThumbnailDrawable extends ColorDrawable {

	private final WeakReference taskRef;

	public ThumbnailDrawable(ThumbnailBitmapTask task) {
		super(Color.WHITE);
		taskRef = new WeakReference(task);

	}

	public ThumbnailBitmapTask getTask() {
		return (ThumbnailBitmapTask) taskRef.get();
	}

}
