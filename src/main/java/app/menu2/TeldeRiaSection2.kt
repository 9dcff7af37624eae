/*
 * Lays out a section as an optional header followed by rows of paired actions, rebuilt on every
 * read of sectionItems.
 */
package app.menu2

import app.telderia.TeldeRiaSectionItems
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.park.model.ActionItemWithStringIcon

open class TeldeRiaSection2(
        override val items: MutableList<ActionItemWithStringIcon> = arrayListOf(),
        open val header: TeldeRiaHeader2? = null) : TeldeRiaSectionItems {

    override val sectionItems: List<AdapterItem>
        get() = buildItems()

    private fun buildItems(): List<AdapterItem> {
        val displayItems = arrayListOf<AdapterItem>()

        header?.let { displayItems.add(it) }

        // Action items are shown two per row
        0.rangeTo(items.size - 1).step(2).forEach {
            val firstActionItem = items[it]
            val secondActionItem = if ((it + 1) < items.size) items[it + 1] else null
            displayItems.add(TeldeRiaItem2(Pair(firstActionItem, secondActionItem)))
        }

        return displayItems
    }
}
