/*
 * Exposes the app's package name and version name, read once from PackageManager when the instance
 * is built.
 */
package com.evtetec.hkdlcore.data.datasource

import android.content.Context
import android.content.pm.PackageInfo
import javax.inject.Inject

class LocalPackageDataSource @Inject constructor(
    applicationContext: Context,
) {
    private val packageInfo: PackageInfo =
        applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0)

    fun packageName(): String = packageInfo.packageName

    /**
     * Nullable because PackageInfo.versionName may be null.
     */
    fun versionName(): String? = packageInfo.versionName
}
