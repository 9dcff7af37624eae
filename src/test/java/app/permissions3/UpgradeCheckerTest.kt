/*
 * Checks UpgradeChecker against the last installed version stored in PrefsStore. With no stored
 * value it reports INSTALL, with a value below the tutorial version (5 here) UPGRADE, and from 5
 * on NONE. An upgrade prompt is expected for the first two and never when the tutorial is skipped.
 */
package app.permissions3

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.glue.PrefsStore
import app.settings.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UpgradeCheckerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Builds a new checker per call, so each assertion reads the prefs as they stand at that
     * moment.
     */
    private fun checker(skipTutorial: Boolean = false) = UpgradeChecker(
        context,
        AppSettings.AppSettingsBuilder()
            .setUpgradeTutorialVersion(5)
            .setSkipTutorial(skipTutorial)
            .setAppSupportEmailAddress("support@example.com")
            .setContentAuthority("authority")
            .setAccountType("account")
            .build()
    )

    @Test
    fun aFreshInstallPromptsTheInstallTutorial() {
        // With no lastVersionInstalled stored, the status is INSTALL.
        assertEquals(InstallStatus.INSTALL, checker().installStatus)
        assertTrue(checker().shouldPromptUpgrade())
    }

    @Test
    fun aStoredVersionBelowTheTutorialVersionIsAnUpgradeAndFromItOnNothing() {
        // A stored 3 is below the tutorial version 5, so this is an upgrade.
        PrefsStore.putInt(context, "lastVersionInstalled", 3)
        assertEquals(InstallStatus.UPGRADE, checker().installStatus)
        assertTrue(checker().shouldPromptUpgrade())

        // Exactly 5 already equals the tutorial version, so the status is NONE and there is no
        // prompt.
        PrefsStore.putInt(context, "lastVersionInstalled", 5)
        assertEquals(InstallStatus.NONE, checker().installStatus)
        assertFalse(checker().shouldPromptUpgrade())
    }

    @Test
    fun skippingTheTutorialNeverPrompts() {
        // With skipTutorial set, there is no prompt even on a fresh install, where the status
        // would be INSTALL.
        assertFalse(checker(skipTutorial = true).shouldPromptUpgrade())
    }
}
