/*
 * Sorts finder items by name with a Traditional Chinese Collator, so names follow that locale's
 * collation rules rather than raw character codes. Names are neither split into groups nor
 * stripped of quote marks.
 */
package com.evtetec.wdpro.hkdl.sorters;

import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.facilityui.model.FinderItemSorter;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;

import java.text.Collator;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class TraditionalChineseFinderItemSorter implements FinderItemSorter {

    private static final Collator stringComparator = Collator.getInstance(Locale.TRADITIONAL_CHINESE);

    @Inject
    public TraditionalChineseFinderItemSorter(){}

    @Override
    public List<FinderItem> sort(final List<? extends FinderItem> finderItems) {
        Ordering<FinderItem> ordering = Ordering.from(new Comparator<FinderItem>() {
            @Override
            public int compare(FinderItem finderItem1, FinderItem finderItem2) {
                return stringComparator.compare(finderItem1.getName(), finderItem2.getName());
            }
        });
        // Returns an immutable list, and the Guava copy throws if any element is null.
        return ImmutableList.<FinderItem>copyOf(ordering.immutableSortedCopy(finderItems));
    }

}
