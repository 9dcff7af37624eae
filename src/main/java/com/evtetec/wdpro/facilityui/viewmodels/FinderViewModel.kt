/*
 * Drives a facility finder screen that shows facilities on a map and in a bottom-sheet list, using
 * chained LiveData to turn a chosen category and its saved filters into facility lists. Resuming
 * or a deep link fires triggerOnResume, which loads categories and picks one. setCategory then
 * fires refreshFinder, which loads the persisted filters into facilityFilter. facilityFilter
 * switch-maps into a fetch whose result fills facilityList for the map and facilityListForList for
 * the list. facilityList in turn feeds boundsData and groupedFacilities for clustering, and wait
 * times combined with schedules can re-sort it. Otto bus events deliver schedules, walking times
 * and facilities by id only between resume() and pause().
 */
package com.evtetec.wdpro.facilityui.viewmodels

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations as LiveDataTransformations
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.livedata.LiveDataFuture
import com.evtetec.wdpro.commons.livedata.SingleLiveEvent
import com.evtetec.wdpro.commons.livedata.ThrottleLiveData
import com.evtetec.wdpro.commons.livedata.Transformations
import com.evtetec.wdpro.commons.livedata.map
import com.evtetec.wdpro.commons.livedata.switchMap
import com.evtetec.wdpro.commons.livedata.throttle
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor
import com.evtetec.wdpro.commons.utils.LatitudeLongitude
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility
import com.evtetec.wdpro.facility.model.CategoryListItem
import com.evtetec.wdpro.facility.model.CategoryListItem.ClientPopulated
import com.evtetec.wdpro.facility.model.Facility
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils
import com.evtetec.wdpro.facilityui.event.CharactersEvent
import com.evtetec.wdpro.facilityui.event.SchedulesEvent
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig
import com.evtetec.wdpro.facilityui.fragments.finder.FacilityTypeUIModel
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager
import com.evtetec.wdpro.facilityui.maps.pins.FinderClusterItem
import com.evtetec.wdpro.facilityui.maps.provider.TravelTimeProvider
import com.evtetec.wdpro.facilityui.model.CategoryFacilities
import com.evtetec.wdpro.facilityui.model.DLRFacilityType
import com.evtetec.wdpro.facilityui.model.FacilityFilter
import com.evtetec.wdpro.facilityui.model.FacilityFinderItem
import com.evtetec.wdpro.facilityui.model.FacilityType
import com.evtetec.wdpro.facilityui.model.FinderItem
import com.evtetec.wdpro.facilityui.model.Property
import com.evtetec.wdpro.facilityui.model.WaitTimesItemSorter
import com.evtetec.wdpro.facilityui.model.beldelin.FilterSelections
import com.evtetec.wdpro.facilityui.model.beldelin.FilterState
import com.evtetec.wdpro.facilityui.model.findermap.IxriMexDialogData
import com.evtetec.wdpro.profile_ui.AnalyticsConstants
import com.evtetec.wdpro.support.filter.FilterItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.common.collect.FluentIterable
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableListMultimap
import com.google.common.collect.ImmutableMap
import com.google.common.collect.Maps
import com.google.common.collect.Multimaps
import com.google.common.util.concurrent.Futures
import com.squareup.otto.StickyEventBus
import com.squareup.otto.Subscribe
import java.util.HashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import javax.inject.Inject
import javax.inject.Named

/**
 * Open so that subclasses can override getFiltersLivePreference, filtersSupported,
 * setDefaultCategory and onSchedulesUpdate. The category, filter and fetch chains are added as
 * sources of facilityListForList, so they only run while something observes
 * getFacilitiesForList().
 */
open class FinderViewModel @Inject constructor(
        private val context: Context,
        private val bus: StickyEventBus,
        private val facilityManager: FacilityUIManager,
        private val properties: List<Property>,
        private val facilityConfig: FacilityConfig,
        @Named(value = "WaitTimesSortingRegex")
        private val waitTimesSortOrderRegex: String,
        private val analyticsHelper: AnalyticsHelper,
        private val travelTimeProvider: TravelTimeProvider,
        private val reachabilityMonitor: ReachabilityMonitor) : FinderListViewModel() {

    /**
     * Holds the payload of the last successful category load and stays empty until then;
     * processDeeplink, setDefaultCategory and getCategoryList read it.
     */
    var categories: List<CategoryListItem> = emptyList()
        private set
    /**
     * Set from each successful persistent-filter load; filterState exposes it and isFilterApplied
     * counts its selected items.
     */
    private var currentFilterState: FilterState? = null
    private var isList = false
    private var sharedPreferencesListener: FiltersLivePreference? = null

    /**
     * Each emission reloads the persisted filters for the current category. setCategory, a deep
     * link without filters, and a change to the saved filter preference all fire it.
     */
    private val refreshFinder = MutableLiveData<Unit>()
    /**
     * Each emission re-fetches the category list through the switchMap in init.
     */
    private val triggerOnResume = MutableLiveData<Unit>()
    private val filterStateTrigger = MutableLiveData<FilterState>()
    private val locateMeClicked = MutableLiveData<Boolean>()
    private val bottomSheetState = MutableLiveData<Int>()
    /**
     * Holds every item for the map, points of interest included; boundsData and the wait-times
     * sorter both read it.
     */
    private val facilityList = MediatorLiveData<List<FinderItem>>()
    /**
     * Holds the items for the list; the loading chains hang off it as mediator sources.
     */
    private val facilityListForList = MediatorLiveData<List<FinderItem>>()
    private val showCategorySelector = MutableLiveData<Boolean>()
    private val currentCategory = MutableLiveData<CategoryListItem>()
    private val guestOnProperty = MutableLiveData<Boolean>()
    private val infoWindowSelected = SingleLiveEvent<Pair<FinderItem, FacilityFilter>>()
    private val facilitySelected = SingleLiveEvent<Pair<FinderItem, FacilityFilter>>()
    private val scrollToTop = SingleLiveEvent<Void>()
    private val filterCountUpdate = MutableLiveData<Int>()
    private val timeTravelNeeded = SingleLiveEvent<Pair<List<FinderItem>, ImmutableMap<String, FinderItem>?>>()
    /**
     * Assigned in init as a map of facilityListForList, so every list emission turns it to false.
     */
    private val showListLoader: MutableLiveData<Boolean>

    /**
     * Posts the delayed loader display, so a fetch that finishes within the delay never shows the
     * loader.
     */
    private val handler = Handler()
    private val displayListLoaderRunnable: Runnable = Runnable({ showListLoader.value = true })

    /**
     * Filled by onFacilitiesByIdRetrieved after fetchSelectedFacilities asks the manager for ids.
     */
    val selectedFacilities = MutableLiveData<ImmutableList<Facility>>()

    /*
       Facilities of the sorted, POI-filtered bounds data indexed by their position on the map.
    */
    private val groupedFacilities = MediatorLiveData<ImmutableListMultimap<LatitudeLongitude, FinderItem>>()
    // map clusterLiveData
    private val boundsData = MediatorLiveData<Pair<List<FinderItem>?, Boolean>>()
    /**
     * Holds the nearby items of the selected cluster plus their ancestors, and is set to null when
     * the selection is cleared.
     */
    private val clusterData = MutableLiveData<Pair<List<FinderItem>?, ImmutableMap<String, FinderItem>?>>()
    private val ixriMexDialogData = MutableLiveData<IxriMexDialogData>()
    // characters
    private var charactersSource: ThrottleLiveData<CharactersEvent>? = null
    private val charactersEvent = MediatorLiveData<CharactersEvent>()
    // filters
    private val facilityFilter = MutableLiveData<FacilityFilter>()
    // waitTimes
    private var waitTimesSource: LiveData<WaitTimesEvent>? = null
    // schedules
    private val waitTimesAndScheduleData: LiveData<Pair<WaitTimesEvent, SchedulesEvent>>
    /**
     * Emits null unless the current category is a wait-times category, in which case facilityList
     * is not re-sorted.
     */
    private val waitTimesSchedulesAndFacilitiesSorter: LiveData<WaitTimesItemSorter?>

    /**
     * Records the sheet state before the sheet is hidden; init starts it at COLLAPSED.
     */
    private var previousExpandedState: Int = 0

    /**
     * The in-flight facility fetch, cancelled when a newer filter arrives.
     */
    private var facilitiesFetchFuture: Future<*>? = null

    /**
     * Stays null until the first boundsData update and is replaced by a fresh empty list whenever
     * the filtered map list changes. onFinderClusterItemSelected then fills it in place.
     */
    private var nearbyFacilities: MutableList<FinderItem>? = null
    private var ancestors: ImmutableMap<String, FinderItem>? = null

    /**
     * Keeps resume() and pause() from registering or unregistering on the bus twice.
     */
    private var isRegistered = false

    var selectedItem: FinderClusterItem? = null
        private set

    var selectedLocations: ImmutableList<FilterItem>? = null
        private set

    /**
     * The four deep-link fields are held until the categories arrive, and processDeeplink clears
     * them after use.
     */
    private var deepLinkCategory: String? = null
    private var deepLinkLocation: String? = null
    private var deepLinkFilterNames: List<String>? = null
    private var deepLinkFilterIds: List<String>? = null

    val filterState: FilterState?
        get() = currentFilterState

    init {

        // loading state
        showListLoader = facilityListForList.map {
            // Any list update cancels a pending loader display, so the loader cannot appear after
            // results are shown.
            handler.removeCallbacks(displayListLoaderRunnable)
            false
        } as MutableLiveData<Boolean>

        // wait times
        waitTimesAndScheduleData = Transformations.combineLatest(listOf(waitTimes, schedules)) { data ->
            val waitTimesEvent = data[0] as WaitTimesEvent
            // Indices follow the order of the source list: 0 is waitTimes and 1 is schedules.
            val schedulesEvent = data[1] as SchedulesEvent
            Pair(waitTimesEvent, schedulesEvent)
        }

        // The category is read at the moment wait times or schedules emit. A category change on
        // its own therefore does not rebuild the sorter until the next wait-times or schedules
        // update.
        waitTimesSchedulesAndFacilitiesSorter = waitTimesAndScheduleData.map { waitTimesAndSchedules -> if (ClientPopulated.WAIT_TIMES == currentCategory.value?.clientPopulated) WaitTimesItemSorter(waitTimesSortOrderRegex, waitTimesAndSchedules.first, waitTimesAndSchedules.second) else null }

        // filter state
        filterCountUpdate.value = 0

        // while waitTimesSchedulesAndFacilitiesSorter is getting the model, facilityList can be updated and the model will not be sort anymore,
        // so when there is once a sorted model, that sorted model is set to the observables.
        facilityList.addSource(waitTimesSchedulesAndFacilitiesSorter) { sorter ->
            if (sorter != null) {
                // Sorts whatever the map list holds right now; if no list has arrived yet, nothing
                // happens.
                val models = facilityList.value

                if (models != null) {
                    val sortedModels = sorter.sort(models)
                    facilityList.setValue(sortedModels)
                    // The list copy drops POINT_OF_INTEREST items, while the map keeps them.
                    // Setting facilityList also re-runs the boundsData source below.
                    facilityListForList.setValue(sortedModels.filter({ it.type != Facility.FacilityDataType.POINT_OF_INTEREST }))
                }
            }
        }

        // map cluster livedata
        boundsData.addSource(facilityList) { list ->
            val filteredList = FinderAdapterUtils.filterOutPOIsParents(list)
            // A list equal to the previous bounds list (same items in the same order) is skipped.
            // A repeat emission therefore neither resets the cluster selection nor re-centres the
            // pins.
            if (filteredList == null || filteredList != boundsData.value?.first) {
                // A new list detaches any cluster selection made against the old map data.
                nearbyFacilities = ArrayList()

                ancestors = FinderAdapterUtils.getAncestorsOfPOIs(list)

                // The Boolean asks the map to centre on the pins when any location filter is
                // selected.
                boundsData.setValue(Pair(filteredList, shouldCenterPins()))
            }
        }

        // Indexes items by exact coordinates, so two items at (1.0, 2.0) end up as two values
        // under one key.
        groupedFacilities.addSource(boundsData) { listBoundsData -> groupedFacilities.setValue(Multimaps.index(listBoundsData!!.first) { item -> LatitudeLongitude(item.latitude, item.longitude) }) }

        // category
        facilityListForList.addSource(triggerOnResume.switchMap { LiveDataFuture(facilityManager.getCategories()) }) { it ->
            if (it != null && it.isSuccess) {
                categories = it.payload
                // The deep link is handled before the default pick, and setDefaultCategory only
                // acts while no category is set, so the deep-link category wins.
                if (deepLinkCategory != null && !categories.isEmpty()) {
                    processDeeplink()
                }
                setDefaultCategory(categories)
            }
        }

        // filter state
        val filterStateLiveData = LiveDataTransformations.switchMap(refreshFinder) {
            // With no category set, the switchMap gets a null source and emits nothing.
            if (currentCategory.value != null) LiveDataFuture(facilityManager.getPersistentFilters(currentCategory.value!!)) else null
        }
        facilityListForList.addSource(filterStateLiveData) { filterLoadEvent ->
            if (filterLoadEvent != null && filterLoadEvent.isSuccess) {
                currentFilterState = filterLoadEvent.payload
                selectedLocations = currentFilterState?.selectedLocations
                currentFilterState?.facilityFilter?.let { newFacilityFilter ->
                    filterCountUpdate.value = newFacilityFilter.filterCount
                    // When a subclass disables filters, an empty filter is fetched with, though
                    // the badge count still shows the saved filter count.
                    facilityFilter.value = if (!filtersSupported()) FacilityFilter.Builder().build() else newFacilityFilter
                }
            }
        }

        // filters
        facilityListForList.addSource(facilityFilter.switchMap { filter ->
            handler.postDelayed(displayListLoaderRunnable, 500L)
            // Cancelling makes the old future fail with CancellationException, which the observer
            // below ignores.
            if (facilitiesFetchFuture != null && !facilitiesFetchFuture!!.isDone && !facilitiesFetchFuture!!.isCancelled) {
                facilitiesFetchFuture!!.cancel(true)
            }

            // Requires a category; facilityFilter is only set after a filter load for a non-null
            // category.
            val currentCategoryListItem = currentCategory.value!!
            val fetchFuture = if (ClientPopulated.CHARACTERS == currentCategoryListItem.clientPopulated) {
                // For characters the future already wraps the live source, and results arrive
                // through charactersListener.
                refreshCharactersSource(filter)
                Futures.immediateFuture(charactersSource)
            } else {
                facilityManager.getFacilitiesForCategory(currentCategoryListItem, filter)
            }
            facilitiesFetchFuture = fetchFuture

            return@switchMap LiveDataFuture(fetchFuture)
        }) { event ->
            when {
                event?.isSuccess == true-> {

                    // When another category is shown, the characters source left from an earlier
                    // fetch is switched to throttled mode.
                    if (ClientPopulated.CHARACTERS != currentCategory.value?.clientPopulated) {
                        charactersSource?.setThrottle(true)
                    }

                    handler.removeCallbacks(displayListLoaderRunnable)

                    // characters arrive through charactersListener, so only facility results are handled here
                    if (event.payload !is ThrottleLiveData<*>) {
                        onFacilityQuery(event.payload as CategoryFacilities)
                    }
                }
            // Other failures clear both lists. A cancellation is skipped because a newer fetch is
            // already pending.
            event != null && event.throwable !is CancellationException -> {
                    facilityList.setValue(emptyList())
                    facilityListForList.setValue(emptyList())
                }
            }
        }

        // refresh when the saved filter selections change
        getFiltersLivePreference()?.let {
            // Registering with the shared preferences and adding the listener as a source means
            // saved filter changes fire refreshFinder while the list is observed.
            sharedPreferencesListener = it
            SharedPreferenceUtility.getSharedPreferences(context).registerOnSharedPreferenceChangeListener(sharedPreferencesListener)
            facilityListForList.addSource(sharedPreferencesListener!!) { refreshFinder.value = Unit }
        }

        bottomSheetState.value = BottomSheetBehavior.STATE_HIDDEN

        guestOnProperty.value = false

        // Sets the first state to restore, for when the sheet is hidden before it ever expanded.
        previousExpandedState = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun processDeeplink() {
        // Matches by id. deepLinkCategory is cleared right away, so the link is handled once even
        // if it matches nothing, and then the default category is picked.
        val deepLinkCategoryItem = categories.firstOrNull { it.id == deepLinkCategory }
        deepLinkCategory = null
        deepLinkCategoryItem?.also {
            currentCategory.value = it
            contentFinderAnalytics(it.name)
            // A deep link without location or filters just reloads the persisted filters.
            // Otherwise its filters are saved and refreshFinder is not fired here.
            when (deepLinkLocation == null && deepLinkFilterNames == null && deepLinkFilterIds == null) {
                true -> refreshFinder.value = Unit
                false -> {
                    // Gives a one-element list, which holds null when the link carried only
                    // filters.
                    val locations = listOf(deepLinkLocation)
                    facilityManager.saveDeepLinkFilters(locations, deepLinkFilterNames ?: listOf(), deepLinkFilterIds ?: listOf())
                    deepLinkLocation = null
                    deepLinkFilterIds = null
                    deepLinkFilterNames = null
                }
            }
        }
    }

    /**
     * Returning null skips registering the preference listener entirely.
     */
    open fun getFiltersLivePreference(): FiltersLivePreference? {
        return FiltersLivePreference()
    }

    open fun filtersSupported(): Boolean {
        return true
    }

    fun setList(isList: Boolean) {
        this.isList = isList
    }

    /**
     * True when at least one location is selected; false when the selection is null or empty.
     */
    private fun shouldCenterPins(): Boolean {
        return selectedLocations != null && selectedLocations!!.size > 0
    }

    private fun refreshCharactersSource(facilityFilter: FacilityFilter) {
        // detach the previous characters source before requesting a new one
        if (charactersSource != null) {
            // Detaching first keeps stale character events from reaching charactersEvent after the
            // filter changes.
            charactersEvent.removeSource(charactersSource!!)
        }
        // Copies the incoming filter and forces the characters facility type.
        val filter = FacilityFilter.Builder(facilityFilter).withFacilityType(DLRFacilityType.CHARACTERS).build()
        charactersSource = facilityManager.lookupCharacters(filter, properties, filter.facilityType).throttle()
        charactersSource?.also {
            charactersEvent.addSource(it, charactersListener)
        }
    }

    /**
     * Each characters event refreshes theme-park schedules and flattens the characters map values
     * into facilityList; a null event or map gives an empty list. It hides the loader directly,
     * because this path does not update facilityListForList.
     */
    private val charactersListener: Observer<CharactersEvent> = Observer { event ->
        facilityManager.lookupSchedules(Facility.FacilityDataType.THEME_PARK)
        val facilitiesList = event?.characters?.run {
            values().toList()
        } ?: emptyList()
        facilityList.value = facilitiesList
        handler.removeCallbacks(displayListLoaderRunnable)
        showListLoader.value = false
        charactersEvent.value = event
    }

    /**
     * Only the first call creates and attaches the wait-times source; later calls do nothing.
     */
    private fun refreshWaitTimesSource() {
        // waittimes
        if (waitTimesSource == null) {
            waitTimesSource = facilityManager.lookupWaitTimes()
            waitTimesSource?.also {
                waitTimes.addSource(it, waitTimesListener)
            }
        }
    }

    /**
     * Null events are dropped, so waitTimes keeps its last value.
     */
    private val waitTimesListener: Observer<WaitTimesEvent> = Observer {
        it?.also {
            waitTimes.value = it
        }
    }

    /**
     * Categories are re-fetched on every resume, but the bus registration happens only once.
     */
    fun resume() {
        if (!isRegistered) {
            bus.register(this)
            isRegistered = true
        }
        triggerOnResume.value = Unit
    }

    fun pause() {
        if (isRegistered) {
            bus.unregister(this)
            isRegistered = false
        }
    }

    /**
     * Stores the link parameters and re-fetches categories. processDeeplink then applies them once
     * a non-empty category list arrives.
     */
    fun showFinderCategoryFromDeepLink(locationId: String?, showList: Boolean, category: String, filterNameList: List<String>?, filterIdList: List<String>?) {
        if (showList) {
            bottomSheetState.setValue(BottomSheetBehavior.STATE_COLLAPSED)
        } else {
            bottomSheetState.setValue(BottomSheetBehavior.STATE_HIDDEN)
        }
        deepLinkCategory = category
        deepLinkLocation = locationId
        deepLinkFilterNames = filterNameList
        deepLinkFilterIds = filterIdList
        triggerOnResume.value = Unit
    }

    /**
     * Starts wait times on the first query, asks for schedules for the returned data types, then
     * publishes the map list and the list view list.
     */
    fun onFacilityQuery(event: CategoryFacilities) {
        val type = event.facilityDataTypes

        refreshWaitTimesSource()

        facilityManager.lookupSchedules(* type.toTypedArray())

        // map
        facilityList.value = event.facilitiesForMap

        // expanded list view
        facilityListForList.value = event.facilitiesForList
    }

    /**
     * Only received while registered on the bus.
     */
    @Subscribe
    open fun onSchedulesUpdate(event: SchedulesEvent) {
        schedules.value = event
    }

    @Subscribe
    fun onWalkingTimeRetrieved(event: TravelTimeProvider.TravelTimeEvent) {
        // Applies only when exactly one FacilityFinderItem is nearby. The walking minutes are
        // written onto that item, and the same list is then re-emitted with its ancestors.
        if (nearbyFacilities?.run { event.isSuccess && size == 1 && get(0) is FacilityFinderItem } == true && nearbyFacilities?.size == 1) {
            (nearbyFacilities!!.get(0) as FacilityFinderItem).walkingDistanceInMinutes = event.travelTimeInMinutes
            timeTravelNeeded.value = (Pair(nearbyFacilities!!, ancestors))
        }
    }

    @Subscribe
    fun onFacilitiesByIdRetrieved(event: FacilityUIManager.FacilitiesListEvent) {
        selectedFacilities.value = ImmutableList.copyOf(event.getPayload())
    }

    fun fetchSelectedFacilities(ids: List<String>) {
        this.facilityManager.getFacilitiesById(ids)
    }

    fun bottomSheetState(): LiveData<Int> {
        return bottomSheetState
    }

    fun filterCountUpdate(): LiveData<Int> {
        return filterCountUpdate
    }

    fun showCategorySelector(): LiveData<Boolean> {
        return showCategorySelector
    }

    override fun getCurrentCategorySync(): CategoryListItem? {
        return currentCategory.value
    }

    override fun currentCategory(): LiveData<CategoryListItem> {
        return currentCategory
    }

    fun groupedFacilities(): LiveData<ImmutableListMultimap<LatitudeLongitude, FinderItem>> {
        return groupedFacilities
    }

    fun boundsData(): LiveData<Pair<List<FinderItem>?, Boolean>> {
        return boundsData
    }

    fun clusterData(): LiveData<Pair<List<FinderItem>?, ImmutableMap<String, FinderItem>?>> {
        return clusterData
    }

    fun ixriMexDialogData(): LiveData<IxriMexDialogData> {
        return ixriMexDialogData
    }

    override fun charactersEvent(): LiveData<CharactersEvent> {
        return charactersEvent
    }

    fun waitTimesAndScheduleData(): LiveData<Pair<WaitTimesEvent, SchedulesEvent>> {
        return waitTimesAndScheduleData
    }

    fun isGuestOnProperty(): LiveData<Boolean> {
        return guestOnProperty
    }

    fun infoWindowSelected(): LiveData<Pair<FinderItem, FacilityFilter>> {
        return infoWindowSelected
    }

    override fun facilitySelected(): SingleLiveEvent<Pair<FinderItem, FacilityFilter>> {
        return facilitySelected
    }

    override fun scrollToTop(): LiveData<Void> {
        return scrollToTop
    }

    fun travelTimeNeeded(): SingleLiveEvent<Pair<List<FinderItem>, ImmutableMap<String, FinderItem>?>> {
        return timeTravelNeeded
    }

    fun getCategoryList(): List<FacilityTypeUIModel> {
        return categories.map { category -> FacilityTypeUIModel(category) }
    }

    fun onCloseFacilityTypeSelection() {
        triggerOnResume.value = Unit
        showCategorySelector.value = false
    }

    fun setGuestOnProperty(isOnProperty: Boolean) {
        guestOnProperty.value = isOnProperty
    }

    override fun showOffline(): SingleLiveEvent<Void>? {
        return SingleLiveEvent()
    }

    /**
     * Analytics runs first, so it logs the state before the toggle. Hiding remembers the current
     * state, and showing scrolls the list to the top before collapsing the sheet.
     */
    fun onToggleClick() {
        showHideListViewAnalytics()
        if (bottomSheetState.value == null || bottomSheetState.value != BottomSheetBehavior.STATE_HIDDEN) {
            // toggle on map when list was expand
            previousExpandedState = bottomSheetState.value!!
            bottomSheetState.value = BottomSheetBehavior.STATE_HIDDEN
        } else {
            // toggle off map to show to list
            scrollToTop.call()
            bottomSheetState.value = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Only the expanded, hidden and collapsed states are mirrored; dragging and settling states
     * are ignored.
     */
    fun onBottomSheetStateChanged(state: Int) {
        when (state) {
            BottomSheetBehavior.STATE_EXPANDED -> bottomSheetState.value = BottomSheetBehavior.STATE_EXPANDED
            BottomSheetBehavior.STATE_HIDDEN -> bottomSheetState.value = BottomSheetBehavior.STATE_HIDDEN
            BottomSheetBehavior.STATE_COLLAPSED -> bottomSheetState.value = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    fun onOutsideOfCollapseListClicked() {
        previousExpandedState = bottomSheetState.value!!
        bottomSheetState.value = BottomSheetBehavior.STATE_HIDDEN
    }

    fun onCategorySelectorClick() {
        categorySelectorOpenAnalytics()
        showCategorySelector.value = true
    }

    /**
     * Re-fetching categories happens before the new category is set, and the selector closes last.
     */
    fun onItemSelectedInCategorySelector(categoryListItem: CategoryListItem) {
        triggerOnResume.value = Unit
        setCategory(categoryListItem)
        categoryChangeAnalytics()
        showCategorySelector.value = false
    }

    /**
     * The category must be set before refreshFinder fires, because the filter switchMap reads
     * currentCategory.value.
     */
    fun setCategory(categoryListItem: CategoryListItem, withAnalytics: Boolean = true) {
        currentCategory.value = categoryListItem
        refreshFinder.value = Unit
        val facilityName = categoryListItem.name
        if (withAnalytics) contentFinderAnalytics(facilityName)
    }

    /**
     * Runs only while no category is chosen. For categories [A, B(default)] it picks B, and with
     * no default flag it picks A.
     */
    open fun setDefaultCategory(categories: List<CategoryListItem>) {
        if (currentCategory.value == null && !categories.isEmpty()) {
            val categoryListItem = categories.firstOrNull { it.isDefaultCategory } ?: categories[0]
            setCategory(categoryListItem, false)
        }
    }

    override fun getFacilitiesForList(): LiveData<List<FinderItem>> {
        return facilityListForList
    }

    /**
     * Fills nearbyFacilities in place with the cluster items plus any grouped item within 0.0001
     * degrees on both axes. For example, a cluster at latitude 28.41850 takes an item at 28.41858.
     * A single FacilityFinderItem has its walking time cleared and requested, and
     * onWalkingTimeRetrieved returns it. If nearbyFacilities is still null, clusterData gets a
     * null list.
     */
    fun onFinderClusterItemSelected(selectedItem: FinderClusterItem?) {
        this.selectedItem = selectedItem
        if (selectedItem != null) {
            nearbyFacilities?.let { safeNearFacilities ->
                safeNearFacilities.clear()
                safeNearFacilities.addAll(selectedItem.facilities)
                groupedFacilities.value?.let { grouped ->
                    // add the facilities sharing the cluster position
                    FluentIterable.from(grouped.values())
                            .filter { item ->
                                item != null
                                        && Math.abs(selectedItem.clusterPosition.latitude - item.latitude) <= 0.0001
                                        && Math.abs(selectedItem.clusterPosition.longitude - item.longitude) <= 0.0001
                                        && !safeNearFacilities.contains(item)
                            }
                            .copyInto(safeNearFacilities)
                    if (safeNearFacilities.size == 1 && safeNearFacilities[0] is FacilityFinderItem) {
                        val facilityFinderItem = safeNearFacilities[0] as FacilityFinderItem
                        facilityFinderItem.walkingDistanceInMinutes = null
                        travelTimeProvider.retrieveWalkingTime(facilityFinderItem)
                    }
                }
            }
            clusterData.value = Pair(nearbyFacilities, ancestors)
        } else {
            clusterData.value = null
            nearbyFacilities?.clear()
        }
    }

    fun shouldShowIxriMexDialog(): Boolean {
        // True when the selected item is flagged IxriMex or more than one facility is nearby;
        // false while nearbyFacilities is null.
        return nearbyFacilities?.let { selectedItem?.isIxriMex == true || it.size > 1 } ?: false
    }

    fun showIxriMexDialog() {
        // Needs facilityFilter to have a value, which means a filter load has already completed.
        ixriMexDialogData.value = IxriMexDialogData(nearbyFacilities, waitTimes.value, schedules.value, ancestors, facilityFilter.value!!)
    }

    fun onInfoWindowSelected() {
        selectedItem?.let {
            infoWindowSelected.value = Pair(it.facility, facilityFilter.value!!)
        }
    }

    override fun onFacilitySelected(item: FinderItem, index: Int) {
        facilitySelected.value = Pair(item, facilityFilter.value!!)
        restaurantItemAnalytics(item)
    }

    override fun showListLoader(): LiveData<Boolean> {
        return showListLoader
    }

    /**
     * Fires only for the saved filter selections key. postValue makes the emission reach the main
     * thread whichever thread the change arrives on.
     */
    class FiltersLivePreference : MutableLiveData<Unit>(), SharedPreferences.OnSharedPreferenceChangeListener {

        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String) {
            if (FilterSelections.SHARED_PREFS_KEY == key) {
                postValue(Unit)
            }
        }
    }

    /**
     * Clears waitTimes, drops any pending loader display and unregisters the preference listener
     * registered in init.
     */
    private fun clearListeners() {
        waitTimes.value = null
        handler.removeCallbacks(displayListLoaderRunnable)
        sharedPreferencesListener?.let {
            SharedPreferenceUtility.getSharedPreferences(context).unregisterOnSharedPreferenceChangeListener(it)
        }
    }

    override fun onCleared() {
        clearListeners()
        super.onCleared()
    }

    // TOP BAR ANALYTICS : "Filter" TITLE
    fun filterOpenAnalytics() {
        finderAnalytics("Filter")
    }

    // Finder Toggle: View Type: MapView/LIstView
    private fun showHideListViewAnalytics() {
        // Logs the view being switched to: when the list is showing, the action is "MapView".
        val viewTypeMapListAction = if (!isListShowing()) "ListView" else "MapView"
        finderAnalytics(viewTypeMapListAction)
    }

    // Finder Dropdown: Entity.Type Category Item
    private fun categorySelectorOpenAnalytics() {
        analyticsHelper.trackAction("FinderDropDown", AnalyticsConstants.FINDER_LINK_CATEGORY_CONTEXT_ENTRY,
                Maps.immutableEntry("entity.type", getCurrentCategorySync()?.name))
    }

    // Finder Dropdown Select: Entity.Type Category Item
    private fun categoryChangeAnalytics() {
        finderAnalytics("FinderDropDownSelect")
    }

    /**
     * Attaches the current view type and category name to every finder action.
     */
    private fun finderAnalytics(trackActionTitle: String) {
        analyticsHelper.trackAction(trackActionTitle, AnalyticsConstants.FINDER_LINK_CATEGORY_CONTEXT_ENTRY,
                Maps.immutableEntry("view.type", AnalyticsConstants.getFinderViewTypeAsString(isListShowing())),
                Maps.immutableEntry("entity.type", getCurrentCategorySync()?.name))
    }

    // STEM "CONTENT/FINDER" EVENT
    private fun contentFinderAnalytics(facilityName: String) {
        val contextData = HashMap<String, String>().apply {
            put("entity.type", facilityName)
            put("view.type", AnalyticsConstants.getFinderViewTypeAsString(isListShowing()))
        }
        // Uses the runtime class name, so subclasses report under their own name.
        analyticsHelper.trackStateWithSTEM("content/finder", javaClass.simpleName, contextData)
    }

    // "Choose_DINING" event for dining items
    private fun restaurantItemAnalytics(itemSelected: FinderItem) {
        val facilityType = itemSelected.facilityType
        if (facilityType.type == FacilityType.FacilityTypes.DINING) {
            // Only dining items are tracked. oneSourceId takes the id up to its first ';', so
            // "abc;x" becomes "abc", and a missing id or wait time becomes an empty string.
            val contextData = linkedMapOf(
                    "link.category" to "Finder",
                    "page.detailname" to itemSelected.name,
                    "oneSourceId" to (itemSelected?.id?.split(";")?.get(0) ?: ""),
                    "view.type" to "List",
                    "search.window" to (waitTimesEvent().value?.getWaitTimeStringForFacility(itemSelected) ?: ""))
            analyticsHelper.trackAction("Choose_DINING", contextData)
        }
    }


    private fun isListShowing(): Boolean {
        // A sheet state that was never set counts as the list showing.
        return bottomSheetState.value == null || bottomSheetState.value != BottomSheetBehavior.STATE_HIDDEN
    }

    override fun isListFullExpanded(): Boolean? {
        // True only when the sheet is fully expanded; a collapsed sheet returns false.
        return bottomSheetState.value != null && bottomSheetState.value == BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Checks if any filters are applied.
     *
     * @return true, if filters are applied
     */
    fun isFilterApplied(): Boolean {
        // A null filter state counts as zero selected items.
        return if (filterState?.selectedFilterItems?.size ?: 0 > 0) true else false
    }

    /**
     * Checks if any networking is reachable
     *
     * @return true, if networking is reachable
     */
    fun isConnectionAvailable(): Boolean {
        // False when no network change event has been recorded yet.
        return reachabilityMonitor.getLastNetworkChangedEvent() != null && reachabilityMonitor.getLastNetworkChangedEvent().hasConnection()
    }

    companion object

}
