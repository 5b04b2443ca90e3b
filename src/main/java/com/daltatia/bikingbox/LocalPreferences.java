/*
 * Lazily built AppPreferences singleton whose preferences name is LocalConfig's folder name.
 */
package com.daltatia.bikingbox;

import android.content.Context;

import com.daltatia.apptours.AppPreferences;

public class LocalPreferences extends AppPreferences
{
	private static AppPreferences instance;

	private LocalPreferences(Context context) {
		super(context);
	}

	public static AppPreferences getInstance(Context context) {
		// Only the first call's context is used; once the instance exists, later contexts are
		// ignored.
		if (instance == null) {
			instance = new LocalPreferences(context);
		}
		return instance;
	}

	@Override
	public String getPreferencesName() {
		return LocalConfig.getInstance().getFolderName();
	}
}
