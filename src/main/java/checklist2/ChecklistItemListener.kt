/*
 * Callbacks a checklist view raises when a CTA is tapped for an item id, an item's check state
 * toggles, an item is tapped, or a group expands or collapses.
 */
package checklist2

import com.evtetec.wdpro.support.dashboard.CTA

import checklist3.Group as ChecklistGroup
import checklist3.Item as ChecklistItem

interface ChecklistItemListener {
    fun onCtaClicked(cta: CTA, itemId: String)
    fun onItemStatusChanged(item: ChecklistItem, status: Boolean)
    fun onItemClicked(item: ChecklistItem)
    fun onGroupExpandChanged(group: ChecklistGroup, isExpanded: Boolean)
}
