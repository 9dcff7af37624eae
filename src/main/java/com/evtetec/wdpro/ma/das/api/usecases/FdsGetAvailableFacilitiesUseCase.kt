/*
 * Works out which facilities a suspending caller should see, and which screen content goes with
 * them. invoke first builds a localized error body from the finder screen content and checks the
 * user's eligibility. It then fetches availability: for a single experience when both a facility
 * id and a park id are given, and otherwise for the eligible user's park. Each availability record
 * gets a composite id, facilityId;entityType=type, which is compared with the incoming facilityId
 * to pick a selected facility. getContentResult turns the screen content, the requested asset type
 * and that selection into optional content. Failures come back as DasResult.Failure with the
 * shared error body, except cancellation, which is rethrown.
 */
package com.evtetec.wdpro.ma.das.api.usecases

import android.content.Context
import app.tracking.CrashHelper
import com.evtetec.wdpro.valdelio.DeepLinkNavigationEntry
import com.evtetec.wdpro.commons.deeplink.MagicAccessDeepLink
import com.evtetec.wdpro.commons.deeplink.addDeepLinkSchema
import com.evtetec.wdpro.httpclient.ServiceException
import com.evtetec.wdpro.ma.das.api.model.DasError
import com.evtetec.wdpro.ma.das.api.model.DasLocalizedErrorBody
import com.evtetec.wdpro.ma.das.api.model.DasResult
import com.evtetec.wdpro.ma.das.api.model.asset.DasContent
import com.evtetec.wdpro.ma.das.api.model.asset.DasContentError
import com.evtetec.wdpro.ma.das.api.model.asset.DasContentType
import com.evtetec.wdpro.ma.das.api.model.response.DasAvailabilityResponse
import com.evtetec.wdpro.ma.das.api.model.response.DasFacilityResponse
import com.evtetec.wdpro.ma.das.cms.dynamicdata.finder.FdsFinderErrorScreenContent
import com.evtetec.wdpro.ma.das.cms.dynamicdata.finder.FdsFinderScreenContent
import com.evtetec.wdpro.ma.das.cms.dynamicdata.finder.FdsFinderScreenContentRepository
import com.evtetec.wdpro.ma.das.domain.repositories.availability.DasSingleExperienceAvailabilityRepository
import com.evtetec.wdpro.ma.das.domain.repositories.availability.FdsExperienceAvailabilityRepository
import com.evtetec.wdpro.ma.das.domain.repositories.eligibility.DasUserEligibilityRepository
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.ma.support.time.DateTimeFormatterPatterns
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class FdsGetAvailableFacilitiesUseCase @Inject constructor(
    private val context: Context,
    private val crashHelper: CrashHelper,
    private val availabilityRepository: FdsExperienceAvailabilityRepository,
    private val screenContentRepository: FdsFinderScreenContentRepository,
    private val eligibilityRepository: DasUserEligibilityRepository,
    private val singleExperienceAvailabilityRepository: DasSingleExperienceAvailabilityRepository
) {

    /**
     * Pairs a composite facility id with its next availability window. Only startDateTime is read
     * later, for the details title and the deep link.
     */
    private data class DasFacility(
        val dbId: String,
        val startDateTime: LocalDateTime,
        val endDateTime: LocalDateTime
    )
    
    /**
     * With the default NO_CONTENT, contentResult is null when the screen content loaded, so only
     * the facility list matters.
     */
    suspend operator fun invoke(
        facilityId: String?,
        withAssetType: DasContentType = DasContentType.NO_CONTENT,
        parkId: String?
    ): DasResult<DasAvailabilityResponse, DasError> {
        val screenContent = screenContentRepository.screenContent
        /**
         * The error body is built before any repository call, so every failure branch below can
         * use it. It falls back to the default messages when the screen content failed to load or
         * has no error section.
         */
        val errorContent = (screenContent as? Result.Success)?.data?.error
            ?: FdsFinderErrorScreenContent.defaultErrorMessage
        val errorContentBody = DasLocalizedErrorBody(
            primaryText = errorContent.primaryMessage,
            secondaryText = errorContent.secondaryMessage
        )

        return try {

            val userEligibilityResponseResult = eligibilityRepository.getUserEligibility()
            val eligibilityResponse = (userEligibilityResponseResult as? Result.Success)?.data

            // A failed eligibility call and a successful one with null data are treated the same
            // way. Either way NotEligible is returned and availability is never fetched.
            if (eligibilityResponse == null || !eligibilityResponse.eligible) {
                return DasResult.Failure(
                    DasError.NotEligible(
                        localizedErrorBody = errorContentBody
                    )
                )
            }

            // Strips the entity-type suffix, so "abc;entityType=Attraction" becomes "abc". Without
            // the marker the whole string is kept, and split always returns at least one element,
            // so first() cannot throw here.
            val facilityDbId = facilityId?.split(";entityType=")?.first()
            // Keeps the text before the first ';', so "p1;x" becomes "p1".
            val parkDbId = parkId?.split(";")?.first()

            // With both ids known only the single experience is fetched, wrapped as a one-item list
            val availabilityResponse = if(facilityDbId != null && parkDbId != null) {
                val singleAvailability = singleExperienceAvailabilityRepository.getSingleExperienceAvailability(
                    parkDbId = parkDbId,
                    experienceDbId = facilityDbId
                )

                // The single result is rewrapped so both branches have the same list-shaped Result
                // type. A failure passes its exception through unchanged.
                when(singleAvailability) {
                    is Result.Success -> Result.Success(listOf(singleAvailability.data))
                    is Result.Failure -> Result.Failure(singleAvailability.exception)
                }

            } else availabilityRepository.getAllAvailability(parkId = eligibilityResponse.parkId)
            
            when (availabilityResponse) {
                is Result.Success -> {
                    // Rebuilds the composite id from the response. For example, facilityId "abc"
                    // with type "Attraction" gives "abc;entityType=Attraction", which matches the
                    // caller's facilityId only when the caller passed exactly that text.
                    val response = availabilityResponse.data.mapTo(ArrayList()) { response ->
                        DasFacility(
                            dbId = "${response.facilityId};entityType=${response.type}",
                            startDateTime = response.nextAvailableStartDateTime,
                            endDateTime = response.nextAvailableEndDateTime
                        )
                    }

                    // If several records share an id, the first one wins. A null or unmatched
                    // facilityId leaves this null.
                    val chosenFacility = response.firstOrNull { it.dbId == facilityId }

                    val facilitiesResponses = response.mapTo(ArrayList()) { facility ->
                        DasFacilityResponse(
                            dbId = facility.dbId
                        )
                    }

                    val chosenFacilityResponse = facilitiesResponses.firstOrNull { it.dbId == facilityId }
                    // When the requested facility is present, only that one is returned. Otherwise
                    // the full list is returned, including when facilityId is null or has no
                    // match.
                    val facilitiesToReturn = if(chosenFacilityResponse != null) listOf(chosenFacilityResponse) else facilitiesResponses
                    val screenContentResult = getContentResult(
                        selectedFacility = chosenFacility,
                        withAssetType = withAssetType,
                        screenContentResult = screenContent
                    )

                    DasResult.Success(
                        data = DasAvailabilityResponse(
                            facilities = facilitiesToReturn,
                            contentResult = screenContentResult
                        )
                    )
                }
                is Result.Failure -> {
                    val error = availabilityResponse.exception
                    // A ServiceException keeps the server's errorBody for the caller. Any other
                    // exception is wrapped as UnknownError here without being recorded; only the
                    // catch block below records exceptions.
                    if (error is ServiceException) {
                        DasResult.Failure(
                            error = DasError.ServiceError(
                                localizedErrorBody = errorContentBody,
                                originalServiceErrorBody = error.errorBody
                            )
                        )
                    } else {
                        DasResult.Failure(
                            error = DasError.UnknownError(
                                localizedErrorBody = errorContentBody,
                                exception = availabilityResponse.exception
                            )
                        )
                    }
                }
            }
        } catch (ex: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation keeps working. Without this, the
            // generic Exception catch would swallow it and report it as UnknownError.
            throw ex
        } catch (ex: Exception) {
            // Other exceptions thrown by the repositories are recorded and reported as
            // UnknownError instead of propagating.
            crashHelper.recordHandledException(ex)
            DasResult.Failure(
                DasError.UnknownError(
                    localizedErrorBody = errorContentBody,
                    exception = ex
                )
            )
        }
    }

    /**
     * A screen content failure yields a Failure for every asset type, NO_CONTENT included. Null is
     * returned only for NO_CONTENT when the screen content loaded.
     */
    private fun getContentResult(
        selectedFacility: DasFacility?,
        withAssetType: DasContentType,
        screenContentResult: Result<FdsFinderScreenContent>
    ): DasResult<DasContent, DasContentError>? {
        return when (screenContentResult) {
            is Result.Success -> {
                val content = screenContentResult.data
                when (withAssetType) {
                    DasContentType.NO_CONTENT -> null
                    // The list content carries only a fixed client id and empty metadata; the
                    // loaded screen content is not read in this branch.
                    DasContentType.FACILITY_LIST -> DasResult.Success(
                        DasContent.FacilityList(
                            clientId = "disabilityAccessService",
                            clientMetadata = emptyMap()
                        )
                    )
                    DasContentType.FACILITY_DETAILS -> {
                        // There is no selection when facilityId was missing or did not match any
                        // record. The early return skips building the title and the deep link.
                        if (selectedFacility == null) {
                            return DasResult.Failure(
                                DasContentError.UnknownError(
                                    IllegalStateException("No Selected Facility Found for Facility Details")
                                )
                            )
                        }
                        // Only the time of day is used, and it replaces the {returnTime}
                        // placeholder in both the visible title and its accessibility text.
                        val returnTimeForTitle = selectedFacility.startDateTime.toLocalTime()
                            .format(DateTimeFormatterPatterns.hourMinsAMPMPattern)
                        // The deep link opens the FDS selection screen. It passes the composite
                        // facility id and the start time as an ISO local date-time, so the date is
                        // carried there even though the title shows only the time.
                        DasResult.Success(
                            DasContent.FacilityDetails(
                                iconFullUrl = content.icon,
                                title = content.title.text.replace("{returnTime}", returnTimeForTitle),
                                titleIsBold = content.titleBold,
                                titleAccessibilityText = content.title.accessibilityText.replace(
                                    "{returnTime}",
                                    returnTimeForTitle
                                ),
                                subtext = content.subtitle.text,
                                subtextIsBold = content.subtitleBold,
                                subtextAccessibilityText = content.subtitle.accessibilityText,
                                characterDetailConfig = DeepLinkNavigationEntry.Builder(
                                    addDeepLinkSchema(context, MagicAccessDeepLink.FDS_SELECTION.link).buildUpon()
                                        .appendQueryParameter("facilityId", selectedFacility.dbId)
                                        .appendQueryParameter(
                                            "returnDateTime",
                                            selectedFacility.startDateTime.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                                        ).build().toString()
                                ).build(),
                                clientId = "disabilityAccessService",
                                clientMetadata = emptyMap()
                            )
                        )
                    }
                }
            }
            is Result.Failure -> DasResult.Failure(
                DasContentError.UnknownError(screenContentResult.exception)
            )
        }
    }
}
