/*
 * Compares the last installed version kept in preferences with the configured tutorial version to
 * decide whether to prompt, and the skip-tutorial setting overrides that result.
 */
package app.permissions3

import android.content.Context
import app.glue.PrefsStore
import app.settings.AppSettings
import javax.inject.Inject

class UpgradeChecker @Inject constructor(
    private val context: Context,
    private val finderConfig: AppSettings
) {

    companion object

    fun shouldPromptUpgrade(): Boolean {
        // With skip set this returns false before installStatus runs, so preferences aren't read.
        return if (finderConfig.isSkipTutorial) {false} else {installStatus != InstallStatus.NONE}
    }

    val installStatus: InstallStatus
        get() {
            // No stored version means this is a fresh install
            val oldVersion = PrefsStore.getInt(context, "lastVersionInstalled", -1)

            // For example, stored 5 with threshold 7 gives UPGRADE, and stored 7 or more gives
            // NONE.
            if (oldVersion == -1) {
                return InstallStatus.INSTALL
            } else if (oldVersion < finderConfig.upgradeTutorialVersion) {
                return InstallStatus.UPGRADE
            }

            return InstallStatus.NONE
        }
}
