/*
 * Stand-in for the in-app billing helper (no registry here serves it; billing is not rebuilt).
 * It answers unpaid: setup reports billing unavailable. Only a test's own call to
 * answerPaidForTest makes setup succeed and a purchase go through. Callbacks are posted to the
 * main thread, as the real helper answers after a service bind. The key is ignored.
 */
package com.a.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class c {
    private static boolean paid;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public c(Context context, String base64Key) {
    }

    public static void answerPaidForTest(boolean answerPaid) {
        paid = answerPaid;
    }

    /** Starts setup; the listener hears OK only when a test asked for paid answers. */
    public void a(final d listener) {
        final boolean available = paid;
        handler.post(new Runnable() {
            public void run() {
                listener.a(available ? new f(0, "Setup successful") : new f(3, "Billing unavailable"));
            }
        });
    }

    /** Launches a purchase; it succeeds only when a test asked for paid answers. */
    public void a(Activity activity, final String sku, int requestCode, final e listener) {
        final boolean bought = paid;
        handler.post(new Runnable() {
            public void run() {
                listener.a(bought ? new f(0, "Purchased " + sku) : new f(-1005, "User cancelled"), bought ? new g() : null);
            }
        });
    }

    /** No purchase screen is started, so no activity result belongs to this helper. */
    public boolean a(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void a() {
        handler.removeCallbacksAndMessages(null);
    }
}
