/*
 * Binds a special-tickets event row with a title, a subtitle and an optional CTA button, all taken
 * from the item's view model. Each view is shown only when its value is non-null and non-empty,
 * and set to GONE otherwise. The button needs both a label and a deeplink. A tap routes a
 * view-intent navigation entry through the listener resolved from the holder, then sends an
 * analytics action built from the label and the finder item's name.
 */
package app.finder.detail

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.res.LayoutIds
import app.dashboard.res.ViewIds
import app.finder.detail2.SpecialTicketsEventItem
import com.evtetec.wdpro.analytics.AnalyticsModel
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import scrollstate.ClickListenerResolver
import javax.inject.Inject

class SpecialTicketsAdapter @Inject constructor() : ViewHolderDelegate<SpecialTicketsAdapter.SpecialTicketsViewHolder, SpecialTicketsEventItem> {

    /**
     * This field is injected separately from the empty constructor. It must be set before any CTA
     * tap, or reading it in onCtaClicked throws.
     */
    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    override fun onBindViewHolder(viewHolder: SpecialTicketsViewHolder, item: SpecialTicketsEventItem) {
        // A null view model makes all four values below null, so the title, content and button are
        // all hidden.
        val detailViewModel = item.melneTixViewModel
        val title: CharSequence? = detailViewModel?.title3
        val subtitle: CharSequence? = detailViewModel?.subtitle2
        val ctaTitle: String? = detailViewModel?.ctaTitle2
        val ctaUrl: String? = detailViewModel?.ctaDeeplink2

        // The visibility is set in both branches so a recycled holder never keeps an earlier row's
        // state.
        if (title.isNullOrEmpty()) {
            viewHolder.title.visibility = View.GONE
        } else {
            viewHolder.title.text = title
            viewHolder.title.visibility = View.VISIBLE
        }

        if (subtitle.isNullOrEmpty()) {
            viewHolder.content.visibility = View.GONE
        } else {
            viewHolder.content.text = subtitle
            viewHolder.content.visibility = View.VISIBLE
        }

        // Both values are required. For example, ctaTitle "Buy" with an empty ctaUrl hides the
        // button.
        if (ctaTitle.isNullOrEmpty() || ctaUrl.isNullOrEmpty()) {
            viewHolder.availableButton.visibility = View.GONE
        } else {
            viewHolder.availableButton.text = ctaTitle
            viewHolder.availableButton.visibility = View.VISIBLE
            // The label and URL are captured at bind time. The adapter is passed explicitly
            // because the handler lives in the companion.
            viewHolder.availableButton.setOnClickListener { onCtaClicked(viewHolder, this, ctaUrl, item, ctaTitle, it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): SpecialTicketsViewHolder {
        return SpecialTicketsViewHolder(parent)
    }

    /**
     * Wraps an ACTION_VIEW intent whose data is the parsed deeplink. The intent is not started
     * here.
     */
    private fun buildNavigationAction(deeplink: String?): NavigationEntry<*> {
        val deeplinkIntent = Intent(Intent.ACTION_VIEW)
        deeplinkIntent.data = Uri.parse(deeplink)

        return IntentNavigationEntry.Builder(deeplinkIntent)
                .build()
    }

    fun buildAnalyticsAction(ctaText: String?, detailName: String?): AnalyticsModel {
        // Only an exact, case-sensitive label match picks the checkout context. For example,
        // "Merchandise mobile checkout" falls back to "DetailPageCTA".
        val context = if (ctaText == "Merchandise Mobile Checkout") {
            "MerchandiseMobileCheckout"
        } else {
            "DetailPageCTA"
        }
        // The category is fixed to "Finder", and the detail name and button text may be null.
        return AnalyticsModel.Builder(context)
                .addContextEntry("link.category", "Finder")
                .addContextEntry("page.detailname", detailName)
                .addContextEntry("button.text", ctaText)
                .build()
    }

    inner class SpecialTicketsViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutIds.finder_detail_special_tickets_event, parent, false)) {
        val title: TextView = itemView.findViewById(ViewIds.special_ticket_title)
        val content: TextView = itemView.findViewById(ViewIds.special_ticket_content)
        val availableButton: Button = itemView.findViewById(ViewIds.special_ticket_button)
    }

    companion object {

        private fun onCtaClicked(viewHolder: SpecialTicketsViewHolder, self: SpecialTicketsAdapter, ctaUrl: String?, item: SpecialTicketsEventItem, ctaTitle: String?, button: View) {
            // Navigation runs first and analytics second. The click listener is resolved from the
            // holder at tap time.
            ClickListenerResolver.resolve(viewHolder).onItemClicked(self.buildNavigationAction(ctaUrl), item)

            // Any null link in this chain gives a null name, which is then sent as
            // page.detailname.
            val name = item.melneTixViewModel?.melneTixModel?.finderItem?.name
            self.analyticsHelper.trackAction(self.buildAnalyticsAction(ctaTitle, name))
        }
    }
}
