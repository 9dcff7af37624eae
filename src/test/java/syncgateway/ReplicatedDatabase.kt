package syncgateway

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.sync.Channel
import app.sync.DatabaseSyncManager
import app.tracking.CrashHelper
import com.couchbase.lite.CouchbaseLite
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Test fixture shared by the content-store tests: before each test, a [SyncGatewayStandIn] over the
 * documents under [root] and the app's DatabaseSyncManager for [dbName], pulling [channels] from it
 * until replication is READY; both stopped after the test. [destination]: the app's destination
 * code, under which the content store (PublicDocumentStore) finds its channels.
 */
class ReplicatedDatabase(
    private val dbName: String,
    private val channels: List<Channel>,
    private val destination: String? = null,
    private val root: () -> File = { File("stubs/data/syncgateway") },
) : ExternalResource() {

    lateinit var gateway: SyncGatewayStandIn
    lateinit var manager: DatabaseSyncManager

    override fun before() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        CouchbaseLite.init(context)
        gateway = SyncGatewayStandIn.start(root(), 0)
        manager = DatabaseSyncManager.SyncConfigBuilder(context, CrashHelper())
            .setDbName(dbName)
            .setLanguageAndRegion("en", "US")
            .setSyncGatewayUrl(gateway.databaseUrl(dbName))
            .setSyncGatewayUser("app")
            .setSyncGatewayPass("secret")
            .setChannels(channels)
            .enableContinuous()
            .apply { destination?.let { setDestination(it) } }
            .build()
        val ready = CountDownLatch(1)
        manager.addStateListener { if (it == DatabaseSyncManager.SyncState.READY) ready.countDown() }
        manager.startSyncAsync()
        assertTrue("replication reached READY", ready.await(20, TimeUnit.SECONDS))
    }

    override fun after() {
        manager.stopSync()
        gateway.stop()
    }
}
