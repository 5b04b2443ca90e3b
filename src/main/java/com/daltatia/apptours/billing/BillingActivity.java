/*
 * Abstract activity that carries out one in-app purchase and then closes. onCreate sets the result
 * to 0 (RESULT_CANCELED), builds the helper c with the key from getKeyProvider and calls its a
 * with this activity. The one-argument a override then calls the subclass's startPurchase or
 * onBillingUnavailable. The two-argument a override passes the outcome to onPurchaseError or
 * onPurchaseSuccess, where subclasses set the result, and then finishes. onActivityResult offers
 * each result to the helper first, and onDestroy releases it.
 */
package com.daltatia.apptours.billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.a.a.a.a.c;
import com.a.a.a.a.d;
import com.a.a.a.a.e;
import com.a.a.a.a.f;
import com.a.a.a.a.g;
import com.daltatia.apptours.BaseMenuActivity;
import com.daltatia.apptours.Layout;

public abstract class BillingActivity extends BaseMenuActivity implements d, e {
    private c billingHelper;

    public abstract KeyProvider getKeyProvider();

    /**
     * Calls a on any existing helper and then drops the reference, so a later onActivityResult
     * goes straight to the superclass.
     */
    private void releaseHelper() {
        if (billingHelper != null) {
            billingHelper.a();
        }
        billingHelper = null;
    }

    @Override
    public void a(f result) {
        if (result.b()) {
            Log.v("IN_APP", "In-app Billing set up" + result);
            startPurchase();
        } else {
            Log.v("IN_APP", "Problem setting up In-app Billing: " + result);
            onBillingUnavailable();
        }
    }

    @Override
    public void a(f result, g info) {
        if (result.c()) {
            onPurchaseError(result);
        } else {
            onPurchaseSuccess(result, info);
        }
        // Finishes after either outcome, so each hook must set its result before it returns.
        finish();
    }

    protected void purchase(String sku) {
        // Request code 123, with this activity passed both as the activity and as the listener.
        billingHelper.a(this, sku, 123, this);
    }

    protected void onPurchaseError(f result) {
        Log.v("IN_APP", "Error purchasing: " + result);
    }

    protected void onPurchaseSuccess(f result, g info) {
        Log.v("IN_APP", "Item purchased: " + result);
    }

    protected boolean useEncryption(){
        return true;
    }

    protected abstract void startPurchase();

    protected abstract void onBillingUnavailable();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // A null helper, a false return or any exception from the helper all hand the result
            // to the superclass.
            if (billingHelper != null && !billingHelper.a(requestCode, resultCode, data)) {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_purchase);

        setResult(0);

        // The key is resolved in onCreate, so getKeyProvider must already work when this runs.
        billingHelper = new c(this, getKeyProvider().getKey(useEncryption(),this));
        billingHelper.a(this);
    }


    @Override
    protected void onDestroy() {
        releaseHelper();
        super.onDestroy();
    }
}
