/*
 * Remembers in shared preferences the app version code for which startup sequences last completed.
 */
package com.evtetec.wdpro.park.dashboard

import android.content.Context
import com.evtetec.wdpro.commons.ParkAppConfiguration
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StartupMessagesUtil @Inject constructor(
    private val context: Context,
    private val parkAppConfiguration: ParkAppConfiguration
) {
    private val STARTUP_SEQUENCE_VERSION = "startup_messages_sequence_version"
    fun shouldExecuteStartupSequences(): Boolean {
        val appVersion = SharedPreferenceUtility.getInt(context, STARTUP_SEQUENCE_VERSION, -1)
        // -1 means nothing is stored; with 100 stored and a current code of 101 this returns true,
        // and false once completion stores 101.
        return appVersion == -1 || appVersion < parkAppConfiguration.appVersionCode
    }

    fun startupSequencesCompletedForCurrentVersion() {
        SharedPreferenceUtility.putInt(context, STARTUP_SEQUENCE_VERSION, parkAppConfiguration.appVersionCode)
    }
}
