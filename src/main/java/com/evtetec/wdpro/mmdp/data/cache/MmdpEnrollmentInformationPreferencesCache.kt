/*
 * Persists an eligibility response as two booleans under separate shared-preference keys and
 * rebuilds the response from them on read. A mutex serializes the suspending read and save, so a
 * read cannot interleave with a save in progress. isCacheAvailable only checks that the keys are
 * present and takes no lock.
 */
package com.evtetec.wdpro.mmdp.data.cache

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.evtetec.wdpro.mmdp.data.di.MmdpPreferences
import com.evtetec.wdpro.mmdp.services.models.check_for_passes.MmdpEligibilityResponse
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class MmdpEnrollmentInformationPreferencesCache @Inject constructor(
    @MmdpPreferences
    private val sharedPreferences: SharedPreferences
) : MmdpEnrollmentInformationCache {

    private val mutex = Mutex()

    override suspend fun getEnrollmentInformation(): MmdpEligibilityResponse {
        return mutex.withLock {
            // Absent keys read as false, so a missing cache looks like a stored false;
            // isCacheAvailable tells the two apart.
            MmdpEligibilityResponse(
                sharedPreferences.getBoolean(GUEST_HAS_PASS_KEY, false),
                sharedPreferences.getBoolean(GUEST_IS_ALLOWED_FOR_DIGITAL_PASS_KEY, false)
            )
        }
    }

    override fun isCacheAvailable(): Boolean {
        // Both keys must exist, and a store holding only one of them counts as unavailable.
        return sharedPreferences.contains(GUEST_HAS_PASS_KEY) &&
            sharedPreferences.contains(GUEST_IS_ALLOWED_FOR_DIGITAL_PASS_KEY)
    }

    @SuppressLint("ApplySharedPref")
    override suspend fun saveEnrollmentInformation(enrollmentInformation: MmdpEligibilityResponse) {
        mutex.withLock {
            // Both values go through one editor and one commit, so they are written together.
            sharedPreferences.edit().apply {
                putBoolean(GUEST_HAS_PASS_KEY, enrollmentInformation.hasDigitalPass)
                putBoolean(GUEST_IS_ALLOWED_FOR_DIGITAL_PASS_KEY, enrollmentInformation.allowedForDigitalPass)
            }.commit()
        }
    }

    companion object {
        const val GUEST_IS_ALLOWED_FOR_DIGITAL_PASS_KEY = "GUEST_IS_ALLOWED_FOR_DIGITAL_PASS"
        const val GUEST_HAS_PASS_KEY = "GUEST_HAS_PASS"
    }
}
