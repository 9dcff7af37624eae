/*
 * Runs the location upload job end to end under Robolectric: the test schedules the job, starts it
 * by hand with JobParameters it builds, and waits on the ShadowJobService until the job reports
 * finished. The job takes its collaborators from the application's component. The component is
 * built for a given swid, around a server that signs guests in and records GPS uploads, an
 * in-memory queue, and a token and feature flag the test can switch. The queue instance is shared
 * with the test, so after a run the test checks what is left, what the server received and which
 * next run, if any, the job scheduled.
 */
package com.evtetec.wdpro.locationservices.location_regions

import android.app.Application
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.os.Looper
import android.os.PersistableBundle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.evtetec.wdpro.httpclient.HttpApiClient
import com.evtetec.wdpro.httpclient.HttpTransport
import com.evtetec.wdpro.locationservices.location_core.geofence.DisneyLocationGeofenceRepository
import com.evtetec.wdpro.locationservices.location_regions.commons.DeviceInfo
import com.evtetec.wdpro.locationservices.location_regions.commons.DeviceTime
import com.evtetec.wdpro.locationservices.location_regions.commons.models.Coordinates
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GPSPointDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GPSPointTypeDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GuestIDTypeDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GuestLocationsDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.SourceDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.single_guest_gps_locations.UploadSingleGuestGPSLocationRepositoryImpl
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.single_guest_gps_locations.mapper.DTOToUploadSingleGuestGPSRequestMapper
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.RemoteConfigRepositoryImpl
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.mapper.RemoteConfigDTOMapper
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.mapper.SourceMapper
import com.evtetec.wdpro.locationservices.location_regions.data.storage.AnonymousConfigurationSavedPrefs
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.DateTimeHelperImpl
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.LocationRegionsDatabase
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.GPSPointsCacheManagerImpl
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.GPSPointsDataMapper
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.data_access.GPSPointsRoom
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.data_access.room.GPSPointsRoomMapper
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.ActiveConfigThresholdManager
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.RemoteConfigDataMapper
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.RemoteConfigManagerImpl
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.data_access.RemoteConfigSharedPrefs
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config.DefaultRemoteConfigHolderProviderImpl
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config.default_config_generator.DefaultRemoteConfigGeneratorData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config.default_config_generator.DefaultRemoteConfigGeneratorDataMapper
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.retriever.ClientConfigThresholdDTORetriever
import com.evtetec.wdpro.locationservices.location_regions.di.DisneyLocationRegionsComponent
import com.evtetec.wdpro.locationservices.location_regions.di.DisneyLocationRegionsComponentProvider
import com.evtetec.wdpro.locationservices.location_regions.di.LocationRegionsApiClientModule
import com.evtetec.wdpro.locationservices.location_regions.di.LocationRegionsAuthAdditionsModule
import com.evtetec.wdpro.locationservices.location_regions.domain.use_case.input_resource.UploadSingleGuestGPSLocationsUseCase
import com.evtetec.wdpro.locationservices.location_regions.domain.use_case.remote_config.GetRemoteConfigUseCase
import com.evtetec.wdpro.locationservices.location_regions.geofence.DisneyLocationRegionsGeofenceBootCompletedReceiver
import com.evtetec.wdpro.locationservices.location_regions.log.DisneyLocationEventLoggerImpl
import com.evtetec.wdpro.locationservices.location_regions.security.KeyStoreManager
import com.evtetec.wdpro.locationservices.location_regions.security.crypto_workers.AESCryptoWorker
import com.evtetec.wdpro.locationservices.location_regions.services.environment.LocationRegionsEnvironment
import com.evtetec.wdpro.locationservices.location_regions.services.models.common.LocationServicesSDKClientVersion
import com.evtetec.wdpro.locationservices.location_regions.upload.DisneyUploadLocationJobScheduler
import auth.MagicAccessAuthProvider
import com.google.common.base.Optional
import com.google.gson.Gson
import java.lang.ref.WeakReference
import java.security.Key
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowJobService
import parkapi.LocationRegionsApi
import parkapi.ParkApiStandIn
import parkapi.signIn

/** The host application's side of the upload job: it hands the job its regions component. */
class UploadJobTestApplication : Application(), DisneyLocationRegionsComponentProvider {
    /**
     * Each test assigns this before running the job; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var disneyLocationRegionsComponent: DisneyLocationRegionsComponent
}

/**
 * The location upload job (DisneyUploadLocationJobScheduler) as the regions monitor schedules it:
 * the queued points of the signed-in guest go to the location regions stand-in in batches, over the
 * app's upload use case and API client, and leave the queue once the service has taken them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = UploadJobTestApplication::class)
class LocationUploadJobTest {

    private val app = ApplicationProvider.getApplicationContext<UploadJobTestApplication>()
    /**
     * Each test instance gets a new server and upload recorder; regions.gpsUploads() lists the
     * payloads received, and tearDown stops the server.
     */
    private val server = ParkApiStandIn.start(0)
    private val regions = LocationRegionsApi.install(server)
    private val database = Room.inMemoryDatabaseBuilder(app, LocationRegionsDatabase::class.java).allowMainThreadQueries().build()
    /**
     * One fixed key for every write and read, so the job and the test decrypt the same rows.
     */
    private val keys = object : KeyStoreManager {
        override suspend fun initialize() = false
        override val fixedIV = IvParameterSpec(ByteArray(16) { it.toByte() })
        override val key: Key = SecretKeySpec(ByteArray(32) { (it * 5).toByte() }, "AES")
    }
    /**
     * component hands this same instance to the job, so the points the test queues are the ones
     * the job uploads and removes.
     */
    private val cache = GPSPointsCacheManagerImpl(
        DateTimeHelperImpl(DeviceTime(Locale.US, TimeZone.getTimeZone("UTC")), 60_000L),
        GPSPointsRoom(database.guestLocationsDao(), GPSPointsRoomMapper(Gson(), keys, AESCryptoWorker())),
        GPSPointsDataMapper()
    )
    /**
     * The feature flags object reads this on each isEnabled call, so changing it between runs
     * changes the next run.
     */
    private var enabled = true
    /**
     * The auth provider reads this on each getAccessToken call; it stays null until a test sets
     * it, and the second test's first upload runs with it still null.
     */
    private var token: String? = null
    /**
     * The tests read this scheduler's pending jobs to see whether a run scheduled another.
     */
    private val jobs = app.getSystemService(JobScheduler::class.java)

    @After
    fun tearDown() {
        server.stop()
        database.close()
    }

    /** The regions graph's members for the job, as its modules provide them. */
    private fun component(swid: String) = object : DisneyLocationRegionsComponent {
        // Injection for the boot receiver is left empty.
        override fun inject(bootCompletedReceiver: DisneyLocationRegionsGeofenceBootCompletedReceiver) {}
        // Fills the job's fields with objects built fresh on each call around the given swid; the
        // token and enabled are read from the test when used, not copied here.
        override fun inject(uploadJobScheduler: DisneyUploadLocationJobScheduler) {
            // the API client as LocationRegionsApiClientModule builds it: signed by AuthProviderInterceptor with the guest's token
            val auth = LocationRegionsAuthAdditionsModule()
            // Requests go to regions.baseUrl(), and the auth additions module signs them with
            // whatever token holds when the request is made.
            val client = LocationRegionsApiClientModule().provideApiClient(
                HttpApiClient.DefaultClient(HttpTransport()),
                object : LocationRegionsEnvironment { override val locationServicesBaseUrl = regions.baseUrl() },
                DeviceTime(Locale.US, TimeZone.getTimeZone("UTC")), Optional.absent(),
                auth.provideDisneyMagicAuth(object : MagicAccessAuthProvider { override fun getAccessToken() = token }, auth.provideSwidSanitizer()),
                LocationServicesSDKClientVersion.V2
            )
            // The application outlives every job run, so this weak reference stays valid while the
            // job runs.
            val context = WeakReference<android.content.Context>(app)
            val logger = DisneyLocationEventLoggerImpl(emptySet())
            val stored = RemoteConfigSharedPrefs(context, Gson(), DefaultRemoteConfigGeneratorData(
                DefaultRemoteConfigHolderProviderImpl(DeviceInfo(context)), DefaultRemoteConfigGeneratorDataMapper()))
            val remoteConfig = RemoteConfigManagerImpl(
                GetRemoteConfigUseCase(RemoteConfigRepositoryImpl(client, RemoteConfigDTOMapper(), stored, RemoteConfigDataMapper(), SourceMapper())),
                logger, DeviceInfo(context), ActiveConfigThresholdManager(ClientConfigThresholdDTORetriever(), logger)
            )
            // runBlocking makes inject return only after the config manager has finished
            // initializing for this source, so the job never starts with it still loading.
            runBlocking { remoteConfig.initialize(SourceDTO.HKDL_PARK_APP) }
            uploadJobScheduler.disneyLocationEventLogger = logger
            uploadJobScheduler.gpsPointsCacheManager = cache
            uploadJobScheduler.disneyLocationRegionFeatureFlags = object : DisneyLocationRegionFeatureFlags {
                override fun isEnabled() = enabled
            }
            uploadJobScheduler.anonymousConfigurationSavedPrefs = AnonymousConfigurationSavedPrefs(app, Gson())
            // The upload use case goes through the same client, so its requests reach the recorder
            // behind regions.
            uploadJobScheduler.uploadGPSUseCase = UploadSingleGuestGPSLocationsUseCase(
                UploadSingleGuestGPSLocationRepositoryImpl(client, DTOToUploadSingleGuestGPSRequestMapper()))
            uploadJobScheduler.remoteConfigManager = remoteConfig
            // Both getters return the swid given to component, so component("{another-guest}")
            // makes the job upload under an id that the signed-in token does not belong to.
            uploadJobScheduler.disneyMagicAccessAuth = object : auth.MagicAccessAuth {
                override fun getSwid() = swid
                override fun currentUser() = swid
            }
        }
    }

    /**
     * Queues one point per age, named p0, p1 and so on in argument order, each stamped age
     * milliseconds before now, with latitude raised by 0.01 per index; queue(swid, 300_000,
     * 200_000) gives p0 300 s old and p1 200 s old.
     */
    private fun queue(swid: String, vararg ages: Long) = cache.createGPSPointsForGuest(GuestLocationsDTO(ages.mapIndexed { i, age ->
        GPSPointDTO("p$i", swid, GuestIDTypeDTO.SWID, 5f, 10f, Coordinates(22.31 + i / 100.0, 114.04), 0f,
            Date(System.currentTimeMillis() - age), 1f, GPSPointTypeDTO.GPS, 3)
    }))

    /** Schedules the job as the monitor does, lets the system start it and waits until it has finished. */
    private fun runUploadJob(): Pair<Boolean, ShadowJobService> {
        // single() fails the test unless scheduling left exactly one pending job.
        DisneyUploadLocationJobScheduler.enqueueWork(app)
        val job = jobs.allPendingJobs.single()
        // The job is started by hand below, so the pending entry is dropped; any job pending after
        // the run must have been scheduled by the run itself.
        jobs.cancelAll()
        // The widest declared constructor of JobParameters is made accessible and called by
        // reflection.
        val constructor = JobParameters::class.java.declaredConstructors.maxByOrNull { it.parameterCount }!!.apply { isAccessible = true }
        // Arguments are filled by type: every int gets the job id, every boolean false, the bundle
        // the job's extras and any other parameter null; with several int parameters, all of them
        // carry the id.
        val parameters = constructor.newInstance(*constructor.parameterTypes.map {
            when (it) {
                Int::class.javaPrimitiveType -> job.id
                Boolean::class.javaPrimitiveType -> false
                PersistableBundle::class.java -> job.extras
                else -> null
            }
        }.toTypedArray()) as JobParameters
        // setupService creates the service and runs its onCreate before the job is started.
        val service = Robolectric.setupService(DisneyUploadLocationJobScheduler::class.java)
        // When onStartJob returns false the wait below is skipped.
        val started = service.onStartJob(parameters)
        // The shadow records when the service calls jobFinished, which ends the wait.
        val shadow = Shadow.extract<ShadowJobService>(service)
        val deadline = System.currentTimeMillis() + 20_000
        // Polls every 20 ms for up to 20 s, idling the main looper each time so main-thread work
        // posted by the job runs; after a timeout the caller's isJobFinished assertion fails.
        while (started && !shadow.isJobFinished && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return started to shadow
    }

    @Test
    fun theGuestsQueuedPointsAreUploadedAndLeaveTheQueue() = runBlocking {
        // signIn returns the new guest as JSON carrying its swid and access token.
        val guest = server.signIn()
        val swid = guest.getString("swid")
        token = guest.getString("access_token")
        app.disneyLocationRegionsComponent = component(swid)
        // the HKDL configuration flushes a batch once its oldest point has waited 120 s
        queue(swid, 300_000, 200_000)

        val (started, job) = runUploadJob()
        assertTrue(started)
        assertTrue(job.isJobFinished)
        // A single upload carrying both points: the queue went out as one batch.
        val payload = regions.gpsUploads().single()
        assertEquals(swid, payload.getString("guestId"))
        assertEquals(2, payload.getJSONArray("gps").length())
        assertNull("the uploaded points left the queue", cache.getGuestLocation())
        assertTrue("an empty queue schedules no next run", jobs.allPendingJobs.isEmpty())
    }

    @Test
    fun aRefusedUploadKeepsThePointsAndOnlyAnAuthorizationErrorStopsTheRetries() = runBlocking {
        // token is not set here, so it is still null for the first two runs.
        val guest = server.signIn()
        val swid = guest.getString("swid")
        app.disneyLocationRegionsComponent = component(swid)
        queue(swid, 300_000, 200_000)

        enabled = false
        // With the flag off, onStartJob returns false and runUploadJob does not wait.
        assertFalse(runUploadJob().first)

        enabled = true
        // without the guest's token the service answers 401: the points stay queued, and no retry is scheduled
        val (started, job) = runUploadJob()
        assertTrue(started && job.isJobFinished)
        assertTrue(regions.gpsUploads().isEmpty())
        // Both points are still queued, oldest first.
        assertEquals(listOf("p0", "p1"), cache.getGuestLocation()!!.gpsPoints.map { it.uuid })
        assertTrue(jobs.allPendingJobs.isEmpty())

        // the service refuses another guest's identifier with 400: the points stay, and the job runs again after the flush interval
        token = guest.getString("access_token")
        // The token is now valid, but the job reports another guest's id.
        app.disneyLocationRegionsComponent = component("{another-guest}")
        assertTrue(runUploadJob().second.isJobFinished)
        assertTrue(regions.gpsUploads().isEmpty())
        assertEquals(2, cache.getGuestLocation()!!.gpsPoints.size)
        // The next run waits 120_000 ms, the 120 s flush interval in milliseconds; cancelAll in
        // runUploadJob means this job was scheduled by this run.
        assertEquals(120_000L, jobs.allPendingJobs.single().minLatencyMillis)
    }
}
