package com.evtetec.hkdlprofile.webview

import android.os.Looper
import android.webkit.CookieManager
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.evtetec.hkdlprofile.HKDLProfileServiceProviderImpl
import com.evtetec.hkdlprofile.LightBoxNavigationEntry
import com.evtetec.hkdlprofile.LightBoxNavigator
import com.evtetec.hkdlprofile.R
import com.evtetec.hkdlprofile.data.datasource.RemoteCollectableDataSource
import com.evtetec.hkdlprofile.data.datasource.RemoteDashboardDataSource
import com.evtetec.hkdlprofile.data.datasource.RemoteLoginDataSource
import com.evtetec.hkdlprofile.domain.ProfileUseCase
import com.evtetec.hkdlprofile.domain.SignInTestApplication
import com.evtetec.hkdlprofile.lightbox.LightBoxSession
import com.evtetec.hkdlprofile.lightbox.LightBoxSessionManager
import com.evtetec.wdpro.commons.CommonsEnvironment
import com.evtetec.wdpro.commons.monitor.NetworkMonitor
import com.evtetec.wdpro.commons.monitor.ReachabilityResolver
import com.evtetec.wdpro.valdelio.Navigator
import com.google.common.base.Optional
import com.squareup.otto.StickyEventBus
import com.welvilin.ee.ra.rahybrid.ui.hybrid.HybridFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import parkapi.HkdlCoreApi
import parkapi.HkdlProfileApi
import parkapi.ParkApiStandIn

/**
 * Profile edit as the hkdlprofile/profile link opens it for a signed-in guest: the LightBox
 * update-profile entry starts the profile web screen, which loads the profile page with the guest's
 * session as its cookie.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignInTestApplication::class)
class HKDLProfileWebServicesTest {

    private lateinit var server: ParkApiStandIn
    private val app = ApplicationProvider.getApplicationContext<SignInTestApplication>()

    @Before
    fun setUp() {
        server = ParkApiStandIn.start(0)
        HkdlProfileApi.install(server).addAccount("mickey@example.com", "Pass1234", "Mickey", "Mouse")
        HkdlCoreApi.install(server)
        app.join(server)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theProfileLinkOpensTheProfilePageWithTheGuestsSession() {
        val useCase = ProfileUseCase(app, RemoteLoginDataSource(app.network), RemoteDashboardDataSource(app.network),
            RemoteCollectableDataSource(app.network))
        val session = runBlocking { useCase.login("mickey@example.com", "Pass1234") }.accessToken
        val monitor = NetworkMonitor(app, StickyEventBus(), ReachabilityResolver(Optional.absent(), CommonsEnvironment { server.baseUrl() }))
        app.inject = {
            (it as? HKDLProfileWebServices)?.apply {
                reachabilityMonitor = monitor
                analyticsHelper = app.commonsComponent.analyticsHelper
            }
        }
        app.bottomBarWithoutTabs()

        val entry = HKDLProfileServiceProviderImpl(useCase).getProfileDeeplinkNavigationEntry(app, "profile", null) as LightBoxNavigationEntry
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        LightBoxNavigator(LightBoxSessionManager(LightBoxSession(monitor), StickyEventBus(), app)).navigate(entry, Navigator(from, null))
        val controller = Robolectric.buildActivity(HKDLProfileWebServices::class.java, shadowOf(from).nextStartedActivity)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val page = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        monitor.stopMonitoring()

        val fragment = page.supportFragmentManager.findFragmentById(R.id.web_messaging_example) as HybridFragment
        val url = server.baseUrl().removeSuffix("/") + "/profile"
        assertEquals(url, shadowOf(fragment.webView).lastLoadedUrl)
        assertTrue(CookieManager.getInstance().getCookie(url).split("; ").contains("__p=$session"))
    }
}
