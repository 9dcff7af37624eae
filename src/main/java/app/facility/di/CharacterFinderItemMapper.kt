/*
 * Turns one facility item, together with optional wait time and schedule indexes, into a map list
 * item. Each status field is taken from FacilityStatusRule, the location comes from
 * FacilityLocationRule, and the navigation entry is left to the base mapper. The base class then
 * adjusts the finished item through applyWaitTimeStatus. The wait time and schedule indexes may be
 * null; every rule call and the final waitTime field receive them as they are, and waitTime
 * becomes null when no wait time index is given.
 */
package app.facility.di

import android.content.Context
import app.facet.status.FacilityLocationRule
import app.facet.status.FacilityStatusRule
import app.facility.data2.ScheduleIndex
import app.facility.data2.WaitTimeIndex
import app.facility.list.FacilityFilter
import app.facility.list.FacilityItem
import app.facility.map2.FacilityConfig
import app.facility4.LiveConfigurations
import app.glue.GlueTextLocalizer
import app.viewmodel.FacilityDetailsNavigationProvider
import finder.map.FinderMapListItem
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Maps finder items to map list items.
 */
@Singleton
public class CharacterFinderItemMapper @Inject constructor(
        private val facilityStatusRule: FacilityStatusRule,
        private val facilityLocationRule: FacilityLocationRule,
        private val context: Context,
        facilityDetailNavigationProvider: FacilityDetailsNavigationProvider,
        glueTextUtil: GlueTextLocalizer,
        liveConfigurations: LiveConfigurations,
        facilityConfig: FacilityConfig)
    : FinderItemMapperBase(facilityDetailNavigationProvider, glueTextUtil, liveConfigurations, facilityStatusRule, facilityConfig) {

    /**
     * Builds the list item for a finder item, including its status and wait time details.
     */
    public fun buildFacilityItem(
            finderItem: FacilityItem,
            waitTimesEvent: WaitTimeIndex?,
            schedulesEvent: ScheduleIndex?,
            facilityFilter: FacilityFilter?,
            globalAnalytics: Map<String, String>?): FinderMapListItem {
        val status = facilityStatusRule.getStatusDetail(finderItem, waitTimesEvent, schedulesEvent)
        val statusText = facilityStatusRule.getStatusText(finderItem, waitTimesEvent, schedulesEvent)
        // The second argument is passed as given; its meaning is defined by FacilityLocationRule.
        val location = facilityLocationRule.getLocation(finderItem, 1)
        // The wait time text feeds waitTimeFacility through toString() below, so a null result
        // there becomes the string "null" and not an empty field.
        val price = facilityStatusRule.getWaitTimeText(finderItem, waitTimesEvent, schedulesEvent)
        val partyText = getBasePartyText(finderItem, waitTimesEvent)
        val waitIcon = facilityStatusRule.getIcon(finderItem, waitTimesEvent, schedulesEvent)
        val facetFlagLabel = facilityStatusRule.getFacetFlagLabel(finderItem, waitTimesEvent, schedulesEvent)
        // The detail navigation entry is built only when moduleCta is first read, so items that
        // are never opened never build it.
        val ctaLazy = lazy { generateDetailScreenNavigationEntry(context, finderItem, facilityFilter, globalAnalytics) }

        // applyWaitTimeStatus runs after construction and is handed the finished item as this, so
        // any change it makes lands on the returned object.
        return FinderMapListItem(
                id = finderItem.id,
                name = finderItem.name,
                icon = finderItem.getIconGlyph(context),
                thumbnailUrl = finderItem.listImageUrl,
                location = location,
                status = status,
                accessibleStatusString = statusText,
                partySize = partyText,
                waitTimeFacility = price.toString(),
                facilityIcon = waitIcon,
                facetStatus = facetFlagLabel,
                moduleCta = ctaLazy,
                facilityType = finderItem.type.name,
                waitTime = waitTimesEvent?.getWaitTimeText(finderItem))
                .apply { applyWaitTimeStatus(context, finderItem, waitTimesEvent, this) }
    }
}
