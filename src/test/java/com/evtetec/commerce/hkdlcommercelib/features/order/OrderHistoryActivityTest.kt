package com.evtetec.commerce.hkdlcommercelib.features.order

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
import org.junit.Test

/**
 * Commerce's order history as the app opens it: an hkdl://fulfillment link other than orderhistory or myexperience
 * (PortalCommerceLauncher) opens OrderHistoryActivity (nav_graph_order_history), whose list shows the signed-in guest's
 * orders of the shop configuration's order filter, each with its total.
 */
class OrderHistoryActivityTest : CommerceScreenTest() {

    @Test
    fun theLinkListsTheGuestsOrdersWithTheirTotals() {
        runBlocking {
            app.join(shop)
            shop.downloadListing("P1")
            HKDLProfileUtils.storePortalToken("session-1;", app)
            for (quantity in listOf(1, 2)) {
                val basket = shop.checkout.createBasket(BasketCreateRequest("MOBILE_APP", listOf(BasketCreateProductItem("1", "CAP",
                    listOf(BasketCreateProductDetail(poiCode = "P1", selectedItems = listOf(BasketCreateSelectedItem("cap")))), quantity))))
                shop.checkout.createOrder("session-1", OrderCreateRequest("en", "Tai Man", "Chan", basket))
            }
        }
        shop.core.commonResources.isResourceUpdated.value = CommonResourceStatus.success   // the start-up's resource check is done

        val screen = open<OrderHistoryActivity>("hkdl://fulfillment/orders")
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        awaitMain { list.childCount == 2 }

        // each order with its total: one cap, two caps
        val totals = (0 until list.childCount).map { row -> texts(list.getChildAt(row)).first { it.endsWith("00") }.takeLast(3) }
        assertEquals(listOf("100", "200"), totals.sorted())
    }
}
