package app.menu2

import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.park.model.ActionItemWithStringIcon

/**
 * isLastItem marks the final row of its section.
 */
data class MoreMenuItem(val actionItem: ActionItemWithStringIcon, val isLastItem: Boolean) : RecyclerViewType {
    override fun getViewType(): Int {
        return 1003
    }
}
