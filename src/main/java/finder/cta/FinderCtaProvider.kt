/*
 * Turns a finder item into a map bubble with a call to action. createBubble walks a fixed list of
 * facet types in priority order and passes the first one the item carries to buildCta. buildCta
 * finds the CTA in the live configuration whose id equals that type's facet value string. The
 * bubble gets the CTA title, a view intent for its deep link, and a callback that tracks analytics
 * and posts a FinderItemEvent on the bus. A null result means no bubble.
 */
package finder.cta

import android.content.Context
import android.content.Intent
import android.net.Uri
import analytics2.AnalyticsTracker2
import analytics2.FinderAnalyticsParams2
import app.facility.FacetCatalog
import app.facility.list.FilterFacet.FacetCategoryType
import app.facility.list.FacilityItem
import app.facility.map2.BubbleFactory
import app.facility.map2.FacilityBubbleConfig
import app.facility4.LiveConfigurations
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.facility.model.ExperienceInfo
import com.evtetec.wdpro.facility.model.FacilityFacet
import com.squareup.otto.Bus
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Presents and handles CTAs for the Finder.
 * Defines the facet category for menu type we need to check for, as well as the copy key to be sure we are pulling
 * the right CTA from the LiveConfig.
 */
@Singleton
class FinderCtaProvider @Inject constructor(
    private val analyticsTracker: AnalyticsTracker2,
    private val bus: Bus,
    private val facetCategoryConfig: FacetCatalog,
    private val liveConfigurations: LiveConfigurations
) : BubbleFactory {

    /**
     * The order sets priority: an item with both MOBILE_ORDER and QUEUE_STATUS facets gets the
     * MOBILE_ORDER CTA. Once a facet matches, its buildCta result is returned even when it is
     * null, so lower types are not tried.
     */
    override fun createBubble(context: Context, finderItem: FacilityItem): FacilityBubbleConfig? {

        if (hasFacet(finderItem, facetCategoryConfig.getValueStringForType(FacetCategoryType.MAKE_RESERVATION))) {
            return buildCta(finderItem, FacetCategoryType.MAKE_RESERVATION)
        } else if (hasFacet(finderItem, facetCategoryConfig.getValueStringForType(FacetCategoryType.RESERVE_DINING))) {
            return buildCta(finderItem, FacetCategoryType.RESERVE_DINING)
        } else if (hasFacet(finderItem, facetCategoryConfig.getValueStringForType(FacetCategoryType.MOBILE_ORDER))) {
            return buildCta(finderItem, FacetCategoryType.MOBILE_ORDER)
        } else if (hasFacet(finderItem, facetCategoryConfig.getValueStringForType(FacetCategoryType.STAND_BY_PASS))) {
            return buildCta(finderItem, FacetCategoryType.STAND_BY_PASS)
        } else if (hasFacet(
                finderItem,
                facetCategoryConfig.getValueStringForType(FacetCategoryType.DISNEY_PREMIER_ACCESS_PACKAGE)
            )
        ) {
            return buildCta(finderItem, FacetCategoryType.DISNEY_PREMIER_ACCESS_PACKAGE)
        } else if (hasFacet(
                finderItem,
                facetCategoryConfig.getValueStringForType(FacetCategoryType.DISNEY_PREMIER_ACCESS_PRODUCT_DETAIL)
            )
        ) {
            return buildCta(finderItem, FacetCategoryType.DISNEY_PREMIER_ACCESS_PRODUCT_DETAIL)
        } else if (hasFacet(
                finderItem,
                facetCategoryConfig.getValueStringForType(FacetCategoryType.DISNEY_PREMIER_ACCESS_SINGLE)
            )
        ) {
            return buildCta(finderItem, FacetCategoryType.DISNEY_PREMIER_ACCESS_SINGLE)
        } else if (hasFacet(finderItem, facetCategoryConfig.getValueStringForType(FacetCategoryType.BUY_ADMISSION_PASS))) {
            return buildCta(finderItem, FacetCategoryType.BUY_ADMISSION_PASS)
        } else if (hasFacet(finderItem, facetCategoryConfig.getValueStringForType(FacetCategoryType.DISNEY_AR_CAMERA))) {
            return buildCta(finderItem, FacetCategoryType.DISNEY_AR_CAMERA)
        } else if (hasFacet(finderItem, facetCategoryConfig.getValueStringForType(FacetCategoryType.QUEUE_STATUS))) {
            return buildCta(finderItem, FacetCategoryType.QUEUE_STATUS)
        }

        return null
    }

    private fun buildCta(finderItem: FacilityItem, faceCategoryType: FacetCategoryType): FacilityBubbleConfig? {
        // The facet value string also serves as the CTA id, so a missing section at any level or
        // no matching entry returns null.
        val cta = liveConfigurations.ctasSection?.detailSection?.ctaSection?.firstOrNull {
            it.id == facetCategoryConfig.getValueStringForType(faceCategoryType)
        } ?: return null

        return FacilityBubbleConfig.Builder()
            .setLabel(cta.title)
            .setNavigationEntry(buildDeeplinkAction(cta, finderItem))
            .setCallback {
                // Runs only when the bubble's action is invoked.
                analyticsTracker.trackDynamicEvent(cta.analytics, FinderAnalyticsParams2(finderItem))
                // Both tracking calls build their own params from the same item, and this second
                // call uses only the CTA's analytics action.
                analyticsTracker.trackEventWithLocation(
                    cta.analytics.action,
                    FinderAnalyticsParams2(finderItem)
                )
                // Posted after both tracking calls, so bus subscribers receive the item last.
                bus.post(FinderItemEvent(finderItem))
            }
            .build()
    }

    /**
     * The CTA deep link is turned into a string and its placeholder is filled before parsing, so
     * the parsed Uri holds the real facility id.
     */
    private fun buildDeeplinkAction(cta: ExperienceInfo.CTASection, finderItem: FacilityItem): NavigationEntry<*> {
        // Every case-sensitive "[facilityId]" is replaced, so "detail/[facilityId]" with
        // display id "80010" becomes "detail/80010".
        val url = cta.deeplink.toString().replace("[facilityId]", finderItem.displayId, false)

        // ACTION_VIEW leaves it to the system to find an activity that handles the resulting Uri.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        return IntentNavigationEntry.Builder(intent).build()
    }

    /**
     * True when at least one of the item's facets matches the id, as filtered by
     * FacilityFacet.filterById.
     */
    private fun hasFacet(finderItem: FacilityItem, facetId: String) =
        FacilityFacet.filterById(finderItem.facets, facetId).isNotEmpty()

    companion object
}
