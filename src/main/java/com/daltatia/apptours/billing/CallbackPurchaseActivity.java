/*
 * Reads the "sku" and "position" extras in onCreate, after BillingActivity has started its helper,
 * and keeps them for the purchase. startPurchase buys the stored sku. A successful purchase calls
 * onResult on the listener, and an error sets the result to 0. In both cases BillingActivity then
 * finishes. If billing is unavailable, the activity shows a toast and closes with the result still
 * 0.
 */
package com.daltatia.apptours.billing;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.a.a.a.a.f;
import com.a.a.a.a.g;

/**
 * Buys the intent's "sku". Success reports resultKey and resultValue to the listener, by default
 * this activity, which returns them as RESULT_OK's data: the "position" the intent gave.
 */
public abstract class CallbackPurchaseActivity extends BillingActivity implements PurchaseCallback {

    private PurchaseCallback listener;
    private String sku;
    private String resultKey;
    private Integer resultValue;

    @Override
    protected void onPurchaseError(f result) {
        super.onPurchaseError(result);
        // 0 is RESULT_CANCELED, so the caller sees a failed purchase as a cancel.
        setResult(0);
    }

    @Override
    protected void onPurchaseSuccess(f result, g info) {
        super.onPurchaseSuccess(result, info);
        // The listener is set in onCreate, so it is non-null by the time a purchase completes.
        if(listener!=null){
            listener.onResult(resultKey,resultValue);
        }
    }


    @Override
    protected void startPurchase() {
        purchase(sku);
    }

    @Override
    protected void onBillingUnavailable() {
        Toast.makeText(this, "Sorry buying a route is not available at this current time", Toast.LENGTH_LONG).show();
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getIntent().hasExtra("sku")){
            sku=getIntent().getStringExtra("sku");
        }else{
            setResult(0);
        }

        // The result starts as canceled, so leaving before a purchase completes reports 0.
        setResult(0);
        listener=this;
        resultKey="position";
        // An absent "position" extra gives 0.
        resultValue=getIntent().getIntExtra("position",0);
    }

    @Override
    public void onResult(String key, Integer value) {
        // For example, key "position" and value 3 return RESULT_OK with an intent holding position
        // 3.
        setResult(RESULT_OK,new Intent().putExtra(key,value));
    }
}
