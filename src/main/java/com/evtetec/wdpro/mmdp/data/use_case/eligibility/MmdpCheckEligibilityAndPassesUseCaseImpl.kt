/*
 * Works out whether a guest may use digital passes and gathers their pass details. invoke runs on
 * the IO dispatcher and first reads eligibility from the eligibility repository. It asks the
 * passes repository for details only when the guest already has digital passes; otherwise it
 * returns empty pass lists. Repository failures pass through unchanged, and thrown exceptions
 * become Result.Failure, so callers get a Result rather than an exception.
 */
package com.evtetec.wdpro.mmdp.data.use_case.eligibility

import com.evtetec.wdpro.httpclient.UnSuccessStatusException as ParkApiClientException
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.mmdp.data.ext.passes.anyActivePass
import com.evtetec.wdpro.mmdp.data.model.eligibility.MmdpGuestEligibilityInformation
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpGuestPassesDetail
import com.evtetec.wdpro.mmdp.data.repositories.enrollment.MmdpEligibilityInformationRepository
import com.evtetec.wdpro.mmdp.data.repositories.passes.MmdpGuestPassesDetailRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MmdpCheckEligibilityAndPassesUseCaseImpl @Inject constructor(
    private val eligibilityInformationRepository: MmdpEligibilityInformationRepository,
    private val digitalPassInformationRepository: MmdpGuestPassesDetailRepository
) : MmdpCheckEligibilityAndPassesUseCase {

    override suspend fun invoke(swid: String): Result<MmdpCheckEligibilityAndPasses> =
        withContext(Dispatchers.IO) {
            try {
                val isEligibleForPassesResult =
                    eligibilityInformationRepository.getGuestEligibilityInformation(
                        swid,
                        MmdpEligibilityInformationRepository.CacheBehavior.ForceCacheRefresh
                    )

                when (isEligibleForPassesResult) {
                    is Result.Success -> {
                        val eligibilityInformation: MmdpGuestEligibilityInformation = isEligibleForPassesResult.data

                        // When the guest has no passes, there is nothing to fetch, so eligibility
                        // alone sets the flag and both pass lists are empty.
                        if (eligibilityInformation.hasDigitalPasses) {
                            getEligibilityAndPassesWhenGuestHasPasses(
                                swid,
                                eligibilityInformation.isEligibleToCreatePasses
                            )
                        } else {
                            Result.Success(
                                MmdpCheckEligibilityAndPasses(
                                    eligibilityInformation.isEligibleToCreatePasses,
                                    MmdpGuestPassesDetail(emptyList(), emptyList())
                                )
                            )
                        }
                    }

                    is Result.Failure -> {
                        // An eligibility failure is returned as is, and the passes call is never
                        // made.
                        isEligibleForPassesResult
                    }
                }
            } catch (e: ParkApiClientException) {
                // Both catch branches wrap the exception the same way in a Failure.
                Result.Failure(e)
            } catch (e: Exception) {
                Result.Failure(e)
            }
        }

    /**
     * Fetches pass details for the single swid and sets the flag to true when the guest may create
     * passes or already holds any active pass. For example, a guest who is not eligible to create
     * passes but has one active pass gets true, while one who is not eligible and has no active
     * pass gets false.
     */
    private suspend fun getEligibilityAndPassesWhenGuestHasPasses(
        swid: String,
        isEligibleToCreateDigitalPasses: Boolean
    ): Result<MmdpCheckEligibilityAndPasses> {
        return when (val result =
            digitalPassInformationRepository.getGuestPassesDetail(listOf(swid))) {
            is Result.Success -> {
                val guestPassesDetail = result.data
                val isEnabledForPasses =
                    if (isEligibleToCreateDigitalPasses
                        || guestPassesDetail.guestPasses.anyActivePass()
                    ) {
                        true
                    } else {
                        false
                    }
                Result.Success(
                    MmdpCheckEligibilityAndPasses(
                        isEnabledForPasses,
                        result.data
                    )
                )
            }

            is Result.Failure -> result
        }
    }
}
