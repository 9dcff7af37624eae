/*
 * Builds two-panel dashboard cards from the double-card modules in the repository. A module is
 * kept only if it is visible to all or its id is among the Braze content card ids, it passes the
 * appVersionUtils check against its minAppVersion, and it has at least two non-null cards. On each
 * refresh, cached cards of this source whose module id is no longer kept are deleted first. Each
 * kept module is then upserted as a DoubleCardCardItem whose two panels each get a deep-link CTA,
 * with analytics tagging the panel's position as 1:2 or 2:2.
 */
package com.evtetec.wdpro.park.dashboard.sources

import com.evtetec.wdpro.commons.utils.AppVersionUtils
import com.evtetec.wdpro.facility.model.DoubleCardModule
import com.evtetec.wdpro.facility.repository.MobileNetworkRepository
import com.evtetec.wdpro.park.analytics.AnalyticsUtil
import com.evtetec.wdpro.park.braze.BrazeHelper
import com.evtetec.wdpro.park.dashboard.DashboardCache
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.CardsWriter
import com.evtetec.wdpro.support.dashboard.Constraints
import com.evtetec.wdpro.support.dashboard.DoubleCardCardItem
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.Text

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class DoubleCardSource @Inject constructor(
    private val brazeHelper: BrazeHelper,
    private val repository: MobileNetworkRepository,
    private val appVersionUtils: AppVersionUtils,
    private val analyticsUtil: AnalyticsUtil,
    @param:Named("DashboardCache") private val dashboardCache: DashboardCache,
) : DynamicIdsSource(dashboardCache) {

    companion object

    override fun onRefreshRequested(writer: CardsWriter, newConstraints: Constraints) {
        val brazeCardIds = brazeHelper.getDashboardContentCards()
        val doubleCardModules = repository.getDoubleCardModules()
            .filter { getFilter(it, brazeCardIds) }

        // Modules without an ordering id are left out of this keep list. For example, a cache
        // holding A and B, with new modules B and C, deletes only A before B and C are upserted.
        val dynamicGroup = doubleCardModules.mapNotNull { it.moduleOrderingId }
        deleteCardItemsByGroupId(writer, dynamicGroup)

        for (doubleCardModule in doubleCardModules) {
            // The filter guaranteed at least two non-null cards, so indexes 0 and 1 exist; any
            // cards past the second are not shown.
            val cards = doubleCardModule.cards.filterNotNull()
            val cardItem = DoubleCardCardItem(
                module = CardItem.Module.DYNAMIC_ID,
                dynamicModuleId = doubleCardModule.moduleOrderingId ?: "",
                groupId = sourceGroupId(),
                cards = listOfNotNull(
                    buildCardItem(0, doubleCardModule.moduleOrderingId, cards[0]),
                    buildCardItem(1, doubleCardModule.moduleOrderingId, cards[1])
                )
            )
            writer.upsert(cardItem)
        }
    }

    private fun getFilter(doubleCardModule: DoubleCardModule?, brazeCardIds: List<String>): Boolean {
        // Elvis binds tighter than || and >=, so a null module or a null field counts as false or
        // zero and fails the filter.
        return doubleCardModule.let { module ->
            (module?.isVisibleToAll ?: false || module?.id?.let { brazeCardIds.contains(it) } ?: false)
                    && appVersionUtils.lowerThanAppVersion(module?.minAppVersion, false)
                    && module?.cards?.filterNotNull()?.size ?: 0 >= 2
        }
    }

    private fun buildCardItem(
        index: Int,
        dynamicModuleId: String?,
        card: DoubleCardModule.Card,
    ): DoubleCardCardItem.Card {
        return DoubleCardCardItem.Card(
            title = card.title?.let { Text(it) },
            image = ImageDefinition(card.image),
            cta = buildCta(index, dynamicModuleId, card.title, card.image, card.moduleCta),
            titleColorHex = card.backgroundColor,
            subTitleColorHex = card.textColor
        )
    }

    private fun buildCta(
        index: Int,
        dynamicModuleId: String?,
        title: String?,
        imageRef: String?,
        ctaItem: com.evtetec.wdpro.facility.model.CTA?,
    ): com.evtetec.wdpro.support.dashboard.CTA? {
        // A missing CTA, or a null or blank deeplink, gives the panel no CTA at all rather than
        // one with no action.
        if (ctaItem == null || ctaItem.deeplink.isNullOrBlank()) {
            return null
        }

        return com.evtetec.wdpro.support.dashboard.CTA(
            text = ctaItem.text?.let { Text(it) } ?: Text(""),
            actionType = Action.DeepLink(ctaItem.deeplink),
            analytics = analyticsUtil.buildDashboardCardAnalyticsMap(
                ctaItem.text,
                title,
                imageRef,
                dynamicModuleId,
                imageOrderEventProp = "Content",
            ).apply {
                // Index 0 gives "1:2" and index 1 gives "2:2"; the denominator is fixed at two
                // panels.
                put("imageorder", "${index + 1}:2")
            }
        )
    }
}
