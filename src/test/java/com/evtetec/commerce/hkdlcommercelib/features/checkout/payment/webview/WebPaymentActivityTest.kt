package com.evtetec.commerce.hkdlcommercelib.features.checkout.payment.webview

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.features.oneplatform.OnePlatformActivity
import com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.OnePlatformShopTest
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager.ResourcePath
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.utilities.LocalFileUtils
import com.evtetec.hkdlprofile.model.HKDLUserProfile
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.google.gson.Gson
import com.welvilin.ee.ra.rahybrid.ui.hybrid.HybridFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Payment as the checkout opens it: with the guest's details and a payment method chosen, Checkout places the order
 * with the commerce service and opens WebPaymentActivity, whose web page is that order's payment form; the result
 * that the page posts (its onPaymentResult message) closes the page and goes back to the checkout.
 */
class WebPaymentActivityTest : OnePlatformShopTest() {

    @Test
    fun checkoutPaysTheOrderOnItsPaymentPageAndOpensTheOrder() {
        val screen = checkout()
        val (started, payment) = pay(screen)
        val orderId = started.getStringExtra(WebPaymentActivity.TAG_ORDER_ID)!!
        assertEquals("${shop.core.commonResources.getUDSBaseUrl()}uds/svc/payment/checkout-form/?orderId=$orderId" +
            "&paymentMethod=VISA", loadedUrl(payment))

        returnResult(screen, started, payment, """{"orderId":"$orderId","orderCode":"C-1","status":"SUCCESS"}""")
        var opened = shadowOf(screen).nextStartedActivity
        awaitMain { opened != null || shadowOf(screen).nextStartedActivity.also { opened = it } != null }

        assertEquals("hkdl://fulfillment/orderhistory?orderId=$orderId", opened.dataString)
    }

    @Test
    fun aCancelledPaymentStaysOnTheCheckoutAndSaysSo() {
        val screen = checkout()
        val (started, payment) = pay(screen)

        val orderId = started.getStringExtra(WebPaymentActivity.TAG_ORDER_ID)!!
        returnResult(screen, started, payment, """{"orderId":"$orderId","orderCode":"","status":"CANCELLED"}""")
        val notice = screen.findViewById<View>(R.id.errorNoticeBar)
        awaitMain { notice.visibility == View.VISIBLE }

        assertTrue(app.localize("page_alert.text.paymentnotcomplete.text") in texts(notice))
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    /** The signed-in guest's checkout of one product, its details and a web payment method known to the app. */
    private fun checkout(): OnePlatformActivity {
        shop.commerce.addProduct(product("PIN", "Pin badge", "P1"))
        // The app's stored copies of the payment profile and the standard regexes, read as the start preloads them.
        LocalFileUtils.writeFile(app, ResourcePath.PAYMENT_PROFILE.fileName, """{"data":[{"translationTag":"payment",
            "methods":[{"paymentMethod":"VISA","type":"WEBVIEW","name":"visa","image":""}]}]}""")
        LocalFileUtils.writeFile(app, ResourcePath.STANDARD_REGEX.fileName, """{"email":"[^@ ]+@[^@ ]+\\.[a-z]+"}""")
        shop.core.commonResources.preloadLocalResource()
        HKDLProfileUtils.storePortalToken("session-1;", app)
        HKDLProfileUtils.storeHKDLUserProfileObj(Gson().fromJson(
            """{"firstname":"Mei","lastname":"Chan","email":"mei@example.com"}""", HKDLUserProfile::class.java), app)
        val screen = openListing()
        openProduct(screen, "Pin badge")
        buyNow(screen)
        return screen
    }

    /** Picks the payment method and checks out: the intent that the checkout starts, and its payment page, loaded. */
    private fun pay(screen: OnePlatformActivity): Pair<Intent, WebPaymentActivity> {
        val methods = screen.findViewById<RecyclerView>(R.id.rvPayment)
        awaitMain { methods.childCount > 0 }
        methods.getChildAt(0).findViewById<View>(R.id.card).performClick()
        val checkout = screen.findViewById<TextView>(R.id.checkoutButton)
        awaitMain { "visa" in checkout.text }
        checkout.performClick()
        var started = shadowOf(screen).nextStartedActivity
        awaitMain { started != null || shadowOf(screen).nextStartedActivity.also { started = it } != null }

        assertEquals(WebPaymentActivity::class.java.name, started.component!!.className)
        val payment = Robolectric.buildActivity(WebPaymentActivity::class.java, started).setup().get()
        awaitMain { loadedUrl(payment) != null }
        return started to payment
    }

    /** The page posts [result] through the web view's RAHybrid interface; the page's result goes to the checkout. */
    private fun returnResult(screen: OnePlatformActivity, started: Intent, payment: WebPaymentActivity,
                             result: String) {
        val page = (payment.supportFragmentManager.findFragmentById(R.id.webContainer) as HybridFragment).webView
        shadowOf(page).getJavascriptInterface("RAHybrid").let { bridge ->
            bridge.javaClass.getMethod("postMessage", String::class.java, String::class.java)
                .apply { isAccessible = true }.invoke(bridge, "onPaymentResult", result)
        }
        awaitMain { payment.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(payment).resultCode)
        shadowOf(screen).receiveResult(started, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)
    }
}
