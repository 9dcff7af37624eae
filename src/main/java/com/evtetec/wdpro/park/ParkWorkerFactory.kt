/*
 * Creates WorkManager workers that need injected dependencies. createWorker compares the requested
 * class name with the two supported worker classes and passes each one its collaborators from this
 * singleton. Any other name returns null.
 */
package com.evtetec.wdpro.park

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.evtetec.wdpro.park.httpclient.proxy.HttpUrlConnectionCustomClientAdapter
import com.evtetec.wdpro.park.monitor.LocationUpdateDelegate
import com.evtetec.wdpro.park.monitor.LocationUpdateWorker
import com.evtetec.wdpro.park.util.DisneyAnimationFileUtils
import com.evtetec.wdpro.park.workmanager.DownLoadFileWorker
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class ParkWorkerFactory @Inject constructor(private val locationDelegate: LocationUpdateDelegate,
                                                 private val adapter: HttpUrlConnectionCustomClientAdapter,
                                                 private val fileUtils: DisneyAnimationFileUtils) : WorkerFactory() {


    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // Names are compared with Class.name, so work stored under a class that has since been
        // renamed or moved no longer matches and falls through to null.
        return when (workerClassName) {
            LocationUpdateWorker::class.java.name -> LocationUpdateWorker(appContext,
                    workerParameters, locationDelegate)
            DownLoadFileWorker::class.java.name -> DownLoadFileWorker(appContext,
                    workerParameters, adapter, fileUtils)
            else -> // Return null, so that the base class can delegate to the default WorkerFactory.
                null
        }
    }
}
