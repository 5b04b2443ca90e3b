/*
 * Returns a dot-prefixed File in the app's external files directory, after trying to clear its
 * read and write permission.
 */
package com.daltatia.apptours.model;

import android.content.Context;

import java.io.File;

public class HiddenFiles {
	public static File createHiddenFile(Context context, String name) {
		File file = new File(context.getExternalFilesDir(null), "." + name);
		file.setReadable(false);
		file.setWritable(false);
		return file;
	}
}
