package app.facility5

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.facility.FacilityDataService
import app.facility.data2.CharacterFinder
import app.facility.data2.WaitTimeIndex
import app.facility.data2.ScheduleIndex
import app.facility.list.CategoryFacilities
import app.facility.list.FacilityFilter
import app.facility.list.FacilityInfo
import app.facility.list.FacilityItem
import app.facility.list.FacilityItemWrapper
import model.FacilityKind
import app.facility.list.WaitTimeFinderSorter
import app.facility.map2.FacilityConfig
import app.facility.ui.FinderUtils
import app.filters.FilterSelectionLiveData
import app.glue.GeoPoint
import app.glue.PrefsStore
import app.livedata.FutureLiveData
import app.livedata.SingleLiveEvent
import app.map4.FacilitiesListLiveData
import app.selection2.Selection2
import app.viewmodel.FacilityTypeUIModel
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.ResponseEvent
import com.evtetec.wdpro.commons.monitor.NetworkMonitor
import com.evtetec.wdpro.facility.model.CategoryListItem
import com.evtetec.wdpro.facilityui.model.beldelin.FilterState
import com.evtetec.wdpro.support.filter.FilterItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.common.collect.ImmutableListMultimap
import com.google.common.collect.ImmutableMultimap
import com.google.common.collect.Maps
import com.google.common.collect.Multimaps
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import ixrimex.IxriMexDialogData
import map.view.TravelTimeProvider
import java.util.concurrent.CancellationException
import kotlin.math.abs
import java.util.concurrent.Future
import javax.inject.Inject
import javax.inject.Named

/**
 * The finder's categories, facilities, wait times and schedules, and the state of its list sheet,
 * shared by the finder home, its list and map and the category selector (activity scoped). A
 * category's persisted filters are loaded first; its facilities are then fetched with them, and a
 * newer fetch cancels one still running. The wait-times category is sorted by wait time.
 * For the map: the pins (points of interest replace their parents), the facilities stacked at a
 * selected pin with their parents, and the stack's dialog or the single facility's details.
 */
open class FacilityFinderViewModel2 @Inject constructor(
    private val context: Context,
    private val bus: Bus,
    private val facilityManager: FacilityDataService,
    private val properties: List<@JvmSuppressWildcards FacilityInfo>,
    private val facilityConfig: FacilityConfig,
    @Named("WaitTimesSortingRegex") private val waitTimesSortOrderRegex: String,
    private val analyticsHelper: AnalyticsHelper,
    private val travelTimeProvider: TravelTimeProvider,
    private val reachabilityMonitor: NetworkMonitor
) : FacilityListViewModel() {

    private var categories: List<CategoryListItem> = emptyList()
    private var currentFilterState: FilterState? = null
    private var listMode = false
    private var isRegistered = false
    private var previousExpandedState = BottomSheetBehavior.STATE_COLLAPSED
    private var facilitiesFetch: Future<*>? = null
    private var waitTimesSource: LiveData<*>? = null
    private var charactersSource: LiveData<CharacterFinder>? = null
    private val sharedPreferencesListener: FilterSelectionLiveData? = createSharedPreferencesListener()

    private val triggerOnResume = MutableLiveData<Unit>()
    private val refreshFinder = MutableLiveData<Unit>()
    private val currentCategory = MutableLiveData<CategoryListItem?>()
    private val facilityFilter = MutableLiveData<FacilityFilter>()
    private val _facilitiesFound = MediatorLiveData<List<FacilityItem>?>()
    private val _bannerOptions = MediatorLiveData<CharacterFinder?>()
    private val _showLoader = MutableLiveData<Boolean>()
    private val _displayOffline = SingleLiveEvent<ListError?>()
    private val _facilitySelected = SingleLiveEvent<Pair<FacilityItem, FacilityFilter>?>()
    private val _navigationEvents = SingleLiveEvent<Void?>()
    private val _bottomSheetState = MutableLiveData<Int>()
    private val _bottomSheetSlide = MutableLiveData<Float>()
    private val _showCategorySelector = MutableLiveData<Boolean>()
    private val _filterCount = MutableLiveData<Int>()

    private val mapFacilities = MutableLiveData<List<FacilityItem>>()
    private val _boundsData = MediatorLiveData<Pair<List<FacilityItem>, Boolean>>()
    private val _groupedFacilities = MediatorLiveData<ImmutableMultimap<GeoPoint, FacilityItem>>()
    private val _clusterData = MutableLiveData<Pair<List<FacilityItem>, ImmutableListMultimap<String, FacilityItem>>?>()
    private val _waitTimesAndScheduleData = MediatorLiveData<Pair<WaitTimeIndex?, ScheduleIndex?>>()
    private val _selectedFacilities = MediatorLiveData<List<FacilityItem>>()
    private val _ixriMexDialogData = MutableLiveData<IxriMexDialogData>()
    private val _guestOnProperty = MutableLiveData<Boolean>()
    private val _infoWindowSelected = SingleLiveEvent<Pair<FacilityItem, FacilityFilter>>()
    private val _timeTravelNeeded = SingleLiveEvent<Pair<List<FacilityItem>, ImmutableListMultimap<String, FacilityItem>?>>()
    private var facilitiesByIdSource: LiveData<*>? = null
    private var nearbyFacilities: MutableList<FacilityItem>? = null
    private var ancestors: ImmutableListMultimap<String, FacilityItem>? = null

    override val facilitiesFound: LiveData<List<FacilityItem>?> get() = _facilitiesFound
    override val bannerOptions: LiveData<CharacterFinder?> get() = _bannerOptions
    override val showLoader: LiveData<Boolean> get() = _showLoader
    override val displayOffline: LiveData<ListError?> get() = _displayOffline
    override val facilitySelected: LiveData<Pair<FacilityItem, FacilityFilter>?> get() = _facilitySelected
    override val navigationEvents: LiveData<Void?> get() = _navigationEvents
    override val categoryList: LiveData<CategoryListItem?> get() = currentCategory
    override val selectedCategory: CategoryListItem? get() = currentCategory.value
    override val renlaTixAvailable: Boolean? get() = _bottomSheetState.value == BottomSheetBehavior.STATE_EXPANDED

    val bottomSheetState: LiveData<Int> get() = _bottomSheetState
    val bottomSheetSlide: LiveData<Float> get() = _bottomSheetSlide
    val showCategorySelector: LiveData<Boolean> get() = _showCategorySelector
    val filterCountUpdateLiveData: LiveData<Int> get() = _filterCount

    val groupedFacilitiesData: LiveData<ImmutableMultimap<GeoPoint, FacilityItem>> get() = _groupedFacilities
    /** The pins, and whether the camera should move to them (when locations are filtered). */
    val boundsDataLiveData: LiveData<Pair<List<FacilityItem>, Boolean>> get() = _boundsData
    /** The facilities at the selected pin with their parents; null once nothing is selected. */
    val clusterData: LiveData<Pair<List<FacilityItem>, ImmutableListMultimap<String, FacilityItem>>?> get() = _clusterData
    val waitTimesAndScheduleData: LiveData<Pair<WaitTimeIndex?, ScheduleIndex?>> get() = _waitTimesAndScheduleData
    /** The facilities of the filtered locations, for the camera. */
    val selectedFacilities: LiveData<List<FacilityItem>> get() = _selectedFacilities
    val ixriMexDialogData: LiveData<IxriMexDialogData> get() = _ixriMexDialogData
    val guestOnProperty: LiveData<Boolean> get() = _guestOnProperty
    val infoWindowSelected: LiveData<Pair<FacilityItem, FacilityFilter>> get() = _infoWindowSelected
    /** The single selected facility again, once its walking time is known. */
    val timeTravelNeeded: LiveData<Pair<List<FacilityItem>, ImmutableListMultimap<String, FacilityItem>?>> get() = _timeTravelNeeded

    var selectedItem: Selection2? = null
        private set

    val selectedLocationsList: List<FilterItem>?
        get() = currentFilterState?.selectedLocations

    /** Filters and the list apply only where the screen shows a list. */
    open val isListEnabled: Boolean
        get() = true

    /** False only when the network monitor has found the network down. */
    val isReachable: Boolean
        get() = reachabilityMonitor.previousEvent?.isReachable ?: true

    init {
        _filterCount.value = 0
        _bottomSheetState.value = BottomSheetBehavior.STATE_HIDDEN
        _guestOnProperty.value = false

        // A new set of pins starts a new selection; an equal set keeps the current one.
        _boundsData.addSource(mapFacilities) { list ->
            val pins = FinderUtils.filterOutPOIsParents(list)
            if (pins != _boundsData.value?.first) {
                nearbyFacilities = ArrayList()
                ancestors = FinderUtils.getAncestorsOfPOIs(list)
                _boundsData.value = Pair(pins, !selectedLocationsList.isNullOrEmpty())
            }
        }
        // Pins at the same place share one key.
        _groupedFacilities.addSource(_boundsData) { bounds ->
            _groupedFacilities.value = Multimaps.index(bounds.first) { item -> GeoPoint(item!!.latitude, item.longitude) }
        }
        _waitTimesAndScheduleData.addSource(waitTimes) { _waitTimesAndScheduleData.value = Pair(it, scheduleData.value) }
        _waitTimesAndScheduleData.addSource(scheduleData) { _waitTimesAndScheduleData.value = Pair(waitTimes.value, it) }

        // Every resume reloads the categories; the first load picks the default category.
        _facilitiesFound.addSource(triggerOnResume.switchMap { FutureLiveData(facilityManager.categoryItems) }) { event ->
            if (event != null && event.isSuccess && event.payload != null) {
                categories = event.payload
                selectDefaultCategory(categories)
            }
        }

        // A category's persisted filters come first; facilities are fetched with them.
        _facilitiesFound.addSource(refreshFinder.switchMap {
            currentCategory.value?.let { FutureLiveData(facilityManager.getBeldeLinDetails(it)) } ?: MutableLiveData()
        }) { event -> if (event != null && event.isSuccess) onFilterState(event.payload) }

        _facilitiesFound.addSource(facilityFilter.switchMap { fetchFacilities(it) }) { event ->
            when {
                event == null -> {}
                event.isSuccess -> onFacilityQuery(event.payload)
                // A fetch cancelled by a newer filter leaves the list on screen until its result.
                event.throwable !is CancellationException -> {
                    _showLoader.value = false
                    _facilitiesFound.value = emptyList()
                }
            }
        }

        // A change of the saved filter selections reloads the filters and, with them, the list.
        sharedPreferencesListener?.let { listener ->
            PrefsStore.prefs(context).registerOnSharedPreferenceChangeListener(listener)
            _facilitiesFound.addSource(listener) { refreshFinder.value = Unit }
        }
    }

    /** The listener of the saved filter selections; null where the screen has no filters. */
    open fun createSharedPreferencesListener(): FilterSelectionLiveData? = FilterSelectionLiveData()

    /** Picks the category flagged as default, else the first, unless one is already chosen. */
    open fun selectDefaultCategory(categoryListItems: List<CategoryListItem>) {
        if (currentCategory.value == null && categoryListItems.isNotEmpty()) {
            setCategoryWithAnalytics(categoryListItems.firstOrNull { it.isDefaultCategory } ?: categoryListItems[0], false)
        }
    }

    fun setCategoryWithAnalytics(category: CategoryListItem, withAnalytics: Boolean) {
        currentCategory.value = category
        refreshFinder.value = Unit
        _navigationEvents.call()
        if (withAnalytics) {
            analyticsHelper.trackStateWithSTEM("content/finder", javaClass.simpleName,
                    Maps.immutableEntry("entity.type", category.name), Maps.immutableEntry("view.type", viewType()))
        }
    }

    /** A category picked by the user: the selector closes and the finder reloads with it. */
    fun selectCategory(category: CategoryListItem) {
        _showCategorySelector.value = false
        setCategoryWithAnalytics(category, true)
        trackAction("FinderDropDownSelect")
    }

    fun getCategoriesList(): List<CategoryListItem> = categories

    fun getCategoryItems(): List<FacilityTypeUIModel> = categories.map { FacilityTypeUIModel(it) }

    fun getCurrentFilterSelection(): FilterState? = currentFilterState

    fun hasFilterSelections(): Boolean = (currentFilterState?.facilityFilter?.selectionCount ?: 0) > 0

    private fun onFilterState(filterState: FilterState?) {
        currentFilterState = filterState
        filterState?.facilityFilter?.let { filter ->
            _filterCount.value = filter.selectionCount
            // Without a list the facilities are still fetched, with an empty filter.
            facilityFilter.value = if (isListEnabled) filter else FacilityFilter.FacilityFilterBuilder().build()
        }
    }

    private fun fetchFacilities(filter: FacilityFilter): LiveData<ResponseEvent<CategoryFacilities>> {
        val category = currentCategory.value ?: return MutableLiveData()
        _showLoader.value = true
        facilitiesFetch?.takeIf { !it.isDone }?.cancel(true)
        charactersSource?.let { _bannerOptions.removeSource(it) }
        charactersSource = null
        if (CategoryListItem.ClientPopulated.CHARACTERS == category.clientPopulated) {
            refreshCharactersSource(filter)
            facilitiesFetch = null
            return MutableLiveData()
        }
        return facilityManager.getFinderResults(category, filter).also { facilitiesFetch = it }.let { FutureLiveData(it) }
    }

    /** Characters come as a live source of their own, replacing the previous category's. */
    private fun refreshCharactersSource(facilityFilter: FacilityFilter) {
        charactersSource?.let { _bannerOptions.removeSource(it) }
        val filter = FacilityFilter.FacilityFilterBuilder(facilityFilter).setFacilityType(FacilityKind.CHARACTERS).build()
        val source: LiveData<CharacterFinder> = facilityManager.createFilter(filter, properties, filter.facilityType)
        charactersSource = source
        _bannerOptions.addSource(source) { characters ->
            _showLoader.value = false
            _bannerOptions.value = characters
            mapFacilities.value = characters?.groupedCharactersFinderItem?.values()?.toList().orEmpty()
        }
    }

    private fun onFacilityQuery(facilities: CategoryFacilities) {
        refreshWaitTimesSource()
        // The schedules arrive on the bus (onSchedulesUpdate).
        facilityManager.loadFacilityTypes(*facilities.getFacilityDataTypes().toTypedArray())
        _showLoader.value = false
        _facilitiesFound.value = sortForCategory(facilities.getFacilitiesForList())
        mapFacilities.value = facilities.getFacilitiesForMap()
    }

    private fun refreshWaitTimesSource() {
        if (waitTimesSource == null) {
            val source = facilityManager.cachedCategories
            waitTimesSource = source
            mutableWaitTimes.addSource(source) { waitTimes ->
                if (waitTimes != null) {
                    mutableWaitTimes.value = waitTimes
                    _facilitiesFound.value?.let { _facilitiesFound.value = sortForCategory(it) }
                }
            }
        }
    }

    /** The wait-times category is ordered by wait time once wait times and schedules are in. */
    private fun sortForCategory(items: List<FacilityItem>): List<FacilityItem> {
        val waitTimes = waitTimes.value
        val schedules = scheduleData.value
        return if (CategoryListItem.ClientPopulated.WAIT_TIMES == currentCategory.value?.clientPopulated && waitTimes != null && schedules != null) {
            WaitTimeFinderSorter(waitTimesSortOrderRegex, waitTimes, schedules).sort(items)
        } else {
            items
        }
    }

    @Subscribe
    open fun onSchedulesUpdate(scheduleIndex: ScheduleIndex) {
        mutableScheduleData.value = scheduleIndex
        _facilitiesFound.value?.let { _facilitiesFound.value = sortForCategory(it) }
    }

    override fun onItemSelected(item: FacilityItem, index: Int) {
        _facilitySelected.value = Pair(item, facilityFilter.value ?: FacilityFilter.FacilityFilterBuilder().build())
    }

    fun setGuestOnProperty(isOnProperty: Boolean) {
        _guestOnProperty.value = isOnProperty
    }

    /**
     * A pin was selected (or the selection cleared): its facilities and those of the pins at the
     * same place become the nearby facilities; a single facility's walking time is asked for.
     */
    fun setSelectedItem(selection: Selection2?) {
        selectedItem = selection
        val nearby = nearbyFacilities
        if (selection == null) {
            nearby?.clear()
            _clusterData.value = null
            return
        }
        // Before the first pins there is nothing to gather.
        if (nearby != null) {
            nearby.clear()
            nearby.addAll(selection.getItems2())
            val position = selection.getPinStyle()
            val grouped = _groupedFacilities.value
            if (position != null && grouped != null) {
                for (item in grouped.values()) {
                    if (abs(position.latitude - item.latitude) <= 0.0001 && abs(position.longitude - item.longitude) <= 0.0001
                            && !nearby.contains(item)) {
                        nearby.add(item)
                    }
                }
            }
            val single = nearby.singleOrNull()
            if (single is FacilityItemWrapper) {
                // The old time is not shown while the new one is asked for.
                single.setWalkingDistanceInMinutes(null)
                travelTimeProvider.getTravelTime(single)
            }
        }
        _clusterData.value = Pair(nearby ?: emptyList(), ancestors ?: ImmutableListMultimap.of())
    }

    @Subscribe
    fun onWalkingTimeRetrieved(travelTime: TravelTimeProvider.TravelTime) {
        // Only while exactly that one facility is still selected.
        val nearby = nearbyFacilities ?: return
        val single = nearby.singleOrNull()
        if (travelTime.hasTravelTime() && single is FacilityItemWrapper) {
            single.setWalkingDistanceInMinutes(travelTime.travelTimeInMinutes)
            _timeTravelNeeded.value = Pair(nearby, ancestors)
        }
    }

    /** A stack of pins, or several facilities at the selected place, opens the stack's dialog. */
    fun hasNearbyFacilities(): Boolean =
        nearbyFacilities?.let { selectedItem?.isSelectable() == true || it.size > 1 } ?: false

    fun updateIxriMexDialogData() {
        _ixriMexDialogData.value = IxriMexDialogData(nearbyFacilities, waitTimes.value, scheduleData.value, ancestors,
                facilityFilter.value ?: FacilityFilter.FacilityFilterBuilder().build())
    }

    /** The single facility's info window was tapped: its details open. */
    fun triggerInfoWindow() {
        selectedItem?.getPrimary()?.let {
            _infoWindowSelected.value = Pair(it, facilityFilter.value ?: FacilityFilter.FacilityFilterBuilder().build())
        }
    }

    /** Loads the facilities of the filtered locations (their bounds move the camera). */
    fun refreshFacilitiesByIds(ids: List<String>) {
        facilitiesByIdSource?.let { _selectedFacilities.removeSource(it) }
        // The answer arrives on the bus.
        val source = FacilitiesListLiveData(bus)
        facilitiesByIdSource = source
        _selectedFacilities.addSource(source) { event ->
            if (event != null && event.isSuccess) {
                _selectedFacilities.value = facilityManager.mapFacilities(event.payload)
            }
        }
        facilityManager.fetchFacilitiesByIds(ids)
    }

    /** Registers on the bus once and reloads the categories. */
    fun registerBus() {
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

    fun setListMode(isList: Boolean) {
        listMode = isList
    }

    fun setBottomSheetState(state: Int) {
        if (state == BottomSheetBehavior.STATE_EXPANDED || state == BottomSheetBehavior.STATE_COLLAPSED || state == BottomSheetBehavior.STATE_HIDDEN) {
            _bottomSheetState.value = state
        }
    }

    fun setBottomSheetSlide(slideOffset: Float) {
        _bottomSheetSlide.value = slideOffset
    }

    /** The show-list button: hides a shown list (remembering its state) or brings it back as it was. */
    fun onMapTabClicked() {
        trackAction(if (listMode) "MapView" else "ListView")
        val state = _bottomSheetState.value
        if (state != BottomSheetBehavior.STATE_HIDDEN) {
            previousExpandedState = state ?: BottomSheetBehavior.STATE_COLLAPSED
            _bottomSheetState.value = BottomSheetBehavior.STATE_HIDDEN
        } else {
            _navigationEvents.call()
            _bottomSheetState.value = previousExpandedState
        }
    }

    /** The list's close button and a tap outside the collapsed list hide it, remembering its state. */
    fun collapseAndRememberState() {
        previousExpandedState = _bottomSheetState.value ?: BottomSheetBehavior.STATE_COLLAPSED
        _bottomSheetState.value = BottomSheetBehavior.STATE_HIDDEN
    }

    /** The filter button was pressed. */
    fun triggerFilter() {
        trackAction("Filter")
    }

    private fun viewType(): String = if (listMode) "ListView" else "MapView"

    private fun trackAction(action: String) {
        analyticsHelper.trackAction(action, Maps.immutableEntry("view.type", viewType()),
                Maps.immutableEntry("entity.type", currentCategory.value?.name))
    }

    override fun onCleared() {
        sharedPreferencesListener?.let { PrefsStore.prefs(context).unregisterOnSharedPreferenceChangeListener(it) }
        facilitiesFetch?.cancel(true)
        pause()
        super.onCleared()
    }
}
