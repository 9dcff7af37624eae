/*
 * One grid row of up to two actions: the first is always set, the second is null when the row is
 * half filled; toString prints TeldeRiaItem.
 */
package app.menu2

import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.park.model.ActionItemWithStringIcon

data class TeldeRiaItem2(val actionItems: Pair<ActionItemWithStringIcon, ActionItemWithStringIcon?>) : AdapterItem {
    override fun getViewType(): Int {
        return 1001
    }

    override fun toString(): String {
        return "TeldeRiaItem(actionItems=$actionItems)"
    }
}
