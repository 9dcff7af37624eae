/*
 * Fetches the user's eligibility and converts the repository Result into a DasResult. Screen
 * content is then loaded to supply localized error text. Success yields the eligible flag; failure
 * becomes a service error when the exception is an HttpServiceException and an unknown error
 * wrapping the exception otherwise.
 */
package com.evtetec.wdpro.ma.das.api.usecases

import com.evtetec.wdpro.httpclient.HttpServiceException
import com.evtetec.wdpro.ma.das.api.model.DasError
import com.evtetec.wdpro.ma.das.api.model.DasLocalizedErrorBody
import com.evtetec.wdpro.ma.das.api.model.DasResult
import com.evtetec.wdpro.ma.das.api.model.response.DasEligibilityResponse
import com.evtetec.wdpro.ma.das.cms.dynamicdata.finder.FdsFinderErrorScreenContent
import com.evtetec.wdpro.ma.das.cms.dynamicdata.finder.FdsFinderScreenContent
import com.evtetec.wdpro.ma.das.cms.dynamicdata.finder.FdsFinderScreenContentRepository
import com.evtetec.wdpro.ma.das.domain.repositories.eligibility.DasUserEligibilityRepository
import com.evtetec.wdpro.ma.support.core.result.Result
import javax.inject.Inject

class FdsCachedGetUserEligibilityUseCase @Inject constructor(
    private val eligibilityRepository: DasUserEligibilityRepository,
    private val screenContentRepository: FdsFinderScreenContentRepository
) {
    suspend operator fun invoke(): DasResult<DasEligibilityResponse, DasError> {
        val userEligibilityResponse = eligibilityRepository.getUserEligibility()

        // Loaded on every call, even when eligibility succeeds and the text goes unused; a
        // non-Success result or a missing data or error section falls back to the default message.
        val errorScreenContent =
            (screenContentRepository.getScreenContent() as? Result.Success<FdsFinderScreenContent>)?.data?.error
                ?: FdsFinderErrorScreenContent.defaultErrorMessage

        return when (userEligibilityResponse) {
            is Result.Success -> DasResult.Success(DasEligibilityResponse(userEligibilityResponse.data.eligible))
            is Result.Failure -> when(val exception = userEligibilityResponse.exception) {
                is HttpServiceException -> {
                    val errorBody = DasLocalizedErrorBody(
                        errorScreenContent.primaryMessage,
                        errorScreenContent.secondaryMessage
                    )
                    // Only the HTTP branch attaches service error details taken from the
                    // exception; both failure branches reuse the same localized primary and
                    // secondary text.
                    DasResult.Failure(DasError.ServiceError(errorBody, exception.getServiceErrorDetails()))
                }
                else -> {
                    val errorBody = DasLocalizedErrorBody(
                        errorScreenContent.primaryMessage,
                        errorScreenContent.secondaryMessage
                    )
                    // The failure's exception is passed in as is, so its cause stays available
                    // beside the generic text.
                    DasResult.Failure(DasError.UnknownError(errorBody, userEligibilityResponse.exception))
                }
            }
        }
    }
}
