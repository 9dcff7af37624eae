/*
 * Orders finder items in two groups, chosen by the first two characters of each name. Names that
 * start with two ASCII letters, digits or double quotes are sorted with String.compareTo. All
 * other names are sorted with a Simplified Chinese Collator after their quote marks are removed.
 * The first group is returned ahead of the second.
 */
package com.evtetec.wdpro.hkdl.sorters;

import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.facilityui.model.FinderItemSorter;
import com.google.common.collect.Ordering;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class HKSimplifiedChineseFinderItemSorter implements FinderItemSorter {

    /**
     * One static collator is shared by every instance and call, and only the second group uses it.
     */
    private static final Collator stringComparator = Collator.getInstance(Locale.SIMPLIFIED_CHINESE);

    @Inject
    public HKSimplifiedChineseFinderItemSorter(){}

    @Override
    public List<FinderItem> sort(final List<? extends FinderItem> finderItems) {
        List<FinderItem> chineseCharList = new ArrayList<>();
        List<FinderItem> otherCharList = new ArrayList<>();
        for(FinderItem finderItem : finderItems) {
            // A null name throws here, because matches is called on it.
            if(isChineseCharStart(finderItem.getName())) {
                chineseCharList.add(finderItem);
            }else {
                otherCharList.add(finderItem);
            }
        }

        Ordering<FinderItem> chineseOrd= Ordering.from(new Comparator<FinderItem>() {
            @Override
            public int compare(FinderItem finderItem1, FinderItem finderItem2) {
                // Curly and straight double quotes are stripped, so “乐园” compares as 乐园 and is
                // placed by its first real character.
                String name1 = finderItem1.getName().replace("\u201c", "")
                        .replace("\u201d", "")
                        .replace("\"", "");
                String name2 = finderItem2.getName().replace("\u201c", "")
                        .replace("\u201d", "")
                        .replace("\"", "");

                return stringComparator.compare(name1, name2);
            }
        });
        List<FinderItem> sortedChineseCharList = chineseOrd.sortedCopy(chineseCharList);

        Ordering<FinderItem> otherOrd= Ordering.from(new Comparator<FinderItem>() {
            @Override
            public int compare(FinderItem finderItem1, FinderItem finderItem2) {
                String name1 = finderItem1.getName();
                String name2 = finderItem2.getName();
                return name1.compareTo(name2);
            }
        });
        List<FinderItem> sortedOtherCharList = otherOrd.sortedCopy(otherCharList);
        // sortedCopy returns a mutable list, so the second group is appended to it in place, and
        // the list this method returns is mutable.
        sortedOtherCharList.addAll(sortedChineseCharList);
        List<FinderItem> orderFinderItemList = sortedOtherCharList;
        return orderFinderItemList;
    }

    private boolean isChineseCharStart(String name) {

        // Both of the first two characters must be in the ASCII class. "AB Cafe" goes to the first
        // group, while "A咖啡", a one-character name or an empty name goes to the Chinese group.
        return name.matches("[A-Za-z0-9\"\u201c\u201d]{2}.*")? false: true;
    }

}
