/*
 * Keeps one process-wide UmConfiguration in a static field; the getter returns null until the
 * setter has run, and a later set replaces it.
 */
package com.evtetec.messaging.mobile.android.lib.hook;

import com.evtetec.messaging.mobile.android.lib.config.UmConfiguration;

public class UmConfigurationHolder {

    private static UmConfiguration umConfiguration;

    public static void setUmConfigurationProvider(UmConfiguration config){
        umConfiguration = config;
    }

    public static UmConfiguration getUmConfigurationProvider(){
        return umConfiguration;
    }
}
