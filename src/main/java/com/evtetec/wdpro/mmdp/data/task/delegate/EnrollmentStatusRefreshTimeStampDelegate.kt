/*
 * Exposes one Long kept in shared preferences under an injected key, so a property declared with
 * `by` reads and writes it directly. Reads fall back to zero when the key has never been written.
 */
package com.evtetec.wdpro.mmdp.data.task.delegate

import android.content.SharedPreferences

import com.evtetec.wdpro.mmdp.data.di.MmdpPreferences
import com.evtetec.wdpro.mmdp.data.task.di.MmdpEnrollmentStatusRefreshTimestampPreferenceKey

import javax.inject.Inject

import kotlin.reflect.KProperty

/**
 * Property delegate storing the enrollment status refresh timestamp in shared preferences.
 */
class EnrollmentStatusRefreshTimeStampDelegate @Inject constructor(
    @MmdpPreferences private val sharedPreferences: SharedPreferences,
    @MmdpEnrollmentStatusRefreshTimestampPreferenceKey private val preferenceKey: String
) {

    companion object {
        /**
         * Value returned for a missing key, so callers see 0 before any timestamp is stored.
         */
        const val DEFAULT_LONG = 0L
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Long =
        sharedPreferences.getLong(preferenceKey, DEFAULT_LONG)

    /**
     * apply() updates the in-memory copy at once and writes to disk in the background, so a read
     * straight after sees the new value.
     */
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) =
        sharedPreferences.edit().putLong(preferenceKey, value).apply()
}
