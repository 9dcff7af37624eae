/*
 * Binds an NdreItem row to a single button that opens either the EEC link or the NDRE link, and
 * hides the button when the view model has neither. onBindViewHolder chooses the button text,
 * accessibility description and target link, and its click listener calls performClick.
 * performClick either sends a back-navigation entry or builds an entry for the chosen link, then
 * hands it to the RecyclerView click listener taken from the holder. Analytics are tracked only on
 * the forward path. The injected context must be set before any bind, because it supplies the
 * strings.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.valdelio.DeepLinkNavigationEntry
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.analytics.AnalyticsModel
import com.evtetec.wdpro.commons.adapter.DelegateAdapter
import com.evtetec.wdpro.commons.deeplink.DeepLinkNavigation
import com.evtetec.wdpro.facilityui.R
import com.evtetec.wdpro.facilityui.fragments.detail.models.NdreItem
import com.evtetec.wdpro.support.activities.FoundationStackActivity
import com.evtetec.wdpro.support.recyclerview.RecyclerViewUtil

import javax.inject.Inject

class NdreDelegateAdapter @Inject constructor() :
        DelegateAdapter<NdreDelegateAdapter.ViewHolder, NdreItem> {

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolder, item: NdreItem) {
        // These NDRE strings are the defaults and are overwritten below when an EEC link exists,
        // so both link types reach the same button.
        var buttonText = context.getString(R.string.finder_detail_ndre_btn_title)
        var buttonDescription = context.getString(R.string.accessbility_ndre_button)
        val melneTixViewModel = item.melneTixViewModel
        val ndreUrl = melneTixViewModel?.ndreUrl
        // isNullOrEmpty covers both a missing view model and an empty string, so either one counts
        // as no link.
        val hasNdreUrl = !ndreUrl.isNullOrEmpty()

        val eecUrl = melneTixViewModel?.eECUrl
        val isEecLinkAvailable = !eecUrl.isNullOrEmpty()
        if (isEecLinkAvailable) {
            buttonText = context.getString(R.string.finder_detail_check_availability)
            buttonDescription = context.getString(R.string.accessbility_eec_button)
        }

        // The button shows if either link exists; with ndreUrl "x" and eecUrl "", it shows the
        // NDRE text and opens "x".
        if (hasNdreUrl || isEecLinkAvailable) {
            // The EEC link takes precedence over the NDRE link
            val buttonLink = if (isEecLinkAvailable) eecUrl else ndreUrl
            holder.availableButton.text = buttonText
            holder.availableButton.contentDescription = buttonDescription
            holder.availableButton.visibility = View.VISIBLE
            // The non-null assertion holds because this branch needs at least one non-empty URL,
            // and the one chosen is non-empty. Setting the listener on every bind replaces any
            // listener left on a recycled holder.
            holder.availableButton.setOnClickListener { performClick(holder, item, buttonLink!!, "bookreservation", isEecLinkAvailable) }
        } else {
            holder.availableButton.visibility = View.GONE
        }
    }

    /**
     * The view model must be non-null; this holds when the call comes from the bind listener,
     * because a link was read from it.
     */
    fun performClick(holder: ViewHolder, item: NdreItem, buttonDeepLink: String, identifier: String, isEecLinkAvailable: Boolean) {

        val melneTixViewModel = item.melneTixViewModel!!
        // When back navigation is enabled for the identifier, only a back entry is sent and no
        // analytics are tracked.
        if (melneTixViewModel.isBackNavigationEnabled(identifier)) {
            RecyclerViewUtil.extractRecyclerViewClickListener(holder).onItemClicked(getBackDeepLinkNavigationEntry(), item)
        } else {
            val listener = RecyclerViewUtil.extractRecyclerViewClickListener(holder)
            if (isEecLinkAvailable) {
                listener.onItemClicked(getEECDeepLinkNavigation(buttonDeepLink, holder), item)
            } else {
                listener.onItemClicked(getNdreDeepLinkNavigation(buttonDeepLink), item)
            }

            // A null name anywhere in the chain is passed through to the analytics context
            // unchanged.
            val name = item.melneTixViewModel?.melneTixModel?.finderItem?.name
            analyticsHelper.trackAction(getAnalyticModel(name))
        }
    }

    /**
     * Builds the "ReserveExperience" action with the MelneTix category and the detail name as
     * context entries.
     */
    fun getAnalyticModel(detailName: String?): AnalyticsModel {
        return AnalyticsModel.Builder("ReserveExperience")
                .addContextEntry("link.category", "MelneTix")
                .addContextEntry("page.detailName", detailName)
                .build()
    }

    private fun getNdreDeepLinkNavigation(url: String): IntentNavigationEntry {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        return IntentNavigationEntry.Builder(intent).build()
    }

    /**
     * The presentation is null when the view's context is not a FoundationStackActivity or its
     * type is null, and that null is still put into the bundle.
     */
    private fun getEECDeepLinkNavigation(url: String, holder: ViewHolder): DeepLinkNavigationEntry {
        val bundle = Bundle()
        // The presentation style follows the screen type of the hosting activity
        val presentation = (holder.itemView.context as? FoundationStackActivity)?.type?.name?.toLowerCase()
        bundle.putString("presentation", presentation)

        return DeepLinkNavigationEntry.Builder(url).withBundle(bundle).build()
    }

    private fun getBackDeepLinkNavigationEntry(): DeepLinkNavigationEntry =
            DeepLinkNavigationEntry.Builder(DeepLinkNavigation.BACK.link).build()

    /**
     * As an inner class, each holder keeps a reference to its adapter.
     */
    open inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.finder_detail_ndre, parent, false)) {
        open val availableButton: Button = itemView.findViewById<Button>(R.id.ndre_button)
    }
}
