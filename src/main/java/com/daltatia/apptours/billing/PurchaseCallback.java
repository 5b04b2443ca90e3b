/*
 * Receives one key and value pair when a purchase succeeds.
 */
package com.daltatia.apptours.billing;

public interface PurchaseCallback {
    void onResult(String s, Integer i);
}
