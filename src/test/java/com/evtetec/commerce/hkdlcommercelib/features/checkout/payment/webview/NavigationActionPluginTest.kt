/*
 * Attaches NavigationActionPlugin to a bare Robolectric activity, calls its onPaymentResult
 * message handler and decidePolicy directly, and reads the result, finishing state and started
 * intents through the activity's shadow.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout.payment.webview

import android.app.Activity
import android.content.Intent
import com.evtetec.commerce.hkdlcommercelib.models.responses.WebPaymentMessage
import com.welvilin.ee.ra.rahybrid.model.PluginConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The web payment page's plugin: the payment result it hands back and the links it lets load. */
@RunWith(RobolectricTestRunner::class)
class NavigationActionPluginTest {

    private lateinit var activity: Activity
    private lateinit var plugin: NavigationActionPlugin

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        plugin = NavigationActionPlugin(PluginConfig(NavigationActionPlugin.ID, emptyMap()))
        plugin.activity = activity
    }

    @Test
    fun paymentResultFromThePageIsReturnedToCheckoutAndClosesThePaymentScreen() {
        // The JSON body's three fields come back as the WebPaymentMessage in the result intent's
        // webPaymentResult extra.
        plugin.getWebMessageHandlers().getValue("onPaymentResult")
            .onMessage("onPaymentResult", """{"orderId":"O-1","orderCode":"C-9","status":"SUCCESS"}""")

        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        assertEquals(
            WebPaymentMessage("O-1", "C-9", "SUCCESS"),
            shadow.resultIntent.getSerializableExtra("webPaymentResult")
        )
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anUnreadablePaymentResultLeavesThePaymentScreenOpen() {
        // A body that is not JSON sets no result and leaves the activity running.
        plugin.getWebMessageHandlers().getValue("onPaymentResult").onMessage("onPaymentResult", "not json")

        assertNull(shadowOf(activity).resultIntent)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun paymentAppLinksAreHandedToTheAppAndWebLinksLoadInThePage() {
        // 0 means the plugin took the link itself: this non-web scheme is started as an
        // ACTION_VIEW intent carrying the same URI.
        assertEquals(0, plugin.decidePolicy("weixin://wap/pay?prepayid=1"))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("weixin://wap/pay?prepayid=1", started.dataString)

        // 1 lets the page load the link itself, both for an https link and for null, and neither
        // case starts an activity.
        assertEquals(1, plugin.decidePolicy("https://pay.example.test/checkout"))
        assertEquals(1, plugin.decidePolicy(null))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
