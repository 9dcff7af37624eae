/*
 * Schedules two kinds of WorkManager jobs, and both need a connected network: a periodic
 * location-update worker that repeats every 12 hours, and one-time file downloads that receive a
 * URL as input data. The class keeps no state beyond the injected Context. Each enqueue call
 * fetches the WorkManager instance and uses a fixed unique name, so WorkManager's existing-work
 * policy, not this class, decides what happens on repeated calls. Download callers get LiveData
 * for the exact request they queued.
 */
package app.background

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
import app.di4.AppWorkerFactory
import com.evtetec.wdpro.park.monitor.LocationUpdateWorker
import com.evtetec.wdpro.park.workmanager.DownLoadFileWorker
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BackgroundTaskScheduler @Inject constructor(
    private val context: Context,
    private val parkWorkerFactory: AppWorkerFactory
) {

    private fun enqueueLocationUpdates() {
        val myConstraints = Constraints.Builder() // builder
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val workManager: WorkManager = WorkManager.getInstance(context)
        // KEEP leaves an already scheduled periodic task as it is, so calling startLocationUpdates
        // on every launch does not restart its 12-hour period.
        workManager.enqueueUniquePeriodicWork(
            "LocationUpdateBackgroundTask",
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(
                LocationUpdateWorker::class.java,
                interval,
                intervalTimeUnit
            )
                .setConstraints(myConstraints)
                .build()
        )
    }

    fun enqueueDownloadFile(url: String): LiveData<WorkInfo?> {
        val myConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val workManager = WorkManager.getInstance(context)
        // The URL reaches the worker as input data under the key "url".
        val inputData = Data.Builder().putString("url", url).build()
        val builder = OneTimeWorkRequest.Builder(DownLoadFileWorker::class.java)
            .setConstraints(myConstraints)
            .setInputData(inputData)
            .build()

        // APPEND_OR_REPLACE queues this request after a download under this unique name that is
        // still pending or running.
        workManager.enqueueUniqueWork(
            "DownloadFileBackgroundTask",
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            builder
        )

        // Observing by the request's own id, not by the unique name, means the LiveData reports
        // only this download even when several are chained under the same name.
        return workManager.getWorkInfoByIdLiveData(builder.id)
    }

    /**
     * Can be called any number of times, because the KEEP policy turns repeat calls into no-ops
     * while the task is scheduled.
     */
    fun startLocationUpdates() {
        enqueueLocationUpdates()
    }

    companion object {
        /**
         * Together with interval, this gives a repeat period of 12 hours.
         */
        private val intervalTimeUnit = TimeUnit.HOURS

        private const val interval = 12L
    }
}
