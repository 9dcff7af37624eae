/*
 * Decides which tutorial to show by comparing a last-installed version from shared preferences
 * with the configured upgrade tutorial version. tutorialType reads the preference again on every
 * access. shouldShowTutorial combines that result with the finder configuration's skip flag.
 * Nothing here writes the preference.
 */
package com.evtetec.wdpro.park.tutorial

import android.content.Context

import com.evtetec.wdpro.commons.config.Vendomatic
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility
import com.evtetec.wdpro.park.finder.FinderConfiguration
import app.permissions3.InstallStatus as TutorialType

import javax.inject.Inject

class TutorialUtils @Inject constructor(
    private val context: Context,
    private val finderConfig: FinderConfiguration,
    private val vendomatic: Vendomatic
) {

    /**
     * Example: a stored -1 gives INSTALL. A stored 5 with upgradeTutorialVersion 7 gives UPGRADE.
     * A stored 7 or higher gives NONE.
     */
    val tutorialType: TutorialType
        get() {
            val lastVersionInstalled = SharedPreferenceUtility.getInt(
                context,
                LAST_VERSION_INSTALLED,
                DEFAULT_LAST_VERSION_INSTALLED
            )

            val tutorialType =
                if (lastVersionInstalled == DEFAULT_LAST_VERSION_INSTALLED) {
                    TutorialType.INSTALL
                } else if (lastVersionInstalled < finderConfig.upgradeTutorialVersion) {
                    TutorialType.UPGRADE
                } else {
                    TutorialType.NONE
                }

            return tutorialType
        }

    fun shouldShowTutorial(): Boolean {
        // The skip check short-circuits, so the preference is not read when the tutorial is
        // skipped.
        return !finderConfig.shouldSkipTutorial() && tutorialType != TutorialType.NONE
    }

    companion object {
        private const val LAST_VERSION_INSTALLED = "lastVersionInstalled"
        // Stored value when no version has been recorded yet
        private const val DEFAULT_LAST_VERSION_INSTALLED = -1
    }
}
