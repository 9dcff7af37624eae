/*
 * Delegate adapter that draws a HowToGetRenlaTixItem as an expandable section. Each bind inflates
 * a new content view and sets up the holder's ExpandableView with a title, arrow icons, a colour,
 * that content and an accessibility delegate. It then fills the content with HTML-formatted text
 * and registers a toggle listener that sends an expand or collapse analytics action for the item's
 * finder item. Only the ExpandableView itself is kept in the holder across binds.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.commons.adapter.DelegateAdapter
import com.evtetec.wdpro.commons.config.LiveConfigurations
import com.evtetec.wdpro.facilityui.R
import com.evtetec.wdpro.facilityui.analytics.FacilityUIAnalyticsTracker
import com.evtetec.wdpro.facilityui.analytics.FinderItemTrackable
import com.evtetec.wdpro.facilityui.fragments.detail.models.HowToGetRenlaTixItem
import com.evtetec.wdpro.support.accessibility.delegate.ExpandableViewCustomA11yActionDelegate
import com.evtetec.wdpro.support.font.DisneyFonts
import com.evtetec.wdpro.support.widget.ExpandableView

import java.util.Locale

import javax.inject.Inject

class FacilityHowToGetFPDelegateAdapter @Inject constructor(
        private val context: Context,
        private val analyticsTracker: FacilityUIAnalyticsTracker,
        private val liveConfigurations: LiveConfigurations) : DelegateAdapter<FacilityHowToGetFPDelegateAdapter.ViewHolder, HowToGetRenlaTixItem> {

    override fun onCreateViewHolder(viewGroup: ViewGroup): ViewHolder {
        return ViewHolder(viewGroup)
    }

    override fun onBindViewHolder(facetViewHolder: ViewHolder, howToGetRenlaTixItem: HowToGetRenlaTixItem) {
        // The expandable view is passed as parent only to get layout parameters (attachToRoot
        // false); setValues then receives this view as the section content.
        val collapsedView = LayoutInflater.from(context)
                .inflate(R.layout.expand_fp_sec, facetViewHolder.expandableView as ViewGroup, false)

        // A null anywhere in the configuration chain falls back to the string resource.
        val title = liveConfigurations.finderConfiguration?.strings?.detailStrings?.get("howDoIGetAFassPassTicket")
                ?: context.getString(R.string.detail_get_fp_header)

        facetViewHolder.expandableView.setValues(title,
                R.drawable.ic_det_arrow_down_blue,
                R.drawable.ic_det_arrow_up_blue,
                context.resources.getColor(R.color.disney_blue),
                collapsedView,
                ExpandableViewCustomA11yActionDelegate(facetViewHolder.expandableView))
        // The content description is the title lower-cased with the device locale, so "Get A Pass"
        // becomes "get a pass".
        facetViewHolder.expandableView.setTitleContentDescription(title.toLowerCase(Locale.getDefault()))

        // Unlike the title, the body text always comes from the string resource and cannot be
        // overridden by live configuration.
        val detailText = context.resources.getString(R.string.detail_get_fp_text)
        setDetailText(collapsedView, detailText)

        // The anonymous listener captures howToGetRenlaTixItem, so each toggle is tracked against
        // the item that was bound when the listener was set.
        facetViewHolder.expandableView.setOnExpandableViewToggleListener(object : ExpandableView.OnExpandableViewToggleListener {
            override fun onExpandableViewToggled(toggledView: ExpandableView, expanded: Boolean) {
                analyticsTracker.trackAction(
                        if (expanded) "HowDoIGetARenlaTix_Expand" else "HowDoIGetARenlaTix_Collapse",
                        FinderItemTrackable(howToGetRenlaTixItem.finderItem))
            }
        })
    }

    /**
     * Does nothing if the container has no TextView with this id. Inside apply, this refers to the
     * TextView, so the adapter's context is reached through the qualified this.
     */
    private fun setDetailText(container: View, details: String) {
        container.findViewById<TextView>(R.id.detail_get_fp_text)?.apply {
            text = Html.fromHtml(details)
            typeface = DisneyFonts.getAvenirRomanTypeface(this@FacilityHowToGetFPDelegateAdapter.context)
        }
    }

    /**
     * Declared inner, so every holder keeps a reference to its adapter. The row is inflated
     * without being attached to the parent.
     */
    inner class ViewHolder(itemView: ViewGroup) : androidx.recyclerview.widget.RecyclerView.ViewHolder(
            LayoutInflater.from(itemView.context).inflate(R.layout.finderitem_row_how_to_get_fp, itemView, false)) {
        val expandableView: ExpandableView = this.itemView.findViewById(R.id.finder_detail_renlatix_info_section)
    }
}
