package com.evtetec.wdpro.ma.support.facility

import com.evtetec.wdpro.facility.model.Facility
import com.evtetec.wdpro.facility.model.Facility.FacilityDataType
import com.evtetec.wdpro.facility.model.FacilityFacet
import com.evtetec.wdpro.ma.support.core.extensions.appendIfNotPresent
import app.facility.data.FacilityRepository

/**
 * %s is filled with the data type's type value.
 */
private const val ENTITY_TYPE = ";entityType=%s"

/**
 * This method looks for a facility from a provided list of facility data types if the entity type is not given.
 * If the id already has the entity type it simply uses this method [FacilityRepository.findWithId]. Else it loops through the list of data types to check if this
 * is the data type the facility is in.
 * The order of Facility.FacilityDataType that you attempt to look for might be optimized by most common use cases
 * ie. You try to look for ones that appear more in the list first
 * @param id facility id
 * @param facilityDataType that you are exhaustedly searching.
 */
@Throws(IllegalArgumentException::class)
fun FacilityRepository.exhaustiveFindWithIdForDataTypes(id: String, facilityDataType: List<FacilityDataType>): Facility? {
    // An empty id is rejected before any lookup.
    if (id.isEmpty()) throw IllegalArgumentException("Facility ID cannot be empty")

    return facilityDataType.asSequence().mapNotNull { findWithId(it.getDatabaseId(id)) }.firstOrNull()
}

/**
 * Throws IllegalArgumentException for an empty id, because it delegates to the function above.
 */
@Throws(IllegalArgumentException::class)
fun FacilityRepository.exhaustiveSearchAttractionsAndEntertainmentForId(id: String): Facility? =
    exhaustiveFindWithIdForDataTypes(id, listOf(FacilityDataType.ATTRACTIONS, FacilityDataType.ENTERTAINMENT))

/**
 * A null id gives an empty map without querying the repository.
 */
fun FacilityRepository.getFacetsMapById(facilityId: String?): Map<String, List<FacilityFacet>> =
    facilityId?.let { getFacetsByKey(it) } ?: emptyMap()

/**
 * The theme park entity type suffix is added to the id before the lookup.
 */
fun FacilityRepository.getParkFacility(it: String): Facility? = findWithId(FacilityDataType.THEME_PARK.getDatabaseId(it))

fun FacilityDataType.getDatabaseId(id: String): String {
    return if (id.startsWith(ENTITY_TYPE)) {
        id
    } else {
        // Adds the formatted entity type suffix to the id.
        id.appendIfNotPresent(ENTITY_TYPE.format(type))
    }
}
