/*
 * Static checks of the running platform's API level, true on Lollipop or Nougat respectively and
 * on any later release.
 */
package com.evtetec.wdpro.support.util;

import android.os.Build;

public class AndroidVersionUtil {

    public static boolean isLollipopOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isNougatOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
