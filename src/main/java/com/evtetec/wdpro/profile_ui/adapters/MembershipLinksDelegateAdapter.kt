/*
 * Renders a vertical column of text links for the passes that still need linking, and rebuilds it
 * on every bind. Each unlinked pass becomes one TextView, and its click goes to the listener
 * passed in, so the host screen decides what a link opens. The main entrance pass text comes from
 * MEPConfig, while the annual pass text is a fixed string resource.
 */
package com.evtetec.wdpro.profile_ui.adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.profile_ui.MEPConfig
import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.profile_ui.model.adapter_items.LinkAnnualPassItem
import com.evtetec.wdpro.profile_ui.model.adapter_items.LinkMainEntrancePassItem
import com.evtetec.wdpro.profile_ui.model.adapter_items.LinkMembershipItem

/**
 * The link row of the memberships and passes list: one call to action for each pass of the
 * [LinkMembershipItem] that is not linked yet; a tap hands on to the host screen.
 */
class MembershipLinksDelegateAdapter(
    private val onMembershipLinkClickedListener: OnMembershipLinkClickedListener,
    private val mepConfig: MEPConfig
) : ViewHolderDelegate<MembershipLinksDelegateAdapter.MembershipLinksViewHolder, LinkMembershipItem> {

    interface OnMembershipLinkClickedListener {
        fun onLinkAnnualPassClick()
        fun onLinkMainEntrancePassClick()
    }

    override fun onCreateViewHolder(parent: ViewGroup): MembershipLinksViewHolder = MembershipLinksViewHolder(parent.context)

    override fun onBindViewHolder(holder: MembershipLinksViewHolder, item: LinkMembershipItem) {
        val container = holder.itemView as LinearLayout
        // Holders are recycled, so the old links are removed first; without this step, a rebound
        // row would stack links left over from earlier items.
        container.removeAllViews()
        // Passes that are already linked produce no view, so when every pass is linked the row
        // holds no links at all.
        item.items.filter { !it.isLinked }.forEach { linkItem ->
            val link = TextView(container.context)
            // An item of any other subtype still gets a TextView added, with no text and no click
            // listener.
            when (linkItem) {
                is LinkAnnualPassItem -> {
                    link.setText(R.string.profile_link_annual_pass)
                    link.setOnClickListener { onMembershipLinkClickedListener.onLinkAnnualPassClick() }
                }
                is LinkMainEntrancePassItem -> {
                    link.setText(mepConfig.mepCtaText)
                    link.setOnClickListener { onMembershipLinkClickedListener.onLinkMainEntrancePassClick() }
                }
            }
            container.addView(link)
        }
    }

    class MembershipLinksViewHolder(context: Context) : RecyclerView.ViewHolder(LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })
}
