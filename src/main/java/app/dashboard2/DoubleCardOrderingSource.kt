/*
 * On each refresh it reads video segment ids from the Braze service and double-card modules from
 * the repository, and keeps only the eligible modules. It then deletes this source's cached cards
 * whose ordering ids were dropped, and upserts one DoubleCardCardItem per remaining module. Each
 * item carries the module's first two non-null cards. Each card's CTA has a deep link and an
 * analytics map from DashboardAnalytics, with an image-order entry added.
 */
package app.dashboard2

import app.dashboard.CardCache
import app.glue.AppVersionChecker
import analytics.DashboardAnalytics
import analytics3.BrazeService
import app.facility.data.VideoSource
import com.evtetec.wdpro.facility.model.CTA
import com.evtetec.wdpro.facility.model.DoubleCardModule
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CTA as DashboardCTA
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.CardsWriter
import com.evtetec.wdpro.support.dashboard.Constraints
import com.evtetec.wdpro.support.dashboard.DoubleCardCardItem
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.Text
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

// Card source for double-card dashboard modules
@Singleton
class DoubleCardOrderingSource @Inject constructor(
    private val brazeHelper: BrazeService,
    private val repository: VideoSource,
    private val appVersionUtils: AppVersionChecker,
    private val analyticsUtil: DashboardAnalytics,
    @Named("DashboardCache") private val dashboardCache: CardCache,
) : BaseOrderingSource(dashboardCache) {

    companion object {
        /**
         * Analytics key holding the card's 1-based position out of two.
         */
        private const val KEY_IMAGE_ORDER = "imageorder"
        private const val ANALYTICS_DOUBLE_CARD = "Content"
    }

    override fun onRefreshRequested(writer: CardsWriter, newConstraints: Constraints) {
        val brazeCardIds = brazeHelper.videoSegmentIds
        val doubleCardModuleList = repository.getDoubleCardModules()
            .filter { module -> isEligible(module, brazeCardIds) }

        // Modules lacking a moduleOrderingId add no id to the keep list, yet are still upserted
        // below with an empty dynamic id.
        val doubleCardIds = doubleCardModuleList.mapNotNull { module -> module.moduleOrderingId }

        // Runs before the upserts and gets a non-null list, so an empty eligible set deletes every
        // cached card of this source.
        removeStaleItems(writer, doubleCardIds)

        doubleCardModuleList.forEach { module ->
            val cards = module.cards.filterNotNull()

            // Indexing cards[0] and cards[1] relies on isEligible having required at least two
            // non-null cards; any further cards are ignored.
            writer.upsert(
                DoubleCardCardItem(
                    moduleId = CardItem.Module.DYNAMIC_ID,
                    dynamicModuleId = module.moduleOrderingId ?: "",
                    sourceGroupId = getSourceKey(),
                    analyticsListValue = module.analyticsListValue
                        ?: "Undefined:Undefined:Undefined",
                    cards = listOf(
                        buildCard(0, module.moduleOrderingId, cards[0]),
                        buildCard(1, module.moduleOrderingId, cards[1])
                    )
                )
            )
        }
    }

    private fun isEligible(
        module: DoubleCardModule?,
        brazeCardIds: List<String>
    ): Boolean {
        // A null module is ineligible. Otherwise it must be visible to all or have its id among
        // the Braze segment ids, must pass the minimum-version check, and must hold two or more
        // non-null cards.
        return module?.let {
            (module.isVisibleToAll || module.id in brazeCardIds) &&
                appVersionUtils.isRequiredBelowAppVersion(module.minAppVersion, false) &&
                module.cards.filterNotNull().size >= 2
        } ?: false
    }

    /**
     * Index is 0 or 1 and only feeds the CTA's image-order analytics value.
     */
    private fun buildCard(
        index: Int,
        dynamicModuleId: String?,
        card: DoubleCardModule.Card
    ): DoubleCardCardItem.Card =
        DoubleCardCardItem.Card(
            title = card.title?.let { Text(it) },
            imageDefinition = ImageDefinition(card.image),
            moduleCta = buildCta(index, dynamicModuleId, card.title, card.image, card.moduleCta),
            backgroundColor = card.backgroundColor,
            textColor = card.textColor
        )

    private fun buildCta(
        index: Int,
        dynamicModuleId: String?,
        title: String?,
        imageRef: String?,
        cta: CTA?
    ): DashboardCTA? {
        // Returns null for a missing CTA or a null or blank deep link; a null label becomes empty
        // Text.
        return cta?.let { ctaResponse ->
            val link = ctaResponse.deeplink
            val label = ctaResponse.text

            if (!link.isNullOrBlank()) {
                val analyticsMap = analyticsUtil.buildDashboardAnalyticsMap(
                    label,
                    title,
                    imageRef,
                    dynamicModuleId,
                    ANALYTICS_DOUBLE_CARD
                ).toMutableMap()
                // Index 0 records "1:2" and index 1 records "2:2".
                analyticsMap[KEY_IMAGE_ORDER] = "${index + 1}:2"
                DashboardCTA(
                    text = ctaResponse.text?.let { Text(it) } ?: Text(""),
                    action = Action.DeepLink(link),
                    analytics = analyticsMap
                )
            } else {
                null
            }
        }
    }
}
