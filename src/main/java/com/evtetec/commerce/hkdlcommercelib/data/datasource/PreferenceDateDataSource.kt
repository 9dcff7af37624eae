/*
 * Saves date strings in one private preferences file, "kSharedPreferences", under keys chosen by
 * the caller. Reads turn the stored string back into a Date through DataSourceUtils.parseDate.
 * Writes store the string exactly as given.
 */
package com.evtetec.commerce.hkdlcommercelib.data.datasource

import android.content.Context
import android.content.SharedPreferences

import java.util.Date

import javax.inject.Inject

/**
 * Reads/writes persisted dates from SharedPreferences.
 */
class PreferenceDateDataSource @Inject constructor(
    private val context: Context,
    private val dataSourceUtils: DataSourceUtils,
) {
    private fun getPrefs(): SharedPreferences = context.getSharedPreferences(
        "kSharedPreferences",
        Context.MODE_PRIVATE,
    )

    fun getStoredUpdatedTime(key: String): Date? {
        val stored = getPrefs().getString(key, null)
        // A missing key returns null without calling parseDate.
        return if (stored != null) dataSourceUtils.parseDate(stored) else null
    }

    fun setStoredUpdatedTime(key: String, dateString: String) {
        getPrefs().edit().putString(key, dateString).apply()
    }
}
