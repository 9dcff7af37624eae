/*
 * Stores string values in one private SharedPreferences file, which is opened lazily on first use;
 * APP_VERSION is a shared key name.
 */
package com.evtetec.hkdlcore.data.datasource

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

class LocalPreferenceDataSource @Inject constructor(
    val context: Context
){
    private val prefs: SharedPreferences by lazy<SharedPreferences> {
        context.getSharedPreferences("kSharedPreferences", Context.MODE_PRIVATE)
    }

    suspend fun getPreferenceString(key: String): String? {
        return prefs.getString(key, null)
    }

    suspend fun removePreferenceString(key: String) {
        // apply() persists asynchronously, but the in-memory value changes at once, so later reads
        // already see it.
        prefs.edit().remove(key).apply()
    }

    suspend fun setPreferenceString(key: String, dateString: String) {
        prefs.edit().putString(key, dateString).apply()
    }

    companion object {
        const val APP_VERSION = "APP_VERSION"
    }
}
