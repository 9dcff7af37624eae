/*
 * Turns the DPA card module from DpaCardSource into showcase dashboard cards on each refresh.
 * onRefreshRequested filters the items by visibility and app version, hands their ordering ids to
 * removeStaleItems from BaseOrderingSource, then builds one card per item and upserts it into the
 * CardsWriter. Only the showcase template or a missing template yields a card; other items are
 * skipped. Each card gets up to three CTAs with analytics maps from DashboardAnalytics, and an
 * image that prefers a non-blank GIF.
 */
package app.dashboard2

import analytics.DashboardAnalytics
import app.dashboard.CardCache
import app.facility.data.DpaCardSource
import app.glue.AppVersionChecker
import com.evtetec.wdpro.facility.model.CardCTA
import com.evtetec.wdpro.facility.model.DpaCardItem
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.CardsWriter
import com.evtetec.wdpro.support.dashboard.Constraints
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.ImageType
import com.evtetec.wdpro.support.dashboard.ShowcaseBaseCardItem
import com.evtetec.wdpro.support.dashboard.Text
import javax.inject.Inject
import javax.inject.Named

class DpaCardProvider @Inject constructor(
    private val dpaRepository: DpaCardSource,
    private val appVersionUtils: AppVersionChecker,
    private val analyticsUtil: DashboardAnalytics,
    @Named("DashboardCache") private val dashboardCache: CardCache
) : BaseOrderingSource(dashboardCache) {

    companion object {}

    override fun onRefreshRequested(writer: CardsWriter, newConstraints: Constraints) {
        // Every item with visibletoall false is dropped here, with no segment check; the whole
        // chain yields null when the source has no module or no item list.
        val cards = dpaRepository.getDpaCardModule()
            ?.dpaCardItems
            ?.filter { it.visibletoall }
            ?.filter { appVersionUtils.isRequiredBelowAppVersion(it.minAppVersion, false) }

        // Items without a moduleOrderingId are left out of this id list yet still built below,
        // with an empty dynamicModuleId. The list reaches removeStaleItems before any upsert, and
        // is null whenever cards is null.
        val currentIds = cards?.mapNotNullTo(ArrayList()) { it.moduleOrderingId }
        removeStaleItems(writer, currentIds)

        cards?.forEach { cardItem -> buildDpaCard(cardItem)?.let { writer.upsert(it) } }
    }

    private fun buildDpaCard(dpaItem: DpaCardItem?): ShowcaseBaseCardItem? {
        dpaItem ?: return null
        // A null templateId counts as the showcase template; any other template returns null, so
        // that item gets no card.
        return if (dpaItem.templateId == CardItem.Template.SHOWCASE.id || dpaItem.templateId == null) {
            ShowcaseBaseCardItem(
                moduleId = CardItem.Module.DYNAMIC_ID,
                dynamicModuleId = dpaItem.moduleOrderingId.orEmpty(),
                sourceGroupId = getSourceKey(),
                moduleName = Text("Priority Ride Pass"),
                title = dpaItem.title?.let(::Text),
                subtitle = dpaItem.subtitle?.let(::Text),
                analyticsListValue = dpaItem.analyticsListValue ?: "Undefined:Undefined:Undefined",
                primaryCta = buildButtonCta( dpaItem.templateId, dpaItem.title, dpaItem.cardImage,dpaItem.primaryCTA,"PrimaryButton", dpaItem.moduleOrderingId),
                secondaryCta = buildButtonCta( dpaItem.templateId, dpaItem.title, dpaItem.cardImage,dpaItem.secondaryCTA, "SecondaryButton", dpaItem.moduleOrderingId),
                moduleCta = buildContentCta( dpaItem.templateId, dpaItem.title, dpaItem.cardImage, dpaItem.moduleCta, "Content", dpaItem.moduleOrderingId),
                imageDefinition = dpaItem.cardImage.orEmpty().let{ defaultImageDef ->
                    dpaItem.cardGif?.takeIf { it.isNotBlank() }?.let {
                        // Reached only for a non-blank cardGif, with the card image as fallback;
                        // for cardGif = " " the card instead gets a plain ImageDefinition of
                        // cardImage.
                        ImageDefinition(
                            imageRef = dpaItem.cardGif,
                            imageType = ImageType.GIF,
                            imageFallback = defaultImageDef
                        )
                    } ?: ImageDefinition(defaultImageDef)
                },
                impressionTrackingAnalytics = buildTrackingParams(dpaItem)
            )
        } else null
    }

    /**
     * Impression analytics are the same two fixed entries for every DPA card.
     */
    private fun buildTrackingParams(dpaItem: DpaCardItem): Map<String, String> =
        mapOf(
            "action" to "content/dashboard",
            "link.category" to "Dashboard"
        )

    /**
     * The content CTA needs a non-blank deeplink, and a null text becomes an empty label. Its
     * analytics map is built only once the CTA is certain, tagged with the buttonType passed in.
     */
    private fun buildContentCta(templateType: String?, title: String?, imageRef: String?,cardCta: CardCTA?, buttonType: String?,dynamicModuleId: String?): CTA? {
        return if (cardCta != null && cardCta.deeplink.isNullOrBlank().not()){
            val dashboardAnalytics = analyticsUtil.buildDashboardAnalyticsMap(ctaText = cardCta.text, title = title,imageRef = imageRef, dynamicModuleId = dynamicModuleId, buttonType = buttonType,templateType = templateType )
            CTA(text = Text(cardCta.text ?: ""), action = Action.DeepLink(cardCta.deeplink.orEmpty()), analytics = dashboardAnalytics)
        }
        else null
    }

    /**
     * Unlike buildContentCta, this only needs text and deeplink to be non-null, so text "Book"
     * with deeplink "" still yields a button where the content CTA would be null. The analytics
     * map is built on every call, even when null is returned.
     */
    private fun buildButtonCta(templateType: String?, title: String?,cardImage: String?,cardCta: CardCTA?, buttonType: String,dynamicModuleId: String?): CTA? {

        val buttonName = cardCta?.text
        val link = cardCta?.deeplink
        val dashboardAnalytics = analyticsUtil.buildDashboardAnalyticsMap(ctaText = buttonName, title = title,imageRef = cardImage, dynamicModuleId = dynamicModuleId, buttonType = buttonType,templateType = templateType )

        return if (buttonName != null && link != null)
            CTA(text = Text(buttonName), action = Action.DeepLink(link), analytics = dashboardAnalytics,)
        else null
    }

}
