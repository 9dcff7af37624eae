/*
 * Drives the location core through the platform pieces that Robolectric shadows. Pending intents
 * are delivered by hand to their receivers. Scheduled jobs are read from the shadowed JobScheduler
 * and run by calling onStartJob with JobParameters built by reflection. Location and geofence
 * broadcasts become one pending job that carries a source name, and running that job hands the
 * location to the commander registered with the update delegate. Geofences go through the Room
 * repository on an in-memory database, and the manager's polling is checked against the two
 * location permissions.
 */
package com.evtetec.wdpro.locationservices.location_core

import android.Manifest
import android.app.Application
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Intent
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import android.os.PersistableBundle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.evtetec.wdpro.locationservices.location_core.geofence.DisneyGeofenceToEntityMapper
import com.evtetec.wdpro.locationservices.location_core.geofence.DisneyLocationGeofenceRoomRepository
import com.evtetec.wdpro.locationservices.location_core.geofence.model.DisneyGeofence
import com.evtetec.wdpro.locationservices.location_core.geofence.storage.room.DisneyGeofenceDatabase
import com.evtetec.wdpro.locationservices.location_core.sync.DisneyLocationJobScheduler
import com.evtetec.wdpro.locationservices.location_core.sync.DisneyLocationReceiver
import com.evtetec.wdpro.locationservices.location_core.sync.DisneyLocationSource
import com.evtetec.wdpro.locationservices.location_core.sync.DisneyLocationUpdateDelegate
import com.evtetec.wdpro.locationservices.location_core.sync.LocationRequestCommander
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowJobService
import java.lang.ref.WeakReference

/**
 * Location core: the geofences that the location manager registers are kept in its Room store
 * (DisneyLocationGeofenceRoomRepository over DisneyGeofenceDatabase), and polling starts only with
 * the location permissions.
 */
@RunWith(RobolectricTestRunner::class)
class DisneyLocationCoreTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Each test instance gets a new in-memory database; main-thread queries are allowed because
     * the repository's suspend calls run under runBlocking on the test thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(app, DisneyGeofenceDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    private val repository = DisneyLocationGeofenceRoomRepository(database, DisneyGeofenceToEntityMapper())

    @After
    fun tearDown() {
        // Closes this test's database; the next test builds its own.
        database.close()
    }

    /**
     * Every test fence has the same centre, so only id, radius and transitions tell two apart, and
     * fences built with the same arguments are expected to compare equal, as the store test relies
     * on.
     */
    private fun fence(id: String, radius: Float, vararg transitions: Int) =
        DisneyGeofence(id, 22.31, 114.04, radius, transitions.toList())

    /**
     * The shadowed scheduler: allPendingJobs lists what the receivers scheduled, and the tests run
     * those jobs themselves.
     */
    private val jobs = app.getSystemService(JobScheduler::class.java)

    private fun fix(latitude: Double) = Location("fused").apply {
        // Only latitude changes between fixes, so a handed-on location can be matched to the fix
        // it came from; time is in milliseconds since the epoch.
        this.latitude = latitude; longitude = 114.04; accuracy = 12f; time = 1_700_000_000_000
    }

    /** What location services do with a pending intent of the manager: fill in their extras and send it to its receiver. */
    private fun deliver(pendingIntent: android.app.PendingIntent, extras: Intent) {
        // The saved intent must name a component, because that class is created with its
        // no-argument constructor and onReceive is called directly, bypassing broadcast dispatch.
        val intent = Intent(shadowOf(pendingIntent).savedIntent).apply { putExtras(extras) }
        (Class.forName(intent.component!!.className).getDeclaredConstructor().newInstance() as BroadcastReceiver)
            .onReceive(app, intent)
    }

    /** The platform's parameters for a scheduled job (JobParameters has no public constructor). */
    private fun parameters(job: JobInfo): JobParameters {
        // Takes the constructor with the most parameters and opens it for reflection.
        val constructor = JobParameters::class.java.declaredConstructors.maxByOrNull { it.parameterCount }!!.apply { isAccessible = true }
        // Fills each parameter by its type: every int gets the job id, every boolean gets false,
        // the bundle gets the job's extras and any other type gets null. onStartJob therefore sees
        // the id and extras the job was scheduled with.
        val args = constructor.parameterTypes.map {
            when (it) {
                Int::class.javaPrimitiveType -> job.id
                Boolean::class.javaPrimitiveType -> false
                PersistableBundle::class.java -> job.extras
                else -> null
            }
        }
        return constructor.newInstance(*args.toTypedArray()) as JobParameters
    }

    /**
     * Extras of a geofence broadcast as location services send it: the transition, the triggering
     * location (which may be null), and the fence list, with each fence as marshalled parcel
     * bytes.
     */
    private fun geofenceEvent(transition: Int, location: Location?) = Intent()
        .putExtra("com.google.android.location.intent.extra.transition", transition)
        .putExtra("com.google.android.location.intent.extra.triggering_location", location)
        .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(Parcel.obtain().run {
            (Geofence.Builder().setRequestId("park").setCircularRegion(22.31, 114.04, 200f)
                .setExpirationDuration(Geofence.NEVER_EXPIRE).setLoiteringDelay(0).setTransitionTypes(transition).build() as Parcelable)
                .writeToParcel(this, 0)
            // Takes the bytes before the parcel goes back to the pool.
            marshall().also { recycle() }
        }))

    @Test
    fun aPolledLocationReachesTheRegionsCommanderThroughTheLocationJob() {
        // Every location and source pair the commander receives, in order.
        val handled = mutableListOf<Pair<Location, DisneyLocationSource>>()
        // Registers the commander that the location job calls with each location it handles.
        DisneyLocationUpdateDelegate.setDelegate(object : LocationRequestCommander {
            override suspend fun handleLocation(location: Location, locationSource: DisneyLocationSource) {
                handled += location to locationSource
            }
        })
        // start() begins polling only when both permissions are granted, as the last test shows.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // 60 000 is the polling interval in milliseconds.
        DisneyLocationManagerImpl(LocationManagerConfig(WeakReference(app)), repository).start(LocationRequestConfig(60_000))

        // the fused provider sends its batch to the manager's pending intent: the receiver schedules the newest fix
        deliver(DisneyLocationReceiver.getLocationPendingIntent(app), Intent().putExtra(
            "com.google.android.gms.location.EXTRA_LOCATION_RESULT", LocationResult.create(listOf(fix(22.30), fix(22.31)))))
        // The batch of two fixes leads to exactly one pending job; single() fails otherwise.
        val job = jobs.allPendingJobs.single()
        assertEquals(ComponentName(app, DisneyLocationJobScheduler::class.java), job.service)

        val service = Robolectric.setupService(DisneyLocationJobScheduler::class.java)
        // Running the job hands its location to the commander exactly once, and the job ends up
        // marked finished.
        assertTrue(service.onStartJob(parameters(job)))
        val (location, source) = handled.single()
        assertEquals(DisneyLocationSource.BACKGROUND_LOCATION, source)
        // 22.31 is the latitude of the later fix in the batch, so the job carries the newest
        // location; the other fields must arrive unchanged.
        assertEquals(22.31, location.latitude, 0.0)
        assertEquals(114.04, location.longitude, 0.0)
        assertEquals(12f, location.accuracy)
        assertEquals(1_700_000_000_000, location.time)
        assertTrue(Shadow.extract<ShadowJobService>(service).isJobFinished)
    }

    @Test
    fun geofenceEventsAreScheduledByTransitionAndOnlyWithATriggeringLocation() {
        // The receiver's geofence intent; each delivery below sends it one event.
        val geofences = DisneyLocationReceiver.getGeofencePendingIntent(app)
        // Returns the source name stored in the only pending job's extras, or null when no job or
        // more than one job is pending.
        fun scheduledSource(): String? = jobs.allPendingJobs.singleOrNull()?.extras?.getString("source")

        // An ENTER event without a triggering location.
        deliver(geofences, geofenceEvent(Geofence.GEOFENCE_TRANSITION_ENTER, null))
        assertNull("no triggering location: nothing is scheduled", scheduledSource())
        // A DWELL event with a location schedules a job whose source is GEOFENCE_DWELL.
        deliver(geofences, geofenceEvent(Geofence.GEOFENCE_TRANSITION_DWELL, fix(22.31)))
        assertEquals(DisneyLocationSource.GEOFENCE_DWELL.name, scheduledSource())
        // singleOrNull returns null for two jobs, so this check also shows that the EXIT job
        // replaced the DWELL job rather than adding a second one.
        deliver(geofences, geofenceEvent(Geofence.GEOFENCE_TRANSITION_EXIT, fix(22.31)))
        assertEquals("a new event replaces the pending one", DisneyLocationSource.GEOFENCE_EXIT.name, scheduledSource())
        // a location result sent to the geofence intent is not a geofence event
        deliver(geofences, Intent().putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT", LocationResult.create(listOf(fix(1.0)))))
        // The pending job is unchanged.
        assertEquals(DisneyLocationSource.GEOFENCE_EXIT.name, scheduledSource())

        // a job without a source is dropped
        val service = Robolectric.setupService(DisneyLocationJobScheduler::class.java)
        // A job of the scheduler service whose extras hold no source entry, built here rather than
        // by a receiver.
        val sourceless = JobInfo.Builder(2035678, ComponentName(app, DisneyLocationJobScheduler::class.java))
            .setExtras(PersistableBundle()).setOverrideDeadline(0).build()
        // onStartJob returns false, so no work continues for this job.
        assertFalse(service.onStartJob(parameters(sourceless)))
    }

    @Test
    fun storedGeofencesAreReplacedByIdAndRemovedOnlyByTheirIds() = runBlocking {
        repository.upsertGeofences(listOf(
            fence("park", 100f, Geofence.GEOFENCE_TRANSITION_ENTER, Geofence.GEOFENCE_TRANSITION_EXIT),
            fence("hotel", 150f, Geofence.GEOFENCE_TRANSITION_DWELL)
        ))
        // an upsert of a stored id replaces that geofence and keeps the others
        repository.upsertGeofences(listOf(fence("park", 300f, Geofence.GEOFENCE_TRANSITION_EXIT)))

        // Keyed by id, so the checks do not depend on the order the store returns fences in.
        val stored = repository.getGeofences().associateBy { it.id }
        assertEquals(setOf("park", "hotel"), stored.keys)
        // Park's radius of 300 and its single EXIT transition both come from the second upsert;
        // nothing is kept from the first.
        assertEquals(fence("park", 300f, Geofence.GEOFENCE_TRANSITION_EXIT), stored["park"])
        // Hotel was not in the second upsert and keeps its DWELL transition.
        assertEquals(listOf(Geofence.GEOFENCE_TRANSITION_DWELL), stored["hotel"]!!.transitionTypes)

        // An id that is not stored is skipped without error, so only park is removed.
        repository.removeGeofences(listOf("park", "unknown"))
        assertEquals(listOf("hotel"), repository.getGeofences().map { it.id })

        repository.removeAllGeofences()
        assertTrue(repository.getGeofences().isEmpty())
    }

    @Test
    fun pollingStartsOnlyWithTheLocationPermissionsAndKeepsItsConfiguration() {
        val manager = DisneyLocationManagerImpl(LocationManagerConfig(WeakReference(app)), repository)
        val config = LocationRequestConfig(intervalInMillis = 60_000, accuracy = LocationRequestAccuracy.LOW_ACCURACY)

        // With neither permission granted, start() leaves the manager inactive.
        manager.start(config)
        assertFalse(manager.isActive())

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        manager.start(config)
        assertFalse("coarse location is needed as well", manager.isActive())

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        manager.start(config)
        assertTrue(manager.isActive())
        // The active config is the one passed in: low accuracy and a 60 000 ms interval.
        assertEquals(config, manager.getActiveLocationRequestConfig())

        // a restart without a configuration keeps the active one
        manager.stopLocationPolling()
        assertFalse(manager.isActive())
        // start() without arguments reuses the config from the last start, which
        // stopLocationPolling keeps.
        manager.start()
        assertTrue(manager.isActive())
        assertEquals(config, manager.getActiveLocationRequestConfig())
    }
}
