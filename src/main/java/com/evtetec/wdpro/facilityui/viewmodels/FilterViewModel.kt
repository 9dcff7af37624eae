/*
 * Holds the filter selections for a finder screen, loads the filter groups for a category and
 * turns the chosen items into a FacilityFilter wrapped in a FilterState. Either init or
 * restoreFromInstanceState has to run first, because applyFilter dereferences categoryListItem
 * with !! and the analytics calls read the lateinit view type. requestFilterFacets fires the
 * trigger LiveData, but the lookup runs only while filterGroupList has an active observer, as
 * LiveData transformations are lazy. The results feed filterGroupList and enableControls. In
 * persistent mode, stored selections are overlaid onto the groups when they arrive, and
 * applyFilter writes the selections back to shared preferences.
 */
package com.evtetec.wdpro.facilityui.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.ResponseEvent
import com.evtetec.wdpro.commons.livedata.LiveDataFuture
import com.evtetec.wdpro.commons.livedata.SingleLiveEvent
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility
import com.evtetec.wdpro.facility.model.CategoryListItem
import com.evtetec.wdpro.facilityui.fragments.finders.FilterFacets
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager
import com.evtetec.wdpro.facilityui.model.FacetCategory
import com.evtetec.wdpro.facilityui.model.FacilityFilter
import com.evtetec.wdpro.facilityui.model.beldelin.FilterSelections
import com.evtetec.wdpro.facilityui.model.beldelin.FilterState
import com.evtetec.wdpro.facilityui.model.beldelin.FiltersQueryEvent
import com.evtetec.wdpro.profile_ui.AnalyticsConstants
import com.evtetec.wdpro.support.filter.BasicFilterGroup
import com.evtetec.wdpro.support.filter.FilterGroup
import com.evtetec.wdpro.support.filter.FilterItem
import com.google.common.collect.ArrayListMultimap
import com.google.common.collect.ImmutableList
import com.google.common.collect.Lists
import com.google.common.collect.Maps
import com.google.common.collect.Multimap
import javax.inject.Inject

class FilterViewModel @Inject constructor(
        private val context: Context,
        private val analyticsHelper: AnalyticsHelper,
        private val facilityUIManager: FacilityUIManager) : ViewModel() {

  /**
   * Set only by init and restoreFromInstanceState. applyFilter throws on null, while the analytics
   * calls pass a null name through.
   */
  private var categoryListItem: CategoryListItem? = null

  /**
   * Reading this before init or restoreFromInstanceState throws
   * UninitializedPropertyAccessException, so every analytics method depends on one of them running
   * first.
   */
  private lateinit var analyticsFinderViewType: String

  /**
   * Starts empty and is replaced with the payload's list on each successful filter-group query.
   */
  var nonCollapsibleGroups: List<String> = Lists.newArrayList()
    private set

  /**
   * Loaded only by prepopulateFiltersFromSharedPreferences, and stays null when nothing was
   * stored. createFilterSelections starts from its maps, so ids absent from the current groups
   * keep their earlier stored values.
   */
  private var persistedSelections: FilterSelections? = null

  private var selectedLocations: ImmutableList<FilterItem>? = null

  private val mutableEnableControls = MutableLiveData<Boolean>()
  val enableControls: LiveData<Boolean>
    get() = mutableEnableControls

  private var isPersistentMode: Boolean = false

  /**
   * Unlike init, locations come from the LOCATION group of the given multimap rather than from
   * filterState, and isPersistentMode keeps its current value.
   */
  fun restoreFromInstanceState(filterState: FilterState,
                               selectedFilterItems: Multimap<FilterGroup, FilterItem>) {
    categoryListItem = filterState.categoryListItem
    analyticsFinderViewType = filterState.analyticsFinderViewType
    setSelectedLocations(selectedFilterItems)
    initFilterItems(selectedFilterItems)
  }

  fun init(filterState: FilterState) {
    categoryListItem = filterState.categoryListItem
    selectedLocations = filterState.selectedLocations
    // A null multimap from the state becomes a fresh empty one, so getFilterItems never returns
    // null.
    this.selectedFilterItems = filterState.selectedFilterItems ?: ArrayListMultimap.create()
    analyticsFinderViewType = filterState.analyticsFinderViewType
    isPersistentMode = filterState.isPersistentMode
  }

  // Collection of selected filter items from UI
  private var selectedFilterItems: Multimap<FilterGroup, FilterItem> = ArrayListMultimap.create()

  private var beldeLinGroupList: MutableList<BasicFilterGroup> = Lists.newArrayList()

  /**
   * A non-empty multimap is kept as the caller's own instance, so later in-place changes such as
   * clear() are shared with the caller. Null or empty input becomes a new empty multimap.
   */
  fun updateFilterItems(selectedFilterItems: Multimap<FilterGroup, FilterItem>?) {
    setSelectedLocations(selectedFilterItems)
    if(selectedFilterItems != null && selectedFilterItems.size() > 0) {
      this.selectedFilterItems = selectedFilterItems
    }
    else
    {
      this.selectedFilterItems = ArrayListMultimap.create()
    }
  }

  /**
   * Same replace-or-empty rule as updateFilterItems, for a non-null argument.
   */
  private fun initFilterItems(selectedFilterItems: Multimap<FilterGroup, FilterItem>) {
    this.selectedFilterItems = if (selectedFilterItems.isEmpty) {
      ArrayListMultimap.create()
    } else {
      selectedFilterItems
    }
  }

  val filterApplied = SingleLiveEvent<FilterState>()

  /**
   * Selections are stored first so that filterList in the analytics call and the filter getter
   * both see the new items.
   */
  fun applyFilter(selectedFilterItems: Multimap<FilterGroup, FilterItem>) {
    updateFilterItems(selectedFilterItems)
    applyFiltersAnalytics()
    val filterState = FilterState(categoryListItem!!, selectedLocations, this.selectedFilterItems,
            filter, analyticsFinderViewType, isPersistentMode)

    if (isPersistentMode) {
      // This passes the argument rather than the stored field. The argument is persisted as given,
      // including when it is empty.
      val filterSelections = createFilterSelections(beldeLinGroupList, this.selectedLocations, selectedFilterItems)
      SharedPreferenceUtility.putObject(context, FilterSelections.SHARED_PREFS_KEY, filterSelections, FilterSelections.TYPE)
    }

    filterApplied.value = filterState
  }

  private fun createFilterSelections(
          beldeLinGroupList: List<BasicFilterGroup>,
          selectedLocations: ImmutableList<FilterItem>?,
          selectedFilterItems: Multimap<FilterGroup, FilterItem>): FilterSelections {

    // first holds the LOCATION groups and second holds every other group.
    val groups = beldeLinGroupList.partition {
      val category = it.category
      category == FacetCategory.FacetCategoryTypes.LOCATION
    }

    val locationGroups = groups.first
    val facetGroups = groups.second

    //LocationSelections
    val locationSelections = persistedSelections?.locationSelections?.toMutableMap() ?: mutableMapOf()
    // For example, if locations a and b are offered and only a is selected, the map gains a=true
    // and b=false.
    val selectedLocationIds = selectedLocations?.map { item -> item.id }?.toHashSet() ?: hashSetOf()

    locationGroups.flatMap { it.filterItems }.forEach {
      //Record every location option, marking whether it is currently selected
      locationSelections[it.id] = selectedLocationIds.contains(it.id)
    }

    //FacetSelections
    val selectedFacetIds = selectedFilterItems.values().map { item -> item.id }.toHashSet()

    val facetSelections = persistedSelections?.facetSelections?.toMutableMap() ?: mutableMapOf()
    facetGroups.flatMap { it.filterItems }.forEach {
      facetSelections[it.id] = selectedFacetIds.contains(it.id)
    }

    return FilterSelections(locationSelections, facetSelections)
  }

  /**
   * The list is reset to empty first, so null input or a map without a LOCATION key clears it. If
   * several LOCATION groups are present, the last one iterated wins.
   */
  private fun setSelectedLocations(selectedFilterItems: Multimap<FilterGroup, FilterItem>?) {
    selectedLocations = ImmutableList.of()
    if (selectedFilterItems != null) {
      val selectedItemSets = selectedFilterItems.asMap()
      for ((key, value) in selectedItemSets) {
        if (key.category == FacetCategory.FacetCategoryTypes.LOCATION) {
          selectedLocations = ImmutableList.copyOf(value)
        }
      }
    }
  }

  fun getFilterItems(): Multimap<FilterGroup, FilterItem> {
    return selectedFilterItems
  }

  /**
   * Rebuilt from the current selections on every read, so it reflects the latest updateFilterItems
   * or prepopulate call.
   */
  val filter: FacilityFilter
    get() {
      val filterItems = getFilterItems()
      val filterFacets = FilterFacets(filterItems, true)

      return FacilityFilter.Builder()
              .inLocations(filterFacets.locationIds)
              .withFacets(filterFacets.filterFacets)
              .withLocationNames(filterFacets.locationNames).build()
    }

  /**
   * Acts only as a trigger. Each Unit set on it makes switchMap start a new lookup with the
   * categoryListItem current at that moment.
   */
  private val categoryFiltersRequest = MediatorLiveData<Unit>()
  val filterGroupList: LiveData<List<FilterGroup>> = Transformations.map(
          Transformations.switchMap(categoryFiltersRequest) {
            LiveDataFuture(facilityUIManager.lookupFiltersGroupsAsync(categoryListItem))
          }) { responseEvent -> onFilterFacetsQueried(responseEvent!!) }

  fun requestFilterFacets() {
    categoryFiltersRequest.value = Unit
  }

  /**
   * On success, the stored group list is replaced and controls are enabled only when at least one
   * group arrived. On failure, controls are disabled and an empty list is returned.
   */
  private fun onFilterFacetsQueried(event: ResponseEvent<FiltersQueryEvent>): List<FilterGroup> {
    if (event.isSuccess) {
      beldeLinGroupList = Lists.newArrayList()
      val filterGroups = event.payload.filterGroups
      nonCollapsibleGroups = event.payload.nonCollapsibleGroups

      for (group in filterGroups) {
        beldeLinGroupList.add(group)
      }

      // This must run after beldeLinGroupList is filled, because it matches stored ids against
      // these groups and rewrites selectedFilterItems.
      if (isPersistentMode) {
        prepopulateFiltersFromSharedPreferences(beldeLinGroupList)
      }

      // The groups are copied into a new list typed as FilterGroup, so callers do not share
      // beldeLinGroupList.
      val finderUIFilterGroupList = ArrayList<FilterGroup>()
      beldeLinGroupList.forEach{finderUIFilterGroupList.add(it)}
      mutableEnableControls.value = !beldeLinGroupList.isEmpty()
      return finderUIFilterGroupList
    }
    mutableEnableControls.value = false
    return emptyList()
  }

  private fun prepopulateFiltersFromSharedPreferences(filterGroups: List<BasicFilterGroup>) {
    val locationGroups = filterGroups.filter {
      val category = it.category
      category == FacetCategory.FacetCategoryTypes.LOCATION
    }

    // Returns null when nothing was stored, in which case the let block is skipped and the current
    // selections stay as they are.
    persistedSelections = SharedPreferenceUtility.getObject(context,
            FilterSelections.SHARED_PREFS_KEY,
            null,
            FilterSelections.TYPE)

    persistedSelections?.let {
      selectedLocations = ImmutableList.copyOf(locationGroups.flatMap { group -> group.filterItems }
              .filter { item: FilterItem ->
                it.locationSelections[item.id] ?: false
              })

      // Clears the multimap in place, which also empties any caller that passed this instance into
      // updateFilterItems.
      selectedFilterItems.clear()
      // An item is selected if any of the three stored maps marks it true. facetIdSelections is
      // keyed by internalId, while the other two are keyed by id.
      filterGroups.forEach { group ->
        group.filterItems
                .filter { filterItem: FilterItem ->
                  (it.locationSelections[filterItem.id] ?: false)
                          || (it.facetSelections[filterItem.id] ?: false)
                          || (it.facetIdSelections[filterItem.internalId] ?: false)
                }
                .forEach { filterItem: FilterItem? ->
                  selectedFilterItems.put(group, filterItem)
                }
      }
    }

  }


  /**
   * The entity type is null when categoryListItem was never set.
   */
  fun resetFiltersAnalytics() {
    analyticsHelper.trackAction("ClearFilter",
            AnalyticsConstants.FINDER_LINK_CATEGORY_CONTEXT_ENTRY,
            Maps.immutableEntry("entity.type", categoryListItem?.name),
            Maps.immutableEntry("view.type", analyticsFinderViewType))
  }

  fun openFiltersAnalytics() {
    analyticsHelper.trackStateWithSTEM("content/finder/filter", null,
            AnalyticsConstants.FINDER_LINK_CATEGORY_CONTEXT_ENTRY,
            Maps.immutableEntry("entity.type", categoryListItem?.name))
  }

  /**
   * This reads filterList, so it must follow updateFilterItems to report the new selections.
   */
  fun applyFiltersAnalytics() {
    analyticsHelper.trackAction("FilterApply",
            AnalyticsConstants.FINDER_LINK_CATEGORY_CONTEXT_ENTRY,
            Maps.immutableEntry("entity.type", categoryListItem?.name),
            Maps.immutableEntry("view.type", analyticsFinderViewType),
            Maps.immutableEntry("s.list2", filterList))
  }

  /**
   * Joins every selected item as groupTitle:value. For example, group Area with North and South
   * plus group Type with Ride gives "Area:North, Area:South, Type:Ride".
   */
  val filterList: String
    get() {
      var filterList = ""
      var first = true
      val items = getFilterItems()
      for (filterGroup in items.keySet()) {
        val coll = items[filterGroup]
        for (item in coll) {
          // The first flag puts the separator before every item except the first.
          if (!first) {
            filterList += ", "
          }
          filterList += filterGroup.groupTitle + ":" + item.value
          first = false
        }
      }
      // An empty selection yields the fixed marker NoFilterApplied instead of an empty string.
      if (filterList.length == 0) {
        filterList = "NoFilterApplied"
      }
      return filterList
    }
}
