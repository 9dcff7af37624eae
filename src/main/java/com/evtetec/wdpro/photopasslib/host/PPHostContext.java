package com.evtetec.wdpro.photopasslib.host;

import android.content.Context;
import android.content.Intent;

/**
 * <p>
 * <code>PPHostContext</code> is the interface which all PhotoPassLib host context classes
 * must implement.
 * </p>
 */

public interface PPHostContext {

    enum Park {
        /**
         * Each park pairs a short code with an app id. Both are kept as strings.
         */
        WDW("WDW", "6"), DLR("DLR", "22");

        private final String value;
        private final String appId;

        Park(final String value, String appId) {
            this.value = value;
            this.appId = appId;
        }

    }

    Intent getLaunchQRCodeGenIntent(Context context);
}
