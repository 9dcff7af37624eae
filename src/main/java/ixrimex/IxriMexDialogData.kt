/*
 * Holds the inputs for a facility dialog: nearby items, wait-time and schedule indexes,
 * string-keyed ancestor lists, and a filter; only the filter is non-null.
 */
package ixrimex

import app.facility.data2.ScheduleIndex
import app.facility.data2.WaitTimeIndex
import app.facility.list.FacilityFilter
import app.facility.list.FacilityItem
import com.google.common.collect.ImmutableListMultimap

data class IxriMexDialogData(
    val nearbyFacilities: List<FacilityItem>?,
    val waitTimesEvent: WaitTimeIndex?,
    val schedulesEvent: ScheduleIndex?,
    val ancestors: ImmutableListMultimap<String, FacilityItem>?,
    val filter: FacilityFilter
)
