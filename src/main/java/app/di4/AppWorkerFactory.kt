/*
 * Creates WorkManager workers that need injected collaborators. It compares the requested class
 * name with each known worker class and passes the dependencies this singleton holds into that
 * worker's constructor.
 */
package app.di4

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.evtetec.wdpro.park.httpclient.proxy.HttpUrlConnectionCustomClientAdapter
import app.core.AnimationFileCache
import app.diagnostics.LocationReporter
import com.evtetec.wdpro.park.monitor.LocationUpdateWorker
import com.evtetec.wdpro.park.workmanager.DownLoadFileWorker
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class AppWorkerFactory @Inject constructor(
    private val locationDelegate: LocationReporter,
    private val adapter: HttpUrlConnectionCustomClientAdapter,
    private val fileUtils: AnimationFileCache
) : WorkerFactory() {

    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        if (workerClassName == LocationUpdateWorker::class.java.name) {
            return LocationUpdateWorker(appContext, workerParameters, locationDelegate)
        }
        if (workerClassName == DownLoadFileWorker::class.java.name) {
            return DownLoadFileWorker(appContext, workerParameters, adapter, fileUtils)
        }
        // Null means this factory does not build the class, so a delegating factory tries its next
        // factory or WorkManager falls back to default creation.
        return null
    }
}
