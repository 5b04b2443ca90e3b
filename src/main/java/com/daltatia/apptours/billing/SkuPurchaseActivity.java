/*
 * Buys the sku given in the intent's "sku" extra. Success returns RESULT_OK with an empty data
 * intent, and error or an early exit return 0. If billing is unavailable, the activity shows a
 * toast and closes.
 */
package com.daltatia.apptours.billing;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.a.a.a.a.f;
import com.a.a.a.a.g;

public abstract class SkuPurchaseActivity extends BillingActivity {
    private String sku;

    @Override
    protected void onPurchaseError(f result) {
        super.onPurchaseError(result);
        setResult(0);
    }

    @Override
    protected void onPurchaseSuccess(f result, g info) {
        super.onPurchaseSuccess(result, info);
        // -1 is RESULT_OK; the attached intent carries no extras.
        setResult(-1,new Intent());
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

        // Runs whether or not "sku" was present, so the result always starts as 0.
        setResult(0);
    }
}
