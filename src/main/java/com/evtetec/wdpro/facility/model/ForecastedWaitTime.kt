package com.evtetec.wdpro.facility.model

/**
 * A facility's forecasted wait times, one document per facility in the forecasted wait time
 * channel (ForecastedWaitTimeRepository finds it by the facility's id): the forecasts, and the
 * lowest app version that shows them.
 */
data class ForecastedWaitTime(
    val minAppVersion: String? = null,
    val forecasts: List<FacilityWaitTimeForecast>? = null
)
