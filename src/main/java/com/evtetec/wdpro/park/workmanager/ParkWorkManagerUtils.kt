/*
 * Schedules background work through WorkManager: a recurring location-update job and on-demand
 * file downloads. init must be called to set up the location job. Downloads are enqueued once per
 * call, and the caller follows each one through the returned LiveData. Both kinds of work run only
 * while a network connection is available, and each uses a fixed unique name, so repeated calls
 * join the existing work instead of adding parallel copies.
 */
package com.evtetec.wdpro.park.workmanager

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.evtetec.wdpro.park.ParkWorkerFactory
import com.evtetec.wdpro.park.monitor.LocationUpdateWorker
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ParkWorkManagerUtils @Inject constructor(private val context: Context, private val parkWorkerFactory: ParkWorkerFactory) {

    /**
     * Can run on every app start, because KEEP below leaves an already scheduled job and its
     * period untouched.
     */
    fun init() {
        enqueueLocationUpdateWorker()
    }

    private fun enqueueLocationUpdateWorker() {
        val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

        // LocationUpdateWorker runs at most once in each 12-hour period, and only while connected.
        val request = PeriodicWorkRequest.Builder(LocationUpdateWorker::class.java,
                12L, TimeUnit.HOURS)
                .setConstraints(constraints)
                .build()

        WorkManager.getInstance().enqueueUniquePeriodicWork("LocationUpdateBackgroundTask",
                ExistingPeriodicWorkPolicy.KEEP,
                request)
    }

    fun enqueueFileDownloadWorker(url: String): LiveData<WorkInfo?> {
        val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

        val request = OneTimeWorkRequest.Builder(DownLoadFileWorker::class.java)
                .setConstraints(constraints)
                .setInputData(Data.Builder().also {
                    // The URL is passed under the key url in the worker's input data.
                    it.putString("url", url) }.build())
                .build()

        // Downloads share this name. With APPEND_OR_REPLACE, a new request runs after an earlier
        // one that is still pending or running, and an earlier failure does not fail it.
        WorkManager.getInstance().enqueueUniqueWork("DownloadFileBackgroundTask",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                request)

        // Observers get state updates for this request only. The WorkInfo is null while
        // WorkManager knows no work with that id.
        return WorkManager.getInstance().getWorkInfoByIdLiveData(request.id)
    }

    companion object {

    }
}
