/*
 * Carries what UMSDKCoreKit.engage needs from the host app: context, configuration, guest callback
 * and selection, auto-guest key, notification actions and factory. The Builder creates one
 * instance up front, fills in the context, configuration and an empty action map, and build
 * returns that same instance each time.
 */
package com.evtetec.messaging.mobile.android.lib.hook;

import android.content.Context;

import com.evtetec.messaging.mobile.android.lib.config.UmConfiguration;
import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.model.guest.Guest;

import java.util.HashMap;

public class UMHostAppProvider {

    /**
     * Public fields can be assigned directly on the built object, for example guestCallback before
     * engage is called.
     */
    public Context applicationContext;
    public UmConfiguration umConfiguration;
    public String autoGuestPreferenceKey;
    public Callback<Guest> guestCallback;
    public String guestExternalIdToSelect;
    public HashMap<String, UmNotificationAction> notificationActions;
    /**
     * Set only through the Builder; engage installs it when non-null.
     */
    protected UmNotificationFactory notificationFactory;
    /**
     * When true, engage selects guestExternalIdToSelect and skips the auto-guest flow.
     */
    protected boolean shouldSelectSpecificGuest = false;

    private UMHostAppProvider() {
    }

    public static class Builder {

        private UMHostAppProvider hostAppProvider = new UMHostAppProvider();

        public Builder(Context applicationContext, UmConfiguration umConfiguration) {
            hostAppProvider.applicationContext = applicationContext;
            hostAppProvider.umConfiguration = umConfiguration;
            hostAppProvider.notificationActions = new HashMap<>();
        }

        public Builder setNotificationFactory(UmNotificationFactory notificationFactory) {
            hostAppProvider.notificationFactory = notificationFactory;
            return this;
        }

        public UMHostAppProvider build() {
            return hostAppProvider;
        }

    }

}
