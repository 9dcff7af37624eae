/*
 * Keeps in preferences the app version code for which the startup messages last finished, and
 * reports whether the current build is newer.
 */
package app.dashboard

import android.content.Context
import app.glue.PrefsStore
import com.evtetec.wdpro.commons.AppConfig
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StartupMessagesUtil @Inject constructor(
    private val context: Context,
    private val parkAppConfiguration: AppConfig
) {
    private val STARTUP_SEQUENCE_VERSION = "startup_messages_sequence_version"

    fun isStartupSequenceOutdated(): Boolean {
        val storedVersion: Int = PrefsStore.getInt(context, STARTUP_SEQUENCE_VERSION, -1)
        // -1 means never saved; stored 41 with version code 42 counts as outdated, stored 42 does
        // not.
        return storedVersion == -1 || storedVersion < parkAppConfiguration.appVersionCode
    }

    fun saveStartupVersion() {
        PrefsStore.putInt(
            context,
            STARTUP_SEQUENCE_VERSION,
            parkAppConfiguration.appVersionCode
        )
    }
}
