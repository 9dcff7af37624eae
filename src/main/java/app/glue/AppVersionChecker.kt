/*
 * Decides whether the configured app version name lies between a minimum and a maximum version
 * string. Each check first requires the given version to match versionNamePattern.
 * isRequiredBelowAppVersion then strips characters other than digits and dots from both strings
 * and compares the dotted numbers left to right. matchesRequiredVersion and isAppVersionInRange
 * are built on that comparison.
 */
package app.glue

import com.evtetec.wdpro.commons.AppConfig
import java.util.regex.Pattern
import javax.inject.Inject

class AppVersionChecker @Inject constructor(private val parkAppConfiguration: AppConfig) {

    /**
     * Used with matches(), so the whole string must be two or more dot-separated digit runs,
     * optionally followed by '-', 'n' or 'r' characters; "1" and "1.2b" fail.
     */
    private val versionNamePattern = Pattern.compile("(?!\\.)(\\d+(\\.\\d+)+)(?:[-nr]+)?(?![\\d.])")
    private val clearVersionNamePattern = Pattern.compile("([^0-9\\.])")

    fun matchesRequiredVersion(requiredVersion: String?, defaultVal: Boolean): Boolean {
        if (requiredVersion.isNullOrEmpty()) {
            return defaultVal
        }

        val matcher = versionNamePattern.matcher(requiredVersion)
        if (!matcher.matches()) {
            return false
        }

        // False only when the required version is at or below the app version yet differs from the
        // app version name cut at its first '-'; with app "3.2.0-rc", "3.1" gives false while
        // "3.2.0" and "4.0" give true.
        val isBelowAppVersionAndNotEqual = isRequiredBelowAppVersion(requiredVersion, false) &&
            requiredVersion != parkAppConfiguration.appVersionName.split("-")[0]
        if (isBelowAppVersionAndNotEqual) {
            return false
        }
        return true
    }

    /**
     * Returns [defaultVal] when [requiredVersion] is null or empty, and false when it is not in a valid version format.
     */
    fun isRequiredBelowAppVersion(requiredVersion: String?, defaultVal: Boolean): Boolean {
        val currentAppVersion = parkAppConfiguration.appVersionName

        if (requiredVersion.isNullOrEmpty()) {
            return defaultVal
        }
        val matcher = versionNamePattern.matcher(requiredVersion)
        if (!matcher.matches()) {
            return false
        }
        // Keeps only digits and dots, so a name such as "3.2.0-rc" compares as 3, 2, 0.
        var setCheckVersion = clearVersionNamePattern.matcher(requiredVersion).replaceAll("")
        var dirtyVersion = clearVersionNamePattern.matcher(currentAppVersion).replaceAll("")
        var checkVersions = setCheckVersion.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        var currentVersions = dirtyVersion.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        var result: Boolean? = null
        var i = 0
        // Compares the components both versions share, and the first unequal pair decides;
        // required "2.3" against app "2.5.1" returns true because 3 < 5.
        while (checkVersions.size > i && currentVersions.size > i) {
            try {
                val checkNo = Integer.parseInt(checkVersions[i])
                val currentNo = Integer.parseInt(currentVersions[i])

                if (checkNo == currentNo) {
                    i++
                    continue
                } else {
                    result = checkNo < currentNo
                    return result
                }
            } catch (ignored: NumberFormatException) {
                return false
            }
        }

        // Reached only when all shared components are equal: "2.5" against "2.5.1" is true, and
        // "2.5.1" against "2.5" is false.
        if (result == null) {
            result = checkVersions.size <= currentVersions.size
        }
        return result
    }

    fun isAppVersionInRange(minAppVersion: String?, maxAppVersion: String?): Boolean {
        // A missing or empty minimum gives false and a null maximum means no upper bound, but an
        // empty maximum gives false.
        return isRequiredBelowAppVersion(minAppVersion, false) && (
            maxAppVersion == null ||
                matchesRequiredVersion(maxAppVersion, false)
            )
    }
}
