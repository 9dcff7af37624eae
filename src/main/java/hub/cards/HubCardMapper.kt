/*
 * Turns a hub campaign's flex ModuleDTOs into dashboard CardItems and groups them into TabViews.
 * buildTab numbers the modules from 1, calls buildCard for each and wraps each non-null card in a
 * CardViewItem. buildCard picks the Template whose id equals the module's templateId and builds
 * that template's card type. It returns null for an unknown id, a template with no branch, or a
 * disclaimer without a description. CTAs carry analytics tagged with the module's position and
 * list value. Facility cards read live data from auxiliaryHubCampaignData, which must be set first
 * for that data to appear.
 */
package hub.cards

import android.content.Context
import app.media.buildAnalyticsMap
import app.media.toCta
import app.media.toDynamicAnalytics
import app.media.toImageDefinition
import app.media.toText
import com.evtetec.wdpro.facility.flex.CampaignDTO
import com.evtetec.wdpro.facility.flex.CtaDTO
import com.evtetec.wdpro.facility.flex.ItemDTO
import com.evtetec.wdpro.facility.flex.ModuleDTO
import com.evtetec.wdpro.park.hubcampaign.AuxiliaryHubCampaignData
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.CardItem.Module
import com.evtetec.wdpro.support.dashboard.CardItem.Template
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.HubDisclaimerCardItem
import com.evtetec.wdpro.support.dashboard.HubFacilityCardItem
import com.evtetec.wdpro.support.dashboard.HubFeaturedCardItem
import com.evtetec.wdpro.support.dashboard.HubMainCopyCardItem
import com.evtetec.wdpro.support.dashboard.HubMenuCardItem
import com.evtetec.wdpro.support.dashboard.HubMenuItem
import com.evtetec.wdpro.support.dashboard.HubMultiCardItem
import com.evtetec.wdpro.support.dashboard.HubSectionHeaderCardItem
import com.evtetec.wdpro.support.dashboard.HubShowcaseCardItem
import com.evtetec.wdpro.support.dashboard.HubTitleAndImageCardItem
import com.evtetec.wdpro.support.dashboard.ImageCardItem
import com.evtetec.wdpro.support.dashboard.MapCardItem
import com.evtetec.wdpro.support.dashboard.ShowcaseItem
import com.evtetec.wdpro.support.dashboard.TabView
import com.evtetec.wdpro.support.dashboard.Text
import javax.inject.Inject

/**
 * Maps the hub campaign's flex modules (the content store's campaign document) to the dashboard
 * cards that CardAdapter shows, by the module's template id. A module whose template has no hub
 * card here maps to null and is not shown.
 */
class HubCardMapper @Inject constructor(private val context: Context) {

    /**
     * The wait times/statuses of the campaign's facilities and the guest's preferences, set by the
     * view model before it rebuilds the cards.
     */
    var auxiliaryHubCampaignData: AuxiliaryHubCampaignData? = null

    /**
     * [position] is the module's 1-based place in its list: a CTA's analytics carry it as
     * "position:analyticsListValue" in s.list1. [color] is the campaign's shadow colour.
     */
    fun buildCard(position: Int, module: ModuleDTO, color: String): CardItem? {
        // Searches all Template constants; a module whose templateId matches none is dropped
        // before any field is read.
        val template = Template.values().firstOrNull { it.id == module.templateId } ?: return null
        val listValue = module.analyticsListValue
        // For example, position 3 with list value "hero" gives "3:hero". With no list value,
        // sList1 is null and is passed on as null.
        val sList1 = listValue?.let { "$position:$it" }
        // A local extension, so every CTA of this card shares the same sList1. A null CtaDTO gives
        // a null CTA.
        fun CtaDTO?.cta(): CTA? = this?.toCta(analytics.toDynamicAnalytics().buildAnalyticsMap(sList1))
        return when (template) {
            Template.HUB_COPY -> HubMainCopyCardItem(
                analyticsListValue = listValue,
                header = module.title.toText(),
                copy = module.description.toText(),
                backgroundColor = module.backgroundColor,
                primaryCta = module.primaryCta.cta(),
                secondaryCta = module.secondaryCta.cta()
            )
            // The header's CTA uses moduleCta, falling back to primaryCta. Its icon colour uses
            // the module's own colour before the icon's.
            Template.HUB_SECTION_HEADER -> HubSectionHeaderCardItem(
                moduleName = module.title.toText(),
                analyticsListValue = listValue,
                backgroundColorHex = module.backgroundColor,
                icon = module.icon?.hexCharacter,
                iconColorHex = module.iconColor ?: module.icon?.iconColor,
                cta = (module.moduleCta ?: module.primaryCta).cta()
            )
            // A disclaimer needs text: with no description the whole card is null and skipped.
            Template.HUB_DISCLAIMER -> module.description.toText()?.let {
                HubDisclaimerCardItem(
                    analyticsListValue = listValue,
                    multilineText = it,
                    colorHex = module.description?.textColor,
                    backgroundColorHex = module.backgroundColor
                )
            }
            Template.HUB_TITLE_AND_IMAGE -> HubTitleAndImageCardItem(
                analyticsListValue = listValue,
                title = module.title.toText(),
                titleBackgroundColorHex = module.title?.backgroundColor,
                image = module.image.toImageDefinition(context),
                cta = (module.moduleCta ?: module.primaryCta).cta()
            )
            Template.HUB_FEATURED -> HubFeaturedCardItem(
                analyticsListValue = listValue,
                title = module.title.toText(),
                subtitle = module.subtitle.toText(),
                backgroundColorHex = module.backgroundColor,
                backgroundImage = module.image?.src,
                description = module.description.toText(),
                cta = module.primaryCta.cta(),
                note = module.note.toText(),
                noteBackgroundColorHex = module.note?.backgroundColor
            )
            // Both facility templates build the same card type; templateType records which one it
            // was.
            Template.HUB_FACILITY, Template.HUB_FACILITY_LARGE -> {
                // The facility's current wait time and status, once the facility manager has them.
                val waitTimeAndStatus = module.facilityId?.let { auxiliaryHubCampaignData?.facilityWaitTimesAndStatuses?.get(it) }
                // The pair's first value is the wait time and its second the status. A present
                // status replaces the module's configured status text, but the bar colour always
                // comes from the module. With no pair, the card shows the static status and no
                // live wait.
                HubFacilityCardItem(
                    analyticsListValue = listValue,
                    entityType = module.entityType?.title.toText(),
                    entityTypeIcon = (module.entityTypeIcon?.icon ?: module.entityType?.icon)?.hexCharacter,
                    entityTypeIconColorHex = module.entityTypeIcon?.iconColor ?: module.entityType?.iconColor,
                    title = module.title.toText(),
                    subtitle = module.subtitle.toText(),
                    primaryCta = module.primaryCta.cta(),
                    secondaryCta = module.secondaryCta.cta(),
                    moduleCta = module.moduleCta.cta(),
                    statusBarText = waitTimeAndStatus?.second?.let { Text(it) } ?: module.status.toText(),
                    statusBarColorHex = module.status?.backgroundColor,
                    topImage = module.top.toImageDefinition(context),
                    bottomImage = module.bottom.toImageDefinition(context),
                    fullImage = module.full.toImageDefinition(context),
                    defaultMinWait = module.waitTime?.minWait.toText(),
                    waitTime = waitTimeAndStatus?.first?.let { Text(it) },
                    waitTimeDescription = module.waitTime?.waitNumber.toText(),
                    waitTimeBackgroundColorHex = module.waitTime?.backgroundColor,
                    facilityId = module.facilityId,
                    backgroundColorHex = module.backgroundColor,
                    templateType = template
                )
            }
            Template.HUB_IMAGE -> ImageCardItem(
                moduleId = Module.HUB_IMAGE,
                feature = CardItem.Feature.HUB,
                analyticsListValue = listValue,
                imageDefinition = module.image.toImageDefinition(context),
                backgroundColorHex = module.backgroundColor,
                moduleCta = module.moduleCta.cta()
            )
            Template.HUB_MAP -> MapCardItem(
                moduleId = Module.HUB_MAP,
                feature = CardItem.Feature.HUB,
                analyticsListValue = listValue
            )
            // Built without analyticsListValue; only its CTAs carry the position tag, through
            // sList1.
            Template.HUB_SHOWCASE -> HubShowcaseCardItem(
                primaryCta = module.primaryCta.cta(),
                secondaryCta = module.secondaryCta.cta(),
                moduleCta = module.moduleCta.cta(),
                imageDefinition = module.image.toImageDefinition(context),
                title = module.title.toText(),
                subtitle = module.subtitle.toText(),
                backgroundColorHex = module.backgroundColor,
                isShowPlayButton = module.showPlay == true
            )
            // Videos that toShowcaseItem rejects for lacking an image are left out. The campaign
            // colour becomes the shadow of each item.
            Template.HUB_MULTI_VIDEOS -> HubMultiCardItem(
                analyticsListValue = listValue,
                title = module.title.toText(),
                subtitle = module.subtitle.toText(),
                primaryCta = module.primaryCta.cta(),
                secondaryCta = module.secondaryCta.cta(),
                items = module.videos.orEmpty().mapNotNull { it.toShowcaseItem() },
                backgroundColorHex = module.backgroundColor,
                itemShadowColorHex = color
            )
            Template.HUB_MENU -> HubMenuCardItem(
                analyticsListValue = listValue,
                backgroundColorHex = module.backgroundColor,
                dividerColorHex = module.dividerColor,
                menuItems = module.links.orEmpty().mapNotNull { link ->
                    val icon = link.image.toImageDefinition(context)
                    // Each link's own analytics, tagged with the module's sList1.
                    val cta = link.primaryCta?.toCta(link.analytics.toDynamicAnalytics().buildAnalyticsMap(sList1))
                    // A link needs both an icon and a CTA; missing either drops it from the menu.
                    if (icon != null && cta != null) HubMenuItem(icon, cta) else null
                }
            )
            else -> null
        }
    }

    /**
     * One tab of the campaign: its title (empty when it has none), its analytics and the cards of
     * its modules, without the modules that map to no card.
     */
    fun buildTab(campaign: CampaignDTO, modules: List<ModuleDTO>, color: String): TabView {
        // The index is taken before the nulls are dropped, so positions count every module. For
        // example, a dropped second module still leaves the third at position 3.
        val cards = modules.mapIndexedNotNull { index, module ->
            buildCard(index + 1, module, color)?.let { CardViewItem.newInstance<CardViewItem<*>>(it) }
        }
        // A campaign with no title gets an empty Text rather than null. Its analytics map has no
        // position tag.
        return TabView(
            title = campaign.title.toText() ?: Text(""),
            analytics = campaign.analytics.toDynamicAnalytics().buildAnalyticsMap(),
            cards = cards
        )
    }

    private fun ItemDTO.toShowcaseItem(): ShowcaseItem? {
        // An item without an image gives no showcase item.
        val imageDefinition = image.toImageDefinition(context) ?: return null
        val analytics = analytics.toDynamicAnalytics()
        // The item's CTA analytics have no position tag. Swipe analytics exist only when the item
        // has analytics, and they use its swipeAction as the custom action.
        return ShowcaseItem(
            primaryCta = primaryCta?.toCta(analytics.buildAnalyticsMap()),
            imageDefinition = imageDefinition,
            title = title.toText() ?: Text(""),
            subtitle = subtitle.toText(),
            isShowPlayButton = showPlay == true,
            swipeAnalytics = analytics?.run { buildAnalyticsMap(customAction = swipeAction) },
            backgroundColorHex = backgroundColor
        )
    }
}
