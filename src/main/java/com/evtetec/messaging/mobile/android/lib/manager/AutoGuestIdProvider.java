/*
 * Holds a ContextProvider passed in at construction; the class has no other state or behavior.
 */
package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.config.ContextProvider;

public class AutoGuestIdProvider {

    private ContextProvider contextProvider;

    public AutoGuestIdProvider(ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }
}
