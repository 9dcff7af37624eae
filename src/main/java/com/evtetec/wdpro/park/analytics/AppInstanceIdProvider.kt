/*
 * Supplies a persistent per-install ID by checking, in order, the in-memory field, shared
 * preferences and a file in the app's files directory. Only when all three come up empty does it
 * generate a new ID, made of the qualifier and a random UUID. An ID read from the file or newly
 * created is written back to shared preferences and cached, so later lookups stop at the earlier
 * steps.
 */
package com.evtetec.wdpro.park.analytics

import android.content.Context
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility
import com.evtetec.wdpro.dlog.DLog
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.util.UUID

/**
 * Responsible to provide the persistent unique ID to be used to identify this instance of the app.
 *
 * context Application's context.
 * qualifier qualifier of the ID to ensure uniqueness.
 */
class AppInstanceIdProvider(
    private val context: Context,
    private val qualifier: String
) {

    private var appInstanceId: String? = null

    /**
     * Synchronized so concurrent first calls cannot each create a different UUID. The !! cannot
     * fail because createAndSaveAppId never returns null.
     */
    @Synchronized fun getAppId(): String {
        val id: String? = appInstanceId ?: getAppIdFromSharedPreferences() ?: getAppIdFromFile() ?: createAndSaveAppId()
        return id!!
    }

    private fun getAppIdFromSharedPreferences(): String? {
        val id = SharedPreferenceUtility.getString(context, APP_INSTANCE_ID_KEY, null)
        if (id != null) {
            appInstanceId = id
        }
        return id
    }

    private fun getAppIdFromFile(): String? {
        var result: String? = null
        try {
            val file = File(context.filesDir, APP_INSTANCE_ID_KEY)
            val raf = RandomAccessFile(file, "r")
            // Reads the whole file as one string in the default charset. A missing file throws an
            // IOException, which is logged, and null is returned.
            val bytes = ByteArray(raf.length().toInt())
            raf.readFully(bytes)
            raf.close()
            result = String(bytes)
            saveId(result)
        } catch (e: IOException) {
            DLog.d(e, e.message)
        }

        return result
    }

    private fun createAndSaveAppId(): String {
        val id = "$qualifier-${UUID.randomUUID()}"
        saveId(id)
        return id
    }

    private fun saveId(id: String) {
        SharedPreferenceUtility.putString(context, APP_INSTANCE_ID_KEY, id)
        appInstanceId = id
    }

    companion object {
        private const val APP_INSTANCE_ID_KEY = "APP_INSTANCE_ID"
    }
}
