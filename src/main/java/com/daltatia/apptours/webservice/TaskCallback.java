/*
 * Callback for a task's start, result and finish.
 */
package com.daltatia.apptours.webservice;

public interface TaskCallback {

    void onResult(Object result);
    void onStart();
    void onFinish();
    
}
