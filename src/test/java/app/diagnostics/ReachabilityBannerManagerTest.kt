package app.diagnostics

import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.evtetec.wdpro.commons.CommonsEnvironment
import com.evtetec.wdpro.commons.monitor.NetworkMonitor
import com.evtetec.wdpro.commons.monitor.NetworkReachabilityTracker
import com.evtetec.wdpro.commons.monitor.ReachabilityResolver
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dialog.Banner
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment
import com.google.common.base.Optional
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The offline banner as the app's activity callbacks drive it (AppLifecycleObserver hands each resumed screen to
 * ReachabilityBannerManager): when the network monitor cannot reach the park's service, the screen shows the
 * no-connection banner, once however often the check repeats; it goes when the service is reachable again, and the
 * next loss of the connection shows it again, as does the app's return to the foreground while still offline.
 */
@RunWith(RobolectricTestRunner::class)
class ReachabilityBannerManagerTest {

    /** What the check never asks for here: the tracker reports only network changes with their location. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> throw UnsupportedOperationException(method.name) } as T

    private fun banners(screen: FragmentActivity): List<ErrorBannerFragment> {
        shadowOf(Looper.getMainLooper()).idle()
        return screen.supportFragmentManager.fragments.filterIsInstance<ErrorBannerFragment>()
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val bus = Bus()
    private val checks = mutableListOf<Boolean>().also { checks ->
        bus.register(object {
            @Subscribe
            fun onReachability(event: NetworkMonitor.ReachabilityEvent) {
                checks += event.isReachable
            }
        })
    }
    private val monitor = NetworkMonitor(context, bus, ReachabilityResolver(Optional.absent(), object : CommonsEnvironment {
        override fun getServiceBaseUrl() = "https://reachability.invalid"
    }))
    private val manager = ReachabilityBannerManager(bus, monitor, NetworkReachabilityTracker(context, bus, monitor, unused(), unused()),
        emptySet())
    private val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @After
    fun tearDown() {
        manager.onActivityPaused()
        Banner.hideAll()
    }

    /** Waits for the monitor's check (on its timer thread) to post its result on the main thread. */
    private fun checked(times: Int) {
        val end = System.currentTimeMillis() + 20_000
        while (checks.size < times && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(times, checks.size)
        assertEquals(false, monitor.previousEvent.isReachable)
    }

    @Test
    fun aLostConnectionShowsTheBannerOnceItGoesWhenTheServiceIsBackAndComesBackWithTheNextLoss() {
        manager.onActivityResumed(screen, 1)
        checked(1)
        val banner = banners(screen).single()
        assertEquals(screen.getString(R.string.banner_no_connection),
            banner.requireView().findViewById<TextView>(R.id.banner_message).text.toString())

        monitor.forceRefresh()
        checked(2)
        assertEquals(listOf(banner), banners(screen))

        // The monitor reaches the service again.
        bus.post(NetworkMonitor.ReachabilityEvent(true, null))
        assertEquals(emptyList<ErrorBannerFragment>(), banners(screen))

        monitor.forceRefresh()
        checked(4)
        assertEquals(1, banners(screen).size)
    }

    @Test
    fun theBannerShowsAgainWhenTheAppComesBackToTheForegroundStillOffline() {
        manager.onActivityResumed(screen, 1)
        checked(1)
        assertEquals(1, banners(screen).size)

        // The app goes to the background: AppLifecycleObserver pauses the manager and takes every banner down.
        manager.onActivityPaused()
        Banner.hideAll()
        assertEquals(emptyList<ErrorBannerFragment>(), banners(screen))

        // Its only screen comes back while the service is still unreachable.
        manager.onActivityResumed(screen, 1)
        assertEquals(1, banners(screen).size)
    }

    @Test
    fun theBannerShowsOnTheScreenThatComesBackStillOffline() {
        manager.onActivityResumed(screen, 1)
        checked(1)
        manager.onActivityPaused()
        Banner.hideAll()

        // The app comes back on another of its screens while the service is still unreachable.
        val next = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        manager.onActivityResumed(next, 1)
        assertEquals(1, banners(next).size)
        assertEquals(emptyList<ErrorBannerFragment>(), banners(screen))
    }
}
