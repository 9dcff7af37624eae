/*
 * Holds a mutable list of action items beside a read-only list of adapter items; buildSections
 * emits lists of these.
 */
package app.telderia

import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.park.model.ActionItemWithStringIcon

interface TeldeRiaSectionItems {
    val items: MutableList<ActionItemWithStringIcon>
    val sectionItems: List<AdapterItem>
}
