/*
 * Fetches entitlement plans from the itinerary cache client on the IO dispatcher and returns them
 * as an MAItinerary.MAItineraryResponse wrapped in a Result. The requested supported types become
 * service itinerary types inside one ItineraryRequest whose other settings are fixed. The returned
 * entitlement contracts are converted twice: once into entitlement details and once into
 * virtual-queue details. For each contract, its guests are first stored in the shared
 * MAEntitlementGuestDetailsProvider.
 */
package com.evtetec.wdpro.ma.support.itinerary.cache

import com.evtetec.wdpro.commons.AppConfig
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.ma.support.itinerary.cache.provider.MAEntitlementGuestDetailsProvider
import com.evtetec.wdpro.service.business.DestinationCode
import com.evtetec.wdpro.service.business.GuestRole
import com.evtetec.wdpro.service.business.ItineraryServiceCallSource
import com.evtetec.wdpro.service.business.ItineraryType
import com.evtetec.wdpro.service.model.itinerary.ItineraryItem
import com.google.common.base.Predicate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import plugin.registry.ItineraryCacheApiClient

import itinerary.request.ItineraryRequest

import app.tracking.CrashHelper

import plan.PlanType

import javax.inject.Inject

class MAItineraryDefaultImpl @Inject constructor(
    private var itineraryCacheApiClient: ItineraryCacheApiClient,
    private val parkAppConfiguration: AppConfig,
    private val crashHelper: CrashHelper,
    private val time: DateUtils,
    private val entitlementGuestDetailsProvider: MAEntitlementGuestDetailsProvider
) : MAItinerary {

    override suspend fun getPlansByFacilityIds(
        forceRefresh: Boolean,
        planTypes: Set<MAItinerary.MAItinerarySupportedTypes>,
        customPredicate: Predicate<ItineraryItem>
    ): Result<MAItinerary.MAItineraryResponse> = withContext(Dispatchers.IO) {
        try {
            // The when has no else, so as an expression it must cover every supported type; for
            // example {FLEX, VIRTUAL_QUEUE} becomes [FLEX_ENTITLEMENT, VIRTUAL_QUEUE_POSITION].
            val mappedPlanTypes = planTypes.map {
                when (it) {
                    MAItinerary.MAItinerarySupportedTypes.FLEX -> ItineraryType.FLEX_ENTITLEMENT
                    MAItinerary.MAItinerarySupportedTypes.INDIVIDUAL -> ItineraryType.LINE_ENTITLEMENT_ITINERARY_TYPE
                    MAItinerary.MAItinerarySupportedTypes.VIRTUAL_QUEUE -> ItineraryType.VIRTUAL_QUEUE_POSITION
                    MAItinerary.MAItinerarySupportedTypes.PREMIUM_ENTITLEMENT -> ItineraryType.PREMIUM_ENTITLEMENT
                }
            }
            // Only the cache invalidation and the item types vary with the arguments; roles,
            // participant validation and full plans are the same on every call, and the custom
            // predicate is passed through unchanged.
            val request = ItineraryRequest.Builder()
                .setDestinationCode(DestinationCode.valueOf(parkAppConfiguration.destinationCode))
                .setInvalidateCache(forceRefresh)
                .setItineraryServiceCallSource(ItineraryServiceCallSource.RENLATIX)
                .setGuestRoles(GuestRole.PARTICIPANT_GUEST_ROLE, GuestRole.OWNER_GUEST_ROLE)
                .setWithParticipantValidation(true)
                .setPlansRequestType(PlanType.FULL_PLANS)
                .setItineraryTypes(mappedPlanTypes)
                .setCustomPredicate(customPredicate)
                .build()

            val itineraryCacheClientResult =
                itineraryCacheApiClient.getItinerary(request)
            // A null client result or response object leaves this null, which gives two empty
            // lists and still a Success.
            val entitlementDetailContracts = itineraryCacheClientResult
                ?.getResponseObject()
                ?.getAvailableEntitlementDetails()

            val itineraryResponse = MAItinerary
                .MAItineraryResponse(
                    entitlementDetailContracts?.map {

                        // This contract's guests go into the shared provider before it is mapped;
                        // a mapper that reads them back with getGuestDetails, such as
                        // MALineEntitlementToEntitlementDetailsMapper, depends on this order.
                        entitlementGuestDetailsProvider.setGuestDetails(it)
                        // Any category other than flex or premium, including an unknown one, is
                        // mapped as a line entitlement.
                        when (it.entitlementCategoryType) {
                            ENTITLEMENT_CATEGORY_INDIVIDUAL -> MAItinerary.mapLineEntitlementToEntitlementDetails(it)
                            ENTITLEMENT_CATEGORY_FLEX -> MAItinerary.mapFlexEntitlementToEntitlementDetails(it)
                            ENTITLEMENT_CATEGORY_PREMIUM -> MAItinerary.mapPremiumEntitlementToEntitlementDetails(it)

                            else -> MAItinerary.mapLineEntitlementToEntitlementDetails(it)
                        }
                    } ?: emptyList(),
                    entitlementDetailContracts?.mapNotNull {
                        // This runs over the same contracts a second time, and contracts for which
                        // it returns null are dropped, so a contract can appear in both lists.
                        MAItinerary.mapLineEntitlementToVirtualQueueEntitlementDetails(it)
                    } ?: emptyList()
                )
            Result.Success(itineraryResponse)
        } catch (e: Exception) {
            // Any exception from building the request, fetching or mapping is recorded as handled
            // and returned as a Failure instead of being thrown.
            crashHelper.recordHandledException(e)
            Result.Failure(e)
        }
    }
}
