/*
 * Declares queries for facility models by data type, by ids, by name or names, by category ids and
 * by a single id, plus facets for one facility and category filters for a channel configuration
 * id. Most queries return plain lists; only getFacilityObservable wraps its result in an
 * ObservableList.
 */
package app.facility.data;

import com.evtetec.wdpro.facility.model.CategoryFilters;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.FacilityFacet;

import app.ui.list2.ObservableList;

import java.util.List;
import java.util.Map;

public interface FacilityRepository
{
    /**
     * The ids are varargs, so callers may pass any number of them, including none.
     */
    List<Facility> getFacilitiesByTypeAndIds(Facility.FacilityDataType type, String... ids);

    List<Facility> getFacilitiesByType(Facility.FacilityDataType... types);

    ObservableList<Facility> getFacilityObservable(String contentId);

    List<Facility> getFacilitiesByIds(List<String> facilityIds);

    List<FacilityFacet> getFacets(String facilityId);

    Map<String, List<FacilityFacet>> getFacetsByKey(String facilityId);

    Facility findWithId(String id);

    List<Facility> getFacilitiesByIdsFiltered(List<String> ids, boolean hideHiddenFacilitiesOnFinder);

    List<Facility> getFacilitiesByName(String name);

    List<Facility> getFacilitiesByNames(String... names);

    List<Facility> getFacilitiesByCategoryIds(List<String> categoryIds);

    CategoryFilters getCategoryFilters(String channelConfigId);
}
