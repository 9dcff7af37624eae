/*
 * Builds a menu section's rows on each read: the optional header first, then one MoreMenuItem per
 * action, in list order.
 */
package app.menu2

import app.telderia.TeldeRiaSectionItems
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.park.model.ActionItemWithStringIcon

class MoreMenuSection(
        override val items: MutableList<ActionItemWithStringIcon> = arrayListOf(),
        val header: MoreMenuHeader? = null) : TeldeRiaSectionItems {

    override val sectionItems: List<AdapterItem>
        get() {
            val displayItems = arrayListOf<AdapterItem>()
            header?.let { displayItems.add(it) }
            displayItems.addAll(buildItems())
            return displayItems
        }


    private fun buildItems(): List<MoreMenuItem> {
        // Only the action at lastIndex is flagged last; with three actions, index 2. An empty list
        // adds no rows, leaving just the header if there is one.
        return items.mapIndexed { index, actionItemWithStringIcon -> MoreMenuItem(actionItemWithStringIcon, index == items.lastIndex) }
    }

}
