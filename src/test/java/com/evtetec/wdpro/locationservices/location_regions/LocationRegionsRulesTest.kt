/*
 * Checks four rules of the location regions code against real objects under Robolectric: polygon
 * containment, the upload decision for a batch, the mapping of an HTTP response to a Result, and
 * the encrypted point queue. The queue test builds GPSPointsCacheManagerImpl through the cache
 * helper over one in-memory Room database per test instance, so managers made with different keys
 * read the same stored rows. Points come from point, which varies only the id, the timestamp and
 * optionally the coordinates, and tearDown closes the database after each test.
 */
package com.evtetec.wdpro.locationservices.location_regions

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.evtetec.wdpro.locationservices.location_regions.commons.DeviceTime
import com.evtetec.wdpro.locationservices.location_regions.commons.models.Coordinates
import com.evtetec.wdpro.locationservices.location_regions.commons.models.ExteriorRing
import com.evtetec.wdpro.locationservices.location_regions.commons.models.InteriorRing
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GPSPointDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GPSPointTypeDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GeoPolygonDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GuestIDTypeDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GuestLocationsDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.SourceDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientConfigDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientConfigDeviceDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientConfigQueueDTO
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.DateTimeHelperImpl
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.LocationRegionsDatabase
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.GPSPointsCacheManagerImpl
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.GPSPointsDataMapper
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.data_access.GPSPointsRoom
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.data_access.room.GPSPointsRoomMapper
import com.evtetec.wdpro.locationservices.location_regions.domain.common.NetworkStatusException
import com.evtetec.wdpro.locationservices.location_regions.domain.common.Result
import com.evtetec.wdpro.locationservices.location_regions.domain.common.toResult
import com.evtetec.wdpro.locationservices.location_regions.extensions.contains
import com.evtetec.wdpro.locationservices.location_regions.security.KeyStoreManager
import com.evtetec.wdpro.locationservices.location_regions.security.crypto_workers.AESCryptoWorker
import com.evtetec.wdpro.locationservices.location_regions.upload.shouldUpload
import com.evtetec.wdpro.httpclient.HttpResponse
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.Key
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Region monitoring and location upload: which region a point is in, when a batch of GPS points
 * is uploaded, and the encrypted queue of points that waits for upload (GPSPointsCacheManagerImpl
 * over the location regions Room database, as the upload job reads it).
 */
@RunWith(RobolectricTestRunner::class)
class LocationRegionsRulesTest {

    /**
     * The Robolectric application context, which Room needs to build the database.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * JUnit creates a new instance for each test method, so each test starts with an empty
     * in-memory database; allowMainThreadQueries lets the DAO run on the test thread inside
     * runBlocking.
     */
    private val database = Room.inMemoryDatabaseBuilder(app, LocationRegionsDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    /**
     * A KeyStoreManager whose key and IV bytes are computed from the seed; the key bytes of
     * FixedKeys(7) and FixedKeys(3) differ at every index but 0, which lets the queue test try
     * reading rows with a different key.
     */
    private class FixedKeys(seed: Int) : KeyStoreManager {
        override suspend fun initialize() = false
        override val fixedIV = IvParameterSpec(ByteArray(16) { (it + seed).toByte() })
        override val key: Key = SecretKeySpec(ByteArray(32) { (it * seed).toByte() }, "AES")
    }

    /**
     * Each call builds new mappers over the same database, so a manager made with other keys sees
     * rows stored by another; the locale and time zone are fixed to US and UTC.
     */
    private fun cache(keys: KeyStoreManager) = GPSPointsCacheManagerImpl(
        DateTimeHelperImpl(DeviceTime(Locale.US, TimeZone.getTimeZone("UTC")), 60_000L),
        GPSPointsRoom(database.guestLocationsDao(), GPSPointsRoomMapper(Gson(), keys, AESCryptoWorker())),
        GPSPointsDataMapper()
    )

    /**
     * Every field except uuid, eventTimestamp and the coordinates is fixed, so the tests tell
     * points apart by id and order them by time; time is in epoch milliseconds.
     */
    private fun point(id: String, time: Long, latitude: Double = 22.31, longitude: Double = 114.04) = GPSPointDTO(
        uuid = id, guestId = "{swid}", guestIDType = GuestIDTypeDTO.SWID, accuracyInMeters = 5f,
        altitudeInMeters = 10f, coordinates = Coordinates(latitude, longitude), courseInDegreesFromNorth = 90f,
        eventTimestamp = Date(time), speedInMetersPerSecond = 1f, type = GPSPointTypeDTO.GPS,
        verticalAccuracyInMeters = 3
    )

    @After
    fun tearDown() {
        // Closing an in-memory Room database discards its rows, so nothing carries over to the
        // next test.
        database.close()
    }

    @Test
    fun aPointIsInARegionOnlyWhenItsRayCrossesThePolygonAnOddNumberOfTimes() {
        // (latitude, longitude) corners; the polygon's bounding box spans 0..10 both ways
        val region = GeoPolygonDTO(
            ExteriorRing(listOf(InteriorRing(listOf(Coordinates(0.0, 5.0), Coordinates(10.0, 10.0), Coordinates(5.0, 0.0))))),
            "Polygon"
        )
        // (5, 5) is the triangle's centroid, ((0 + 10 + 5) / 3, (5 + 10 + 0) / 3), so it lies
        // inside.
        assertTrue(region contains Coordinates(5.0, 5.0))
        // (1, 1) has latitude plus longitude 2, below the 5 on the edge from (0, 5) to (5, 0),
        // while the third corner (10, 10) sums to 20, so the point is on the other side of that
        // edge.
        assertFalse("in the bounding box, west of both edges", region contains Coordinates(1.0, 1.0))
        assertFalse("outside the bounding box", region contains Coordinates(11.0, 5.0))
    }

    @Test
    fun aBatchIsUploadedOnceFullOrOnceItsOldestPointHasWaitedTheFlushInterval() {
        // The cases below sit on either side of flushIntervalInSeconds (60) and flushSize (3);
        // every age stays below maxAgeInSeconds and every batch below maxSize.
        val config = ClientConfigDTO(
            configurations = emptyList(),
            device = ClientConfigDeviceDTO("maker", "model", "35", "Android", "35"),
            enabled = true,
            id = "config",
            queue = ClientConfigQueueDTO(flushIntervalInSeconds = 60, flushSize = 3, maxAgeInSeconds = 3600, maxSize = 100),
            source = SourceDTO.HKDL_PARK_APP
        )
        // Ages are measured from this single reading and chosen well away from the 60 s edge (10 s
        // and 61 s), so the time spent before each call cannot tip a case.
        val now = System.currentTimeMillis()
        // An empty batch is not uploaded.
        assertFalse(shouldUpload(config, GuestLocationsDTO(emptyList())))
        // Two points, below flushSize 3, and the oldest has waited only 10 of the 60 s: no upload.
        assertFalse(shouldUpload(config, GuestLocationsDTO(listOf(point("a", now - 10_000), point("b", now - 5_000)))))
        // Still two points, but the oldest has waited 61 s, past the flush interval.
        assertTrue(shouldUpload(config, GuestLocationsDTO(listOf(point("a", now - 61_000), point("b", now - 5_000)))))
        // Three points reach flushSize, even though the oldest is only 3 s old.
        assertTrue(shouldUpload(config, GuestLocationsDTO(listOf(point("a", now - 3_000), point("b", now - 2_000), point("c", now - 1_000)))))
    }

    @Test
    fun aServerErrorWithNoBodyIsAnErrorResultWithItsStatusCode() {
        // No body with status 503 maps to an Error carrying that status; a body with 200 maps to
        // Success with the body unchanged.
        assertEquals(Result.Error(NetworkStatusException(503)), HttpResponse<String>(null, 503, emptyMap()).toResult())
        assertEquals(Result.Success("{}"), HttpResponse("{}", 200, emptyMap()).toResult())
    }

    @Test
    fun queuedPointsAreReadOldestFirstWithTheirKeyAndPrunedByAgeRowLimitAndUpload() = runBlocking {
        // FixedKeys(7) writes the rows, and a manager with the same keys reads them back below.
        val cache = cache(FixedKeys(7))
        val now = System.currentTimeMillis()
        // The points are inserted out of time order, newest first, so the read order below can
        // only come from the timestamps.
        cache.createGPSPointsForGuest(GuestLocationsDTO(listOf(
            point("c", now - 1_000, 22.33, 114.06),
            point("a", now - 3_000, 22.31, 114.04),
            point("b", now - 2_000, 22.32, 114.05)
        )))

        // limit = 2 takes the two oldest of the three points: a, 3 s old, and b, 2 s old.
        val batch = cache.getGuestLocation(limit = 2)!!
        assertEquals(listOf("a", "b"), batch.gpsPoints.map { it.uuid })
        // b's coordinates come back as written after the round trip through the same key.
        assertEquals(Coordinates(22.32, 114.05), batch.gpsPoints[1].coordinates)
        // the coordinates are stored encrypted: another key cannot read them back
        assertThrows(Exception::class.java) { runBlocking { cache(FixedKeys(3)).getGuestLocation() } }

        // Three rows over a limit of 2 drop only the single oldest row, a.
        cache.deleteOldestItemsThatExceedRowLimit(2)
        assertEquals(listOf("b", "c"), cache.getGuestLocation()!!.gpsPoints.map { it.uuid })
        // The cutoff is now minus 1.5 s: b, at now minus 2 s, is older and goes, while c, at now
        // minus 1 s, stays.
        cache.deleteAllLocationsOlderThanDate(Date(now - 1_500))
        assertEquals(listOf("c"), cache.getGuestLocation()!!.gpsPoints.map { it.uuid })
        cache.deleteLocationsByIds(setOf("c"))
        // An empty queue reads as null, not as an empty batch.
        assertNull(cache.getGuestLocation())
    }
}
