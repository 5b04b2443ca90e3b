/*
 * Tile downloader used by the splash screen; once the result is shown, it removes its "splash"
 * entry from the callback registry.
 */
package com.daltatia.apptours.splash;

import android.content.Context;

import com.daltatia.apptours.routes.TileDownloader;
import com.daltatia.holder.ValueHolder;
import com.daltatia.holder.callbacks.CallbackRegistry;

class SplashDownloadTask extends TileDownloader{

    final SplashTask task;
    
    SplashDownloadTask(SplashTask task, Context context) {
        super(context);
        this.task=task;
    }

    @Override
    protected void showResult(ValueHolder result) {
        super.showResult(result);
        
        // The key matches the one SplashTask registers, and it is removed after the base class has
        // handled the result.
        CallbackRegistry.getInstance().unregister("splash");
    }
}
