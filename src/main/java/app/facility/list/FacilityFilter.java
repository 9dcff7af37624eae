/*
 * Narrows a list of facility items by chosen location ids and by selected facet filters. Instances
 * are built through the nested builder, which gathers location ids, location names, the
 * group-to-item filter multimap and a facility type. filterFacilities first applies
 * LocationPredicate when there are location ids, then SelectedFiltersPredicate. The result is a
 * lazy Guava FluentIterable, so repository lookups inside the predicates happen while the result
 * is being iterated. Equality and hashing depend only on the location ids and the selected
 * filters.
 */
package app.facility.list;

import android.text.TextUtils;

import app.facility.data.FacilityRepository;

import com.evtetec.wdpro.facility.model.Facility;
import com.google.common.base.Objects;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.google.common.collect.Sets;

import com.evtetec.wdpro.support.filter.BasicFilter;
import com.evtetec.wdpro.support.filter.FilterGroup;
import com.evtetec.wdpro.support.filter.FilterItem;
import util.CollectionUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FacilityFilter extends BasicFilter {

    private static final long serialVersionUID = -1L;

    /**
     * Filled by addLocationIds, which drops null and empty strings.
     */
    private final Set<String> locationIds;

    private final Set<String> locationNames;

    private final FacilityType facilityType;

    private final long sequence;

    private FacilityFilter(FacilityFilterBuilder builder) {
        super(FacilityFilterBuilder.filtersOf(builder));
        // The builder's location sets are stored directly, not copied, so adding to that builder
        // after build also changes this filter.
        this.locationIds = FacilityFilterBuilder.locationsOf(builder);
        this.locationNames = FacilityFilterBuilder.locationsWithNameOf(builder);
        this.facilityType = FacilityFilterBuilder.facilityTypeOf(builder);
        this.sequence = FacilityFilterBuilder.sequenceOf(builder);
    }

    @Override
    public boolean isEmpty() {
        // Location names are not considered, so a filter that has only location names counts as
        // empty.
        return super.isEmpty() && locationIds.isEmpty();
    }

    /**
     * Builds the set of ids to match from the location ids. If any of them is a hotel id, the ids
     * of the facilities the repository returns for those location ids are added as well. Items are
     * then run through the location predicate, when there are location ids, and the
     * selected-filter predicate.
     */
    public Iterable<FacilityItem> filterFacilities(Iterable<FacilityItem> list, FacilityRepository facilityRepository) {

        Set<String> setOfIds = new HashSet<>();

        // becomes true once any location id refers to a hotel
        boolean hasHotelResorts = false;

        for (String id : locationIds) {

            // The match is a substring test on the hotel type string. Once one id matches, the
            // flag stays true for the rest of the loop.
            if (hasHotelResorts || id.contains(Facility.FacilityDataType.HOTELS.getType())) {
                hasHotelResorts = true;
            }

            setOfIds.add(id);
        }

        // with hotels among the locations, also match against the ids of the facilities looked up for the location ids
        if (hasHotelResorts) {

            // Looks up every location id, not only the ones that matched the hotel type.
            List<Facility> facilityList = facilityRepository.getFacilitiesByIds(Lists.newArrayList(locationIds));

            for (Facility facility : facilityList) {
                setOfIds.add(facility.getId());
            }
        }

        // With no location ids, the location predicate is skipped and only facet filters apply.
        if (locationIds.isEmpty()) {
            return FluentIterable.from(list).filter(new SelectedFiltersPredicate(
                    selectedFilters));
        } else {
            return FluentIterable.from(list).filter(new LocationPredicate(setOfIds, facilityRepository))
                    .filter(new SelectedFiltersPredicate(
                            selectedFilters));
        }
    }

    public int getSelectionCount() {
        // Counts each location id plus every group-item entry in the multimap; location names are
        // not counted. For example, 2 location ids and one group holding 3 items gives 5.
        return locationIds.size() + selectedFilters.values().size();
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }

        final FacilityFilter other = (FacilityFilter) obj;
        // Facility type, location names and sequence play no part in equality.
        return Objects.equal(locationIds, other.locationIds) && Objects.equal(selectedFilters, other.selectedFilters);
    }

    @Override
    public int hashCode() {
        // Filters that are equal have equal multimaps, so both are empty or both are not. Both
        // therefore take the same branch, which keeps the hash consistent with equals.
        if (0 == selectedFilters.size()) {
            return Objects.hashCode(locationIds);
        }
        return Objects.hashCode(locationIds, selectedFilters);
    }

    public Set<String> getLocationIds() {
        return locationIds;
    }

    public FacilityType getFacilityType() {
        return facilityType;
    }

    /**
     * Collects the filter's inputs. The no-argument constructor starts with empty location sets
     * and an empty multimap, and leaves the facility type null.
     */
    public static final class FacilityFilterBuilder {

        private Set<String> locations;

        private final Set<String> locationsWithName;

        private Multimap<FilterGroup, FilterItem> filters;

        private FacilityType facilityType;

        private long sequence;

        public FacilityFilterBuilder() {

            this.locations = Sets.newHashSet();
            this.locationsWithName = Sets.newHashSet();
            this.filters = HashMultimap.create();
        }


        /**
         * Reuses the given filter's multimap and location sets rather than copying them, so
         * additions through this builder also show up in that filter.
         */
        public FacilityFilterBuilder(FacilityFilter alset) {
            this.filters = alset.selectedFilters;
            this.locations = locationIdsOf(alset);
            this.locationsWithName = locationNamesOf(alset);
            this.facilityType = FacilityFilter.facilityTypeOf(alset);
        }

        public FacilityFilter build() {
            return new FacilityFilter(this);
        }

        public FacilityFilterBuilder addLocationIds(final Iterable<String> ids) {
            if (ids != null) {
                // Null and empty ids are dropped, and the set collapses any duplicates.
                Iterable<String> idsFilter = Iterables.filter(ids, input -> !TextUtils.isEmpty(input));
                locations.addAll(Lists.newArrayList(idsFilter));
            }
            return this;
        }

        public FacilityFilterBuilder setFilters(Multimap<FilterGroup, FilterItem> filters) {

            // Replaces the whole multimap rather than merging into it.
            this.filters = filters;
            return this;
        }

        public FacilityFilterBuilder setFacilityType(FacilityType type) {

            this.facilityType = type;
            return this;
        }

        public FacilityFilterBuilder addLocationNames(final Iterable<String> names) {
            if (names != null) {
                Iterable<String> namesFilter = Iterables.filter(names, input -> !TextUtils.isEmpty(input));
                locationsWithName.addAll(Lists.newArrayList(namesFilter));
            }
            return this;
        }

        /**
         * These package-level accessors let FacilityFilter's private constructor read the
         * builder's state.
         */
        static Set locationsOf(FacilityFilterBuilder builder) {
            return builder.locations;
        }

        static Set locationsWithNameOf(FacilityFilterBuilder builder) {
            return builder.locationsWithName;
        }

        static long sequenceOf(FacilityFilterBuilder builder) {
            return builder.sequence;
        }

        static Multimap<FilterGroup, FilterItem> filtersOf(FacilityFilterBuilder builder) {
            return builder.filters;
        }

        static FacilityType facilityTypeOf(FacilityFilterBuilder builder) {
            return builder.facilityType;
        }
    }

    static FacilityType facilityTypeOf(FacilityFilter filter) {
        return filter.facilityType;
    }

    static Set locationIdsOf(FacilityFilter filter) {
        return filter.locationIds;
    }

    static Set locationNamesOf(FacilityFilter filter) {
        return filter.locationNames;
    }


    /**
     * An item passes when its own id or any of its ancestor ids is in the id set. Failing that, an
     * item reporting points of interest passes when any facility the repository returns for its id
     * matches the same way.
     */
    public static final class LocationPredicate implements Predicate<FacilityItem> {

        private final Set<String> locationIds;

        private final FacilityRepository facilityRepository;


        LocationPredicate(Set<String> locationIds, FacilityRepository facilityRepository) {
            this.locationIds = locationIds;
            this.facilityRepository = facilityRepository;
        }

        private boolean matchesFacility(final Facility facility, Set<String> locationIds) {
            return locationIds.contains(facility.getAncestorThemeParkId()) || locationIds.contains(
                    facility.getAncestorWaterParkId()) || locationIds.contains(facility.getAncestorEntertainmentVenueId()) || locationIds.contains(facility.getAncestorResortId()) || locationIds.contains(facility.getAncestorResortAreaId()) || locationIds.contains(
                    facility.getAncestorLandId()) || locationIds.contains(facility.getId());
        }

        /**
         * Returns true on the first match and false for an empty list.
         */
        private boolean matchesAnyFacility(final Set<String> locationIds, List<Facility> facilityList) {
            for (final Facility facility : facilityList) {
                if (matchesFacility(facility, locationIds)) {
                    return true;
                }
            }
            return false;
        }

        private boolean matchesItem(final FacilityItem facilityItem, Set<String> locationIds) {
            return locationIds.contains(facilityItem.getAncestorThemeParkId()) || locationIds
                    .contains(facilityItem.getAncestorWaterParkId()) || locationIds.contains(facilityItem.getAncestorEntertainmentVenueId()) || locationIds.contains(facilityItem.getAncestorResortId()) || locationIds.contains(
                            facilityItem.getAncestorResortAreaId()) || locationIds.contains(facilityItem.getAncestorLandId()) || locationIds
                    .contains(facilityItem.getId());
        }

        @Override
        public boolean apply(final FacilityItem facilityItem) {
            final Set<String> locationIds = this.locationIds;
            // A null or empty id set accepts every item.
            if (locationIds != null && !locationIds.isEmpty()) {
                if (matchesItem(facilityItem, this.locationIds)) {
                    return true;
                }
                if (facilityItem.hasPointsOfInterest()) {
                    // A repository query runs once per such item each time the predicate is
                    // applied.
                    List<Facility> facilities = facilityRepository.getFacilitiesByName(facilityItem.getId());
                    return matchesAnyFacility(this.locationIds, facilities);
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Uses CollectionUtils.all over the selected groups and CollectionUtils.any within each group.
     * An item must therefore match at least one selected item in every group. For example, with
     * groups {A, B} and {P}, an item with facets A and P passes, while an item with only B fails.
     */
    public static final class SelectedFiltersPredicate implements Predicate<FacilityItem> {
        private final Multimap<FilterGroup, FilterItem> selectedFilters;

        SelectedFiltersPredicate(Multimap<FilterGroup, FilterItem> selectedFilters) {
            this.selectedFilters = selectedFilters;
        }

        private boolean matchesFilter(final FacilityItem facilityItem, FilterGroup filterKey) {
            // A selected item matches when its internal id equals the facet id of any of the
            // item's facets.
            return CollectionUtils
                    .any(selectedFilters.get(filterKey), input -> CollectionUtils
                            .any(facilityItem.getFacets(), facet -> input
                                    .getInternalId().equals(facet.getFacetId())));
        }

        @Override
        public boolean apply(final FacilityItem facilityItem) {
            return CollectionUtils
                    .all(selectedFilters.keySet(), key -> matchesFilter(facilityItem, key));
        }
    }
}
