/*
 * Gates both API calls on a config flag. When the flag is on, each call is passed to its use case.
 * When it is off, eligibility reports not eligible and availability fails with a NotEligible error
 * whose text comes from CMS screen content or a built-in default. The config is fetched again on
 * every call, so nothing is kept between calls.
 */
package com.evtetec.wdpro.ma.das.api

import com.evtetec.wdpro.ma.das.api.config.DasApiConfig
import com.evtetec.wdpro.ma.das.api.config.DasApiConfigProviderImpl
import com.evtetec.wdpro.ma.das.api.model.DasError
import com.evtetec.wdpro.ma.das.api.model.DasLocalizedErrorBody
import com.evtetec.wdpro.ma.das.api.model.DasResult
import com.evtetec.wdpro.ma.das.api.model.asset.DasContentType
import com.evtetec.wdpro.ma.das.api.model.response.DasAvailabilityResponse
import com.evtetec.wdpro.ma.das.api.model.response.DasEligibilityResponse
import com.evtetec.wdpro.ma.das.api.usecases.FdsCachedGetUserEligibilityUseCase
import com.evtetec.wdpro.ma.das.api.usecases.FdsGetAvailableFacilitiesUseCase
import com.evtetec.wdpro.ma.das.cms.dynamicdata.finder.FdsFinderErrorScreenContent
import com.evtetec.wdpro.ma.das.cms.dynamicdata.finder.FdsFinderScreenContent
import com.evtetec.wdpro.ma.das.cms.dynamicdata.finder.FdsFinderScreenContentRepository
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.ma.support.core.result.successOr
import javax.inject.Inject

class DasApiImpl @Inject constructor(
    private val configProviderImpl: DasApiConfigProviderImpl,
    private val screenContent: FdsFinderScreenContentRepository,
    private val getUserEligibilityUseCase: FdsCachedGetUserEligibilityUseCase,
    private val getAvailableFacilitiesUseCase: FdsGetAvailableFacilitiesUseCase
) : DasApi {

    override suspend fun getEligibility(): DasResult<DasEligibilityResponse, DasError> {
        // Any non-success config result falls back to DasApiConfig(false), so the feature then
        // counts as disabled.
        return if (configProviderImpl.getConfig().successOr(DasApiConfig(false)).isEnabled) {
            getUserEligibilityUseCase()
        } else {
            // A disabled feature still returns Success rather than Failure, so callers get a
            // normal ineligible answer.
            DasResult.Success(
                DasEligibilityResponse(
                    eligible = false
                )
            )
        }
    }

    override suspend fun getFacilities(
        facilityId: String,
        withAssetType: DasContentType,
        parkId: String?
    ): DasResult<DasAvailabilityResponse, DasError> {
        return if (configProviderImpl.getConfig().successOr(DasApiConfig(false)).isEnabled) {
            getAvailableFacilitiesUseCase(facilityId, withAssetType, parkId)
        } else {
            // If the screen content is not a Result.Success, or its error field is null, the
            // default error message is used instead.
            val error = (screenContent.getScreenContent() as? Result.Success<FdsFinderScreenContent>)?.data?.error ?: FdsFinderErrorScreenContent.defaultErrorMessage
            // Only the primary and secondary message texts are copied into the error body.
            DasResult.Failure(
                DasError.NotEligible(
                    errorBody = DasLocalizedErrorBody(
                        primaryMessage = error.primaryMessage,
                        secondaryMessage = error.secondaryMessage,
                    )
                )
            )
        }
    }
}
