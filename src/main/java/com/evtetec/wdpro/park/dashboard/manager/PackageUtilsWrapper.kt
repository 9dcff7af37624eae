/*
 * Checks whether a package is installed by delegating to PlayAppNavigationHandler with the
 * injected Context; feeds the Y/N app flags.
 */
package com.evtetec.wdpro.park.dashboard.manager

import android.content.Context
import com.evtetec.wdpro.park.morescreen.PlayAppNavigationHandler
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Wraps package utility functions.
 */
@Singleton
class PackageUtilsWrapper @Inject constructor(private val context: Context) {
    fun isAppInstalled(appPackage: String) =
        PlayAppNavigationHandler.isAppInstalled(context, appPackage)
}
