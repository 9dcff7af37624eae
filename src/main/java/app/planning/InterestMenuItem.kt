package app.planning

import app.plan.PreferenceOption
import com.evtetec.wdpro.commons.adapter.RecyclerViewType

// Menu item for interest selection in planning experience
class InterestMenuItem(var menuItemData: PreferenceOption) : RecyclerViewType {
    companion object {
        /**
         * Key the adapter uses to pick this item's delegate; it must stay unique.
         */
        const val VIEW_TYPE = 10090
    }

    override fun getViewType(): Int {
        return VIEW_TYPE
    }

}
