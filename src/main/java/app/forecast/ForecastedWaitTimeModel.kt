package app.forecast

/**
 * Model for holding forecast data.
 *
 * @param forecastedWaitMinutes estimate of remaining wait time (in minutes)
 * @param timeDisplayValue12h Forecasted time represented in a 12-hour format.
 * @param timeDisplayValue24h Forecasted time represented in a 24-hour format.
 * @param state State of the estimated wait minutes
 * @param accessibility12h Forecasted time represented in a 12-hour format for accessibility.
 * @param accessibility24h Forecasted time represented in a 24-hour format for accessibility.
 */
data class ForecastedWaitTimeModel(
    val forecastedWaitMinutes: Int,
    val percentage: Int,
    val timeDisplayValue12h: String,
    val timeDisplayValue24h: String,
    val timestamp: Long,
    val state: WaitTimeState,
    val accessibility12h: String?,
    val accessibility24h: String?
) {
    /**
     * Constant: a forecast model is never pending, whatever its state or minutes.
     */
    val isPending: Boolean get() = false
    /**
     * TIME_EXPIRED gives false, so this is true only for TIME_REMAINING.
     */
    val isTimeRemaining: Boolean get() = state == WaitTimeState.TIME_REMAINING
}
