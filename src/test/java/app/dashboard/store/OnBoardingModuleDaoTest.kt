package app.dashboard.store

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config3.MobileFeature
import app.sync.DatabaseSyncManager
import app.tracking.CrashHelper
import com.couchbase.lite.CouchbaseLite
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import syncgateway.SyncGatewayStandIn
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The dashboard's onboarding (permission) cards as FinderModule reads them: the
 * `dashboard-onboarding-card-module` document of the content store's mobile-network channel,
 * pulled into the "finder" database and turned into cards by OnBoardingModuleDao.
 */
@RunWith(RobolectricTestRunner::class)
class OnBoardingModuleDaoTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var gateway: SyncGatewayStandIn
    private lateinit var manager: DatabaseSyncManager

    @Before
    fun setUp() {
        CouchbaseLite.init(context)
        gateway = SyncGatewayStandIn.start(File("stubs/data/syncgateway"), 0)
        manager = DatabaseSyncManager.SyncConfigBuilder(context, CrashHelper())
            .setDbName("finder")
            .setLanguageAndRegion("en", "US")
            .setSyncGatewayUrl(gateway.databaseUrl("finder"))
            .setSyncGatewayUser("app")
            .setSyncGatewayPass("secret")
            .setChannels(listOf(MobileFeature.MOBILE_NETWORK))
            .enableContinuous()
            .build()
        val ready = LinkedBlockingQueue<Boolean>()
        manager.addStateListener { if (it == DatabaseSyncManager.SyncState.READY) ready.offer(true) }
        manager.startSyncAsync()
        assertTrue("replication reached READY", ready.poll(20, TimeUnit.SECONDS) == true)
    }

    @After
    fun tearDown() {
        manager.stopSync()
        gateway.stop()
    }

    @Test
    fun eachStateIdOfACardBecomesAStageWithTheStatesTextsAndButtons() {
        val module = OnBoardingModuleDao(manager, MobileFeature.MOBILE_NETWORK).getOnBoardingModule()!!

        assertEquals(true, module.shouldAutoPaginate)
        assertEquals(24, module.hoursBetweenShowing)
        val card = module.permissionCards.single()
        assertEquals("#1F4E8C", card.startBackgroundColor)
        assertEquals(listOf("locationEnabled"), card.serviceResponses)
        // The state without state ids is left out; the other gives one stage per id.
        assertEquals(listOf("precise", "approximate"), card.permissionCardGuestStages.map { it.stageId })
        val stage = card.permissionCardGuestStages[1]
        assertEquals("Location is on", stage.title)
        assertEquals("hkdl://system/locationsettings", stage.uncompletedCTA?.deeplink)
        assertEquals("hkdl://home", stage.completedCTA?.deeplink)
        assertEquals("Learn more", stage.subTitleCTA?.title)
    }
}
