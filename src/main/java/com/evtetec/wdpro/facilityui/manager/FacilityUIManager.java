package com.evtetec.wdpro.facilityui.manager;

import com.evtetec.wdpro.facility.model.CategoryListItem;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.Menus;
import com.evtetec.wdpro.facility.model.SAYTItem;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixModel;
import com.evtetec.wdpro.facilityui.model.CategoryFacilities;
import com.evtetec.wdpro.facilityui.model.FacilityFilter;
import com.evtetec.wdpro.facilityui.model.FacilityFinderItem;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.facilityui.model.Property;
import com.evtetec.wdpro.facilityui.model.beldelin.FilterState;
import com.evtetec.wdpro.facilityui.model.beldelin.FiltersQueryEvent;
import com.evtetec.wdpro.facilityui.util.CharactersLiveData;
import com.evtetec.wdpro.facilityui.util.WaitTimesLiveData;
import com.evtetec.wdpro.midichlorian.annotations.Async;
import com.evtetec.wdpro.midichlorian.annotations.UIEvent;
import com.evtetec.wdpro.commons.ResponseEvent;

import java.util.List;
import java.util.concurrent.Future;

/**
 * Responsible for retrieving the information for the Facility Finder and all supplemental data.
 */
public interface FacilityUIManager {
    /**
     * Gets the list of categories
     * 
     * @return the list of categories
     */
    @Async
    Future<List<CategoryListItem>> getCategories();

    /**
     * Get categories for category ids
     * 
     * @param categoryIds category Id's
     * @return finder items
     */
    @UIEvent
    FacilitiesListEvent getFacilitiesById(List<String> categoryIds);

    /**
     * Gets a facility from a facility id
     * 
     * @param facilityId
     *            - id to query with
     * @return the finder item model related to the specific id
     */
    @UIEvent
    @Deprecated
    public FindFacilityByIdEvent getFinderItemByFacilityId(String facilityId);

    /**
     * Gets a facility from a facility id as a future.
     * 
     * @param facilityId
     *            - id to query with
     * @return the finder item model related to the specific id
     */
    @Async
    Future<FacilityFinderItem> getFinderItemByFacilityIdFuture(String facilityId);

    /**
     * Fetches a full model for the facility that exists in the finder.
     * 
     * @param item
     *            - data container for the facility information
     * @return FacilityInformation container
     */
    @UIEvent
    FacilityInformationEvent fetchFacilityInformation(FinderItem item);

    /**
     * Remote facility query using query string
     * 
     * @param query
     *            - query to search with
     * @return remote query results
     */
    @UIEvent
    FacilityQueryEvent remoteFacilitySearch(String query);

    /**
     * Get the dining menu (ie "Main Menu") for a facility
     *
     * @param facilityId - facility id
     * @param menuId - menu id
     * @return a wrapper for the dining menu
     */
    @UIEvent
    ReturnDiningMenuEvent lookupMenusForFacility(String facilityId, String menuId);

    /**
     * Grabs the facilities for a particular category.
     * 
     * @param category
     *            - category to search against
     * @param facilityFilter
     *            - filter to apply
     * @return list of facility information models
     */

    @Async
    Future<CategoryFacilities> getFacilitiesForCategory(CategoryListItem category, FacilityFilter facilityFilter);

    /**
     * Looks up facilities by the data type and facet id
     * 
     * @param type
     *            type of facility information to lookup against
     * @param facetId
     *            - facet identifier
     * @return list of facilities
     */
    @Async
    Future<List<Facility>> lookupFacilitiesByTypeAndFacetId(final Facility.FacilityDataType type, final String facetId);

    /**
     * Queries multiple facet ids and returns any facility that has at least the one of the facet ids
     * 
     * @param facetIds
     *            facet id strings to query with
     * @return list of facilities containing the facet values
     */
    @UIEvent
    @Deprecated
    FacilityQueryEvent lookupFacilitiesWithFacetId(String... facetIds);

    /**
     * Loads in the set of filters for a particular category.
     * 
     * @param category
     *            - category to load filters for
     * @return List of filters
     */
    @Async
    Future<FilterState> getPersistentFilters(CategoryListItem category);

    /**
     * Finds the schedules for all facilities
     * 
     * @param types
     *            - types of facilities to include
     * @return schedule data model
     */
    @UIEvent
    SchedulesEvent lookupSchedules(final Facility.FacilityDataType... types);

    /**
     * Finds all the schedules for a facility
     * 
     * @param id
     *            facility identifier
     * @return schedule data model
     */
    @UIEvent
    public SchedulesEvent lookupTodaySchedules(String id);

    /**
     * Finds all the schedules for a facility
     * 
     * @param id
     *            - facility identifier
     * @param names
     *            - facility names that are labels for the data returned to us
     * @return a schedule of all the schedules for the data
     */
    @UIEvent
    SchedulesEvent lookupTodaySchedules(String id, Object names);

    /**
     * Looks up character experiences based facility filter, facetCategories and by attraction/ experience
     * 
     * @param facilityFilter filter to apply
     * @param facetCategories properties to look up
     * @param facilityType type of facility
     * @return Live data that updates for maintenance, schedule, and filter
     */
    CharactersLiveData lookupCharacters(FacilityFilter facilityFilter, List<Property> facetCategories, FacilityType facilityType);
    
    /**
     * Looks up character experiences based id and list of properties
     * 
     * @param experienceId experience identifier
     * @param facetCategories properties to look up
     * @return Live data that updates maintenance and schedule
     */
    CharactersLiveData lookupCharacterById(String experienceId, List<Property> facetCategories);

    /**
     * Looks up a facility or experience with waitTime data
     * @return wait times live data
     */
    WaitTimesLiveData lookupWaitTimes();

    /**
     * Looks up filters for a category
     * 
     * @param category
     *            - category to look up filters for
     * @return List of filters
     */
    @Async
    Future<FiltersQueryEvent> lookupFiltersGroupsAsync(CategoryListItem category);

    /**
     * Looks up SAYT suggestions based on query string
     *
     * @param query string
     *
     * @return a list of SAYTItem objects
     */
    @Async
    Future<List<SAYTItem>> searchAsYouType(String query);

    /**
     * Add deeplinked filter
     */
    @Async
    void saveDeepLinkFilters(List<String> facetGroup, List<String> propertyGroup, List<String> experienceGroup);

    /**
     * Result event for getFacilitiesById, carrying the matching facilities.
     */
    class FacilitiesListEvent extends ResponseEvent<List<Facility>> {
    }

    /**
     * Result event for the deprecated getFinderItemByFacilityId.
     */
    class FindFacilityByIdEvent extends ResponseEvent<FinderItem> {
    }

    /**
     * Result event for lookupMenusForFacility, carrying the menus of the facility.
     */
    class ReturnDiningMenuEvent extends ResponseEvent<Menus> {

    }

    /**
     * Result event for fetchFacilityInformation, carrying the detail model.
     */
    class FacilityInformationEvent extends ResponseEvent<MelneTixModel> {
    }

    /**
     * Result event for remoteFacilitySearch and lookupFacilitiesWithFacetId. Besides the results,
     * it can carry the query text.
     */
    class FacilityQueryEvent extends ResponseEvent<List<FinderItem>> {
        /**
         * Stays null unless setQuery is called, so receivers must allow for a missing query.
         */
        private String query;

        public void setQuery(String query) {
            this.query = query;
        }

        public String getQuery() {
            return query;
        }
    }

}
