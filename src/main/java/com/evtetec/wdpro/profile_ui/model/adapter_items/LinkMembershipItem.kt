/*
 * Builds a list row that holds zero, one or two link rows, one per pass kind. The Builder or the
 * convenience constructor chooses which kinds appear and their starting linked state. The show
 * flags are then read back from which item types exist, not stored separately. onAffiliationResult
 * refreshes every item's linked state from a new affiliations result, and a null result leaves
 * every item unlinked.
 */
package com.evtetec.wdpro.profile_ui.model.adapter_items

import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.profile_ui.utils.RecyclerViewConstants
import com.evtetec.wdpro.service.model.Affiliations
import app.tracking.ActivityTracking

class LinkMembershipItem private constructor(builder: Builder): AdapterItem {

    /**
     * This is the builder's own list object, not a copy, so later builder calls also change it.
     */
    val items: List<LinkItem> = builder.items

    @ActivityTracking
    constructor(
            showLinkAnnualPass: Boolean = false,
            showLinkMainEntrancePass: Boolean = false,
            linkedAnnualPass: Boolean,
            linkedMainEntrancePass: Boolean) : this(
            Builder().apply {
                // The annual pass is added first, so it comes before the main entrance pass in
                // items; a kind whose show flag is false is left out, and its linked flag is then
                // ignored.
                if (showLinkAnnualPass) withLinkAnnualPass(linkedAnnualPass)
                if (showLinkMainEntrancePass) withLinkMainEntrancePass(linkedMainEntrancePass)
            }
    )

    override fun getViewType(): Int {
        return RecyclerViewConstants.VIEW_MEMBERSHIPS_AND_PASSES_LINK_AP_OR_MEP_TYPE
    }

    @ActivityTracking
    val showLinkAnnualPass: Boolean
        get() = items.filterIsInstance(LinkAnnualPassItem::class.java).isNotEmpty()

    @ActivityTracking
    val showLinkMainEntrancePass: Boolean
        get() = items.filterIsInstance(LinkMainEntrancePassItem::class.java).isNotEmpty()

    fun onAffiliationResult(affiliations: Affiliations?) {
        items.forEach { linkItem ->
            linkItem.updateWith(affiliations)
        }
    }

    class Builder {
        val items = ArrayList<LinkItem>()

        @JvmOverloads
        fun withLinkAnnualPass(isLinked: Boolean = true): Builder {
            items += LinkAnnualPassItem(isLinked)
            return this
        }

        @JvmOverloads
        fun withLinkMainEntrancePass(isLinked: Boolean = true): Builder {
            items += LinkMainEntrancePassItem(isLinked)
            return this
        }

        fun build() = LinkMembershipItem(this)
    }

    companion object {
        fun build(builder: Builder): LinkMembershipItem = builder.build()
    }
}
