/*
 * Builds the app's database manager through AppModule against a SyncGatewayStandIn serving the
 * files under stubs/data/syncgateway. The tests then check that the finder database replicates,
 * check the semi-private database's channel name, and check that closing keeps the data on disk.
 * Before each test, setUp initialises Couchbase Lite, starts the gateway and builds the manager,
 * in that order. Afterwards, tearDown stops the finder's sync before stopping the gateway, so
 * replication is not left running against a stopped server.
 */
package app.di

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import analytics.AppInstanceId
import app.config3.MobileFeature
import app.dashboard.store.DynamicActionSheetRepository
import app.sync.Channel
import app.sync.DatabaseManager
import app.sync.DatabaseSyncManager
import app.sync.SyncGatewayConfig
import app.tracking.CrashHelper
import com.couchbase.lite.CouchbaseLite
import com.couchbase.lite.Database
import locale.LocaleKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import syncgateway.SyncGatewayStandIn
import java.io.File
import java.util.Locale
import java.util.Optional
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The app's content databases as AppModule builds them from the environment: the finder database
 * pulls the public channels in the device language from the environment's Sync Gateway (here the
 * stand-in serving stubs/data/syncgateway), and the semi-private one follows this app instance's
 * channel of the secure dashboard content.
 */
@RunWith(RobolectricTestRunner::class)
class AppModuleTest {

    private val application: Application = ApplicationProvider.getApplicationContext()
    private val module = AppModule(application, Locale.US)
    /**
     * Assigned in setUp before each test; a fresh gateway and manager are made for every test.
     */
    private lateinit var gateway: SyncGatewayStandIn
    private lateinit var databases: DatabaseManager

    @Before
    fun setUp() {
        // Couchbase Lite must be initialised before the module opens any database.
        CouchbaseLite.init(application)
        // Port 0 lets the gateway take any free port; databaseUrl then builds the URL from the
        // port it actually got.
        gateway = SyncGatewayStandIn.start(File("stubs/data/syncgateway"), 0)
        val environment = object : SyncGatewayConfig {
            override fun getSyncGatewayUrl() = gateway.databaseUrl("finder")
            override fun getSyncGatewayUser() = "app"
            override fun getSyncGatewayPass() = "secret"
            override fun getSyncGatewayDBSuffix() = ""
        }
        // The en/US locale key is what selects the English public channels that the first test
        // expects.
        databases = module.provideFinderSyncManager(application, environment, LocaleKey("en", "US"), CrashHelper(),
            AppInstanceId(application, "HKDL"), Optional.empty())
    }

    @After
    fun tearDown() {
        // Sync is stopped before the gateway goes down.
        module.provideFinderDb(databases).stopSync()
        gateway.stop()
    }

    @Test
    fun theFinderDatabasePullsThePublicContentInTheDeviceLanguage() {
        val finder = module.provideFinderDb(databases)
        // Counted down on the first READY state; await returns false after 20 seconds, which fails
        // the assertion with its message.
        val ready = CountDownLatch(1)
        finder.addStateListener { if (it == DatabaseSyncManager.SyncState.READY) ready.countDown() }
        finder.startSyncAsync()
        assertTrue("replication reached READY", ready.await(20, TimeUnit.SECONDS))

        val items = DynamicActionSheetRepository(finder, MobileFeature.ACTIONSHEET, CrashHelper()).getItems()
        // The ids must come back in this exact order from the replicated action sheet document.
        assertEquals(listOf("map", "hours", "link"), items.map { it.id })
    }

    @Test
    fun theSemiPrivateDatabaseFollowsThisAppInstancesSecureChannel() {
        val instanceId = AppInstanceId(application, "HKDL").getAppInstanceId()
        val channel = module.provideFinderSemiPrivateDb(databases).getChannel(Channel.ChannelName.DASH_SECURE)
        // The channel name is this instance's id followed by ".hkdl.exp"; for example, the id abc
        // gives abc.hkdl.exp.
        assertEquals("$instanceId.hkdl.exp", channel.name)
    }

    @Test
    fun closingTheDatabasesKeepsTheirContent() {
        val finder = module.provideFinderDb(databases)
        // Captured before closing, because once closed the database reports no path.
        val directory = File(finder.database.config.directory)

        databases.closeAll()

        assertNull("closed", finder.database.path)
        assertTrue("still on the device", Database.exists(finder.fullDbName, directory))
    }
}
