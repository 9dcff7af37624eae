/*
 * Adapter row for a subscription that always reports view type 1.
 */
package app.notifications.model

import com.evtetec.wdpro.commons.adapter.AdapterItem

class SubscriptionViewItem : AdapterItem {
    companion object {
        const val VIEW_TYPE = 1
    }

    var id: String? = null
        private set
    var name: String? = null
        private set
    var displayName: String? = null
        private set
    var description: String? = null
        private set
    /**
     * This is the only property with a public setter; the others can be assigned only inside the
     * class.
     */
    var isEnabled: Boolean = false

    override fun getViewType() = VIEW_TYPE
}
