/*
 * Keeps one process-wide least-recently-used map from string keys to decoded bitmaps; getInstance
 * creates it on first call under the class lock and does not use the context it is given.
 */
package com.daltatia.apptours.steekkaart.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The thumbnails loaded by ThumbnailBitmapTask, keyed by the image record's thumbnail path.
 */
public class BitmapCache {
	private static BitmapCache instance;
	/**
	 * LruCache's default sizeOf counts each entry as one, so at most 32 bitmaps are held and the
	 * 33rd put evicts the least recently used one.
	 */
	private final LruCache<String, Bitmap> bitmaps = new LruCache<String, Bitmap>(32);

	public static synchronized BitmapCache getInstance(Context context) {
		if (instance == null) {
			instance = new BitmapCache();
		}
		return instance;
	}

	public Bitmap getBitmap(String key) {
		return bitmaps.get(key);
	}

	public void putBitmap(String key, Bitmap bitmap) {
		bitmaps.put(key, bitmap);
	}

	public void removeBitmap(String key) {
		bitmaps.remove(key);
	}
}
