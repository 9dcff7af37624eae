package com.evtetec.wdpro.ma.support.itinerary.cache

import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.service.model.itinerary.ItineraryItem
import com.google.common.base.Predicate
import java.time.LocalDateTime

/**
 * This class give support to get or force reload the different entitlements details plans.
 */
interface MAItinerary {

    /**
     * Lists the entitlement plans, grouped by facility id.
     * @param forceRefresh to request the latest result even when there is existing cache.
     * @param planTypes the entitlement types to include.
     * @param customPredicate to provide a predicate filter to apply processing on ItineraryItem
     *
     * @return MAItineraryResponse that maps each facility id to its MAPlans.
     */
    suspend fun getPlansByFacilityIds(
        forceRefresh: Boolean, planTypes: Set<MAItinerarySupportedTypes> = setOf(
            MAItinerarySupportedTypes.FLEX, MAItinerarySupportedTypes.INDIVIDUAL, MAItinerarySupportedTypes.VIRTUAL_QUEUE, MAItinerarySupportedTypes.PREMIUM_ENTITLEMENT
        ), customPredicate: Predicate<ItineraryItem> = Predicate { true },
    ): Result<MAItineraryResponse>

    /**
     * this enum gives a type to be supported for the service for getting entitlements list.
     */
    enum class MAItinerarySupportedTypes {
        // The default planTypes argument includes all four values, so omitting it requests every
        // type.
        FLEX, INDIVIDUAL, VIRTUAL_QUEUE, PREMIUM_ENTITLEMENT
    }

    /**
     * Keyed by facility id. Each MAPlans also carries its own facilityId.
     */
    data class MAItineraryResponse(val facilityIdToPlans: Map<String, MAPlans>)

    /**
     * This data class has segration the entitlements based on the type of entitlement.
     */
    data class MAPlans(
        val facilityId: String,
        val flexPlans: List<MAEntitlementPlan.MALineEntitlementPlan>,
        val individualPlans: List<MAEntitlementPlan.MALineEntitlementPlan>,
        val premierPlans: List<MAEntitlementPlan.MALineEntitlementPlan>,
        val virtualQueuePlans: List<MAEntitlementPlan.MAVirtualQueueEntitlementPlan>,
    )

    /**
     * Base sealed class for Entitlement Plan details.
     */
    sealed class MAEntitlementPlan {

        abstract val id: String

        /**
         * Nullable; a plan may carry no owner id.
         */
        abstract val ownerId: String?

        abstract val type: PlanType

        abstract val guests: List<MAEntitlementGuestDetails>

        abstract val startDateTime: LocalDateTime

        /**
         * Nullable, unlike startDateTime, so a plan may have a start but no end.
         */
        abstract val endDateTime: LocalDateTime?

        /**
         * represents a single line entitlement instance. Data class wraps the entitlement props inside along with the type and explicit guests model.
         */
        data class MALineEntitlementPlan(
            override val id: String,
            override val ownerId: String?,
            override val type: PlanType,
            override val guests: List<MAEntitlementGuestDetails>,
            override val startDateTime: LocalDateTime,
            override val endDateTime: LocalDateTime?,
            val modifiable: Boolean,
            val canRedeem: Boolean,
        ) : MAEntitlementPlan()


        /**
         * represents a single Virtual Queue Entitlement instance. along with the boarding group and explicit guests model.
         */
        data class MAVirtualQueueEntitlementPlan constructor(
            override val id: String,
            override val ownerId: String?,
            override val type: PlanType,
            override val guests: List<MAEntitlementGuestDetails>,
            override val startDateTime: LocalDateTime,
            override val endDateTime: LocalDateTime?,
            val boardingGroup: BoardingGroup,
            val virtualQueueState: VirtualQueueStatus = VirtualQueueStatus.UNKNOWN,
            val queueId: String
        ) : MAEntitlementPlan() {

            // This enum simply provides a way to parse the status passed in to one of the major buckets
            enum class VirtualQueueStatus(val value: String) {
                /**
                 * Each value string equals its constant's name. OTHER is returned only for a
                 * literal "OTHER" status. Anything unrecognised falls to UNKNOWN, so the two stay
                 * distinct buckets.
                 */
                SUMMONED("SUMMONED"), IN_PROGRESS("IN_PROGRESS"), RELEASED("RELEASED"), EXPIRED("EXPIRED"), OTHER("OTHER"), UNKNOWN("UNKNOWN");

                companion object {
                    /**
                     * Matching ignores case, so "summoned" and "Summoned" both give SUMMONED. A
                     * null or unrecognised status returns UNKNOWN rather than throwing as valueOf
                     * would. The first match in declaration order wins.
                     */
                    fun find(queueStatusParam: String?): VirtualQueueStatus {
                        values().forEach {

                            if (it.value.equals(queueStatusParam, true)) return it
                        }
                        return UNKNOWN
                    }
                }
            }

            data class BoardingGroup(
                val groupNumber: Int,
                val boardingGroupType: BoardingGroupType,
                val groupName: String?,
                val contentId: String?,
            ) {

                enum class BoardingGroupType(val value: String) {
                    PRIMARY("PRIMARY"),
                    BACKUP("BACKUP"),
                    UNKNOWN("UNKNOWN");

                    companion object {
                        /**
                         * Same lookup rule as VirtualQueueStatus.find: case-insensitive, and null
                         * or unknown input gives UNKNOWN instead of an exception.
                         */
                        fun find(type: String?): BoardingGroupType {
                            values().forEach {

                                if (it.value.equals(type, true)) return it

                            }
                            return UNKNOWN
                        }
                    }
                }
            }
        }

        /**
         * These values differ from MAItinerarySupportedTypes. That filter uses
         * PREMIUM_ENTITLEMENT, while a plan reports PREMIER, so the two enums cannot be compared
         * by name.
         */
        enum class PlanType {
            INDIVIDUAL, FLEX, PREMIER, VIRTUAL_QUEUE
        }
    }
}
