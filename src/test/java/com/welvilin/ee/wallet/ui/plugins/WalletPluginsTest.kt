/*
 * Builds the wallet web screen in a Robolectric activity, using a real HTTP client against a local
 * park API server, and checks what the page receives. A signed-in guest's token comes from a
 * password grant posted to the server's authz endpoint, and a LightBox session is seeded from a
 * guest record stored on the device; both feed WalletUIWebManager. The manager's fragment LiveData
 * puts the hybrid fragment into the activity, and idleUntil drives the main looper until the web
 * view has evaluated a walletTokenUpdate call. The test then reads the token out of that script,
 * checks the cookies, posts a modal request through the RAHybrid JavaScript interface and expects
 * the chosen button's text back in the page's last script.
 */
package com.welvilin.ee.wallet.ui.plugins

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.webkit.CookieManager
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.tracking.CrashHelper
import com.evtetec.id.android.OneIDStandIn
import com.evtetec.id.android.lightBoxSessionManager
import com.evtetec.id.android.localdata.DIDGuestDataStorageStrategyFactory
import com.evtetec.wdpro.analytics.AdobeAnalyticsHelper
import com.evtetec.wdpro.analytics.AnalyticsEnvironment
import com.evtetec.wdpro.commons.AppConfig
import com.evtetec.wdpro.commons.AppIdentifier
import com.evtetec.wdpro.httpclient.Decoder
import com.evtetec.wdpro.httpclient.DefaultModelValidator
import com.evtetec.wdpro.httpclient.HttpApiClient
import com.evtetec.wdpro.httpclient.OAuthApiClient
import com.evtetec.wdpro.httpclient.OkHttpClientAdapter
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.httpclient.authentication.SharedPrefUserDataStorage
import com.evtetec.wdpro.httpclient.authentication.guestAuthenticationManager
import com.evtetec.wdpro.profile_ui.ProfileConfiguration
import com.evtetec.wdpro.profile_ui.ProfileNavEntriesBuilderProviderImpl
import com.evtetec.wdpro.profile_ui.lightbox.LightBoxSessionManager
import com.evtetec.wdpro.profile_ui.manager.ProfilePluginProvider
import com.evtetec.wdpro.profile_ui.wallet.WalletWebAnalytics
import com.evtetec.wdpro.profile_ui.wallet.rest.WalletConfig
import com.evtetec.wdpro.profile_ui.wallet.rest.WalletIdApiClient
import com.evtetec.wdpro.profile_ui.wallet.web.WalletUIWebManager
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.squareup.okhttp.OkHttpClient
import com.welvilin.ee.ra.rahybrid.ui.hybrid.HybridFragment
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import parkapi.GuestControllerApi
import parkapi.ParkApiStandIn
import parkapi.WalletApi

/**
 * The wallet web page of the payment methods screen (hkdl://profile/paymentmethod), driven as
 * ProfileWalletIdFragment drives WalletUIWebManager: for the signed-in guest the wallet token is fetched
 * (the stand-in's wallet service), both tokens are set as cookies of the page, the page loads and gets
 * the tokens through the SSO and wallet token plugins; a modal the page asks for is shown natively and the
 * button chosen goes back to the page.
 */
@RunWith(RobolectricTestRunner::class)
class WalletPluginsTest {

    /**
     * Robolectric's application context, shared by the manager, the guest data storage and the
     * guest authentication manager.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Created anew in setUp for each test; server and guestController are both taken from it, and
     * tearDown stops it.
     */
    private lateinit var standIn: OneIDStandIn
    private lateinit var server: ParkApiStandIn
    private lateinit var guestController: GuestControllerApi
    /**
     * Installed on the same server in setUp; walletOf is expected to return the id type and guest
     * id joined by a colon for a token it issued.
     */
    private lateinit var wallet: WalletApi

    /**
     * The order matters: server and guestController come from the new standIn, and
     * WalletApi.install is given that same server, so every URL built from server.baseUrl()
     * reaches the wallet routes.
     */
    @Before
    fun setUp() {
        standIn = OneIDStandIn()
        server = standIn.server
        guestController = standIn.guestController
        wallet = WalletApi.install(server)
    }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun theWalletPageGetsTheGuestsTokensAndItsModalAnswered() {
        // tokenUrl and startUrl both point at the local server; startUrl is both the URL the page
        // must load and the URL whose cookies are read, and SWID is the prefix expected in
        // walletOf's answer.
        val walletConfig = WalletConfig().apply { tokenUrl = server.baseUrl(); startUrl = server.baseUrl() + "wallet-ui/"; idType = "SWID" }
        // Every intent is null and getSignInCancelNavigationEntry throws, so any path that asked
        // for the sign-in cancel entry would end the test with an exception.
        val plugins = object : ProfilePluginProvider {
            override fun getResetPinIntent(context: Context): Intent? = null
            override fun getLinkMainEntrancePassIntent(context: Context): Intent? = null
            override fun getLinkAnnualPassIntent(context: Context): Intent? = null
            override fun getSignInCancelNavigationEntry(context: Context): NavigationEntry<*> = throw UnsupportedOperationException()
        }
        val configuration = ProfileConfiguration.Builder().withProfileNavEntriesBuilderProvider(ProfileNavEntriesBuilderProviderImpl(plugins))
            .withWalletIdConfig(walletConfig).build()
        // Analytics with a fixed app id and state prefix; the one instance is shared by the
        // LightBox session, the manager and WalletWebAnalytics.
        val analytics = AdobeAnalyticsHelper(object : AnalyticsEnvironment {
            override fun getUniqueAppId() = "app"
            override fun getSwid() = ""
            override fun getStatePrefix() = "hkdl"
        }, CrashHelper())
        // Arguments are evaluated left to right, so signedInGuest posts its login before lightBox
        // adds guest {G-1}; the wallet token request goes through OAuthApiClient, which carries
        // that guest's token.
        val manager = WalletUIWebManager(context, WalletIdApiClient(OAuthApiClient(signedInGuest(), http), configuration, appConfig),
            configuration, lightBox(analytics), analytics, WalletWebAnalytics(analytics))

        // The theme is set before setup(), because an AppCompat activity without an AppCompat
        // theme fails while creating its views.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val screen = controller.setup().get()
        // The observer is attached before initWebBridge and loadWebView so that the fragment the
        // manager posts is placed in android.R.id.content; commitNow makes it findable at once.
        manager.fragment.observe(screen) { screen.supportFragmentManager.beginTransaction().replace(android.R.id.content, it).commitNow() }
        manager.initWebBridge(screen)
        manager.loadWebView(screen)
        // The token fetch and page load finish asynchronously, so the test polls until the web
        // view's last evaluated script mentions walletTokenUpdate.
        idleUntil { (screen.supportFragmentManager.findFragmentById(android.R.id.content) as HybridFragment?)?.webView
            ?.let { shadowOf(it).lastEvaluatedJavascript.orEmpty().contains("walletTokenUpdate") } == true }
        val page = shadowOf((screen.supportFragmentManager.findFragmentById(android.R.id.content) as HybridFragment).webView)

        assertEquals(walletConfig.startUrl, page.lastLoadedUrl)
        // Worked example: a script ending in ("walletTokenUpdate",["abc"]) leaves ["abc"] once
        // everything up to the event name and the final parenthesis is cut, so index 0 is the
        // token.
        val walletToken = JSONArray(page.lastEvaluatedJavascript.substringAfter("\"walletTokenUpdate\",").removeSuffix(")")).getString(0)
        assertEquals("SWID:{G-1}", wallet.walletOf(walletToken))
        // Both cookies are read under startUrl: the wallet token cookie must equal the token the
        // page got, while only the presence of the auth cookie is checked.
        val cookies = CookieManager.getInstance().getCookie(walletConfig.startUrl)
        assertTrue(cookies, "__d_wallet_token=$walletToken" in cookies && "__d_wallet_auth=" in cookies)

        // The page's modal, as it posts it through the web view's RAHybrid interface.
        page.getJavascriptInterface("RAHybrid").let { bridge ->
            bridge.javaClass.getMethod("postMessage", String::class.java, String::class.java).apply { isAccessible = true }
                .invoke(bridge, "WalletModalTriggerPlugin.triggerModal",
                    """{"title":"Remove card?","message":"Visa 4242","positiveButton":"Remove","negativeButton":"Keep"}""")
        }
        // Idling the main looper runs any work that postMessage queued, so the dialog is showing
        // before it is fetched.
        shadowOf(Looper.getMainLooper()).idle()
        val modal = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Remove card?", shadowOf(modal).title)
        // The negative button is pressed, so the page should receive that button's label, Keep,
        // rather than a yes or no flag.
        modal.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The assertion message is the actual last script, so a failure prints what the page
        // received instead.
        assertTrue(page.lastEvaluatedJavascript, page.lastEvaluatedJavascript.endsWith("onMessage(\"modalResult\",[\"Keep\"])"))
    }

    /**
     * An OkHttp-backed client with no interceptors; it sends the login post and, through
     * OAuthApiClient, the wallet token calls. As a property initializer it exists before any test
     * method runs.
     */
    private val http = HttpApiClient(OkHttpClientAdapter(OkHttpClient()), HttpApiClient.InterceptorFactory { emptyList() },
        Decoder.GsonDecoder(DefaultModelValidator()))

    /**
     * Built in full because WalletIdApiClient takes an AppConfig; every value is a fixed input of
     * this test.
     */
    private val appConfig = AppConfig.Builder().setAppId("app").setAppVersionName("8.12.0").setDestinationCode("hkdl")
        .setBuildInfo("build").setRelease(false).setAppVersionCode(812).setAppNameResource(0x7f010001)
        .setBuildConfig(Any()).setAppIdentifier(AppIdentifier.HKDL).build()

    /** The app's guest authentication holding the token of a guest's sign-in. */
    private fun signedInGuest(): AuthenticationManager {
        // Posts a form-encoded password grant to authz/token and parses the JSON reply; its swid
        // becomes the guest's id and its access_token becomes the GUEST_TOKEN.
        val login = JSONObject(http.post(server.baseUrl() + "authz/", String::class.java).appendEncodedPath("token")
            .setUrlEncodedContentType().withBody(mapOf("grant_type" to "password", "username" to "mei"))
            .withResponseDecoder(Decoder.JsonDecoder()).execute().payload)
        return guestAuthenticationManager(context, login.getString("swid"), server.baseUrl() + "authz/").apply {
            setAuthToken(AuthenticationManager.GUEST_TOKEN, login.getString("access_token"))
        }
    }

    /** The LightBox session of the guest that a sign-in left on the device. */
    private fun lightBox(analytics: AdobeAnalyticsHelper): LightBoxSessionManager {
        // Adds guest {G-1}, with first and last names, to the guest controller, then writes that
        // record through the storage strategy so that the LightBox session finds a guest already
        // on the device.
        val record = guestController.addGuest("{G-1}", JSONObject().put("firstName", "Mei").put("lastName", "Chan"), 0)
        DIDGuestDataStorageStrategyFactory.getGuestDataStorageStrategy(context, null).setGuestData(record.toString())
        return lightBoxSessionManager(context, server.baseUrl(), SharedPrefUserDataStorage(context), analytics)
    }

    /**
     * Checks done, idling the main looper and sleeping 10 ms between checks, for at most 30 s of
     * wall time. On timeout it returns without failing, so the caller's assertions report the
     * failure; the final idle runs work queued after the last check.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
