/*
 * Checks HKDLProfileServiceProviderImpl's auto-login and its hkdlprofile deep links against a
 * ParkApiStandIn server holding one account. setUp builds the application's network with join, a
 * ProfileUseCase over it, and a StickyEventBus shared by a logout collector, a NetworkMonitor and
 * the LightBoxSessionManager the provider is given. autoLogin answers through a callback, which
 * the test turns into one string through a blocking queue. The first test runs it with no session,
 * a fresh session and a session the server has ended; the second maps link names to navigation
 * entries.
 */
package com.evtetec.hkdlprofile

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.evtetec.hkdlprofile.apiHelper.HKDLDAPICallInterface
import com.evtetec.hkdlprofile.data.datasource.RemoteCollectableDataSource
import com.evtetec.hkdlprofile.data.datasource.RemoteDashboardDataSource
import com.evtetec.hkdlprofile.data.datasource.RemoteLoginDataSource
import com.evtetec.hkdlprofile.domain.ProfileUseCase
import com.evtetec.hkdlprofile.domain.SignInTestApplication
import com.evtetec.hkdlprofile.lightbox.LightBoxSession
import com.evtetec.hkdlprofile.lightbox.LightBoxSessionManager
import com.evtetec.hkdlprofile.manager.HKDLProfileManager
import com.evtetec.hkdlprofile.model.HKDLProfileEnvironment
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.evtetec.hkdlprofile.webview.HKDLProfileWebServices
import com.evtetec.hkdlprofile.webview.ProfileWebViewEntryPoint
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.commons.CommonsEnvironment
import com.evtetec.wdpro.commons.monitor.NetworkMonitor
import com.evtetec.wdpro.commons.monitor.ReachabilityResolver
import com.google.common.base.Optional
import com.squareup.otto.StickyEventBus
import com.squareup.otto.Subscribe
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import parkapi.HkdlCoreApi
import parkapi.HkdlProfileApi
import parkapi.ParkApiStandIn
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The profile service provider as the app asks it: auto-login at start-up (a kept session is
 * checked against the dashboard; an ended one signs the guest out and tells the LightBox session)
 * and the screens of the hkdlprofile deep links.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignInTestApplication::class)
class HKDLProfileServiceProviderImplTest {

    private lateinit var server: ParkApiStandIn
    private lateinit var profileApi: HkdlProfileApi
    private lateinit var app: SignInTestApplication
    private lateinit var monitor: NetworkMonitor
    private lateinit var provider: HKDLProfileServiceProviderImpl
    private lateinit var useCase: ProfileUseCase
    /**
     * Every LogoutDataEvent posted on the bus; the first test clears it before the step it counts.
     */
    private val logouts = mutableListOf<HKDLProfileManager.LogoutDataEvent>()

    @Before
    fun setUp() {
        // Port 0 lets the server pick a free port; baseUrl() then reports it.
        server = ParkApiStandIn.start(0)
        profileApi = HkdlProfileApi.install(server)
        profileApi.addAccount("mickey@example.com", "Pass1234", "Mickey", "Mouse")
        HkdlCoreApi.install(server)
        app = ApplicationProvider.getApplicationContext()
        // Must come before the use case is built: app.network is lateinit and set only by join.
        app.join(server)
        useCase = ProfileUseCase(app, RemoteLoginDataSource(app.network), RemoteDashboardDataSource(app.network),
            RemoteCollectableDataSource(app.network))
        // One bus for the collector, the monitor and the LightBox session manager, so the logout
        // the test expects arrives where logouts collects it.
        val bus = StickyEventBus()
        bus.register(object {
            @Subscribe
            fun onLogout(event: HKDLProfileManager.LogoutDataEvent) {
                logouts.add(event)
            }
        })
        // The reachability check is pointed at the server's base URL.
        monitor = NetworkMonitor(app, bus, ReachabilityResolver(Optional.absent(), CommonsEnvironment { server.baseUrl() }))
        provider = HKDLProfileServiceProviderImpl(useCase)
        // Set after construction; the auto-login path uses this manager.
        provider.lightBoxSessionManager = LightBoxSessionManager(LightBoxSession(monitor), bus, app)
    }

    @After
    fun tearDown() {
        // Monitoring stops before the server it checks goes away.
        monitor.stopMonitoring()
        server.stop()
    }

    /**
     * The callback may run on another thread, so the queue hands its first result back. poll waits
     * at most 10 s and then yields "no answer", which fails the equality check instead of hanging
     * the test.
     */
    private fun autoLogin(): String {
        val results = LinkedBlockingQueue<String>()
        provider.autoLogin(app, object : HKDLDAPICallInterface {
            override fun onSuccess(response: String) { results.add("success") }
            override fun onFailure(response: String?) { results.add("failure") }
        })
        return results.poll(10, TimeUnit.SECONDS) ?: "no answer"
    }

    @Test
    fun aKeptSessionSignsInAgainAndAnEndedOneSignsTheGuestOut() {
        // No session is stored yet, so auto-login fails.
        assertEquals("failure", autoLogin())

        // Stores a session for auto-login to check against the dashboard.
        runBlocking { useCase.login("mickey@example.com", "Pass1234") }
        assertEquals("success", autoLogin())
        assertTrue(HKDLProfileUtils.isLoggedIn(app))

        // The server now rejects the kept token. Idling the main looper first delivers anything
        // already queued, so clearing logouts leaves only the event the next auto-login posts.
        profileApi.endSessions()
        shadowOf(Looper.getMainLooper()).idle()
        logouts.clear()
        assertEquals("failure", autoLogin())
        assertFalse(HKDLProfileUtils.isLoggedIn(app))
        // The logout event is delivered through the main looper, so it must be idled before
        // counting exactly one.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, logouts.size)
    }

    @Test
    fun profileLinksOpenTheirScreens() {
        // The base URL here is where web paths for the links are built, so it is set before any
        // link is resolved.
        provider.hkdlProfileEnvironment = object : HKDLProfileEnvironment {
            override val HKDLProfileWebViewBaseUrl = "https://profile.example"
            override val languageCode = "en"
        }
        // Each cast throws ClassCastException if the provider returns another kind of entry.
        val signIn = provider.getProfileDeeplinkNavigationEntry(app, "login", null) as LightBoxNavigationEntry
        assertEquals(LightBoxNavigatorAction.SIGN_IN, signIn.target)
        val profile = provider.getProfileDeeplinkNavigationEntry(app, "profile", null) as LightBoxNavigationEntry
        assertEquals(LightBoxNavigatorAction.UPDATE_PROFILE, profile.target)

        // The params map supplies the query string: transactionId T1 ends up in the entry point's
        // path under the environment's base URL.
        val registration = provider.getProfileDeeplinkNavigationEntry(app, "magicAccessRegistration",
            mapOf("transactionId" to "T1")) as IntentNavigationEntry
        assertEquals(HKDLProfileWebServices::class.java.name, registration.target.component?.className)
        val entryPoint = registration.target.getParcelableExtra<ProfileWebViewEntryPoint>("BUNDLE_KEY_PROFILE_WEB_VIEW_ENTRY_POINT")
        assertEquals("https://profile.example/plan/magic-access/registration/?transactionId=T1", entryPoint?.path)

        // An unknown link name gives no entry.
        assertNull(provider.getProfileDeeplinkNavigationEntry(app, "unknown", null))
    }
}
