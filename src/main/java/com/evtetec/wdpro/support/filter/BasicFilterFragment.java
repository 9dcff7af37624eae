/*
 * Holds the user's current filter choices as a multimap from each filter group to its selected
 * items. onCreate fills it from saved state, then from the arguments bundle, and otherwise with an
 * empty map. The base class's callbacks change it through updateFilterItemSelection and
 * clearSelectedFilters. onSaveInstanceState writes it back under the same key that onCreate reads.
 * getFilter hands out an immutable snapshot, so later changes to the selection never reach a
 * filter that was already returned.
 */
package com.evtetec.wdpro.support.filter;

import android.os.Bundle;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;

import java.io.Serializable;
import java.util.Collection;

/**
 * A basic filter fragment provides a basic implementation of {@link FilterFragment}. The selected items are kept in a
 * multimap keyed by their {@link FilterGroup}.
 * 
 * Additionally the fragment handles saving and retrieving the selected filter items.
 */
public class BasicFilterFragment extends FilterFragment<BasicFilter> {

  /**
   * Stays null until onCreate or setSelectedFilterItems runs, and every accessor below
   * dereferences it without checking.
   */
  private Multimap<FilterGroup, FilterItem> selectedFilterItems;

  public Multimap<FilterGroup, FilterItem> getSelectedFilterItems() {
    return selectedFilterItems;
  }

  /**
   * A null argument is swapped for an empty ArrayListMultimap, so later lookups never hit null.
   */
  protected void setSelectedFilterItems(Multimap<FilterGroup, FilterItem> selectedFilterItems) {
    if (selectedFilterItems != null) {
      this.selectedFilterItems = selectedFilterItems;
    } else {
      this.selectedFilterItems = ArrayListMultimap.create();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Requires an arguments bundle. A saved selection takes precedence over the one passed in
    // arguments, so the user's changes survive when the fragment is recreated.
    if (savedInstanceState != null
        && savedInstanceState.getSerializable("SELECTED_FILTER_ITEMS") != null) {
      this.selectedFilterItems =
          (Multimap<FilterGroup, FilterItem>) savedInstanceState
              .getSerializable("SELECTED_FILTER_ITEMS");
    } else if (getArguments().containsKey("SELECTED_FILTER_ITEMS")) {
      this.selectedFilterItems =
          (Multimap<FilterGroup, FilterItem>) getArguments().getSerializable("SELECTED_FILTER_ITEMS");
    } else if (this.selectedFilterItems == null) {
      this.selectedFilterItems = ArrayListMultimap.create();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // The cast only works if the map in use is Serializable, which Guava's ArrayListMultimap is; a
    // non-serializable map passed to the setter fails here with ClassCastException.
    outState.putSerializable("SELECTED_FILTER_ITEMS", (Serializable) selectedFilterItems);
  }

  @Override
  public BasicFilter getFilter() {
    // Copies the selection at call time, so later put or remove calls leave the returned filter
    // unchanged.
    return new BasicFilter(ImmutableMultimap.copyOf(this.selectedFilterItems));
  }

  @Override
  protected boolean isSelectedFilterEmpty() {
    return selectedFilterItems.isEmpty();
  }

  @Override
  protected Collection<FilterItem> getSelectedItemForGroup(FilterGroup filterGroup) {
    // Multimap.get returns a live view, so selections added later for this group appear in the
    // returned collection.
    Collection<FilterItem> items = selectedFilterItems.get(filterGroup);

    if (items != null) {
      return items;
    }
    return Lists.newArrayList();
  }

  @Override
  protected void updateFilterItemSelection(FilterGroup filterGroup, FilterItem filterItem, boolean selected) {
    if (selected) {
      // ArrayListMultimap keeps duplicate pairs, so putting a pair that is already present adds a
      // second entry; remove drops only one matching pair.
      selectedFilterItems.put(filterGroup, filterItem);
    } else {
      selectedFilterItems.remove(filterGroup, filterItem);
    }
  }

  @Override
  protected void clearSelectedFilters() {
    selectedFilterItems.clear();
  }

  @Override
  protected Collection<FilterItem> getAllSelectedItems() {
    // A live view of the items across all groups, in the multimap's order.
    return selectedFilterItems.values();
  }

  @Override
  protected void setItemsToGroupView(FilterGroup filterGroup, FilterCategoryView formView) {
    // The view builds one button per item in the group's full item list.
    formView.setItems(filterGroup.getFilterItems());
  }

  @Override
  public String getAnalyticsPageName() {
    return "ignore";
  }
}
