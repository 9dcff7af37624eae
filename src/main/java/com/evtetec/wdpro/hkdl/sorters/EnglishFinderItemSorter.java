/*
 * Sorts finder items by name with String.compareTo, which compares UTF-16 code units, so the order
 * is case-sensitive and every uppercase ASCII letter comes before every lowercase one (for example
 * "Zoo" before "apple").
 */
package com.evtetec.wdpro.hkdl.sorters;

import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.facilityui.model.FinderItemSorter;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;

import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class EnglishFinderItemSorter implements FinderItemSorter {

    @Inject
    public EnglishFinderItemSorter(){}

    @Override
    public List<FinderItem> sort(final List<? extends FinderItem> finderItems) {
        Ordering<FinderItem> ordering = Ordering.from(new Comparator<FinderItem>() {
            @Override
            public int compare(FinderItem finderItem1, FinderItem finderItem2) {
                return finderItem1.getName().compareTo(finderItem2.getName());
            }
        });
        // The result is an immutable list, and Guava's immutable copy throws on a null element, so
        // a null item fails here.
        return ImmutableList.<FinderItem>copyOf(ordering.immutableSortedCopy(finderItems));
    }
}
