/*
 * Checks whether a required version string is lower than the app's own version name. The
 * requirement is validated, both strings are reduced to digits and dots, and the parts are
 * compared as integers.
 */
package com.evtetec.wdpro.commons.utils

import com.evtetec.wdpro.commons.ParkAppConfiguration
import com.evtetec.wdpro.dlog.DLog

import java.util.regex.Pattern

import javax.inject.Inject

open class AppVersionUtils @Inject constructor(
    private val parkAppConfiguration: ParkAppConfiguration
) {

    companion object {
        private const val VERSION_NAME_STRING_PATTERN = "(?!\\.)(\\d+(\\.\\d+)+)(?:[-nr]+)?(?![\\d.])"
        private const val REGEX_CLEAR_VERSION_NAME = "([^0-9.])"
    }

    private val versionNamePattern = Pattern.compile(VERSION_NAME_STRING_PATTERN)
    private val clearVersionNamePattern = Pattern.compile(REGEX_CLEAR_VERSION_NAME)

     open fun lowerThanAppVersion(requiredVersion: String?, defaultValue: Boolean): Boolean {
        val appVersionName = parkAppConfiguration.appVersionName

        // A null or empty requirement returns the caller's default before any parsing.
        if (requiredVersion.isNullOrEmpty()) {
            return defaultValue
        }

        // The whole string must be at least two dot-separated numbers, optionally followed by '-',
        // 'n' or 'r' characters, so "4" fails and returns false.
        if (!versionNamePattern.matcher(requiredVersion).matches()) {
            return false
        }

        val requiredVersionNumber = clearVersionNamePattern.matcher(requiredVersion).replaceAll("")
        // The app version is only stripped, not validated, so "4.13.0-debug" becomes "4.13.0".
        val appVersion = clearVersionNamePattern.matcher(appVersionName).replaceAll("")

        val requiredVersionParts = requiredVersionNumber.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val appVersionParts = appVersion.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        var returnValue: Boolean? = null

        var i = 0
        // The first differing part decides the result: required 4.12 against app 4.13.0 compares
        // 12 < 13 and returns true.
        while (requiredVersionParts.size > i && appVersionParts.size > i) {
            try {
                val requiredVendoVersionInt = requiredVersionParts[i].toInt()
                val currentVersionInt = appVersionParts[i].toInt()
                if (requiredVendoVersionInt != currentVersionInt) {
                    returnValue = requiredVendoVersionInt < currentVersionInt
                    // Setting i to the part count, followed by the increment below, ends the loop.
                    i = requiredVersionParts.size
                }
            } catch (e: NumberFormatException) {
                DLog.e("Error parsing Vendomatic required version", e)
                returnValue = false
                i = requiredVersionParts.size
            }

            i++
        }

        // When all shared parts are equal, the result is true unless the requirement has more
        // parts, so 4.12 against 4.12 is true and 4.12.1 against 4.12 is false.
        if (returnValue == null) {
            returnValue = requiredVersionParts.size <= appVersionParts.size

        }
        return returnValue
    }

}
