/*
 * Download listener that leaves the splash screen once the tile download ends, by opening the
 * language screen and finishing the splash activity.
 */
package com.daltatia.apptours.splash;

import android.util.Log;

import com.daltatia.apptours.routes.DownloadListener;

class SplashFinishListener implements DownloadListener{

    final SplashTask task;
    
    SplashFinishListener(SplashTask task) {
        this.task=task;
    }
    @Override
    public void onFinished() {
        Log.v("DOWNLOAD", "onFinished");
        // The false argument is passed straight to openLanguage, as in the no-download path of
        // SplashTask.
        task.activity.getNavigator().openLanguage(false);
        task.activity.finish();
    }

}
