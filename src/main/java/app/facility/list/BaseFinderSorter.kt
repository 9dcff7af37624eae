/*
 * Orders facility items by a normalized name: every match of the constructor's pattern is stripped
 * from the name, and the rest is lowercased and trimmed. The result is cached per item key in
 * sortingMap, which subclasses reach through getSortingMap.
 */
package app.facility.list

import java.util.Locale
import app.map4.FacilityDataMapper
import com.google.common.collect.Ordering
import java.util.Comparator
import java.util.HashMap
import java.util.regex.Pattern

abstract class BaseFinderSorter(private val pattern: Pattern) : FacilitySorter,
    Comparator<FacilityItem> {
    private val sortingMap = hashMapOf<String?, String>()

    protected fun normalizeName(finderItem: FacilityItem): String {
        return pattern.matcher(finderItem.name).replaceAll("").lowercase(Locale.getDefault()).trim()
    }

    override fun compare(lhs: FacilityItem, rhs: FacilityItem): Int {
        return cachedSortKey(lhs).compareTo(cachedSortKey(rhs))
    }

    /**
     * An item with no cache key gets a freshly computed key on every call; otherwise the first
     * computed key is reused for the sorter's lifetime.
     */
    protected fun cachedSortKey(finderItem: FacilityItem): String {
        val itemId = FacilityDataMapper.buildCacheKey(finderItem) ?: return normalizeName(finderItem)
        return sortingMap.getOrPut(itemId) { normalizeName(finderItem) }
    }

    protected fun getSortingMap(): HashMap<String?, String> {
        return sortingMap
    }

    override fun sort(items: List<FacilityItem>): List<FacilityItem> {
        return Ordering.from(this).immutableSortedCopy(items)
    }
}
