/*
 * Pairs facilities with resolved types and fetches facilities in requested id order.
 */
package app.facility

import app.facility.data.FacilityRepository
import app.facility.list.FacilityItemWrapper
import com.evtetec.wdpro.facility.model.Facility

fun List<Facility>.pairWithTypes(facilityTypeContainer: FacilityTypeResolver): List<FacilityItemWrapper> {
    return this.map {
        val facilityType = facilityTypeContainer.resolveFacilityType(it)
        FacilityItemWrapper(it, facilityType)
    }
}

fun FacilityRepository.fetchFacilities(ids: List<String>): List<Facility> =
    fetchFacilitiesSorted(ids)

fun FacilityRepository.fetchFacilitiesSorted(ids: List<String>, includeAncestor: Boolean = false): List<Facility> {
    val facilities = getFacilitiesByIdsFiltered(ids, includeAncestor)
    // Maps each id to its position: ["b","a"] gives b=0, a=1, so b sorts first. A facility whose
    // id is absent gets a null key, which sorts ahead of the others.
    val orderById = ids.withIndex().associate { (index, id) -> id to index }

    return facilities.sortedBy { facility -> orderById[facility.id] }
}
