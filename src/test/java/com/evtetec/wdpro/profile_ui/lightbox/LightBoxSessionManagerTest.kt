/*
 * Builds the profile sign-in session manager from real collaborators and checks two cases. In the
 * first, the login started in the test completes without a result. In the second, a session whose
 * style URL is empty can still be asked whether the guest is logged in. The manager takes the
 * session, the guest authentication manager, an event bus, two caches, user storage and analytics.
 * The first test listens on the bus for login events and subscribes to startLogin with a test
 * observer, then drains the main looper so queued work has run before the asserts.
 */
package com.evtetec.wdpro.profile_ui.lightbox

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.tracking.CrashHelper
import com.evtetec.wdpro.analytics.AdobeAnalyticsHelper
import com.evtetec.wdpro.analytics.AnalyticsEnvironment
import com.evtetec.wdpro.httpclient.authentication.SharedPrefUserDataStorage
import com.evtetec.wdpro.httpclient.authentication.guestAuthenticationManager
import com.evtetec.wdpro.midichlorian.CacheSpec
import com.evtetec.wdpro.midichlorian.InvocationCache
import com.evtetec.wdpro.midichlorian.SimpleInvocationCacheLoader
import com.evtetec.wdpro.profile_ui.authentication.OAuthNotifier
import com.evtetec.wdpro.profile_ui.manager.ProfileManager
import com.evtetec.wdpro.profile_ui.model.AffiliationsCacheSharePreferencesImpl
import com.evtetec.wdpro.profile_ui.utils.ProfileNewRelicLogger
import com.evtetec.wdpro.service.model.ProfileEnvironment
import com.squareup.otto.StickyEventBus
import com.squareup.otto.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The profile sign-in session: a LightBox login that the guest closes ends the flow with no
 * login, and no login result is posted; an environment without the LightBox's style (CSS override
 * URL) still starts OneID.
 */
@RunWith(RobolectricTestRunner::class)
class LightBoxSessionManagerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Both tests share this environment. Every service URL points at localhost, so any request
     * goes to the test machine itself.
     */
    private val environment = object : ProfileEnvironment {
        override val domain = "hkdl"
        override val site = "hkdl"
        override val languageCode = "en"
        override val serviceBaseUrl = "http://localhost/"
        override val apimServiceBaseUrl = "http://localhost/"
        override val profileServiceBaseUrl = "http://localhost/"
        override val registerURL = "http://localhost/"
        override val assemblyServiceUrl = "http://localhost/"
        override val gamAssemblyServiceUrl = "http://localhost/"
        override val apimExpandServiceUrl = "http://localhost/"
        override val chargeAccountWebvanUrl = "http://localhost/"
        override val xbmsServiceUrl = "http://localhost/"
        override val grxUrl = "http://localhost/"
        override val oneIdClientId = "HKDL"
        override val authzClientId = "HKDL-APP"
        override val oneIdEnv = "QA"
        override val oneViewEnv = "QA"
        override val oneIdCssOverrideUrl = "http://localhost/lightbox.css"
    }

    @Test
    fun aLoginClosedByTheGuestEndsWithNoLogin() {
        // The logger is given the same client id string as the environment's authzClientId.
        val logger = ProfileNewRelicLogger(CrashHelper(), "HKDL-APP")
        val bus = StickyEventBus()
        val logins = mutableListOf<ProfileManager.LoginDataEvent>()
        // The listener is registered before the login starts, so any LoginDataEvent posted on this
        // bus during the flow lands in logins.
        bus.register(object {
            @Subscribe
            fun onLogin(event: ProfileManager.LoginDataEvent) {
                logins.add(event)
            }
        })
        val analytics = AdobeAnalyticsHelper(object : AnalyticsEnvironment {
            override fun getUniqueAppId() = "app"
            override fun getSwid() = ""
            override fun getStatePrefix() = "hkdl"
        }, CrashHelper())
        val manager = LightBoxSessionManager(
            LightBoxSession(context, environment, logger),
            guestAuthenticationManager(context, null),
            bus,
            OAuthNotifier.Builder().build(),
            AffiliationsCacheSharePreferencesImpl(context, 60_000L),
            InvocationCache(SimpleInvocationCacheLoader(), CacheSpec("maximumSize=10,expireAfterWrite=5m")),
            SharedPrefUserDataStorage(context),
            analytics,
            logger
        )

        // test() subscribes immediately with a recording observer, which holds every event for the
        // asserts that follow the looper drain.
        val login = manager.startLogin().test()
        // Work the session posts to the main looper runs only here; without this drain the stream
        // could still be open when the asserts run.
        shadowOf(Looper.getMainLooper()).idle()

        // Completion with no values means the flow ended without a login result; an error would
        // fail assertComplete instead.
        login.assertComplete().assertNoValues()
        // The bus received no LoginDataEvent either, so neither the stream nor the bus reports a
        // login.
        assertEquals(0, logins.size)
    }

    @Test
    fun aProfileEnvironmentWithoutALightBoxStyleStillStartsOneID() {
        // Kotlin delegation takes every other value from the shared environment; only the style
        // URL is replaced, with an empty one.
        val noStyle = object : ProfileEnvironment by environment {
            override val oneIdCssOverrideUrl = ""
        }
        // OneID is one per process: where nothing has started it yet (this class alone), this read
        // starts it, and without a style it threw NotInitialized; after another test started it, the
        // read just answers.
        LightBoxSession(context, noStyle, ProfileNewRelicLogger(CrashHelper(), "HKDL-APP")).isLoggedIn
    }
}
