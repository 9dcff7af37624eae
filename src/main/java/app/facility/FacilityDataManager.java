/*
 * Serves facility data to the finder, detail and search screens by joining a shared facility
 * repository with the schedule, character, meal-period, wait-time, category, config and search
 * sources. Most methods fetch synchronously and return already-completed futures, result events or
 * live-data holders, so callers never wait on background work here. Filter state makes a round
 * trip through shared preferences: refreshFacilities saves the chosen ids, and getBeldeLinDetails
 * reads them back, resets them when stale, loads the category's filter document and marks the
 * matching options as selected. The repository lives in a static field that each constructor call
 * overwrites, and the static applyFacilityFilter passes that field to every filter it runs.
 */
package app.facility;

import android.content.Context;
import android.location.Location;

import com.evtetec.wdpro.commons.AppConfig;
import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.facility.model.Address;
import com.evtetec.wdpro.facility.model.Category;
import com.evtetec.wdpro.facility.model.CategoryFilters;
import com.evtetec.wdpro.facility.model.CategoryFiltersGroup;
import com.evtetec.wdpro.facility.model.CategoryFiltersOption;
import com.evtetec.wdpro.facility.model.CategoryListItem;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.FacilityPrice;
import com.evtetec.wdpro.facility.model.MealPeriod;
import com.evtetec.wdpro.facility.model.SAYTItem;
import com.evtetec.wdpro.facility.model.SAYTItemResultsData;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facility.model.SearchItem;
import com.evtetec.wdpro.facility.model.SearchItemResultsData;
import com.evtetec.wdpro.facility.model.SelectionRequest;
import com.evtetec.wdpro.facility.model.WaitTimeInfo;
import com.evtetec.wdpro.facilityui.model.beldelin.DynamicLocationFilterItem;
import com.evtetec.wdpro.facilityui.model.beldelin.FacilityFilterItem;
import com.evtetec.wdpro.facilityui.model.beldelin.FilterSelections;
import com.evtetec.wdpro.facilityui.model.beldelin.FilterState;
import com.evtetec.wdpro.facilityui.model.beldelin.FiltersQueryEvent;
import com.evtetec.wdpro.facilityui.model.beldelin.BeldeLinCategory;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.google.common.base.Predicates;
import com.google.common.base.Strings;
import com.google.common.collect.Ordering;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.google.common.collect.FluentIterable;

import app.facility.map2.FacilityConfig;

import facility.SearchService;

import com.evtetec.wdpro.support.filter.BasicFilterGroup;
import com.evtetec.wdpro.support.filter.FilterGroup;
import com.evtetec.wdpro.support.filter.FilterItem;

import app.melnetix.MelneTixModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import javax.inject.Inject;

import app.livedata.DebouncedLiveData;

import app.facility.list.CategoryFacilities;
import app.facility.list.CharacterFacility;
import app.facility.list.FacilityFilter;
import app.facility.list.FacilityInfo;
import app.facility.list.FacilityItem;
import app.facility.list.FacilityItemWrapper;
import model.FacilityKind;
import app.facility.list.FacilitySorter;
import app.facility.list.FacilityType;
import app.facility.list.FilterFacet;
import app.facility.list.SearchFinderItem;

import app.ui.list2.ObservableArrayList;
import app.ui.list2.ObservableList;

import app.facility.data.CategorySource;
import app.facility.data.CharacterSource;
import app.facility.data.ConfigSource;
import app.facility.data.FacilityRepository;
import app.facility.data.MealPeriodSource;
import app.facility.data.ScheduleSource;
import app.facility.data.WaitTimeSource;

import app.facility.data2.ScheduleIndex;
import app.facility.data2.WaitTimeIndex;

import app.finder.ui.FilterSelection;

import app.facility4.AppConfigManager;
import app.facility4.LiveConfigurations;

import app.glue.CollectionUtils;
import app.glue.PrefsStore;

import app.map4.FacilityListViewModel;
import app.map4.ResultListLiveData;
import app.map4.ThemeParkFilter;
import app.map4.WaitTimeLiveData;

public class FacilityDataManager implements FacilityDataService {
	/**
	 * Static and shared by every instance, so the most recently constructed manager decides which
	 * repository applyFacilityFilter passes to filters; before any construction it is null.
	 */
	private static FacilityRepository facilityRepository;

	private final ConfigSource glueTextRepository;
	private final Context context;
	private final DateUtils time;
	private final ScheduleSource schedulesRepository;
	private final FacilityConfig facilityConfig;
	private final CharacterSource charactersRepository;
	private final MealPeriodSource mealPeriodRepository;
	private final WaitTimeSource waitTimesApiClient;
	private final List<FacilityInfo> properties;
	private final FacilityTypeResolver facilityTypeContainer;
	private final FacilitySorter finderItemSorter;
	private final AppConfigManager vendomatic;
	private final SearchService facilitySearchApiClient;
	private final LocationMonitor locationManagerMonitor;
	private final CategorySource facilityCategoryRepository;
	private final AppConfig parkAppConfiguration;
	private final AuthenticationManager authenticationManager;
	private final LiveConfigurations liveConfigurations;

	@Inject
	public FacilityDataManager(
			Context context, DateUtils time, FacilityRepository facilityRepository,
			ScheduleSource schedulesRepository, CharacterSource charactersRepository,
			MealPeriodSource mealPeriodRepository,
			WaitTimeSource waitTimesApiClient, SearchService facilitySearchApiClient,
			List<FacilityInfo> properties,
			FacilityTypeResolver facilityTypeContainer, FacilitySorter finderItemSorter,
			FacilityConfig facilityConfig, AppConfigManager vendomatic,
			LocationMonitor locationManagerMonitor, CategorySource facilityCategoryRepository, AppConfig parkAppConfiguration,
			AuthenticationManager authenticationManager, ConfigSource glueTextRepository,
			LiveConfigurations liveConfigurations) {
		this.context = context;
		this.time = time;
		// Overwrites the shared static repository, so constructing a second manager also changes
		// what earlier instances and the static filter helper use.
		FacilityDataManager.facilityRepository = facilityRepository;
		this.schedulesRepository = schedulesRepository;
		this.charactersRepository = charactersRepository;
		this.mealPeriodRepository = mealPeriodRepository;
		this.waitTimesApiClient = waitTimesApiClient;
		this.facilitySearchApiClient = facilitySearchApiClient;
		this.properties = properties;
		this.facilityTypeContainer = facilityTypeContainer;
		this.finderItemSorter = finderItemSorter;
		this.facilityConfig = facilityConfig;
		this.vendomatic = vendomatic;
		this.locationManagerMonitor = locationManagerMonitor;
		this.facilityCategoryRepository = facilityCategoryRepository;
		this.parkAppConfiguration = parkAppConfiguration;
		this.authenticationManager = authenticationManager;
		this.glueTextRepository = glueTextRepository;
		this.liveConfigurations = liveConfigurations;
	}

	/**
	 * Replaces the saved {@link FilterSelections} with a new empty instance.
	 *
	 * @return empty {@link FilterSelections}
	 */
	private FilterSelections loadFilterSelections() {
		FilterSelections filterSelections = new FilterSelections();
		// Persisting the empty object under the finder key means later reads of that key get the
		// reset selections instead of the stale ones.
		PrefsStore.putObject(context, FilterSelections.getFinderSharedPrefsKey(), filterSelections, FilterSelections.class);
		return filterSelections;
	}

	/**
	 * Null options are dropped, and each remaining option is wrapped with the group name, so every
	 * item built from one group carries the same name.
	 */
	private List<FilterItem> createFilterOptions(List<CategoryFiltersOption> categoryFiltersOptions, String groupName) {
		return categoryFiltersOptions
				.stream()
				.filter(Predicates.notNull()::apply)
				.map(categoryFiltersOption -> new FacilityFilterItem(groupName, categoryFiltersOption))
				.collect(Collectors.toList());
	}

	/**
	 * A null list gives an empty list, a null filter gives an immutable copy of every item, and
	 * otherwise only the filter's result is copied; the filter also receives the shared static
	 * repository. Because the result is an ImmutableList, callers cannot add to it, and Guava
	 * rejects null elements during the copy.
	 */
	public static List<FacilityItem> applyFacilityFilter(Iterable<FacilityItem> facilities, FacilityFilter filter) {
		if (facilities == null) {
			return Collections.emptyList();
		}
		if (filter == null) {
			return ImmutableList.copyOf(facilities);
		}
		return ImmutableList.copyOf(filter.filterFacilities(facilities, facilityRepository));
	}

	/**
	 * Builds the {@link FilterState} for the given category, preselecting the options stored in the
	 * {@link FilterSelections}.
	 *
	 * @param categoryListItem - the category to build the state for
	 * @param filterGroups     - {@link List} of filter groups associated with the given category
	 * @param filterSelections - {@link FilterSelections} with the options to preselect, if any.
	 * @return the {@link FilterState} that every finder category needs to initialize
	 */
	private FilterState createFinderCategory(
			CategoryListItem categoryListItem,
			List<FilterGroup> filterGroups,
			FilterSelections filterSelections) {

		//Preselect Options.
		Multimap<FilterGroup, FilterItem> selectedFilterOptions = collectSelectedOptions(filterGroups, filterSelections);

		//Generating a new FilterSelection.
		FilterSelection filterSelection = new FilterSelection(selectedFilterOptions, true);

		//Building the FacilityFilter from the selection.
		FacilityFilter facilityFilter = new FacilityFilter.FacilityFilterBuilder()
				.addLocationIds(filterSelection.getLocationIds())
				.setFilters(filterSelection.getFilterSets())
				.addLocationNames(filterSelection.getLocationNames())
				.build();

		// Stays null when the selection has no location items, in which case FilterState receives
		// null rather than an empty list.
		ImmutableList displayableLocationOptions = null;
		if (filterSelection.getLocationFilterItems() != null) {
			displayableLocationOptions = new ImmutableList.Builder<FilterItem>()
					.addAll(filterSelection.getLocationFilterItems()).build();
		}
		// The category name becomes the state's title, and the same selected-option multimap used
		// to build the filter is passed on so the UI can show which options are ticked.
		return new FilterState(categoryListItem,
				displayableLocationOptions, selectedFilterOptions, facilityFilter, categoryListItem.getName(), true);
	}

	/**
	 * Build a list of facet groups.
	 */
	private List<FilterGroup> buildFacetGroups(CategoryFilters categoryFilters) {
		// A group is kept only when it is non-null and has at least one option, so facet groups
		// that would render empty are never built.
		return categoryFilters.getFacetFilters()
				.stream()
				.filter(Predicates.notNull()::apply)
				//Filter out all CategoryFiltersGroup with an empty CategoryFiltersOption.
				.filter(facetGroup -> !CollectionUtils.isNullOrEmpty(facetGroup.getOptions()))
				//Map all CategoryFiltersGroup into FilterGroup.
				.map(this::buildFacetGroup)
				.collect(Collectors.toList());
	}

	private Multimap<FilterGroup, FilterItem> collectSelectedOptions(
			List<FilterGroup> filterGroups, FilterSelections filterSelections) {
		// ArrayListMultimap keeps options in insertion order under each group; a group with no
		// selected options gets no key at all, and each option is added at most once because the
		// three checks form a single condition.
		Multimap<FilterGroup, FilterItem> filterOptions = com.google.common.collect.ArrayListMultimap.create();

		// The three maps are used directly with containsKey, so FilterSelections must return
		// non-null maps here.
		Map<String, Boolean> locationFilterSelections = filterSelections.getLocationSelections();
		Map<String, Boolean> facetsFilterSelections = filterSelections.getFacetSelections();
		Map<String, Boolean> facetIdsFilterSelections = filterSelections.getFacetIdSelections();

		// Example: location map {L1=true} and facet map {F2=false} select option L1, leave F2
		// unselected, and ignore options whose ids appear in neither map.
		for (FilterGroup filterGroup : filterGroups) {
			for (FilterItem filterOption : filterGroup.getFilterItems()) {
				// An option is selected when its id maps to true in the location or facet
				// selections. A FacilityFilterItem is also selected when its facet id maps to
				// true in the facet-id selections. An id stored as false counts as unselected. The
				// containsKey checks keep an absent id from reaching get and unboxing.
				if ((locationFilterSelections.containsKey(filterOption.getId()) && locationFilterSelections.get(filterOption.getId()))
						|| (facetsFilterSelections.containsKey(filterOption.getId()) && facetsFilterSelections.get(filterOption.getId()))
						|| (filterOption instanceof FacilityFilterItem && facetIdsFilterSelections.containsKey(filterOption.getInternalId()) && facetIdsFilterSelections.get(filterOption.getInternalId()))) {

					filterOptions.put(filterGroup, filterOption);
				}
			}
		}

		return filterOptions;
	}

	/**
	 * Build the location {@link FilterGroup}.
	 */
	private FilterGroup buildLocationGroup(CategoryFilters filters) {
		// Requires at least one location group, since the title is read from index 0;
		// loadFilterDocument checks this before calling. Options from every location group end up
		// in one flat list, and each keeps the name of its own source group.
		List<FilterItem> filterOptions = new ArrayList<>();

		//We expect to use the first location filter group's name as the group name for the filter.
		String groupName = filters.getLocationFilters().get(0).getGroupName();

		//Names of the location groups that are visible to the user.
		List<String> groupNames = Lists.newArrayList();

		// Example: with 5 location groups and a visible count of 2, only the names of groups 0 and
		// 1 are collected; with a count of 0 or of 5 or more, groupNames stays empty.
		for (int i = 0; i < filters.getLocationFilters().size(); i++) {
			CategoryFiltersGroup group = filters.getLocationFilters().get(i);

			// Only the first visible groups are listed, when fewer than all of the location filters are visible.
			if (filters.getVisibleLocationFilters() > 0 &&
					filters.getVisibleLocationFilters() < filters.getLocationFilters().size()) {
				if (i < filters.getVisibleLocationFilters()) {
					groupNames.add(group.getGroupName());
				}
			}

			//Map all the options to FilterItem.
			for (CategoryFiltersOption option : group.getOptions()) {
				filterOptions.add(new DynamicLocationFilterItem(option.getFacetId(), option.getValue(),
						group.getGroupName()));
			}
		}

		return new BasicFilterGroup(
				groupName,
				FilterFacet.FacetCategoryType.LOCATION,
				filterOptions,
				groupNames);
	}

	/**
	 * With one type, the repository's own list object is returned; with several, a new list
	 * concatenates each type's schedules in argument order; with no types, null is returned.
	 */
	private List<Schedule> getSchedulesByTypes(Facility.FacilityDataType... types) {
		List<Schedule> allSchedules = null;
		if (types.length > 1){
			allSchedules = Lists.newArrayList();
		}
		for (Facility.FacilityDataType dataType : types) {
			final List<Schedule> schedulesByType = schedulesRepository.getSchedulesByType(dataType);
			if (allSchedules == null) {
				allSchedules = schedulesByType;
			} else {
				allSchedules.addAll(schedulesByType);
			}
		}
		return allSchedules;
	}

	/**
	 * The category object takes the group's name and id, and the options are built through
	 * createFilterOptions under the same group name.
	 */
	private FilterGroup buildFacetGroup(CategoryFiltersGroup facetGroup) {
		return new BasicFilterGroup(facetGroup.getGroupName(),
				new BeldeLinCategory(facetGroup.getGroupName(), facetGroup.getGroupId(), true),
				createFilterOptions(facetGroup.getOptions(), facetGroup.getGroupName()));
	}

	/**
	 * Data flows from cached wait times, to an index built for the current time, to its
	 * displayable facility ids, to repository facilities, and then through the filter; an item
	 * survives only when its type is one of the requested entity types, so an empty type set
	 * yields an empty list.
	 */
	private List<FacilityItem> fetchWaitTimeFacilities(Set<Facility.FacilityDataType> entityTypes, FacilityFilter filter) {
		ObservableList<WaitTimeInfo> waitTimeInfo = fetchWaitTimes();

		//Build the wait time index based on the current time.
		WaitTimeIndex waitTimeIndex = new WaitTimeIndex(waitTimeInfo, time);

		List<String> selectedIds = waitTimeIndex.getDisplayableFacilityIds();
		List<Facility> facilities = Lists.newArrayList();
		// The repository lookup is skipped when no ids are displayable, and the empty list then
		// produces an empty result.
		if (!selectedIds.isEmpty()) {
			facilities = facilityRepository.getFacilitiesByCategoryIds(selectedIds);
		}

		// A null filter passes every facility through. Items are kept only if they are non-null
		// and their type is one of the requested entity types.
		return StreamSupport.stream(applyFacilityFilter(
						mapFacilities(facilities), filter)
				.spliterator(), false)
				.filter(facility -> facility != null && entityTypes.contains(facility.getType()))
				.collect(Collectors.toList());
	}

	/**
	 * Combines an optional location group with every non-empty facet group into one event that
	 * also carries the document's featured filters.
	 */
	private FiltersQueryEvent loadFilterDocument(CategoryListItem categoryListItem) {
		List<FilterGroup> filterGroups = new ArrayList<>();
		List<String> hideOptionsExpandedByDefault = new ArrayList<>();

		//Fetch queries filters.
		CategoryFilters categoryFilters = facilityRepository.
				getCategoryFilters(categoryListItem.getId());

		// Returning null here makes getBeldeLin fail its future and getBeldeLinDetails
		// fall back to no groups.
		if (categoryFilters == null) {
			return null; //this is not an error, if there is no document just return nothing to share
		}

		//Check if the CategoryFilters object has at least 1 LocationFilters.
		if (!CollectionUtils.isNullOrEmpty(categoryFilters.getLocationFilters())) {
			//Since we are going to use the first filter group in the LocationFilters list, we should know its group name.
			FilterGroup filterGroup = buildLocationGroup(categoryFilters);

			// An empty visible list means the visible count was 0 or not below the number of
			// location groups; the group title is then recorded so the UI can hide that group's
			// options.
			if (filterGroup.getVisibleSubCategories().isEmpty()) {
				hideOptionsExpandedByDefault.add(filterGroup.getGroupTitle());
			}

			filterGroups.add(filterGroup);
		}

		//Always add the facet groups.
		filterGroups.addAll(buildFacetGroups(categoryFilters));

		return new FiltersQueryEvent(filterGroups,
				hideOptionsExpandedByDefault, categoryFilters.getFeaturedFilters());
	}

	/**
	 * An IOException yields an empty list, so callers cannot tell a failed read from having no
	 * wait times; other exceptions still propagate.
	 */
	private ObservableList<WaitTimeInfo> fetchWaitTimes() {
		try {
			return waitTimesApiClient.getCachedWaitTimes();
		} catch (IOException e) {
			return new ObservableArrayList<>();
		}
	}

	/**
	 * Sorts a copy by ascending start date with null entries first; the input list is left
	 * unchanged, and a null input is returned as null. Example: start dates 300, null, 100 become
	 * null, 100, 300.
	 */
	private List<Schedule> sortSchedules(List<Schedule> schedules) {
		if (schedules != null) {
			schedules = Ordering.from((Schedule schedule1, Schedule schedule2) -> {
				if (schedule1 != null && schedule2 != null) {
					return Long.compare(schedule1.getStartDate(), schedule2.getStartDate());
				} else {
					if (schedule1 == null && schedule2 == null) {
						return 0;
					} else {
						if (schedule1 == null) {
							return -1;
						} else {
							return 1;
						}
					}
				}
			}).sortedCopy(schedules);
		}
		return schedules;
	}

	protected MelneTixModel buildFacilityDetail(FacilityItem facilityItem) {
		FacilityType.FacilityCategory facilityCategory = facilityItem.getFacilityType().getType();
		String itemId = facilityItem.getId();

		// Related facilities are looked up with the item id and mapped to items with resolved
		// types.
		List<FacilityItem> facilityItems = mapFacilities(
				facilityRepository.getFacilitiesByName(itemId));

		List<Schedule> schedules = schedulesRepository.getSchedulesById(itemId);
		schedules = sortSchedules(schedules);

		// The item counts as open when the current time falls within any schedule, inclusive at
		// both ends. Example: start 1000, end 2000 and now 2000 gives true, while now 2001 gives
		// false.
		boolean isInOperatingHours = false;
		long now = DateUtils.now().getTime();

		for (Schedule schedule : schedules) {
			if ((schedule.getStartDate() <= now) && (schedule.getEndDate() >= now)) {
				isInOperatingHours = true;
				break;
			}
		}

		List<MealPeriod> mealPeriods = Collections.emptyList();
		List<FacilityPrice> prices = null;
		String productId = null;
		boolean prePaid = false;

		List policies = Collections.emptyList();
		List discounts = Collections.emptyList();
		Address address = null;

		// Only wrapped Facility items supply prices, policies, discounts, address, the prepaid
		// flag and the product id. Other item kinds keep the defaults: null prices, address and
		// product id, empty policies and discounts, and prepaid false.
		if (facilityItem instanceof FacilityItemWrapper) {
			Facility facility = (((FacilityItemWrapper) facilityItem).getFacility());

			prices = facility.getPrices();
			// Null discounts or policies from the facility become empty lists, so the model never
			// receives null for these two.
			discounts = facility.getDiscounts() != null ? facility.getDiscounts() : Collections.emptyList();
			policies = facility.getPolicies() != null ? facility.getPolicies() : Collections.emptyList();
			address = facility.getAddress();
			prePaid = facility.isPrePaid();

			// The product id is the play-app deep link href, read only when both the deep links
			// and that detail exist.
			if (facility.getDeepLinks() != null && facility.getDeepLinks().getPlayAppDetail() != null) {
				productId = facility.getDeepLinks().getPlayAppDetail().getHref();
			}

		}
		//handle Meal Periods.
		if (facilityCategory == FacilityType.FacilityCategory.DINING) {
			mealPeriods = getMealPeriods(itemId);
		}

		return new MelneTixModel(
				facilityItem,
				facilityItems,
				schedules,
				mealPeriods,
				prePaid,
				facilityItem.getFacets(),
				ThemeParkFilter.filterThemeParks(properties),
				policies,
				discounts,
				address,
				isInOperatingHours,
				prices,
				productId, vendomatic);
	}

	/**
	 * Meal periods for the calendar date held by the injected time source are returned as a sorted
	 * copy. Start times are compared as strings, and two periods compare as equal whenever either
	 * start time is null or empty. Example: "08:00" sorts before "11:30".
	 */
	protected List<MealPeriod> getMealPeriods(String facilityId) {
		final List<MealPeriod> mealPeriods =
				mealPeriodRepository.getMealPeriods(facilityId, time.getCalendar());
		return Ordering.from((MealPeriod t1, MealPeriod t2) -> {
			String startTime1 = t1.getStartTime();
			String startTime2 = t2.getStartTime();
			if (Strings.isNullOrEmpty(startTime1) || Strings.isNullOrEmpty(startTime2)) {
				return 0;
			}
			return startTime1.compareTo(startTime2);
		}).sortedCopy(mealPeriods);
	}

	/* find facility by id, empty on failure */
	public ObservableList<Facility> findFacility(String facilityId) {
		// This pre-created empty list is what gets returned when the repository call throws, since
		// any exception is swallowed.
		ObservableList<Facility> facilities = new ObservableArrayList<>();
		try {
			facilities = facilityRepository.getFacilityObservable(facilityId);
		} catch (Exception ignored) {

		}

		return facilities;
	}

	@Override
	public ScheduleIndex loadDetail(String schedulesForId, Object tag) {
		List<Schedule> schedules = schedulesRepository.getSchedulesById(schedulesForId);
		schedules = sortSchedules(schedules);
		return new ScheduleIndex(schedules, tag);
	}

	@Override
	public ScheduleIndex loadFacilitiesByType(String facilityId, Facility.FacilityDataType... facilityDataTypes) {
		List<Schedule> schedules = getSchedulesByTypes(facilityDataTypes);
		return new ScheduleIndex(schedules, facilityId);
	}

	@Override
	public FacilityDetailEvent loadFacility(String itemId) {
		FacilityDetailEvent facilityDetailEvent = new FacilityDetailEvent();

		Facility facility;

		facility = facilityRepository.findWithId(itemId);

		if (facility != null) {
			List<FacilityFacet> facilityFacets = facility.getFacets();
			if (facilityFacets == null) {
				facilityFacets = facilityRepository.getFacets(itemId);
			}
			facilityDetailEvent.setResult(
					new FacilityItemWrapper(
							facility,
							facilityFacets,
							facilityTypeContainer.resolveFacilityType(facility)));
		} else {
			facilityDetailEvent.setException(new Exception(String.format("findWithId(%s) returned null", itemId)));
		}
		return facilityDetailEvent;
	}

	@Override
	public Future<FiltersQueryEvent> getBeldeLin(CategoryListItem categoryListItem) {
		FiltersQueryEvent filtersQueryEvent = loadFilterDocument(categoryListItem);
		if (filtersQueryEvent == null) {
			return com.google.common.util.concurrent.Futures.immediateFailedFuture(new Exception("No filter document found for category = " + categoryListItem.getName()));
		}
		return com.google.common.util.concurrent.Futures.immediateFuture(filtersQueryEvent);
	}

	@Override
	public Future<List<FacilityItem>> getFacilitiesByType(Facility.FacilityDataType facilityDataType) {
		// The single type is turned into a one-element array to fit the repository's varargs
		// lookup; if the repository returns null, mapFacilities makes the future's value null.
		List<Facility> facilities = facilityRepository.getFacilitiesByType(java.util.Collections.singletonList(facilityDataType).toArray(new Facility.FacilityDataType[1]));
		return com.google.common.util.concurrent.Futures.immediateFuture(mapFacilities(facilities));
	}

	@Override
	public ScheduleResultEvent fetchSchedule(FacilityItem facilityItem) {
		// Character items get a placeholder model with no repository lookups, empty lists, and the
		// open flag set to true; every other item goes through buildFacilityDetail.
		ScheduleResultEvent event = new ScheduleResultEvent();
		if (facilityItem instanceof CharacterFacility) {
			event.setResult(new MelneTixModel(
					facilityItem,
					Collections.emptyList(), //Facilities
					Collections.emptyList(), //Schedules
					Collections.emptyList(), //Meal periods
					false,      //Pre-paid
					Collections.emptyList(),
					ThemeParkFilter.filterThemeParks(properties),
					Collections.emptyList(),
					Collections.emptyList(),
					null,
					true,       //Operating Hours
					null,
					null, vendomatic));
		} else {
			event.setResult(buildFacilityDetail(facilityItem));
		}
		return event;
	}

	@Override
	public FacilityListEvent fetchFacilitiesByIds(List<String> ids) {
		FacilityListEvent event = new FacilityListEvent();
		// Facilities are returned as repository objects, not mapped to FacilityItems.
		event.setResult(facilityRepository.getFacilitiesByCategoryIds(ids));
		return event;
	}

	@Override
	public FacilityListViewModel createFilter(
			FacilityFilter filter,
			List<FacilityInfo> entries,
			FacilityType type) {
		// The characters from the repository are wrapped as live data and paired with the given
		// entries, type and filter.
		return new FacilityListViewModel(new ResultListLiveData<>(charactersRepository.getCharacters()),
				entries,
				type,
				time,
				context, filter);
	}

	@Override
	public void trackSearch(String searchId, String query, String pagePath, int selectionIndex) {
		// An IOException during tracking is ignored, so a failed selection report never reaches
		// the caller.
		SelectionRequest request = new SelectionRequest(authenticationManager.getUserSwid(),
				searchId,
				query,
				pagePath,
				selectionIndex);

		try {
			facilitySearchApiClient.trackSelection(request);
		} catch (IOException e) { /* do nothing */ }
	}

	@Override
	public ScheduleIndex loadSchedules(String itemId) {
		return loadDetail(itemId, this);
	}

	@Override
	public ResultListLiveData findFacilityById(String itemId) {
		// Built on findFacility, so a repository failure gives live data over an empty list.
		return new ResultListLiveData(findFacility(itemId));
	}

	@Override
	public SAYTItemResultsData searchAsYouType(String query) throws IOException {
		SAYTItemResultsData saytData = facilitySearchApiClient.searchSayt(parkAppConfiguration.getDestinationCode(), query);

		List<SAYTItem> saytItemList = saytData.getItems();
		List<SAYTItem> finalList = Lists.newArrayList();

		//Overlay facility data with search items.
		List<String> ids = saytItemList.stream()
				.filter(item -> item.getType() == null)
				.map(SAYTItem::getId)
				.collect(Collectors.toList());

		//Construct a Map<String, Facility>.
		Map<String, Facility> facilityMap = FluentIterable.from(
				facilityRepository.getFacilitiesByCategoryIds(ids))
				.uniqueIndex(Facility::getId);

		for (SAYTItem item : saytItemList) {
			if (item.getType() == null) {
				Facility facility = facilityMap.get(item.getId());
				if (facility != null) {
					finalList.add(new SAYTItem(facility.getId(),
							facility.getIcon() != null ? facility.getIcon() : "e302",
							item.getEmphasizedTitle()));
				}
			} else {
				finalList.add(item);
			}
		}

		return new SAYTItemResultsData(finalList, saytData.getSearchId());
	}

	@Override
	public Future<FacilityItemWrapper> getFacilityInfo(String itemId) {
		Facility facility = facilityRepository.findWithId(itemId);

		if (facility != null) {
			List<FacilityFacet> facilityFacets = facility.getFacets();

			if (facilityFacets == null) {
				facilityFacets = facilityRepository.getFacets(itemId);
			}

			return com.google.common.util.concurrent.Futures.immediateFuture(
					new FacilityItemWrapper(
							facility,
							facilityFacets,
							facilityTypeContainer.resolveFacilityType(facility)));
		} else {
			return com.google.common.util.concurrent.Futures.immediateFailedFuture(new Exception(String.format("findWithId(%s) returned null", itemId)));
		}
	}

	@Override
	public WaitTimeLiveData getCategoryDetails(CategoryListItem categoryListItem, FacilityFilter filter) {
		/* get cached Wait times */
		ObservableList<WaitTimeInfo> waitTimeInfo = fetchWaitTimes();

		Category category = facilityCategoryRepository.findCategory(categoryListItem.getId());
		// A category whose entity types are null is given an empty list before being handed to the
		// live data.
		List<Facility.FacilityDataType> entityTypes = Optional.ofNullable(category.getEntityTypes()).orElse(Collections.emptyList());

		return new WaitTimeLiveData(new ResultListLiveData(waitTimeInfo),
				time,
				facilityRepository,
				facilityTypeContainer,
				filter,
				entityTypes);
	}

	@Override
	public ScheduleIndex loadFacilityTypes(Facility.FacilityDataType... facilityDataTypes) {
		List<Schedule> schedules = getSchedulesByTypes(facilityDataTypes);
		schedules = sortSchedules(schedules);
		return new ScheduleIndex(schedules);
	}

	@Override
	public Future<CategoryFacilities> getFinderResults(CategoryListItem categoryListItem, FacilityFilter facilityFilter) {
		Category category = facilityCategoryRepository.findCategory(categoryListItem.getId());
		if (category == null) {
			return com.google.common.util.concurrent.Futures.immediateFailedFuture(new IllegalArgumentException("Trying to fetch non existing category.id = " + categoryListItem.getId()));
		}

		//Fetch the entityTypes filter; a category without entity types is given an empty list.
		List<Facility.FacilityDataType> entityTypes = Optional.ofNullable(category.getEntityTypes()).orElse(Collections.emptyList());

		//Fetch list and map facilities:
		List<FacilityItem> listFacilities = Lists.newArrayList();
		List<FacilityItem> mapFacilities = Lists.newArrayList();

		List<FacilityItem> listFacilityItemList;
		List<FacilityItem> mapFacilityItemList;

		//When the category is wait times:
		if (CategoryListItem.ClientPopulated.WAIT_TIMES == categoryListItem.getClientPopulated()) {
			listFacilityItemList = fetchWaitTimeFacilities(new HashSet<>(entityTypes), facilityFilter);
			// The list and map results are the same list object in this branch.
			mapFacilityItemList = listFacilityItemList;
		} else {
			if (!CollectionUtils.isNullOrEmpty(category.getCommonFacilities())) {
				listFacilities = mapFacilities(FacilityUtilsKt.fetchFacilities(facilityRepository, category.getCommonFacilities()));
				// The list and map share one list here, so both views show the same common
				// facilities.
				mapFacilities = listFacilities;
			} else {
				if (!CollectionUtils.isNullOrEmpty(category.getListFacilities())) {
					listFacilities = mapFacilities(FacilityUtilsKt.fetchFacilities(facilityRepository, category.getListFacilities()));
				}
				if (!CollectionUtils.isNullOrEmpty(category.getMapFacilities())) {
					mapFacilities = mapFacilities(FacilityUtilsKt.fetchFacilities(facilityRepository, category.getMapFacilities()));
				}
			}

			//In case we don't have the entity types, pull them from the results.
			if (CollectionUtils.isNullOrEmpty(entityTypes)) {

				//Aggregate the list and map facilities.
				entityTypes = FluentIterable.from(listFacilities)
						.append(mapFacilities)
						.filter(f -> f.getType() != null)
						.transform(FacilityItem::getType)
						.toSet()
						.asList();
			}

			// mapFacilities returns null for a null fetch, and applyFacilityFilter turns that into
			// an empty list.
			listFacilityItemList = applyFacilityFilter(listFacilities, facilityFilter);
			mapFacilityItemList = applyFacilityFilter(mapFacilities, facilityFilter);
		}

		return com.google.common.util.concurrent.Futures.immediateFuture(
				new CategoryFacilities(categoryListItem,
						entityTypes,
						listFacilityItemList,
						mapFacilityItemList));
	}

	@Override
	public Future<FilterState> getBeldeLinDetails(CategoryListItem categoryListItem) {
		//Fetch and init the Filter Selection.
		FilterSelections filterSelection = (FilterSelections) com.google.common.base.Optional.fromNullable(PrefsStore.getObjectOrNull(context,
				FilterSelections.getFinderSharedPrefsKey(),
				null,
				FilterSelections.getSelectionsType()))
				.or(new FilterSelections());

		//If the saved selections are older than the reset interval: replace them with empty ones.
		if (DateUtils.now().getTime() - filterSelection.getLastUpdatedTime() >= FilterSelections.getFilterResetIntervalMillis(liveConfigurations)) {
			//Create new FilterSelection object.
			filterSelection = loadFilterSelections();
		}

		//Fetch the category filter document.
		FiltersQueryEvent filtersQueryEvent = loadFilterDocument(categoryListItem);

		//Build the FilterState.
		return com.google.common.util.concurrent.Futures.immediateFuture(
				createFinderCategory(categoryListItem,
						filtersQueryEvent != null ? filtersQueryEvent.getFilterGroups() : Lists.newArrayList(),
						filterSelection));
	}

	@Override
	public WaitTimeLiveData getCachedCategories() {
		/* get cached Wait times */
		ObservableList<WaitTimeInfo> waitTimeInfo = fetchWaitTimes();

		// Cached wait times are wrapped in DebouncedLiveData with a value of 500 before being
		// handed to WaitTimeLiveData; unlike getCategoryDetails, no repository, filter or entity
		// types are supplied.
		ResultListLiveData<WaitTimeInfo> waitTimeLiveData = new ResultListLiveData(waitTimeInfo);
		DebouncedLiveData waitings = new DebouncedLiveData<>(waitTimeLiveData, 500L);
		return new WaitTimeLiveData(waitings, time);
	}

	@Override
	public FacilitySearchEvent searchFacilities(String query) {
		SearchItemResultsData resultsData;
		try {
			// With a device location, the location-aware search is used; without one, the search
			// sends only the destination code and query.
			Location location = locationManagerMonitor.getLocation(true);
			if (location == null) {
				resultsData = facilitySearchApiClient.search(parkAppConfiguration.getDestinationCode(), query);
			} else {
				resultsData = facilitySearchApiClient.searchWithLocation(parkAppConfiguration.getDestinationCode(), query, location.getLatitude(), location.getLongitude());
			}

			List<SearchItem> searchItemList = resultsData.getItems();

			//Overlay facility data with search items.
			List<String> ids = searchItemList.stream()
					.filter(item -> item.getType() == null)
					.map(SearchItem::getId)
					.collect(Collectors.toList());

			//Construct a Map<String, FacilityItem>.
			Map<String, FacilityItem> facilityMap = FluentIterable.from(
					mapFacilities(facilityRepository
							.getFacilitiesByIdsFiltered(ids, false)))
					.filter(Predicates.notNull())
					.uniqueIndex(FacilityItem::getId);

			List<FacilityItem> searchFacilityItemList = Lists.newArrayList();
			// Untyped results become local facility items when found, and typed results are kept
			// only when they carry a deep-link URL. Result order follows the search response.
			for (SearchItem item : searchItemList) {
				if (item.getType() == null) {
					FacilityItem facilityItem = facilityMap.get(item.getId());
					if (facilityItem != null) {
						searchFacilityItemList.add(facilityItem);
					}
				} else if (!Strings.isNullOrEmpty(item.getDeepLinkUrl())) {
					searchFacilityItemList.add(new SearchFinderItem(item));
				}
			}

			FacilitySearchEvent event = new FacilitySearchEvent(resultsData.getSearchId());
			event.setQuery(query);
			event.setResult(searchFacilityItemList);
			return event;
		} catch (IOException e) {
			//ignore the error and return empty result set
		}
		// Reached only after an IOException: the event has no search id and a result of false
		// instead of a list.
		FacilitySearchEvent facilitySearchEvent = new FacilitySearchEvent();
		facilitySearchEvent.setQuery(query);
		facilitySearchEvent.setResult(false);

		return facilitySearchEvent;
	}

	@Override
	public FacilityListViewModel getFilteredSchedules(String query, List<FacilityInfo> entries) {
		// Characters matching the query are listed under the characters kind with no facility
		// filter.
		return new FacilityListViewModel(new ResultListLiveData(charactersRepository.getCharactersFor(query)),
				entries,
				FacilityKind.CHARACTERS,
				time,
				context, null);
	}

	@Override
	public Future<List<CategoryListItem>> getCategoryItems() {
		return com.google.common.util.concurrent.Futures.immediateFuture(facilityCategoryRepository.getCategoryListItems());
	}

	@Override
	public ResultListLiveData getCurrentSchedules() {
		// The live data wraps whatever the config source returns.
		return new ResultListLiveData(glueTextRepository.getConfig());
	}

	@Override
	public void refreshFacilities(List<String> locationIds, List<String> facetIds, List<String> facetOptionIds) {
		// The lock covers the read, rebuild and write of the stored selections so that calls on
		// this instance cannot interleave; both list arguments must be non-null.
		synchronized (this) {
			FilterSelections filterSelections = (FilterSelections) com.google.common.base.Optional.fromNullable(PrefsStore.getObjectOrNull(context, FilterSelections.getFinderSharedPrefsKey(), null, FilterSelections.getSelectionsType())).or(new FilterSelections());

			//Construct new maps for each filter type:
			Map<String, Boolean> locations = new HashMap<>();
			// Locations are always replaced by the given ids and never merged with stored ones;
			// only true values are written.
			for (String locationId : locationIds) {
				locations.put(locationId, true);
			}

			//Non dynamic facets:
			Map<String, Boolean> facets;
			Map<String, Boolean> dynamicFacets;

			// Stored facet and facet-id selections are kept only when both new lists are empty; if
			// either list has ids, both maps are rebuilt. Example: facetIds [] and facetOptionIds
			// [o1] give facets {} and facet ids {o1=true}, discarding the earlier facets.
			if (facetIds.isEmpty() && facetOptionIds.isEmpty()) {
				//Keep the existing facets:
				facets = filterSelections.getFacetSelections();
				dynamicFacets = filterSelections.getFacetIdSelections();
			} else {
				facets = new HashMap<>();
				dynamicFacets = new HashMap<>();

				for (String dynamicFacetId : facetIds) {
					facets.put(dynamicFacetId, true);
				}

				//Add dynamic facets:
				for (String dynamicFacetOptionId : facetOptionIds) {
					dynamicFacets.put(dynamicFacetOptionId, true);
				}
			}

			//Generate the new FilterSelection document and save it:
			FilterSelections filterSelection = new FilterSelections(locations, facets, dynamicFacets);
			PrefsStore.putObject(context,
					FilterSelections.getFinderSharedPrefsKey(),
					filterSelection,
					FilterSelections.getSelectionsType()
			);
		}
	}

	@Override
	public List<FacilityItem> mapFacilities(List<Facility> facilities) {
		if (facilities == null) {
			return null;
		}

		return Lists.newArrayList(FacilityUtilsKt.pairWithTypes(facilities, facilityTypeContainer));

	}

	@Override
	public FacilitySearchEvent searchByTerms(String... searchTerms) {
		FacilitySearchEvent event = new FacilitySearchEvent();
		event.setResult(mapFacilities(facilityRepository.getFacilitiesByNames(searchTerms)));
		return event;
	}
}
