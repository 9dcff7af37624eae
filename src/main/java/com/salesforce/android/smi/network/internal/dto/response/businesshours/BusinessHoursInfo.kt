/*
 * Holds a named, possibly inactive schedule of time windows and answers whether a given moment
 * falls in one.
 */
package com.salesforce.android.smi.network.internal.dto.response.businesshours

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class BusinessHoursInfo(
    val name: String,
    val isActive: Boolean,
    val businessHours: List<BusinessHours>,
    val requestTimestamp: Long = Date().time
) {
    fun isWithinBusinessHours(time: Long = Date().time): Boolean {
        // Both bounds are inclusive; an empty list or an inactive flag always yields false.
        return isActive && businessHours.any { time >= it.startTime && time <= it.endTime }
    }
}
