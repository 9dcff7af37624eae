package com.evtetec.wdpro.support.dashboard.module.onboarding

import android.app.Activity
import android.content.SharedPreferences
import androidx.core.app.ActivityCompat

/**
 * Should Ask status refers to whether a user has explicitly declined a permission request twice during a permission
 * flow.
 */
internal class PermissionStatusHelper(private val activity: Activity, private val prefs: SharedPreferences) {

    /**
     * Predicts whether the user declined a permission request twice.
     */
    fun neverAskAgainSelected(permission: String): Boolean {
        val prevShouldAsk = getShouldAskStatus(permission)
        val nowShouldAsk = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        // Stored true with no rationale now counts as never-ask-again; with no stored flag, any
        // rationale also returns true.
        return prevShouldAsk != nowShouldAsk
    }

    fun setShouldAskStatus(permission: String) {
        // commit() writes at once, so a following check sees the flag.
        prefs.edit().putBoolean(PREF_PREFIX + permission, true).commit()
    }

    fun getShouldAskStatus(permission: String) = prefs.getBoolean(PREF_PREFIX + permission, false)

    fun clear(permission: String) {
        prefs.edit().remove(PREF_PREFIX + permission).apply()
    }

    companion object {
        const val PREF_PREFIX = "should_ask_status_"
    }
}
