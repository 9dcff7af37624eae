/*
 * Gathers one result of the finder in a single object: the facilities for the map, plus an
 * optional list set, filter, category, data types, character, wait-time and schedule indexes,
 * extended category, version error and analytics map.
 */
package finder.map

import app.facility.data2.CharacterFinder
import app.facility.data2.ScheduleIndex
import app.facility.data2.WaitTimeIndex
import app.facility.list.FacilityFilter
import app.facility.list.FacilityItem
import com.evtetec.wdpro.facility.model.CategoryListItem
import com.evtetec.wdpro.facility.model.Facility
import com.evtetec.wdpro.facility.model.extended_categories.ExtendedCategory

/**
 * Only facilitiesForMap has no default, so callers must always pass it. waitTimesEvent and
 * schedulesEvent are var, so they can be reassigned on an existing instance, and doing so changes
 * its equals and hashCode results.
 */
data class FinderData(
    val categoryListItem: CategoryListItem? = null,
    val facilityFilter: FacilityFilter? = null,
    val facilityDataTypes: List<Facility.FacilityDataType>? = null,
    val facilitiesForMap: List<FacilityItem>,
    val facilitiesForList: List<FacilityItem>? = null,
    val charactersEvent: CharacterFinder? = null,
    var waitTimesEvent: WaitTimeIndex? = null,
    var schedulesEvent: ScheduleIndex? = null,
    val extendedCategory: ExtendedCategory? = null,
    val versionError: VersionError? = null,
    val globalAnalyticsMap: Map<String, String>? = null,
)
