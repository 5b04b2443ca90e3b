/*
 * Waits out the splash delay on a background thread, then decides on the main thread whether tiles
 * must be downloaded. If the network is up and any route tiles are missing, it starts a
 * SplashDownloadTask whose listener opens the language screen when finished; otherwise it opens
 * the language screen and finishes the activity at once.
 */
package com.daltatia.apptours.splash;

import android.os.AsyncTask;

import com.daltatia.apptours.AppUtils;
import com.daltatia.apptours.routes.TileDownloader;
import com.daltatia.holder.callbacks.CallbackRegistry;

class SplashTask extends AsyncTask<String, Void, Boolean> {

    final SplashActivity activity;
    
    SplashTask(SplashActivity activity) {
        this.activity = activity;
    }
    
    @Override
    protected void onPreExecute() {
    }

    @Override
    protected Boolean doInBackground(String... params) {
        try {
            Thread.sleep(SplashActivity.splashDelay);
        } catch (InterruptedException e) {
            // An interruption only prints the stack trace and still returns true, so the splash
            // just ends early.
            e.printStackTrace();
        }
        return true;
    }

    
    @Override
    protected void onPostExecute(Boolean result) {
        SplashFinishListener listener = new SplashFinishListener(this);
        // With no network, or with a missing count of 0, the download is skipped even if tiles are
        // absent.
        boolean updateNeeded = AppUtils.isNetworkAvailable(activity) && TileDownloader.countMissing(activity.getRouteCodes())>0;
        if (updateNeeded) {
            // download
            TileDownloader tileDownloader = new SplashDownloadTask(this, activity);
            // The downloader is registered under "splash" before it runs, and SplashDownloadTask
            // removes that key when it shows its result.
            CallbackRegistry.getInstance().register("splash", tileDownloader, activity);
            // The listener is set before execute so that onFinished is in place when the download
            // ends.
            tileDownloader.setListener(listener);
            tileDownloader.execute(activity.getRouteCodes());
        } else{
            activity.getNavigator().openLanguage(false);
            activity.finish();
        }
    }
}
