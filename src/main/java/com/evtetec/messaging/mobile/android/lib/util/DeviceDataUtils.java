package com.evtetec.messaging.mobile.android.lib.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The app and OS versions that the messaging service records for a device.
 */
public class DeviceDataUtils {

    /**
     * The app's version name, or an empty string when the package cannot be read.
     */
    public static String getAppVersion(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }
}
