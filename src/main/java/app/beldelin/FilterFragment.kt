/*
 * Runs a filter screen that keeps its checked items in sync with a view model shared at activity
 * scope, and hands the resulting FilterState back to the hosting activity. The FilterState passed
 * to newInstance is pushed into the view model in onCreate. LiveData observers then rebuild the
 * groups, show or hide the reset and apply controls, and pass each applied state to the host.
 * Checking an item, applying, clearing, resetting and the back key all forward the base class's
 * selected items to the view model. When the view model holds a popup filter, the screen shows
 * only the groups that match it, hides the header and resets only that popup's items.
 */
package app.beldelin

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.dashboard.res.LayoutIds
import app.dashboard.res.StringResources
import app.dashboard.res.ViewIds
import app.facility5.BeldeLinViewModel
import app.glue.GlueTextLocalizer
import app.media.AccessibilityHelper
import com.evtetec.wdpro.facilityui.model.beldelin.DynamicLocationFilterItem
import com.evtetec.wdpro.facilityui.model.beldelin.FilterState
import com.google.common.collect.ImmutableMultimap
import com.google.common.collect.Lists
import app.facility.list.FilterFacet.FacetCategoryType
import app.filter.FilterAdapter
import com.evtetec.wdpro.support.filter.BasicFilterGroup
import com.evtetec.wdpro.support.filter.FilterGroup
import filter.FilterGroupView
import filter.FilterHost
import com.evtetec.wdpro.support.filter.FilterItem
import filter.BaseFilterFragment
import javax.inject.Inject

/**
 * Filter screen whose filter groups and selections are driven by [BeldeLinViewModel].
 */
open class FilterFragment : BaseFilterFragment() {
    /**
     * Resolved on first access and then cached. It is scoped to the activity, so viewModelFactory
     * must already be injected and the fragment attached when it is first read. Otherwise the
     * cached value is null and every call through it is skipped.
     */
    private val filterViewModel: BeldeLinViewModel? by lazy {
        activity?.let {
            ViewModelProviders.of(it, viewModelFactory).get(BeldeLinViewModel::class.java)
        }
    }
    /**
     * These view references are filled in onCreateView and stay null if the inflated layout lacks
     * the matching id.
     */
    private var selectionsStatusTextView: TextView? = null
    private var tvNoFilters: TextView? = null
    private var filterClose: TextView? = null
    private var filterTitle: TextView? = null
    private var headerView: LinearLayout? = null
    /**
     * Overwritten from the "counterInHeader" argument in onCreate and read only by updateTitle.
     */
    private var counterInHeaderEnabled: Boolean = true

    @Inject
    lateinit var glueTextUtil: GlueTextLocalizer

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The host activity implements this to receive the state passed to closeFilters. The activity
     * is found through getFilterHost.
     */
    interface FilterSelectionListener : FilterHost {
        fun onFilterStateSelected(filterState: FilterState?)
    }

    companion object {
        // Filter fragment is instantiated with the provided FilterState
        fun newInstance(filterState: FilterState, usePillStyle: Boolean, showCounterInHeader: Boolean = true): FilterFragment {
            // These keys must match the ones read back in onCreate.
            val args = Bundle()
            args.putSerializable("USE_PILL_STYLE_KEY", usePillStyle)
            args.putSerializable("filterState", filterState)
            args.putSerializable("counterInHeader", showCounterInHeader)
            return FilterFragment().apply { arguments = args }
        }
    }

    // Base layout inflation
    override fun getLayoutResId(): Int {
        return LayoutIds.finder_filter_fragment
    }

    // Listener attached to each FilterGroupView
    override fun getCategoryViewListener(): FilterGroupView.FilterListener {
        return filterCategoryViewListener
    }

    // Tracks expanding a filter group
    private val filterCategoryViewListener = object : FilterGroupView.FilterListener {
        override fun onStateChanged(state: FilterGroupView.ExpandState) {
            // Only EXPANDED is tracked; collapsing and any other state do nothing.
            when (state) {
                FilterGroupView.ExpandState.EXPANDED -> {
                    filterViewModel?.trackFilterAction("Filter_ShowMore")
                }
                else -> {}
            }
        }

        // Left empty because the view model's selection is synced in onFilterItemChecked.
        override fun onFilterChecked(filterItem: FilterItem, isChecked: Boolean) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the fragment is recreated, the view model restores the argument state together with
        // the base's current selection. A fresh start applies the argument state as is. Observers
        // are registered only when a filterState argument exists.
        arguments?.let {
            (it.getSerializable("filterState") as FilterState?)?.let { filterState ->
                if(savedInstanceState != null){
                    filterViewModel?.restoreFilterState(filterState, getSelectedFilterItems())
                } else {
                    filterViewModel?.applyFilterState(filterState)
                }
                observeViewModel()
            }
        }

        // Keeps the default of true when the argument is missing.
        arguments?.let {
            it.getSerializable("counterInHeader")?.let{ counter ->
                this.counterInHeaderEnabled = counter as Boolean
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The super call inflates getLayoutResId's layout and may return null, so each lookup is
        // null-safe.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        filterClose = view?.findViewById(ViewIds.filter_close)
        tvNoFilters = view?.findViewById(ViewIds.tv_no_filters)
        filterTitle = view?.findViewById(ViewIds.filter_title)
        selectionsStatusTextView = view?.findViewById(ViewIds.selections_status_text_view)
        headerView = view?.findViewById(ViewIds.filters_text_container)
        return view
    }

    override fun onResume() {
        super.onResume()
        filterViewModel?.trackFilterScreen()
        // Categories are requested only while no groups are loaded, so resuming after they arrive
        // does not request them again.
        if (filterGroupList.isEmpty()) {
            filterViewModel?.requestCategoryFilters()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // In popup mode the button reads "reset" rather than "reset all", matching resetFilters,
        // which then clears only the popup's items.
        val resetText = if(filterViewModel?.filterPopupOpenFilter?.value != null){
            headerView?.visibility = View.GONE
            glueTextUtil.getText(getString(StringResources.cb_reset))
        } else {
            headerView?.visibility = View.VISIBLE
            glueTextUtil.getText(getString(StringResources.cb_reset_all))
        }
        getResetButtonView().text = resetText
        getApplyButtonView().text = glueTextUtil.getText(getString(StringResources.cb_apply))
        filterClose?.text = glueTextUtil.getText(getString(StringResources.cb_cancel))
        tvNoFilters?.text = glueTextUtil.getText(getString(StringResources.cb_finder_no_filters_found))
        titleScreenTextView.text = glueTextUtil.getText(getString(StringResources.cb_filter_title))

        // Builds the reset button's spoken description from its label, the separators, the button
        // suffix and the reset hint.
        AccessibilityHelper.setCombinedDescription(
                getResetButtonView(),
                resetText,
                glueTextUtil.getText(getString(StringResources.cb_accessibility_label_separator)),
                glueTextUtil.getText(getString(StringResources.cb_accessibility_button_suffix)),
                glueTextUtil.getText(getString(StringResources.cb_accessibility_hint_separator)),
                glueTextUtil.getText(getString(StringResources.cb_accessibility_reset_hint))
        )

        AccessibilityHelper.setCombinedDescription(
            filterTitle,
            glueTextUtil.getText(getString(StringResources.cb_filter_title)),
            glueTextUtil.getText(getString(StringResources.cb_accessibility_label_separator)),
            glueTextUtil.getText(getString(StringResources.cb_accessibility_heading_suffix))
        )

        // Close the filters and tell the view model they were dismissed
        filterClose?.setOnClickListener {
            // Sends a null state to the host, then tells the view model the filters were closed
            // with true, unlike the apply paths.
            closeFilters()
            filterViewModel?.closeFilters(true)
        }

        // The root view must be focusable and focused, or the key listener below never receives
        // the back key.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        // On back key release, close the filters and apply the current selection
        view.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                closeFilters()
                // Back applies the current selection the same way the apply button does, whereas
                // cancel only closes.
                filterViewModel?.applyFilters(super.getSelectedFilterItems())
                filterViewModel?.closeFilters()
            }
            // Only back key events are consumed; other keys are dispatched as usual.
            keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    private fun observeViewModel() {
        // Null or empty emissions are ignored, so the groups already on screen stay.
        filterViewModel?.filterGroupList?.observe(this, { groups ->
            if (!groups.isNullOrEmpty()) {
                // The list is cleared before each rebuild; buildCategoryViews adds the view
                // model's non-collapsible names back to it.
                getNonCollapsibleGroupNames().clear()
                filterViewModel?.selectedFilterItems?.let {
                    // The stored selection is copied into the base before the groups are set, so
                    // the new views can show it as checked.
                    super.applySelectedItems(ImmutableMultimap.copyOf(it))
                }
                val filterPopupFilter: String? = filterViewModel?.filterPopupOpenFilter?.value
                if(filterPopupFilter != null){
                    // Keeps only the groups that shouldShowGroup accepts for the popup filter. A
                    // missing view model counts as hidden.
                    val filterGroups: List<FilterGroup> = groups.filter { group ->
                        filterViewModel?.shouldShowGroup(filterPopupFilter, group) ?: false
                    }
                    setFilterGroups(filterGroups, filterViewModel?.maxContractedRows)
                } else {
                    setFilterGroups(groups, filterViewModel?.maxContractedRows)
                }
            }
        })

        // True shows reset and apply and hides the no-filters message. False does the reverse, and
        // null changes nothing.
        filterViewModel?.getEnableControls()?.observe(this, {
            if (it != null) {
                val visibility = if (it) View.VISIBLE else View.GONE
                getResetButtonView().visibility = visibility
                getApplyButtonView().visibility = visibility
                tvNoFilters?.visibility = if (it) View.GONE else View.VISIBLE
            }
        })

        // Dismiss the filters and pass the new FilterState to the host
        filterViewModel?.filterApplied?.observe(this, { filterState ->
            closeFilters(filterState)
        })
    }

    // Passes the filter state to the host activity if it listens for it
    private fun closeFilters(filterState: FilterState? = null) {
        (getFilterHost(activity) as? FilterSelectionListener)?.onFilterStateSelected(filterState)
    }

    /**
     * With the counter enabled and 3 selections, the title comes from the with-counter template
     * formatted with 3. A count of 0 or below shows the plain title. With the counter disabled,
     * the headers text is shown whatever the count.
     */
    override fun updateTitle(selectionsCount: Int) {
        if (counterInHeaderEnabled) {
            if (selectionsCount <= 0) {
                titleScreenTextView.text = glueTextUtil.getText(getString(StringResources.cb_filter_title))
            } else {
                val titleWithCounter = glueTextUtil.getText(getString(StringResources.cb_filter_title_with_counter))
                titleScreenTextView.text = String.format(titleWithCounter, selectionsCount)
            }
        } else {
            titleScreenTextView.text = glueTextUtil.getText(getString(StringResources.cb_filters_header))
        }
    }

    override fun updateSelectionsStatus() {
        // size() counts every selected item across all groups, not the number of groups.
        val selectionsCount = super.getSelectedFilterItems().size()
        if (selectionsCount == 0) {
            selectionsStatusTextView?.visibility = View.GONE
        } else {
            val selectedText = glueTextUtil.getText(getString(StringResources.cb_num_selected))
            selectionsStatusTextView?.text = String.format(selectedText, selectionsCount)
            selectionsStatusTextView?.visibility = View.VISIBLE
        }
        updateTitle(selectionsCount)
    }

    override fun bindFilterGroup(filterGroup: FilterGroup, groupView: FilterGroupView) {
        val filterItems = filterGroup.filterItems
        // A location category on a BasicFilterGroup is split into subgroups. Every other group
        // uses the base binding.
        if (filterGroup is BasicFilterGroup
                && filterGroup.category == FacetCategoryType.LOCATION
                && filterItems != null) {
            val groupedData: MutableMap<String, List<FilterItem>> = mutableMapOf<String, List<FilterItem>>()
            // Only DynamicLocationFilterItem entries are kept. Items A(X), B(Y), C(X) become
            // {X:[A,C], Y:[B]}, with subgroups in the order they first appear, since mutableMapOf
            // keeps insertion order.
            filterItems.forEach { item ->
                if (item is DynamicLocationFilterItem) {
                    val subGroup = item.subGroup
                    if (groupedData.containsKey(subGroup)) {
                        // plus returns a new list holding the old items and this one, which then
                        // replaces the entry.
                        groupedData[subGroup] = groupedData[subGroup]?.plus(item)!!
                    } else {
                        groupedData[subGroup] = Lists.newArrayList<FilterItem>(item)
                    }
                }
            }
            groupView.setItemsByGroup(groupedData)
        } else {
            super.bindFilterGroup(filterGroup, groupView)
        }
    }

    // Keeps the view model's selection in sync with the checked items
    override fun onFilterItemChecked(group: FilterGroup, filterItem: FilterItem, checked: Boolean) {
        super.onFilterItemChecked(group, filterItem, checked)
        // After the base records the change, the view model's copy is replaced by the whole
        // current selection.
        filterViewModel?.replaceSelectedFilterItems(this.getSelectedFilterItems())
    }

    // The apply button applies the checked items, like the back key, and closes the filters
    override fun onApplyFilters() {
        super.onApplyFilters()
        // The base handles the apply first, then the view model gets the selection and is told to
        // close.
        filterViewModel?.applyFilters(super.getSelectedFilterItems())
        filterViewModel?.closeFilters()
    }

    override fun onFiltersCleared() {
        super.onFiltersCleared()
        // After the base clears, the now-empty selection is applied and the filters are closed.
        filterViewModel?.applyFilters(super.getSelectedFilterItems())
        filterViewModel?.closeFilters()
    }

    override fun createAdapter(): FilterAdapter? {
        // The adapter comes from the view model, so it is null when there is none.
        return filterViewModel?.getFilterAdapter()
    }

    override fun resetFilters() {
        val filterPopupItem = filterViewModel?.filterPopupOpenFilter?.value
        // With no popup, the base resets every group. With a popup, removeGroupItems drops only
        // that popup's items from the selection, which is then applied. The reset is tracked in
        // both cases.
        if(filterPopupItem == null){
            super.resetFilters()
        } else {
            val selectedItems = super.getSelectedFilterItems()
            filterViewModel?.removeGroupItems(filterPopupItem, selectedItems)
            filterViewModel?.applyFilters(selectedItems)
        }
        filterViewModel?.trackFilterAction("Filter_Reset")
    }

    override fun buildCategoryViews(): MutableList<FilterGroupView> {
        // Names are added before the super call so the base can see them while it builds the
        // views.
        if (!this.filterViewModel?.nonCollapsibleGroups.isNullOrEmpty()) {
            getNonCollapsibleGroupNames().addAll(this.filterViewModel?.nonCollapsibleGroups as Collection<String>)
        }

        val filterGroupViews = super.buildCategoryViews()
        // Each group view gets the same four localized labels for its expand and contract toggle.
        for (v in filterGroupViews) {
            val contract_options = glueTextUtil.getText(getString(StringResources.cb_contract_options))
            val contract_options_icon = glueTextUtil.getText(getString(StringResources.cb_contract_options_icon))
            val expand_options = glueTextUtil.getText(getString(StringResources.cb_expand_options))
            val expand_options_icon = glueTextUtil.getText(getString(StringResources.cb_expand_options_icon))

            v.setToggleLabels(contract_options, contract_options_icon, expand_options, expand_options_icon)
        }
        return filterGroupViews
    }

    override fun clearAccessibilityFocus() {
        // Sends an accessibility event to the close button.
        AccessibilityHelper.getInstance(context).sendAccessibilityEvent(filterClose)
    }
}
