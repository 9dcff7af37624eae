/*
 * Builds showcase and showcase-banner dashboard cards from the single-video items of VideoSource
 * on each refresh. onRefreshRequested narrows the items by audience segment, app version and
 * template. It then passes their ordering ids to removeStaleItems from BaseOrderingSource before
 * upserting one card per item into the CardsWriter. buildVideoCard picks the card type from
 * templateId, and both types take CTAs whose analytics maps come from DashboardAnalytics. Segment
 * ids are fetched on each refresh rather than held in a field.
 */
package app.dashboard2

import analytics.DashboardAnalytics
import app.dashboard.CardCache
import app.facility.data.VideoSource
import app.glue.AppVersionChecker
import app.analytics.SegmentGroupResolver
import app.analytics.SegmentGroupResolver.SegmentGroup.BRAZE_DASHBOARD
import app.analytics.SegmentGroupResolver.SegmentGroup.PROFILE_AFFILIATIONS
import com.evtetec.wdpro.facility.model.CardCTA
import com.evtetec.wdpro.facility.model.SingleVideoItem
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

@Singleton
class ShowcaseCardProvider @Inject constructor(
    private val segmentationHelper: SegmentGroupResolver,
    private val repository: VideoSource,
    private val appVersionUtils: AppVersionChecker,
    private val analyticsUtil: DashboardAnalytics,
    @Named("DashboardCache") private val dashboardCache: CardCache
) : BaseOrderingSource(dashboardCache) {

    companion object {}

    /**
     * Ids of the two templates buildVideoCard can turn into a card; the refresh filter also lets a
     * null templateId through, which is built as a showcase card.
     */
    private val supportedTemplateIds = listOf(CardItem.Template.SHOWCASE, CardItem.Template.SHOWCASE_BANNER).let { ids ->
        ids.map{
            it.id
        }
    }

    override fun onRefreshRequested(writer: CardsWriter, newConstraints: Constraints) {
        // Fetched before the item list on every refresh, whether or not any item needs a segment
        // check.
        val segmentIds = segmentationHelper.getSegments(BRAZE_DASHBOARD, PROFILE_AFFILIATIONS)
        // Items not visible to everyone are only shown when their id is one of the user's segments
        val cards = repository.getSingleVideo()
            ?.singleVideoItems
            ?.filter { it.visibletoall || it.id in segmentIds }
            ?.filter { appVersionUtils.isRequiredBelowAppVersion(it.minAppVersion, false) }
            ?.filter { it.templateId in supportedTemplateIds || it.templateId == null }
        // Items lacking a moduleOrderingId are missing from this list but are still built, with an
        // empty dynamicModuleId; when there are no cards, null is passed to removeStaleItems.
        val currentIds = cards?.mapNotNullTo(ArrayList()) { it.moduleOrderingId }
        removeStaleItems(writer, currentIds)

        cards?.forEach { cardItem -> buildVideoCard(cardItem)?.let { writer.upsert(it) } }
    }

    private fun buildVideoCard(videoItem: SingleVideoItem?): CardItem? {
        videoItem ?: return null
        // A null templateId falls into the showcase branch. Items from onRefreshRequested always
        // match one of the first two branches, since other templates were filtered out there.
        return when {
            videoItem.templateId == CardItem.Template.SHOWCASE.id || videoItem.templateId == null -> ShowcaseBaseCardItem(
                moduleId = CardItem.Module.DYNAMIC_ID,
                dynamicModuleId = videoItem.moduleOrderingId.orEmpty(),
                sourceGroupId = getSourceKey(),
                moduleName = Text("Multi Single Video"),
                title = videoItem.title?.let(::Text),
                subtitle = videoItem.subtitle?.let(::Text),
                analyticsListValue = videoItem.analyticsListValue ?: "Undefined:Undefined:Undefined",
                primaryCta = buildButtonCta( videoItem.templateId, videoItem.title, videoItem.cardImage,videoItem.primaryCTA,"PrimaryButton", videoItem.moduleOrderingId),
                secondaryCta = buildButtonCta( videoItem.templateId, videoItem.title, videoItem.cardImage,videoItem.secondaryCTA, "SecondaryButton", videoItem.moduleOrderingId),
                moduleCta = buildContentCta( videoItem.templateId, videoItem.title, videoItem.cardImage, videoItem.moduleCta, "Content", videoItem.moduleOrderingId),
                imageDefinition = videoItem.cardImage.orEmpty().let { defaultImageDef ->
                    videoItem.cardGif?.takeIf { it.isNotBlank() }?.let {
                        // A non-blank cardGif becomes a GIF with cardImage as fallback, and loops
                        // defaults to 3 when the item gives none; a blank cardGif such as " "
                        // gives a static image of cardImage.
                        ImageDefinition(
                            imageRef = videoItem.cardGif,
                            imageType = ImageType.GIF,
                            imageFallback = defaultImageDef ,
                            loops = videoItem.loops ?: 3
                        )
                    } ?: ImageDefinition(defaultImageDef)
                },
                impressionTrackingAnalytics = buildTrackingParams(videoItem)
            )
            // The banner takes no moduleName and no GIF. It carries darkMode and backgroundColor
            // from the item, and its background image uses cardImage as is, with no empty-string
            // default, plus accessibilityCopy as its accessibility text.
            videoItem.templateId == CardItem.Template.SHOWCASE_BANNER.id -> ShowcaseBannerCardItem(
                moduleId = CardItem.Module.DYNAMIC_ID,
                dynamicModuleId = videoItem.moduleOrderingId.orEmpty(),
                sourceGroupId = getSourceKey(),
                title = videoItem.title?.let(::Text),
                subtitle = videoItem.subtitle?.let(::Text),
                darkMode = videoItem.isDarkMode,
                backgroundColor = videoItem.backgroundColor,
                analyticsListValue = videoItem.analyticsListValue ?: "Undefined:Undefined:Undefined",
                primaryCta = buildButtonCta( videoItem.templateId, videoItem.title, videoItem.cardImage,videoItem.primaryCTA,"PrimaryButton", videoItem.moduleOrderingId),
                secondaryCta = buildButtonCta( videoItem.templateId, videoItem.title, videoItem.cardImage,videoItem.secondaryCTA, "SecondaryButton", videoItem.moduleOrderingId),
                moduleCta = buildContentCta( videoItem.templateId, videoItem.title, videoItem.cardImage, videoItem.moduleCta, "Content", videoItem.moduleOrderingId),
                backgroundImageDefinition = ImageDefinition(
                    imageRef = videoItem.cardImage,
                    accessibilityText = videoItem.accessibilityCopy
                ),
                impressionTrackingAnalytics = buildTrackingParams(videoItem)
            )
            else -> null
        }
    }

    /**
     * Same two-key shape as the DPA provider's map, but with action set to ModuleClick.
     */
    private fun buildTrackingParams(singleVideoItem: SingleVideoItem): Map<String, String> =
        mapOf(
            "action" to "ModuleClick",
            "link.category" to "Dashboard"
        )

    /**
     * Null unless the CTA has a non-blank deeplink; the label falls back to an empty string, and
     * the analytics map is built only for a returned CTA.
     */
    private fun buildContentCta(templateType: String?, title: String?, imageRef: String?,cardCta: CardCTA?, buttonType: String?,dynamicModuleId: String?): CTA? =
        if (cardCta != null && cardCta.deeplink.isNullOrBlank().not()){
            val dashboardAnalytics = analyticsUtil.buildDashboardAnalyticsMap(ctaText = cardCta.text, title = title,imageRef = imageRef, dynamicModuleId = dynamicModuleId, buttonType = buttonType,templateType = templateType )
            CTA(text = Text(cardCta.text ?: ""), action = Action.DeepLink(cardCta.deeplink.orEmpty()), analytics = dashboardAnalytics)
        }
            else null

    /**
     * Needs non-null text and deeplink, yet accepts blank ones, so a deeplink of "" still yields a
     * button CTA. The analytics map is computed before the check, so it is built even when null is
     * returned.
     */
    private fun buildButtonCta(templateType: String?, title: String?,cardImage: String?,cardCta: CardCTA?, buttonType: String, dynamicModuleId: String?): CTA? {
        val buttonName = cardCta?.text
        val link = cardCta?.deeplink
        val dashboardAnalytics = analyticsUtil.buildDashboardAnalyticsMap(ctaText = buttonName, title = title,imageRef = cardImage, dynamicModuleId = dynamicModuleId, buttonType = buttonType,templateType = templateType )

        return if (buttonName != null && link != null)
            CTA(text = Text(buttonName), action = Action.DeepLink(link), analytics = dashboardAnalytics,)
        else null
    }
}
