/*
 * Turns a list of action items, optionally preceded by a header, into the rows of one section.
 */
package com.evtetec.wdpro.park.morescreen.model

import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.park.model.ActionItemWithStringIcon
import com.evtetec.wdpro.park.morescreen.interfaces.MoreSection

class MoreMenuSection (val menuItems: List<ActionItemWithStringIcon> = ArrayList(), private val header: MoreMenuHeader? = null)
    : MoreSection {

    /**
     * Rebuilt on every read: the header comes first when present, followed by one MoreMenuItem per
     * action item in the same order. With no header and no items the result is empty.
     */
    override val rows: List<RecyclerViewType>
        get() {
            val rvtItems = ArrayList<RecyclerViewType>()
            if (null != header) rvtItems.add(header)
            rvtItems.addAll(getUIRowsFromActionItems())
            return rvtItems
        }

    private fun getUIRowsFromActionItems(): List<MoreMenuItem> {
        return menuItems.map { item -> MoreMenuItem(item) }
    }
}
