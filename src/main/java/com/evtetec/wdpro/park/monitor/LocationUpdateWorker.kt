/*
 * Each time WorkManager runs this worker, it asks the injected LocationReporter to report the
 * location with flags true and false, then returns success without checking any result.
 */
package com.evtetec.wdpro.park.monitor

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.diagnostics.LocationReporter
import javax.inject.Inject

class LocationUpdateWorker @Inject constructor(
    appContext: Context,
    workerParams: WorkerParameters,
    private val locationUpdateDelegate: LocationReporter
) : Worker(appContext, workerParams) {

    override fun doWork(): Result {

        locationUpdateDelegate.reportLocation(true, false)
        return Result.success()
    }

}
