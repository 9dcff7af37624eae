/*
 * Drives NetworkMonitor with an Otto Bus and a ReachabilityResolver whose base URL comes from a
 * CommonsEnvironment lambda. Connectivity changes are faked by setting the shadow
 * ConnectivityManager's active network and broadcasting CONNECTIVITY_ACTION. Every
 * ReachabilityEvent posted on the bus is appended to `posted`. Reachability results arrive
 * asynchronously, so tests wait on the count of posted events rather than on the calls that
 * triggered them.
 */
package com.evtetec.wdpro.commons.monitor

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.evtetec.wdpro.commons.CommonsEnvironment
import com.google.common.base.Optional
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.ServerSocket

/**
 * The connectivity receiver as the network monitor registers it (startMonitoring, which the reachability tracker
 * calls for each resumed screen): a connectivity change reaches the monitor, its next check posts unreachable with
 * that change, a new connection is taken in the same way, and after stopMonitoring changes no longer arrive.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkMonitorTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val posted = mutableListOf<NetworkMonitor.ReachabilityEvent>()

    /**
     * Polls every 20 ms for up to 20 s, idling the main looper each round so callbacks posted to
     * it run. It then asserts the exact count, which also fails if more events arrived than
     * expected.
     */
    private fun waitFor(count: Int) {
        val end = System.currentTimeMillis() + 20_000
        while (posted.size < count && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(count, posted.size)
    }

    private fun connectivityChanges() {
        // Sending the broadcast only queues the receiver call; idling the main looper runs it
        // before the caller looks at the monitor.
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aConnectivityChangeReachesTheMonitorAndItsNextCheckPostsIt() {
        val connectivity = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        // Keeps the original active network so it can be restored later to simulate reconnecting.
        val network = context.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        val bus = Bus()
        bus.register(object {
            @Subscribe
            fun onReachability(event: NetworkMonitor.ReachabilityEvent) {
                posted += event
            }
        })
        // The .invalid top-level domain is reserved and never resolves, so any check against it
        // comes out unreachable.
        val monitor = NetworkMonitor(context, bus, ReachabilityResolver(Optional.absent(), CommonsEnvironment { "https://reachability.invalid" }))
        monitor.startMonitoring()
        // Starting the monitor produces a first event before any change is simulated.
        waitFor(1)

        connectivity.setActiveNetworkInfo(null)
        connectivityChanges()
        // Forces an immediate check, whose event is expected to carry the no-connection state the
        // broadcast delivered.
        monitor.forceRefresh()
        waitFor(2)
        assertFalse(posted[1].isReachable)
        assertFalse(posted[1].networkChangedEvent.hasConnection())

        connectivity.setActiveNetworkInfo(network)
        connectivityChanges()
        // No event is awaited here: the stored networkEvent is expected to reflect the restored
        // network as soon as the broadcast has been handled.
        assertTrue(monitor.networkEvent.hasConnection())

        monitor.stopMonitoring()
        connectivity.setActiveNetworkInfo(null)
        connectivityChanges()
        // Still true although the network was removed, which shows the receiver no longer updates
        // networkEvent after stopMonitoring.
        assertTrue(monitor.networkEvent.hasConnection())
    }

    @Test
    fun aMonitorStartedAfterAForcedCheckGoesOnCheckingTheHost() {
        val bus = Bus()
        bus.register(object {
            @Subscribe
            fun onReachability(event: NetworkMonitor.ReachabilityEvent) {
                posted += event
            }
        })
        // A var captured by the lambda, so reassigning it redirects every later check.
        var host = "http://reachability.invalid"
        val monitor = NetworkMonitor(context, bus, ReachabilityResolver(Optional.absent(), CommonsEnvironment { host }))
        monitor.forceRefresh()
        waitFor(1)
        assertFalse(posted[0].isReachable)

        // Port 0 lets the system pick a free port. The listening socket completes incoming TCP
        // connections in its backlog even though accept is never called, and the test expects that
        // to count as reachable.
        ServerSocket(0, 50, InetAddress.getLoopbackAddress()).use { server ->
            host = "http://${server.inetAddress.hostAddress}:${server.localPort}"
            monitor.startMonitoring()
            // A monitor started after a forced check is expected to keep checking and post a
            // second event, this time against the local server.
            waitFor(2)
            assertTrue(posted[1].isReachable)
        }
        monitor.stopMonitoring()
    }
}
