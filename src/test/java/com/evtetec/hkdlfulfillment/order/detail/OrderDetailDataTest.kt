package com.evtetec.hkdlfulfillment.order.detail

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di.factories.LocalSessionDataSource
import app.di.factories.OrderDetailRepository
import app.di.factories.RemoteOrderDetailDataSource
import app.di.factories.SessionRepository
import app.factory.OrderDetailUseCase
import com.evtetec.commerce.hkdlcommercelib.data.datasource.RemoteCheckOutDataSource
import com.evtetec.commerce.hkdlcommercelib.data.repository.CheckOutRepository
import com.evtetec.commerce.hkdlcommercelib.models.requests.BasketCreateProductDetail
import com.evtetec.commerce.hkdlcommercelib.models.requests.BasketCreateProductItem
import com.evtetec.commerce.hkdlcommercelib.models.requests.BasketCreateRequest
import com.evtetec.commerce.hkdlcommercelib.models.requests.BasketCreateSelectedItem
import com.evtetec.commerce.hkdlcommercelib.models.requests.BasketCreateSelectedItemOption
import com.evtetec.commerce.hkdlcommercelib.models.requests.OrderCreateRequest
import com.evtetec.hkdlcore.data.datasource.entity.SessionExpiredError
import com.evtetec.hkdlcore.di.managers.CoreNetwork
import com.evtetec.hkdlfulfillment.model.OrderStatus
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parkapi.HkdlCommerceApi
import parkapi.HkdlCoreApi
import parkapi.ParkApiStandIn

/**
 * The order detail that the fulfillment order history opens for the checkout's paid order (hkdl://fulfillment/
 * orderhistory?orderId=...), as the app asks for it (OrderDetailUseCase, session, repository, data source on the
 * core NetworkManager), against the commerce stand-in that made the order.
 */
@RunWith(RobolectricTestRunner::class)
class OrderDetailDataTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var server: ParkApiStandIn
    private lateinit var commerce: HkdlCommerceApi
    private lateinit var checkout: CheckOutRepository
    private lateinit var details: OrderDetailUseCase

    @Before
    fun setUp() {
        server = ParkApiStandIn.start(0)
        commerce = HkdlCommerceApi.install(server)
        commerce.addProduct("""{"signature":"CAP","productId":"CAP","productCode":"CAP","productType":"MERCHANDISE",
            "productSubType":"HAT","productName":"Cap","productDescription":"","productDetail":{},"imageURL":"","unitPrice":100.0,
            "displayOrder":1,"maxQtyAllowedPerOrder":5,"thumbnailURL":"https://img/cap.png","items":[{"signature":"CAP-1",
            "itemId":"cap","productType":"MERCHANDISE","productSubType":"HAT","itemDetail":{},"itemName":"Cap","itemDescription":"",
            "unitPriceAdjustment":0.0,"displayOrder":1,"isOptional":false,"itemOptionGroups":[{"itemOptionGroupId":"g",
            "itemOptionGroupType":"TEXT","itemOptionGroupDetail":{"minSelection":0,"maxSelection":1},"itemOptionGroupName":"Extras",
            "itemOptionGroupDescription":"","lastUpdate":"2026-01-01T00:00:00.000Z","displayOrder":1,"itemOptions":[{"signature":"EMB",
            "itemOptionId":"embroidery","itemOptionType":"TEXT","itemOptionDetail":{},"itemOptionName":"Embroidery",
            "itemOptionDescription":"","unitPriceAdjustment":30.0,"lastUpdate":"2026-01-01T00:00:00.000Z","displayOrder":1}]}]}]}""")
        HkdlCoreApi.install(server)   // after the commerce routes: its config route takes the rest of /uds/svc/
        val network = CoreNetwork(context, server).network
        checkout = CheckOutRepository(RemoteCheckOutDataSource(network))
        details = OrderDetailUseCase(SessionRepository(LocalSessionDataSource(context)),
            OrderDetailRepository(RemoteOrderDetailDataSource(network)))
    }

    @After
    fun tearDown() = server.stop()

    private suspend fun order(session: String): String {
        val embroidered = BasketCreateProductDetail(poiCode = "P1", selectedItems = listOf(BasketCreateSelectedItem("cap")),
            selectedItemOptions = listOf(BasketCreateSelectedItemOption(listOf("embroidery"), "g", "cap")))
        val basket = checkout.createBasket(BasketCreateRequest("MOBILE_APP", listOf(BasketCreateProductItem("1", "CAP", listOf(embroidered), 2))))
        return checkout.createOrder(session, OrderCreateRequest("en", "Tai Man", "Chan", basket, "tm@example.com")).orderId!!
    }

    @Test
    fun aPaidOrdersDetailShowsItsLines() = runBlocking {
        HKDLProfileUtils.storePortalToken("session-1;", context)
        val orderId = order("session-1")
        commerce.pay(orderId)

        val detail = details.getOrderDetail(orderId)

        assertEquals(orderId, detail.orderId)
        assertEquals(OrderStatus.SUCCESS, detail.status)
        assertEquals("Tai Man Chan", "${detail.firstName} ${detail.lastName}")
        assertEquals(260.0, detail.price, 0.0)
        val line = detail.orderItems.single()
        assertEquals("Cap", line.productName)
        assertEquals(2, line.quantity)
        assertEquals(130.0, line.unitPrice, 0.0)
        assertEquals(260.0, line.totalPrice, 0.0)
        assertEquals("P1", line.detail.poiCode)
        val item = line.detail.itemList.single()
        assertEquals("Cap", item.itemName)
        assertEquals(listOf("Embroidery"), item.itemOptionGroupList.single().itemOptionList.map { it.itemOptionName })
    }

    @Test
    fun aSignedOutGuestIsToldTheSessionExpired() = runBlocking {
        val orderId = order("session-1")

        val failure = runCatching { details.getOrderDetail(orderId) }.exceptionOrNull()

        assertTrue(failure is SessionExpiredError)
    }
}
