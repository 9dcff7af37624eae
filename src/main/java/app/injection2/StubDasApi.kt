/*
 * Implements DasApi without any network access: getEligibility always succeeds with an eligibility
 * response built from true, and getFacilities ignores its arguments and succeeds with an empty
 * list and a null second field. Callers therefore never receive a DasError from it.
 */
package app.injection2

import com.evtetec.wdpro.ma.das.api.DasApi
import com.evtetec.wdpro.ma.das.api.model.DasError
import com.evtetec.wdpro.ma.das.api.model.DasResult
import com.evtetec.wdpro.ma.das.api.model.asset.DasContentType
import com.evtetec.wdpro.ma.das.api.model.response.DasAvailabilityResponse
import com.evtetec.wdpro.ma.das.api.model.response.DasEligibilityResponse

class StubDasApi : DasApi {

    override suspend fun getEligibility(): DasResult<DasEligibilityResponse, DasError> {
        return DasResult.Success(DasEligibilityResponse(true))
    }

    override suspend fun getFacilities(
        facilityId: String,
        withAssetType: DasContentType,
        parkId: String?
    ): DasResult<DasAvailabilityResponse, DasError> {
        return DasResult.Success(
            DasAvailabilityResponse(
                emptyList(),
                null
            )
        )
    }
}
