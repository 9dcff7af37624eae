/*
 * Contract for caching an eligibility response, with a check for whether a saved copy exists
 * before it is read.
 */
package com.evtetec.wdpro.mmdp.data.cache

import com.evtetec.wdpro.mmdp.services.models.check_for_passes.MmdpEligibilityResponse

interface MmdpEnrollmentInformationCache {

    fun isCacheAvailable(): Boolean

    suspend fun getEnrollmentInformation(): MmdpEligibilityResponse

    suspend fun saveEnrollmentInformation(enrollmentInformation: MmdpEligibilityResponse)

}
