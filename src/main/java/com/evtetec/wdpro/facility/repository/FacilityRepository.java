/*
 * Declares facility lookups by id, by id list, by data type with optional subtypes, by facet and
 * by relation. It also returns the category filter document for a category and the facets of one
 * facility.
 */
package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.facility.model.CategoryFilters;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.FacilityFacet;

import java.util.List;

public interface FacilityRepository {

    Facility findWithId(String facilityId);

    /**
     * The only overload here that takes forceRefresh; the plain overload below does not show which
     * refresh behaviour it uses.
     */
    List<Facility> findWithIdList(List<String> facilityIdList, boolean forceRefresh);

    List<Facility> findWithIdList(List<String> facilityIdList);

    /**
     * Varargs: a call with no arguments passes an empty array, not null.
     */
    List<Facility> findWithType(Facility.FacilityDataType... facilityDataType);

    CategoryFilters getCategoryFiltersDocumentByCategory(String category);

    List<Facility> findWithTypeAndSubtypes(Facility.FacilityDataType dataType, String... subtypes);

    List<Facility> findFacilitiesWithFacetId(String... facetIds);

    List<Facility> findResortsInSameGroup(List<String> disabledDownloadList);

    List<Facility> findRelatedFacilities(String facilityId);

    List<FacilityFacet> findFacetsByFacilityId(String facilityId);

}
