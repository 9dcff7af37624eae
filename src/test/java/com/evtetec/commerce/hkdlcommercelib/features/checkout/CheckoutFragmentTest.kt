package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.widget.TextView
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.OnePlatformShopTest
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Checkout as the product detail opens it: Buy now puts the product in the listing's basket and opens CheckoutFragment,
 * which lists the signed-in guest's basket with the total that the commerce service calculates.
 */
class CheckoutFragmentTest : OnePlatformShopTest() {

    @Test
    fun buyNowChecksOutTheProduct() {
        shop.commerce.addProduct(product("PIN", "Pin badge", "P1"))
        HKDLProfileUtils.storePortalToken("session-1;", app)
        val screen = openListing()
        openProduct(screen, "Pin badge")

        buyNow(screen)
        val total = { screen.findViewById<TextView>(R.id.totalSum)?.text?.toString().orEmpty() }
        awaitMain { "100" in total() }

        assertTrue("Pin badge" in texts(screen.findViewById(R.id.availableItemRecyclerView)))
        assertTrue(total(), "100" in total())
    }
}
