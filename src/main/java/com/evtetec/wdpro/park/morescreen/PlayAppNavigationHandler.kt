/*
 * Reports whether a package is installed by asking PackageManager for its info; a
 * NameNotFoundException means it is not installed.
 */
package com.evtetec.wdpro.park.morescreen

import android.content.Context
import android.content.pm.PackageManager

class PlayAppNavigationHandler {
    companion object {
        @JvmStatic
        fun isAppInstalled(context: Context, appPkg: String): Boolean = try {
            context.packageManager.getPackageInfo(appPkg, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
