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
        task.activity.getNavigator().setActive(false);
        task.activity.finish();
    }

}
