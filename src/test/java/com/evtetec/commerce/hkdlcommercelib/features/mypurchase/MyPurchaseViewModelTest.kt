package com.evtetec.commerce.hkdlcommercelib.features.mypurchase

import com.evtetec.commerce.hkdlcommercelib.CommerceShopTest
import com.evtetec.commerce.hkdlcommercelib.models.requests.BasketCreateProductDetail
import com.evtetec.commerce.hkdlcommercelib.models.requests.BasketCreateProductItem
import com.evtetec.commerce.hkdlcommercelib.models.requests.BasketCreateRequest
import com.evtetec.commerce.hkdlcommercelib.models.requests.BasketCreateSelectedItem
import com.evtetec.commerce.hkdlcommercelib.models.requests.OrderCreateRequest
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * My purchases (hkdl://commerce/mypurchase opens MyPurchaseActivity, whose list fragment dispatches Fetch once the
 * shop's resources are ready): the signed-in guest's paid orders come back from the commerce service of the app's
 * commerce component as purchases, each matched to its product in the downloaded catalogue.
 */
class MyPurchaseViewModelTest : CommerceShopTest() {

    @Test
    fun aGuestsPaidOrderIsAPurchaseOfTheCataloguesProductWithAnEntryForEachOfItsGuests() = runBlocking {
        app.join(shop)
        HKDLProfileUtils.storePortalToken("session-1;", app)
        app.hKDLCommerceComponent.commerceResourceManager.fetchAndSaveProductList(true)
        suspend fun order(quantity: Int) = shop.checkout.createOrder("session-1", OrderCreateRequest("en", "Tai Man", "Chan",
            shop.checkout.createBasket(BasketCreateRequest("MOBILE_APP", listOf(BasketCreateProductItem("1", "CAP",
                listOf(BasketCreateProductDetail(poiCode = "P1", selectedItems = listOf(BasketCreateSelectedItem("cap")))), quantity))))))
            .orderId!!
        shop.commerce.pay(order(2))
        order(1)   // not paid: no purchase

        val page = MyPurchaseViewModel(app)
        page.dispatch(MyPurchaseViewModel.Input.Fetch, true)
        awaitMain { page.current.myPurchase != null }

        val purchase = page.current.myPurchase!!.single()
        assertEquals("CAP", purchase.productId)
        assertTrue(purchase.active)
        assertEquals(2, purchase.guestCount)
        assertEquals(2, purchase.guests.map { it.vid }.toSet().size)
        assertEquals(listOf("P1", "P1"), purchase.guests.flatMap { guest -> guest.availablePoi.map { it.poiCode } })
        assertEquals(listOf("Cap"), page.current.myPurchaseProducts.map { it.productName })
    }
}
