package com.evtetec.id.android

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.tracking.CrashHelper
import com.evtetec.id.android.localdata.DIDGuestDataStorageStrategyFactory
import com.evtetec.wdpro.analytics.AdobeAnalyticsHelper
import com.evtetec.wdpro.analytics.AnalyticsEnvironment
import com.evtetec.wdpro.httpclient.SessionEvent
import com.evtetec.wdpro.httpclient.authentication.SharedPrefUserDataStorage
import com.evtetec.wdpro.httpclient.authentication.guestAuthenticationManager
import com.evtetec.wdpro.midichlorian.CacheSpec
import com.evtetec.wdpro.midichlorian.InvocationCache
import com.evtetec.wdpro.midichlorian.SimpleInvocationCacheLoader
import com.evtetec.wdpro.profile_ui.authentication.OAuthNotifier
import com.evtetec.wdpro.profile_ui.lightbox.LightBoxSession
import com.evtetec.wdpro.profile_ui.lightbox.LightBoxSessionManager
import com.evtetec.wdpro.profile_ui.model.AffiliationsCacheSharePreferencesImpl
import com.evtetec.wdpro.profile_ui.utils.ProfileNewRelicLogger
import com.evtetec.wdpro.service.model.ProfileEnvironment
import com.squareup.otto.StickyEventBus
import java.time.Instant
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import parkapi.GuestControllerApi
import parkapi.ParkApiStandIn

/**
 * The guest session and token as the profile's LightBox session reaches them through OneID: the
 * guest that a sign-in left on the device is signed in at the start, its profile (its UTC
 * registration date too) comes from the guest controller (the stand-in, to which the SDK's environment table points), and a token read
 * refreshes the guest's token there (the session's refresh reaches the app's listener). A refresh
 * token that the guest controller no longer knows ends the session.
 */
@RunWith(RobolectricTestRunner::class)
class OneIDGuestSessionTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var standIn: OneIDStandIn
    private lateinit var server: ParkApiStandIn
    private lateinit var guestController: GuestControllerApi

    @Before
    fun pointTheEnvironmentAtTheStandIn() {
        standIn = OneIDStandIn()
        server = standIn.server
        guestController = standIn.guestController
    }

    @After
    fun stop() = standIn.stop()

    @Test
    fun theSignedInGuestsProfileAndTokenComeFromTheGuestController() {
        val record = signIn("G-1", 0)
        val userData = SharedPrefUserDataStorage(context)
        val manager = manager(userData)

        assertTrue(manager.isLoggedIn)
        assertEquals("G-1", manager.guestSwid)
        // The token that the sign-in left has run out: reading it refreshes it at the guest controller.
        val token = offMain { manager.token }
        assertEquals("G-1", token!!.swid)
        assertNotEquals(record.getJSONObject("token").getString("access_token"), token.accessToken)
        assertEquals(SessionEvent.REFRESH, userData.sessionEvent)

        val profile = manager.profile.test()
        idleUntil { profile.valueCount() == 1 }
        assertEquals("Mei Chan", profile.values()[0].getFullName())
        // The guest controller's UTC registration date, as the profile reads it back.
        assertEquals(Date.from(Instant.parse("2019-05-01T08:00:00Z")), profile.values()[0].getRegistrationDate())
    }

    @Test
    fun aRefreshTokenTheGuestControllerNoLongerKnowsEndsTheSession() {
        signIn("G-2", 0)
        guestController.addGuest("G-2", JSONObject(), 7200)
        val manager = manager(SharedPrefUserDataStorage(context))
        assertTrue(manager.isLoggedIn)

        assertNull(offMain { manager.token })
        assertFalse(manager.isLoggedIn)
    }

    private fun signIn(swid: String, ttl: Int): JSONObject {
        val record = guestController.addGuest(swid, JSONObject().put("firstName", "Mei").put("lastName", "Chan")
            .put("registrationDate", "2019-05-01T08:00:00.000Z"), ttl)
        DIDGuestDataStorageStrategyFactory.getGuestDataStorageStrategy(context, null).setGuestData(record.toString())
        return record
    }

    private fun <T> offMain(read: () -> T): T {
        val result: Future<T> = Executors.newSingleThreadExecutor().submit(Callable { read() })
        idleUntil { result.isDone }
        // A read that has not finished fails the test (TimeoutException) rather than waiting for ever.
        return try { result.get(1, TimeUnit.SECONDS) } finally { result.cancel(true) }
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            // The SDK holds a pending read's callback only weakly: a collection may come at any time while it waits.
            System.gc()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun manager(userData: SharedPrefUserDataStorage) = lightBoxSessionManager(context, server.baseUrl(), userData,
        AdobeAnalyticsHelper(object : AnalyticsEnvironment {
            override fun getUniqueAppId() = "app"
            override fun getSwid() = ""
            override fun getStatePrefix() = "hkdl"
        }, CrashHelper()))
}

/** profile_ui's LightBox session over OneID, as app.di.ProfileModule provides it, with every profile host at [baseUrl]. */
internal fun lightBoxSessionManager(context: Context, baseUrl: String, userData: SharedPrefUserDataStorage,
                                    analytics: AdobeAnalyticsHelper): LightBoxSessionManager {
    val environment = object : ProfileEnvironment {
        override val domain = "hkdl"
        override val site = "hkdl"
        override val languageCode = "en"
        override val serviceBaseUrl = baseUrl
        override val apimServiceBaseUrl = baseUrl
        override val profileServiceBaseUrl = baseUrl
        override val registerURL = baseUrl
        override val assemblyServiceUrl = baseUrl
        override val gamAssemblyServiceUrl = baseUrl
        override val apimExpandServiceUrl = baseUrl
        override val chargeAccountWebvanUrl = baseUrl
        override val xbmsServiceUrl = baseUrl
        override val grxUrl = baseUrl
        override val oneIdClientId = "HKDL"
        override val authzClientId = "HKDL-APP"
        override val oneIdEnv = "QA"
        override val oneViewEnv = "QA"
        override val oneIdCssOverrideUrl = baseUrl + "lightbox.css"
    }
    val logger = ProfileNewRelicLogger(CrashHelper(), "HKDL-APP")
    return LightBoxSessionManager(LightBoxSession(context, environment, logger), guestAuthenticationManager(context, null),
        StickyEventBus(), OAuthNotifier.Builder().build(), AffiliationsCacheSharePreferencesImpl(context, 60_000L),
        InvocationCache(SimpleInvocationCacheLoader(), CacheSpec("maximumSize=10,expireAfterWrite=5m")), userData, analytics, logger)
}

/**
 * The park API stand-in with the guest controller, the SDK's environment table (its qa entry) pointed at it, and no
 * OneID session yet (each test starts its own, as the app starts one per process); [stop] puts the table back.
 */
internal class OneIDStandIn {
    val server: ParkApiStandIn = ParkApiStandIn.start(0)
    val guestController: GuestControllerApi = GuestControllerApi.install(server)
    @Suppress("UNCHECKED_CAST")
    private val table = Class.forName("com.evtetec.id.android.DIDSessionConfigInstance")
        .getDeclaredField("ENVIRONMENT_CONFIGURATIONS").apply { isAccessible = true }.get(null) as MutableMap<String, Any>
    private val qa = table["qa"]

    init {
        table["qa"] = DIDEnvironmentInformation::class.java.getDeclaredConstructor(JSONObject::class.java)
            .apply { isAccessible = true }.newInstance(
            JSONObject().put("name", "qa").put("coreServicesEnvironment", "QA")
                .put("lightBoxConfig", JSONObject().put("baseURL", server.baseUrl() + "lightbox"))
                .put("guestControllerConfig", JSONObject().put("baseURL", guestController.baseUrl()))
        )
        OneID::class.java.getDeclaredField("shared").apply { isAccessible = true }.set(null, null)
        // The app's start touches the SDK on the main thread first: its foreground watcher binds its handler there.
        DIDForeground.init(ApplicationProvider.getApplicationContext())
    }

    fun stop() {
        table["qa"] = qa!!
        server.stop()
    }
}
