/*
 * Holds a working copy of the selected filter items, grouped by filter group, and normalises it
 * once at construction. Location selections are recorded as id and name lists and, when
 * omitLocations is set, moved out of the group map into a separate list. Height selections are
 * widened to every option listed before a selected one, plus the last option. The location step
 * runs before the height step, and the getters read the state the constructor leaves.
 */
package app.finder.ui;

import com.google.common.base.Preconditions;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;

import app.facility.list.FilterFacet.FacetCategoryType;
import com.evtetec.wdpro.support.filter.FilterCategory;
import com.evtetec.wdpro.support.filter.FilterGroup;
import com.evtetec.wdpro.support.filter.FilterItem;

import java.util.ArrayList;
import java.util.List;

public class FilterSelection
{
    private List<FilterItem> locationFilterItems;
    private final List<String> locationIds = new ArrayList<>();
    private final List<String> locationNames = new ArrayList<>();
    private boolean omitLocations = true;
    /**
     * Guava multimap from group to selected items; a group is a key only while it holds at least
     * one item, which hasFilter relies on.
     */
    private Multimap<FilterGroup, FilterItem> filterSets;

    public FilterSelection(Multimap<FilterGroup, FilterItem> filterSets, boolean omitLocations)
    {
        Preconditions.checkNotNull(filterSets);
        // Copies the input so the removals and additions below never touch the caller's multimap.
        this.filterSets = ArrayListMultimap.create(filterSets);
        this.omitLocations = omitLocations;

        // With omitLocations set, the location group leaves filterSets here, before the height
        // step scans it.
        if (hasFilter(FacetCategoryType.LOCATION))
        {
            collectLocations();
        }

        if (hasFilter(FacetCategoryType.HEIGHT))
        {
            applyHeightFilter();
        }
    }

    /**
     * Linear scan of the keys; returns the first group whose category equals the given one, or
     * null when none matches.
     */
    private FilterGroup findFilterSet (FilterCategory category)
    {
        for (FilterGroup filterSet : filterSets.keySet())
        {
            if (filterSet.getCategory().equals(category))
            {
                return filterSet;
            }
        }

        return null;
    }

    /**
     * The Height Range Behavior:
     * If a user selects a height range, that range and every range listed before it
     * are included in the filtered list; the last listed range is always included.
     */
    private void applyHeightFilter()
    {
        FacetCategoryType heightCategory = FacetCategoryType.HEIGHT;
        FilterGroup heightFilterSet = findFilterSet(heightCategory);
        if (heightFilterSet != null)
        {
            List<FilterItem> availableHeightItems = heightFilterSet.getFilterItems();
            // getFilterItems returns a copy, so this selection survives the removeAll below, which
            // would empty a live view.
            List<FilterItem> selectedHeightItems = getFilterItems(heightCategory);

            filterSets.removeAll(heightFilterSet);

            // Example with options [A, B, C, D] and only B selected: D and C are skipped, B sets
            // contains, A is added, then D is appended as the last option, giving [B, A, D].
            boolean contains = false;
            // walk the options from the last to the first, starting at the first selected one
            for (int index = availableHeightItems.size() - 1; index >= 0; index--)
            {
                FilterItem availableHeightItem = availableHeightItems.get(index);

                if (selectedHeightItems.contains(availableHeightItem))
                {
                    contains = true;
                }

                // Once contains is set it stays set, so every lower-index option not yet selected
                // is added; options above the highest-index selection are never added by this
                // loop.
                if (!selectedHeightItems.contains(availableHeightItem) && contains)
                {
                    selectedHeightItems.add(availableHeightItem);
                }
            }

            // the last height option is always included
            FilterItem option = availableHeightItems.get(availableHeightItems.size() - 1);
            // Assumes the group offers at least one option, since the line above reads index size
            // - 1.
            if (!selectedHeightItems.contains(option))
            {
                selectedHeightItems.add(option);
            }
            // Selected items that are not among the available options are kept unchanged.
            filterSets.putAll(heightFilterSet, selectedHeightItems);
        }
    }

    private void collectLocations()
    {
        // Ids and names are recorded whether or not locations are omitted, in the same order, so
        // index i in both lists describes one item.
        for (FilterItem option : getFilterItems(FacetCategoryType.LOCATION))
        {
            locationIds.add(option.getId());
            locationNames.add(option.getValue());
        }

        if (omitLocations)
        {
            // Otherwise locationFilterItems stays null and the location group remains in
            // filterSets.
            locationFilterItems = extractLocationFilter(FacetCategoryType.LOCATION);
        }
    }

    private List<FilterItem> extractLocationFilter(FilterCategory location)
    {
        List<FilterItem> locationFilter = new ArrayList<>();
        Multimap<FilterGroup, FilterItem> removedLocationSet = ArrayListMultimap.create();

        // Builds a new multimap rather than removing keys while iterating; items of every group
        // with the category, not only the first, go into the returned list.
        for (FilterGroup filterSet : filterSets.keySet())
        {
            if (!filterSet.getCategory().equals(location))
            {
                removedLocationSet.putAll(filterSet, filterSets.get(filterSet));
            } else
            {
                locationFilter.addAll(filterSets.get(filterSet));
            }
        }

        filterSets = removedLocationSet;
        return locationFilter;
    }

    public boolean hasFilter(FilterCategory category)
    {
        boolean filterExists = false;

        for (FilterGroup filterSet : filterSets.keySet())
        {
            if (filterSet.getCategory().equals(category))
            {
                filterExists = true;
                break;
            }
        }

        return filterExists;
    }

    /**
     * Returns the internal multimap itself, so any change by the caller alters this selection.
     */
    public Multimap<FilterGroup, FilterItem> getFilterSets()
    {
        return filterSets;
    }

    /**
     * Null unless a location filter was present and omitLocations was true.
     */
    public List<FilterItem> getLocationFilterItems()
    {
        return locationFilterItems;
    }

    public List<String> getLocationIds()
    {
        return locationIds;
    }

    public Iterable<String> getLocationNames()
    {
        return locationNames;
    }

    public List<FilterItem> getFilterItems(FilterCategory filterCategory)
    {
        FilterGroup filterSet = findFilterSet(filterCategory);

        if (filterSet != null)
        {
            // Never null: an empty list is returned when the category is absent.
            return Lists.newArrayList(filterSets.get(filterSet));
        } else
        {
            return Lists.newArrayList();
        }
    }
}
