/*
 * Normalizes a copy of the selected filter facets. Location selections are recorded as id and name
 * lists and, when asked, moved out of the facet map. Height selections are widened to a contiguous
 * range. The constructor runs both steps in that order, so the getters reflect the processed
 * state, and getFilterFacets returns a rebuilt map once the location step has removed its groups.
 */
package com.evtetec.wdpro.facilityui.fragments.finders;

import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.evtetec.wdpro.support.filter.FilterCategory;
import com.evtetec.wdpro.support.filter.FilterGroup;
import com.evtetec.wdpro.support.filter.FilterItem;
import com.google.common.base.Preconditions;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.List;

public class FilterFacets {

  /**
   * Stays null unless locations were present and omitLocations was true, in which case it holds
   * the location items taken out of filterSets.
   */
  private List<FilterItem> locationFilterItems;
  private List<String> locationIds = new ArrayList<>();
  private List<String> locationNames = new ArrayList<>();

  private Multimap<FilterGroup, FilterItem> filterSets;

  private boolean omitLocations = true;

  public FilterFacets(Multimap<FilterGroup, FilterItem> facets, boolean omitLocations) {
    Preconditions.checkNotNull(facets);
    // Working on a copy keeps the caller's multimap unchanged by the removals and replacements
    // below.
    this.filterSets = ArrayListMultimap.create(facets);
    this.omitLocations = omitLocations;

    if (containsFacetCategory(FacetCategory.FacetCategoryTypes.LOCATION)) {
      processLocationIds();
    }

    if (containsFacetCategory(FacetCategory.FacetCategoryTypes.HEIGHT)) {
      processHeightFilters();
    }
  }

  public List<String> getLocationIds() {
    return locationIds;
  }

  public Iterable<String> getLocationNames() {
    return locationNames;
  }

  public Multimap<FilterGroup, FilterItem> getFilterFacets() {
    return filterSets;
  }

  public List<FilterItem> getLocationFilterItems() {
    return locationFilterItems;
  }

  /**
   * Ids and names are appended together for each item, so index i in both lists refers to the same
   * item.
   */
  private void processLocationIds() {
    for (FilterItem item : getSelectedFilterFacets(FacetCategory.FacetCategoryTypes.LOCATION)) {
      locationIds.add(item.getId());
      locationNames.add(item.getValue());
    }

    if (omitLocations) {
      locationFilterItems = removeAllForCategory(FacetCategory.FacetCategoryTypes.LOCATION);
    }
  }

  /**
  * Extends the height selection to every item before the last selected one and always includes the final item.
  */
  private void processHeightFilters() {

    FilterGroup heights = findFacetCategory(FacetCategory.FacetCategoryTypes.HEIGHT);

    if (heights != null) {
      List<FilterItem> allFilterItems = heights.getFilterItems();

      boolean isLastOne = false;
      List<FilterItem> selectedItems = getSelectedFilterFacets(FacetCategory.FacetCategoryTypes.HEIGHT);

      // selectedItems is a separate list returned by getSelectedFilterFacets, so removing the
      // height entries here does not empty it.
      filterSets.removeAll(heights);

      // Walking from the end, isLastOne turns true at the highest-index selected item, and every
      // earlier unselected item is then appended. For items A, B, C, D with only B selected this
      // gives B, A, and the step below adds D.
      for (int i = allFilterItems.size() - 1; i >= 0; i--) {
        FilterItem item = allFilterItems.get(i);
        if (selectedItems.contains(item)) {
          isLastOne = true;
        }

        if (!selectedItems.contains(item) && isLastOne) {
          selectedItems.add(item);
        }
      }

      FilterItem lastItem = allFilterItems.get(allFilterItems.size() - 1);
      if (!selectedItems.contains(lastItem)) {
        selectedItems.add(lastItem);
      }

      filterSets.putAll(heights, selectedItems);
    }
  }

  public boolean containsFacetCategory(FilterCategory facet) {
    for (FilterGroup group : filterSets.keySet()) {
      if (group.getCategory().equals(facet)) {
        return true;
      }
    }

    return false;
  }

  private FilterGroup findFacetCategory(FilterCategory facet) {
    for (FilterGroup group : filterSets.keySet()) {
      if (group.getCategory().equals(facet)) {
        return group;
      }
    }

    return null;
  }

  /**
   * Returns a new list on each call, so callers can change it without touching filterSets. A
   * category that is absent gives an empty list.
   */
  public List<FilterItem> getSelectedFilterFacets(FilterCategory category) {

    FilterGroup group = findFacetCategory(category);

    if (group != null) {
      return Lists.newArrayList(filterSets.get(group));
    }

    return Lists.newArrayList();
  }

  /**
   * Rebuilds filterSets without any group of the category and returns that category's items in key
   * order.
   */
  private List<FilterItem> removeAllForCategory(FilterCategory category) {
    List<FilterItem> removedItems = new ArrayList<>();

    Multimap<FilterGroup, FilterItem> copy = ArrayListMultimap.create();

    for (FilterGroup group : filterSets.keySet()) {
      if (!group.getCategory().equals(category)) {
        copy.putAll(group, filterSets.get(group));
      } else {
        removedItems.addAll(filterSets.get(group));
      }
    }

    filterSets = copy;

    return removedItems;
  }

}
