/*
 * Each method loads a TrueType file from the app's assets on every call; nothing is cached, so
 * callers that reuse a font keep the returned Typeface themselves.
 */
package com.daltatia.apptours.steekkaart.activities;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The POI screens' fonts, read from the app's assets.
 */
public class FontProvider {

	public static Typeface getBebasNeueFont(Context context) {
		return Typeface.createFromAsset(context.getAssets(), "fonts/BebasNeue.ttf");
	}

	public static Typeface getHelveticaNeueFont(Context context) {
		return Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeue.ttf");
	}

	public static Typeface getTimesRomanFont(Context context) {
		return Typeface.createFromAsset(context.getAssets(), "fonts/TimesRoman.ttf");
	}
}
