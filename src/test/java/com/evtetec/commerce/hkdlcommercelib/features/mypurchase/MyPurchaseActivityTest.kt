package com.evtetec.commerce.hkdlcommercelib.features.mypurchase

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.features.CommerceScreenTest
import com.evtetec.commerce.hkdlcommercelib.models.requests.BasketCreateProductDetail
import com.evtetec.commerce.hkdlcommercelib.models.requests.BasketCreateProductItem
import com.evtetec.commerce.hkdlcommercelib.models.requests.BasketCreateRequest
import com.evtetec.commerce.hkdlcommercelib.models.requests.BasketCreateSelectedItem
import com.evtetec.commerce.hkdlcommercelib.models.requests.OrderCreateRequest
import com.evtetec.hkdlcore.di.managers.CommonResourceStatus
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * My purchases as the app opens it: hkdl://commerce/mypurchase opens MyPurchaseActivity (nav_graph_my_purchase), whose
 * available tab lists the signed-in guest's paid purchase; its row opens the purchase record, whose button opens the
 * guest QR codes, one for each guest of the purchase, with the guest's visual id masked.
 */
class MyPurchaseActivityTest : CommerceScreenTest() {

    private fun rows(list: RecyclerView?): List<View> = list?.let { (0 until it.childCount).map(it::getChildAt) }.orEmpty()

    @Test
    fun theLinkListsAPaidPurchaseWhoseRecordShowsAQrCodeForEachGuest() {
        runBlocking {
            app.join(shop)
            shop.downloadListing("P1")
            HKDLProfileUtils.storePortalToken("session-1;", app)
            app.hKDLCommerceComponent.commerceResourceManager.fetchAndSaveProductList(true)
            val basket = shop.checkout.createBasket(BasketCreateRequest("MOBILE_APP", listOf(BasketCreateProductItem("1", "CAP",
                listOf(BasketCreateProductDetail(poiCode = "P1", selectedItems = listOf(BasketCreateSelectedItem("cap")))), 2))))
            shop.commerce.pay(shop.checkout.createOrder("session-1", OrderCreateRequest("en", "Tai Man", "Chan", basket)).orderId!!)
        }
        shop.core.commonResources.isResourceUpdated.value = CommonResourceStatus.success   // the start-up's resource check is done

        val screen = open<MyPurchaseActivity>("hkdl://commerce/mypurchase")
        val purchases = { rows(screen.findViewById(R.id.recyclerView)).filter { "Cap" in texts(it) } }
        awaitMain { purchases().isNotEmpty() }
        purchases().single().performClick()
        awaitMain { screen.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == "Cap" }

        screen.findViewById<View>(R.id.fab).performClick()
        val vids = { rows(screen.findViewById(R.id.recyclerView)).mapNotNull { it.findViewById<TextView>(R.id.tvVID)?.text?.toString() } }
        awaitMain { vids().size == 2 }

        assertEquals(2, vids().size)
        assertTrue(vids().toString(), vids().all { Regex("\\*{5}\\d{4}$").containsMatchIn(it) })
    }
}
