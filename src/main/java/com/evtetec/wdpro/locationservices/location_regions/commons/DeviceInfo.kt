/*
 * Reports facts about the running device from android.os.Build, plus a device id kept in private
 * shared preferences. getDeviceId reads a stored UUID string and, when none is found, creates a
 * random one and saves it so later calls return the same value. The method is synchronized, so two
 * threads on one instance cannot both find no id and save different ones. The context is held
 * weakly, and once it is gone the id call returns an error string instead.
 */
package com.evtetec.wdpro.locationservices.location_regions.commons

import android.content.Context
import android.os.Build
import com.evtetec.wdpro.locationservices.location_regions.services.models.common.Platform
import java.lang.ref.WeakReference
import java.util.UUID
import javax.inject.Inject

class DeviceInfo @Inject constructor(private val appContext: WeakReference<Context>) {
    val versionCode: Int = android.os.Build.VERSION.SDK_INT

    @Synchronized
    fun getDeviceId(): String = try {
        val context = appContext.get()
        if (context != null) {
            val sharedPreferences = context.getSharedPreferences(
                PREFS_FILENAME,
                Context.MODE_PRIVATE
            )
            // A stored value that is null or empty both lead to a new id.
            var uuid = sharedPreferences.getString(DEVICE_ID_KEY, null)

            // Generate a new one and save it if it's not available
            if (uuid.isNullOrEmpty()) {
                uuid = UUID.randomUUID().toString()
                // apply writes in the background, and the new id is returned at once from memory.
                sharedPreferences.edit().putString(DEVICE_ID_KEY, uuid).apply()
            }

            uuid
        } else {
            "$DEVICE_ID_ERROR Context is null!"
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Any exception returns the bare error constant, while a missing context adds " Context is
        // null!", so callers can tell the two cases apart.
        DEVICE_ID_ERROR
    }

    val manufacturer: String
        get() = android.os.Build.MANUFACTURER

    val model: String
        get() = android.os.Build.MODEL

    // Name of the VERSION_CODES constant matching the running SDK level, or the level itself
    fun getOS(): String = try {
        // Each public field of VERSION_CODES is read as an int, and the first one equal to SDK_INT
        // gives its name. If several constants share that value, the one found first wins.
        android.os.Build.VERSION_CODES::class.java.fields
            .firstOrNull { it.getInt(Build.VERSION_CODES::class) == android.os.Build.VERSION.SDK_INT }
            ?.name ?: android.os.Build.VERSION.SDK_INT.toString()
    } catch (e: Exception) {
        e.printStackTrace()
        // A reflection failure falls back to the numeric level, just as when no constant matches.
        android.os.Build.VERSION.SDK_INT.toString()
    }

    val platform: String
        get() = Platform.ANDROID.label

    val version: String
        get() = android.os.Build.VERSION.SDK_INT.toString()

    companion object {
        private const val PREFS_FILENAME = "DEVICE_INFO_PREFS"
        private const val DEVICE_ID_KEY = "UUID_KEY"
        private const val DEVICE_ID_ERROR = "DEVICE_ID_ERROR"
    }
}
