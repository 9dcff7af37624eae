/*
 * Turns a chosen category into a live map result: a subclass supplies the category's FinderData
 * through fetchCategoryData, and loadFinderData merges it with wait times and schedules into pins,
 * list rows and a header configuration from buildHeaderInfo. Wait times are fetched once per
 * instance through a lazy LiveData and shared by every category load, while schedules are fetched
 * on each load for the category's facility data types. For wait-time categories, a sorter built
 * from both indexes reorders the facilities before each rebuild. Pins offering directions are
 * enriched separately by observePinFetchState, which estimates walking time off the main thread.
 */
package app.map2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.dashboard.res.DrawableResources
import app.dashboard.res.StringIds
import app.dashboard.res.StringResources
import app.facility.data2.ScheduleIndex
import app.facility.data2.WaitTimeIndex
import app.facility.di.CharacterFinderItemMapper
import app.facility.di.CharacterFinderListFactory
import app.facility.di.FinderListItemMapper
import app.facility.list.FacilityFilter
import app.facility.list.FacilityItem
import app.facility.list.WaitTimeFinderSorter
import app.facility.ui.FinderUtils
import app.livedata.LiveDataCombiner
import app.livedata.mapLiveData
import com.evtetec.wdpro.facility.model.CategoryListItem
import com.evtetec.wdpro.facility.model.Facility
import facility.fetchers.SchedulesFetcher
import facility.fetchers.WaitTimesFetcher
import finder.map.CategoryItem
import finder.map.CtaType
import finder.map.FinderData
import finder.map.MapConfiguration
import finder.map.MapDataResult
import finder.map.MapListData
import finder.map.MapPinModel
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import map.view.TravelTimeProvider

/**
 * Implementation of a map data source using facility data ie when a category
 * is chosen, its facility data is fetched and mapped for display on the map.
 */
abstract class FacilityDataSource(
    private val context: Context,
    private val waitTimesFetcher: WaitTimesFetcher,
    private val schedulesFetcher: SchedulesFetcher,
    private val finderListItemMapper: CharacterFinderItemMapper,
    private val finderMapPinMapper: FinderListItemMapper,
    private val characterMapper: CharacterFinderListFactory,
    @Named("WaitTimesSortingRegex") private val waitTimesSortOrderRegex: String,
    private val travelTimeProvider: TravelTimeProvider,
    @Named("ioDispatcher") private val backgroundDispatcher: CoroutineDispatcher,
    @Named("mainDispatcher") private val mainDispatcher: CoroutineDispatcher,
) : MapDataSource {
    /**
     * Created on first access and then reused, so every category load and every sorter observes
     * the same wait-time stream.
     */
    protected val waitTimes: LiveData<WaitTimeIndex> by lazy { waitTimesFetcher.fetchWaitTimes() }

    /**
     * Delegates to the MapDataSource default implementation; the other one-line overrides below do
     * the same for filters, categories, modes and list or directions flags.
     */
    override fun loadLocations(locations: List<String>) = super.loadLocations(locations)

    /**
     * Requests and maps the data to a finder model that can be used to render the map for [categoryItem]
     */
    override fun loadCategoryDetail(
        categoryItem: CategoryItem,
        facilityFilter: FacilityFilter?
    ): LiveData<MapDataResult> =
        categoryItem?.let {
            // switchMap builds a new loadFinderData pipeline for each FinderData emission and
            // stops forwarding results from the previous one.
            fetchCategoryData(it, facilityFilter).switchMap {
                loadFinderData(it)
            }
        } ?: MutableLiveData()

    override fun applyFilters(
        selectedLocations: List<String>,
        selectedCategories: List<String>,
        selectedTypes: List<String>
    ) = super.applyFilters(selectedLocations, selectedCategories, selectedTypes)

    override fun getCategories() = super.getCategories()

    override fun isFilterApplied() = super.isFilterApplied()

    override fun getFinderFilters(categoryItem: CategoryItem) = super.getFinderFilters(categoryItem)

    override fun getMapMode() = super.getMapMode()

    /**
     * Given the pin item given at [mapPinModel] gets additional information about the
     * pin from sources outside of the map.
     *
     * For example, if the pin is a get directions pin, fetch the time to walk to the destination
     */
    override fun observePinFetchState(mapPinModel: MapPinModel): LiveData<PinFetchState> {
        // A new LiveData on each call; its value is set synchronously here, so callers must be on
        // the main thread, as LiveData.setValue requires.
        val liveData = MutableLiveData<PinFetchState>()

        when (mapPinModel.mapPinItemBubble?.primaryCta?.ctaType) {
            // if the pin is for getting directions, estimate the time it takes to walk
            // to the pin and show it with a blue walking icon
            CtaType.GET_DIRECTION -> {
                // Replaces the CTA on the shared pin model with the plain get-directions label and
                // no icon before any walk time is known.
                mapPinModel.mapPinItemBubble?.primaryCta?.let { primaryCta ->
                    mapPinModel.mapPinItemBubble?.primaryCta = primaryCta.copy(
                        label = context.getString(StringResources.get_directions),
                        iconLeft = null //don't show walking icon initially
                    )
                }
                liveData.value = PinFetchState.FETCHING
                // A new scope is created for each call, and the travel-time estimate runs on the
                // background dispatcher.
                CoroutineScope(backgroundDispatcher).launch {
                    val walkTime = travelTimeProvider.estimateTravelTimeMinutes(
                        mapPinModel.latitude,
                        mapPinModel.longitude
                    )
                    if (walkTime != null) {
                        mapPinModel.mapPinItemBubble?.apply {
                            if (primaryCta != null) {
                                // The quantity string chooses its plural form from
                                // walkTime.toInt(), which truncates, so a fractional value such as
                                // 4.7 selects the form for 4, while walkTime itself is passed as
                                // the format argument.
                                val getDirectionsLabel = String.format(
                                    context.resources.getQuantityString(
                                        StringIds.n_mins,
                                        walkTime.toInt()
                                    ),
                                    walkTime
                                )
                                // Mutates the pin model in place from the background thread, so
                                // observers see the new label and walking icon once FETCHED
                                // arrives.
                                primaryCta = primaryCta?.copy(
                                    label = getDirectionsLabel,
                                    iconLeft = DrawableResources.ic_walking_blue
                                )
                                // Switches to the main dispatcher because setValue may only be
                                // called on the main thread.
                                withContext(mainDispatcher) {
                                    liveData.value = PinFetchState.FETCHED
                                }
                            }
                        }

                    } else {
                        // With no estimate, FETCHED is still emitted, and the pin keeps the plain
                        // label set earlier.
                        withContext(mainDispatcher) {
                            liveData.value = PinFetchState.FETCHED
                        }
                    }


                }
            }
            else -> liveData.value = PinFetchState.FETCHED

        }
        // Direction pins are returned in FETCHING and every other pin type is already FETCHED.
        return liveData
    }

    override fun isListEnabled() = super.isListEnabled()

    override fun isDirectionsEnabled() = super.isDirectionsEnabled()

    /**
     * Called on each emission of the combined finder data, after the list data is built, to
     * produce the map header configuration.
     */
    protected abstract fun buildHeaderInfo(finderData: FinderData): MapConfiguration

    protected open fun buildFinderDataItems(finderData: FinderData): MapListData {
        // Characters categories are built from charactersEvent; any other category is built from
        // facilitiesForList, so the sorted list produced in loadFinderData is what reaches the
        // rows.
        return if (CategoryListItem.ClientPopulated.CHARACTERS == finderData.categoryListItem?.clientPopulated) {
            finderData.charactersEvent?.let {
                // The mapper returns list items paired with header items; a null charactersEvent
                // gives an empty MapListData.
                val (characterList, facilityHeaderItems) = characterMapper.buildCharacterList(
                    it,
                    finderData.facilityFilter,
                    finderData.globalAnalyticsMap
                )
                MapListData(characterList, facilityHeaderItems)
            } ?: MapListData()
        } else {
            // Rows use whatever wait times and schedules the finder data holds, which may still be
            // null before they load; a null list gives no rows.
            val finderItems =
                finderData.facilitiesForList?.map {
                    finderListItemMapper.buildFacilityItem(
                        it,
                        finderData.waitTimesEvent,
                        finderData.schedulesEvent,
                        finderData.facilityFilter,
                        finderData.globalAnalyticsMap
                    )
                } ?: emptyList()
            MapListData(finderItems)
        }
    }
    /**
     * Fetches the finder data for the [categoryItem], applying any [facilityFilter] filters.
     */
    protected abstract fun fetchCategoryData(
        categoryItem: CategoryItem,
        facilityFilter: FacilityFilter?
    ): LiveData<FinderData>

    /**
     * Combines the finder data with wait times and schedules and builds the map result
     */
    private fun loadFinderData(finderData: FinderData): LiveData<MapDataResult> {
        // Schedules are fetched only when the category declares facility data types, passed as
        // varargs; without them, no schedule source or sorter is attached.
        val schedulesLive = finderData.facilityDataTypes?.let {
            schedulesFetcher.fetchSchedules(*it.toTypedArray())
        }
        // Seeds the incoming FinderData with the currently cached values, so the first result can
        // already show them; this mutates the object received from fetchCategoryData.
        finderData.waitTimesEvent = waitTimes.value
        finderData.schedulesEvent = schedulesLive?.value

        val finderLive = MediatorLiveData<FinderData>()

        // Because a value is set here, the result below emits as soon as it is observed, before
        // any source updates.
        finderLive.value = finderData

        // The sorter source is attached only when both a category list item and a schedules stream
        // exist.
        finderData.categoryListItem?.let { categoryItem ->
            schedulesLive?.let {
                val wtAndScheduleLive = fetchWaitTimesAndSchedules(categoryItem, it)
                finderLive.addSource(wtAndScheduleLive) {
                    // A null sorter, which every category other than wait times gets, leaves the
                    // current finder data unchanged.
                    it?.apply {
                        // Sorting always starts from the original facilitiesForMap, so a later
                        // emission does not re-sort an already filtered list.
                        val sortedFacilities = it.sort(finderData.facilitiesForMap)
                        // mapped
                        val sortedFacilitiesForMap : List<FacilityItem> = sortedFacilities.filter {
                            // Points of interest are kept off the map pins, while the list uses a
                            // separate filter that removes their parents.
                            it.type != Facility.FacilityDataType.POINT_OF_INTEREST
                        }
                        // listed
                        val sortedFacilitiesForList : List<FacilityItem> =
                            FinderUtils.filterOutPOIsParents(sortedFacilities)

                        //don't overwrite schedule and wait times with null
                        val sEvent = finderLive.value?.schedulesEvent
                        val wEvent = finderLive.value?.waitTimesEvent
                        // Copies from the original finderData, whose events may be older or null,
                        // and then restores the latest events taken from the current value.
                        finderLive.value = finderData.copy(
                            facilitiesForList =  sortedFacilitiesForList,
                            facilitiesForMap = sortedFacilitiesForMap,
                            waitTimesEvent = wEvent,
                            schedulesEvent = sEvent
                        )
                    }
                }
            }
        }

        schedulesLive?.let {
            // Each new schedule index replaces only schedulesEvent on the current value, so any
            // sorted facility lists are kept.
            finderLive.addSource(schedulesLive) {
                finderLive.value = finderLive.value?.copy(schedulesEvent = it)
            }
        }

        // Wait times are observed even when there are no schedules, because they come from the
        // shared lazy stream.
        finderLive.addSource(waitTimes){
            finderLive.value = finderLive.value?.copy(waitTimesEvent = it)
        }

        return MediatorLiveData<MapDataResult>().apply {
            // Every finderLive change rebuilds the whole result: pins, list data and header.
            addSource(finderLive) { result ->
                val pin = result.extendedCategory?.context?.pin
                // Pins come from facilitiesForMap in the latest value, while the filter, the
                // analytics map and versionError come from the original finderData.
                val pins = result.facilitiesForMap.map {
                    finderMapPinMapper.createPin(
                        it,
                        result.waitTimesEvent,
                        result.schedulesEvent,
                        pin,
                        finderData.facilityFilter,
                        finderData.globalAnalyticsMap
                    )
                }.sortedByDescending {
                    // Orders pins from the highest pinType ordinal to the lowest, so a type
                    // declared third in its enum comes before one declared first.
                    it.pinType.ordinal
                }
                val mapListData = buildFinderDataItems(result)
                val mapConfig = buildHeaderInfo(result)

                value = MapDataResult(pins, mapListData, mapConfig, finderData.versionError)
            }
        }
    }

    /**
     * Combines the wait times and schedules into a sorter for wait time categories
     */
    private fun fetchWaitTimesAndSchedules(
        categoryListItem: CategoryListItem,
        schedules: LiveData<ScheduleIndex>
    ): LiveData<WaitTimeFinderSorter?> {
        // The casts below read index 0 as the wait-time index and index 1 as the schedule index,
        // matching the order of the source list.
        val wtAndSchedules = LiveDataCombiner.combineSources(listOf(waitTimes, schedules)) { results ->
            val waitTimes = results[0] as WaitTimeIndex
            val scheduleIndex = results[1] as ScheduleIndex
            Pair(waitTimes, scheduleIndex)
        }

        // Only WAIT_TIMES categories get a sorter; every other category maps to null, which
        // loadFinderData ignores.
        return wtAndSchedules.mapLiveData { waitTimesAndSchedules ->
            val scheduledSorter = if (categoryListItem.clientPopulated
                == CategoryListItem.ClientPopulated.WAIT_TIMES) {
                WaitTimeFinderSorter(
                    waitTimesSortOrderRegex,
                    waitTimesAndSchedules.first,
                    waitTimesAndSchedules.second
                )
            } else {
                null
            }
            scheduledSorter
        }
    }
}
