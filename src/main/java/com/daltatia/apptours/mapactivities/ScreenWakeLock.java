/*
 * Keeps the screen on for an activity by holding a dim-screen wake lock and setting the window's
 * keep-screen-on flag; acquire must run before release, since the lock is only created in acquire.
 */
package com.daltatia.apptours.mapactivities;

import android.app.Activity;
import android.content.Context;
import android.os.PowerManager;
import android.view.WindowManager;

public class ScreenWakeLock
{

	final private PowerManager powerManager;
	private PowerManager.WakeLock wakeLock;
	final private Activity activity;


	public ScreenWakeLock(Activity activity)
	{
		powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
		this.activity = activity;
	}


	public void acquire()
	{
		wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
		wakeLock.acquire();
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}


	public void release()
	{
		wakeLock.release();
	}
}
