/*
 * Turns one curated extended category into the data behind a map-and-list finder screen.
 * fetchCategoryData loads the category as LiveData, collects the facility ids listed in its
 * groups, asks the facility service to fetch them and listens for the result over the event bus.
 * It then packs the matching facilities, a version check and an analytics map into FinderData.
 * buildHeaderInfo and buildFinderDataItems later read that FinderData to build the header
 * configuration and the grouped list rows, so they only have content once a FinderData has been
 * emitted.
 */
package app.map2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.dashboard.res.StringResources
import app.facility.FacilityDataService
import app.facility.data.ExtendedCategorySource
import app.facility.di.CharacterFinderItemMapper
import app.facility.di.CharacterFinderListFactory
import app.facility.di.FinderListItemMapper
import app.facility.list.FacilityFilter
import app.facility.list.FacilityItem
import app.glue.AppVersionChecker
import app.glue.GlueTextLocalizer
import app.map4.FacilitiesListLiveData
import app.map4.asLiveData
import app.ui.list2.ObservableList
import com.evtetec.wdpro.facility.model.extended_categories.ExtendedCategory
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.Text
import com.squareup.otto.Bus
import finder.map.CategoryItem
import finder.map.FinderData
import finder.map.HeaderListItem
import finder.map.HeaderModel
import finder.map.MapConfiguration
import finder.map.MapListData
import finder.map.MapPinItemBubble
import finder.map.SectionHeaderListItem
import finder.map.VersionError
import facility.fetchers.SchedulesFetcher
import facility.fetchers.WaitTimesFetcher
import kotlinx.coroutines.CoroutineDispatcher
import map.view.TravelTimeProvider
import javax.inject.Inject
import javax.inject.Named

class CuratedMapDataSource @Inject constructor(
        private val context: Context,
        waitTimesFetcher: WaitTimesFetcher,
        schedulesFetcher: SchedulesFetcher,
        private val finderListItemMapper: CharacterFinderItemMapper,
        finderMapPinItemMapper: FinderListItemMapper,
        characterMapper: CharacterFinderListFactory,
        @Named("WaitTimesSortingRegex") waitTimesSortOrderRegex: String,
        travelTimeProvider: TravelTimeProvider,
        private val extendedCategoriesRepository: ExtendedCategorySource,
        private val facilityUIManager: FacilityDataService,
        private val bus: Bus,
        private val glueTextUtil: GlueTextLocalizer,
        private val appVersionUtils: AppVersionChecker,
        @Named("ioDispatcher") private val backgroundDispatcher: CoroutineDispatcher,
        @Named("mainDispatcher") private val mainDispatcher: CoroutineDispatcher
) : FacilityDataSource(context,
        waitTimesFetcher,
        schedulesFetcher,
        finderListItemMapper,
        finderMapPinItemMapper,
        characterMapper,
        waitTimesSortOrderRegex,
        travelTimeProvider, backgroundDispatcher, mainDispatcher) {

    /**
     * The category's own analytics entries are copied first, so the assetID put afterwards
     * overwrites any assetID they carry; the value falls back to "default-map" when the category
     * has no context or no header image.
     */
    private fun buildAnalyticsMap(extendedCategory: ExtendedCategory): HashMap<String, String> {
        val analyticsMap = HashMap<String, String>()
        val context = extendedCategory.context
        context?.analytics?.let { analyticsMap.putAll(it) }
        val assetId = context?.headerImage?.componentName ?: "default-map"
        analyticsMap.put("assetID", assetId)
        return analyticsMap
    }

    // Returns null when the running app version may show this category.
    private fun validateAppVersionRange(minAppVersion: String?, maxAppVersion: String?): VersionError? {
        // A missing or blank minimum version blocks the category outright rather than leaving it
        // unrestricted.
        if (minAppVersion.isNullOrBlank()) {
            return featureUnavailableError()
        } else if (appVersionUtils.isRequiredBelowAppVersion(minAppVersion, false)) {
            if (maxAppVersion.isNullOrBlank()) {
                return null
            } else if (appVersionUtils.isAppVersionInRange(minAppVersion, maxAppVersion)) {
                return null
            } else {
                return featureUnavailableError()
            }
        } else {
            return minAppVersionError()
        }
    }

    private fun fetchFacilities(facilityListIds: List<String>): LiveData<FacilityDataService.FacilityListEvent> {
        return liveData {
            // The bus-backed LiveData is built before fetchFacilitiesByIds is called, and
            // emitSource forwards each FacilityListEvent it posts; the fetch call's return value
            // is not used, so results arrive only through the bus.
            val facilitiesListLiveData = FacilitiesListLiveData(bus)
            facilityUIManager.fetchFacilitiesByIds(facilityListIds)
            emitSource(facilitiesListLiveData)
        }
    }

    private fun collectFacilityIds(
            extendedCategory: ExtendedCategory
    ): List<String> {
        // Groups are keyed by their text, so two groups with equal text (or both without text)
        // keep only the later group's ids; null ids are dropped, and a category without groups
        // yields an empty list.
        return extendedCategory.groups?.associate { group ->
            group.text to group.groupItems?.map { it.id }?.toList()
        }?.values?.flatMap { it.orEmpty() }?.filterNotNull() ?: listOf()
    }

    private fun featureUnavailableError(): VersionError {
        val stringKey = context.getString(StringResources.cb_feature_unavailable_key)
        val message = glueTextUtil.getTextOrDefault(stringKey, context.getString(StringResources.default_feature_unavailable_error))
        return VersionError.BlockingVersionError(message)
    }

    private fun minAppVersionError(): VersionError {
        val stringKey = context.getString(StringResources.cb_min_app_version_key)
        val message = glueTextUtil.getTextOrDefault(stringKey, context.getString(StringResources.default_min_app_version_error))
        return VersionError.OptionalVersionError(message)
    }

    /**
     * If the category load failed or returned no category, the returned MediatorLiveData has no
     * source and never emits.
     */
    private fun buildFinderData(categoryResult: ObservableList<ExtendedCategory>): MediatorLiveData<FinderData> {

        val finalLiveData = MediatorLiveData<FinderData>()
        if (categoryResult.isSuccess) {
            categoryResult.firstOrNull()?.let { category ->
                val facilityIds = collectFacilityIds(category)
                val facilitiesListLiveData = fetchFacilities(facilityIds)
                finalLiveData.addSource(facilitiesListLiveData) { facilityListEvent ->
                    val retrievedFacilityList: List<FacilityItem> = facilityUIManager.mapFacilities(facilityListEvent.payload)

                    // Only facilities whose ids were requested are kept, in the order the event
                    // payload gives them.
                    val facilitiesForList = retrievedFacilityList.filter { facilityIds.contains(it.id) }
                    // The HashSet keeps one entry per facility type, so three facilities of two
                    // types give a two-element list in no fixed order.
                    val facilityDataTypes = facilitiesForList.mapTo(HashSet()) { it.type }.toList()
                    val facilityFilter = FacilityFilter.FacilityFilterBuilder().build()
                    // With no category context there is no version check at all and versionError
                    // stays null.
                    val versionError = category.context?.let { context ->
                        validateAppVersionRange(context.minAppVersion, context.maxAppVersion)
                    }
                    // The list and the map are given the same filtered facilities.
                    finalLiveData.value = FinderData(
                            facilityFilter = facilityFilter,
                            facilityDataTypes = facilityDataTypes,
                            facilitiesForList = facilitiesForList,
                            facilitiesForMap = facilitiesForList,
                            extendedCategory = category,
                            versionError = versionError,
                            globalAnalyticsMap = buildAnalyticsMap(category)
                    )
                }
            }
        }

        return finalLiveData
    }

    override fun fetchCategoryData(categoryItem: CategoryItem, facilityFilter: FacilityFilter?): MediatorLiveData<FinderData> {
        // switchMap drops the previous FinderData source whenever the category LiveData emits
        // again, so a fetch for an older emission stops updating the result.
        val finderDataLiveData = extendedCategoriesRepository.getExtendedCategory(categoryItem.id).asLiveData().switchMap {
            buildFinderData(it)
        }

        // The cast relies on switchMap handing back a MediatorLiveData, which is what the
        // lifecycle library builds.
        return finderDataLiveData as MediatorLiveData<FinderData>
    }

    /**
     * Always true, since the curated category itself acts as the filter.
     */
    override fun isFilterApplied(): Boolean {
        return true
    }

    /**
     * Always true, so the list view is offered for every curated category.
     */
    override fun isListEnabled(): Boolean {
        return true
    }

    override fun buildHeaderInfo(finderData: FinderData): MapConfiguration {

        val globalAnalyticsMap = finderData.globalAnalyticsMap

        // Without an extended category, the default MapConfiguration is returned below.
        finderData.extendedCategory?.let { extendedCategory ->

            val headerCardInformation = extendedCategory.context?.let {
                HeaderModel(
                        title = it.title?.let {
                            Text(
                                    text = it.text ?: "",
                                    accessibilityText = it.accessibility
                            )
                        },
                        subTitle = it.subtitle?.let {
                            Text(
                                    text = it.text ?: "",
                                    accessibilityText = it.accessibility
                            )
                        },
                        headerImage = it.headerImage?.let {
                            ImageDefinition(
                                    imageRef = it.src,
                                    accessibilityText = it.accessibility,
                                    placeHolderPeptasia = it.placeholder?.icon?.hexCharacter,
                                    placeHolderPeptasiaBackgroundColorHex = it.placeholder?.iconColor)
                        }

                )
            }
            // fitPins and listToggle stay null when the category has no settings.
            return MapConfiguration(
                    header = headerCardInformation,
                    fitPins = extendedCategory.settings?.fitPins,
                    listToggle = extendedCategory.settings?.listToggle,
                    globalAnalyticsMap = globalAnalyticsMap)
        }

        return MapConfiguration()
    }

    override fun buildFinderDataItems(finderData: FinderData): MapListData {
        finderData.extendedCategory?.let {
            val listItems: MutableList<MapPinItemBubble> = mutableListOf()

            // The optional count header, when present, is always the first row.
            it.context?.listCountHeader?.run {
                listItems.add(HeaderListItem(Text(text = text ?: "", accessibilityText = accessibility)))
            }

            it.groups?.forEach { group ->
                group.groupItems?.run {
                    // A section header is added only for groups that list items; a group whose
                    // items are null is skipped entirely.
                    if (this.isNotEmpty()) {
                        listItems.add(SectionHeaderListItem(Text(text = group.text ?: "",
                                accessibilityText = group.accessibility)))
                    }
                    // Rows follow the category's group and item order, not the order of
                    // facilitiesForList. Items whose id has no fetched facility are skipped, and
                    // nothing is added when facilitiesForList is null. If two facilities share an
                    // id, the later one is used.
                    forEach { groupItem ->
                        finderData.facilitiesForList?.associate { it.id to it }?.let { map ->
                            if (map.containsKey(groupItem.id)) {
                                val facilityItem = map[groupItem.id]!!
                                listItems.add(finderListItemMapper.buildFacilityItem(facilityItem,
                                        finderData.waitTimesEvent,
                                        finderData.schedulesEvent,
                                        finderData.facilityFilter,
                                        finderData.globalAnalyticsMap
                                ))
                            }
                        }
                    }
                }
            }
            return MapListData(listData = listItems)
        }

        // An empty MapListData is returned when FinderData carries no extended category.
        return MapListData()
    }
}
