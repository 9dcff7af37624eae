package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;

/**
 * Receives the outcome of an asynchronous messaging call: its result, or the error that ended it.
 */
public interface Callback<T> {
    void onSuccess(T response);

    void onFailure(UmError error);
}
