/*
 * Builds the region monitor and everything it depends on from the regions module's own classes.
 * These include in-memory Room databases for regions, GPS points and geofences, prefs encrypted
 * with a key given in code, and an API client aimed at the location regions API installed on a
 * local park server. Each test signs a guest in on that server, puts a park and a land inside it
 * there, initializes the monitor, and idles the main looper until tracking starts. Fixes are then
 * passed to the update delegate. The test reads what reached the server, the entered regions kept
 * in prefs, the geofences stored for the location manager and the GPS points queued for upload.
 * Fields are built in declaration order, and later ones take earlier ones.
 */
package com.evtetec.wdpro.locationservices.location_regions

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.tracking.CrashHelper
import auth.MagicAccessAuth
import auth.MagicAccessAuthProvider
import com.evtetec.wdpro.httpclient.HttpApiClient
import com.evtetec.wdpro.httpclient.HttpTransport
import com.evtetec.wdpro.locationservices.location_core.DisneyLocationManagerImpl
import com.evtetec.wdpro.locationservices.location_core.LocationManagerConfig
import com.evtetec.wdpro.locationservices.location_core.data.storage.LastSavedGeofencePrefs
import com.evtetec.wdpro.locationservices.location_core.geocoder.GeocoderHelper
import com.evtetec.wdpro.locationservices.location_core.geofence.DisneyGeofenceToEntityMapper
import com.evtetec.wdpro.locationservices.location_core.geofence.DisneyLocationGeofenceRoomRepository
import com.evtetec.wdpro.locationservices.location_core.geofence.storage.room.DisneyGeofenceDatabase
import com.evtetec.wdpro.locationservices.location_core.sync.DisneyLocationSource
import com.evtetec.wdpro.locationservices.location_core.sync.DisneyLocationUpdateDelegate
import com.evtetec.wdpro.locationservices.location_regions.analytics.LocationServicesEventHandlerImpl
import com.evtetec.wdpro.locationservices.location_regions.commons.DeviceInfo
import com.evtetec.wdpro.locationservices.location_regions.commons.models.RegionMapper
import com.evtetec.wdpro.locationservices.location_regions.configuration.LocationRegionsConfiguration
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.SourceDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.geofence_event.UploadGeofenceEventRepositoryImpl
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.geofence_event.mapper.DTOToUploadGeofenceEventRequestMapper
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.single_guest_gps_locations.mapper.LocationGPSPointDTOMapper
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.region_resource.all_available_regions.mapper.AvailableRegionsDTOMapper
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.region_resource.all_available_regions.mapper.RegionLevelMapper
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.RemoteConfigRepositoryImpl
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.mapper.RemoteConfigDTOMapper
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.mapper.SourceMapper
import com.evtetec.wdpro.locationservices.location_regions.data.storage.AnonymousConfigurationSavedPrefs
import com.evtetec.wdpro.locationservices.location_regions.data.storage.UsersEnteredRegionsSavedPrefs
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.CountryCodePrefs
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.CurrentPlacePrefs
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.LocationRegionsDatabase
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.LocationRegionsGeneralPrefs
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.LocationRegionsLastSavedLocationPrefs
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.GPSPointsCacheManagerImpl
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.GPSPointsDataMapper
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.data_access.GPSPointsRoom
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.data_access.room.GPSPointsRoomMapper
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.AvailableRegionsDataMapper
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.AvailableRegionsManagerImpl
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.data_access.room.RegionsRoomMapper
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.ActiveConfigThresholdManager
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.RemoteConfigDataMapper
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.RemoteConfigManagerImpl
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.data_access.RemoteConfigSharedPrefs
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config.DefaultRemoteConfigHolderProviderImpl
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config.default_config_generator.DefaultRemoteConfigGeneratorData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config.default_config_generator.DefaultRemoteConfigGeneratorDataMapper
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.retriever.ClientConfigThresholdDTORetriever
import com.evtetec.wdpro.locationservices.location_regions.di.LocationRegionsApiClientModule
import com.evtetec.wdpro.locationservices.location_regions.di.LocationRegionsAuthAdditionsModule
import com.evtetec.wdpro.locationservices.location_regions.di.LocationRegionsModule
import com.evtetec.wdpro.locationservices.location_regions.di.LocationRegionsStorageModule
import com.evtetec.wdpro.locationservices.location_regions.domain.use_case.get_country_code.GetCountryCodeUseCase
import com.evtetec.wdpro.locationservices.location_regions.domain.use_case.get_current_place.GetCurrentPlaceUseCase
import com.evtetec.wdpro.locationservices.location_regions.domain.use_case.get_entered_regions.GetEnteredRegionsUseCase
import com.evtetec.wdpro.locationservices.location_regions.domain.use_case.input_resource.UploadGeofenceEventUseCase
import com.evtetec.wdpro.locationservices.location_regions.domain.use_case.region_resource.GetAvailableRegionsUseCase
import com.evtetec.wdpro.locationservices.location_regions.domain.use_case.remote_config.GetRemoteConfigUseCase
import com.evtetec.wdpro.locationservices.location_regions.geofence.DisneyGeofenceRequestIdentifiers
import com.evtetec.wdpro.locationservices.location_regions.log.DisneyLocationEventLoggerImpl
import com.evtetec.wdpro.locationservices.location_regions.security.KeyStoreManager
import com.evtetec.wdpro.locationservices.location_regions.security.crypto_workers.AESCryptoWorker
import com.evtetec.wdpro.locationservices.location_regions.services.environment.LocationRegionsEnvironment
import com.evtetec.wdpro.locationservices.location_regions.services.models.common.LocationServicesSDKClientVersion
import com.evtetec.wdpro.locationservices.location_regions.strategy.DisneyUberRegionStatusManager
import com.google.common.base.Optional
import com.google.gson.Gson
import java.lang.ref.WeakReference
import parkapi.signIn
import java.security.Key
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The region monitor (DisneyLocationRegionsMonitorImpl) built over the regions graph's own classes, as its
 * modules provide them, with the location regions stand-in as the regions service: once started, a location
 * that the location job hands on is placed in the regions the service returns.
 */
@RunWith(RobolectricTestRunner::class)
class DisneyLocationRegionsMonitorTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * JUnit creates a new instance for each test, so each test gets its own server and regions
     * API, started as the class is built.
     */
    private val server = parkapi.ParkApiStandIn.start(0)
    private val regions = parkapi.LocationRegionsApi.install(server)
    /**
     * Regions and GPS points share this database; geofences use the separate database below.
     */
    private val database = Room.inMemoryDatabaseBuilder(app, LocationRegionsDatabase::class.java).allowMainThreadQueries().build()
    private val geofenceDatabase = Room.inMemoryDatabaseBuilder(app, DisneyGeofenceDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Supplies the key and IV in code rather than from a key store, so the encrypted prefs and the
     * GPS cache use the same key throughout a test.
     */
    private val keys = object : KeyStoreManager {
        override suspend fun initialize() = false
        override val fixedIV = IvParameterSpec(ByteArray(16) { it.toByte() })
        override val key: Key = SecretKeySpec(ByteArray(32) { (it * 5).toByte() }, "AES")
    }
    /**
     * Both stay null until signIn(); the providers below read them on each call, so signing in
     * after construction takes effect.
     */
    private var swid: String? = null
    private var token: String? = null

    // the regions graph, as LocationRegionsModule, LocationRegionsStorageModule and the API client modules provide it
    private val module = LocationRegionsModule()
    private val storage = LocationRegionsStorageModule()
    private val context = module.provideAppContextWeakReference(app)
    /**
     * Built from the module's time zone and locale providers, and shared by the API client and
     * both date-time helpers.
     */
    private val deviceTime = module.provideDeviceTime(module.provideTimeZone(), module.provideLocale())
    private val logger = DisneyLocationEventLoggerImpl(emptySet())
    private val flags = object : DisneyLocationRegionFeatureFlags { override fun isEnabled() = true }
    private val authProvider = object : MagicAccessAuthProvider { override fun getAccessToken() = token }
    private val magicAuth = object : MagicAccessAuth {
        override fun getSwid() = swid
        override fun currentUser() = swid
    }
    /**
     * The API client the module provides, built from the regions API's base URL on the local
     * server, the shared device time, an absent optional, and an auth addition over authProvider
     * and the SWID sanitizer.
     */
    private val client = LocationRegionsAuthAdditionsModule().let { auth ->
        LocationRegionsApiClientModule().provideApiClient(
            HttpApiClient.DefaultClient(HttpTransport()),
            object : LocationRegionsEnvironment { override val locationServicesBaseUrl = regions.baseUrl() },
            deviceTime, Optional.absent(), auth.provideDisneyMagicAuth(authProvider, auth.provideSwidSanitizer()),
            LocationServicesSDKClientVersion.V2
        )
    }
    /**
     * Remote config fetched through the regions API, with SharedPreferences storage whose default
     * is generated from the device info.
     */
    private val remoteConfig = RemoteConfigManagerImpl(
        GetRemoteConfigUseCase(RemoteConfigRepositoryImpl(client, RemoteConfigDTOMapper(),
            RemoteConfigSharedPrefs(context, Gson(), DefaultRemoteConfigGeneratorData(
                DefaultRemoteConfigHolderProviderImpl(DeviceInfo(context)), DefaultRemoteConfigGeneratorDataMapper())),
            RemoteConfigDataMapper(), SourceMapper())),
        logger, DeviceInfo(context), ActiveConfigThresholdManager(ClientConfigThresholdDTORetriever(), logger)
    )
    /**
     * GPS points go to the Room DAO through a mapper given the test key and the AES worker; expiry
     * uses the storage module's time limit.
     */
    private val cache = GPSPointsCacheManagerImpl(
        storage.provideDateTimeHelper(deviceTime, storage.provideExpirationTimeLimit()),
        GPSPointsRoom(database.guestLocationsDao(), GPSPointsRoomMapper(Gson(), keys, AESCryptoWorker())),
        GPSPointsDataMapper()
    )
    /**
     * Regions are fetched through the repository module and kept in the regions DAO, with the same
     * kind of date-time helper as the cache.
     */
    private val availableRegions = AvailableRegionsManagerImpl(
        storage.provideDateTimeHelper(deviceTime, storage.provideExpirationTimeLimit()),
        GetAvailableRegionsUseCase(com.evtetec.wdpro.locationservices.location_regions.di.LocationRegionsRepositoryModule()
            .provideAvailableRegionsRepository(client, AvailableRegionsDTOMapper(), RegionLevelMapper())),
        storage.provideAvailableRegionsDataAccess(database.regionsDao(), RegionsRoomMapper()),
        AvailableRegionsDataMapper()
    )
    private val geofences = DisneyLocationGeofenceRoomRepository(geofenceDatabase, DisneyGeofenceToEntityMapper())
    /**
     * The status manager, the use cases and the monitor all share this one location manager, whose
     * geofences are stored in geofenceDatabase.
     */
    private val locationManager = module.provideDisneyLocationManager(LocationManagerConfig(WeakReference(app)), geofences)
    private val lastLocation = LocationRegionsLastSavedLocationPrefs(context, keys, AESCryptoWorker(), Gson())
    private val entered = UsersEnteredRegionsSavedPrefs(context, keys, AESCryptoWorker(), Gson())
    private val statusManager = DisneyUberRegionStatusManager(
        locationManager, availableRegions, remoteConfig, magicAuth,
        UploadGeofenceEventUseCase(UploadGeofenceEventRepositoryImpl(client, DTOToUploadGeofenceEventRequestMapper())),
        flags, logger, entered, LastSavedGeofencePrefs(context)
    )
    private val geocoder = GeocoderHelper(app)
    /**
     * The monitor receives the same instances declared above, so the tests can read its effects
     * directly from cache, entered, geofences and locationManager.
     */
    private val monitor = DisneyLocationRegionsMonitorImpl(
        keys, flags, locationManager,
        DisneyLocationReceivedManager(LocationGPSPointDTOMapper(), remoteConfig, cache, magicAuth, lastLocation, logger, statusManager),
        remoteConfig, magicAuth, statusManager, lastLocation, cache, availableRegions, LocationRegionsGeneralPrefs(context, Gson()),
        logger, GetEnteredRegionsUseCase(entered, locationManager, availableRegions, logger, RegionMapper()), entered,
        GetCountryCodeUseCase(entered, CountryCodePrefs(context, Gson()), geocoder, locationManager),
        GetCurrentPlaceUseCase(CurrentPlacePrefs(context, Gson()), geocoder, locationManager),
        AnonymousConfigurationSavedPrefs(app, Gson()),
        LocationServicesEventHandlerImpl(app, HttpApiClient.DefaultClient(HttpTransport()), CrashHelper())
    )

    @After
    fun tearDown() {
        server.stop()
        database.close()
        geofenceDatabase.close()
    }

    private fun signIn() {
        // The server's sign-in answer gives the guest's SWID and access token.
        val guest = server.signIn()
        swid = guest.getString("swid")
        token = guest.getString("access_token")
    }

    /**
     * A region as the regions service answers it, as the app reads it: a rectangle of [latitude, longitude] corners,
     * its guest entrance at the south-west corner as a [longitude, latitude] point.
     */
    private fun region(id: String, level: String, parent: String?, south: Double, west: Double, north: Double, east: Double) =
        JSONObject().put("regionId", id).put("regionName", id).put("regionLevel", level).put("distance", 500.0)
            .put("parentRegionIds", JSONArray(listOfNotNull(parent)))
            .put("guestEntrance", JSONObject().put("type", "Point").put("coordinates", JSONArray(listOf(west, south))))
            .put("geoPolygon", JSONObject().put("type", "Polygon").put("coordinates", JSONArray().put(JSONArray(
                listOf(listOf(south, west), listOf(north, west), listOf(north, east), listOf(south, east), listOf(south, west))
                    .map { JSONArray(it) }))))

    /** Lets the main looper run the monitor's coroutines until [done] holds. */
    private fun await(done: () -> Boolean) {
        // Gives up after 20 seconds without failing the test; the assertions that follow then show
        // what did not happen.
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Runs what has been posted to the main looper; the sleep lets work on other threads
            // move on between passes.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** A signed-in guest with the location permissions; the service holds a park with one land; the monitor is started. */
    private fun startMonitor() {
        // Signing in first means the SWID and token exist when initialize starts calling the
        // server.
        signIn()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The park covers latitudes 22.30 to 22.32 and longitudes 114.03 to 114.05, and its
        // entrance point is its south-west corner, 22.30, 114.03.
        regions.putRegion(region("park", "DESTINATION", null, 22.30, 114.03, 22.32, 114.05))
        // The land's box, 22.305 to 22.315 by 114.035 to 114.045, lies inside the park's box and
        // names park as its parent.
        regions.putRegion(region("land", "LAND", "park", 22.305, 114.035, 22.315, 114.045))

        // Sets the monitor up for parent region park, syncing by that parent id, under a fixed
        // device id.
        monitor.initialize(LocationRegionsConfiguration(WeakReference<Context>(app), "device-1", SourceDTO.HKDL_PARK_APP, "park",
            syncUsingParentRegionId = true))
        await { monitor.isTrackingStarted() }
    }

    /** The location job hands a fix to the monitor, through the delegate that it registered. */
    private fun handOn(latitude: Double, longitude: Double, time: Long) {
        val fix = Location("fused").also { it.latitude = latitude; it.longitude = longitude; it.accuracy = 10f; it.time = time }
        // Runs the delegate off the main thread, so the main looper can be idled while it works;
        // await polls for it to complete.
        val handled = GlobalScope.async(Dispatchers.IO) { DisneyLocationUpdateDelegate.handleLocation(fix, DisneyLocationSource.FOREGROUND_LOCATION) }
        await { handled.isCompleted }
        // await() rethrows any exception thrown inside handleLocation, which fails the test.
        runBlocking { handled.await() }
    }

    @Test
    fun aStartedMonitorPlacesTheGuestInTheServicesRegionsAndWatchesThem() {
        startMonitor()
        assertTrue("with no saved location the monitor polls for one", monitor.isTrackingStarted() && locationManager.isActive())

        // 22.31, 114.04 lies inside both the park box and the land box.
        handOn(22.31, 114.04, System.currentTimeMillis())

        // Only the park's entry is uploaded, although the guest is in the land too; single() fails
        // on any other count.
        val enter = regions.geofenceEvents().single()
        assertEquals("park", enter.getString("regionId"))
        assertEquals("ENTER", enter.getString("eventType"))
        assertEquals("the event names the guest by their SWID, not their token", swid, enter.getString("guestId"))
        runBlocking {
            assertEquals(setOf("park", "land"), entered.getUserEnteredRegions().regions.map { it.regionId }.toSet())
            // While the guest is inside the park, only the moving geofence is stored.
            assertEquals(listOf(DisneyGeofenceRequestIdentifiers.MOVING_GEOFENCE.id), geofences.getGeofences().map { it.id })
            assertEquals("the fix is queued for upload under the guest", swid, cache.getGuestLocation()!!.gpsPoints.single().guestId)
        }
    }

    @Test
    fun leavingTheParkUploadsExitAndWatchesTheGuestEntranceFromOutside() {
        startMonitor()
        val now = System.currentTimeMillis()
        handOn(22.31, 114.04, now)
        // 22.40, 114.10 lies north and east of the park box, so this fix, taken 5 seconds later,
        // is outside every region.
        handOn(22.40, 114.10, now + 5_000)

        assertEquals(listOf("ENTER", "EXIT"), regions.geofenceEvents().map { it.getString("eventType") })
        runBlocking {
            // Leaving the park clears the land as well.
            assertTrue(entered.getUserEnteredRegions().regions.isEmpty())
            val fences = geofences.getGeofences().associateBy { it.id }
            assertEquals(setOf(DisneyGeofenceRequestIdentifiers.MOVING_GEOFENCE.id, DisneyGeofenceRequestIdentifiers.DESTINATION_DISTANCE.id), fences.keys)
            // the moving fence follows the guest; the distance fence waits at the park's guest entrance for the way back
            assertEquals(22.40, fences.getValue(DisneyGeofenceRequestIdentifiers.MOVING_GEOFENCE.id).latitude, 1e-9)
            val entrance = fences.getValue(DisneyGeofenceRequestIdentifiers.DESTINATION_DISTANCE.id)
            // The distance fence sits at the park's entrance, 22.30, 114.03, and its radius of 500
            // comes from the distance field that region() writes.
            assertEquals(listOf(22.30, 114.03, 500.0), listOf(entrance.latitude, entrance.longitude, entrance.radius.toDouble()))
        }
    }
}
