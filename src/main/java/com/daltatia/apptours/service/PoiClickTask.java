/*
 * A SOAP call that reports a single POI click, using the URL of the owning service and a fixed
 * routes namespace prefix for the method name.
 */
package com.daltatia.apptours.service;

import android.content.Context;

import com.daltatia.apptours.tasks.ServiceCallTask;

class PoiClickTask extends ServiceCallTask {
    
    final PoiClickRunnable outer;
    

    PoiClickTask(PoiClickRunnable poiClickRunnable, Context context, String deviceId, String poiCode, String languageCode, 
            String appVersion, String appId) {
        // The POI code is passed in the position the base class constructor uses for the code it
        // sends.
        super(context, deviceId, poiCode, languageCode, appVersion, appId);
        outer=poiClickRunnable;
    }
    

    
    @Override
    public String getUrl() {
        // The URL is read from the service through the runnable, so every click task targets that
        // service's URL.
        return outer.service.getUrl();
    }
    
    @Override
    public String getMethodPrefix() {
        // The prefix ends in a slash so that the method name can be appended directly.
        return "http://service.example/routes/";
    }
}
