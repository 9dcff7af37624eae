package com.evtetec.wdpro.facility.model

/**
 * One forecast of a facility's wait: the minutes and the share of the day's longest wait
 * expected at [timestamp] (epoch milliseconds), that time as shown in 12 and 24 hour formats,
 * and their spoken forms.
 */
data class FacilityWaitTimeForecast(
    val forecastedWaitMinutes: Int = 0,
    val percentage: Int = 0,
    val timeDisplayValue12h: String = "",
    val timeDisplayValue24h: String = "",
    val timestamp: Long = 0,
    val accessibility12h: String? = null,
    val accessibility24h: String? = null
) {
    /** The forecast's time has passed at [now] (epoch milliseconds). */
    fun isTimeExpired(now: Long): Boolean = timestamp < now
}
