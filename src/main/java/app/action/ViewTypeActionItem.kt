/*
 * Wraps a DynamicActionItem so it can also act as an AdapterItem, passing every constructor
 * argument straight to the parent and reporting one fixed view type.
 */
package app.action

import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.park.model.DynamicActionItem

class ViewTypeActionItem(
    title: String,
    subtitle: String?,
    accessibilityText: String?,
    stringIcon: String?,
    lottieIcon: String?,
    lottieURL: String?,
    navigationEntry: NavigationEntry<*>?,
    analyticsText: String
) :
    DynamicActionItem(
        title,
        subtitle,
        accessibilityText,
        stringIcon,
        lottieIcon,
        lottieURL,
        navigationEntry,
        analyticsText
    ),
    AdapterItem {

    /**
     * Every instance reports view type 0.
     */
    override fun getViewType(): Int {
        return 0
    }
}
