package com.evtetec.hkdlcore.di.managers

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager.ResourcePath
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import parkapi.HkdlCoreApi
import parkapi.ParkApiStandIn
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * When the core config files are fetched from the UDS config endpoint: a missing local copy, a
 * newer server time, or a resource that had no default content; otherwise the local copy stays. A start-up sync
 * that could not download every resource reports failure.
 */
@RunWith(RobolectricTestRunner::class)
class HKDLCommonResourceManagerTest {

    private lateinit var server: ParkApiStandIn
    private lateinit var api: HkdlCoreApi
    private lateinit var context: Context
    private lateinit var manager: HKDLCommonResourceManager

    @Before
    fun setUp() {
        server = ParkApiStandIn.start(0)
        api = HkdlCoreApi.install(server)
        context = ApplicationProvider.getApplicationContext()
        manager = CoreNetwork(context, server).commonResources
    }

    @After
    fun tearDown() = server.stop()

    private fun poi(facilityId: String) =
        """[{"name":"Castle","type":"attraction","poiCode":"P1","productIds":{},"facilityId":"$facilityId"}]"""

    @Test
    fun aConfigIsFetchedWhenMissingOrNewerAndKeptOtherwise() = runBlocking {
        api.putConfig("/configs/poi", poi("F1"), "2024-05-01T10:00:00.000Z")

        assertTrue(manager.downloadUDSResource(context, ResourcePath.POI, "2024-05-01T10:00:00.000Z", hashMapOf()))
        assertEquals("F1", manager.getFacilityIdBy("P1"))

        // the same time: the local copy is up to date, nothing is fetched
        api.putConfig("/configs/poi", poi("F2"), "2024-05-01T10:00:00.000Z")
        assertTrue(manager.downloadUDSResource(context, ResourcePath.POI, "2024-05-01T10:00:00.000Z", hashMapOf()))
        assertEquals("F1", manager.getFacilityIdBy("P1"))

        // a resource that had no default content is fetched even at the same time
        assertTrue(manager.downloadUDSResource(context, ResourcePath.POI, "2024-05-01T10:00:00.000Z",
            hashMapOf(ResourcePath.POI to true)))
        assertEquals("F2", manager.getFacilityIdBy("P1"))

        api.putConfig("/configs/poi", poi("F3"), "2024-06-01T10:00:00.000Z")
        assertTrue(manager.downloadUDSResource(context, ResourcePath.POI, "2024-06-01T10:00:00.000Z", hashMapOf()))
        assertEquals("F3", manager.getFacilityIdBy("P1"))
    }

    @Test
    fun aFailedFetchReportsFalseAndKeepsTheMemoryCopy() = runBlocking {
        // the server holds no such file
        assertEquals(false, manager.downloadUDSResource(context, ResourcePath.PAYMENT_PROFILE, "2024-05-01T10:00:00.000Z", hashMapOf()))
        assertEquals(emptyList<Any>(), manager.paymentMethods)
    }

    @Test
    fun aSyncWhoseWebStoreFilesCannotBeDownloadedReportsFailure() {
        // the config is there, but the web store holds none of the texts and UI configs
        api.putConfig("/configs/poi", poi("F1"), "2024-05-01T10:00:00.000Z")
        val done = CountDownLatch(1)
        runBlocking { manager.checkUpdate { done.countDown() } }
        assertTrue(done.await(30, TimeUnit.SECONDS))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("F1", manager.getFacilityIdBy("P1"))
        assertEquals(CommonResourceStatus.failure, manager.isResourceUpdated.value)
    }
}
