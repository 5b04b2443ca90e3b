/*
 * Entry screen that shows one of two splash layouts, then opens the language screen after a delay
 * or after a tile download. On a normal start it also starts the service class given by the
 * subclass and schedules that service to repeat. The static showSplash flag decides whether the
 * delay, alarm and service start run in onCreate; onConfigurationChanged clears it and onDestroy
 * sets it back.
 */
package com.daltatia.apptours.splash;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daltatia.apptours.BaseMenuActivity;
import com.daltatia.apptours.Id;
import com.daltatia.apptours.Layout;

import java.util.Calendar;

abstract public class SplashActivity extends BaseMenuActivity implements CountProvider {
    
    private static final String TAG = SplashActivity.class.getName();
    /**
     * When true the AppTours logo layout is shown; otherwise the box layout is shown with a
     * background taken from getCount.
     */
    protected abstract boolean useAppToursSplash();
    
    private RelativeLayout bikingBoxLayout;
    private ImageView appToursLogo;
    
    /**
     * The delay in milliseconds that SplashTask sleeps before moving on, which is 5000, or 5
     * seconds.
     */
    static int splashDelay = 5000;
    
    /**
     * Static, so the value is shared by every instance in the process rather than kept per
     * activity.
     */
    private static boolean showSplash = true;
    
    /**
     * The route codes whose missing tiles SplashTask checks and downloads.
     */
    public abstract String[] getRouteCodes();
    
    public abstract Class getServiceClass();
    
    private void showBikingBoxSplash() {
        setContentView(Layout.bi_bikingbox_splash_screen);
        
        bikingBoxLayout =(RelativeLayout)findViewById(Id.box_splash_layout);
        // The value from getCount is unboxed and used as a drawable resource id, so it must be a
        // valid id.
        bikingBoxLayout.setBackgroundResource(this.getCount());
        bikingBoxLayout.setVisibility(View.VISIBLE);
    }
    
    private void showAppToursSplash() {
        setContentView(Layout.bi_apptours_splash_screen); 
        
        appToursLogo = (ImageView) findViewById(Id.apptours_id);
        appToursLogo.setVisibility(View.VISIBLE);
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Clearing the flag here means that any onCreate run before the next onDestroy skips the
        // delay, the alarm and the service start.
        showSplash = false;
        super.onConfigurationChanged(newConfig);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        if(useAppToursSplash()) {
            showAppToursSplash();
            
        }
        else {
            showBikingBoxSplash();
        }
        
        if(showSplash) {
            // Keeps the screen on during the splash delay and any tile download that follows it.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            SplashTask splashTask = new SplashTask(this);
            splashTask.execute();
            
            Calendar updateTime = Calendar.getInstance();
            // The first alarm fires 120 seconds from now.
            updateTime.add(Calendar.SECOND, 120);
            
            Intent downloader = new Intent(getApplicationContext(), getServiceClass());
            // Request code 0 with no flags means that a later call with an equal Intent reuses the
            // same PendingIntent, so the alarm replaces any earlier one instead of adding another.
            PendingIntent pendingDownloader = PendingIntent.getService(this, 0, downloader, 0);
            AlarmManager alarmService = (AlarmManager)getSystemService(ALARM_SERVICE);
            // The repeat interval of 216000000 ms works out to 60 hours (216000000 / 3600000).
            // RTC_WAKEUP wakes the device at each interval.
            alarmService.setRepeating(AlarmManager.RTC_WAKEUP, updateTime.getTimeInMillis(),
                    216000000L,
                    pendingDownloader);
            
            
            Intent poiClickIntent = new Intent(getApplicationContext(), getServiceClass());
            // The service is also started once right away, so stored clicks are sent without
            // waiting for the alarm.
            startService(poiClickIntent);
        }
        Log.v(TAG, "scale : "+getApplicationContext().getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDestroy() {
        // The flag is reset so that the next fresh launch shows the full splash again.
        showSplash = true;
        super.onDestroy();
    }
}
