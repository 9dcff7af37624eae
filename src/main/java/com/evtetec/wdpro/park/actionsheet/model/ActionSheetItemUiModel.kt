/*
 * Adapts an action item for a recycler list, passing null as the parent's fifth constructor
 * argument and exposing the icon under another name.
 */
package com.evtetec.wdpro.park.actionsheet.model

import androidx.annotation.DrawableRes
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.park.model.ActionItem

internal class ActionSheetItemUiModel(title: String, subtitle: String?, accessibilityText: String,
                             @DrawableRes icon: Int,
                             navigationEntry: NavigationEntry<*>?, analyticsText: String) : ActionItem(title, subtitle, accessibilityText, icon, null, navigationEntry, analyticsText), RecyclerViewType {

    val iconResource: Int
            get() = icon

    /**
     * Every instance reports view type 0, so all items share one layout type.
     */
    override fun getViewType(): Int {
        return 0
    }
}
