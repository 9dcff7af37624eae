package com.evtetec.wdpro.locationservices.location_core

import android.Manifest
import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.evtetec.wdpro.locationservices.location_core.geofence.DisneyGeofenceToEntityMapper
import com.evtetec.wdpro.locationservices.location_core.geofence.DisneyLocationGeofenceRoomRepository
import com.evtetec.wdpro.locationservices.location_core.geofence.model.DisneyGeofence
import com.evtetec.wdpro.locationservices.location_core.geofence.storage.room.DisneyGeofenceDatabase
import com.google.android.gms.location.Geofence
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference

/**
 * Location core: the geofences that the location manager registers are kept in its Room store
 * (DisneyLocationGeofenceRoomRepository over DisneyGeofenceDatabase), and polling starts only with
 * the location permissions.
 */
@RunWith(RobolectricTestRunner::class)
class DisneyLocationCoreTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val database = Room.inMemoryDatabaseBuilder(app, DisneyGeofenceDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    private val repository = DisneyLocationGeofenceRoomRepository(database, DisneyGeofenceToEntityMapper())

    @After
    fun tearDown() {
        database.close()
    }

    private fun fence(id: String, radius: Float, vararg transitions: Int) =
        DisneyGeofence(id, 22.31, 114.04, radius, transitions.toList())

    @Test
    fun storedGeofencesAreReplacedByIdAndRemovedOnlyByTheirIds() = runBlocking {
        repository.upsertGeofences(listOf(
            fence("park", 100f, Geofence.GEOFENCE_TRANSITION_ENTER, Geofence.GEOFENCE_TRANSITION_EXIT),
            fence("hotel", 150f, Geofence.GEOFENCE_TRANSITION_DWELL)
        ))
        // an upsert of a stored id replaces that geofence and keeps the others
        repository.upsertGeofences(listOf(fence("park", 300f, Geofence.GEOFENCE_TRANSITION_EXIT)))

        val stored = repository.getGeofences().associateBy { it.id }
        assertEquals(setOf("park", "hotel"), stored.keys)
        assertEquals(fence("park", 300f, Geofence.GEOFENCE_TRANSITION_EXIT), stored["park"])
        assertEquals(listOf(Geofence.GEOFENCE_TRANSITION_DWELL), stored["hotel"]!!.transitionTypes)

        repository.removeGeofences(listOf("park", "unknown"))
        assertEquals(listOf("hotel"), repository.getGeofences().map { it.id })

        repository.removeAllGeofences()
        assertTrue(repository.getGeofences().isEmpty())
    }

    @Test
    fun pollingStartsOnlyWithTheLocationPermissionsAndKeepsItsConfiguration() {
        val manager = DisneyLocationManagerImpl(LocationManagerConfig(WeakReference(app)), repository)
        val config = LocationRequestConfig(intervalInMillis = 60_000, accuracy = LocationRequestAccuracy.LOW_ACCURACY)

        manager.start(config)
        assertFalse(manager.isActive())

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        manager.start(config)
        assertFalse("coarse location is needed as well", manager.isActive())

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        manager.start(config)
        assertTrue(manager.isActive())
        assertEquals(config, manager.getActiveLocationRequestConfig())

        // a restart without a configuration keeps the active one
        manager.stopLocationPolling()
        assertFalse(manager.isActive())
        manager.start()
        assertTrue(manager.isActive())
        assertEquals(config, manager.getActiveLocationRequestConfig())
    }
}
