package com.evtetec.commerce.hkdlcommercelib.domain

import com.evtetec.commerce.hkdlcommercelib.CommerceShopTest
import com.evtetec.commerce.hkdlcommercelib.data.repository.CommerceShop
import com.evtetec.commerce.hkdlcommercelib.domain.ProductBasketUseCase.ProductResult.EXCEED_MAX_ALLOWED
import com.evtetec.commerce.hkdlcommercelib.domain.ProductBasketUseCase.ProductResult.EXCEED_MAX_TRANSACTION_ALLOWED
import com.evtetec.commerce.hkdlcommercelib.domain.ProductBasketUseCase.ProductResult.SUCCESS
import com.evtetec.commerce.hkdlcommercelib.extensions.formatDateRequest
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The shop list's data (OnePlatformListViewModel, on the app's commerce component): the listing's products with the
 * day's prices for where they are sold, and the basket (Room) that its + button fills up to the product's and the
 * transaction's limits, which the checkout (CheckOutViewModel.refreshItemsAndPrices) lists under one reference a line.
 */
class ShopListDataTest : CommerceShopTest() {

    private fun product(signature: String, poi: String) = CommerceShop.product(signature, signature, """[{"signature":"$signature-1",
        "itemId":"i","productType":"MERCHANDISE","productSubType":"HAT","itemDetail":{},"itemName":"","itemDescription":"",
        "unitPriceAdjustment":0.0,"displayOrder":1,"isOptional":false,"itemOptionGroups":[]}]""")
        .replace("\"items\"", "\"poiLocationsForSales\":[{\"poiCode\":\"$poi\"}],\"items\"")

    private fun price(net: Double, code: String) = """{"originalPrice":100.0,"netPrice":$net,"code":"$code",
        "resultType":["DISCOUNT"],"discountPercentage":null,"discountAmount":${100.0 - net},"maRelated":false}"""

    @Test
    fun theListingsProductsGetTheDaysPriceForWhereTheyAreSold() = runBlocking {
        shop.commerce.addProduct(product("PIN", "P1"))
        shop.commerce.addProduct(product("MUG", "P2"))
        shop.coreApi.putStoreFile("/product-catalog/price/${formatDateRequest(Date())}.json", """{"productPrice":{
            "P2_A_PIN":${price(90.0, "C2")},"P1_A_PIN":${price(80.0, "C1")},"P2_A_MUG":${price(70.0, "C2")}},
            "code":{"C1":{"nameEn":"Main Street"},"C2":{"nameEn":"Fantasyland"}}}""")
        shop.downloadListing("P1")
        app.join(shop)
        val shopData = app.hKDLCommerceComponent.commerceResourceManager
        shopData.fetchAndSaveProductList(true)

        val listed = shopData.onePlatformProductListUseCase.mapProductListWithExtraInformation(
            shopData.configProductListUseCase.getLocalConfig("dpa")!!, null, shopData.onePlatformProductListUseCase.getPricing())

        // The cap is sold nowhere and the mug elsewhere; the pin's price is its own at its own POI.
        assertEquals(listOf("PIN"), listed.map { it.productId })
        val pin = listed.single().discountPrice!!
        assertEquals(80.0, pin.netPrice!!, 0.0)
        assertTrue(pin.isDiscountType)
        assertEquals("Main Street", pin.locations!!.nameEn)
    }

    @Test
    fun thePlusButtonAddsUpToTheLimitsAndTheCheckoutListsWhatWasAddedUnderOneReferenceALine() = runBlocking {
        app.join(shop)
        val basket = app.hKDLCommerceComponent.commerceResourceManager.productBasketUseCase
        fun add(productId: String, perOrder: Int, listing: String = "dpa") = basket.addProductToBasket(listing, productId, perOrder, 3)

        assertEquals(SUCCESS, add("CAP", 2))
        assertEquals(EXCEED_MAX_ALLOWED, add("CAP", 2))   // the last cap allowed is added
        assertEquals(EXCEED_MAX_ALLOWED, add("CAP", 2))   // a third is not
        assertEquals(2, basket.getBasketItemCountForProduct("dpa", "CAP"))
        assertEquals(EXCEED_MAX_ALLOWED, add("MUG", 0))
        assertEquals(EXCEED_MAX_TRANSACTION_ALLOWED, add("PIN", 5))   // the transaction's third is added
        assertEquals(EXCEED_MAX_TRANSACTION_ALLOWED, add("PIN", 5))
        assertEquals(3, basket.count("dpa"))
        assertTrue(basket.isReachedProductMaxLimit("dpa", "PIN", 5, 3))
        // Each listing has its own basket.
        assertEquals(SUCCESS, add("CAP", 2, listing = "dining"))

        val catalogue = app.hKDLCommerceComponent.commerceResourceManager.fetchAndSaveProductList(true)!!
        assertTrue(basket.updateReferenceIdIfNeeded("dpa", catalogue))
        val lines = basket.getBasketItemsGroupedByReferenceId("dpa", productList = catalogue)
        assertEquals(listOf("CAP" to 2, "PIN" to 1), lines.map { it.productId to it.quantity })
        assertEquals(2, lines.mapNotNull { it.existingReferenceId }.toSet().size)
        assertFalse(basket.updateReferenceIdIfNeeded("dpa", catalogue))
    }
}
