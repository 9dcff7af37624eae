/*
 * Wraps one menu action as a row, flagging whether it is the section's final entry.
 */
package app.menu2

import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.park.model.ActionItemWithStringIcon

data class MoreMenuItem(val actionItem: ActionItemWithStringIcon, val isLastItem: Boolean) : AdapterItem {
    override fun getViewType(): Int {
        return 1003
    }
}
