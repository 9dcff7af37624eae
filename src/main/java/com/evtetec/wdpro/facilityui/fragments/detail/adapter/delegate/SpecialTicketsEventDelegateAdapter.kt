/*
 * Binds a SpecialTicketsEventItem row that has an optional title, an optional body text and an
 * optional call-to-action button. Each view is shown only when its value from the view model is
 * non-empty and is hidden otherwise. A click on the button sends an ACTION_VIEW intent entry to
 * the RecyclerView click listener taken from the holder, then tracks an analytics action with the
 * button text and detail name.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.analytics.AnalyticsModel
import com.evtetec.wdpro.commons.adapter.DelegateAdapter
import com.evtetec.wdpro.facilityui.R
import com.evtetec.wdpro.facilityui.fragments.detail.models.SpecialTicketsEventItem
import com.evtetec.wdpro.support.recyclerview.RecyclerViewUtil

import javax.inject.Inject

class SpecialTicketsEventDelegateAdapter @Inject constructor() :
        DelegateAdapter<SpecialTicketsEventDelegateAdapter.ViewHolder, SpecialTicketsEventItem> {

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolder, item: SpecialTicketsEventItem) {

        val melneTixViewModel = item.melneTixViewModel

        val title = melneTixViewModel?.specialTicketEventTitle
        val content = melneTixViewModel?.specialTicketEventContent
        val buttonTitle = melneTixViewModel?.specialTicketEventButtonTitle
        val buttonDeepLink = melneTixViewModel?.specialTicketEventButtonDeepLink

        // The title and content are independent: either can be hidden while the other shows.
        if (!title.isNullOrEmpty()) {
            holder.title.text = title
            holder.title.visibility = View.VISIBLE
        } else {
            holder.title.visibility = View.GONE
        }

        if (!content.isNullOrEmpty()) {
            holder.content.text = content
            holder.content.visibility = View.VISIBLE
        } else {
            holder.content.visibility = View.GONE
        }

        // The button needs both a title and a deep link. A title with an empty link hides it,
        // which keeps the assertion on buttonDeepLink below valid.
        if (!buttonTitle.isNullOrEmpty() && !buttonDeepLink.isNullOrEmpty()) {
            holder.availableButton.text = buttonTitle
            holder.availableButton.visibility = View.VISIBLE
            // The listener is set again on every bind, so a recycled holder never keeps the
            // previous item's link.
            holder.availableButton.setOnClickListener {
                // Navigation goes out before analytics are tracked. The deep link captured at bind
                // time is used, not a fresh read from the item.
                RecyclerViewUtil.extractRecyclerViewClickListener(holder).onItemClicked(getDeepLinkNavigation(buttonDeepLink!!), item)
                val name = item.melneTixViewModel?.melneTixModel?.finderItem?.name
                analyticsHelper.trackAction(getAnalyticModel(buttonTitle, name))
            }
        } else {
            holder.availableButton.visibility = View.GONE
        }
    }

    /**
     * Builds the "DetailPageCTA" action with the Finder category, the detail name and the button
     * text. Null values are passed as they are.
     */
    fun getAnalyticModel(ctaText: String?, detailName: String?): AnalyticsModel {
        return AnalyticsModel.Builder("DetailPageCTA")
                .addContextEntry("link.category", "Finder")
                .addContextEntry("page.detailName", detailName)
                .addContextEntry("button.text", ctaText)
                .build()
    }

    /**
     * The URL is parsed as-is into a view intent; no check is made on its scheme.
     */
    private fun getDeepLinkNavigation(url: String): IntentNavigationEntry {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        return IntentNavigationEntry.Builder(intent).build()
    }

    /**
     * The layout is inflated without attaching it to the parent, as the RecyclerView adds the row
     * itself.
     */
    inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.finder_detail_special_tickets_event, parent, false)) {
        val title: TextView = itemView.findViewById<TextView>(R.id.special_ticket_title)
        val content: TextView = itemView.findViewById<TextView>(R.id.special_ticket_content)
        val availableButton: Button = itemView.findViewById<Button>(R.id.special_ticket_button)
    }
}
