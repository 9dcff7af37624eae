/*
 * Extension helpers for facility lists that filter by facet IDs, pair each facility with its type
 * from a FacilityTypeContainer, and fetch facilities by ID from the repository, reordered to
 * follow the requested ID order.
 */
@file:JvmName("FacilitiesUtils")

package com.evtetec.wdpro.facilityui.manager

import com.evtetec.wdpro.facility.model.Facility
import com.evtetec.wdpro.facility.repository.FacilityRepository
import com.evtetec.wdpro.facilityui.model.FacilityFinderItem

fun List<Facility>.getFacilitiesWithFacets(facetIds: List<String>): List<Facility> = filter { facility ->
    facility.facets.any { facet ->
        facetIds.contains(facet.facetId)
    }
}

fun List<Facility>.mapToFacilityFinderItem(facilityTypeContainer: FacilityTypeContainer) = map { FacilityFinderItem(it, facilityTypeContainer.lookupByFacility(it)) }

@JvmOverloads
fun FacilityRepository.findSortedWithIdList(ids: List<String>, includeAncestor: Boolean = false): List<Facility> {
    val list = findWithIdList(ids, includeAncestor)
    // Maps each requested ID to its position; if an ID repeats, its last index wins, and a
    // facility whose ID is absent gets null, which compareValues sorts first.
    val orderById = ids.withIndex().associateBy({ it.value }, { it.index })
    return list.sortedWith(kotlin.Comparator { a, b -> compareValues(orderById[a.id], orderById[b.id]) })
}
