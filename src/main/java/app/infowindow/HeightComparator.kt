/*
 * Orders finder map list items ascending by their sortingKey, as a plain comparison function.
 */
package app.infowindow

import finder.map.FinderMapListItem

object HeightComparator : (FinderMapListItem, FinderMapListItem) -> Int {
    override fun invoke(item1: FinderMapListItem, item2: FinderMapListItem): Int =
            item1.sortingKey.compareTo(item2.sortingKey)
}
