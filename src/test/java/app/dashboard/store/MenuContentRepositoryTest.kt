package app.dashboard.store

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config3.MobileFeature
import app.sync.DatabaseSyncManager
import app.tracking.CrashHelper
import com.couchbase.lite.CouchbaseLite
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import syncgateway.SyncGatewayStandIn
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The More tab's feature menu and the Plus tab's action sheet as the app reads them: the content
 * store's documents (stubs/data/syncgateway, served by the Sync Gateway stand-in) pulled into the
 * "finder" database for the English channels, then read by TeldeRiaRepository and
 * DynamicActionSheetRepository.
 */
@RunWith(RobolectricTestRunner::class)
class MenuContentRepositoryTest {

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
            .setChannels(listOf(MobileFeature.FEATURE_MENU, MobileFeature.ACTIONSHEET))
            .enableContinuous()
            .build()
        val ready = CountDownLatch(1)
        manager.addStateListener { if (it == DatabaseSyncManager.SyncState.READY) ready.countDown() }
        manager.startSyncAsync()
        assertTrue("replication reached READY", ready.await(20, TimeUnit.SECONDS))
    }

    @After
    fun tearDown() {
        manager.stopSync()
        gateway.stop()
    }

    @Test
    fun moreMenuAndActionSheetComeFromTheReplicatedContent() {
        val menus = TeldeRiaRepository(manager, MobileFeature.FEATURE_MENU).getTeldeRia()
        assertTrue(menus.isSuccess)
        val menu = menus.single()
        assertEquals(listOf("park_hours", "link_tickets"), menu.sections.single().tiles.map { it.id })
        assertEquals("hkdl://finder/help", menu.sections.single().rows.single { it.id == "help" }.deeplink)
        assertEquals("Sign Out", menu.signOut.title)

        val items = DynamicActionSheetRepository(manager, MobileFeature.ACTIONSHEET, CrashHelper()).getItems()
        assertEquals(listOf("map", "hours", "link"), items.map { it.id })
        assertEquals("hkdl://finder/findonmap", items.first().url)
    }

    @Test
    fun aDeletedDatabaseGivesAFailedMenuAndNoActionSheetItems() {
        manager.deleteDatabase()

        val menus = TeldeRiaRepository(manager, MobileFeature.FEATURE_MENU).getTeldeRia()
        assertFalse(menus.isSuccess)
        assertTrue(menus.isEmpty())
        assertTrue(DynamicActionSheetRepository(manager, MobileFeature.ACTIONSHEET, CrashHelper()).getItems().isEmpty())
    }
}
