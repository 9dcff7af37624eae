/*
 * Binds an expandable row that explains how to get a RenlaTix ticket. On each bind it inflates a
 * fresh detail view and takes the header from remote finder configuration, or from bundled
 * localized text when that is missing. It then configures the ExpandableView with arrow icons, a
 * color, that detail view and an accessibility delegate. The detail body is localized, parsed as
 * HTML and given the app font, and each expand or collapse is reported to analytics with the row's
 * finder item.
 */
package app.finder.detail

import accessibility.ExpandableAccessibilityDelegate
import analytics2.AnalyticsTracker2
import analytics2.FinderAnalyticsParams2
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.res.ColorResources
import app.dashboard.res.DrawableResources
import app.dashboard.res.LayoutIds
import app.dashboard.res.StringResources
import app.dashboard.res.ViewIds
import app.facility4.LiveConfigurations
import app.finder.detail2.HowToGetRenlaTixItem
import app.glue.GlueTextLocalizer
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.facility.model.FinderConfigurationModel
import com.evtetec.wdpro.support.widget.ExpandableView
import fonts.FontHelper
import java.util.Locale
import javax.inject.Inject

class HowToGetRenlaTixAdapter @Inject constructor(
        private val context: Context,
        private val analyticsTracker: AnalyticsTracker2,
        private val liveConfigurations: LiveConfigurations,
        private val glueTextUtil: GlueTextLocalizer
) : ViewHolderDelegate<HowToGetRenlaTixAdapter.HowToGetRenlaTixViewHolder, HowToGetRenlaTixItem> {
    override fun onBindViewHolder(viewHolder: HowToGetRenlaTixViewHolder, item: HowToGetRenlaTixItem) {
        // The detail view is inflated without attaching it to its parent; it is handed to
        // configureWithAccessibilityDelegate below.
        val detailView = LayoutInflater.from(context).inflate(LayoutIds.expand_fp_sec, viewHolder.expandableView, false)

        val finderConfiguration: FinderConfigurationModel? = liveConfigurations.finderConfiguration
        // The configured "howDoIGetAFassPassTicket" string is used only when the configuration,
        // strings, detailStrings and that key are all present. A null anywhere along the chain
        // falls back to the bundled header.
        val headerText: String = finderConfiguration?.strings?.detailStrings?.get("howDoIGetAFassPassTicket")
                ?: glueTextUtil.getText(context.getString(StringResources.cb_detail_get_fp_header))

        viewHolder.expandableView.configureWithAccessibilityDelegate(
                headerText,
                DrawableResources.ic_det_arrow_down_blue,
                DrawableResources.ic_det_arrow_up_blue,
                ContextCompat.getColor(context, ColorResources.disney_blue),
                detailView,
                ExpandableAccessibilityDelegate(viewHolder.expandableView)
        )
        // The title's content description is the header lowercased in the device's default locale.
        viewHolder.expandableView.setTitleContentDescription(headerText.lowercase(Locale.getDefault()))
        var detailText = glueTextUtil.getText(context.resources.getString(StringResources.cb_detail_get_fp_text))

        // Must run after detailView is inflated. If that layout has no detail_get_fp_text view,
        // nothing is set.
        setDetailText(detailView, detailText)

        // Inside the lambda, viewHolder shadows the outer holder and is the ExpandableView.
        // Passing this gives the companion handler access to the tracker.
        viewHolder.expandableView
                .setOnExpandableViewToggleListener { viewHolder, isExpanded -> onExpandToggled(item, this, viewHolder, isExpanded) }
    }

    override fun onCreateViewHolder(parent: ViewGroup): HowToGetRenlaTixViewHolder {
        return HowToGetRenlaTixViewHolder(parent)
    }

    inner class HowToGetRenlaTixViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutIds.finderitem_row_how_to_get_fp, parent, false)) {
        val expandableView: ExpandableView = itemView.findViewById(ViewIds.finder_detail_renlatix_info_section)
    }

    private fun setDetailText(container: View, details: String) {
        val detailText: TextView? = container.findViewById(ViewIds.detail_get_fp_text)

        detailText?.let {
            // The localized text may carry HTML markup.
            detailText.text = HtmlCompat.fromHtml(details, HtmlCompat.FROM_HTML_MODE_LEGACY)
            // The typeface comes from the adapter's injected context, not the view's context.
            detailText.typeface = FontHelper.getTypeface(context)
        }
    }

    companion object {
        /**
         * A companion function has no adapter instance, so the adapter is passed in as self to
         * reach analyticsTracker.
         */
        private fun onExpandToggled(
                item: HowToGetRenlaTixItem,
                self: HowToGetRenlaTixAdapter,
                @Suppress("UNUSED_PARAMETER") viewHolder: ExpandableView,
                isExpanded: Boolean
        ) {
            // Expanding sends "HowDoIGetARenlaTix_Expand" and collapsing sends
            // "HowDoIGetARenlaTix_Collapse", both with the same finder item params.
            val event = if (isExpanded) "HowDoIGetARenlaTix_Expand" else "HowDoIGetARenlaTix_Collapse"
            self.analyticsTracker.trackEvent(event, FinderAnalyticsParams2(item.finderItem))
        }
    }
}
