/*
 * Gives the system default locale list on Android N and newer, and null on older versions, which
 * callers must handle.
 */
package com.evtetec.wdpro.hkdl_ar_lib.tools;

import android.os.Build;
import android.os.LocaleList;

public class ARLocaleManager {
    private static final String TAG = "ARLocaleManager";

    public static LocaleList getLocaleList() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? LocaleList.getDefault() : null;
    }
}
