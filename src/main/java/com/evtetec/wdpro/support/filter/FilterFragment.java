/*
 * Abstract fragment that builds a panel of collapsible filter groups from a list of FilterGroup
 * objects, lets the user check items, and reports apply, live-apply, clear and dismiss events to a
 * FilterActionsListener taken from the attaching context. Subclasses own the selection store
 * through the abstract methods. The base class asks them for each group's selected items when it
 * builds views, and for totals when it refreshes the title and the clear button. The titles of
 * expanded groups survive recreation through the saved-instance bundle. populateFilterGroupList
 * needs onCreateView to have run, because it writes into the inflated container.
 */
package com.evtetec.wdpro.support.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.filter.FilterCategoryView.FilterCategoryViewListener;
import com.evtetec.wdpro.support.util.AccessibilityUtil;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.evtetec.wdpro.support.filter.FilterCategoryView.SelectionMode.MULTIPLE;
import static com.evtetec.wdpro.support.filter.FilterCategoryView.SelectionMode.SINGLE;
import static com.evtetec.wdpro.support.filter.FilterCategoryView.ViewState.COLLAPSED;
import static com.evtetec.wdpro.support.filter.FilterCategoryView.ViewState.EXPANDED;
import static com.evtetec.wdpro.support.filter.FilterCategoryView.ViewState.NOT_EXPANDABLE;

/**
 * Base Fragment class to be extended from any module that needs to use the filter container.
 *
 */
public abstract class FilterFragment<T> extends BaseFragment {

    /**
     * Groups currently shown; populateFilterGroupList refills this list in place, and
     * createFilterItems builds one view per entry.
     */
    protected List<FilterGroup> filterGroupList;

    /**
     * When true, clearing collapses every expanded group that is not uncollapsible and forgets all
     * remembered expanded titles.
     */
    protected boolean collapseOnClear = true;

    protected LinearLayout filterGroupContainer;

    private TextView titleScreenTextView;

    private FilterActionsListener filterActionsListener;

    private TextView clearTextView;

    private ScrollView scrollViewFilter;

    private List<FilterCategoryView> filterCategoryViews;

    /**
     * Titles of groups the user has expanded; consulted when views are rebuilt and saved under
     * "EXPANDED_FILTERS".
     */
    private Set<String> listExpandedFilters;

    /**
     * Groups whose titles are here are forced EXPANDED with the toggle hidden, and clearing never
     * collapses them; the class itself only reads this set.
     */
    private Set<String> listUncollapsibleFilters;

    /**
     * True only while resetFilterSelection runs, so any onItemChecked callbacks raised during the
     * reset skip onApplyLiveFilter.
     */
    private boolean clearingFilters = false;

    /**
     * Returns the list of the names of filter groups that don't have collapse button
     */
    public Set<String> getListUncollapsibleFilters() {
        // Returns the live set, so titles added before populateFilterGroupList take effect when
        // the views are created.
        return listUncollapsibleFilters;
    }

    @Override
    public void onAttach(Context context) {
		super.onAttach(context);

        // onAttach runs before onCreateView, so the listener exists before any click handler can
        // fire.
        filterActionsListener = getFilterActionsListener(context);
	}

    /**
     * Retrieves the FilterActionsListener implementation from the context. By default, the context must implement
     * the FilterActionsListener, but it could be overridden.
     *
     * @param context which FilterActionsListener implementation belongs
     * @return FilterActionsListener implementation
     */
    protected FilterActionsListener getFilterActionsListener(Context context) {
        // Subclasses can override this to take the listener from somewhere other than the context.
        if (!(context instanceof FilterActionsListener)) {
            throw new IllegalStateException("Context must implement FilterActionsListener.");
        }
        return (FilterActionsListener) context;
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // These collections must exist before onCreateView and onViewCreated use them.
        listExpandedFilters = Sets.newHashSet();
        listUncollapsibleFilters = Sets.newHashSet();
        filterGroupList = Lists.newArrayList();

        if (savedInstanceState != null) {
            // Replaces the empty set with the saved one; the cast matches the HashSet stored by
            // onSaveInstanceState under the same key.
            listExpandedFilters = (HashSet<String>) savedInstanceState.getSerializable("EXPANDED_FILTERS");
        }
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(getLayoutResourceId(), container, false);

        // don't allow click-through on filter header.
        ViewGroup filterHeader = (ViewGroup) fragmentView.findViewById(R.id.filter_header);
        filterHeader.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every touch keeps taps on the header from reaching views underneath
                // it.
                return true; // consume all event actions
            }
        });

        // setup listener to apply the selected filter
        TextView applyFilter = (TextView) fragmentView.findViewById(R.id.filter_apply);
        AccessibilityUtil.addButtonSuffix(applyFilter,
                new ContentDescriptionBuilder(getContext()).
                        appendWithSeparator(getString(R.string.accessibility_filter_action_done)).toString());
        applyFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFilter();
            }
        });

        titleScreenTextView = (TextView) fragmentView.findViewById(R.id.filter_title);
        
        clearTextView = (TextView) fragmentView.findViewById(R.id.filter_clear);
        AccessibilityUtil.addButtonSuffix(clearTextView,
                new        ContentDescriptionBuilder(getContext()).
                        appendWithSeparator(getString(R.string.accessibility_filter_action_clear)).toString());
        clearTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFilters();
            }
        });

        filterGroupContainer = (LinearLayout) fragmentView.findViewById(R.id.filter_group_container);
        scrollViewFilter = (ScrollView) fragmentView.findViewById(R.id.scroll_finder_filter);

        // setup listener to hide the filter container
        View filterFooter = fragmentView.findViewById(R.id.filter_footer);
        filterFooter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissFilter();
			}
		});

        // Sets the clear button from the subclass's selection state before any group is shown;
        // count 0 gives the plain title.
        onFilterSelectionChanged();
        setFilterTitle(0); // default filter title
		return fragmentView;
	}

    protected int getLayoutResourceId(){
        return R.layout.filter_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        initAccessibility();
    }

    public void initAccessibility() {
        // Null until onCreateView has inflated the layout.
        if(clearTextView != null) {
            AccessibilityUtil.getInstance(getContext()).sendPostForFocus(clearTextView);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null, so the fragment needs an arguments bundle; the groups
        // are populated only once the view exists.
        if (getArguments().containsKey("FILTER_ITEMS")) {
            List<FilterGroup> filterGroupList = (List<FilterGroup>) getArguments().getSerializable("FILTER_ITEMS");
            populateFilterGroupList(filterGroupList);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The cast holds because the set is always created as a HashSet, either by Sets.newHashSet
        // or by the restored value.
        outState.putSerializable("EXPANDED_FILTERS", (HashSet<String>) listExpandedFilters);
    }

    protected void clearFilters(){
		// Views and the subclass store are cleared first, so the listener and the title refresh
		// both see an empty selection.
		resetFilterSelection();
        filterActionsListener.onClearFilter();
        updateFilterTitle();
		setClearFilterState(false);
		scrollViewFilter.smoothScrollTo(0, 0); // call on parent container
    }

	/**
	 * Sets the clear button enabled or disabled
	 */
	protected void setClearFilterState(boolean isEnabled) {
		clearTextView.setEnabled(isEnabled);
	}

	/**
	 * Dismiss the filter container
	 */
	protected void dismissFilter() {
        filterActionsListener.onShouldDismissFilter();
	}

	/**
	 * Apply the filter.
	 */
	protected void applyFilter() {
        filterActionsListener.onApplyFilter(getFilter());
	}

    public void populateFilterGroupList(List<FilterGroup> filterGroupList) {
        Preconditions.checkNotNull(filterGroupList, "Filter Group List should not be null.");
        // The list is copied instead of keeping the caller's reference; removing the old views
        // makes a repeated call replace the groups rather than append to them.
        this.filterGroupList.clear();
        this.filterGroupList.addAll(filterGroupList);
        filterGroupContainer.removeAllViews();
        // createFilterItems reads this.filterGroupList, so the copy above must happen first.
        filterCategoryViews = createFilterItems();
        for (FilterCategoryView categoryView : filterCategoryViews) {
            filterGroupContainer.addView(categoryView);
        }
        onFilterSelectionChanged();
        updateFilterTitle();
    }

    protected void updateFilterTitle() {
        // The title count is the size of the subclass's selected-item collection; for example, 3
        // selected items give the counter string formatted with 3.
        setFilterTitle(getAllSelectedItems().size());
    }

    protected List<FilterCategoryView> createFilterItems() {
        List<FilterCategoryView> itemViewList = Lists.newArrayList();
        for (final FilterGroup filterGroup : filterGroupList) {
            final FilterCategoryView groupView = new FilterCategoryView(getContext());
            groupView.setFilterGroup(filterGroup);
            // Each view starts with the selection the subclass already holds for its group.
            groupView.setSelectedFilters(getSelectedItemForGroup(filterGroup));
            setItemsToGroupView(filterGroup, groupView);

            if (filterGroup.getCategory().isMultipleSelectionAllowed()) {
                groupView.setSelectionMode(MULTIPLE);
            } else {
                groupView.setSelectionMode(SINGLE);
            }

            // Titles act as keys: after rotation, a group whose title was saved reopens expanded,
            // and groups that share a title share this state.
            if (listExpandedFilters.contains(filterGroup.getGroupTitle())) {
                groupView.setState(EXPANDED);
            } else {
                groupView.setState(COLLAPSED);
            }

            // This check runs after the expanded check, so it overrides a COLLAPSED state.
            if (listUncollapsibleFilters.contains(filterGroup.getGroupTitle())) {
                groupView.setState(EXPANDED);
                groupView.showToggleButton(false);
            }

            // The subclass hook runs once the view is configured but before the listener is
            // attached.
            groupViewCreated(filterGroup, groupView);
            groupView.setListener(new FilterCategoryViewListener() {
                @Override
                public void onChangeState(FilterCategoryView.ViewState state) {
                    // NOT_EXPANDABLE changes are ignored; expanding or collapsing scrolls the
                    // group to the top and records or forgets its title.
                    if (NOT_EXPANDABLE != state) {
                        scrollTopSection(groupView);
                        if (EXPANDED == state) {
                            listExpandedFilters.add(filterGroup.getGroupTitle());
                        } else {
                            listExpandedFilters.remove(filterGroup.getGroupTitle());
                        }
                    }
                }

                @Override
                public void onItemChecked(FilterItem filterItem, boolean checked) {
                    // The subclass updates its store first, so getFilter, the clear state and the
                    // title all read the new selection.
                    updateFilterItemSelection(filterGroup, filterItem, checked);
                    if (!clearingFilters) {
                        filterActionsListener.onApplyLiveFilter(getFilter());
                    }

                    onFilterSelectionChanged();
                    updateFilterTitle();
                }
            });

            itemViewList.add(groupView);
        }

        return itemViewList;
    }

    /**
     * Unselect all the selected options from the list.
    **/
	public void resetFilterSelection() {
        clearingFilters = true;
		// Requires populateFilterGroupList to have run, because filterCategoryViews is assigned
		// there.
		for (FilterCategoryView categoryView : filterCategoryViews) {
			categoryView.clearSelection();
			if (EXPANDED == categoryView.getState()
                    && !listUncollapsibleFilters.contains(categoryView.getFilterGroup().getGroupTitle())
                    && collapseOnClear) {
				categoryView.setState(COLLAPSED, true);
			}
		}
		if (collapseOnClear) {
			listExpandedFilters.clear();
		}
		filterGroupContainer.invalidate();
		// The subclass clears its own store after the views are cleared, while clearingFilters is
		// still true.
		clearSelectedFilters();
        clearingFilters = false;
	}

	private void onFilterSelectionChanged() {
		final boolean isFilterEmpty = isSelectedFilterEmpty();
		// The clear button is enabled only when the subclass reports a non-empty selection.
		setClearFilterState(!isFilterEmpty);
	}

    /**
     * Scroll the view so the component is displayed on the top
     */
    private void scrollTopSection(View category) {
        if(category != null) {
            if (scrollViewFilter != null && filterGroupContainer != null) {
                // indexOfChild returns -1 when the view is no longer in the container, and then no
                // scroll happens.
                int position = filterGroupContainer.indexOfChild(category);
                if (position != -1) {
                    View locationView = filterGroupContainer.getChildAt(position);
                    // getTop is relative to the container inside the scroll view, so this places
                    // the group's top edge at the top of the visible area.
                    scrollViewFilter.smoothScrollTo(0, locationView.getTop());
                }
            }
        }
    }

    /**
     * Sets the filter title
     */
	protected void setFilterTitle(int count){
        // Zero or negative shows the plain title; any positive count uses the counter string.
        if(count <= 0){
            titleScreenTextView.setText(getString(R.string.filter_title));
        } else {
            titleScreenTextView.setText(getString(R.string.filter_title_with_counter, count));
        }
    }

    /**
     * The result is passed to onApplyFilter on apply and to onApplyLiveFilter on each item check.
     */
    public abstract T getFilter();

    /**
     * Called for every check change before the fragment reads the selection again.
     */
    protected abstract void updateFilterItemSelection(FilterGroup filterGroup, FilterItem filterItem, boolean checked);

    protected abstract void setItemsToGroupView(FilterGroup filterGroup, FilterCategoryView groupView);

    /**
     * Used to seed each group view's selection when views are built.
     */
    protected abstract Collection<FilterItem> getSelectedItemForGroup(FilterGroup filterGroup);

    protected abstract Collection<FilterItem> getAllSelectedItems();

    /**
     * Called at the end of resetFilterSelection to empty the subclass store.
     */
    protected abstract void clearSelectedFilters();

    protected abstract boolean isSelectedFilterEmpty();

    protected void groupViewCreated(FilterGroup filterGroup, FilterCategoryView groupView) {
        // Subclasses can implement this method to get a new view which has been associated to the filter group.
    }

    /**
     * Implemented by the host the fragment attaches to, unless getFilterActionsListener is
     * overridden.
     */
    public interface FilterActionsListener {

        public void onApplyFilter(Object filter);

        public void onApplyLiveFilter(Object filter);

        public void onClearFilter();

        public void onShouldDismissFilter();
    }
}
