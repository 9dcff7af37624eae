/*
 * Adapts LiveConfigurations to TimeTrackerConfig; both answers are suspending awaits on live
 * configuration values.
 */
package com.evtetec.wdpro.commons.config

import timetracking.TimeTrackerConfig
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TimeTrackerConfigImpl @Inject constructor(
    private val liveConfigurations: LiveConfigurations
) : TimeTrackerConfig {

    companion object {
        /**
         * Passed as the fallback to awaitMinSpinnerTimeOr.
         */
        const val DEFAULT_THRESHOLD_MILLIS = 0
    }

    override suspend fun isTimeTrackingEnabled(): Boolean {
        return liveConfigurations.awaitIsSpinnerTrackingEnabled()
    }

    override suspend fun getThresholdMillis(): Int {
        return liveConfigurations.awaitMinSpinnerTimeOr(DEFAULT_THRESHOLD_MILLIS)
    }
}
