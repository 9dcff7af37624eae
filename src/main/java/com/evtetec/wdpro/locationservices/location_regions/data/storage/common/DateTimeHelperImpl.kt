/*
 * Decides whether a date lies more than a fixed number of milliseconds in the past by comparing
 * the device clock with the date plus that limit.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.common

import com.evtetec.wdpro.locationservices.location_regions.commons.DeviceTime
import java.util.Date
import javax.inject.Inject

class DateTimeHelperImpl @Inject constructor(
    private val deviceTime: DeviceTime,
    private val millisTimeLimit: Long
) : DateTimeHelper {

    /**
     * For example, with a limit of 60000 and a date at 1000, this returns true only once device
     * time exceeds 61000; exactly 61000 gives false.
     */
    override fun isOverTimeLimit(date: Date): Boolean =
        deviceTime.time.time.compareTo(date.time + millisTimeLimit) > 0
}
