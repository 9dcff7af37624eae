/*
 * Runs the push service directly on hand-built receive intents and checks which of them end up as
 * shown notifications. A test application supplies the component that injects the messaging
 * configuration into the service. setUp installs a notification factory built from that
 * configuration in the shared holder, creates the service and fetches the notification manager.
 * tearDown clears the holder so the factory does not carry over into other tests. Each test hands
 * intents to onHandleWork and reads the posted notifications through Robolectric's shadow.
 */
package com.evtetec.wdpro.ref_unify_messaging

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.evtetec.messaging.mobile.android.lib.hook.UmNotificationFactoryHolder
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.ref_unify_messaging.util.PushNotificationUtilities
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The host application as the messaging part needs it: it hands out the component that injects the push service. */
class MessagingTestApplication : Application(), RefUnifyMessagingComponentProvider {
    /**
     * The entry point is a plain Activity. This one config instance goes both to the service's
     * injection and to the notification factory built in setUp.
     */
    val config: RefUnifyMessagingConfig = RefUnifyMessagingConfig.Builder().entryPointActivity(Activity::class.java).build()

    override fun getRefUnifyMessagingComponent() = object : RefUnifyMessagingComponent {
        // Uses the service's members injector to set only the configuration field.
        override fun inject(service: GcmIntentService) =
            GcmIntentService_MembersInjector.injectRefUnifyMessagingConfig(service, config)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = MessagingTestApplication::class)
class GcmIntentServiceTest {

    private lateinit var service: GcmIntentService
    private lateinit var notifications: NotificationManager

    @Before
    fun setUp() {
        val app = org.robolectric.RuntimeEnvironment.getApplication() as MessagingTestApplication
        // The dynamic proxy implements AnalyticsHelper and returns null from every method, so
        // analytics calls record nothing.
        val analytics = Proxy.newProxyInstance(
            AnalyticsHelper::class.java.classLoader, arrayOf(AnalyticsHelper::class.java)
        ) { _, _, _ -> null } as AnalyticsHelper
        // The factory that the messaging configuration installs for the app's pushes.
        UmNotificationFactoryHolder.setFactory(NotificationFactory(app.config, analytics, PushNotificationUtilities()))
        service = Robolectric.buildService(GcmIntentService::class.java).create().get()
        notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    @After
    fun tearDown() = UmNotificationFactoryHolder.setFactory(null)

    /**
     * Each extra is put on the intent as a string, and the um extra holds JSON carrying the
     * broadcast id.
     */
    private fun push(vararg extras: Pair<String, String>) = Intent("com.google.android.c2dm.intent.RECEIVE").apply {
        extras.forEach { (key, value) -> putExtra(key, value) }
    }

    @Test
    fun aBroadcastIsShownOnceUnderItsBroadcastId() {
        service.onHandleWork(push("um" to """{"bcastId":7}""", "title" to "Parade", "message" to "Starts at 3pm"))

        // The broadcast id 7 from the um JSON becomes the notification id, so the notification is
        // looked up under 7.
        val shown = shadowOf(notifications).getNotification(7)
        assertEquals("Parade", shadowOf(shown).contentTitle)
        assertEquals("Starts at 3pm", shadowOf(shown).contentText)

        // After cancelling, the same broadcast is sent again and nothing appears: an id already
        // handled is not shown a second time, even once its first notification is gone.
        notifications.cancelAll()
        service.onHandleWork(push("um" to """{"bcastId":7}""", "title" to "Parade", "message" to "Starts at 3pm"))
        assertEquals(0, shadowOf(notifications).size())
    }

    @Test
    fun malformedSilentAndOtherMessagesShowNothing() {
        // JSON with id but no bcastId counts as malformed. The next two intents cover
        // feature=silent and the deleted_messages type, and neither is displayed.
        service.onHandleWork(push("um" to """{"id":7}""", "title" to "Parade"))
        service.onHandleWork(push("um" to """{"bcastId":8}""", "feature" to "silent"))
        service.onHandleWork(push("um" to """{"bcastId":9}""", "message_type" to "deleted_messages"))
        // a push for another account than the signed-in one (here none)
        service.onHandleWork(push("um" to """{"bcastId":10}""", "title" to "Parade", "swid" to "{OTHER-SWID}"))

        // No notification is posted at all. The extra check on id 8 confirms that the silent push
        // was not shown under its broadcast id.
        assertEquals(0, shadowOf(notifications).size())
        assertNull(shadowOf(notifications).getNotification(8))
    }
}
