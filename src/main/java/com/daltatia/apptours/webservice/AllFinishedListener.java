/*
 * Callback run when a TaskTracker sees that no tracked task is running any more.
 */
package com.daltatia.apptours.webservice;

public interface AllFinishedListener {

    public void onAllFinished();
    
}
