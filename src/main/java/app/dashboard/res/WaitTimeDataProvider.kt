/*
 * Fetches a facility's forecasted wait times on a coroutine scope (IO by default) and converts
 * each forecast to a ForecastedWaitTimeModel. It caches the list for synchronous reads through
 * getForecastedWaitTimes. A null facility id, or a response that fails the app-version check,
 * gives null both in the cache and in the callback.
 */
package app.dashboard.res

import app.facility.data.ForecastedWaitTimeSource
import app.forecast.ForecastedWaitTimeModel
import app.forecast.WaitTimeState
import app.glue.AppVersionChecker
import app.melnetix.FacilityDetailFragment.ForecastedWaitTimeDataProvider
import app.melnetix.FacilityDetailFragment.ForecastedWaitTimesCallback
import com.evtetec.wdpro.facility.model.FacilityWaitTimeForecast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WaitTimeDataProvider @JvmOverloads constructor(
    private val repository: ForecastedWaitTimeSource,
    private val appVersionUtils: AppVersionChecker,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) : ForecastedWaitTimeDataProvider {

    /**
     * Holds the last delivered list, and each fetch overwrites it, even with null.
     */
    private var cache: List<ForecastedWaitTimeModel>? = null

    private fun toForecastModel(model: FacilityWaitTimeForecast): ForecastedWaitTimeModel {
        val percentage = model.percentage
        val waitMinutes = model.forecastedWaitMinutes
        val time12h = model.timeDisplayValue12h
        val time24h = model.timeDisplayValue24h
        val timestamp = model.timestamp
        // The state is judged against the clock at conversion time, so the same forecast can map
        // to TIME_REMAINING on one fetch and TIME_EXPIRED on a later one.
        val waitTimeState = if (model.isTimeExpired(System.currentTimeMillis())) WaitTimeState.TIME_EXPIRED else WaitTimeState.TIME_REMAINING
        val accessibility12h = model.accessibility12h
        val accessibility24h = model.accessibility24h

        return ForecastedWaitTimeModel(
            forecastedWaitMinutes = waitMinutes,
            percentage = percentage,
            timeDisplayValue12h = time12h,
            timeDisplayValue24h = time24h,
            timestamp = timestamp,
            state = waitTimeState,
            accessibility12h = accessibility12h,
            accessibility24h = accessibility24h
        )
    }

    // Stores the result and delivers the cached value on the main thread.
    private suspend fun postData(
        data: List<ForecastedWaitTimeModel>?,
        callback: ForecastedWaitTimesCallback
    ) {
        // The cache is set on Main, and the callback receives this request's own value.
        withContext(Dispatchers.Main) {
            cache = data
            callback.onResult(data)
        }
    }

    override fun getForecastedWaitTimes(): List<ForecastedWaitTimeModel>? = cache

    override fun fetchForecastedWaitTimes(facilityId: String?, callback: ForecastedWaitTimesCallback) {
        // This case is handled synchronously on the caller's thread, with no coroutine launched.
        if (facilityId == null) {
            cache = null
            callback.onResult(null)
            return
        }

        coroutineScope.launch {
            val forecastedWaitTime = repository.getForecastedWaitTime(facilityId)
            // A null response passes a null minimum version to the check, and any result the check
            // rejects is replaced by null.
            if (!appVersionUtils.isRequiredBelowAppVersion(requiredVersion = forecastedWaitTime?.minAppVersion, false)) {
                postData(null, callback)
                return@launch
            }
            // A null response or null forecasts list gives null rather than an empty list.
            val forecastModels: List<ForecastedWaitTimeModel>? =
                forecastedWaitTime?.forecasts?.map { toForecastModel(it) }?.toList()
            postData(forecastModels, callback)
        }
    }
}
