/*
 * Extension helpers, usable as members by any implementer of the interface, that turn date-times
 * and durations into whole-minute values for analytics.
 */
package com.evtetec.wdpro.ma.support.analytics.extensions

import java.time.Duration
import java.time.LocalDateTime

interface MAAnalyticsDurationExtensions {

    fun LocalDateTime?.getDurationInMinutesFrom(time: LocalDateTime): String {
        if (this == null) { return "0" }
        // Zeroing the receiver's seconds makes receiver 10:07:30 and time 10:05:00 give "2"; equal
        // or later times give "0".
        return if (time < this.withSecond(0)) {
            Duration.between(time, this.withSecond(0)).toMinutes().toString()
        } else "0"
    }

    fun Duration.toAtLeastOneMinute(): Long {
        val addMinute = seconds in 1..59
        return (if (addMinute) Duration.ofSeconds(60L) else this).toMinutes()
    }
}
