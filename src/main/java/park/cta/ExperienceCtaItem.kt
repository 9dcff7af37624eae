package park.cta

import android.content.Context
import app.di4.StringResources
import app.facility.list.CharacterFacility
import app.facility.list.FacilityItem
import app.media.ViewUtils
import model.FacilityKind
import com.evtetec.wdpro.analytics.AnalyticsModel
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.valdelio.DeepLinkNavigationEntry
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.commons.deeplink.toDeepLinkUri
import com.evtetec.wdpro.facility.model.CTAConfigurable
import com.evtetec.wdpro.facility.model.ExperienceCTAsModel
import com.evtetec.wdpro.support.views.LabeledItem

/**
 * A finder CTA [LabeledItem] whose label text comes from the given
 * [ExperienceCTAsModel.CTASection]. This item acts as a composite of:
 *  - A [LabeledItem] to solve for text & icons.
 *  - A finderItem reference to access details for analytics & deeplinks.
 *  - An [AnalyticsModel] to send analytics actions
 *  - A navigation entry built from its deeplink.
 */
class ExperienceCtaItem(
    private val ctaSection: ExperienceCTAsModel.CTASection,
    private val finderItem: FacilityItem,
    private val context: Context,
    private val analyticsHelper: AnalyticsHelper
) : LabeledItem() {

    private val EMPTY_STRING: String = ""
    override fun getTypeName(): String = componentName
    override fun getTextResId(): Int = 0

    /**
     * These initializers run in declaration order, so EMPTY_STRING above must stay declared before
     * them, or the fallbacks read null.
     */
    private val componentName = ctaSection.componentName ?: EMPTY_STRING
    private val title = ctaSection.title?.text ?: EMPTY_STRING
    private val icon = ctaSection.icon?.hexCharacter ?: EMPTY_STRING
    private val deeplink = ctaSection.deeplinkCta?.deepLink ?: EMPTY_STRING

    /**
     * Must stay after the title initializer, or text would be assigned before title is set.
     */
    init {
        text = title
    }

    override fun createValdelioItem(): NavigationEntry<*> {
        val ctas: CTAConfigurable? = finderItem.ctas
        val commonCtaMap: MutableMap<String, String> =
            (ctas?.commonContext ?: emptyMap()).toMutableMap()

        // Character facilities overwrite any values from commonContext under these four keys.
        if (finderItem is CharacterFacility) {
            commonCtaMap["enterpriseId"] =
                    FacilityKind.CHARACTERS.ancestorId
            commonCtaMap["facilityId"] =
                    FacilityKind.CHARACTERS.ancestorId
            commonCtaMap["facilityType"] =
                    FacilityKind.CHARACTERS.type.name
            commonCtaMap["facilityName"] =
                    FacilityKind.CHARACTERS.name
        }
        // Analytics uses the same map as the deeplink, so both resolve tokens to the same values.
        trackAnalytics(commonCtaMap)
        val resolvedDeeplink = replacePlaceholders(deeplink, commonCtaMap)
        val uri = toDeepLinkUri(context, resolvedDeeplink)
        return DeepLinkNavigationEntry.Builder(uri).build()
    }

    /**
     * Replaces any tokens with their respective values in the common [Map] of [CTAConfigurable]
     * @param input The string where tokens are matched and replaced
     * @param contextMap common map of configurable that contains the tokens.
     */
    private fun replacePlaceholders(input: String?, contextMap: Map<String, String>): String {
        if (input.isNullOrEmpty()) return EMPTY_STRING
        // Lazy match so "{a}/{b}" yields two tokens, not one. Keys not in the map keep their
        // braces. For example, "x/{facilityId}" with facilityId=12 becomes "x/12".
        return Regex("\\{(.*?)\\}").replace(input) { matchResult ->
            val key = matchResult.groups[1]?.value
            contextMap[key] ?: matchResult.value
        }
    }

    /**
     * Tracks the CTA action
     */
    private fun trackAnalytics(contextMap: Map<String, String>) {
        val ctaAnalytics = ctaSection.analytics
        // No event is sent when the action is null or empty.
        if (ctaAnalytics != null && !ctaAnalytics.action.isNullOrEmpty()) {

            val analyticsEventBuilder = AnalyticsModel.Builder(ctaAnalytics.action)
            val analyticsData = ctaAnalytics.data
            if (analyticsData != null) {
                for ((key, value) in analyticsData) {
                    // Null data values are dropped rather than sent.
                    if (value != null) {
                        analyticsEventBuilder.addContextEntry(
                            key,
                            replacePlaceholders(value, contextMap)
                        )
                    }
                }
            }
            analyticsHelper.trackAction(analyticsEventBuilder.build())
        }
    }

    override fun resolveLabel(context: Context): String = ViewUtils.resolveTextOrIcon(
        context, icon, StringResources.icon_services
    )
}
