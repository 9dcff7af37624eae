package com.evtetec.messaging.mobile.android.lib.hook;

import android.content.Context;

/**
 * Process-wide holder of the application context that the messaging library works with; the last
 * context set wins.
 */
public class UmContextHolder {

    private static Context context;

    public static void setContext(Context newContext) {
        context = newContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
