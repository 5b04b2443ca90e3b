/*
 * Stores the chosen language code under "Language" in the "CommonPrefs" preferences and applies it
 * to an activity's resources. An empty stored value means no choice has been made, and
 * applyStoredLocale then changes nothing.
 */
package com.daltatia.apptours;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

public class LocaleHelper {

	public static void applyStoredLocale(Activity activity) {
		String language = getStoredLanguage(activity);
		applyLocale(activity, language);
	}

	public static void saveLanguage(Activity activity, String language) {
		// Writes only when the new code differs from the stored one.
		if (!getStoredLanguage(activity).equals(language)) {
			SharedPreferences pref = activity.getApplicationContext()
					.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			editor.putString("Language", language);
			editor.commit();
		}
	}

	public static String getStoredLanguage(Activity activity) {
		SharedPreferences pref = activity.getApplicationContext()
				.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
		String lang = pref.getString("Language", "");
		return lang;
	}

	private static void applyLocale(Activity activity, String language) {
		if (!language.equalsIgnoreCase("")) {
			Locale locale = new Locale(language);
			// setDefault is static, so calling it through the instance sets the process-wide
			// default Locale.
			locale.setDefault(locale);
			Configuration config = new Configuration();
			config.locale = locale;
			// Updates the activity's Resources so that strings resolved afterwards use the stored
			// language.
			activity.getResources().updateConfiguration(config,
					activity.getBaseContext().getResources().getDisplayMetrics());
		}
	}

	public static int getLanguageIndex(Activity activity) {
		String currentLanguage = getStoredLanguage(activity);
		if (currentLanguage.equals("nl")) {
			return 0;
		} else if (currentLanguage.equals("en")) {
			return 1;
		} else if (currentLanguage.equals("fr")) {
			return 2;
		} else if (currentLanguage.equals("de")) {
			return 3;
		}
		// An empty string or any unknown code falls back to index 1, the English button.
		return 1;
	}

}
