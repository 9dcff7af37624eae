/*
 * Declares the two suspend calls for eligibility and facility availability; each yields a
 * DasResult holding either a response or a DasError.
 */
package com.evtetec.wdpro.ma.das.api

import com.evtetec.wdpro.ma.das.api.model.DasError
import com.evtetec.wdpro.ma.das.api.model.DasResult
import com.evtetec.wdpro.ma.das.api.model.asset.DasContentType
import com.evtetec.wdpro.ma.das.api.model.response.DasAvailabilityResponse
import com.evtetec.wdpro.ma.das.api.model.response.DasEligibilityResponse

interface DasApi {
    suspend fun getEligibility(): DasResult<DasEligibilityResponse, DasError>
    /**
     * Omitting withAssetType and parkId requests no content and no park.
     */
    suspend fun getFacilities(
        facilityId: String,
        withAssetType: DasContentType = DasContentType.NO_CONTENT,
        parkId: String? = null
    ): DasResult<DasAvailabilityResponse, DasError>
}
