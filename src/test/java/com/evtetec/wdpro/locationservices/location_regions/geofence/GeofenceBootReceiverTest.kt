/*
 * Stores one geofence in an in-memory Room database, sends the boot broadcast and checks that the
 * boot receiver registers exactly that geofence with the geofencing client. BootTestApplication
 * carries the regions component. The test sets that component so the receiver is injected with a
 * repository over the in-memory database. DeviceGeofencing replaces
 * LocationServices.getGeofencingClient so every addGeofences request lands in a shared list. The
 * component must be set and the geofence stored before the broadcast; the test then polls the list
 * until a request arrives or a deadline passes.
 */
package com.evtetec.wdpro.locationservices.location_regions.geofence

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.evtetec.wdpro.locationservices.location_core.geofence.DisneyGeofenceToEntityMapper
import com.evtetec.wdpro.locationservices.location_core.geofence.DisneyLocationGeofenceRoomRepository
import com.evtetec.wdpro.locationservices.location_core.geofence.model.DisneyGeofence
import com.evtetec.wdpro.locationservices.location_core.geofence.storage.room.DisneyGeofenceDatabase
import com.evtetec.wdpro.locationservices.location_regions.di.DisneyLocationRegionsComponent
import com.evtetec.wdpro.locationservices.location_regions.di.DisneyLocationRegionsComponentProvider
import com.evtetec.wdpro.locationservices.location_regions.di.LocationRegionsStorageModule
import com.evtetec.wdpro.locationservices.location_regions.upload.DisneyUploadLocationJobScheduler
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The host application's side of the boot receiver: it hands the receiver its regions component. */
class BootTestApplication : Application(), DisneyLocationRegionsComponentProvider {
    /**
     * Being lateinit, reading it before the test assigns it throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var disneyLocationRegionsComponent: DisneyLocationRegionsComponent
}

/** The device's geofencing service: keeps the requests that the app registers with it. */
@Implements(LocationServices::class)
class DeviceGeofencing {
    companion object {
        /**
         * Static through the companion, so it outlives each test instance and has to be cleared in
         * tearDown. A copy-on-write list lets the test read it while another thread may be adding.
         */
        val registered = CopyOnWriteArrayList<GeofencingRequest>()

        /**
         * The proxy records the first argument of addGeofences and returns null for every method
         * it is called with.
         */
        @JvmStatic
        @Implementation
        fun getGeofencingClient(context: Context): GeofencingClient =
            Proxy.newProxyInstance(GeofencingClient::class.java.classLoader, arrayOf(GeofencingClient::class.java)) { _, method, args ->
                if (method.name == "addGeofences") registered.add(args[0] as GeofencingRequest)
                null
            } as GeofencingClient
    }
}

/**
 * The regions' boot receiver (DisneyLocationRegionsGeofenceBootCompletedReceiver, declared in the manifest for
 * BOOT_COMPLETED) as the boot broadcast reaches it: it takes the geofence repository from the application's
 * regions component and registers the stored geofences with the device again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BootTestApplication::class, shadows = [DeviceGeofencing::class])
class GeofenceBootReceiverTest {

    private val app = ApplicationProvider.getApplicationContext<BootTestApplication>()
    /**
     * allowMainThreadQueries lets runBlocking store the geofence from the test thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(app, DisneyGeofenceDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun tearDown() {
        database.close()
        // Without this, the next test would see this test's requests.
        DeviceGeofencing.registered.clear()
    }

    @Test
    fun theStoredGeofencesAreRegisteredAgainAfterABoot() {
        // the repository as LocationRegionsStorageModule provides it
        val repository = LocationRegionsStorageModule().provideGeofenceRepository(app,
            DisneyLocationGeofenceRoomRepository(database, DisneyGeofenceToEntityMapper()))
        // Only the boot receiver's inject hands over the repository; the scheduler's inject does
        // nothing.
        app.disneyLocationRegionsComponent = object : DisneyLocationRegionsComponent {
            override fun inject(bootCompletedReceiver: DisneyLocationRegionsGeofenceBootCompletedReceiver) {
                bootCompletedReceiver.geofenceRepository = repository
            }
            override fun inject(uploadJobScheduler: DisneyUploadLocationJobScheduler) {}
        }
        val moving = DisneyGeofenceRequestIdentifiers.MOVING_GEOFENCE.id
        // Stores one geofence, with only the exit transition, under the moving geofence's id.
        runBlocking { repository.upsertGeofences(listOf(DisneyGeofence(moving, 22.31, 114.04, 150f, listOf(Geofence.GEOFENCE_TRANSITION_EXIT)))) }
        // Geofence registration on Android needs fine location permission, so both location
        // permissions are granted before the boot broadcast.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        val deadline = System.currentTimeMillis() + 20_000
        // Idling the main looper delivers the broadcast and any work posted back to it, and the
        // sleep gives other threads time. After 20 s the loop ends, and single() below fails on an
        // empty list.
        while (DeviceGeofencing.registered.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // Both single() calls require exactly one request holding exactly one geofence.
        val fence = DeviceGeofencing.registered.single().geofences.single()
        assertEquals(moving, fence.requestId)
    }
}
