/*
 * Answers the facility UI's queries by reading the facility repositories and API clients, then
 * turning facilities into FinderItems. Results come back in one of three forms: Futures that are
 * already complete (built with Futures.immediateFuture or immediateFailedFuture), event objects
 * that carry either a result or an exception, or LiveData wrappers around a Result. toFinderItems
 * and findFinderItem attach facets and the FacilityType from the FacilityTypeContainer.
 * loadFilterDocument builds the filter groups that both lookupFiltersGroupsAsync and
 * getPersistentFilters use. Finder filter selections are read from, and written to, PrefsStore
 * under one shared key, by getPersistentFilters and saveDeepLinkFilters.
 */
package com.evtetec.wdpro.facilityui.manager;

import android.content.Context;
import android.location.Location;

import com.evtetec.wdpro.commons.ParkAppConfiguration;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.config.Vendomatic;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.dash.Result;
import com.evtetec.wdpro.dash.ResultList;
import com.evtetec.wdpro.facility.business.FacilitySchedulesApiClient;
import com.evtetec.wdpro.facility.business.FacilitySearchApiClient;
import com.evtetec.wdpro.facility.business.MenuApiClient;
import com.evtetec.wdpro.facility.model.Category;
import com.evtetec.wdpro.facility.model.CategoryFilters;
import com.evtetec.wdpro.facility.model.CategoryFiltersGroup;
import com.evtetec.wdpro.facility.model.CategoryFiltersOption;
import com.evtetec.wdpro.facility.model.CategoryListItem;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.MealPeriod;
import com.evtetec.wdpro.facility.model.SAYTItem;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facility.model.SearchItem;
import com.evtetec.wdpro.facility.model.WaitTimeInfo;
import com.evtetec.wdpro.facility.repository.CharacterRepository;
import com.evtetec.wdpro.facility.repository.FacilityCategoryRepository;
import com.evtetec.wdpro.facility.repository.FacilityRepository;
import com.evtetec.wdpro.facility.repository.FacilityStatusRepository;
import com.evtetec.wdpro.facility.repository.MealPeriodRepository;
import com.evtetec.wdpro.facility.repository.SchedulesRepository;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixModel;
import com.evtetec.wdpro.facilityui.model.CategoryFacilities;
import com.evtetec.wdpro.facilityui.model.CharacterFinderItem;
import com.evtetec.wdpro.facilityui.model.FacilityFilter;
import com.evtetec.wdpro.facilityui.model.FacilityFinderItem;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.facilityui.model.FinderItemSorter;
import com.evtetec.wdpro.facilityui.model.Property;
import com.evtetec.wdpro.facilityui.model.beldelin.BeldeLinCategory;
import com.evtetec.wdpro.facilityui.model.beldelin.DynamicLocationFilterItem;
import com.evtetec.wdpro.facilityui.model.beldelin.FacilityFilterItem;
import com.evtetec.wdpro.facilityui.model.beldelin.FilterSelections;
import com.evtetec.wdpro.facilityui.model.beldelin.FilterState;
import com.evtetec.wdpro.facilityui.model.beldelin.FiltersQueryEvent;
import com.evtetec.wdpro.facilityui.util.CharactersLiveData;
import com.evtetec.wdpro.facilityui.util.PropertyUtil;
import com.evtetec.wdpro.facilityui.util.ResultLiveData;
import com.evtetec.wdpro.facilityui.util.WaitTimesLiveData;
import com.evtetec.wdpro.support.filter.BasicFilterGroup;
import com.evtetec.wdpro.support.filter.FilterGroup;
import com.evtetec.wdpro.support.filter.FilterItem;
import com.google.common.base.Strings;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.google.common.collect.Ordering;
import com.google.common.util.concurrent.Futures;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

import javax.inject.Inject;

import app.facility.list.FilterFacet;
import app.finder.ui.FilterSelection;
import app.glue.PrefsStore;

/**
 * Reads the finder's data for the facility UI from the facility repositories and API clients:
 * categories, facilities, schedules, wait times, characters, filters, search and dining menus.
 * Runs behind the ProxyFactory proxy (ParkLibModule), which moves the calls off the main thread.
 */
public class FacilityUIManagerImpl implements FacilityUIManager {

    /**
     * Read by the static filterFinderItems; set by the most recently built instance.
     */
    private static FacilityRepository facilityRepository;

    private final Context context;
    private final Time time;
    private final SchedulesRepository schedulesRepository;
    private final CharacterRepository charactersRepository;
    private final MealPeriodRepository mealPeriodRepository;
    /**
     * fetchWaitTimes reads the destination's wait times through this repository.
     */
    private final FacilityStatusRepository waitTimesApiClient;
    private final FacilitySearchApiClient facilitySearchApiClient;
    private final MenuApiClient menuApiClient;
    /**
     * The app's properties. PropertyUtil.getThemeParks picks the theme parks out of them for every
     * detail model.
     */
    private final List<Property> properties;
    /**
     * Maps each facility to its FacilityType when finder items are built, and gives the characters
     * type in lookupCharacterById.
     */
    private final FacilityTypeContainer facilityTypeContainer;
    private final FinderItemSorter finderItemSorter;
    private final FacilityConfig facilityConfig;
    private final FacilitySchedulesApiClient facilitySchedulesApiClient;
    /**
     * Passed into every MelneTixModel, and asked whether the newer dining menu URL is enabled.
     */
    private final Vendomatic vendomatic;
    /**
     * Gives the guest's location for remoteFacilitySearch. A null location is handled there.
     */
    private final LocationMonitor locationManagerMonitor;
    private final FacilityCategoryRepository facilityCategoryRepository;
    /**
     * Source of the destination code (used for search) and the destination id (used for wait
     * times).
     */
    private final ParkAppConfiguration parkAppConfiguration;

    @Inject
    public FacilityUIManagerImpl(Context context, Time time, FacilityRepository facilityRepository,
                                 SchedulesRepository schedulesRepository, CharacterRepository charactersRepository,
                                 MealPeriodRepository mealPeriodRepository, FacilityStatusRepository waitTimesApiClient,
                                 FacilitySearchApiClient facilitySearchApiClient, MenuApiClient menuApiClient,
                                 List<Property> properties, FacilityTypeContainer facilityTypeContainer,
                                 FinderItemSorter finderItemSorter, FacilityConfig facilityConfig,
                                 FacilitySchedulesApiClient facilitySchedulesApiClient, Vendomatic vendomatic,
                                 LocationMonitor locationManagerMonitor, FacilityCategoryRepository facilityCategoryRepository,
                                 ParkAppConfiguration parkAppConfiguration) {
        this.context = context;
        this.time = time;
        // Stores the repository in the static field, so the static filterFinderItems uses
        // whichever instance was built last. The field stays null until an instance exists.
        FacilityUIManagerImpl.facilityRepository = facilityRepository;
        this.schedulesRepository = schedulesRepository;
        this.charactersRepository = charactersRepository;
        this.mealPeriodRepository = mealPeriodRepository;
        this.waitTimesApiClient = waitTimesApiClient;
        this.facilitySearchApiClient = facilitySearchApiClient;
        this.menuApiClient = menuApiClient;
        this.properties = properties;
        this.facilityTypeContainer = facilityTypeContainer;
        this.finderItemSorter = finderItemSorter;
        this.facilityConfig = facilityConfig;
        this.facilitySchedulesApiClient = facilitySchedulesApiClient;
        this.vendomatic = vendomatic;
        this.locationManagerMonitor = locationManagerMonitor;
        this.facilityCategoryRepository = facilityCategoryRepository;
        this.parkAppConfiguration = parkAppConfiguration;
    }

    /**
     * The items that pass the filter; all of them when there is no filter, none when there are no items.
     */
    public static List<FinderItem> filterFinderItems(Iterable<FinderItem> finderItems, FacilityFilter filter) {
        if (finderItems == null) {
            return Collections.emptyList();
        }
        if (filter == null) {
            // Copies the items into an ImmutableList, so callers cannot change the result. Guava's
            // copyOf throws if an element is null.
            return ImmutableList.copyOf(finderItems);
        }
        // The filter receives the static repository together with the items, and its output is
        // copied into an ImmutableList.
        return ImmutableList.copyOf(filter.filter(finderItems, facilityRepository));
    }

    @Override
    public Future<List<CategoryListItem>> getCategories() {
        // Reads the category list from the repository at call time, and wraps it in a Future that
        // is already done.
        return Futures.immediateFuture(facilityCategoryRepository.retrieveCategories());
    }

    @Override
    public FacilitiesListEvent getFacilitiesById(List<String> categoryIds) {
        FacilitiesListEvent event = new FacilitiesListEvent();
        // The ids go straight to findWithIdList, and the list it returns becomes the event's
        // result.
        event.setResult(facilityRepository.findWithIdList(categoryIds));
        return event;
    }

    @Override
    public FindFacilityByIdEvent getFinderItemByFacilityId(String facilityId) {
        FindFacilityByIdEvent event = new FindFacilityByIdEvent();
        FacilityFinderItem finderItem = findFinderItem(facilityId);
        // A facility that is not found is reported as an exception on the event, never as a null
        // result.
        if (finderItem != null) {
            event.setResult(finderItem);
        } else {
            event.setException(new Exception(String.format("findWithId(%s) returned null", facilityId)));
        }
        return event;
    }

    @Override
    public Future<FacilityFinderItem> getFinderItemByFacilityIdFuture(String facilityId) {
        FacilityFinderItem finderItem = findFinderItem(facilityId);
        if (finderItem == null) {
            // Same lookup as getFinderItemByFacilityId, but a facility that is not found fails the
            // Future, so get() throws an ExecutionException.
            return Futures.immediateFailedFuture(new Exception(String.format("findWithId(%s) returned null", facilityId)));
        }
        return Futures.immediateFuture(finderItem);
    }

    @Override
    public FacilityInformationEvent fetchFacilityInformation(FinderItem item) {
        FacilityInformationEvent event = new FacilityInformationEvent();
        // A character skips every repository read. Its model is built as not prepaid and as open
        // (the true argument), with no address, no prices and no deep link. Every other item goes
        // through buildFacilityDetail.
        if (item instanceof CharacterFinderItem) {
            // Characters have no schedules, meal periods or related facilities of their own.
            event.setResult(new MelneTixModel(item, Collections.<FinderItem>emptyList(), Collections.<Schedule>emptyList(),
                    Collections.<MealPeriod>emptyList(), false, item.getFacets(), PropertyUtil.getThemeParks(properties),
                    Collections.emptyList(), Collections.emptyList(), null, true, null, null, vendomatic));
        } else {
            event.setResult(buildFacilityDetail(item));
        }
        return event;
    }

    @Override
    public FacilityQueryEvent remoteFacilitySearch(String query) {
        FacilityQueryEvent event = new FacilityQueryEvent();
        event.setQuery(query);
        try {
            // The destination code picks the brand that the search runs against.
            String brand = parkAppConfiguration.getDestinationCode();
            // When getLocation(true) gives null, the search runs without coordinates.
            Location location = locationManagerMonitor.getLocation(true);
            List<SearchItem> searchItems = location == null
                    ? facilitySearchApiClient.search(brand, query)
                    : facilitySearchApiClient.search(brand, query, location.getLatitude(), location.getLongitude());

            // Untyped results are facilities: they show as the stored facility, in the search's order.
            List<String> ids = Lists.newArrayList();
            for (SearchItem searchItem : searchItems) {
                if (searchItem.getType() == null) {
                    // Ids keep the search's order and may repeat. A repeated id puts the same item
                    // into the results twice.
                    ids.add(searchItem.getId());
                }
            }
            // Keyed by each FinderItem's id. An item is found again in the loop below only if that
            // id equals the search id.
            Map<String, FinderItem> finderItems = new HashMap<>();
            // When no result is untyped, the repository call is skipped and the result is an empty
            // list.
            if (!ids.isEmpty()) {
                for (FinderItem finderItem : toFinderItems(facilityRepository.findWithIdList(ids))) {
                    finderItems.put(finderItem.getId(), finderItem);
                }
            }
            List<FinderItem> results = Lists.newArrayList();
            for (String id : ids) {
                // Ids the repository does not know are dropped. Example: the search gives A
                // (untyped), B (typed) and C (untyped), and the repository holds only C, so the
                // results are [C].
                if (finderItems.containsKey(id)) {
                    results.add(finderItems.get(id));
                }
            }
            event.setResult(results);
        } catch (IOException e) {
            event.setException(e);
        }
        return event;
    }

    @Override
    public ReturnDiningMenuEvent lookupMenusForFacility(String facilityId, String menuId) {
        ReturnDiningMenuEvent event = new ReturnDiningMenuEvent();
        try {
            // The switch value is passed on so the client can use the newer dining menu URL.
            event.setResult(menuApiClient.fetchMenusForFacility(facilityId, menuId,
                    vendomatic.isNewVersionDiningMenuUrlEnabled()));
        } catch (IOException e) {
            event.setException(e);
        }
        return event;
    }

    @Override
    public Future<CategoryFacilities> getFacilitiesForCategory(CategoryListItem categoryListItem, FacilityFilter facilityFilter) {
        // The full Category, with its entity types and facility id lists, is read by the list
        // item's id.
        Category category = facilityCategoryRepository.findCategory(categoryListItem.getId());
        if (category == null) {
            // An unknown id fails the Future with an IllegalArgumentException; nothing is thrown.
            return Futures.immediateFailedFuture(
                    new IllegalArgumentException("Trying to fetch non existing category.id = " + categoryListItem.getId()));
        }
        List<Facility.FacilityDataType> entityTypes = category.getEntityTypes();
        List<FinderItem> listItems;
        List<FinderItem> mapItems;

        // A wait-times category ignores its own facility id lists. Its facilities come from the
        // live wait-time feed instead.
        if (CategoryListItem.ClientPopulated.WAIT_TIMES == categoryListItem.getClientPopulated()) {
            // The facilities that show a wait time now, of the category's types: one list for the list and the map.
            listItems = Lists.newArrayList();
            for (FinderItem finderItem : filterFinderItems(toFinderItems(fetchWaitTimeFacilities()), facilityFilter)) {
                // The filter runs first, then the type check. A null entityTypes keeps every item,
                // while an empty list keeps none.
                if (entityTypes == null || entityTypes.contains(finderItem.getType())) {
                    listItems.add(finderItem);
                }
            }
            // The list and the map share the same list object, so both show identical items.
            mapItems = listItems;
        } else {
            List<FinderItem> listFacilities = Lists.newArrayList();
            List<FinderItem> mapFacilities = Lists.newArrayList();
            // In the category's order. The common facilities stand for both; otherwise the list
            // and the map have their own.
            if (!isNullOrEmpty(category.getCommonFacilities())) {
                listFacilities = toFinderItems(FacilitiesUtils.findSortedWithIdList(facilityRepository, category.getCommonFacilities()));
                // Sharing one list means the two filter calls below produce two equal lists.
                mapFacilities = listFacilities;
            } else {
                // When its id list is null or empty, a side stays an empty list. For example, a
                // category with only map ids gets an empty list view.
                if (!isNullOrEmpty(category.getListFacilities())) {
                    listFacilities = toFinderItems(FacilitiesUtils.findSortedWithIdList(facilityRepository, category.getListFacilities()));
                }
                if (!isNullOrEmpty(category.getMapFacilities())) {
                    mapFacilities = toFinderItems(FacilitiesUtils.findSortedWithIdList(facilityRepository, category.getMapFacilities()));
                }
            }
            // Without entity types in the category, they are the types of the facilities found.
            if (isNullOrEmpty(entityTypes)) {
                // The LinkedHashSet drops repeats and keeps first-seen order, list facilities
                // before map facilities. Example: list types X, Y and map types Y, Z give X, Y, Z.
                Set<Facility.FacilityDataType> types = new LinkedHashSet<>();
                for (FinderItem finderItem : Iterables.concat(listFacilities, mapFacilities)) {
                    // Items without a type add nothing.
                    if (finderItem.getType() != null) {
                        types.add(finderItem.getType());
                    }
                }
                // The types are taken before filtering, so they cover every facility found for the
                // category, not just the ones that pass.
                entityTypes = Lists.newArrayList(types);
            }
            // Each side is filtered on its own with the same filter.
            listItems = filterFinderItems(listFacilities, facilityFilter);
            mapItems = filterFinderItems(mapFacilities, facilityFilter);
        }
        // entityTypes can still be null here only on the wait-times path, where a null in the
        // category is never replaced. In that case it is passed on as an empty list.
        return Futures.immediateFuture(new CategoryFacilities(categoryListItem,
                entityTypes != null ? entityTypes : Collections.<Facility.FacilityDataType>emptyList(), listItems, mapItems));
    }

    @Override
    public Future<List<Facility>> lookupFacilitiesByTypeAndFacetId(Facility.FacilityDataType type, String facetId) {
        // Loads every facility of the type, then passes them and the single facet id to
        // FacilitiesUtils.getFacilitiesWithFacets to narrow them.
        return Futures.immediateFuture(FacilitiesUtils.getFacilitiesWithFacets(
                facilityRepository.findWithType(type), Collections.singletonList(facetId)));
    }

    @Override
    public FacilityQueryEvent lookupFacilitiesWithFacetId(String... facetIds) {
        FacilityQueryEvent event = new FacilityQueryEvent();
        // The facet ids go to the repository as one array. A null list from the repository becomes
        // an empty finder list.
        event.setResult(toFinderItems(facilityRepository.findFacilitiesWithFacetId(facetIds)));
        return event;
    }

    /**
     * The category's filter groups with the guest's saved selections (the finder's shared document) selected.
     */
    @Override
    public Future<FilterState> getPersistentFilters(CategoryListItem category) {
        // When nothing has been saved, a new FilterSelections is used, so the lookups below always
        // have an object to read.
        FilterSelections filterSelections = (FilterSelections) PrefsStore.getObjectOrNull(context,
                FilterSelections.getFinderSharedPrefsKey(), null, FilterSelections.getSelectionsType());
        if (filterSelections == null) {
            filterSelections = new FilterSelections();
        }
        // Builds the same groups as lookupFiltersGroupsAsync. With no filter document there are no
        // groups, and nothing is selected.
        FiltersQueryEvent filtersQueryEvent = loadFilterDocument(category);
        List<FilterGroup> filterGroups = filtersQueryEvent != null
                ? filtersQueryEvent.getFilterGroups() : Lists.<FilterGroup>newArrayList();

        Multimap<FilterGroup, FilterItem> selected = ArrayListMultimap.create();
        for (FilterGroup filterGroup : filterGroups) {
            for (FilterItem filterItem : filterGroup.getFilterItems()) {
                // An item counts as selected when its id maps to true in the location selections
                // or the facet selections. For a FacilityFilterItem only, its internal id mapping
                // to true in the facet-id selections also counts. Boolean.TRUE.equals treats a
                // missing or false entry as not selected.
                if (Boolean.TRUE.equals(filterSelections.getLocationSelections().get(filterItem.getId()))
                        || Boolean.TRUE.equals(filterSelections.getFacetSelections().get(filterItem.getId()))
                        || (filterItem instanceof FacilityFilterItem
                        && Boolean.TRUE.equals(filterSelections.getFacetIdSelections().get(filterItem.getInternalId())))) {
                    // Within a group, items keep their order. A group with no selected item has no
                    // entry in the multimap.
                    selected.put(filterGroup, filterItem);
                }
            }
        }
        // The FilterSelection turns the selected items into location ids, location names and
        // filter sets, and the list's FacilityFilter is built from those.
        FilterSelection filterSelection = new FilterSelection(selected, true);
        app.facility.list.FacilityFilter facilityFilter = new app.facility.list.FacilityFilter.FacilityFilterBuilder()
                .addLocationIds(filterSelection.getLocationIds())
                .setFilters(filterSelection.getFilterSets())
                .addLocationNames(filterSelection.getLocationNames())
                .build();
        // Locations stay null, not empty, when the selection has no location items; otherwise they
        // are copied.
        ImmutableList<FilterItem> locations = filterSelection.getLocationFilterItems() != null
                ? ImmutableList.copyOf(filterSelection.getLocationFilterItems()) : null;
        return Futures.immediateFuture(new FilterState(category, locations, selected, facilityFilter, category.getName(), true));
    }

    @Override
    public SchedulesEvent lookupSchedules(Facility.FacilityDataType... types) {
        // Today's schedules of every given type are merged, then sorted by start date together. A
        // type for which the repository gives null is skipped.
        List<Schedule> schedules = Lists.newArrayList();
        // Passing no types gives an event with an empty list.
        for (Facility.FacilityDataType type : types) {
            List<Schedule> schedulesOfType = schedulesRepository.findTodaySchedulesByFacilityType(type);
            if (schedulesOfType != null) {
                schedules.addAll(schedulesOfType);
            }
        }
        return new SchedulesEvent(sortSchedules(schedules));
    }

    @Override
    public SchedulesEvent lookupTodaySchedules(String id) {
        // Passes this manager as the names argument of the two-argument overload.
        return lookupTodaySchedules(id, this);
    }

    @Override
    public SchedulesEvent lookupTodaySchedules(String id, Object names) {
        // A null list from the repository becomes an empty one through sortSchedules.
        return new SchedulesEvent(sortSchedules(schedulesRepository.findTodayScheduleByFacilityId(id)), names);
    }

    @Override
    public CharactersLiveData lookupCharacters(FacilityFilter facilityFilter, List<Property> facetCategories, FacilityType facilityType) {
        // The repository's Result is read now and wrapped in a ResultLiveData. It is then handed
        // to CharactersLiveData together with the filter, the facet categories and the type.
        return new CharactersLiveData(new ResultLiveData<>(charactersRepository.getAllCharacters()),
                facetCategories, facilityType, time, context, facilityFilter);
    }

    @Override
    public CharactersLiveData lookupCharacterById(String experienceId, List<Property> facetCategories) {
        // No filter is given (null), and the type is always the characters type from the
        // container.
        return new CharactersLiveData(new ResultLiveData<>(charactersRepository.getCharacterById(experienceId)),
                facetCategories, facilityTypeContainer.getFacilityTypeByType(FacilityType.FacilityTypes.CHARACTERS),
                time, context, null);
    }

    @Override
    public WaitTimesLiveData lookupWaitTimes() {
        // A failed read gives an empty ResultList, so the LiveData is still built when wait times
        // cannot be fetched.
        return new WaitTimesLiveData(new ResultLiveData<>(fetchWaitTimes()), time);
    }

    @Override
    public Future<FiltersQueryEvent> lookupFiltersGroupsAsync(CategoryListItem category) {
        FiltersQueryEvent filtersQueryEvent = loadFilterDocument(category);
        // Unlike getPersistentFilters, a missing filter document is a failure here, not an empty
        // list of groups.
        if (filtersQueryEvent == null) {
            return Futures.immediateFailedFuture(new Exception("No filter document found for category = " + category.getName()));
        }
        return Futures.immediateFuture(filtersQueryEvent);
    }

    @Override
    public Future<List<SAYTItem>> searchAsYouType(String query) {
        try {
            // The destination code scopes the suggestions. An IOException becomes a failed Future.
            return Futures.immediateFuture(facilitySearchApiClient.searchAsYouType(parkAppConfiguration.getDestinationCode(), query));
        } catch (IOException e) {
            return Futures.immediateFailedFuture(e);
        }
    }

    /**
     * Saves a deep link's filters as the finder's selections: its locations always, its facets
     * (names and ids) only when it names some; otherwise the saved facets stay.
     */
    @Override
    public synchronized void saveDeepLinkFilters(List<String> facetGroup, List<String> propertyGroup, List<String> experienceGroup) {
        // synchronized makes this read, change and write of the saved selections run one at a time
        // among calls on the same instance.
        FilterSelections saved = (FilterSelections) PrefsStore.getObjectOrNull(context,
                FilterSelections.getFinderSharedPrefsKey(), null, FilterSelections.getSelectionsType());
        if (saved == null) {
            saved = new FilterSelections();
        }
        // Locations are replaced, not merged. The old location selections are dropped even when
        // facetGroup is empty.
        Map<String, Boolean> locations = new HashMap<>();
        // All three lists must be non-null, since each one is iterated or asked isEmpty.
        for (String locationId : facetGroup) {
            locations.put(locationId, true);
        }
        Map<String, Boolean> facets = saved.getFacetSelections();
        Map<String, Boolean> facetIds = saved.getFacetIdSelections();
        // Facets and facet ids are replaced together, even when only one of the lists has entries.
        // Example: with saved facets {a}, a call with propertyGroup [] and experienceGroup [x]
        // leaves facets empty and facet ids {x}.
        if (!propertyGroup.isEmpty() || !experienceGroup.isEmpty()) {
            facets = new HashMap<>();
            facetIds = new HashMap<>();
            for (String facet : propertyGroup) {
                facets.put(facet, true);
            }
            for (String facetId : experienceGroup) {
                facetIds.put(facetId, true);
            }
        }
        // The whole selection is written back at once, under the same key that
        // getPersistentFilters reads.
        PrefsStore.putObject(context, FilterSelections.getFinderSharedPrefsKey(),
                new FilterSelections(locations, facets, facetIds), FilterSelections.getSelectionsType());
    }

    private FacilityFinderItem findFinderItem(String facilityId) {
        Facility facility = facilityRepository.findWithId(facilityId);
        if (facility == null) {
            return null;
        }
        List<FacilityFacet> facets = facility.getFacets();
        // When the facility carries no facets, they are loaded by its id. If that also gives null,
        // an empty list is used.
        if (facets == null) {
            facets = facilityRepository.findFacetsByFacilityId(facilityId);
        }
        // The facility type comes from the container, looked up by the facility.
        return new FacilityFinderItem(facility, facets != null ? facets : Collections.<FacilityFacet>emptyList(),
                facilityTypeContainer.lookupByFacility(facility));
    }

    private List<FinderItem> toFinderItems(List<Facility> facilities) {
        List<FinderItem> finderItems = Lists.newArrayList();
        // A null list gives a new, empty, mutable list.
        if (facilities != null) {
            finderItems.addAll(FacilitiesUtils.mapToFacilityFinderItem(facilities, facilityTypeContainer));
        }
        return finderItems;
    }

    private MelneTixModel buildFacilityDetail(FinderItem item) {
        String itemId = item.getId();
        // Related facilities and today's schedules are both read by the item's id.
        List<FinderItem> relatedFacilities = toFinderItems(facilityRepository.findRelatedFacilities(itemId));
        List<Schedule> schedules = sortSchedules(schedulesRepository.findTodayScheduleByFacilityId(itemId));

        // Open when a schedule holds the current time, both ends included.
        long now = time.getCalendar().getTimeInMillis();
        // Both ends of a schedule count. Example: a schedule from 9:00 to 21:00 makes the place
        // open at exactly 21:00 but not one millisecond later. With no schedules it stays closed.
        boolean isParkOpen = false;
        for (Schedule schedule : schedules) {
            if (schedule.getStartDate() <= now && schedule.getEndDate() >= now) {
                isParkOpen = true;
                break;
            }
        }

        List<MealPeriod> mealPeriods = Collections.emptyList();
        // Meal periods are read only for dining items; every other item gets an empty list.
        if (item.getFacilityType() != null && item.getFacilityType().getType() == FacilityType.FacilityTypes.DINING) {
            mealPeriods = getMealPeriods(itemId);
        }

        // Only facility items are read again from the repository. For any other item the prepaid
        // flag is false, policies and discounts are empty, and the address, prices and deep link
        // are null.
        Facility facility = item instanceof FacilityFinderItem ? facilityRepository.findWithId(itemId) : null;
        String playAppDeepLink = null;
        // Any null step in this chain leaves the deep link null.
        if (facility != null && facility.getDeepLinks() != null && facility.getDeepLinks().getPlayAppDetail() != null) {
            playAppDeepLink = facility.getDeepLinks().getPlayAppDetail().getHref();
        }
        return new MelneTixModel(item, relatedFacilities, schedules, mealPeriods,
                facility != null && facility.isPrePaid(),
                item.getFacets() != null ? item.getFacets() : Collections.<FacilityFacet>emptyList(),
                PropertyUtil.getThemeParks(properties),
                facility != null && facility.getPolicies() != null ? facility.getPolicies() : Collections.emptyList(),
                facility != null && facility.getDiscounts() != null ? facility.getDiscounts() : Collections.emptyList(),
                facility != null ? facility.getAddress() : null,
                isParkOpen,
                facility != null ? facility.getPrices() : null,
                playAppDeepLink, vendomatic);
    }

    /**
     * The facility's meal periods of today, by start time; a period without a start time keeps its place.
     */
    private List<MealPeriod> getMealPeriods(String facilityId) {
        // Reads with the current calendar from Time as the date.
        List<MealPeriod> mealPeriods = mealPeriodRepository.findByFacilityIdAndDate(facilityId, time.getCalendar());
        if (mealPeriods == null) {
            return Collections.emptyList();
        }
        // Only periods with a start time are sorted. Untimed periods keep their slots.
        List<MealPeriod> timed = Lists.newArrayList();
        for (MealPeriod mealPeriod : mealPeriods) {
            if (!Strings.isNullOrEmpty(mealPeriod.getStartTime())) {
                timed.add(mealPeriod);
            }
        }
        // Start times compare as plain strings, character by character; for example "08:00" sorts
        // before "11:30".
        timed = Ordering.from((MealPeriod first, MealPeriod second) -> {
            if (Strings.isNullOrEmpty(first.getStartTime()) || Strings.isNullOrEmpty(second.getStartTime())) {
                return 0;
            }
            return first.getStartTime().compareTo(second.getStartTime());
        }).sortedCopy(timed);
        // The sorted timed periods go back only into slots that held a timed period. Example: [B
        // 12:00, X none, A 08:00] becomes [A 08:00, X none, B 12:00].
        List<MealPeriod> sorted = Lists.newArrayList(mealPeriods);
        int next = 0;
        for (int i = 0; i < sorted.size(); i++) {
            if (!Strings.isNullOrEmpty(sorted.get(i).getStartTime())) {
                // next never passes timed.size(), because it counts the same non-empty start times
                // that filled timed.
                sorted.set(i, timed.get(next++));
            }
        }
        return sorted;
    }

    /**
     * The schedules by start date; none for a missing list.
     */
    private List<Schedule> sortSchedules(List<Schedule> schedules) {
        // A null list gives a new, empty, mutable list.
        if (schedules == null) {
            return Lists.newArrayList();
        }
        // nullsFirst places null schedules first, so the comparator only ever sees non-null ones.
        // sortedCopy leaves the input list unchanged, and schedules with equal start dates keep
        // their order.
        return Ordering.from((Schedule first, Schedule second) -> Long.compare(first.getStartDate(), second.getStartDate()))
                .nullsFirst().sortedCopy(schedules);
    }

    /**
     * The wait times of the destination; none when they can't be read.
     */
    private Result<WaitTimeInfo> fetchWaitTimes() {
        try {
            // The destination id picks the wait times. Only an IOException is caught.
            return waitTimesApiClient.retrieveWaitTimesForDestination(parkAppConfiguration.getDestinationId());
        } catch (IOException e) {
            return new ResultList<>();
        }
    }

    /**
     * The facilities that show a wait time (or are down) now.
     */
    private List<Facility> fetchWaitTimeFacilities() {
        // WaitTimesEvent decides, using the current time, which facility ids count. When there are
        // no ids, the repository is not called.
        List<String> ids = new WaitTimesEvent(fetchWaitTimes(), time).getFacilitiesWithWaitTimes();
        return ids.isEmpty() ? Collections.<Facility>emptyList() : facilityRepository.findWithIdList(ids);
    }

    /**
     * The category's filter document as groups: the locations in one group (first), then one
     * group per facet group that has options. Null when the category has no filter document.
     */
    private FiltersQueryEvent loadFilterDocument(CategoryListItem category) {
        // Filter documents are stored per category id.
        CategoryFilters categoryFilters = facilityRepository.getCategoryFiltersDocumentByCategory(category.getId());
        if (categoryFilters == null) {
            return null;
        }
        List<FilterGroup> filterGroups = Lists.newArrayList();
        List<String> nonCollapsibleGroups = Lists.newArrayList();
        List<CategoryFiltersGroup> locationGroups = categoryFilters.getLocationFilters();
        if (!isNullOrEmpty(locationGroups)) {
            // Example: with 4 location groups and visible 2, the first two group names are listed.
            // With visible 0, or 4 or more, no name is listed and the location group is marked
            // non-collapsible.
            int visible = categoryFilters.getVisibleLocationFilters();
            List<FilterItem> locationItems = Lists.newArrayList();
            List<String> visibleGroupNames = Lists.newArrayList();
            for (int i = 0; i < locationGroups.size(); i++) {
                CategoryFiltersGroup group = locationGroups.get(i);
                // Only when some, not all, location groups are visible are the visible ones named.
                if (visible > 0 && visible < locationGroups.size() && i < visible) {
                    visibleGroupNames.add(group.getGroupName());
                }
                for (CategoryFiltersOption option : group.getOptions()) {
                    // The options of every location group are merged into one item list, and each
                    // item keeps its own group's name.
                    locationItems.add(new DynamicLocationFilterItem(option.getFacetId(), option.getValue(), group.getGroupName()));
                }
            }
            // The merged group takes the first location group's name as its title.
            FilterGroup locationGroup = new BasicFilterGroup(locationGroups.get(0).getGroupName(),
                    FilterFacet.FacetCategoryType.LOCATION, locationItems, visibleGroupNames);
            // Without named visible groups, the location group's title goes to
            // nonCollapsibleGroups.
            if (visibleGroupNames.isEmpty()) {
                nonCollapsibleGroups.add(locationGroup.getGroupTitle());
            }
            filterGroups.add(locationGroup);
        }
        if (categoryFilters.getFacetFilters() != null) {
            for (CategoryFiltersGroup facetGroup : categoryFilters.getFacetFilters()) {
                // Null facet groups and groups without options are skipped, so no empty group
                // appears. Null options inside a group are dropped below.
                if (facetGroup == null || isNullOrEmpty(facetGroup.getOptions())) {
                    continue;
                }
                List<FilterItem> options = Lists.newArrayList();
                for (CategoryFiltersOption option : facetGroup.getOptions()) {
                    if (option != null) {
                        options.add(new FacilityFilterItem(facetGroup.getGroupName(), option));
                    }
                }
                // Each facet group becomes its own group after the location group, in document
                // order.
                filterGroups.add(new BasicFilterGroup(facetGroup.getGroupName(),
                        new BeldeLinCategory(facetGroup.getGroupName(), facetGroup.getGroupId(), true), options));
            }
        }
        // The featured filters pass through from the document unchanged.
        return new FiltersQueryEvent(filterGroups, nonCollapsibleGroups, categoryFilters.getFeaturedFilters());
    }

    /**
     * Treats null and empty alike for the category's id lists, entity types and filter groups.
     */
    private static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
