/*
 * Lays out a list of action items two per row as TeldeRiaItem rows. The class and actionItems are
 * open, so a subclass can supply the items.
 */
package com.evtetec.wdpro.park.morescreen.model

import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.park.model.ActionItemWithStringIcon
import com.evtetec.wdpro.park.morescreen.interfaces.MoreSection

open class TeldeRiaSection (open val actionItems: List<ActionItemWithStringIcon> = ArrayList()) : MoreSection {
    /**
     * Recomputed on every read from the current actionItems.
     */
    override val rows: List<RecyclerViewType>
        get() = getUIRowsFromActionItems()

    // Groups the items in pairs per row; the last row may hold a single item.
    private fun getUIRowsFromActionItems() : List<RecyclerViewType> {
        val uiItems = ArrayList<RecyclerViewType>()
        // For five items, indices step 2 gives 0, 2 and 4, producing rows (0,1), (2,3) and
        // (4,null). An empty list gives no rows.
        val iterator = actionItems.indices step 2
        iterator.forEach { i ->
            val firstItem = actionItems[i]
            var secondItem: ActionItemWithStringIcon? = null
            // This bound check avoids reading past the end when the item count is odd.
            if (i+1 < actionItems.size) {
                secondItem = actionItems[i+1]
            }
            uiItems.add(TeldeRiaItem(Pair(firstItem, secondItem)))
        }
        return uiItems
    }
}
