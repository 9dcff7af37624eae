/*
 * Holds the state of a filter screen for one facility category: it loads the filter groups for the
 * current category, tracks which items are selected, builds the row of featured filter buttons,
 * and publishes applied filters, popup requests and close events through event LiveData. A caller
 * first sets the category and selections with applyFilterState or restoreFilterState, then calls
 * requestCategoryFilters. The filterGroupList chain then fetches the groups and, in persistent
 * mode, rebuilds the selections from shared preferences. Button clicks and popup results all lead
 * into applyFilters. It replaces selectedFilterItems, recomputes selectedLocations from the
 * location group, reports analytics, saves the selections in persistent mode and emits a
 * FilterState. Selections, groups and view settings live in plain mutable fields shared by these
 * paths, so a read only reflects the last call that set them.
 */
package app.facility5

import analytics2.FinderLinkCategory
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.evtetec.wdpro.commons.ResponseEvent
import com.evtetec.wdpro.facility.model.CategoryListItem
import com.evtetec.wdpro.facility.model.FeaturedFilter
import com.evtetec.wdpro.facilityui.model.beldelin.DynamicLocationFilterItem
import com.evtetec.wdpro.facilityui.model.beldelin.FilterSelections
import com.evtetec.wdpro.facilityui.model.beldelin.FilterState
import com.evtetec.wdpro.facilityui.model.beldelin.BeldeLinCategory
import com.evtetec.wdpro.facilityui.model.beldelin.FiltersQueryEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.common.collect.ArrayListMultimap
import com.google.common.collect.ImmutableList
import com.google.common.collect.Maps
import com.google.common.collect.Multimap
import app.dashboard.res.StringResources
import app.facility.FacetCatalog
import app.facility.FacilityDataService
import app.facility.list.FacilityFilter
import app.facility.list.FilterFacet
import app.filter.FilterAdapter
import app.filter.FilterButtonState
import com.evtetec.wdpro.support.filter.FilterGroup
import com.evtetec.wdpro.support.filter.FilterGroup as FilterGroupData
import com.evtetec.wdpro.support.filter.FilterItem
import app.livedata.SingleLiveEvent as EventLiveData
import app.livedata.FutureLiveData
import app.glue.PrefsStore
import app.finder.ui.FilterSelection as FilterSelectionState
import com.evtetec.wdpro.analytics.AnalyticsHelper
import java.util.Objects
import javax.inject.Inject

/**
 * The injected FacetCatalog is the default lookup that matchesFilterGroup uses to turn a group id
 * string into a facet category.
 */
class BeldeLinViewModel @Inject constructor(
    private val context: Context,
    private val analyticsHelper: AnalyticsHelper,
    private val facilityUIManager: FacilityDataService,
    private val facetCategoryConfig: FacetCatalog
) : ViewModel() {
    /**
     * Set only by applyFilterState and restoreFilterState. analyticsViewType reads it whenever
     * sheetState is null, so tracking an action before either call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var analyticsFinderViewType: String
    /**
     * The category whose groups getBeldeLin loads and whose name goes into analytics. applyFilters
     * dereferences it with !!, so it must be set first.
     */
    private var categoryListItem: CategoryListItem? = null
    /**
     * Set to true when a successful load yields at least one group, and to false on an empty or
     * failed load.
     */
    private val enableControls = MutableLiveData<Boolean>()
    /**
     * Only requestCategoryFilters writes this. Each write is a new emission even though the value
     * is always Unit.
     */
    private val categoryFiltersRequest = MediatorLiveData<Unit>()
    val filterClosed: EventLiveData<Unit> = EventLiveData<Unit>()
    val filterPopupOpenFilter: EventLiveData<String?> = EventLiveData<String?>()
    val filterApplied: EventLiveData<FilterState> = EventLiveData<FilterState>()
    /**
     * Always the items of one location group, rebuilt by updateSelectedLocations or by the
     * persistent-mode load. Stays null until one of those runs or applyFilterState supplies it.
     */
    private var selectedLocations: ImmutableList<FilterItem>? = null
    /**
     * May share its instance with a map passed in by a caller, because replaceSelectedFilterItems
     * and applyFilterState store the reference they receive rather than a copy.
     */
    var selectedFilterItems: Multimap<FilterGroupData, FilterItem> = ArrayListMultimap.create<FilterGroupData, FilterItem>()
        private set
    /**
     * Groups from the last successful load. buildFilterSelections splits them into location and
     * facet items when saving.
     */
    private var beldeLinGroupList: MutableList<FilterGroup> = arrayListOf()
    /**
     * The selections last read from preferences. They serve as the base maps on save, so entries
     * for items missing from the current groups keep their saved values.
     */
    private var persistedSelections: FilterSelections? = null
    private var isPersistentMode = false
    /**
     * A BottomSheetBehavior state, or null. Only analyticsViewType reads it.
     */
    private var sheetState: Int? = null
    /**
     * Set when a single-group or location popup is opened, and cleared to null for the all-filters
     * popup.
     */
    var maxContractedRows: Int? = null
        private set
    private var featuredFilters: List<FeaturedFilter> = emptyList()
    var nonCollapsibleGroups: List<String> = arrayListOf()
        private set
    /**
     * Each requestCategoryFilters() call re-runs this chain for whatever categoryListItem holds at
     * that moment. The map step also resets beldeLinGroupList, nonCollapsibleGroups,
     * featuredFilters and enableControls. Those fields only update while this LiveData has an
     * active observer.
     */
    val filterGroupList: LiveData<List<FilterGroupData>> = categoryFiltersRequest
            .switchMap { FutureLiveData(facilityUIManager.getBeldeLin(categoryListItem)) }
            .map { event: ResponseEvent<FiltersQueryEvent> ->
                if (event.isSuccess) {
                    // A new list is created on every success, so groups from an earlier category
                    // don't linger.
                    beldeLinGroupList = arrayListOf()
                    val filterGroupList: ArrayList<FilterGroupData> = arrayListOf()
                    val groups = event.payload.filterGroups
                    nonCollapsibleGroups = event.payload.nonCollapsibleGroups
                    for (group: FilterGroup in groups) {
                        beldeLinGroupList.add(group)
                        filterGroupList.add(group)
                    }
                    // Without persistent mode, the selections set by applyFilterState or
                    // restoreFilterState are kept as they are.
                    if (isPersistentMode) {
                        // synchronize filter selections with persisted settings.
                        val locationFilters: List<FilterGroup> = beldeLinGroupList.filter {
                            it.category == FilterFacet.FacetCategoryType.LOCATION
                        }
                        // Returns null when nothing has been saved yet. In that case both
                        // selection fields are left unchanged.
                        val selections = PrefsStore.getObjectOrNull(context,
                                FilterSelections.finderSharedPrefsKey, null, FilterSelections.selectionsType) as FilterSelections?
                        persistedSelections = selections
                        if (selections != null) {
                            val allLocationFilterItems: MutableList<FilterItem> = arrayListOf()
                            for (group: FilterGroup in locationFilters) {
                                allLocationFilterItems.addAll(group.filterItems)
                            }
                            val selectedLocationFilterItems: MutableList<FilterItem> = arrayListOf()
                            for (locationItem: FilterItem in allLocationFilterItems) {
                                // A missing id counts as not selected. For example, a saved map of
                                // {"a": true, "b": false} selects only the location with id "a".
                                if (selections.locationSelections[locationItem.id] ?: false) {
                                    selectedLocationFilterItems.add(locationItem)
                                }
                            }
                            // Builds selectedLocations from every location group, in group order,
                            // rather than from just one.
                            selectedLocations = ImmutableList.copyOf(selectedLocationFilterItems)
                            // Rebuilt from scratch so that items deselected in the saved settings
                            // don't survive from the earlier selection.
                            selectedFilterItems.clear()
                            for (group: FilterGroup in beldeLinGroupList) {
                                for (item: FilterItem in group.filterItems) {
                                    // Items without an id are never restored, even when their
                                    // internalId is marked in facetIdSelections.
                                    if (item.id != null) {
                                        // An item is restored if its id is marked true in either
                                        // id map or its internalId is marked true in
                                        // facetIdSelections.
                                        if ((selections.locationSelections[item.id] ?: false)
                                                || (selections.facetSelections[item.id] ?: false)
                                                || (selections.facetIdSelections[item.internalId] ?: false)) {
                                            selectedFilterItems.put(group, item)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Also runs when the payload has no groups, which disables the controls.
                    enableControls.value = !beldeLinGroupList.isEmpty()
                    // Refreshed only on success; on failure the previous featured filters stay in
                    // place.
                    featuredFilters = event.payload.featuredFilters
                    return@map filterGroupList
                } else {
                    // On failure the groups, selections and featured filters keep their previous
                    // values; only the controls are disabled.
                    enableControls.value = false
                    return@map emptyList<FilterGroupData>()
                }
            }

    fun getEnableControls(): LiveData<Boolean> = enableControls

    /**
     * Builds a new button list on each read from featuredFilters and the current selections, so a
     * caller has to read it again to see selection changes. A featured filter that matches no
     * branch, or lacks title text where one is required, gets no button.
     */
    val featuredFilterItems: List<FilterButtonState>
        get() {
            if (featuredFilters.isEmpty()) {
                return emptyList()
            }
            val items: MutableList<FilterButtonState> = arrayListOf()
            for (filter: FeaturedFilter in featuredFilters) {
                val titleLabel = titleText(filter)
                var filterButton: FilterButtonState? = null
                // The reset button clears every selection through applyFilters, so it also emits
                // filterApplied and, in persistent mode, saves an all-false state.
                if (filter.getId() == "reset-all" && hasTitleText(filter)) {
                    val accessibilityText = filter.getTitle().accessibility ?: titleLabel
                    filterButton = FilterButtonState(titleLabel, accessibilityText, 0, 2) {
                        clearSelectedFilters()
                        trackFilterAction("Filter_Reset")
                    }
                } else if (filter.getId() == "all-filters") {
                    // The all-filters button shows the icon's hexCharacter as its label and needs
                    // neither a title nor a subtitle. Its count is the total number of selected
                    // entries across all groups.
                    val filterLabel = filter.getIcon().hexCharacter!!
                    val accessibilityText = filter.getIcon().accessibility
                            ?: context.getString(StringResources.fast_all_filters)
                    val selectionCount = selectedFilterItems.size()
                    filterButton = FilterButtonState(filterLabel, accessibilityText, selectionCount, 0) {
                        resetFilterPopup()
                        trackFilterAction("Filter_Secondary")
                    }
                } else if (filter.getId() == "all-locations" && hasTitleText(filter)) {
                    val selectedLocationCount = selectedLocations?.size ?: 0
                    val filterLabel: String
                    val accessibilityText: String
                    // The label follows the count. With 0 it is the title; with 1 it is the chosen
                    // location's value; with 3 and subtitle text "Parks" it becomes "Parks (3)".
                    when (selectedLocationCount) {
                        0 -> {
                            filterLabel = titleLabel
                            accessibilityText = filter.getTitle().accessibility ?: filterLabel
                        }
                        1 -> {
                            filterLabel = selectedLocations?.get(0)?.value ?: titleLabel
                            accessibilityText = selectedLocations?.get(0)?.value
                                    ?: filter.getTitle().accessibility ?: filterLabel
                        }
                        else -> {
                            // Falls back to the title when there is no subtitle. For example,
                            // title "Area" with 2 locations gives "Area (2)".
                            val baseText: String = filter.getSubtitle()?.text ?: titleLabel
                            filterLabel = "$baseText ($selectedLocationCount)"
                            val baseAccessibility = filter.getSubtitle()?.accessibility
                                    ?: filter.getTitle().accessibility ?: filterLabel
                            accessibilityText = "$baseAccessibility ($selectedLocationCount)"
                        }
                    }
                    filterButton = FilterButtonState(filterLabel, accessibilityText, selectedLocationCount) {
                        trackFilterAction("Filter_Secondary")
                        openLocationPopup(filter.getMaxContractedRows())
                    }
                } else if (filter.getType() == "facetGroup" && hasTitleText(filter)) {
                    // Looks the group up by the featured filter's id, which matchesFilterGroup
                    // compares against the group's category.
                    val filterAlreadySelected = getSelectedItemsInGroup(filter.getId())
                    val selectedFilterCount = filterAlreadySelected?.size ?: 0
                    val filterLabel: String
                    val accessibilityText: String
                    // Follows the same 0 / 1 / many labelling rule as the all-locations button,
                    // counting the items selected in this one group.
                    when (selectedFilterCount) {
                        0 -> {
                            filterLabel = titleLabel
                            accessibilityText = filter.getTitle().accessibility ?: filterLabel
                        }
                        1 -> {
                            filterLabel = filterAlreadySelected?.get(0)?.value ?: titleLabel
                            accessibilityText = filterAlreadySelected?.get(0)?.value
                                    ?: filter.getTitle().accessibility ?: filterLabel
                        }
                        else -> {
                            val baseText: String = filter.getSubtitle()?.text ?: titleLabel
                            filterLabel = "$baseText ($selectedFilterCount)"
                            val baseAccessibility = filter.getSubtitle()?.accessibility
                                    ?: filter.getTitle().accessibility ?: filterLabel
                            accessibilityText = "$baseAccessibility ($selectedFilterCount)"
                        }
                    }
                    filterButton = FilterButtonState(filterLabel, accessibilityText, selectedFilterCount) {
                        trackFilterAction("Filter_Secondary")
                        openFilterGroupPopup(filter.getId(), filter.getMaxContractedRows())
                    }
                } else if (filter.getType() == "location" && hasTitleText(filter)) {
                    val filterLabel: String = titleLabel
                    val accessibilityText = filter.getTitle().accessibility ?: filterLabel
                    // This count is fixed when the button is built. The click handler checks the
                    // selection again when it runs, because the state may have changed in the
                    // meantime.
                    val isSelected = selectedLocations
                            ?.any { it.id == filter.getId() } == true
                    filterButton = FilterButtonState(filterLabel, accessibilityText, if (isSelected) 1 else 0, 3) {
                        // Either branch ends in applyFilters, so every toggle emits filterApplied
                        // at once.
                        if (isLocationSelected(filter.getId())) {
                            removeSelectedItem(filter.getId())
                        } else {
                            addLocationItem(filter.getId())
                        }
                        trackFilterAction("Filter_Secondary")
                    }
                } else if (filter.getType() == "facet" && hasTitleText(filter)) {
                    val filterLabel: String = titleLabel
                    val accessibilityText = filter.getTitle().accessibility ?: filterLabel
                    // Matches by item id across every group, not only the group the facet belongs
                    // to.
                    val isSelected = selectedFilterItems.values().any { it.id == filter.getId() }
                    filterButton = FilterButtonState(filterLabel, accessibilityText,
                            if (isSelected) 1 else 0, 3) {
                        if (hasSelectedItem(filter.getId())) {
                            removeSelectedItem(filter.getId())
                        } else {
                            addSelectedItem(filter.getId())
                        }
                        trackFilterAction("Filter_Secondary")
                    }
                }
                filterButton?.let { items.add(it) }
            }
            return items
        }

    /**
     * filterClosed is emitted on every call, while the cancel action is tracked only when asked
     * for.
     */
    fun closeFilters(sendAnalytics: Boolean = false) {
        filterClosed.value = Unit
        if (sendAnalytics) {
            trackFilterAction("Filter_Cancel")
        }
    }

    /**
     * Takes a state from outside without emitting filterApplied. The category change is tracked
     * only when a category was already set and the new one differs, so the first call never
     * tracks.
     */
    fun applyFilterState(filterState: FilterState) {
        val categoryShouldTrack = categoryListItem != null
                && categoryListItem != filterState.categoryListItem
        this.categoryListItem = filterState.categoryListItem
        selectedLocations = filterState.selectedLocations
        // A null selection map is replaced by a new empty map, so later put calls have a map to
        // write to.
        selectedFilterItems = filterState.selectedFilterItems ?: ArrayListMultimap.create<FilterGroupData, FilterItem>()
        this.analyticsFinderViewType = filterState.analyticsFinderViewType
        this.isPersistentMode = filterState.isPersistentMode
        if (categoryShouldTrack) {
            trackFilterAction("Filter_Category")
        }
    }

    fun trackFilterScreen() {
        val categoryEntry: Map.Entry<String, String> = FinderLinkCategory.linkCategoryEntry()
        analyticsHelper.genericTrackPage("content/finder/filter",
                null,
                categoryEntry,
                Maps.immutableEntry("entity.type", categoryListItem?.name))
    }

    /**
     * Emits null, which the all-filters button uses to open the popup without choosing a group.
     */
    fun resetFilterPopup() {
        maxContractedRows = null
        filterPopupOpenFilter.value = null
    }

    /**
     * The group id emitted here is what shouldShowGroup later compares against each group.
     */
    fun openFilterGroupPopup(filterGroupId: String, maxContractedRows: Int?) {
        this.maxContractedRows = maxContractedRows
        filterPopupOpenFilter.value = filterGroupId
    }

    fun openLocationPopup(maxContractedRows: Int?) {
        this.maxContractedRows = maxContractedRows
        // matchesFilterGroup accepts "location" in any letter case as the id for the location
        // group.
        filterPopupOpenFilter.value = "location"
    }

    /**
     * Removes every entry whose group matches groupId from the map that was passed in, changing it
     * in place, and returns that same map.
     */
    fun removeGroupItems(groupId: String,
                         filterItems: Multimap<FilterGroupData, FilterItem>)
            : Multimap<FilterGroupData, FilterItem> {
        filterItems.keys().removeIf { group: FilterGroupData ->
            matchesFilterGroup(groupId, group)
        }
        return filterItems
    }

    /**
     * A BeldeLinCategory matches on categoryId. A FacetCategoryType matches either the "location"
     * keyword or the catalog's category for that id. Any other category type never matches.
     */
    fun matchesFilterGroup(filterGroupId: String, group: FilterGroupData,
                           facetCategoryConfig: FacetCatalog = this.facetCategoryConfig): Boolean {
        val category = group.category
        if (category is BeldeLinCategory) {
            return category.categoryId == filterGroupId
        }
        if (category is FilterFacet.FacetCategoryType) {
            // allow location filters to be stored/clicked as "location" or "FilterFacet.FacetCategoryType.LOCATION"
            if (filterGroupId.equals("location", ignoreCase = true)) {
                return category == FilterFacet.FacetCategoryType.LOCATION
            }
            // facets are matched by their category value
            if (category == facetCategoryConfig.findCategoryTypeByValue(filterGroupId)) {
                return true
            }
        }
        return false
    }

    /** In a single-filter popup, only the groups of the opened filter are shown. */
    fun shouldShowGroup(filterGroupId: String, group: FilterGroupData): Boolean =
            matchesFilterGroup(filterGroupId, group)

    /** The featured filters' row, as it stands now. */
    fun getFilterAdapter(): FilterAdapter = FilterAdapter().apply { setItems(featuredFilterItems) }

    /**
     * Groups load only while filterGroupList has an active observer. Without one, this call leaves
     * the fields unchanged.
     */
    fun requestCategoryFilters() {
        categoryFiltersRequest.value = Unit
    }

    /**
     * Goes through applyFilters, so it has the same preconditions, analytics and events as
     * applying a selection.
     */
    fun clearSelectedFilters() {
        applyFilters(ArrayListMultimap.create<FilterGroupData, FilterItem>())
    }

    /**
     * Unlike applyFilterState, this leaves isPersistentMode unchanged and tracks nothing.
     */
    fun restoreFilterState(filterState: FilterState, selectedFilterItems: Multimap<FilterGroupData, FilterItem>) {
        categoryListItem = filterState.categoryListItem
        analyticsFinderViewType = filterState.analyticsFinderViewType
        // selectedLocations is derived from the map before the map itself is stored.
        updateSelectedLocations(selectedFilterItems)
        setSelectedFilterItemsSafely(selectedFilterItems)
    }

    fun setSheetState(sheetState: Int?) {
        this.sheetState = sheetState
    }

    /**
     * A non-empty map is kept by reference, so later put and remove calls on selectedFilterItems
     * also change the caller's map. An empty or null map is replaced with a new one.
     */
    fun replaceSelectedFilterItems(selectedFilterItems: Multimap<FilterGroupData, FilterItem>?) {
        updateSelectedLocations(selectedFilterItems)
        if (selectedFilterItems != null && selectedFilterItems.size() > 0) {
            this.selectedFilterItems = selectedFilterItems
        } else {
            this.selectedFilterItems = ArrayListMultimap.create<FilterGroupData, FilterItem>()
        }
    }

    /**
     * Order matters here. The selections are replaced first, so the analytics summary, the
     * FilterState, the criteria and the saved settings all see the new selection.
     */
    fun applyFilters(selectedFilterItems: Multimap<FilterGroupData, FilterItem>) {
        replaceSelectedFilterItems(selectedFilterItems)
        trackFilterAction("Filter_Apply")
        val filterState = FilterState(categoryListItem!!,
                selectedLocations,
                this.selectedFilterItems,
                buildFilterCriteria(),
                analyticsFinderViewType,
                isPersistentMode)
        // Passes the parameter map to buildFilterSelections. This holds the same items as
        // this.selectedFilterItems, because replaceSelectedFilterItems has just stored it or
        // swapped an empty map for a new empty one.
        if (isPersistentMode) {
            val filterSelections: FilterSelections = buildFilterSelections(beldeLinGroupList, selectedLocations, selectedFilterItems)
            PrefsStore.putObject(context,
                    FilterSelections.finderSharedPrefsKey,
                    filterSelections, FilterSelections.selectionsType)
        }
        // Emitted last, after analytics and saving, so observers receive a state that is already
        // persisted.
        filterApplied.value = filterState
    }

    fun applyCurrentFilters() {
        applyFilters(selectedFilterItems)
    }

    /**
     * Derives location ids, location names and filter sets from the current selectedFilterItems
     * through FilterSelectionState.
     */
    fun buildFilterCriteria(): FacilityFilter {
        val filterSelectionState = FilterSelectionState(
                selectedFilterItems,
                true)
        return FacilityFilter.FacilityFilterBuilder()
                .addLocationIds(filterSelectionState.locationIds)
                .setFilters(filterSelectionState.filterSets)
                .addLocationNames(filterSelectionState.locationNames)
                .build()
    }

    /**
     * The s.list2 value is the category name for "Filter_Category" and the full selection summary
     * for every other action. A null category becomes an empty string.
     */
    fun trackFilterAction(action: String) {
        val categoryEntry: Map.Entry<String, String> = FinderLinkCategory.linkCategoryEntry()
        val summary: String = if (action == "Filter_Category")
            categoryListItem?.name ?: ""
        else
            buildFilterSummary(selectedFilterItems, categoryListItem?.name ?: "")
        val entityType = categoryListItem?.name ?: ""
        val extras: Map<String, String> =
                hashMapOf(categoryEntry.key to categoryEntry.value,
                        Pair("entity.type", entityType),
                        Pair("view.type", analyticsViewType),
                        Pair("s.list2", summary))

        Objects.toString(extras)
        analyticsHelper.trackAction(action, extras)
    }

    /**
     * Once setSheetState has been given a non-null value, it takes precedence over
     * analyticsFinderViewType. Any state other than STATE_HIDDEN counts as list view.
     */
    private val analyticsViewType: String
        get() {
            sheetState?.let {
                val isListView = it != BottomSheetBehavior.STATE_HIDDEN
                return FinderLinkCategory.viewTypeName(isListView)
            }
            return analyticsFinderViewType
        }

    /**
     * Writes true or false for every item in the current groups and keeps saved entries for other
     * ids unchanged. The result holds location and facet maps only.
     */
    private fun buildFilterSelections(
        beldeLinGroupList: List<FilterGroup>,
        selectedLocations: ImmutableList<FilterItem>?,
        selectedFilterItems: Multimap<FilterGroupData, FilterItem>
    ): FilterSelections {
        // The LOCATION category marks location groups; every other group is treated as a facet
        // group.
        val (locationGroups, facetGroups) = beldeLinGroupList.partition {
            FilterFacet.FacetCategoryType.LOCATION == it.category
        }
        val locationSelections: MutableMap<String, Boolean> =
                persistedSelections?.locationSelections?.toMutableMap() ?: HashMap()
        val selectedLocationIds: HashSet<String> = selectedLocations?.map { it.id }?.toHashSet() ?: HashSet()
        for (option: FilterItem in locationGroups.flatMap { it.filterItems }) {
            locationSelections[option.id] = selectedLocationIds.contains(option.id)
        }
        val selectedFilterIds: HashSet<String> = selectedFilterItems.values().map { it.id }.toHashSet()
        val facetSelections: MutableMap<String, Boolean> =
                persistedSelections?.facetSelections?.toMutableMap() ?: HashMap()
        for (option: FilterItem in facetGroups.flatMap { it.filterItems }) {
            // Facet items without an id are left out of the saved map.
            if (option.id != null) {
                facetSelections[option.id] = selectedFilterIds.contains(option.id)
            }
        }
        return FilterSelections(locationSelections, facetSelections)
    }

    /**
     * Returns a copy of the items in the first selected group that matches, or null when no
     * selected group matches.
     */
    private fun getSelectedItemsInGroup(filterGroupId: String): List<FilterItem>? {
        return selectedFilterItems.keySet().firstOrNull { group: FilterGroupData ->
            matchesFilterGroup(filterGroupId, group, facetCategoryConfig)
        }?.let { group -> selectedFilterItems.get(group)?.toMutableList() }
    }

    private fun titleText(filter: FeaturedFilter): String {
        return filter.getTitle()?.text ?: ""
    }

    /**
     * A title that is missing, null or blank counts as no text. Branches that require a title
     * produce no button in those cases.
     */
    private fun hasTitleText(filter: FeaturedFilter): Boolean {
        if (filter.getTitle() != null) {
            val text = filter.getTitle().text
            if (text != null && !text.isBlank()) {
                return true
            }
        }
        return false
    }

    /**
     * Swapping an empty map for a new one means that later changes never write into the caller's
     * empty instance.
     */
    private fun setSelectedFilterItemsSafely(selectedFilterItems: Multimap<FilterGroupData, FilterItem>) {
        var items = selectedFilterItems
        if (items.isEmpty()) {
            items = ArrayListMultimap.create<FilterGroupData, FilterItem>()
        }
        this.selectedFilterItems = items
    }

    /**
     * Returns silently when filterGroupList has no value yet. Otherwise it removes the first group
     * and item pair carrying this id and then applies the result.
     */
    private fun removeSelectedItem(filterId: String) {
        val selectedFilterGroupList = filterGroupList.value ?: return
        val filterGroupData: FilterGroupData? = selectedFilterGroupList.firstOrNull { g: FilterGroupData ->
            g.filterItems.any { it.id == filterId }
        }
        val item = filterGroupData?.filterItems?.firstOrNull { it.id == filterId }
        if (filterGroupData != null && item != null) {
            selectedFilterItems.remove(filterGroupData, item)
            applyFilters(selectedFilterItems)
        }
    }

    /**
     * Uses the same lookup as removeSelectedItem. The item is added to the first loaded group that
     * contains its id.
     */
    private fun addSelectedItem(filterId: String) {
        val selectedFilterGroupList = filterGroupList.value ?: return
        val filterGroupData: FilterGroupData? = selectedFilterGroupList.firstOrNull { g: FilterGroupData ->
            g.filterItems.any { it.id == filterId }
        }
        val item = filterGroupData?.filterItems?.firstOrNull { it.id == filterId }
        if (filterGroupData != null && item != null) {
            selectedFilterItems.put(filterGroupData, item)
            applyFilters(selectedFilterItems)
        }
    }

    /**
     * Looks only in the first LOCATION group. An id that isn't in that group is ignored.
     */
    private fun addLocationItem(filterId: String) {
        val selectedFilterGroupList = filterGroupList.value ?: return
        val filterGroupData: FilterGroupData? = selectedFilterGroupList.firstOrNull { g: FilterGroupData ->
            g.category == FilterFacet.FacetCategoryType.LOCATION
        }
        val item = filterGroupData?.filterItems?.firstOrNull { it.id == filterId }
        if (filterGroupData != null && item != null) {
            selectedFilterItems.put(filterGroupData, item)
            applyFilters(selectedFilterItems)
        }
    }

    private fun hasSelectedItem(filterId: String): Boolean = selectedFilterItems.values()
            .any { it.id == filterId }

    /**
     * Checks the current selectedLocations when called, not the value captured when the button was
     * built.
     */
    private fun isLocationSelected(filterId: String): Boolean {
        val selectedLocations = selectedLocations ?: return false
        if (selectedLocations.isEmpty()) {
            return false
        }
        return selectedLocations.any { it.id == filterId }
    }

    /**
     * Resets selectedLocations to an empty list first, so a map without a location group clears
     * it. If several location groups are present, the last one in the map's iteration order wins.
     */
    private fun updateSelectedLocations(selectedFilterItems: Multimap<FilterGroupData, FilterItem>?) {
        selectedLocations = ImmutableList.of()
        if (selectedFilterItems != null) {
            for ((group, items) in selectedFilterItems.asMap()) {
                if (group.category == FilterFacet.FacetCategoryType.LOCATION) {
                    selectedLocations = ImmutableList.copyOf(items)
                }
            }
        }
    }

    companion object {
        /**
         * Removes apostrophes and colons. This keeps the ':' that buildFilterSummary uses between
         * parts from appearing inside a part.
         */
        private fun stripSeparators(input: String): String {
            return Regex("[':]").replace(input, "")
        }

        /**
         * Builds "category:groups:items". Groups are the group titles followed by any
         * DynamicLocationFilterItem subGroup, and each list is de-duplicated in first-seen order
         * and joined with " | ". For example, category "Dining" with group "Cuisine's" and items
         * "Pizza" and "Tacos" gives "Dining:Cuisines:Pizza | Tacos".
         */
        fun buildFilterSummary(selectedFilters: Multimap<FilterGroupData, FilterItem>, category: String): String {
            val sublocations: Set<String> = selectedFilters.entries().map { entry ->
                (entry.value as? DynamicLocationFilterItem)?.subGroup ?: ""
            }.filter { it.isNotEmpty() }.toSet()
            val keys: Set<String> = selectedFilters.keys().map {
                stripSeparators(it.groupTitle)
            }.toSet()
            val selectedGroups = keys + sublocations
            val selectedCategoryPart: String = selectedGroups.joinToString(" | ")
            val selectedItems: Set<String> = selectedFilters.entries().map { entry ->
                stripSeparators(entry.value.value)
            }.toSet()
            val selectedItemsPart: String = selectedItems.joinToString(" | ")
            return StringBuilder().apply {
                append(category)
                // An empty part is skipped along with its colon, so no selections give just the
                // category name.
                if (selectedCategoryPart.isNotEmpty()) append(":$selectedCategoryPart")
                if (selectedItemsPart.isNotEmpty()) append(":$selectedItemsPart")
            }.toString()
        }
    }
}
