/*
 * Reports whether a package is installed. It returns true when getPackageInfo succeeds and false
 * on NameNotFoundException; any other exception propagates.
 */
package app.support

import android.content.Context
import android.content.pm.PackageManager

class PackageChecker {
    companion object {
        @JvmStatic
        fun isPackageInstalled(context: Context, appPkg: String): Boolean {
            return try {
                context.packageManager.getPackageInfo(appPkg, PackageManager.GET_ACTIVITIES)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }
}
