package com.evtetec.wdpro.facilityui.model.findermap

import com.evtetec.wdpro.facilityui.event.SchedulesEvent
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent
import com.evtetec.wdpro.facilityui.model.FacilityFilter
import com.evtetec.wdpro.facilityui.model.FinderItem
import com.google.common.collect.ImmutableMap

/**
 * Data about pin stacks that is needed to display the dialog.
 */
data class IxriMexDialogData(
    val nearbyFacilities: List<FinderItem>?,
    val waitTimesEvent: WaitTimesEvent?,
    val schedulesEvent: SchedulesEvent?,
    val ancestors: ImmutableMap<String, FinderItem>?,
    val filter: FacilityFilter
)
