/*
 * Builds the dashboard's video cards from the single-video items held by the repository. On each
 * refresh it keeps only the items that may be shown: visible to everyone or matching a Braze
 * dashboard content card id, passing the app-version check, and having a supported or missing
 * template. It then asks DynamicIdsSource to delete cards by the surviving ordering ids and
 * upserts a card per item. Each item becomes a banner or a base showcase card, and every CTA on it
 * carries an analytics map built by AnalyticsUtil. Deletion runs before the upserts so that the
 * cards written in the same refresh are not removed by it.
 */
package com.evtetec.wdpro.park.dashboard.sources

import com.evtetec.wdpro.commons.utils.AppVersionUtils
import com.evtetec.wdpro.facility.model.CardCTA
import com.evtetec.wdpro.facility.model.SingleVideoItem
import com.evtetec.wdpro.facility.model.SingleVideoModule
import com.evtetec.wdpro.facility.repository.MobileNetworkRepository
import com.evtetec.wdpro.park.analytics.AnalyticsUtil
import com.evtetec.wdpro.park.braze.BrazeHelper
import com.evtetec.wdpro.park.dashboard.DashboardCache
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.CardsWriter
import com.evtetec.wdpro.support.dashboard.Constraints
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.ImageType
import com.evtetec.wdpro.support.dashboard.ShowcaseBannerCardItem
import com.evtetec.wdpro.support.dashboard.ShowcaseBaseCardItem
import com.evtetec.wdpro.support.dashboard.Text

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Converts the [SingleVideoItem]s held by the repository into dashboard [CardItem]s.
 */
@Singleton
class VideoSource @Inject constructor(
        private val brazeHelper: BrazeHelper,
        private val repository: MobileNetworkRepository,
        private val appVersionUtils: AppVersionUtils,
        private val analyticsUtil: AnalyticsUtil,
        @Named("DashboardCache") private val dashboardCache: DashboardCache
) : DynamicIdsSource(dashboardCache) {

    /**
     * Template ids an item may carry to pass the refresh filter; an item with any other non-null
     * template id is dropped before getCardItem sees it.
     */
    private val supportedTemplateIds: List<String> = listOf(
        CardItem.Template.SHOWCASE,
        CardItem.Template.SHOWCASE_BANNER,
    ).map { it.id }

    /**
     * Reads the Braze card ids, filters the repository items, passes their ordering ids to the
     * group delete and then upserts one card per item; the items list and the ids list are both
     * null when the repository has no single-video module.
     */
    override fun onRefreshRequested(writer: CardsWriter, newConstraints: Constraints) {
        val brazeContentCardsIds = brazeHelper.getDashboardContentCards()
        val singleVideos: SingleVideoModule? = repository.singleVideos
        // An item with a null id passes the first condition only when visibletoall is set; the
        // minAppVersion check is decided entirely by appVersionUtils.
        val singleVideoItems = singleVideos?.singleVideoItems?.filter {
            (it.visibletoall || (it.id?.let(brazeContentCardsIds::contains) ?: false)) &&
                    appVersionUtils.lowerThanAppVersion(it.minAppVersion, false) &&
                    // A missing template_id is treated as SHOWCASE.
                    (it.templateId == null || supportedTemplateIds.contains(it.templateId))
        }
        // Items without a moduleOrderingId add nothing to this list but are still upserted below,
        // under an empty ordering id.
        val newDynamicIds = singleVideoItems?.mapNotNull { it.moduleOrderingId }
        // Runs before the upserts, so any deletion it makes cannot remove the cards written on the
        // next line.
        deleteCardItemsByGroupId(writer, newDynamicIds)
        // Items for which getCardItem returns null are skipped rather than written.
        singleVideoItems?.forEach { getCardItem(it)?.let(writer::upsert) }
    }

    /**
     * Maps one filtered item to a banner card when its template id is SHOWCASE_BANNER, or to a
     * base showcase card when it is SHOWCASE or missing; a null item gives null.
     */
    private fun getCardItem(videoItem: SingleVideoItem?): CardItem? {
        return videoItem?.let { singleVideoItem ->
            val imageRef = singleVideoItem.cardImage ?: ""
            val module = CardItem.Module.DYNAMIC_ID
            // With a cardGif the image is an animated GIF whose still placeholder is cardImage;
            // loops falls back to 3, so a GIF item with loops null plays three times.
            val image = when (singleVideoItem.cardGif) {
                null -> ImageDefinition(imageRef)
                else -> ImageDefinition(
                    imageRef = singleVideoItem.cardGif,
                    type = ImageType.GIF,
                    loops = singleVideoItem.loops ?: 3,
                    placeholderImageRef = imageRef,
                )
            }
            // The card gets an empty ordering id when it is missing, while the CTA analytics below
            // receive the raw nullable value.
            val dynamicModuleId = singleVideoItem.moduleOrderingId ?: ""

            if (singleVideoItem.templateId == CardItem.Template.SHOWCASE_BANNER.id) {
                // The banner builds its own image from cardImage and accessibilityCopy, so cardGif
                // and loops have no effect here; it alone takes isDarkMode and backgroundColor.
                val cardItem = ShowcaseBannerCardItem(
                    module = module,
                    moduleOrderingId = dynamicModuleId,
                    sourceGroupId = sourceGroupId(),
                    title = singleVideoItem.title?.let { Text(it) },
                    subtitle = singleVideoItem.subtitle?.let { Text(it) },
                    analytics = singleVideoItem.analyticsListValue ?: "Undefined:Undefined",
                    image = ImageDefinition(
                        imageRef = singleVideoItem.cardImage,
                        accessibilityCopy = singleVideoItem.accessibilityCopy,
                    ),
                    primaryCta = ctaFor(
                        templateType = singleVideoItem.templateId,
                        module = module,
                        title = singleVideoItem.title,
                        imageRef = singleVideoItem.cardImage,
                        cardCta = singleVideoItem.primaryCTA,
                        buttonType = "PrimaryButton",
                        dynamicModuleId = singleVideoItem.moduleOrderingId,
                    ),
                    secondaryCta = ctaFor(
                        templateType = singleVideoItem.templateId,
                        module = module,
                        title = singleVideoItem.title,
                        imageRef = singleVideoItem.cardImage,
                        cardCta = singleVideoItem.secondaryCTA,
                        buttonType = "SecondaryButton",
                        dynamicModuleId = singleVideoItem.moduleOrderingId,
                    ),
                    cardCta = buildModuleCta(
                        templateType = singleVideoItem.templateId,
                        module = module,
                        title = singleVideoItem.title,
                        imageRef = singleVideoItem.cardImage,
                        cardCta = singleVideoItem.moduleCta,
                        buttonType = "Content",
                        dynamicModuleId = singleVideoItem.moduleOrderingId,
                    ),
                    isDarkMode = singleVideoItem.isDarkMode,
                    backgroundColor = singleVideoItem.backgroundColor,
                    impressiontTrackingAnalytics = getImpressionTrackingAnalytics(singleVideoItem),
                )
                // Returns from the let block, making this card the function's result.
                return@let cardItem

            } else if (singleVideoItem.templateId == CardItem.Template.SHOWCASE.id || singleVideoItem.templateId == null) {
                // The base card uses the GIF-aware image built above and a fixed tag text; a
                // missing analytics value falls back to the same "Undefined:Undefined" as the
                // banner.
                val cardItem = ShowcaseBaseCardItem(
                    module = module,
                    moduleOrderingId = dynamicModuleId,
                    sourceGroupId = sourceGroupId(),
                    tag = Text("Multi Single Video"),
                    analytics = singleVideoItem.analyticsListValue ?: "Undefined:Undefined",
                    primaryCta = ctaFor(
                        templateType = singleVideoItem.templateId,
                        module = module,
                        title = singleVideoItem.title,
                        imageRef = singleVideoItem.cardImage,
                        cardCta = singleVideoItem.primaryCTA,
                        buttonType = "PrimaryButton",
                        dynamicModuleId = singleVideoItem.moduleOrderingId,
                    ),
                    secondaryCta = ctaFor(
                        templateType = singleVideoItem.templateId,
                        module = module,
                        title = singleVideoItem.title,
                        imageRef = singleVideoItem.cardImage,
                        cardCta = singleVideoItem.secondaryCTA,
                        buttonType = "SecondaryButton",
                        dynamicModuleId = singleVideoItem.moduleOrderingId,
                    ),
                    cardCta = buildModuleCta(
                        templateType = singleVideoItem.templateId,
                        module = module,
                        title = singleVideoItem.title,
                        imageRef = singleVideoItem.cardImage,
                        cardCta = singleVideoItem.moduleCta,
                        buttonType = "Content",
                        dynamicModuleId = singleVideoItem.moduleOrderingId,
                    ),
                    image = image,
                    title = singleVideoItem.title?.let { Text(it) },
                    subtitle = singleVideoItem.subtitle?.let { Text(it) },
                    impressiontTrackingAnalytics = getImpressionTrackingAnalytics(singleVideoItem),
                )
                return@let cardItem
            }
            // Because let is inline, this returns null from getCardItem itself for any template id
            // not matched above.
            return null
        }
    }

    /**
     * Builds a button CTA only when the item's CTA has both text and a deep link, so text "Watch"
     * with a null deep link gives null. A blank deep link is still accepted here, unlike in
     * buildModuleCta.
     */
    private fun ctaFor(
        templateType: String?,
        module: CardItem.Module,
        title: String?,
        imageRef: String?,
        cardCta: CardCTA?,
        buttonType: String,
        dynamicModuleId: String?,
    ): CTA? {
        val ctaText = cardCta?.text
        val ctaDeepLink = cardCta?.deeplink
        // The analytics map is built before the null check, so it is computed even when no CTA is
        // returned.
        val analytics = analyticsUtil.buildDashboardCardAnalyticsMap(
            cardTitle = ctaText,
            cardContentTitle = title,
            cardImage = imageRef,
            dynamicModuleId = dynamicModuleId,
            buttonType = buttonType,
            cardTemplateType = templateType,
        )

        val cta = if (ctaText == null || ctaDeepLink == null) null else
            CTA(
                text = Text(ctaText),
                action = Action.DeepLink(ctaDeepLink),
                analytics = analytics
            )
        return cta
    }

    /**
     * Builds the CTA for the card's content area from the module CTA, or null when it has no deep link.
     */
    private fun buildModuleCta(
        templateType: String?,
        module: CardItem.Module,
        title: String?,
        imageRef: String?,
        cardCta: CardCTA?,
        buttonType: String,
        dynamicModuleId: String?,
    ): CTA? {
        // Null and blank deep links alike give no CTA, so a deep link of only spaces leaves the
        // card without a content action.
        if (cardCta == null || cardCta.deeplink.isNullOrBlank()) return null

        // Missing text is shown as an empty string, while the analytics map receives the original
        // null text.
        return CTA(
            text = Text(cardCta.text ?: ""),
            action = Action.DeepLink(cardCta.deeplink),
            analytics = analyticsUtil.buildDashboardCardAnalyticsMap(
                cardTitle = cardCta.text,
                cardContentTitle = title,
                cardImage = imageRef,
                dynamicModuleId = dynamicModuleId,
                buttonType = buttonType,
                cardTemplateType = templateType,
            )
        )
    }

    /**
     * Returns the same two-entry map for every item, whatever its content.
     */
    private fun getImpressionTrackingAnalytics(
        singleVideoItem: SingleVideoItem,
    ): Map<String, String> {
        return mapOf(
            "action" to "ModuleClick",
            "link.category" to "Dashboard",
        )
    }

    companion object
}
