/*
 * Builds the featured-happenings dashboard card from FeaturedHappeningSource on each refresh. One
 * item gives a single showcase card, two or more give a multi-item showcase, and a null or empty
 * list deletes the card. Each call-to-action comes from createCta, which takes an analytics map
 * from one of three builders. Each builder copies DashboardAnalytics' base map and adds the item's
 * position; for swipes it also adds the next item's title.
 */
package app.dashboard2

import android.content.Context
import analytics.DashboardAnalytics
import app.facility.data.FeaturedHappeningSource
import com.evtetec.wdpro.facility.model.CardCTA
import com.evtetec.wdpro.facility.model.FeaturedHappeningItem
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CTA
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

class FeaturedHappeningsCardSource @Inject constructor(
    private val context: Context,
    private val featureHappeningRepository: FeaturedHappeningSource,
    private val analyticsUtil: DashboardAnalytics
) : CardSource {

    override fun onRefreshRequested(writer: CardsWriter, newConstraints: Constraints) {
        // The list is read once here, but the analytics list value and swipeAnalytics read the
        // repository again, so they see whatever it returns at that moment.
        val featuredHappeningItems = featureHappeningRepository.getFeaturedHappening()?.getFeaturedHappeningItems()
        if (featuredHappeningItems == null) {
            writer.delete(CardItem.Module.FEATURED_HAPPENINGS)
            return
        }
        when (featuredHappeningItems.size) {
            0 -> writer.delete(CardItem.Module.FEATURED_HAPPENINGS)
            // With one item, every analytics map uses index 0 and size 1, giving an imageorder of
            // "1:1".
            1 -> writer.upsert(
                ShowcaseBaseCardItem(
                    moduleId = CardItem.Module.FEATURED_HAPPENINGS,
                    moduleName = Text("Feature Happenings"),
                    analyticsListValue = featureHappeningRepository.getFeaturedHappening()?.getAnalyticsListValue()
                        ?: "Undefined:Undefined:Undefined",
                    primaryCta = createCta(featuredHappeningItems.first().primaryCTA, buttonAnalytics(featuredHappeningItems.first().primaryCTA, 0, featuredHappeningItems.first(), 1, "PrimaryButton")),
                    secondaryCta = createCta(featuredHappeningItems.first().secondaryCTA, buttonAnalytics(featuredHappeningItems.first().secondaryCTA, 0, featuredHappeningItems.first(), 1, "SecondaryButton")),
                    moduleCta = createCta(featuredHappeningItems.first().cardCTA, contentAnalytics(0, featuredHappeningItems.first(), 1, "Content")),
                    title = Text(featuredHappeningItems.firstOrNull()?.title ?: ""),
                    imageDefinition = ImageDefinition(featuredHappeningItems.firstOrNull()?.imageUrl)
                )
            )
            else -> writer.upsert(
                ShowcaseLargeNCardItem(
                    moduleId = CardItem.Module.FEATURED_HAPPENINGS,
                    moduleName = null,
                    analyticsListValue = featureHappeningRepository.getFeaturedHappening()?.getAnalyticsListValue()
                        ?: "Undefined:Undefined:Undefined",
                    items = featuredHappeningItems.mapIndexed { index, featureHappening ->
                        ShowcaseItem(
                            primaryCta = createCta(featureHappening.primaryCTA, buttonAnalytics(featureHappening.primaryCTA, index, featureHappening, featuredHappeningItems.size, "PrimaryButton")),
                            secondaryCta = createCta(featureHappening.secondaryCTA, buttonAnalytics(featureHappening.secondaryCTA, index, featureHappening, featuredHappeningItems.size, "SecondaryButton")),
                            moduleCta = createCta(featureHappening.cardCTA, contentAnalytics(index, featureHappening, featuredHappeningItems.size, "Content")),
                            title = Text(featureHappening.title ?: ""),
                            imageDefinition = ImageDefinition(featureHappening.imageUrl),
                            swipeAnalytics = swipeAnalytics(index, featureHappening, featuredHappeningItems.size, "FeaturedHappenings.swipe"),
                        )

                    }

                )
            )
        }

    }

    /**
     * Returns a CTA only when the given CTA has both a deeplink and a text. A null CTA, or either
     * field null, gives null for that slot, while empty strings still pass.
     */
    private fun createCta(cardCTA: CardCTA?, analytics: Map<String, String>): CTA?{
        val link = cardCTA?.deeplink
        val label = cardCTA?.text
        if (link != null && label != null) {
            return CTA(
                text = Text(label),
                action = Action.DeepLink(link),
                analytics = analytics
            )
        }
        return null
    }

    /**
     * Copies the base analytics map for a button and adds imageorder as the 1-based position over
     * the list size.
     */
    fun buttonAnalytics(cta: CardCTA?, index: Int, featureHappeningItem: FeaturedHappeningItem, size: Int, buttonType: String): Map<String, String> {
        return analyticsUtil.buildDashboardCardAnalyticsMap(
            ctaText = cta?.text,
            title = featureHappeningItem.title,
            imageRef = featureHappeningItem.imageUrl,
            moduleId = CardItem.Module.FEATURED_HAPPENINGS,
            buttonType = buttonType
            ).toMutableMap().apply {
            put("imageorder", "${index+1}:${size}")
            }
    }

    fun swipeAnalytics(index: Int, featureHappeningItem: FeaturedHappeningItem, size: Int, buttonType: String): Map<String, String> {
        // nextIndex is both the current item's 1-based position and the 0-based index of the next
        // item. Example with size 3: index 0 gives imageorder "1:3" and screen.variant from item
        // 1. Index 2 gives "3:3" and, by wrapping, the first item's title.
        val nextIndex = index + 1
        // The swipe leads to the next item, wrapping around to the first one
        val nextItemIndex = if (nextIndex >= size) 0 else nextIndex
        // If the repository now returns null or a shorter list, nextItem is null and
        // screen.variant becomes an empty string.
        val nextItem = featureHappeningRepository.getFeaturedHappening()?.getFeaturedHappeningItems()?.getOrNull(nextItemIndex)

        return analyticsUtil.buildDashboardCardAnalyticsMap(
            ctaText = null,
            title = featureHappeningItem.title,
            imageRef = featureHappeningItem.imageUrl,
            moduleId =  CardItem.Module.FEATURED_HAPPENINGS,
            buttonType = buttonType
        ).toMutableMap().apply {
            // Overrides the action, drops link.type from the base map and names the next item in
            // screen.variant.
            put("action", "FeaturedHappenings.swipe")
            remove("link.type")
            put("screen.variant", nextItem?.title ?: "")
            put("imageorder", "${nextIndex}:${size}")
        }

    }

    /**
     * Passes an empty CTA text, unlike buttonAnalytics, which passes the button's text; imageorder
     * is set the same way.
     */
    fun contentAnalytics(index: Int, featureHappeningItem: FeaturedHappeningItem, size: Int, buttonType: String): Map<String, String> {
        return analyticsUtil.buildDashboardCardAnalyticsMap(
            ctaText = "",
            title = featureHappeningItem.title,
            imageRef = featureHappeningItem.imageUrl,
            moduleId = CardItem.Module.FEATURED_HAPPENINGS,
            buttonType = buttonType
        ).toMutableMap().apply {
            put("imageorder", "${index+1}:${size}")

        }
    }

}
