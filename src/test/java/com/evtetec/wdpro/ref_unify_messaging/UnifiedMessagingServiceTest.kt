/*
 * Checks the app's messaging module against a local unified-messaging server: guest subscription
 * at start-up, the preferences screen's lists, and a guest's inbox. setUp starts the server with
 * three lists, points the JVM trust store at the server's certificate, and builds the module
 * through startApp, which clears the library's process-wide singletons first. Library work runs on
 * other threads while await keeps the Robolectric main looper running, so callbacks posted to it
 * are delivered. offMain wraps blocking interactor calls and answer wraps callback calls. The
 * tests check results by reading the server's own guest and inbox records, not the library's view.
 */
package com.evtetec.wdpro.ref_unify_messaging

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.start.PlayServicesOnDevice
import com.evtetec.messaging.mobile.android.lib.config.BeansContainer
import com.evtetec.messaging.mobile.android.lib.config.UmConfiguration
import com.evtetec.messaging.mobile.android.lib.manager.Callback
import com.evtetec.messaging.mobile.android.lib.manager.UmManagerProvider
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError
import com.evtetec.messaging.mobile.android.lib.webService.session.TokenProviders
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.httpclient.authentication.guestAuthenticationManager
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.DisableSubscriptionListInteractorImpl
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.FetchNotificationPreferencesByTagInteractorImpl
import com.evtetec.wdpro.ref_unify_messaging.analytics.AnalyticsCacheUiPreference
import com.evtetec.wdpro.ref_unify_messaging.manager.ConfigurationManager
import com.evtetec.wdpro.ref_unify_messaging.manager.GuestManager
import com.evtetec.wdpro.ref_unify_messaging.util.PushNotificationUtilities
import com.google.android.gms.iid.InstanceID
import java.lang.reflect.Proxy
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import umapi.UnifiedMessagingApi

/**
 * The unified-messaging jobs against the messaging service stand-in, through the app's messaging
 * module as ConfigurationManager engages the library: the notification lists that the start-up
 * subscribes this device's guest to, shown and turned off on the notification preferences; and a
 * guest's inbox.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class UnifiedMessagingServiceTest {

    /**
     * The three JSSE system properties that setUp overrides; tearDown puts each one back from
     * previous.
     */
    private val trustProperties = listOf("javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType")
    /**
     * The value each trust property had before setUp, with null for unset, so tearDown can clear
     * it again instead of leaving the server's store in place for later tests.
     */
    private val previous = mutableMapOf<String, String?>()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /** The tag of the lists that the notification preferences show. */
    private val uiTag = app.getString(com.evtetec.wdpro.profile_ui.R.string.um_notification_preferences_tag_ui)
    /**
     * Both are assigned in setUp, which runs before every test, so each test gets a fresh server
     * and a fresh module.
     */
    private lateinit var server: UnifiedMessagingApi
    private lateinit var messaging: RefUnifyMessagingImpl

    @Before
    fun setUp() {
        server = UnifiedMessagingApi.start(CLIENT_ID, CLIENT_SECRET)
        // Two lists carry both the public tag and the UI tag, so start-up subscribes to them and
        // the preferences show them. "cast" carries neither tag and must stay out of both.
        server.addList("parades", "Parades", "Parade times", PUBLIC_TAG, uiTag)
        server.addList("dining", "Dining offers", "Restaurant news", PUBLIC_TAG, uiTag)
        server.addList("cast", "Cast news", "For the cast", "cast")
        // This machine trusts the stand-in's certificate.
        trustProperties.forEach { previous[it] = System.getProperty(it) }
        // The store is PKCS12 and is opened with the server's fixed password. These properties
        // must be set before startApp, so that the library's HTTPS connections can verify the
        // server.
        System.setProperty("javax.net.ssl.trustStore", server.trustStore().path)
        System.setProperty("javax.net.ssl.trustStorePassword", UnifiedMessagingApi.STORE_PASSWORD)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        // Built last, after the trust properties, so anything the module connects to during
        // construction already trusts the server.
        messaging = startApp()
    }

    /** The app's messaging module as a new process of the app builds it (the library keeps its beans for the process). */
    private fun startApp(configuration: UmConfiguration = UmConfiguration.Builder()
        .withUmServiceBaseUrl(server.baseUrl())
        .withAuthzServiceUrl(server.authzUrl())
        .withAuthzClientid(CLIENT_ID)
        .withAuthzClientSecret(CLIENT_SECRET)
        .withAppId("hkdl")
        .withGcmSenderId("hkdl-push")
        .build()): RefUnifyMessagingImpl {
        // Sets the static BeansContainer.instance and TokenProviders.tokenProvider to null through
        // reflection. Without this, a second startApp in the same JVM (as in the restart test)
        // would reuse the first configuration's beans and token.
        listOf(BeansContainer::class.java to "instance", TokenProviders::class.java to "tokenProvider").forEach { (type, name) ->
            type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        // A dynamic proxy for AnalyticsHelper whose handler returns null for every call and
        // records nothing.
        val analytics = Proxy.newProxyInstance(AnalyticsHelper::class.java.classLoader, arrayOf(AnalyticsHelper::class.java)) { _, _, _ -> null } as AnalyticsHelper
        val refConfig = RefUnifyMessagingConfig.Builder().entryPointActivity(android.app.Activity::class.java).build()
        // ConfigurationManager receives the UmConfiguration that points the library at the
        // server's base and authorization URLs.
        val configurationManager = ConfigurationManager(app, NotificationFactory(refConfig, analytics, PushNotificationUtilities()),
            RefMessagingLifecycleCallbacks(analytics), configuration)
        val cache = AnalyticsCacheUiPreference(app, analytics)
        // The empty set is handed to GuestManager as it stands; the shown code does not use it
        // otherwise.
        return RefUnifyMessagingImpl(app, configurationManager, GuestManager(app, analytics, cache, emptySet()),
            NotificationClickListener(app, refConfig, analytics), analytics, cache)
    }

    @After
    fun tearDown() {
        server.stop()
        // A property that was unset is cleared, because System.setProperty rejects a null value.
        previous.forEach { (name, value) -> if (value == null) System.clearProperty(name) else System.setProperty(name, value) }
    }

    /** Runs the main looper until [done] holds. */
    private fun await(done: () -> Boolean) {
        // A fixed 20-second deadline; check throws IllegalStateException("timed out") once it
        // passes, instead of the test hanging.
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Runs every task queued on the main looper, which delivers callbacks that background
            // threads post there; the sleep then gives those threads time to make progress.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** A call that blocks on the library's answers, made off the main thread as the app makes it. */
    private fun <T> offMain(block: () -> T): T {
        // The block runs on a worker thread and await keeps running the main looper, so anything
        // the block waits for on the main thread still runs. get() rethrows a failure from the
        // block wrapped in ExecutionException.
        val result = Executors.newSingleThreadExecutor().submit(Callable(block))
        await { result.isDone }
        return result.get()
    }

    /** A library call with a callback, and its answer. */
    private fun <T> answer(call: (Callback<T>) -> Unit): T {
        // Set once by whichever callback fires. await polls it until it is non-null, and
        // getOrThrow then returns the response or throws the UmError.
        var outcome: Result<T>? = null
        call(object : Callback<T> {
            override fun onSuccess(response: T) { outcome = Result.success(response) }
            override fun onFailure(error: UmError) { outcome = Result.failure(error) }
        })
        await { outcome != null }
        return outcome!!.getOrThrow()
    }

    /**
     * Merges the memberships of all of the guest's delivery profiles into recipientListId →
     * enabled. If the same list appears in two profiles, the later entry wins. An unknown guest
     * gives an empty map, so the awaits keep polling until the server has created it.
     */
    private fun memberships(guestId: String): Map<String, Boolean> {
        val guest = server.guest(guestId) ?: return emptyMap()
        val profiles = guest.getJSONArray("deliveryProfiles")
        return (0 until profiles.length()).flatMap { i ->
            val memberships = profiles.getJSONObject(i).getJSONArray("memberships")
            (0 until memberships.length()).map { memberships.getJSONObject(it) }
        }.associate { it.getString("recipientListId") to it.getBoolean("enabled") }
    }

    @Test
    fun theStartUpSubscribesTheDeviceToThePublicListsWhichThePreferencesShowAndTurnOff() {
        // The server is expected to key this device's guest by its InstanceID id.
        val guestId = InstanceID.getInstance(app).id
        messaging.subscribeToAllRecipientLists(null, "en", PUBLIC_TAG)
        // Waits for both the two memberships and the language preference, because the server may
        // record them in separate requests. Two memberships means only "parades" and "dining",
        // since "cast" has no public tag.
        await { memberships(guestId).size == 2 && server.guest(guestId)!!.optString("languagePref") == "en" }
        assertEquals(mapOf("parades" to true, "dining" to true), memberships(guestId))

        val signedOut = guestAuthenticationManager(app, null)
        val preferences = FetchNotificationPreferencesByTagInteractorImpl(messaging, signedOut)
        // Blocking, so it runs through offMain. With uiTag it should return the two lists tagged
        // for the UI, in the server's order, each with its enabled state.
        val shown = offMain { preferences.execute(uiTag) }.result!!.toList()
        assertEquals(listOf("Parades" to true, "Dining offers" to true), shown.map { it.name to it.isEnabled })

        // shown[0] is "Parades". Only that membership should switch to false; "dining" keeps true.
        val off = offMain { DisableSubscriptionListInteractorImpl(messaging, signedOut).execute(shown[0]) }
        assertNull(off.exception)
        assertEquals(mapOf("parades" to false, "dining" to true), memberships(guestId))
        assertEquals(listOf(false, true), offMain { preferences.execute(uiTag) }.result!!.map { it.isEnabled })
    }

    @Test
    fun theNextStartUpReadsTheGuestBackAndFollowsTheListsNowOffered() {
        val guestId = InstanceID.getInstance(app).id
        messaging.subscribeToAllRecipientLists(null, "en", PUBLIC_TAG)
        await { memberships(guestId).size == 2 && server.guest(guestId)!!.optString("languagePref") == "en" }
        // Adding "parades" again replaces its tags with the UI tag alone, so it is no longer
        // public. "shows" is a new public list.
        server.addList("parades", "Parades", "Parade times", uiTag)
        server.addList("shows", "Shows", "Show times", PUBLIC_TAG, uiTag)

        // A new module, built after the library's singletons are cleared, starts up as a fresh
        // process would for the same device guest.
        startApp().subscribeToAllRecipientLists(null, "en", PUBLIC_TAG)
        // The expected keys show that "parades", which is no longer public, is removed from the
        // memberships rather than kept as disabled, and that "shows" is added.
        await { memberships(guestId).keys == setOf("dining", "shows") }
        // Still one delivery profile: the restart updates the guest's existing profile instead of
        // creating a second one.
        assertEquals(1, server.guest(guestId)!!.getJSONArray("deliveryProfiles").length())
    }

    @Test
    fun aGuestsInboxIsListedReadAndEmptied() {
        // The guest must be registered under SWID before the server can deliver messages to its
        // inbox.
        val guests = UmManagerProvider.getUmGuestManager()
        answer { guests.registerGuestWithSwid(SWID, it) }
        val parade = server.send(SWID, INBOX, "Park", "Parade", "The parade starts at 3pm")
        val dining = server.send(SWID, INBOX, "Park", "Dining", "A table for two is ready")
        val inbox = UmManagerProvider.getUmInboxManager()

        // Page 0 of the inbox. "Dining", sent second, is listed first, and both messages start
        // unread.
        val page = answer { inbox.fetchInboxList(INBOX, 0, it) }
        assertEquals(listOf("Dining" to false, "Parade" to false), page.messagesHeaders.map { it.subject to it.isRead })
        assertEquals("The parade starts at 3pm", answer { inbox.fetchItemDetails(INBOX, parade, it) }.content)

        // The type is given explicitly because these callbacks carry no value.
        answer<Void> { inbox.markMessage(INBOX, parade, true, it) }
        answer<Void> { inbox.deleteMessage(INBOX, dining, it) }
        // Read from the server, so the test shows that the read flag and the delete reached it and
        // did not change only a local copy.
        val kept = server.inbox(SWID, INBOX)
        assertEquals(1, kept.length())
        assertEquals(true, kept.getJSONObject(0).getJSONObject("flags").getBoolean("read"))
        assertEquals(listOf("Parade" to true), answer { inbox.fetchInboxList(INBOX, 0, it) }.messagesHeaders.map { it.subject to it.isRead })
    }

    private companion object {
        const val CLIENT_ID = "HKDL-UM"
        const val CLIENT_SECRET = "um-secret"
        const val PUBLIC_TAG = "public"
        const val INBOX = "hkdl-inbox"
        const val SWID = "{7B0A1C2D-0000-4000-8000-000000000021}"
    }
}
