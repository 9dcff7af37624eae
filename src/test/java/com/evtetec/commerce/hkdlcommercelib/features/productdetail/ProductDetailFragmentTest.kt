package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import android.widget.TextView
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.OnePlatformShopTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Product detail as the shop list opens it: a tap on a product's row routes (OnePlatformListFragmentRouter) to
 * ProductDetailFragment, which shows that product of the catalogue with the price of one.
 */
class ProductDetailFragmentTest : OnePlatformShopTest() {

    @Test
    fun aTapOnAProductsRowOpensItsDetail() {
        shop.commerce.addProduct(product("PIN", "Pin badge", "P1"))
        val screen = openListing()

        openProduct(screen, "Pin badge")

        assertEquals("Pin badge", screen.findViewById<TextView>(R.id.headerTitle).text.toString())
        assertTrue(screen.findViewById<TextView>(R.id.itemPrice).text.toString(), "100" in screen.findViewById<TextView>(R.id.itemPrice).text)
    }
}
