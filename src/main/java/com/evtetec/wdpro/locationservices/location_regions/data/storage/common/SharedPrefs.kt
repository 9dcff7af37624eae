package com.evtetec.wdpro.locationservices.location_regions.data.storage.common

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import java.lang.ref.WeakReference

/**
 * This class is to be the parent to any class which extends it and its to handle getting data from and writing data to SharedPreferences
 *
 * You can pass in the name of the SharedPrefs file or it gets a default one
 */
abstract class SharedPrefs<T: Any>(
    appContext: WeakReference<Context>,
    private val gson: Gson,
    fileName: String = PREFS_FILENAME
) {
    /**
     * Throws IllegalArgumentException if the weak context reference has already been cleared, so
     * subclasses must be built while the context is alive.
     */
    private val sharedPreferences: SharedPreferences =
        requireNotNull(appContext.get()).getSharedPreferences(fileName, Context.MODE_PRIVATE)
    protected val prefsReader: SharedPreferences
    protected val prefsEditor: SharedPreferences.Editor

    init {
        prefsReader = sharedPreferences
        // One editor is shared by all writes. delete and deleteAll commit synchronously, while
        // save applies asynchronously.
        prefsEditor = prefsReader.edit()
    }

    protected fun delete(key: String) {
        prefsEditor.remove(key).commit()
    }

    protected fun deleteAll() {
        prefsEditor.clear().commit()
    }

    protected open suspend fun load(
        key: String,
        defaultValue: T?,
        clazz: Class<T>
    ): T? {
        // A missing key and a stored empty string both return defaultValue.
        val message = prefsReader.getString(key, "") ?: ""
        return if (message.isEmpty()) {
            defaultValue
        } else {
            // Gson throws if the stored text is not valid JSON for clazz.
            gson.fromJson(message, clazz)
        }
    }

    protected open fun save(key: String, data: T) {
        prefsEditor.putString(key, gson.toJson(data)).apply()
    }

    companion object {
        const val PREFS_FILENAME = "LOCATION_REGIONS_PREFS"
    }
}
