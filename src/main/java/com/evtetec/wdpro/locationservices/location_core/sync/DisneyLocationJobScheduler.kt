/*
 * Carries one location from a broadcast into a JobService run and hands it to the update delegate
 * on the app coroutine scope. scheduleJob flattens the Location and its source into a
 * PersistableBundle under the EXTRA keys. onStartJob rebuilds an equivalent Location from those
 * keys, launches the handling coroutine and keeps its Job so that onStopJob can cancel it. Every
 * request uses the same job id, so a new location replaces one that is still scheduled or running.
 */
package com.evtetec.wdpro.locationservices.location_core.sync

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.location.Location
import android.os.PersistableBundle

import com.evtetec.wdpro.locationservices.location_core.AppScope

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/*
    Location data, either from geofences or location services, can arrive in an influx. Each received location
    is handed to this job service, which passes it on to the DisneyLocationUpdateDelegate.
 */
internal class DisneyLocationJobScheduler : JobService(), CoroutineScope by AppScope {

    //region Fields

    private var job: Job? = null

    //endregion

    //region JobService

    override fun onStartJob(params: JobParameters): Boolean {
        // Unpack our extras
        val extras = params.extras

        // Absent keys read as 0.0 or 0, so a bundle without coordinates gives a location at 0,0
        // instead of failing.
        val latitude = extras.getDouble(EXTRA_LATITUDE)
        val longitude = extras.getDouble(EXTRA_LONGITUDE)
        // Accuracy travels as a double in the bundle and is narrowed back to the Float that
        // Location holds.
        val accuracy = extras.getDouble(EXTRA_ACCURACY).toFloat()
        val provider = extras.getString(EXTRA_PROVIDER)
        val time = extras.getLong(EXTRA_TIME)
        // Without a source the location cannot be labelled, so returning false tells the system
        // that no work is pending.
        val source = extras.getString(EXTRA_SOURCE) ?: return false

        // Recreate our location data
        val location = Location(provider)
        location.latitude = latitude
        location.longitude = longitude
        location.accuracy = accuracy
        location.time = time

        // valueOf accepts only exact enum names; scheduleJob writes source.name, so the round trip
        // matches, and any other string throws.
        val locationSource = DisneyLocationSource.valueOf(source)

        // Start our job
        job = launch {
            DisneyLocationUpdateDelegate.handleLocation(location, locationSource)
            jobFinished(params, false)
        }

        // Returning true tells the system the work goes on after this method returns; jobFinished
        // with false, inside the coroutine, ends the job without rescheduling it.
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean {
        job?.cancel(CancellationException("DisneyLocationJobScheduler job canceled. This may be due to an influx of locations."))
        // Returning false means the interrupted location is not retried, so it is dropped.
        return false
    }

    //endregion

    //region Companion

    companion object {

        //region Private Variables

        private const val JOB_ID = 2035678

        private const val EXTRA_LATITUDE = "latitude"
        private const val EXTRA_LONGITUDE = "longitude"
        private const val EXTRA_ACCURACY = "accuracy"
        private const val EXTRA_VERTICAL_ACCURACY = "vertical_accuracy"
        private const val EXTRA_PROVIDER = "provider"
        private const val EXTRA_TIME = "time"
        private const val EXTRA_SOURCE = "source"

        //endregion

        //region Scheduler

        // Schedule recieved location events to handle within a JobService
        internal fun scheduleJob(context: Context, location: Location, source: DisneyLocationSource) {
            val serviceName = ComponentName(context, DisneyLocationJobScheduler::class.java)
            // Job extras must be a PersistableBundle, so the Location is stored field by field
            // instead of as a Parcelable.
            val bundle = PersistableBundle().apply {
                putDouble(EXTRA_LATITUDE, location.latitude)
                putDouble(EXTRA_LONGITUDE, location.longitude)
                putDouble(EXTRA_ACCURACY, location.accuracy.toDouble())
                putDouble(EXTRA_VERTICAL_ACCURACY, location.verticalAccuracyMeters.toDouble())
                putString(EXTRA_PROVIDER, location.provider)
                putLong(EXTRA_TIME, location.time)
                putString(EXTRA_SOURCE, source.name)
            }
            // A zero minimum latency and a zero deadline ask the system to run the job as soon as
            // it can.
            val jobInfo = JobInfo.Builder(JOB_ID, serviceName)
                .setExtras(bundle)
                .setMinimumLatency(0L)
                .setOverrideDeadline(0L)
                .build()

            val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            scheduler.schedule(jobInfo)
        }

        //endregion

    }

    //endregion

}
