/*
 * Stand-in for Play's in-app billing service interface (no registry here serves it). Billing is
 * not rebuilt: whatever binder is handed in, the service answers that nothing is owned.
 */
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public interface IInAppBillingService extends IInterface {

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

    abstract class Stub extends Binder implements IInAppBillingService {

        public static IInAppBillingService asInterface(IBinder binder) {
            return new Stub() {
                @Override
                public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
                    Bundle purchases = new Bundle();
                    purchases.putInt("RESPONSE_CODE", 0);
                    purchases.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>());
                    return purchases;
                }
            };
        }

        public IBinder asBinder() {
            return this;
        }
    }
}
