// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves: SDK start-up. It keeps
// the privacy agreement and the key; there is no map service to register with.
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {
    private static boolean privacyAgreed;
    private static String apiKey;
    private static boolean initialized;

    private SDKInitializer() {
    }

    public static synchronized void setAgreePrivacy(Context context, boolean agree) {
        privacyAgreed = agree;
    }

    public static synchronized void setApiKey(String key) {
        apiKey = key;
    }

    public static synchronized void initialize(Context context) {
        initialized = true;
    }
}
