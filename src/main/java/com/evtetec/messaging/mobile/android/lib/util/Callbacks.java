package com.evtetec.messaging.mobile.android.lib.util;

import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;

/**
 * Utilities related to {@link com.evtetec.messaging.mobile.android.lib.manager.Callback}s
 */
public class Callbacks {

    /**
     * Casts the {@link com.evtetec.messaging.mobile.android.lib.manager.Callback} from
     * Callback of type P to type T where T is a subtype of P
     */
    public static<P, T extends P> Callback<T> cast(final Callback<P> parent){
        // Every T is also a P, so both outcomes are forwarded unchanged without a runtime cast.
        return new Callback<T>(){
            @Override
            public void onSuccess(T response) {
                parent.onSuccess(response);
            }

            @Override
            public void onFailure(UmError error) {
                parent.onFailure(error);
            }
        };
    }

}
