package com.daltatia.apptours.billing;

import android.os.Bundle;
import android.widget.Toast;

import com.a.a.a.a.f;
import com.a.a.a.a.g;

/**
 * Success does not change the result code, so it stays at the RESULT_CANCELED set in onCreate.
 */
public abstract class CallbackPurchaseActivity extends BillingActivity {

    private PurchaseCallback listener;
    private String sku;
    private String resultKey;
    private Integer resultValue;

    @Override
    protected void onPurchaseError(f result) {
        super.onPurchaseError(result);
        setResult(0);
    }

    @Override
    protected void onPurchaseSuccess(f result, g info) {
        super.onPurchaseSuccess(result, info);
        // Success is reported only through the listener, so it is silently skipped when listener
        // is null.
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
            // If the extra is absent, sku stays null and is still purchased.
            sku=getIntent().getStringExtra("sku");
        }else{
            setResult(0);
        }

        setResult(0);
    }
}
