/*
 * Shows a filter screen built on the shared basic filter fragment, with its filter state held in a
 * FilterViewModel scoped to the hosting activity. In onCreate the fragment is injected, and the
 * FilterState from its arguments either initialises the view model or, on recreation from saved
 * state, restores it with the current selections. Only after that are the LiveData observers
 * attached. The view model supplies the filter groups, the controls' visibility and the applied
 * result, and the fragment sends selections back to it on each toggle and apply. Closing is
 * reported to the activity's listener, and location groups are split into sub-groups before
 * display.
 */
package com.evtetec.wdpro.facilityui.fragments.filters

import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.evtetec.wdpro.facilityui.FacilityUIComponentProvider
import com.evtetec.wdpro.facilityui.R
import com.evtetec.wdpro.facilityui.model.FacetCategory
import com.evtetec.wdpro.facilityui.model.beldelin.DynamicLocationFilterItem
import com.evtetec.wdpro.facilityui.model.beldelin.FilterState
import com.evtetec.wdpro.facilityui.viewmodels.FilterViewModel
import com.evtetec.wdpro.support.filter.BasicFilter
import com.evtetec.wdpro.support.filter.BasicFilterFragment
import com.evtetec.wdpro.support.filter.BasicFilterGroup
import com.evtetec.wdpro.support.filter.FilterCategoryView
import com.evtetec.wdpro.support.filter.FilterFragment
import com.evtetec.wdpro.support.filter.FilterGroup
import com.evtetec.wdpro.support.filter.FilterItem
import com.evtetec.wdpro.support.font.DisneyFonts
import com.evtetec.wdpro.support.util.AccessibilityUtil
import com.google.common.collect.ArrayListMultimap
import javax.inject.Inject

class BaymaxFilterFragment : BasicFilterFragment() {

    /**
     * Factory for the filter ViewModel, to be injected.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Resolved on first access through the injected factory, so onCreate must call inject before
     * anything reads this. It is null if no activity is attached at that moment, and every call on
     * it is then skipped.
     */
    private val filterViewModel: FilterViewModel? by lazy {
        activity?.let {
            ViewModelProviders.of(it, viewModelFactory).get(FilterViewModel::class.java)
        }
    }

    override fun getLayoutResourceId() = R.layout.finder_filter_fragment

    /**
     * The hosting activity must implement this to learn about closes; closeFilters uses a safe
     * cast, so other listeners are silently ignored.
     */
    interface BaymaxFilterActionsListener : FilterFragment.FilterActionsListener {
        fun onFiltersClose(filterState: FilterState?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as FacilityUIComponentProvider).facilityUiComponent.inject(this)
        // The view model is initialised and observed only when the arguments carry a FilterState;
        // without one, nothing fills the screen.
        arguments?.let {
            (it.getSerializable("filterState") as FilterState?)?.let { filterState ->
                if (savedInstanceState != null) {
                    filterViewModel?.restoreFromInstanceState(filterState, selectedFilterItems)
                } else {
                    filterViewModel?.init(filterState = filterState)
                }
                // Observers are registered after init or restore, so the first values they receive
                // already reflect the passed state.
                observeLiveData()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AccessibilityUtil.setCompositeViewContentDescription(
                requireView().findViewById(R.id.filter_clear) as TextView?,
                getString(R.string.reset),
                getString(R.string.accessibility_label_separator),
                getString(R.string.accessibility_button_suffix),
                getString(R.string.accessibility_hint_separator),
                getString(
                        R.string.accessibility_reset_hint
                )
        )
        AccessibilityUtil.setCompositeViewContentDescription(
                requireView().findViewById(R.id.filter_title) as TextView?,
                getString(R.string.filter_title),
                getString(R.string.accessibility_label_separator),
                getString(R.string.accessibility_heading_suffix)
        )
        requireView().findViewById<TextView>(R.id.filter_close)
                .setOnClickListener { closeFilters(null) }
        requireView().findViewById<TextView>(R.id.filter_title).setTypeface(DisneyFonts.getAvenirHeavyTypeface(context), Typeface.BOLD)
        // The root view must hold focus, or the key listener below never receives the Back key.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        // Only Back key events are consumed; other keys are dispatched as usual.
        view.setOnKeyListener { _, keyCode, event ->
            val keyCodeBackAlt = KeyEvent.KEYCODE_BACK
            if (keyCodeBackAlt == keyCode) {
                // Back produces both a down and an up event, and closing only on the up event
                // closes once per press.
                if (event.action == KeyEvent.ACTION_UP) {
                    closeFilters(null)
                }
            }
            keyCodeBackAlt == keyCode
        }
    }

    override fun applyFilter() {
        super.applyFilter()
        // The base class updates selectedFilterItems first, so the view model receives the final
        // selection. The applied state comes back through the filterApplied observer, which closes
        // the screen.
        filterViewModel?.applyFilter(selectedFilterItems)
    }

    override fun clearFilters() {
        super.clearFilters()
        filterViewModel?.resetFiltersAnalytics()
    }

    override fun onResume() {
        super.onResume()
        filterViewModel?.openFiltersAnalytics()
        // Facets are fetched only while no groups are loaded, so resuming an already filled screen
        // does not request them again.
        if (filterGroupList.isEmpty()) {
            filterViewModel?.requestFilterFacets()
        }
    }

    override fun createFilterItems(): List<FilterCategoryView> {
        // Groups that must not collapse are added before the base class builds the category views.
        // The group-list observer clears this list before each repopulation, so entries do not
        // pile up.
        filterViewModel?.nonCollapsibleGroups?.let {
            if (it.isNotEmpty()) {
                listUncollapsibleFilters.addAll(it)
            }
        }
        return super.createFilterItems()
    }

    override fun getFilter(): BasicFilter? {
        return filterViewModel?.filter
    }

    override fun updateFilterItemSelection(group: FilterGroup, filterItem: FilterItem, checked: Boolean) {
        super.updateFilterItemSelection(group, filterItem, checked)
        filterViewModel?.updateFilterItems(selectedFilterItems)
    }

    private fun closeFilters(filterState: FilterState?) {
        (getFilterActionsListener(activity) as? BaymaxFilterActionsListener)?.onFiltersClose(filterState)
    }

    private fun observeLiveData() {
        filterViewModel?.filterGroupList?.observe(this, Observer<List<FilterGroup>> {
            it?.let { filterGroupList ->
                if (filterGroupList.isNotEmpty()) {
                    listUncollapsibleFilters.clear()
                    // The view model's selection is copied into a new multimap, so later edits
                    // made by the base class do not change the view model's copy directly.
                    filterViewModel?.filterItems?.let { currentSelectedFilterItems ->
                        selectedFilterItems = ArrayListMultimap.create(currentSelectedFilterItems)
                    }
                    populateFilterGroupList(filterGroupList)
                }
            }
        })

        filterViewModel?.enableControls?.observe(this, Observer { shouldEnableView ->
            shouldEnableView?.let {
                // When true, Clear and Apply are shown and the empty message is hidden. When
                // false, only the empty message is shown.
                val visibility = if (shouldEnableView) View.VISIBLE else View.GONE
                requireView().findViewById<TextView>(R.id.filter_clear).visibility = visibility
                requireView().findViewById<TextView>(R.id.filter_apply).visibility = visibility
                requireView().findViewById<TextView>(R.id.tv_no_filters).visibility = if (!shouldEnableView) View.VISIBLE else View.GONE
            }
        })

        filterViewModel?.filterApplied?.observe(this, Observer { filterState ->
            closeFilters(filterState)
        })
    }

    override fun setItemsToGroupView(filterGroup: FilterGroup, groupView: FilterCategoryView) {
        val filterItems = filterGroup.filterItems

        // For location groups, items are bucketed by subGroup. For example, items with sub-groups
        // A, B and A give A to items one and three, and B to item two, in first-seen order. Items
        // that are not DynamicLocationFilterItem are left out.
        if (filterGroup is BasicFilterGroup && (filterGroup).category == FacetCategory.FacetCategoryTypes.LOCATION && filterItems != null) {
            val filterItemsHash = mutableMapOf<String, List<FilterItem>>()

            val it: MutableIterator<FilterItem> = filterItems.iterator()
            while (it.hasNext()) {
                val item = it.next()
                if (item is DynamicLocationFilterItem) {
                    if (filterItemsHash.containsKey(item.subGroup)) {
                        val list = filterItemsHash[item.subGroup]
                        // plus returns a new list, so the map entry is replaced rather than
                        // appended in place.
                        filterItemsHash[item.subGroup] = list!!.plus(item)
                    } else {
                        filterItemsHash[item.subGroup] = arrayListOf<FilterItem>(item)
                    }
                }
            }
            groupView.setItemsByGroup(filterItemsHash)

        } else {
            super.setItemsToGroupView(filterGroup, groupView)
        }
    }

    override fun initAccessibility() {
        // Initial accessibility focus goes to the close button.
        AccessibilityUtil.getInstance(context).sendPostForFocus(requireView().findViewById<TextView>(R.id.filter_close))
    }

    companion object {

        /**
         * The argument key must match the one onCreate reads, or the fragment starts without
         * state.
         */
        fun newInstance(filterState: FilterState): BaymaxFilterFragment {
            val args = Bundle()
            args.putSerializable("filterState", filterState)
            val baymaxFilterFragment = BaymaxFilterFragment()
            baymaxFilterFragment.arguments = args
            return baymaxFilterFragment
        }
    }
}
