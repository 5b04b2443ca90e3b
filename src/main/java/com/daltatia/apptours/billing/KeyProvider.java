/*
 * Supplies the billing key that BillingActivity passes to its helper. By default it decrypts
 * getEncryptedKey with AesHelper. When encryption is turned off, it returns getPlainKey.
 */
package com.daltatia.apptours.billing;

import android.app.Activity;
import android.util.Log;

import com.daltatia.crypto.AesHelper;

public abstract class KeyProvider {
    private static final String TAG = KeyProvider.class.getSimpleName();

    protected abstract String getPlainKey();

    protected abstract String getEncryptedKey();

    public String getKey(Boolean useEncryption,Activity activity) {

        String string="";
        // useEncryption is a Boolean and is unboxed here.
        if (useEncryption) {
            try {
                string=AesHelper.decrypt("apptours",getEncryptedKey());
            } catch (Exception e) {
                e.printStackTrace();
                // A failed decryption is logged and the empty string is returned.
                string="";
            }
        }else{
            Log.v(TAG,"Key without ecryption");
            string=getPlainKey();
        }
        return string;
    }


}
