/*
 * Checks which screen an opened Braze push starts. open() feeds handlePush a payload built from a
 * Bundle or from null, then pops the intent it started. The analytics proxy collects trackEvent
 * names, so each test can also count events.
 */
package app.push

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.notifications.model.BrazePushPayload
import com.evtetec.wdpro.analytics.AnalyticsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * Receive push: BrazeBroadcastReceiver hands the opened push to PushNotificationHandler, which
 * opens the push's own app link or, failing that, the finder.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationHandlerTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * JUnit builds a new test instance for each test, so every test starts with an empty list.
     */
    private val tracked = mutableListOf<String>()
    /**
     * Implements the AnalyticsHelper interface reflectively: a trackEvent call adds its first
     * argument to tracked, and every call returns null.
     */
    private val analytics = Proxy.newProxyInstance(
        AnalyticsHelper::class.java.classLoader, arrayOf(AnalyticsHelper::class.java)
    ) { _, method, args ->
        if (method.name == "trackEvent") tracked += args[0] as String
        null
    } as AnalyticsHelper

    private val handler = PushNotificationHandler(
        app, PushConfig.Builder().setEntryPointActivity(Activity::class.java).build(), analytics
    )

    private fun open(extras: Bundle?): Intent {
        handler.handlePush(BrazePushPayload(extras))
        // Robolectric removes the intent from its queue, so two calls in one test read two pushes
        // in order.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun anAppLinkOpensWithThePayload() {
        val intent = open(Bundle().apply {
            putString("deeplink-url", "hkdl://video?id=7")
            putString("a", "New show tonight")
        })
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("hkdl://video?id=7", intent.dataString)
        // The match is exact, so the handler sets no flag beyond these two.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, intent.flags)
        val payload = intent.getSerializableExtra("push_notification_data") as BrazePushPayload
        assertEquals("New show tonight", payload.alertMessage)
        assertEquals(listOf("PushMessage"), tracked)
    }

    @Test
    fun otherLinksAndPushesWithoutExtrasOpenTheFinder() {
        // Only the hkdl link is opened as given: an https link falls back to the finder and
        // carries no payload.
        val web = open(Bundle().apply { putString("deeplink-url", "https://example.com/offer") })
        assertEquals("hkdl://finder", web.dataString)
        assertNull(web.getSerializableExtra("push_notification_data"))

        assertEquals("hkdl://finder", open(null).dataString)
        assertEquals(listOf("PushMessage", "PushMessage"), tracked)
    }
}
