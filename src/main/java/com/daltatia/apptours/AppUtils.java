/*
 * Stateless static helpers that query the given Context or Activity for device and app facts, with
 * no shared state and no required call order. Where the platform gives no answer, several of them
 * fall back to a fixed string or false instead of passing null or an exception to the caller.
 */
package com.daltatia.apptours;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;

public class AppUtils {    

	/**
	 * Fills a DisplayMetrics from the activity's default display and returns its densityDpi. The
	 * switch only logs the three named buckets, so any other density, such as 320 for
	 * DENSITY_XHIGH, is returned without a log line.
	 */
	public static int getDensityDpi(Activity activiteit){
			
	    DisplayMetrics metrics = new DisplayMetrics();    
	    activiteit.getWindowManager().getDefaultDisplay().getMetrics(metrics);     
	    switch(metrics.densityDpi){
	    	case DisplayMetrics.DENSITY_HIGH:
	    		Log.v("DENSITY", "density : high");
	    		break;
	    	case DisplayMetrics.DENSITY_MEDIUM:
	    		Log.v("DENSITY", "density : medium");
	    		break;
	    	case DisplayMetrics.DENSITY_LOW:
	    		Log.v("DENSITY", "density low");
	    		break;
	    }
		
		return metrics.densityDpi;		
	}
	
	public static String getDefaultValue(){
		return "TODO";
	}

	public static String getAppVersion(Context context) {

		PackageInfo pInfo;
		String version;
		try {
			// Flags of 0 ask for no extra package data; a NameNotFoundException falls back to the
			// literal "UNKNOWN".
			pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			version = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			version = "UNKNOWN";
		}
		return version;

	}

	public static String getDefaultLabel(){
		return "TODO";
	}

	/**
	 * Returns the language code of the device
	 */
	public static String getLanguageCode(Context context){		
		Configuration config = context.getResources().getConfiguration();
		// Only the language part of the locale is kept, so a Belgian Dutch locale "nl_BE" yields
		// "nl".
		String language = config.locale.getLanguage();
		return language;
	}

	public static String getAndroidId(Context context) {
		String android_id = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);

		// Null and the empty string both collapse to "unknown", so callers get neither.
		if(android_id == null || android_id.equals("")){
			android_id = "unknown";
		}
		return android_id;
	}
	
	/**
	 * Looks only at the Wi-Fi and mobile network types and returns true if any of them that exists
	 * is connected. It returns false when the service or both infos are missing.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm =
				(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo wNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo moNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (wNetInfo != null && moNetInfo != null) {
				return wNetInfo.isConnected() || moNetInfo.isConnected();
			} else if (wNetInfo != null) {
				return wNetInfo.isConnected();
			} else if (moNetInfo != null) {
				return moNetInfo.isConnected();
			}
		}
		// Reached when the service or both infos are missing.
		return false;
	}

	public static String getScreenSizeName(Context context) {
		String screenSizeName;
		// Masking screenLayout with SCREENLAYOUT_SIZE_MASK isolates the size bits; xlarge and
		// undefined sizes match no branch and become "other".
		if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			screenSizeName = "large";
		} else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
			screenSizeName = "normal";
		} else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
			screenSizeName = "small";
		} else {
			screenSizeName = "other";
		}
		return screenSizeName;
	}
}
