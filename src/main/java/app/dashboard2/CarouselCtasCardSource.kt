/*
 * Publishes the dashboard's carousel of CTAs. On each refresh it reads the carousel data from the
 * repository and either upserts a card of showcase items or deletes the card. Each entry becomes a
 * deep-link CTA with analytics and an icon, and it is kept only when the app version check passes.
 */
package app.dashboard2

import analytics.DashboardAnalytics
import app.facility.data.CarouselCtaSource
import app.glue.AppVersionChecker
import com.evtetec.wdpro.facility.model.CtasItem
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.CardSource
import com.evtetec.wdpro.support.dashboard.CardsWriter
import com.evtetec.wdpro.support.dashboard.CarouselCTAsCardItem
import com.evtetec.wdpro.support.dashboard.Constraints
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.ImageType
import com.evtetec.wdpro.support.dashboard.ShowcaseItem
import com.evtetec.wdpro.support.dashboard.Text
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CarouselCtasCardSource @Inject constructor(
    private val repository: CarouselCtaSource,
    private val analyticsUtil: DashboardAnalytics,
    private val appVersionUtils: AppVersionChecker,
) : CardSource {

    /**
     * Entries that fail the app version check are dropped, yet ctaOrder counts against the full
     * input size: with three entries and the second dropped, the kept ones report 1:3 and 3:3. A
     * null entry is passed to the check with a null minimum version and, if kept, gets an empty
     * title, link and label.
     */
    private fun buildShowcaseItems(
        ctasItems: List<CtasItem?>,
        newConstraints: Constraints
    ): List<ShowcaseItem> {
        val totalCTAs = ctasItems.size
        return ctasItems.mapIndexedNotNull { index, ctasItem ->
            if (appVersionUtils.isRequiredBelowAppVersion(
                    ctasItem?.minAppVersion,
                    false
                )
            ) {
                val cta = CTA(
                    text = Text(ctasItem?.title.orEmpty()),
                    action = Action.DeepLink(ctasItem?.deeplink.orEmpty()),
                    analytics = analyticsUtil.buildCarouselCTAsAnalyticsMap(
                        ctaText = ctasItem?.title.orEmpty(),
                        title = ctasItem?.title.orEmpty(),
                        imageRef = "",
                        moduleId = CardItem.Module.CAROUSEL_CTAS,
                        buttonType = "Content",
                        templateType = ctasItem?.analytics?.action,
                        ctaOrder =  "${index + 1}:${totalCTAs}"
                    )
                )

                // The icon is always given the PEPTASIA image type, and a null icon reference is
                // passed through as it is.
                ShowcaseItem(
                    title = Text(ctasItem?.title.orEmpty()),
                    moduleCta = cta,
                    imageDefinition = ImageDefinition(ctasItem?.icon, ImageType.PEPTASIA)
                )
            } else {
                null
            }
        }
    }

    /**
     * @param newConstraints a new set of parameters that can influence what items will be returned
     * from the CardSource.
     * @see CardSource.onRefreshRequested
     */
    override fun onRefreshRequested(writer: CardsWriter, newConstraints: Constraints) {
        // A null result or a null ctas list deletes the card, while an empty list still upserts a
        // card with no items.
        val carouselCtas = repository.getCarouselCtas()

        if (carouselCtas != null) {
            val ctas = carouselCtas.ctas
            if (ctas != null){
                writer.upsert(
                    CarouselCTAsCardItem(
                        moduleId = CardItem.Module.CAROUSEL_CTAS,
                        items = buildShowcaseItems(ctas, newConstraints)
                    )
                )
            } else {
                writer.delete(CardItem.Module.CAROUSEL_CTAS)
            }
        } else {
            writer.delete(CardItem.Module.CAROUSEL_CTAS)
        }
    }
}
