/*
 * Adapts a DynamicActionItem into a recycler list row by passing all eight constructor arguments
 * unchanged to DynamicActionItem and adding RecyclerViewType.
 */
package com.evtetec.wdpro.park.actionsheet.model

import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.park.model.DynamicActionItem

class DynamicActionSheetItemUiModel(
    title: String,
    subtitle: String?,
    accessibilityText: String?,
    stringIcon: String?,
    lottieIcon: String?,
    lottieURL: String?,
    navigationEntry: NavigationEntry<*>?,
    analyticsText: String
) : DynamicActionItem(
    title, subtitle, accessibilityText, stringIcon, lottieIcon, lottieURL, navigationEntry, analyticsText
), RecyclerViewType {
    /**
     * Every instance reports view type 0, so an adapter treats all these rows alike.
     */
    override fun getViewType(): Int {
        return 0
    }
}
