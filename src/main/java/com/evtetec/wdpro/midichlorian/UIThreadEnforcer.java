package com.evtetec.wdpro.midichlorian;

import android.os.Looper;

/**
 * Checks that a UI event call is made on the main thread, where its listeners live.
 */
public class UIThreadEnforcer {

    public void enforce(String methodName) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(methodName + " must be called from the UI thread, not from "
                    + Thread.currentThread().getName());
        }
    }
}
