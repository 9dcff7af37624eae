/*
 * Builds map-pin models and their card bubbles for facility items as an injected singleton.
 * createPin computes ancestors for a single item and delegates to createPinWithAncestors. That
 * method assembles analytics and a primary CTA from the compact detail controller, then builds one
 * of two cards. Audio tours get a basic card with a get-direction secondary CTA; every other type
 * gets a full list card with status, header, alert and fast-pass fields. The base class supplies
 * the detail CTA, wait-time text, base-party header and fast-pass writes. Sorting names are
 * memoized in sortingMap, a plain mutable map that lasts as long as the singleton and is shared by
 * every call.
 */
package app.facility.di

import android.content.Context
import app.dashboard.res.DrawableResources
import app.dashboard.res.StringResources
import app.facet.status.FacilityLocationRule
import app.facet.status.FacilityStatusRule
import app.facility.data2.ScheduleIndex
import app.facility.data2.WaitTimeIndex
import app.facility.hierarchy.FacilityHierarchy
import app.facility.list.FacilityFilter
import app.facility.list.FacilityItem
import app.facility.map2.BubbleType
import app.facility.map2.FacilityBubbleConfig
import app.facility.map2.FacilityConfig
import app.facility4.LiveConfigurations
import app.glue.GlueTextLocalizer
import app.map4.FacilityDataMapper
import app.viewmodel.FacilityDetailsNavigationProvider
import analytics2.FinderAnalyticsParams
import com.evtetec.wdpro.facility.flex.ItemDTO
import com.evtetec.wdpro.facility.model.Facility
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.google.common.collect.ImmutableMap
import finder.map.CardListItem
import finder.map.CtaType
import finder.map.MapPinInfoModelDescriptionItem
import finder.map.MapPinCTA
import finder.map.MapPinItemBubble
import finder.map.MapPinModel
import finder.map.PinType
import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Each base-class dependency is passed on as non-null, so the base helpers always have their
 * collaborators here.
 */
@Singleton
class FinderListItemMapper @Inject constructor(
    private val context: Context,
    private val facilityLocationRule: FacilityLocationRule,
    private val facilityConfig: FacilityConfig,
    private val facilityStatusRule: FacilityStatusRule,
    private val liveConfigurations: LiveConfigurations,
    glueTextUtil: GlueTextLocalizer,
    facilityDetailNavigationProvider: FacilityDetailsNavigationProvider
) : FinderItemMapperBase(
    facilityDetailNavigationProvider,
    glueTextUtil,
    liveConfigurations,
    facilityStatusRule,
    facilityConfig
) {

    /**
     * Compiled once from a string resource when the mapper is created; every match is stripped
     * from names before sorting.
     */
    private val sortingPattern =
        Pattern.compile(context.getString(StringResources.finder_list_sorter_english_regex))
    /**
     * Maps a FacilityDataMapper cache key to a normalized name; entries are added and never
     * removed.
     */
    private val sortingMap = mutableMapOf<String, String>()

    /**
     * Removes every pattern match, lowercases with the default locale, then trims, so whitespace
     * left at either end by a removal is dropped as well.
     */
    private fun normalizeFinderName(finderItem: FacilityItem) =
        sortingPattern.matcher(finderItem.name)
            .replaceAll("")
            .lowercase(Locale.getDefault())
            .trim()

    /**
     * Builds the full card: a location subtitle, one description row with the status icon, the
     * ancestor-aware status text and the wait-time text, the base-party header, the facet-flag
     * alert and the sorting key. The detail CTA is lazy, so its navigation and analytics are built
     * only when first read.
     */
    private fun buildListItem(
        finderItem: FacilityItem,
        waitTimes: WaitTimeIndex?,
        schedules: ScheduleIndex?,
        primaryCta: MapPinCTA?,
        secondaryCTA: MapPinCTA?,
        ancestors: Map<String, FacilityItem>,
        facilityFilter: FacilityFilter?,
        globalAnalyticsMap: Map<String, String>?
    ): MapPinItemBubble {
        val item = CardListItem(
            id = finderItem.id,
            title = finderItem.name,
            primaryPlaceholderImage = finderItem.getIconGlyph(context),
            primaryImage = ImageDefinition(finderItem.listImageUrl),
            subTitle = facilityLocationRule.getLocation(finderItem, 0),
            moduleCta = lazy {
                // 2 is the location source passed for list items
                generateDetailScreenNavigationEntry(
                    context, finderItem, facilityFilter,
                    globalAnalytics = globalAnalyticsMap, 2
                )
            },
            descriptionItems = listOf(MapPinInfoModelDescriptionItem(
                facilityStatusRule.getIcon(finderItem, waitTimes, schedules),
                getFacilityStatusText(finderItem, waitTimes, schedules, ancestors),
                facilityStatusRule.getWaitTimeText(finderItem, waitTimes, schedules))),
            headerText = getBasePartyText(finderItem, waitTimes),
            alertText = facilityStatusRule.getFacetFlagLabel(finderItem, waitTimes, schedules).toString(),
            primaryCta = primaryCta,
            secondaryCta = secondaryCTA,
            sortingKey = getSortingName(finderItem)
        )
        // Must run after the card exists because it writes renlaTixIcon and renlaTixLabel onto it.
        // With null waitTimes the card keeps no fast-pass fields.
        applyWaitTimeStatus(context, finderItem, waitTimes, item)
        return item
    }

    /**
     * Builds a minimal card with no id, no description rows, no detail CTA and no sorting key;
     * fast-pass fields are never applied to it.
     */
    private fun buildBasicItem(
        finderItem: FacilityItem,
        primaryCta: MapPinCTA?,
        secondaryCTA: MapPinCTA?
    ) = CardListItem(
        title = finderItem.name,
        subTitle = facilityLocationRule.getLocation(finderItem, 0),
        primaryImage = ImageDefinition(finderItem.listImageUrl),
        primaryPlaceholderImage = finderItem.getIconGlyph(context),
        primaryCta = primaryCta,
        secondaryCta = secondaryCTA
    )

    /**
     * Looks up the item's ancestorFacility in the map and falls back to the item itself when the
     * map is null or has no such id.
     */
    private fun resolveAncestor(
        finderItem: FacilityItem,
        ancestors: Map<String, FacilityItem>?
    ) =
        ancestors?.get(finderItem.ancestorFacility) ?: finderItem

    /**
     * Items without a cache key are normalized on every call. Others are normalized once and then
     * read from sortingMap, so a later name change under the same key keeps the first result.
     */
    private fun getSortingName(finderItem: FacilityItem): String {
        val sortingKey = FacilityDataMapper.buildCacheKey(finderItem)
        return when {
            sortingKey == null -> normalizeFinderName(finderItem)
            sortingMap.containsKey(sortingKey) -> sortingMap[sortingKey]!!
            else -> normalizeFinderName(finderItem).also {
                sortingMap[sortingKey] = it
            }
        }
    }

    /**
     * Status text of the item's ancestor when one is known, otherwise of the item itself;
     * null without wait times or schedules.
     */
    private fun getFacilityStatusText(
        finderItem: FacilityItem,
        waitTimes: WaitTimeIndex?,
        schedules: ScheduleIndex?,
        ancestors: Map<String, FacilityItem>?
    ): CharSequence? =
        waitTimes?.let { events ->
            schedules?.let { schedule ->
                facilityStatusRule.getStatusDetail(
                    resolveAncestor(finderItem, ancestors),
                    events, schedule
                )
            }
        }

    /**
     * Returns null unless both label and navigation entry are set. GET_DIRECTION bubbles get the
     * get-direction CTA type and all others get CUSTOM. Analytics are the card map plus the
     * bubble's extras, with extras winning on equal keys; null card analytics give null.
     */
    private fun createCTA(
        cta: FacilityBubbleConfig,
        analyticsMap: Map<String, String>?
    ): MapPinCTA? {
        if (cta.label == null || cta.navigationEntry == null) {
            return null
        }
        return MapPinCTA(
            label = cta.label!!,
            ctaType = if (cta.type == BubbleType.GET_DIRECTION) CtaType.GET_DIRECTION else CtaType.CUSTOM,
            action = Action.NavigationCall(cta.navigationEntry!!),
            analytics = analyticsMap?.plus(cta.analyticsExtras)?.toMutableMap(),
            actionCallback = cta.callback
        )
    }

    /**
     * Handles a single item: ancestors come from FacilityHierarchy.ancestorsById over a
     * one-element list, and the rest is done by createPinWithAncestors.
     */
    fun createPin(
        finderItem: FacilityItem,
        waitTimes: WaitTimeIndex?,
        schedules: ScheduleIndex?,
        pinConfigurations: ItemDTO?,
        facilityFilter: FacilityFilter?,
        globalAnalyticsMap: Map<String, String>?
    ): MapPinModel {
        val ancestors = FacilityHierarchy.ancestorsById(listOf(finderItem))
        return createPinWithAncestors(
            finderItem = finderItem,
            waitTimes = waitTimes,
            schedules = schedules,
            ancestors = ancestors,
            pinConfigurations = pinConfigurations,
            facilityFilter = facilityFilter,
            globalAnalyticsMap = globalAnalyticsMap
        )
    }

    /**
     * The ancestors map is looked up by each item's ancestorFacility, so the card's status text
     * can come from a parent facility.
     */
    fun createPinWithAncestors(
        finderItem: FacilityItem,
        waitTimes: WaitTimeIndex?,
        schedules: ScheduleIndex?,
        ancestors: ImmutableMap<String, FacilityItem>,
        pinConfigurations: ItemDTO?,
        facilityFilter: FacilityFilter?,
        globalAnalyticsMap: Map<String, String>?
    ): MapPinModel {
        // Item parameters go in first, so global entries with the same key overwrite them.
        // page.detailname is never copied. Without a global map there is no analytics at all.
        // Mutable: a tapped cluster (FacilityClusterManager2.zoomToCluster) adds its zoom level to its first pin's map.
        val cardBaseAnalytics = if (globalAnalyticsMap != null) {
            mutableMapOf<String, String>().apply {
                putAll(FinderAnalyticsParams.buildParams(finderItem))
                globalAnalyticsMap.filter { it.key != "page.detailname" }
                    .let { putAll(it) }
            }
        } else {
            null
        }

        // Without wait times there is no primary CTA. Otherwise the compact detail controller's
        // bubble config goes through createCTA, which can still return null.
        val primaryCta = (waitTimes?.let {
            facilityConfig.createCompactDetailController(
                finderItem,
                true,
                waitTimes
            )
        })?.let {
            createCTA(
                it,
                analyticsMap = cardBaseAnalytics
            )
        }

        // backgroundColor is split on commas and its first and last entries become the gradient
        // ends. For example "a,b,c" gives a and c, and a single color gives equal ends.
        val colors = pinConfigurations?.backgroundColor?.split(",")
        // Audio tours get a basic card whose secondary CTA is a get-direction link with a right
        // arrow. Every other type gets the full list card with no secondary CTA.
        val item = if (finderItem.facilityType.databaseType == Facility.FacilityDataType.AUDIO_TOUR) {
            val getDirection =
                facilityConfig.createDetailController(
                    finderItem,
                    true,
                    waitTimes,
                    BubbleType.GET_DIRECTION
                )?.run {
                    createCTA(
                        this, analyticsMap = cardBaseAnalytics
                    )
                }?.copy(iconRight = DrawableResources.secondary_cta_arrow)
            buildBasicItem(finderItem, primaryCta, getDirection)
        } else {
            buildListItem(
                finderItem,
                waitTimes,
                schedules,
                primaryCta,
                null,
                ancestors,
                facilityFilter,
                globalAnalyticsMap
            )
        }
        // A configured icon hex character takes precedence over the item's glyph. Any pin with
        // wait-time text becomes a WaitTimePin, and every other pin a RecommenderPin.
        return MapPinModel(
            latitude = finderItem.latitude,
            longitude = finderItem.longitude,
            uniqueId = finderItem.id,
            iconId = pinConfigurations?.icon?.hexCharacter ?: finderItem.getIconGlyph(context),
            pinLabel = getWaitTimeText(finderItem, waitTimes),
            analyticsMap = cardBaseAnalytics,
            pinType = if (getWaitTimeText(finderItem, waitTimes) != null) {
                PinType.WaitTimePin
            } else {
                PinType.RecommenderPin
            },
            mapPinItemBubble = item,
            facilityBounds = finderItem.bounds,
            iconColor = pinConfigurations?.iconColor,
            pinBackgroundGradientStart = colors?.first(),
            pinBackgroundGradientEnd = colors?.last(),
            facilityType = finderItem.facilityType.name()
        )
    }
}
