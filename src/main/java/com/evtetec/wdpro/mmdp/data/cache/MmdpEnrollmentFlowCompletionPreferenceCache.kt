/*
 * Keeps the enrollment-completion flag as a boolean in the injected shared preferences. Reads are
 * synchronous and return false until markCompleted has written true.
 */
package com.evtetec.wdpro.mmdp.data.cache

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.evtetec.wdpro.mmdp.data.di.MmdpPreferences
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MmdpEnrollmentFlowCompletionPreferenceCache @Inject constructor(
    @MmdpPreferences
    private val preferences: SharedPreferences
) : MmdpEnrollmentFlowCompletionCache {

    override fun isCompleted(): Boolean =
        preferences.getBoolean(IS_ENROLLMENT_COMPLETED_KEY, false)

    @SuppressLint("ApplySharedPref")
    override suspend fun markCompleted() {
        // commit writes synchronously, so it runs on the IO dispatcher, and the suspending caller
        // resumes only after the write has finished.
        withContext(Dispatchers.IO) {
            preferences.edit()
                .putBoolean(IS_ENROLLMENT_COMPLETED_KEY, true)
                .commit()
        }
    }

    companion object {
        private const val IS_ENROLLMENT_COMPLETED_KEY = "IS_ENROLLMENT_COMPLETED"
    }
}
