/*
 * Sorts finder items by a normalized name. Matches of the pattern are removed, and the rest is
 * lowercased in the default locale and trimmed. Results are cached in sortingMap under each item's
 * sorting key, so repeated comparisons skip the regex.
 */
package com.evtetec.wdpro.facilityui.model

import com.evtetec.wdpro.facilityui.util.FacilityUtil
import com.google.common.collect.Maps
import com.google.common.collect.Ordering
import java.util.Locale
import java.util.regex.Pattern

abstract class BasicCachingFinderItemSorter(private val pattern: Pattern) : FinderItemSorter, Comparator<FinderItem> {
    /**
     * Cache of processed finder item names, keyed by sorting key.
     **/
    protected val sortingMap = Maps.newHashMap<String, String>()

    /**
     * Returns a new immutable sorted list and leaves the input list unchanged.
     */
    override fun sort(finderItems: List<FinderItem>): List<FinderItem> = Ordering.from(this).immutableSortedCopy(finderItems)

    override fun compare(lhs: FinderItem, rhs: FinderItem): Int = getProcessedName(lhs).compareTo(getProcessedName(rhs))

    protected fun getProcessedName(finderItem: FinderItem): String {
        // Items with no sorting key are normalized again on every call and never cached.
        var k: String? = FacilityUtil.getSortingKey(finderItem) ?: return applyRegex(finderItem)

        // Items that share a sorting key share the first name computed for that key, even if their
        // names differ.
        if (sortingMap.containsKey(k)) {
            return sortingMap[k]!!
        } else {
            val result = applyRegex(finderItem)
            sortingMap.put(k!!, result)
            return result
        }
    }

    protected fun applyRegex(finderItem: FinderItem): String = pattern.matcher(finderItem.name).replaceAll("").lowercase(Locale.getDefault()).trim()
}
