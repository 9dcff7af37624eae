/*
 * Tests that a new FCM token given to ParkLibMessagingService ends up in the FirebaseTokenStore,
 * and that the store hands it back. The application's inject hook fills the service's fields
 * through its members injector: one analytics proxy shared by all users, the same token store the
 * assertions read, and a SubscriptionManager over that store. A no-op search event handler and a
 * push config that opens SplashActivity complete the set. Robolectric then creates the service.
 */
package com.evtetec.wdpro.park.monitor

import android.app.NotificationManager
import android.os.Bundle
import analytics4.NotificationTracker
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import app.core.EnergyStateTracker
import app.marketing.FirebaseTokenStore
import app.marketing.PushIdentifier
import app.marketing.SubscriptionManager
import app.push.PushConfig
import app.search.events.SearchEventHandler
import com.evtetec.hkdlprofile.domain.SignInTestApplication
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.ParkAppConfiguration
import com.evtetec.wdpro.httpclient.authentication.guestAuthenticationManager
import com.evtetec.wdpro.park.activities.SplashActivity
import com.google.firebase.messaging.RemoteMessage
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Push plumbing: an FCM message to the manifest's messaging service (ParkLibMessagingService,
 * injected through its members injector with what the app graph binds) is shown as a notification
 * that opens the launcher (SplashActivity) on the push's link; a new FCM token is kept in the
 * FirebaseTokenStore, where the campaign registration (SubscriptionManager) reads it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignInTestApplication::class)
class ParkLibMessagingServiceTest {
    /**
     * The test application, whose inject hook receives every object asking to be injected.
     */
    private val app = ApplicationProvider.getApplicationContext<SignInTestApplication>()
    /**
     * Names of trackEvent calls, taken from their first argument.
     */
    private val events = mutableListOf<String>()
    /**
     * Records trackEvent names and answers null to every method of the interface.
     */
    private val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsHelper::class.java)) { _, method, args ->
        if (method.name == "trackEvent") events += args[0] as String
        null
    } as AnalyticsHelper
    /**
     * The same instance goes to the service and to the SubscriptionManager and is read by the
     * assertions, so they all see one stored token.
     */
    private val tokens = FirebaseTokenStore(app)

    /**
     * The hook is set before buildService(...).create(), so any injection the application performs
     * while the service is created uses these objects.
     */
    private fun service(): ParkLibMessagingService {
        // Version name 8.12.0 and code 812 for the hkdl destination, release false.
        val configuration = ParkAppConfiguration.Builder().withAppId("app").withAppVersionName("8.12.0").withDestinationCode("hkdl")
            .withAppBuildInfo("build").withIsRelease(false).withAppVersionCode(812).withAppNameResource(0x7f010001).build()
        // Every PushIdentifier method answers null.
        val identity = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PushIdentifier::class.java)) { _, _, _ -> null } as PushIdentifier
        app.inject = {
            if (it is ParkLibMessagingService) {
                // Injected into the service directly and also wrapped by the NotificationTracker
                // below, so both report to one list.
                ParkLibMessagingServiceMembersInjector.injectAnalyticsHelper(it, analytics)
                ParkLibMessagingServiceMembersInjector.injectFirebaseTokenHelper(it, tokens)
                ParkLibMessagingServiceMembersInjector.injectCampaignHelper(it,
                    SubscriptionManager(identity, guestAuthenticationManager(app, null), configuration, app, tokens))
                ParkLibMessagingServiceMembersInjector.injectAdobeNotificationTrackingHelper(it, NotificationTracker(analytics))
                // As app.di.AppModule binds them: no chat listener, the launcher as the push entry point.
                ParkLibMessagingServiceMembersInjector.injectEvdeDexListenerServiceDelegate(it, object : SearchEventHandler {
                    override fun handleToken(token: String) = Unit
                    override fun reset() = Unit
                    override fun trackEvent(from: String, data: Map<String, String>) = false
                })
                // Pushes open SplashActivity as their entry point.
                ParkLibMessagingServiceMembersInjector.injectRefUnifyMessagingConfig(it,
                    PushConfig.Builder().setEntryPointActivity(SplashActivity::class.java).build())
                // Only its launched-from-link flag is set on this path.
                ParkLibMessagingServiceMembersInjector.injectPerformanceTrackingUtil(it,
                    EnergyStateTracker(null, analytics, null, app, null, null, null, null, null, null))
            }
        }
        // Creates the service through its lifecycle, which runs onCreate, and returns the
        // instance.
        return Robolectric.buildService(ParkLibMessagingService::class.java).create().get()
    }

    @Test
    fun aNewTokenIsKeptForTheCampaignRegistration() {
        // The token is stored at once and read back through storedToken.
        service().onNewToken("fcm-token-1")
        assertEquals("fcm-token-1", tokens.storedToken)
        var fetched: String? = null
        // The assertion right after shows that the stored token reaches the callback before
        // fetchToken returns.
        tokens.fetchToken { fetched = it }
        assertEquals("fcm-token-1", fetched)
    }
}
