package com.evtetec.hkdlreservation.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.config3.MobileFeature
import app.di.HkdlDeepLinkHandler
import app.injection3.AppComponent
import app.injection3.screenComponent
import app.injection3.ComponentHolder
import com.evtetec.hkdlar.HKDLARConfiguration
import com.evtetec.hkdlcore.couchbase.HKDLConfigInfoDao
import com.evtetec.hkdlprofile.HKDLProfileConfiguration
import com.evtetec.hkdlprofile.HKDLProfileNavEntriesBuilderProviderImpl
import com.evtetec.hkdlprofile.HKDLProfileServiceProviderImpl
import com.evtetec.hkdlprofile.data.datasource.RemoteCollectableDataSource
import com.evtetec.hkdlprofile.data.datasource.RemoteDashboardDataSource
import com.evtetec.hkdlprofile.data.datasource.RemoteLoginDataSource
import com.evtetec.hkdlprofile.domain.ProfileUseCase
import com.evtetec.hkdlprofile.domain.SignInTestApplication
import com.evtetec.hkdlprofile.login.views.SignInActivity
import com.evtetec.hkdlprofile.model.hkdlProfileEnvironment
import com.evtetec.hkdlreservation.HKDLReservationComponent
import com.evtetec.hkdlreservation.HKDLReservationComponentProvider
import com.evtetec.hkdlreservation.R
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.support.widget.Loader
import com.welvilin.ee.ra.rahybrid.ui.hybrid.HybridFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import parkapi.ParkApiStandIn
import syncgateway.ReplicatedDatabase
import java.io.File

/** The application as the reservations screen reads it besides the profile's: analytics and its component. */
class ReservationTestApplication : SignInTestApplication(), ComponentHolder, HKDLReservationComponentProvider {
    /**
     * Assigned in setUp before any screen is built; a screen injected before that would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var reservationComponent: HKDLReservationComponent

    override fun getHKDLReservationComponent() = reservationComponent

    /**
     * Builds a new component on every call, from the analytics helper of the inherited commons
     * component.
     */
    override fun getComponent(): AppComponent = screenComponent(commonsComponent.analyticsHelper)
}

/**
 * The reservations list as hkdl://reservation/<entry> opens it: the screen looks the entry up in the
 * HKDL config (replicated from the Sync Gateway stand-in, read through HKDLConfigInfoDao as the app
 * reads it) and shows the entry's page of the reservation site in its web fragment; a sign-in that
 * the page asks for returns to the page's return address.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReservationTestApplication::class)
class ReservationHybridWebViewActivityTest {

    private val app = ApplicationProvider.getApplicationContext<ReservationTestApplication>()
    private val channel = MobileFeature.FEATURE_MENU
    private val folder = TemporaryFolder()
    /**
     * The block writes the channel's config file and returns the folder root. It needs
     * folder.root, so the rule chain must create the folder first. Under the JSON's deeplink map,
     * the entry reservation/list is a WEBVIEW pointing at /reservations/list, which is the entry
     * the test's link looks up.
     */
    private val db = ReplicatedDatabase("hkdl", listOf(channel)) {
        val channelFolder = File(folder.root, "hkdl/hkdl.feature-menu.8_12.en_US").apply { mkdirs() }
        File(channelFolder, "hkdl.feature-menu.8_12.en_US.hkdl-config.json").writeText(
            """{"channels":["${channelFolder.name}"],
               "deeplink":{"reservation":{"list":{"type":"WEBVIEW","value":"/reservations/list"}}}}"""
        )
        folder.root
    }
    private lateinit var server: ParkApiStandIn

    /**
     * The folder is the outer rule, so it exists before the database starts and is deleted only
     * after the database is done.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(folder).around(db)

    @Before
    fun setUp() {
        // Each test gets its own server, and tearDown stops it.
        server = ParkApiStandIn.start(0)
        // This must run before the handler and the screen are created, since both reach the server
        // and the config through the app.
        app.join(server, HKDLConfigInfoDao(db.manager, channel))
        val useCase = ProfileUseCase(app, RemoteLoginDataSource(app.network), RemoteDashboardDataSource(app.network),
            RemoteCollectableDataSource(app.network))
        val configuration = HKDLProfileConfiguration.Builder()
            .withHKDLProfileNavEntriesBuilderProvider(HKDLProfileNavEntriesBuilderProviderImpl())
            .withHKDLProfileServiceProvider(HKDLProfileServiceProviderImpl(useCase))
            .build()
        // Only the hybrid screen's injection does real work. Asking for the scanner component
        // throws, and the camera and plugin injections do nothing, so a path that reaches the
        // scanner fails loudly.
        app.reservationComponent = object : HKDLReservationComponent {
            override fun inject(activity: ReservationHybridWebViewActivity) {
                activity.hkdlProfileConfiguration = configuration
                activity.hkdlProfileEnvironment = app.hkdlProfileEnvironment()
            }
            override val scannerComponent get() = throw UnsupportedOperationException()
            override fun inject(activityCamera: com.evtetec.hkdlreservation.camera.ReservationCameraActivity) = Unit
            override fun inject(reservationHybridPlugin: com.evtetec.hkdlreservation.plugin.ReservationHybridPlugin) = Unit
        }
        app.bottomBarWithoutTabs()
    }

    @After
    fun tearDown() = server.stop()

    /** The screen as the hkdl://reservation/list link opens it, once the entry's page is loading. */
    private fun openTheList(): ReservationHybridWebViewActivity {
        // Only the navigation lookup of this handler is used, so the AR configuration and every
        // argument of the authentication manager are null.
        val handler = HkdlDeepLinkHandler(app, HKDLARConfiguration(null),
            AuthenticationManager(app, null, null, null, null, null, null, null))
        // If the link cannot be resolved, !! fails here with a NullPointerException instead of
        // later.
        val intent = handler.getNavigationEntryForHostOnly(Uri.parse("hkdl://reservation/list"))!!.target as Intent
        val screen = Robolectric.buildActivity(ReservationHybridWebViewActivity::class.java, intent).setup().get()
        val loader = screen.findViewById<Loader>(R.id.native_loader)
        // The loop polls for up to 10 s. It idles the main looper so that work posted back from
        // other threads runs, and sleeps 20 ms between passes. It also stops if the screen is
        // finishing, and then returns without error.
        val deadline = System.currentTimeMillis() + 10_000
        while (loader.visibility != View.GONE && !screen.isFinishing) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("the entry's page was not loaded")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return screen
    }

    /**
     * The cast fails if the tab container holds anything other than a HybridFragment.
     */
    private fun shownPage(screen: ReservationHybridWebViewActivity) =
        shadowOf((screen.supportFragmentManager.findFragmentById(R.id.tabContainer) as HybridFragment).webView).lastLoadedUrl

    @Test
    fun signingInThatThePageAsksForReturnsToItsReturnAddress() {
        val screen = openTheList()
        // The page's message, as it posts it through the web view's RAHybrid interface.
        val bridge = shadowOf((screen.supportFragmentManager.findFragmentById(R.id.tabContainer) as HybridFragment).webView)
            .getJavascriptInterface("RAHybrid")
        // The method is reached by reflection because the interface object's class is not known at
        // compile time. The JSON gives the return address, the cancel address and the login
        // channel that the sign-in intent must carry.
        bridge.javaClass.getMethod("postMessage", String::class.java, String::class.java).apply { isAccessible = true }
            .invoke(bridge, "HKDLLoginPlugin.loginAndRedirect",
                """{"returnUrl":"/reservations/new","cancelUrl":"/reservations/list","channel":"reservation"}""")
        // Idling runs the message handling that the bridge posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle()

        // This takes the started intent off the shadow's queue. If nothing was started, it is null
        // and the next line fails.
        val signIn = shadowOf(screen).nextStartedActivityForResult
        assertEquals(SignInActivity::class.java.name, signIn.intent.component!!.className)
        assertEquals("reservation", signIn.intent.getStringExtra("KEY_LOGIN_CHANNEL"))
        shadowOf(screen).receiveResult(signIn.intent, Activity.RESULT_OK, Intent())
        shadowOf(Looper.getMainLooper()).idle()
        // The trailing slash is removed so the paths do not join as "//". For example, a base "B/"
        // is expected as "B/reservations/new". Any query string the screen appends is cleared
        // before the comparison.
        assertEquals(server.baseUrl().removeSuffix("/") + "/reservations/new",
            Uri.parse(shownPage(screen)).buildUpon().clearQuery().build().toString())
    }
}
