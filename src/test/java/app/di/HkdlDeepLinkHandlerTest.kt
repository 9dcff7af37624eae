/*
 * Builds the app's deep-link handler over a Robolectric application context and checks, for each
 * host-only link, which activity its intent names and which query values become extras. The open
 * helper parses the link and asks getNavigationEntryForHostOnly for an entry. It then casts the
 * entry's target to an Intent, so a link the handler does not recognise fails the test at the !!
 * instead of passing quietly.
 */
package app.di

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.evtetec.commerce.hkdlcommercelib.features.oneplatform.OnePlatformActivity
import com.evtetec.commerce.hkdlcommercelib.features.order.OrderHistoryActivity
import com.evtetec.hkdlar.HKDLARConfiguration
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's deep-link table for the commerce and fulfillment links that the app itself sends (the
 * order-status card, checkout, the payment pages): each opens its screen with the link's values.
 */
@RunWith(RobolectricTestRunner::class)
class HkdlDeepLinkHandlerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val handler = HkdlDeepLinkHandler(
        context, HKDLARConfiguration(null), AuthenticationManager(context, null, null, null, null, null, null, null)
    )

    /**
     * A null entry or a target that is not an Intent throws here, so each assertion below only
     * ever sees a resolved intent.
     */
    private fun open(link: String): Intent = handler.getNavigationEntryForHostOnly(Uri.parse(link))!!.target as Intent

    @Test
    fun fulfillmentLinksOpenTheOrderOrTheExperienceTheyName() {
        // A link naming an orderId opens the fulfillment module's OrderHistoryActivity, written
        // out in full because a different, imported OrderHistoryActivity is the one the bare host
        // opens further down.
        val order = open("hkdl://fulfillment/orderhistory?orderId=ORD-7&entryPoint=checkout")
        assertEquals(com.evtetec.hkdlfulfillment.order.OrderHistoryActivity::class.java.name, order.component!!.className)
        assertEquals("ORD-7", order.getStringExtra("orderId"))

        val experience = open("hkdl://fulfillment/myexperience?transactionId=TX-9")
        assertEquals("com.evtetec.hkdlfulfillment.view.myexperience.MyExperienceActivity", experience.component!!.className)
        assertEquals("TX-9", experience.getStringExtra("transactionId"))
        // The experience link carries only transactionId to its screen; entryPoint is not copied
        // across.
        assertFalse(experience.hasExtra("entryPoint"))

        val list = open("hkdl://fulfillment")
        assertEquals(OrderHistoryActivity::class.java.name, list.component!!.className)
        assertFalse(list.hasExtra("orderId"))
    }

    @Test
    fun commerceLinkCarriesItsTypeToTheShop() {
        val shop = open("hkdl://commerce/dining?type=snacks&poi=P1")
        assertEquals(OnePlatformActivity::class.java.name, shop.component!!.className)
        // The path and the query key are joined with a dot, so dining and type give dining.type.
        // The key's value goes to paramsValue, and poi travels on its own as poiDeeplink.
        assertEquals("dining.type", shop.getStringExtra("subFeature"))
        assertEquals("snacks", shop.getStringExtra("paramsValue"))
        assertEquals("P1", shop.getStringExtra("poiDeeplink"))
    }
}
