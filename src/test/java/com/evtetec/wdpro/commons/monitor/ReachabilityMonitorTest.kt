/*
 * Exercises ReachabilityMonitor with an Otto Bus, a Recorder subscriber and a
 * ReachabilityUrlProvider whose base URL comes from an anonymous CommonsEnvironment. The monitor
 * is started, stopped and forced through its public calls. Meanwhile Recorder collects the
 * isReachable flag of every NetworkReachabilityEvent in arrival order. Events arrive
 * asynchronously, so waitFor polls the main looper until enough have been recorded.
 */
package com.evtetec.wdpro.commons.monitor

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.evtetec.wdpro.commons.CommonsEnvironment
import com.google.common.base.Optional
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.ServerSocket

/**
 * The connectivity monitor: without a network it reports the host unreachable (no ping), posts a
 * reachability change once, and posts an unchanged state again only when an update is forced.
 */
@RunWith(RobolectricTestRunner::class)
class ReachabilityMonitorTest {

    class Recorder {
        val reachable = mutableListOf<Boolean>()

        @Subscribe
        fun onReachability(event: ReachabilityMonitor.NetworkReachabilityEvent) {
            reachable += event.isReachable
        }
    }

    /**
     * Asserts nothing itself and gives up after 5 s; the assertEquals that follows catches a
     * missing or extra event.
     */
    private fun waitFor(recorder: Recorder, count: Int) {
        val end = System.currentTimeMillis() + 5000
        while (recorder.reachable.size < count && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun withoutNetworkUnreachableIsPostedOnceAndAgainOnlyWhenForced() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // With a null active network, the monitor is expected to report no connection and
        // unreachable without contacting the host.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val bus = Bus()
        val recorder = Recorder()
        bus.register(recorder)
        val environment = object : CommonsEnvironment {
            override fun getServiceBaseUrl() = "https://reachability.invalid"
        }
        val monitor = ReachabilityMonitor(context, bus, ReachabilityUrlProvider(Optional.absent(), environment))

        // Checked before startMonitor, so the stored event already shows no connection right after
        // construction.
        assertFalse(monitor.lastNetworkChangedEvent.hasConnection())
        monitor.startMonitor()
        waitFor(recorder, 1)
        assertEquals(listOf(false), recorder.reachable)

        // a new check with the same result posts nothing
        monitor.stopMonitor()
        monitor.startMonitor()
        // There is no event to wait for here, so a fixed 300 ms pause and one looper idle give any
        // stray event time to arrive before asserting none did.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false), recorder.reachable)

        // Forcing re-posts the previous state although it has not changed, which yields a second
        // false.
        monitor.forceUpdatePreviousEvent()
        waitFor(recorder, 2)
        assertEquals(listOf(false, false), recorder.reachable)
        monitor.stopMonitor()
    }

    @Test
    fun aMonitorStartedAfterAForcedUpdateGoesOnCheckingTheHost() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val bus = Bus()
        val recorder = Recorder()
        bus.register(recorder)
        // Read by getServiceBaseUrl on every call, so reassigning it changes the host used by
        // later checks.
        var host = "http://reachability.invalid"
        val environment = object : CommonsEnvironment {
            override fun getServiceBaseUrl() = host
        }
        val monitor = ReachabilityMonitor(context, bus, ReachabilityUrlProvider(Optional.absent(), environment))
        // The forced update against the unresolvable host is expected to post false.
        monitor.forceUpdatePreviousEvent()
        waitFor(recorder, 1)

        // Listening socket on a free loopback port; the check after startMonitor is expected to
        // find it reachable.
        ServerSocket(0, 50, InetAddress.getLoopbackAddress()).use { server ->
            host = "http://${server.inetAddress.hostAddress}:${server.localPort}"
            monitor.startMonitor()
            waitFor(recorder, 2)
        }
        monitor.stopMonitor()
        // Exactly the false from the forced update, then the true from the check against the local
        // server.
        assertEquals(listOf(false, true), recorder.reachable)
    }
}
