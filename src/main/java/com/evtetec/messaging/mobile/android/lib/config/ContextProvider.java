/*
 * Instance wrapper over the static UmContextHolder context lookup, shared through BeansContainer.
 */
package com.evtetec.messaging.mobile.android.lib.config;

import android.content.Context;

import com.evtetec.messaging.mobile.android.lib.hook.UmContextHolder;

public class ContextProvider {
    public Context getApplicationContext() {
        return UmContextHolder.getContext();
    }
}
