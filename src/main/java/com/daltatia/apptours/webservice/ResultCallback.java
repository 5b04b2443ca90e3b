/*
 * Receives the outcome of a service call, with onSuccess for a result and onError for an
 * exception.
 */
package com.daltatia.apptours.webservice;

public interface ResultCallback {

    void onSuccess(Object result);
    void onError(Exception ex);
    
}
