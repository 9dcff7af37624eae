/*
 * Contract for getting the walking time to a finder item, wrapped in an event whose success
 * depends only on the minute count being non-null.
 */
package com.evtetec.wdpro.facilityui.maps.provider

import com.evtetec.wdpro.facilityui.model.FinderItem
import com.evtetec.wdpro.midichlorian.annotations.UIEvent

interface TravelTimeProvider {
    class TravelTimeEvent(val travelTimeInMinutes: Long?) {
        val isSuccess
            get() = travelTimeInMinutes != null
    }

    @UIEvent
    fun retrieveWalkingTime(finderItem: FinderItem): TravelTimeEvent
}
