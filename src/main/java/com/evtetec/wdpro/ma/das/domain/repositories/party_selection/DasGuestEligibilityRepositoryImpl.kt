/*
 * Fetches guest eligibility from the remote eligibility resource and turns the service rules into
 * domain DasEligibilityRule values. The response is checked for a non-empty rule list, and each
 * rule's type is mapped to a domain type, with rules missing a type or guest ids dropped. Every
 * failure path, whether it comes from the call, the validation or an unknown type, ends in the
 * catch block, which records the exception with the crash helper and returns Result.Failure rather
 * than throwing.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.party_selection

import app.tracking.CrashHelper
import com.evtetec.wdpro.ma.das.domain.model.DasEligibilityRule
import com.evtetec.wdpro.ma.das.domain.model.DasGuestEligibilityResponse
import com.evtetec.wdpro.ma.das.services.client.DasVasApiClient
import com.evtetec.wdpro.ma.das.services.client.eligibility.GetGuestsEligibilityPayload
import com.evtetec.wdpro.ma.das.services.models.response.EligibilityRule
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.ma.support.core.result.toResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DasGuestEligibilityRepositoryImpl @Inject constructor(
    private val dasVasApiClient: DasVasApiClient,
    private val crashHelper: CrashHelper,
) : DasGuestEligibilityRepository {

    override suspend fun getGuestEligibility(
        guestIds: List<String>,
        primaryGuestId: String,
        experienceId: String,
        parkId: String
    ): Result<DasGuestEligibilityResponse> {
       // The network call and the mapping run on Dispatchers.IO rather than on the caller's
       // dispatcher.
       return withContext(Dispatchers.IO) {
            try {
                // Experience and park ids are cut at the first semicolon before sending, so
                // "abc;xyz" is sent as "abc", and an id without a semicolon is sent unchanged.
                val result = dasVasApiClient.eligibilityResource().getGuestsEligibility(
                        GetGuestsEligibilityPayload(
                            queryParameters = GetGuestsEligibilityPayload.QueryParameters(
                                guestIds = guestIds,
                                primaryGuestId = primaryGuestId,
                                experienceId = experienceId.substringBefore(";"),
                                parkId = parkId.substringBefore(";")
                            )
                        )
                    ).toResult()
                when (result) {
                    is Result.Success -> {
                        // A success with a null eligibility list throws here, and like the empty
                        // check below it is turned into a Failure by the catch.
                        val eligibility = checkNotNull(result.data.eligibility)
                        if (eligibility.isEmpty()) {
                            error("Eligible rules cannot be empty")
                        }

                        Result.Success(
                            DasGuestEligibilityResponse(
                                eligibility = eligibility.mapNotNull { rule ->
                                    val type = rule.type
                                    val guestIds = rule.guestIds
                                    // Rules with a null type or null guest ids are skipped, so the
                                    // returned list can be shorter than the service's list, even
                                    // empty.
                                    if (type != null && guestIds != null) {
                                        // Two service types are renamed:
                                        // PRODUCT_TYPE_LIMIT_REACHED becomes LIMIT_REACHED and
                                        // TOO_EARLY becomes WAIT. Any type not listed throws,
                                        // which fails the whole response.
                                        val ruleType = when(type) {
                                            EligibilityRule.Type.INVALID_PARK_ADMISSION -> DasEligibilityRule.Type.INVALID_PARK_ADMISSION
                                            EligibilityRule.Type.NOT_IN_PARK -> DasEligibilityRule.Type.NOT_IN_PARK
                                            EligibilityRule.Type.PRODUCT_TYPE_LIMIT_REACHED -> DasEligibilityRule.Type.LIMIT_REACHED
                                            EligibilityRule.Type.PRIMARY_GUEST_NOT_ELIGIBLE -> DasEligibilityRule.Type.PRIMARY_GUEST_NOT_ELIGIBLE
                                            EligibilityRule.Type.TOO_EARLY -> DasEligibilityRule.Type.WAIT
                                            EligibilityRule.Type.RESORT_RESERVATION_NEEDED -> DasEligibilityRule.Type.RESORT_RESERVATION_NEEDED
                                            EligibilityRule.Type.ELIGIBLE -> DasEligibilityRule.Type.ELIGIBLE
                                            else -> error("Unknown conflict: ${type.name}")
                                        }
                                        DasEligibilityRule(ruleType, guestIds)
                                    } else {
                                        null
                                    }

                                }
                            )
                        )
                    }
                    // Rethrown so the failure is recorded below
                    is Result.Failure -> throw result.exception
                }
            } catch (exception: Exception) {
                // Callers see errors only as Result.Failure.
                crashHelper.recordHandledException(exception)
                Result.Failure(exception)
            }
        }
    }
}
