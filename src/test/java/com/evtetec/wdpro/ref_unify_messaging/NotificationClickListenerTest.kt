/*
 * Sends notification-tap broadcasts through the push broadcast receiver into the click listener
 * and checks where each tap leads. The listener gets a context wrapper that records multi-activity
 * starts and a config whose entry screen is a plain Activity registered with the package manager.
 * It also gets an analytics proxy that records tracked action names. A tap with an app link starts
 * a view intent on the application. Any other tap starts a two-screen back stack with the popup on
 * top of the entry screen, and the popup shows the message in a dialog.
 */
package com.evtetec.wdpro.ref_unify_messaging

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.os.UserHandle
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.ref_unify_messaging.broadcastreceiver.PushNotificationBroadcastReceiver
import com.evtetec.wdpro.ref_unify_messaging.model.PushNotificationData
import com.evtetec.wdpro.ref_unify_messaging.ui.PushNotificationPopupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class NotificationClickListenerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val tracked = mutableListOf<String>()
    /**
     * Only addPendingTrackAction is recorded, by its first argument; every other call returns
     * null.
     */
    private val analytics = Proxy.newProxyInstance(
        AnalyticsHelper::class.java.classLoader, arrayOf(AnalyticsHelper::class.java)
    ) { _, method, args ->
        if (method.name == "addPendingTrackAction") tracked += args[0] as String
        null
    } as AnalyticsHelper
    private val config = RefUnifyMessagingConfig.Builder().entryPointActivity(Activity::class.java).build()

    /**
     * Registering the entry activity in the package manager lets intents naming it resolve in the
     * test app.
     */
    init {
        // The entry screen is a declared activity of the app, as the splash screen is.
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            name = Activity::class.java.name
            packageName = app.packageName
        })
    }

    // The back stacks started at once (the host records single starts only; TaskStackBuilder starts as the user).
    private val stacks = mutableListOf<List<Intent>>()
    private val context = object : ContextWrapper(app) {
        // Returning 0 reports the start as handled without launching anything.
        override fun startActivitiesAsUser(intents: Array<out Intent>, options: Bundle?, user: UserHandle?): Int {
            stacks += intents.toList()
            return 0
        }
    }

    // A tap arrives as the NOTIFICATION_CLICKED broadcast with the push extras.
    private fun tap(vararg extras: Pair<String, String>) {
        val clicked = Intent("com.evtetec.messaging.mobile.android.lib.gcm.NOTIFICATION_CLICKED")
        extras.forEach { (key, value) -> clicked.putExtra(key, value) }
        // Each tap gets a new receiver and listener, so no state carries between taps. The
        // receiver is given the application, while the listener uses the recording wrapper.
        PushNotificationBroadcastReceiver(NotificationClickListener(context, config, analytics)).onReceive(app, clicked)
    }

    @Test
    fun aTapOnAnAppLinkOpensTheLink() {
        // The hkdl scheme counts as an app link here, so the tap opens the link directly instead
        // of showing the popup.
        tap("title" to "Your queue", "deeplink" to "hkdl://finder/detail?facilityId=1")

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("hkdl://finder/detail?facilityId=1", opened.dataString)
        // The tap is tracked exactly once, under PushMessage.
        assertEquals(listOf("PushMessage"), tracked)
    }

    @Test
    fun aTapWithoutAnAppLinkShowsThePopupOverTheEntryScreen() {
        // An https link is not treated as an app link, so this tap falls back to the popup.
        tap("title" to "Park closing", "message" to "The park closes early today", "deeplink" to "https://example.org/news")

        // single() requires exactly one stack start. Its first intent is the entry screen and its
        // second the popup, so backing out of the popup lands on the entry screen.
        val (entry, popup) = stacks.single()
        assertEquals(Activity::class.java.name, entry.component!!.className)
        assertEquals(PushNotificationPopupActivity::class.java.name, popup.component!!.className)

        // The popup receives the push as a serializable PushNotificationData extra, which carries
        // the title.
        val data = popup.getSerializableExtra(PushNotificationPopupActivity.EXTRA_NOTIFICATION_DATA) as PushNotificationData
        assertEquals("Park closing", data.title)
        // setup() drives the popup through resume, after which the test reads the latest dialog.
        val activity = Robolectric.buildActivity(PushNotificationPopupActivity::class.java, popup).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("The park closes early today", shadowOf(dialog).message.toString())
        // Pressing the positive button and then draining the main looper is expected to leave the
        // popup activity finishing.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
