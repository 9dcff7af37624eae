/*
 * Reports whether an app package is installed by passing the held context to PackageChecker, so
 * the check can be injected.
 */
package briteRel

import android.content.Context
import app.support.PackageChecker
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PackageUtilsWrapper @Inject constructor(private val context: Context) {
    fun isPackageInstalled(appPackage: String): Boolean = PackageChecker.isPackageInstalled(context, appPackage)
}
