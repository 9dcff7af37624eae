/*
 * Builds one park-entry dashboard card with two buttons each time a refresh is requested. The
 * first button opens the tickets deep link passed in, and the second opens an annual-pass deep
 * link chosen by a Vendomatic flag. Titles and icons arrive as string resource ids and are
 * resolved through the Context on every refresh; the new Constraints are never read. Each button
 * carries its own accessibility description and analytics map.
 */
package com.evtetec.wdpro.park.dashboard.sources

import android.content.Context

import com.evtetec.wdpro.commons.config.Vendomatic
import com.evtetec.wdpro.commons.deeplink.DeepLinkAnnualPasses
import com.evtetec.wdpro.commons.deeplink.DeepLinkBrivaNia
import com.evtetec.wdpro.park.R
import com.evtetec.wdpro.park.analytics.AnalyticsUtil
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.BigTwoButtonCardItem
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.CardSource
import com.evtetec.wdpro.support.dashboard.CardsWriter
import com.evtetec.wdpro.support.dashboard.Constraints
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.ImageType
import com.evtetec.wdpro.support.dashboard.Text

class ParkEntrySource(private val context: Context,
                      private val myTicketsIcon: Int,
                      private val myTicketsTitle: Int,
                      private val myTicketsLink: String,
                      private val annualPassIcon: Int,
                      private val annualPassTitle: Int,
                      private val vendomatic: Vendomatic,
                      private val analyticsUtil: AnalyticsUtil) : CardSource {

    override fun onStopRefresh() {
        super.onStopRefresh()
    }

    override fun onRefreshRequested(writer: CardsWriter, newConstraints: Constraints) {
        val myTicketsTitleStr = context.getString(myTicketsTitle)
        // Both buttons use the same accessibility format string with their own title; only the
        // last two arguments differ (1, 2 here and 2, 2 for the annual pass), marking which button
        // of the pair is described.
        val myTicketsDesc = context.getString(R.string.accessibility_dashboard_park_entry_counter,
                myTicketsTitleStr, 1, 2)
        val annualPassTitleStr = context.getString(annualPassTitle)
        val annualPassDesc = context.getString(R.string.accessibility_dashboard_park_entry_counter,
                annualPassTitleStr, 2, 2)
        // The flag is read on every refresh, so a change takes effect the next time a refresh is
        // requested. When true, the second button opens AP_BLOCKOUT_HYBRID; otherwise it opens
        // PASSES_BLOCKOUT.
        val annualPassDeepLink: String = if (vendomatic.isAPHybridBlockoutForBrivaNiaEnabled) {
            DeepLinkAnnualPasses.AP_BLOCKOUT_HYBRID.link
        } else {
            DeepLinkBrivaNia.PASSES_BLOCKOUT.link
        }

        // The two analytics maps are built the same way, with empty first and third arguments and
        // the Content button type. They differ only in the resolved title.
        val analyticsMap = analyticsUtil.buildDashboardCardAnalyticsMap("",
                context.getString(myTicketsTitle), "", CardItem.Module.PARK_ENTRY, "Content")
        val apAnalyticsMap = analyticsUtil.buildDashboardCardAnalyticsMap("",
                context.getString(annualPassTitle), "", CardItem.Module.PARK_ENTRY, "Content")

        // The icon ids are resolved to strings and typed as PEPTASIA images. The whole card is
        // written through upsert under the PARK_ENTRY module on every refresh.
        writer.upsert(BigTwoButtonCardItem(module = CardItem.Module.PARK_ENTRY,
                firstIcon = ImageDefinition(context.getString(myTicketsIcon), ImageType.PEPTASIA),
                firstCTA = CTA(
                        Text(context.getString(myTicketsTitle), myTicketsDesc),
                        Action.DeepLink(myTicketsLink),
                        analyticsMap),
                secondIcon = ImageDefinition(context.getString(annualPassIcon), ImageType.PEPTASIA),
                secondCTA = CTA(text = Text(context.getString(annualPassTitle), annualPassDesc),
                        action = Action.DeepLink(annualPassDeepLink),
                        analyticsMap = apAnalyticsMap)))
    }
}
