/*
 * Turns the repository's featured happenings into one dashboard card under the FEATURED_HAPPENINGS
 * module, replacing or removing it on every refresh. A missing or empty item list deletes the
 * card. One item becomes a single showcase card with a header, and two or more become a large
 * showcase with one swipeable child per item. A CTA is built only when it has both a deeplink and
 * text. Every CTA and swipe carries an analytics map that marks the item's 1-based position out of
 * the item count.
 */
package com.evtetec.wdpro.park.dashboard.sources

import android.content.Context

import com.evtetec.wdpro.facility.model.CardCTA
import com.evtetec.wdpro.facility.model.FeaturedHappeningItem
import com.evtetec.wdpro.facility.repository.FeaturedHappeningRepository
import com.evtetec.wdpro.park.analytics.AnalyticsUtil
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.CardSource
import com.evtetec.wdpro.support.dashboard.CardsWriter
import com.evtetec.wdpro.support.dashboard.Constraints
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.ShowcaseBaseCardItem
import com.evtetec.wdpro.support.dashboard.ShowcaseItem
import com.evtetec.wdpro.support.dashboard.ShowcaseLargeNCardItem
import com.evtetec.wdpro.support.dashboard.Text

import javax.inject.Inject

class FeaturedHappeningsSource @Inject constructor(
    private val context: Context,
    private val featureHappeningRepository: FeaturedHappeningRepository,
    private val analyticsUtil: AnalyticsUtil
) : CardSource {

    override fun onRefreshRequested(writer: CardsWriter, newConstraints: Constraints) {

        val featuredHappeningModule = featureHappeningRepository.featuredHappeningModule
        val featureHappeningItems = featuredHappeningModule?.featuredHappeningItems
        // Deleting by module, instead of leaving the old card in place, means a module that
        // disappears from the repository also vanishes from the dashboard.
        if (featureHappeningItems == null) {
            writer.delete(CardItem.Module.FEATURED_HAPPENINGS)
            return
        }

        val size = featureHappeningItems.size
        if (size == 0) {
            writer.delete(CardItem.Module.FEATURED_HAPPENINGS)
            return
        }

        // A lone item uses the base showcase layout. Its primary, secondary and whole-card CTAs
        // all come from that item and are tagged "1:1".
        if (size == 1) {
            writer.upsert(
                ShowcaseBaseCardItem(
                    module = CardItem.Module.FEATURED_HAPPENINGS,
                    header = Text("Feature Happenings"),
                    analyticsList = featureHappeningRepository.getFeaturedHappeningModule()?.analyticsListValue ?: "Undefined:Undefined",
                    ctaPrimary = featureHappeningItems.first().primaryCTA.ctaFor(
                        featureHappeningItems.first().primaryCTA.analyticsFor(0, featureHappeningItems.first(), 1, "PrimaryButton")
                    ),
                    ctaSecondary = featureHappeningItems.first().secondaryCTA.ctaFor(
                        featureHappeningItems.first().secondaryCTA.analyticsFor(0, featureHappeningItems.first(), 1, "SecondaryButton")
                    ),
                    ctaModule = featureHappeningItems.first().cardCTA.ctaFor(
                        analyticsModuleFor(0, featureHappeningItems.first(), 1, "Content")
                    ),
                    image = ImageDefinition(featureHappeningItems.firstOrNull()?.imageUrl),
                    title = Text(featureHappeningItems.firstOrNull()?.title ?: ""),
                )
            )
        } else {
            // Each child's analytics use its own index against the full list size; for example,
            // the second of four items is tagged "2:4".
            val children = featureHappeningItems.mapIndexed { index, happeningItem ->
                ShowcaseItem(
                    primaryCTA = happeningItem.primaryCTA.ctaFor(
                        happeningItem.primaryCTA.analyticsFor(index, happeningItem, featureHappeningItems.size, "PrimaryButton")
                    ),
                    secondaryCTA = happeningItem.secondaryCTA.ctaFor(
                        happeningItem.secondaryCTA.analyticsFor(index, happeningItem, featureHappeningItems.size, "SecondaryButton")
                    ),
                    cardCTA = happeningItem.cardCTA.ctaFor(
                        analyticsModuleFor(index, happeningItem, featureHappeningItems.size, "Content")
                    ),
                    image = ImageDefinition(happeningItem.imageUrl),
                    title = Text(happeningItem.title ?: ""),
                    swipeAnalytics = analyticsForSwipe(index, happeningItem, featureHappeningItems.size, "FeaturedHappenings.swipe"),
                )
            }
            writer.upsert(
                ShowcaseLargeNCardItem(
                    module = CardItem.Module.FEATURED_HAPPENINGS,
                    analyticsList = featureHappeningRepository.getFeaturedHappeningModule()?.analyticsListValue ?: "Undefined:Undefined",
                    items = children,
                    viewAllCta = null,
                )
            )
        }
    }

    /**
     * Returns null when the receiver, its deeplink or its text is null, so a CTA lacking either is
     * dropped from the card. The caller computes the analytics map even when this returns null.
     */
    private fun CardCTA?.ctaFor(analytics: Map<String, String>): com.evtetec.wdpro.support.dashboard.CTA? {
        val deeplink = this?.deeplink ?: return null
        val text = this.text ?: return null
        return com.evtetec.wdpro.support.dashboard.CTA(
            text = Text(text),
            actionType = Action.DeepLink(deeplink),
            analytics = analytics
        )
    }

    fun CardCTA?.analyticsFor(index: Int, featureHappeningItem: FeaturedHappeningItem, size: Int, buttonType: String): Map<String, String> {
        val analyticsMap = analyticsUtil.buildDashboardCardAnalyticsMap(
            this?.text,
            featureHappeningItem.title,
            featureHappeningItem.imageUrl,
            CardItem.Module.FEATURED_HAPPENINGS,
            imageOrderEventProp = "$buttonType"
        ).also {
            it["imageorder"] = "${index + 1}:$size"
        }
        return analyticsMap
    }

    fun analyticsModuleFor(index: Int, featureHappeningItem: FeaturedHappeningItem, size: Int, buttonType: String): Map<String, String> {
        // The card body has no button text, so an empty string is passed as the CTA text, and the
        // caller's label, "Content" here, goes in as imageOrderEventProp.
        val analyticsMap = analyticsUtil.buildDashboardCardAnalyticsMap(
            "",
            featureHappeningItem.title,
            featureHappeningItem.imageUrl,
            CardItem.Module.FEATURED_HAPPENINGS,
            imageOrderEventProp = "$buttonType"
        ).also {
            it["imageorder"] = "${index + 1}:$size"
        }
        return analyticsMap
    }

    fun analyticsForSwipe(index: Int, featureHappeningItem: FeaturedHappeningItem, size: Int, buttonType: String): Map<String, String> {
        // Index of the following item, wrapping around to the first after the last one
        val indexCount = (index + 1).let {
            if (it >= size) {
                0
            } else {
                it
            }
        }
        // The neighbouring item is read again from the repository at that wrapped index. With size
        // 3, index 2 wraps to 0 and the first item's title is used; if the list has no such index,
        // the variant is empty.
        val titleOfPreviousIndex = featureHappeningRepository.featuredHappeningModule?.featuredHappeningItems?.getOrNull(indexCount)
        val analyticsMap = analyticsUtil.buildDashboardCardAnalyticsMap(
            null,
            featureHappeningItem.title,
            featureHappeningItem.imageUrl,
            CardItem.Module.FEATURED_HAPPENINGS,
            imageOrderEventProp = "$buttonType"
        ).also {
            // The swipe map overrides the builder's action, drops link.type, and sets
            // screen.variant to the neighbour's title. The imageorder value still marks the
            // current item; for example, index 2 of 3 gives "3:3".
            it["action"] = "FeaturedHappenings.swipe"
            it.remove("link.type")
            it["screen.variant"] = titleOfPreviousIndex?.title ?: ""
            it["imageorder"] = "${index + 1}:${size}"
        }
        return analyticsMap
    }
}
