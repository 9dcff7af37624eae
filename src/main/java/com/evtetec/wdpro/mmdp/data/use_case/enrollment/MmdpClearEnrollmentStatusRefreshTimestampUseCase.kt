/*
 * Removes the stored enrollment status refresh timestamp from the injected preferences under the
 * injected key, so later reads find no value.
 */
package com.evtetec.wdpro.mmdp.data.use_case.enrollment

import android.content.SharedPreferences
import com.evtetec.wdpro.mmdp.data.di.MmdpPreferences
import com.evtetec.wdpro.mmdp.data.task.di.MmdpEnrollmentStatusRefreshTimestampPreferenceKey
import javax.inject.Inject

/**
 * Use case which clears the timestamp from storage
 */
class MmdpClearEnrollmentStatusRefreshTimestampUseCase @Inject constructor(
    @MmdpPreferences private val sharedPreferences: SharedPreferences,
    @MmdpEnrollmentStatusRefreshTimestampPreferenceKey private val preferenceKey: String
) {
    fun clearTimestamp() {
        // apply() writes the change asynchronously; removing a key that is absent leaves the
        // preferences unchanged.
        sharedPreferences.edit().remove(preferenceKey).apply()
    }
}
