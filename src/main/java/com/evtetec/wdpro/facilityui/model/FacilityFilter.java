/*
 * Narrows a sequence of finder items to those that match the selected location ids and the
 * selected facet groups. A Builder collects non-empty location ids and names plus a facet
 * multimap, and build() hands those collections to the filter. filter() first widens the location
 * ids: when any id contains the hotels data-type string, it adds the ids of resorts in the same
 * group from the repository. It then chains LocationFilterPredicate, but only when location ids
 * exist, and always FilterFacetPredicate. The result is a lazy FluentIterable, so both predicates,
 * and any repository lookups for POIs, run only while the caller iterates it.
 */
package com.evtetec.wdpro.facilityui.model;

import android.text.TextUtils;

import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.repository.FacilityRepository;
import com.evtetec.wdpro.support.filter.BasicFilter;
import com.evtetec.wdpro.support.filter.FilterGroup;
import com.evtetec.wdpro.support.filter.FilterItem;
import com.google.common.base.Function;
import com.google.common.base.Objects;
import com.google.common.base.Predicate;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class FacilityFilter extends BasicFilter {
    private static final long serialVersionUID = -1L;

    /**
     * Only holds non-empty strings when filled through Builder.inLocations. It is the only
     * location input to filter(), and it also counts toward getFilterCount, isEmpty, equals and
     * hashCode.
     */
    private final Set<String> locationIds;

    /**
     * Location names and facilityType are stored and copied into a new Builder, but matching,
     * counting, equals and hashCode here never read them.
     */
    private final Set<String> locationNames;

    private FacilityType facilityType;
    private final long sequence;

    private FacilityFilter(Builder builder) {
        super(builder.facets);
        locationIds = builder.locationIds;
        locationNames = builder.locationNames;
        facilityType = builder.facilityType;
        sequence = builder.sequence;
    }

    public Set<String> getLocationIds() {
        return locationIds;
    }

    public FacilityType getFacilityType() {
        return facilityType;
    }

    /**
     * Adds one per location id to every group-item pair in the multimap, since values() counts
     * each entry. Example: 2 location ids, group A with 2 items and group B with 1 item gives 2 +
     * 3 = 5.
     */
    public int getFilterCount() {
        return locationIds.size() + selectedFilters.values().size();
    }

    @Override
    public boolean isEmpty() {
        // Location names are not checked, so a filter holding only names still counts as empty.
        return super.isEmpty() && locationIds.size() == 0;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        FacilityFilter that = (FacilityFilter) o;
        // Two filters are equal when their location ids and selected facets are equal; names and
        // facilityType do not take part.
        return Objects.equal(this.locationIds, that.locationIds) && Objects.equal(this.selectedFilters, that.selectedFilters);
    }

    @Override
    public int hashCode() {
        // Equal filters have equal multimaps and so the same multimap size, which means both take
        // the same branch and equals and hashCode stay consistent.
        if (selectedFilters.size() == 0) {
            return Objects.hashCode(locationIds);
        } else {
            return Objects.hashCode(locationIds, selectedFilters);
        }
    }

    /**
     * Resort ids are looked up eagerly here. Location and facet checks happen per item when the
     * returned iterable is walked, and they happen again on each new iteration.
     */
    public Iterable<FinderItem> filter(Iterable<FinderItem> finderItems, FacilityRepository facilityRepository) {
        Set<String> filterLocationsIncludingAssociatedResorts = new HashSet<>();
        boolean containsHotels = false;

        for (String filterLocationId : locationIds) {
            // Compares by substring, so any location id that contains the hotels type string marks
            // the set as containing hotels. Once set to true, the flag stays true for the rest of
            // the loop.
            if (containsHotels || (filterLocationId.contains(Facility.FacilityDataType.HOTELS.getType()))) {
                containsHotels = true;
            }
            filterLocationsIncludingAssociatedResorts.add(filterLocationId);
        }

        //if the filters contain Hotel(s) you need to include the ResortIds for the resorts in the same group
        if (containsHotels) {
            // Sends all selected location ids to the repository, not only the hotel ones. It adds
            // only the ids of the returned resorts to the widened set.
            List<Facility> resorts = facilityRepository.findResortsInSameGroup(Lists.newArrayList(locationIds));
            filterLocationsIncludingAssociatedResorts.addAll(FluentIterable.from(resorts).transform(new Function<Facility, String>() {
                public String apply(Facility input) {
                    return input.getId();
                }
            }).toSet());
        }

        // The widened set is built from locationIds, so it is also empty here, and the location
        // predicate would accept everything anyway; skipping it avoids a pass that changes
        // nothing.
        if (locationIds.isEmpty()) {
            return FluentIterable.from(finderItems).filter(new FacilityFilter.FilterFacetPredicate(selectedFilters));
        } else {
            return FluentIterable.from(finderItems)
                    .filter(new FacilityFilter.LocationFilterPredicate(filterLocationsIncludingAssociatedResorts, facilityRepository))
                    .filter(new FacilityFilter.FilterFacetPredicate(selectedFilters));
        }
    }

    /**
     * Applies AND across facet groups and OR within a group. Example: groups Cuisine {a, b} and
     * Price {x}. An item with facets b and x passes, while an item with only a fails on Price.
     */
    public static final class FilterFacetPredicate implements Predicate<FinderItem> {
        private Multimap<FilterGroup, FilterItem> selectedFacets;

        FilterFacetPredicate(Multimap<FilterGroup, FilterItem> selectedFacets) {
            this.selectedFacets = selectedFacets;
        }

        @Override
        public boolean apply(FinderItem finderItem) {
            // With no selected groups the loop never runs, so every item passes.
            Set<FilterGroup> keys = selectedFacets.keySet();
            Iterator<FilterGroup> iterator = keys.iterator();
            while (iterator.hasNext()) {
                FilterGroup selectedFilterItemGroup = iterator.next();
                boolean filtered = containsSelectedFacet(finderItem, selectedFilterItemGroup);
                if (!filtered) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Matches a filter item's id against each facet's url-friendly id. It returns true on the
         * first hit and false when the group is empty or nothing matches.
         */
        private boolean containsSelectedFacet(FinderItem finderItem, FilterGroup selectedFilterItemGroup) {
            Collection<FilterItem> facetsInGroup = selectedFacets.get(selectedFilterItemGroup);
            Iterator<FilterItem> facetIterator = facetsInGroup.iterator();

            while (facetIterator.hasNext()) {
                FilterItem filterItem = facetIterator.next();
                Iterator<FacilityFacet> iterator = finderItem.getFacets().iterator();
                while (iterator.hasNext()) {
                    FacilityFacet facet = iterator.next();
                    if (filterItem.getId().equals(facet.getUrlFriendlyId())) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Keeps an item when one of its ancestor ids or its own id is in the location set. For items
     * that have POIs, it also keeps the item when one of its related facilities falls in those
     * locations.
     */
    public static final class LocationFilterPredicate implements Predicate<FinderItem> {
        private Set<String> locationIds;
        private FacilityRepository facilityRepository;

        LocationFilterPredicate(Set<String> locationIds, FacilityRepository facilityRepository) {
            this.locationIds = locationIds;
            this.facilityRepository = facilityRepository;
        }

        @Override
        public boolean apply(FinderItem finderItem) {

            // A null or empty set accepts every item, so no repository lookup happens.
            if (locationIds == null || locationIds.isEmpty()) {
                return true;
            }

            // Otherwise an item with POIs still matches when one of its related facilities is in the locations
            if (isFinderItemInLocations(finderItem, locationIds)) {
                return true;
            } else if (finderItem.hasPOIs()) {
                // The repository is queried once for each item that has POIs and misses on its own
                // ids. This happens while the caller is iterating.
                List<Facility> relatedFacilities = facilityRepository.findRelatedFacilities(finderItem.getId());
                if (isFacilityPOIsInLocationList(locationIds, relatedFacilities)) {
                    return true;
                }
            }
            return false;
        }

        private boolean isFacilityPOIsInLocationList(Set<String> locations, List<Facility> facilities) {
            Iterator<Facility> iterator = facilities.iterator();
            while (iterator.hasNext()) {
                Facility facility = iterator.next();
                if (isFacilityInLocations(facility, locations)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Uses the same checks as for finder items, but applies them to a related facility's
         * ancestors and its own id.
         */
        private boolean isFacilityInLocations(Facility facility, Set<String> locationIds) {
            return (locationIds.contains(facility.getAncestorThemeParkId()) || locationIds.contains(facility.getAncestorWaterParkId())
                    || locationIds.contains(facility.getAncestorEntertainmentVenueId()) || locationIds.contains(facility.getAncestorResortId())
                    || locationIds.contains(facility.getAncestorResortAreaId()) || locationIds.contains(facility.getAncestorLandId())
                    || locationIds.contains(facility.getId()));
        }

        // Matches on any of the item's ancestor ids or on its own id
        private boolean isFinderItemInLocations(FinderItem finderItem, Set<String> locationIds) {
            return (locationIds.contains(finderItem.getAncestorThemeParkId()) || locationIds.contains(finderItem.getAncestorWaterParkId())
                    || locationIds.contains(finderItem.getAncestorEntertainmentVenueId()) || locationIds.contains(finderItem.getAncestorResortId())
                    || locationIds.contains(finderItem.getAncestorResortAreaId()) || locationIds.contains(finderItem.getAncestorLandId())
                    || locationIds.contains(finderItem.getId()));
        }
    }

    /**
     * Collections start empty, so inLocations and withLocationNames add to them across repeated
     * calls. Duplicates collapse because they are sets. The sequence value is never set through a
     * builder method, so it stays 0.
     */
    public static final class Builder {
        private Set<String> locationIds;
        private Set<String> locationNames;
        private Multimap<FilterGroup, FilterItem> facets;
        private FacilityType facilityType;
        private long sequence;

        public Builder() {
            this.locationIds = Sets.newHashSet();
            this.locationNames = Sets.newHashSet();
            this.facets = ArrayListMultimap.create();
        }

        /**
         * Holds the same set and multimap objects as the source filter, not copies. Later
         * inLocations or withLocationNames calls on this builder therefore also add to that
         * filter's sets.
         */
        public Builder(FacilityFilter facilityFilter) {
            this.facets = facilityFilter.selectedFilters;
            this.locationIds = facilityFilter.locationIds;
            this.locationNames = facilityFilter.locationNames;
            this.facilityType = facilityFilter.facilityType;
        }

        /**
         * A null iterable is ignored. TextUtils.isEmpty drops null and empty strings. Example:
         * ["a", "", null, "a"] adds only "a".
         */
        public Builder inLocations(Iterable<String> locationIds) {
            if (locationIds != null) {
                Iterable locationIdsFiltered = Iterables.filter(locationIds, new Predicate<String>() {
                    @Override
                    public boolean apply(String input) {
                        return !TextUtils.isEmpty(input);
                    }
                });
                this.locationIds.addAll(Lists.newArrayList(locationIdsFiltered));
            }
            return this;
        }

        /**
         * Replaces the whole multimap reference rather than merging into the current one.
         */
        public Builder withFacets(Multimap<FilterGroup, FilterItem> facets) {
            this.facets = facets;
            return this;
        }

        public Builder withLocationNames(Iterable<String> locationNames) {
            if (locationNames != null) {
                Iterable locationNamesFiltered = Iterables.filter(locationNames, new Predicate<String>() {
                    @Override
                    public boolean apply(String input) {
                        return !TextUtils.isEmpty(input);
                    }
                });
                this.locationNames.addAll(Lists.newArrayList(locationNamesFiltered));
            }
            return this;
        }

        public Builder withFacilityType(FacilityType facilityType) {
            this.facilityType = facilityType;
            return this;
        }

        /**
         * The new filter keeps this builder's own set objects, so adding locations through this
         * builder after build() also changes the built filter.
         */
        public FacilityFilter build() {
            return new FacilityFilter(this);
        }
    }
}
