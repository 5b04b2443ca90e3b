/*
 * A started service that, on each start command, runs a PoiClickRunnable on a new thread to send
 * stored POI clicks, and asks to be restarted if the system kills it. It is abstract because it
 * declares Endpoint without implementing it.
 */
package com.daltatia.apptours.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.daltatia.apptours.poi.Endpoint;

abstract public class AppToursService extends Service implements Endpoint {

    @Override
    public IBinder onBind(Intent intent) {
        Log.i("AppToursService", "Service onBind");
        // Returning null means clients cannot bind; the service is used only through startService.
        return null;
    }


    @Override
    public void onCreate() {
        Log.i("AppToursService", "Service onCreate");
    }
    
    @Override
    public void onDestroy() {

        Log.i("AppToursService", "Service onDestroy");
    }
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("AppToursService", "Service onStartCommand "+ startId);
        
        PoiClickRunnable poiClickRunnable = new PoiClickRunnable(this);
        // The network work runs off the main thread, and each start creates its own thread.
        Thread t = new Thread(poiClickRunnable);
        t.start();
        
        // START_STICKY makes the system recreate the service after it is killed.
        return START_STICKY;
    }


}
