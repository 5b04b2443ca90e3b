/*
 * Sends stored POI clicks once the device has a network. It reads the clicked POI ids from
 * RouteDatabase, starts one PoiClickTask per id with the device, language, version and app values,
 * and removes an id when its task reports Boolean.TRUE. Then it stops the service.
 */
package com.daltatia.apptours.service;

import android.util.Log;

import com.daltatia.apptours.AppUtils;
import com.daltatia.apptours.model.RouteDatabase;
import com.daltatia.apptours.webservice.ResultCallback;

import java.util.List;

import org.ksoap2.serialization.SoapObject;

class PoiClickRunnable  implements  Runnable{
    
    final AppToursService service;
    
    PoiClickRunnable(AppToursService service) {
        this.service =service;
    }

    @Override
    public void run() {
        

        // Without a network nothing is sent and the stored clicks remain in the database for a
        // later run.
        if(AppUtils.isNetworkAvailable(service)) {
            final RouteDatabase rdb = RouteDatabase.getInstance(service);
            
            List<String> poiIds = rdb.getClickedPoiIds();
            
            // An empty list starts no tasks and goes straight to stopSelf.
            for(final String poiId : poiIds) {
                Log.v("AppToursService", "poi clicked : "+poiId);
	            PoiClickTask poiClickTask = new PoiClickTask(this, service, AppUtils.getAndroidId(service), poiId, 
	            		AppUtils.getLanguageCode(service), AppUtils.getAppVersion(service), AppUtils.getDefaultValue());
	            // A click is removed once the service has taken it; a failed send keeps it stored.
	            poiClickTask.setListener(new ResultCallback() {
	                @Override
	                public void onSuccess(Object result) {
	                    if (Boolean.TRUE.equals(result)) {
	                        rdb.removeClickedPoi(poiId);
	                    }
	                }

	                @Override
	                public void onError(Exception ex) {
	                }
	            });
	            // Each task runs on its own, and its result arrives later through the listener.
	            poiClickTask.execute(new SoapObject[0]);
            }
			
            
        }
        
        // This runs right after the tasks are started, without waiting for them, and it runs
        // whether or not the network was available.
        service.stopSelf();
    }

}
