/*
 * Builds the multi-video dashboard card on each refresh from the repository's video module. It
 * picks the in-park or off-park list depending on whether the user is on property. The card is
 * deleted when there is no module or when the chosen list is hidden or empty. Each video becomes a
 * ShowcaseItem whose image is the GIF thumbnail with the static thumbnail as fallback, with an
 * optional tile CTA and swipe analytics. Analytics maps come from DashboardAnalytics and are then
 * extended with the link-type and image-order keys in the companion object.
 */
package app.dashboard2

import analytics.DashboardAnalytics
import app.facility.data.VideoSource
import com.evtetec.wdpro.facility.model.Card
import com.evtetec.wdpro.facility.model.VideoModule
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.CardSource
import com.evtetec.wdpro.support.dashboard.CardsWriter
import com.evtetec.wdpro.support.dashboard.Constraints
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.MultiCardItem
import com.evtetec.wdpro.support.dashboard.ShowcaseItem
import com.evtetec.wdpro.support.dashboard.Text
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VideoModuleCardSource @Inject constructor(
    private val repository: VideoSource,
    private val analyticsUtil: DashboardAnalytics
) : CardSource {

    override fun onRefreshRequested(writer: CardsWriter, newConstraints: Constraints) {
        // The inner elvis deletes the card when the chosen list is not shown, and the outer one
        // deletes it when the repository has no video module.
        repository.video?.let { multiVideoModule ->
            getVisibleCards(multiVideoModule, newConstraints.onProperty)?.let { videoList ->
                writer.upsert(
                    MultiCardItem(
                        moduleId = CardItem.Module.MULTI_VIDEO,
                        title = Text(text = multiVideoModule.title),
                        subtitle = Text(text = multiVideoModule.subtitle),
                        analyticsListValue = multiVideoModule.analyticsListValue,
                        primaryCta = buildCta(
                            multiVideoModule.title,
                            multiVideoModule.primaryCta,
                            "PrimaryButton"
                        ),
                        secondaryCta = buildCta(
                            multiVideoModule.title,
                            multiVideoModule.secondaryCta,
                            "SecondaryButton"
                        ),
                        items = buildShowcaseItems(
                            multiVideoModule.title,
                            videoList
                        )
                    )
                )
            } ?: writer.delete(CardItem.Module.MULTI_VIDEO)
        } ?: writer.delete(CardItem.Module.MULTI_VIDEO)
    }

    private fun getVisibleCards(
        videoModule: VideoModule,
        onProperty: Boolean
    ): MutableList<Card>? {
        // onProperty true selects inPark and false selects offPark; the other list is ignored.
        val selectedVideoList =
            (if (onProperty) videoModule.inPark else videoModule.offPark)

        // A null visible flag counts as hidden, and the list must hold at least one card.
        return if (selectedVideoList?.visible == true &&
            !selectedVideoList.cards.isNullOrEmpty()
        ) {
            selectedVideoList.cards
        } else {
            null
        }
    }

    /**
     * A null model CTA gives a null button. A CTA with missing text or deeplink still produces a
     * button, using empty strings, and its analytics pass an empty image value.
     */
    private fun buildCta(
        title: String,
        cardCTA: com.evtetec.wdpro.facility.model.CTA?,
        buttonType: String
    ) = cardCTA?.let {
        CTA(
            Text(it.text.orEmpty()), Action.DeepLink(it.deeplink.orEmpty()),
            analyticsUtil.buildDashboardCardAnalyticsMap(
                it.text,
                title,
                "",
                CardItem.Module.MULTI_VIDEO,
                buttonType
            )
        )
    }

    /**
     * Analytics for a video tile tap use the GIF URL as the image value, or the static thumbnail
     * when the GIF is null. A missing analytics title is sent as an empty string.
     */
    private fun buildAnalyticsMap(ctaText: String?,
                                  videoCard: Card,
                                  title: String?,
                                  index: Int,
                                  size: Int,
                                  isTile: Boolean,
                                  buttonType: String,
                                  analyticsTitle: String?) =
            analyticsUtil.buildDashboardCardAnalyticsMap(
                ctaText,
                title,
                videoCard.thumbnailGifUrl ?: videoCard.thumbnailUrl,
                CardItem.Module.MULTI_VIDEO,
                buttonType,
                null,
                analyticsTitle ?: ""
            ).toMutableMap().apply {
                // Tiles get a one-based position out of the list size, so the first of three
                // videos reports "1:3".
                if (isTile) {
                    this[LINK_TYPE_KEY] = TILE_AREA_VALUE
                    this[IMAGE_ORDER_KEY] = "${index + 1}:$size"
                } else {
                    // This branch adds no image order.
                    this[LINK_TYPE_KEY] = CONTENT_VALUE
                }
            }


    /**
     * Items keep the order of videoList, and that same index feeds the position strings in the
     * analytics.
     */
    private fun buildShowcaseItems(
        title: String,
        videoList: List<Card>
    ) = mutableListOf<ShowcaseItem>().also {
        videoList.forEachIndexed { index, videoCard ->
            it.add(
                ShowcaseItem(
                    title = Text(text = "", accessibilityText = videoCard.accessibilityTitle),
                    imageDefinition = ImageDefinition(imageRef = videoCard.thumbnailGifUrl,
                        imageFallback = videoCard.thumbnailUrl),
                    primaryCta = videoCard.ctas?.let { cta ->
                        CTA(
                            action = Action.DeepLink(cta.deeplink, cta.content?.toString()),
                            text = Text(""),
                            analytics =
                                buildAnalyticsMap(
                                    ctaText = cta.text,
                                    videoCard = videoCard,
                                    title = title,
                                    index = index,
                                    size = videoList.size,
                                    isTile = true,
                                    buttonType = "Content",
                                    analyticsTitle = videoCard.analyticsTitle
                                )
                        )
                    },
                    swipeAnalytics =
                        analyticsUtil.buildDashboardCardAnalyticsMap(
                            "",
                            title,
                            videoCard.thumbnailGifUrl ?: videoCard.thumbnailUrl,
                            CardItem.Module.MULTI_VIDEO,
                            "Content",
                            videoCard.analyticsTitle
                        ).toMutableMap().apply {
                            // The swipe action overrides whatever "action" value the base map
                            // held.
                            this["action"] = "VideoModuleSwipe"
                            this[IMAGE_ORDER_KEY] = "${index + 1}:${videoList.size}"
                        }
                )
            )
        }
    }

    /**
     * These keys and values are added on top of the maps returned by DashboardAnalytics.
     */
    companion object {
        const val LINK_TYPE_KEY = "link.type"
        const val TILE_AREA_VALUE = "TileArea"
        const val IMAGE_ORDER_KEY = "imageorder"
        const val CONTENT_VALUE = "Video | Content  | Button | Text"
    }

}
