/*
 * Implements the raw Callback type with both handlers ignoring their argument, so completing a
 * call through it has no effect.
 */
package com.evtetec.messaging.mobile.android.lib.util;

import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;

/**
 * Callback that does nothing
 */
class NoOpCallback implements Callback {
    @Override
    public void onSuccess(Object response) {
        // Does nothing
    }

    @Override
    public void onFailure(UmError error) {
        // Does nothing
    }
}
