/*
 * Feeds the profile's memberships list through delegates keyed by view type, which are registered
 * at construction. It offers three ways to fill the list. showLoadingScreen swaps the list for a
 * single spinner row. setUserAffiliations shows the affiliation rows followed by the link row, and
 * showEmptyScreen shows the empty message followed by the same link row. Each call replaces
 * everything already shown.
 */
package com.evtetec.wdpro.profile_ui.adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.profile_ui.MEPConfig
import com.evtetec.wdpro.profile_ui.model.adapter_items.LinkMembershipItem
import com.evtetec.wdpro.profile_ui.model.adapter_items.MembershipsAndPassesItem

/**
 * The memberships and passes list: a loading row, or one row per person with their affiliations,
 * or the empty section; the pass links follow the rows.
 */
class MembershipsAndPassesAdapter(
    context: Context,
    onMembershipLinkClickedListener: MembershipLinksDelegateAdapter.OnMembershipLinkClickedListener,
    mepConfig: MEPConfig
) : ProfileRecyclerViewAdapter() {

    /**
     * Both texts are read once here and reused each time the loading or empty state is shown.
     */
    private val loaderViewType = LoadingAdapter.LoadingViewType(context.getString(mepConfig.mepLoaderText))
    private val emptySection = EmptySectionItem(context.getString(mepConfig.mepEmptySectionText))

    init {
        // Each key must match the getViewType of the items it draws; an item whose type is not
        // registered here has no delegate.
        delegateAdapters.put(LoadingAdapter.VIEW_TYPE, LoadingAdapter())
        delegateAdapters.put(MEMBERSHIPS_AND_PASSES_VIEW_TYPE, AffiliationRowDelegateAdapter(context))
        delegateAdapters.put(LINK_MEMBERSHIP_VIEW_TYPE, MembershipLinksDelegateAdapter(onMembershipLinkClickedListener, mepConfig))
        delegateAdapters.put(EmptySectionItem.VIEW_TYPE, EmptySectionDelegateAdapter())
    }

    fun showLoadingScreen() {
        clearItemsAndNotify()
        addViewTypeOnceAndNotify(loaderViewType)
    }

    fun setUserAffiliations(membershipsAndPasses: List<MembershipsAndPassesItem>, linkMembershipItem: LinkMembershipItem) {
        items.clear()
        items.addAll(membershipsAndPasses)
        // The link item is added last, so the pass links always sit below the affiliation rows.
        items.add(linkMembershipItem)
        notifyDataSetChanged()
    }

    fun showEmptyScreen(linkMembershipItem: LinkMembershipItem) {
        items.clear()
        // An empty list still gets the link row, so the guest can link a pass even when there are
        // no affiliations to show.
        items.add(emptySection)
        items.add(linkMembershipItem)
        notifyDataSetChanged()
    }

    private class EmptySectionItem(val text: String) : AdapterItem {
        override fun getViewType(): Int = VIEW_TYPE

        companion object {
            const val VIEW_TYPE = 17
        }
    }

    private class EmptySectionDelegateAdapter : ViewHolderDelegate<RecyclerView.ViewHolder, EmptySectionItem> {
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            EmptyViewHolder(TextView(parent.context))

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: EmptySectionItem) {
            (holder.itemView as TextView).text = item.text
        }
    }

    companion object {
        private const val MEMBERSHIPS_AND_PASSES_VIEW_TYPE = 5
        private const val LINK_MEMBERSHIP_VIEW_TYPE = 15
    }
}
