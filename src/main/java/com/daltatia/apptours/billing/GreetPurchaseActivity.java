/*
 * Buys the fixed sku "test_6_greet". The result is -1 (RESULT_OK) on success and 0 on error or
 * when the user leaves early. If billing is unavailable, the activity shows a toast and closes.
 */
package com.daltatia.apptours.billing;

import android.os.Bundle;
import android.widget.Toast;

import com.a.a.a.a.f;
import com.a.a.a.a.g;

public abstract class GreetPurchaseActivity extends BillingActivity{

    @Override
    protected void onPurchaseError(f result) {
        super.onPurchaseError(result);
        setResult(0);
    }

    @Override
    protected void onPurchaseSuccess(f result, g info) {
        super.onPurchaseSuccess(result, info);
        // -1 is RESULT_OK; it is sent without a data intent.
        setResult(-1);
    }

    @Override
    protected void startPurchase() {
        purchase("test_6_greet");
    }

    @Override
    protected void onBillingUnavailable() {
        Toast.makeText(this, "Sorry buying a route is not available at this current time", Toast.LENGTH_LONG).show();
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(0);
    }
}
