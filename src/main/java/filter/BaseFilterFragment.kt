/*
 * Base fragment for a filter panel that builds one FilterGroupView per FilterGroup into a
 * container from the subclass's layout. It keeps the checked items in a group-to-items multimap
 * and reports picks, drops, reset and dismissal to a FilterHost found on the parent fragment or
 * the activity. Groups may be set before or after the view exists: setFilterGroups draws at once
 * only when a view is present, and onViewCreated draws any groups stored earlier. Each draw
 * rebuilds every group view from selectedItems, and each selection change ends in
 * updateSelectionsStatus, which hands the count to the subclass's updateTitle.
 */
package filter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di2.ViewIds
import app.filter.FilterAdapter
import com.evtetec.wdpro.support.filter.FilterGroup
import com.evtetec.wdpro.support.filter.FilterItem
import com.google.common.collect.ArrayListMultimap
import com.google.common.collect.Multimap
import dagger.android.support.AndroidSupportInjection

/**
 * Base of a filter panel: one [FilterGroupView] a group, the items checked in them, and the reset
 * and apply buttons. The host ([FilterHost]) hears each item picked or dropped, the reset and the
 * dismissal.
 */
abstract class BaseFilterFragment : Fragment() {

    /** The groups on screen, in the order they were set. */
    protected val filterGroupList: MutableList<FilterGroup> = ArrayList()

    protected lateinit var titleScreenTextView: TextView

    private lateinit var resetButton: TextView
    private lateinit var applyButton: TextView
    private var groupContainer: LinearLayout? = null
    /**
     * ArrayListMultimap accepts the same entry twice, so onFilterItemChecked checks before
     * putting. size() counts entries across all groups; for example, two items in one group and
     * one in another give 3.
     */
    private val selectedItems: Multimap<FilterGroup, FilterItem> = ArrayListMultimap.create()
    private val nonCollapsibleGroupNames: MutableSet<String> = LinkedHashSet()
    private val groupViews: MutableList<FilterGroupView> = ArrayList()
    /**
     * Null makes every group fully shown with no toggle, as buildCategoryViews applies it.
     */
    private var maxContractedRows: Int? = null

    protected abstract fun getLayoutResId(): Int

    protected abstract fun getCategoryViewListener(): FilterGroupView.FilterListener

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, the order dagger-android uses for fragments.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(getLayoutResId(), container, false)
        titleScreenTextView = view.findViewById(ViewIds.filter_title)
        resetButton = view.findViewById(ViewIds.filter_clear)
        applyButton = view.findViewById(ViewIds.filter_apply)
        // Nullable, unlike the other views: showGroups returns early when the layout has no group
        // container.
        groupContainer = view.findViewById(ViewIds.filter_group_container)
        resetButton.setOnClickListener { resetFilters() }
        applyButton.setOnClickListener { onApplyFilters() }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter's rows (the featured filters) stand above the groups.
        createAdapter()?.let { adapter ->
            val row = RecyclerView(view.context)
            // The featured row is inserted into the container's parent at the container's index,
            // which pushes the groups below it. The row is not added when there is no container or
            // its parent is not a ViewGroup.
            row.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
            row.adapter = adapter
            (groupContainer?.parent as? ViewGroup)?.let { parent ->
                parent.addView(row, parent.indexOfChild(groupContainer))
            }
        }
        // Draws groups that setFilterGroups stored while the view was still null.
        if (filterGroupList.isNotEmpty()) {
            showGroups()
        }
    }

    protected open fun createAdapter(): FilterAdapter? = null

    protected fun getResetButtonView(): TextView = resetButton

    protected fun getApplyButtonView(): TextView = applyButton

    /** Names of the groups that are always shown whole, with no toggle. */
    protected fun getNonCollapsibleGroupNames(): MutableSet<String> = nonCollapsibleGroupNames

    /** A copy of the items checked, by group. */
    protected fun getSelectedFilterItems(): Multimap<FilterGroup, FilterItem> =
        ArrayListMultimap.create(selectedItems)

    /** Replaces the checked items; the group views show them when they are next built. */
    protected fun applySelectedItems(items: Multimap<FilterGroup, FilterItem>) {
        // Neither redraws nor updates the title or host; the new selection shows only on the next
        // showGroups.
        selectedItems.clear()
        selectedItems.putAll(items)
    }

    /**
     * Shows these groups; a group that is not in [getNonCollapsibleGroupNames] shows
     * [maxContractedRows] lines until it is expanded (all of them when null).
     */
    protected fun setFilterGroups(groups: List<FilterGroup>, maxContractedRows: Int?) {
        filterGroupList.clear()
        filterGroupList.addAll(groups)
        this.maxContractedRows = maxContractedRows
        // Before onCreateView the view is null, so drawing waits for onViewCreated.
        if (view != null) {
            showGroups()
        }
    }

    private fun showGroups() {
        val container = groupContainer ?: return
        // Old views are removed and groupViews is cleared so that resetFilters clears only the
        // views now on screen.
        container.removeAllViews()
        groupViews.clear()
        groupViews.addAll(buildCategoryViews())
        groupViews.forEach { container.addView(it) }
        updateSelectionsStatus()
    }

    protected open fun buildCategoryViews(): MutableList<FilterGroupView> {
        // The flag is read as a serializable Boolean; a missing argument or another type means the
        // non-pill style.
        val usePillStyle = arguments?.getSerializable("USE_PILL_STYLE_KEY") as? Boolean ?: false
        val views: MutableList<FilterGroupView> = ArrayList()
        for (group in filterGroupList) {
            val groupView = FilterGroupView(requireContext(), usePillStyle)
            groupView.setFilterGroup(group)
            groupView.setSelectedFilters(selectedItems.get(group))
            bindFilterGroup(group, groupView)
            // A group with no category, or whose category does not say false, is multiple choice;
            // only an explicit false makes it single choice.
            groupView.setSelectionMode(
                if (group.category?.isMultipleSelectionAllowed != false) FilterGroupView.SelectionMode.MULTIPLE
                else FilterGroupView.SelectionMode.SINGLE
            )
            // With maxContractedRows of 3, for example, a group not in nonCollapsibleGroupNames
            // starts collapsed at three lines. With null, every group is shown whole.
            if (nonCollapsibleGroupNames.contains(group.groupTitle) || maxContractedRows == null) {
                groupView.setState(FilterGroupView.ExpandState.NOT_EXPANDABLE)
            } else {
                groupView.setNotCollapsibleLines(maxContractedRows)
                groupView.setState(FilterGroupView.ExpandState.COLLAPSED)
            }
            // Each check first updates selectedItems, the host and the title through
            // onFilterItemChecked, and only then reaches the subclass listener.
            val listener = getCategoryViewListener()
            groupView.setListener(object : FilterGroupView.FilterListener {
                override fun onFilterChecked(item: FilterItem, checked: Boolean) {
                    onFilterItemChecked(group, item, checked)
                    listener.onFilterChecked(item, checked)
                }

                override fun onStateChanged(state: FilterGroupView.ExpandState) {
                    listener.onStateChanged(state)
                }
            })
            views.add(groupView)
        }
        return views
    }

    protected open fun bindFilterGroup(filterGroup: FilterGroup, groupView: FilterGroupView) {
        groupView.setItems(filterGroup.filterItems)
    }

    protected open fun onFilterItemChecked(group: FilterGroup, filterItem: FilterItem, checked: Boolean) {
        val host = getFilterHost(activity)
        if (checked) {
            // Without this guard, a repeated check would store the item twice and inflate the
            // count in the title.
            if (!selectedItems.containsEntry(group, filterItem)) {
                selectedItems.put(group, filterItem)
            }
            host?.onFilterSelected(filterItem)
        } else {
            // With no host, the selection and title are still updated; only the callback is
            // skipped.
            selectedItems.remove(group, filterItem)
            host?.onFilterDeselected(filterItem)
        }
        updateSelectionsStatus()
    }

    /** Unchecks every item, then tells [onFiltersCleared]. */
    protected open fun resetFilters() {
        selectedItems.clear()
        // Order: the state and views are cleared and the title updated before the host hears
        // onFiltersCleared. Subclasses then move accessibility focus.
        groupViews.forEach { it.clearSelection() }
        updateSelectionsStatus()
        onFiltersCleared()
        clearAccessibilityFocus()
    }

    /** The apply button: the host hears that the panel is dismissed; a panel with a view model applies there. */
    protected open fun onApplyFilters() {
        getFilterHost(activity)?.onFilterDismissed()
    }

    protected open fun onFiltersCleared() {
        getFilterHost(activity)?.onFiltersCleared()
    }

    protected open fun updateSelectionsStatus() {
        updateTitle(selectedItems.size())
    }

    protected abstract fun updateTitle(selectionsCount: Int)

    protected open fun clearAccessibilityFocus() {}

    /**
     * The parent fragment is tried before the activity. The result is null when neither implements
     * FilterHost, and every caller then skips its callback.
     */
    protected fun getFilterHost(activity: Activity?): FilterHost? =
        parentFragment as? FilterHost ?: activity as? FilterHost
}
