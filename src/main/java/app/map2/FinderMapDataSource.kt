/*
 * Builds the data behind a finder map by delegating to several fetchers and turning their results
 * into LiveData of FinderData. fetchCategoryData is the core: it resolves the given CategoryItem
 * to a CategoryListItem and uses its clientPopulated value to choose among a wait-times source, a
 * characters source and a general facility flow. The wait-times and characters paths derive their
 * lists on backgroundDispatcher and publish on mainDispatcher. The remaining overrides forward
 * straight to a single fetcher, and the shared wait-time, schedule and mapping collaborators are
 * passed up to FacilityDataSource.
 */
package app.map2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.facility.di.CharacterFinderItemMapper
import app.facility.di.CharacterFinderListFactory
import app.facility.di.FinderListItemMapper
import app.facility.list.FacilityFilter
import model.FacilityKind
import app.glue.GeoBounds
import app.livedata.switchMapLiveData
import com.evtetec.wdpro.facility.model.CategoryListItem
import com.evtetec.wdpro.facility.model.Facility
import com.evtetec.wdpro.facilityui.model.beldelin.FilterState
import facility.fetchers.CharactersFetcher
import facility.fetchers.FacilityFetcher
import facility.fetchers.FinderCategoryFetcher
import facility.fetchers.FinderFiltersFetcher
import facility.fetchers.SchedulesFetcher
import facility.fetchers.WaitTimesFetcher
import finder.map.CategoryItem
import finder.map.FinderData
import finder.map.MapConfiguration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.map
import map.view.TravelTimeProvider
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Only the fetchers and dispatchers used directly in this class are kept as properties; every
 * other constructor argument is passed straight to FacilityDataSource.
 */
@Singleton
class FinderMapDataSource @Inject constructor(
    context: Context,
    private val finderCategoryFetcher: FinderCategoryFetcher,
    private val finderFiltersFetcher: FinderFiltersFetcher,
    private val facilityFetcher: FacilityFetcher,
    private val charactersFetcher: CharactersFetcher,
    waitTimesFetcher: WaitTimesFetcher,
    schedulesFetcher: SchedulesFetcher,
    finderListItemMapper: CharacterFinderItemMapper,
    finderMapPinMapper: FinderListItemMapper,
    characterMapper: CharacterFinderListFactory,
    @Named("WaitTimesSortingRegex") waitTimesSortOrderRegex: String,
    travelTimeProvider: TravelTimeProvider,
    @Named("ioDispatcher") private val backgroundDispatcher: CoroutineDispatcher,
    @Named("mainDispatcher") private val mainDispatcher: CoroutineDispatcher,
    private val facilityFlowProvider: FacilityFlowProvider
) : FacilityDataSource(
    context,
    waitTimesFetcher,
    schedulesFetcher,
    finderListItemMapper,
    finderMapPinMapper,
    characterMapper,
    waitTimesSortOrderRegex,
    travelTimeProvider,
    backgroundDispatcher,
    mainDispatcher
) {

    /**
     * Forwards to facilityFetcher and returns its LiveData unchanged.
     */
    override fun loadLocations(locationIds: List<String>): LiveData<List<GeoBounds>> {
        return facilityFetcher.retrieveLocationBounds(locationIds)
    }

    /**
     * Saves the chosen filters through facilityFetcher and returns nothing, so callers see the
     * change only through LiveData that facilityFetcher exposes.
     */
    override fun applyFilters(
        locationIds: List<String>,
        filterNameList: List<String>,
        filterIdList: List<String>
    ) {
        facilityFetcher.saveFilters(locationIds, filterNameList, filterIdList)
    }

    override fun getCategories(): LiveData<List<CategoryItem>> = finderCategoryFetcher.fetchCategories()

    /**
     * Resolves the category through finderCategoryFetcher first, the same lookup fetchCategoryData
     * uses, so filters and data come from the same CategoryListItem.
     */
    override fun getFinderFilters(categoryItem: CategoryItem): LiveData<FilterState> {
        return finderFiltersFetcher.fetchFilters(finderCategoryFetcher.findCategoryItem(categoryItem))
    }

    /**
     * Only the analytics map is copied from finderData into the header configuration.
     */
    override fun buildHeaderInfo(finderData: FinderData) = MapConfiguration(
        globalAnalyticsMap = finderData.globalAnalyticsMap
    )

    override fun fetchCategoryData(
        categoryItem: CategoryItem,
        facilityFilter: FacilityFilter?
    ): LiveData<FinderData> {
        // With no filter none of the branches runs, and control falls through to the empty
        // LiveData at the end.
        if (facilityFilter != null) {
            val wdpCategoryListItem = finderCategoryFetcher.findCategoryItem(categoryItem)
            // Cases other than WAIT_TIMES and CHARACTERS, including any value added later, go to
            // the general facility flow.
            when (wdpCategoryListItem.clientPopulated) {
                CategoryListItem.ClientPopulated.WAIT_TIMES -> {
                    // For each waitTimesIndex the lambda receives, it returns a fresh
                    // MutableLiveData that starts with no value and is filled once the coroutine
                    // finishes.
                    return facilityFetcher.fetchWaitTimes(wdpCategoryListItem, facilityFilter).switchMapLiveData { waitTimesIndex ->
                        MutableLiveData<FinderData>().also { finderMapLiveData ->
                            CoroutineScope(backgroundDispatcher).launch {
                                // The same list feeds both facilitiesForList and facilitiesForMap,
                                // so the list and the map always show the same wait-time
                                // facilities.
                                val result = waitTimesIndex.filteredFacilities
                                // LiveData.value may only be set on the main thread, so the
                                // assignment is moved to mainDispatcher.
                                withContext(mainDispatcher) {
                                    finderMapLiveData.value = FinderData(
                                        categoryListItem = wdpCategoryListItem,
                                        facilityFilter = facilityFilter,
                                        facilityDataTypes = waitTimesIndex.types,
                                        facilitiesForList = result,
                                        facilitiesForMap = result,
                                        globalAnalyticsMap = mapOf("assetID" to "default-map")
                                    )
                                }
                            }
                        }
                    }
                }
                CategoryListItem.ClientPopulated.CHARACTERS -> {
                    // Builds a copy of the caller's filter with its type forced to CHARACTERS for
                    // the lookup. The FinderData below still stores the caller's original
                    // facilityFilter.
                    val fetchedFilters = FacilityFilter.FacilityFilterBuilder(facilityFilter)
                        .setFacilityType(FacilityKind.CHARACTERS)
                        .build()
                    return charactersFetcher.lookupCharacters(fetchedFilters).switchMapLiveData { charactersFinderItem ->
                        MutableLiveData<FinderData>().also { finderMapLiveData ->
                            CoroutineScope(backgroundDispatcher).launch {
                                // If groupedCharactersFinderItem is null, or its values() returns
                                // null, the map gets an empty list instead of failing.
                                val characters = charactersFinderItem.groupedCharactersFinderItem?.values()?.toList() ?: listOf()
                                withContext(mainDispatcher) {
                                    // Only facilitiesForMap is set here, so facilitiesForList
                                    // keeps FinderData's default. The raw charactersFinderItem is
                                    // passed on as charactersEvent.
                                    finderMapLiveData.value = FinderData(
                                        categoryListItem = wdpCategoryListItem,
                                        facilityFilter = facilityFilter,
                                        facilityDataTypes = listOf(Facility.FacilityDataType.THEME_PARK),
                                        facilitiesForMap = characters,
                                        charactersEvent = charactersFinderItem,
                                        globalAnalyticsMap = mapOf("assetID" to "default-map")
                                    )
                                }
                            }
                        }
                    }
                }
                else -> {
                    // asLiveData collects the mapped Flow while the LiveData has active observers,
                    // so each facilityResults emission becomes one FinderData.
                    return facilityFlowProvider.getFacilities(wdpCategoryListItem, facilityFilter)
                        .map { facilityResults ->
                            FinderData(
                                categoryListItem = wdpCategoryListItem,
                                facilityFilter = facilityFilter,
                                facilityDataTypes = facilityResults.getFacilityDataTypes(),
                                facilitiesForMap = facilityResults.getFacilitiesForMap(),
                                facilitiesForList = facilityResults.getFacilitiesForList(),
                                globalAnalyticsMap = mapOf("assetID" to "default-map")
                            )
                        }
                        .asLiveData()
                }
            }
        }

        // A MutableLiveData created without a value never notifies observers unless something sets
        // it later, so a null filter produces no data.
        return MutableLiveData()
    }
}
