package com.evtetec.wdpro.ma.support.itinerary.cache

import com.evtetec.wdpro.facility.model.Facility
import com.evtetec.wdpro.facility.model.FacilityFacet
import java.time.LocalDate
import java.time.LocalDateTime

/**
parkFacility: Park Facility
experienceFacility: Original Experience Facility
facetsMap: Facets for original experience
originalExperienceName: Original Experience Name.
 */
data class MAEntitlementDetails(val parkFacility: Facility?,
                                val experienceFacility: Facility?,
                                val facetsMap: Map<String, MutableList<FacilityFacet>>,
                                val originalExperienceName: String?,
                                val startDateTime: LocalDateTime?,
                                val endDateTime: LocalDateTime?,
                                val guests: List<MAEntitlementGuestDetails>,
                                val usesAllowed: Int?,
                                val type: MAEntitlementTypeModel?,
                                val reason: MAEntitlementReasonModel?,
                                val temporalState: MAEntitlementTemporalState?,
                                val returnStartDate: LocalDate?,
                                val returnEndDate: LocalDate?,
                                val displayTimes: Boolean,
                                val includedParks: List<MAEntitlementParkModel>?,
                                val hasMultipleParks: Boolean,
                                val hasMultipleExperiences: Boolean,
                                val dlrDestinationDetailsModel: MADLRDestinationDetailsModel? = null)
