package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

import androidx.recyclerview.widget.RecyclerView
import com.evtetec.commerce.hkdlcommercelib.R
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The shop list as the app opens it (OnePlatformShopTest): it lists the catalogue's products that the downloaded
 * shop configuration puts in the link's listing (the listing's tab, the products sold at its POI).
 */
class OnePlatformListFragmentTest : OnePlatformShopTest() {

    @Test
    fun theShopLinkListsTheListingsProducts() {
        shop.commerce.addProduct(product("PIN", "Pin badge", "P1"))
        shop.commerce.addProduct(product("MUG", "Mug", "P2"))

        val shown = texts(openListing().findViewById<RecyclerView>(R.id.recyclerView))
        assertEquals(listOf(true, false), listOf("Pin badge", "Mug").map { it in shown })
    }
}
