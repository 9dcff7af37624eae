package app.dashboard.store

import app.config3.MobileFeature
import com.couchbase.lite.MutableDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import syncgateway.ReplicatedDatabase

/**
 * Wait times as FinderModule's WaitTimeSource reads them: the facility status documents of the
 * content store pulled into the "finder" database, looked up by facility id in the facilitystatus
 * channel only (the forecast channel holds a document with the same id).
 */
@RunWith(RobolectricTestRunner::class)
class CouchbaseWaitTimeRepositoryTest {

    @get:Rule
    val db = ReplicatedDatabase("finder", listOf(MobileFeature.FACILITY_STATUS, MobileFeature.FORECASTED_WAIT_TIME))

    @Test
    fun aFacilitysWaitTimeComesFromItsStatusDocumentOnly() {
        val down = MutableDocument("hkdl.facilitystatus.1_0.attraction.2")
            .setValue("channels", listOf("hkdl.facilitystatus.1_0"))
            .setString("id", "attraction.2")
            .setString("status", "Down")
        db.manager.getDatabase().defaultCollection.save(down)
        val repository = CouchbaseWaitTimeRepository(db.manager, MobileFeature.FACILITY_STATUS)

        val waitTime = repository.getWaitTimes("attraction.1").single()
        assertEquals("attraction.1", waitTime.facilityId)
        assertEquals("Operating", waitTime.status)
        assertEquals(15, waitTime.waitMinutes)

        assertEquals(setOf("attraction.1", "attraction.2"),
            repository.getWaitTimes("attraction.1", "attraction.2", "attraction.9").map { it.facilityId }.toSet())
        // every status document of the channel (the stand-in content's attractions too)
        assertEquals(setOf("attraction.1", "attraction.2", "jungle-river;entityType=Attraction;destination=hkdl",
            "mystic-manor;entityType=Attraction;destination=hkdl"), repository.getCachedWaitTimes().map { it.facilityId }.toSet())
        // No ids asked: no rows, not every facility.
        assertTrue(repository.getWaitTimes().isEmpty())
    }
}
