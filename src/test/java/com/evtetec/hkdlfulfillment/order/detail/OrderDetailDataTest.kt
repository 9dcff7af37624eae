/*
 * Builds the order-detail read path the app uses (OrderDetailUseCase over a session repository and
 * a remote order-detail source on the CommerceShop's core network), places an order through the
 * same shop's checkout, and checks what the detail returns for it. Each test gets a fresh shop in
 * setUp, stopped again in tearDown. The first test stores a portal token, orders, pays and reads
 * the detail, then checks its prices, lines and a Serializable round trip. The second test stores
 * no token and expects SessionExpiredError.
 */
package com.evtetec.hkdlfulfillment.order.detail

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di.factories.LocalSessionDataSource
import app.di.factories.OrderDetailRepository
import app.di.factories.RemoteOrderDetailDataSource
import app.di.factories.SessionRepository
import app.factory.OrderDetailUseCase
import com.evtetec.commerce.hkdlcommercelib.data.repository.CommerceShop
import com.evtetec.commerce.hkdlcommercelib.models.requests.BasketCreateProductDetail
import com.evtetec.commerce.hkdlcommercelib.models.requests.BasketCreateProductItem
import com.evtetec.commerce.hkdlcommercelib.models.requests.BasketCreateRequest
import com.evtetec.commerce.hkdlcommercelib.models.requests.BasketCreateSelectedItem
import com.evtetec.commerce.hkdlcommercelib.models.requests.BasketCreateSelectedItemOption
import com.evtetec.commerce.hkdlcommercelib.models.requests.OrderCreateRequest
import com.evtetec.hkdlcore.data.datasource.entity.SessionExpiredError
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
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * The order detail that the fulfillment order history opens for the checkout's paid order (hkdl://fulfillment/
 * orderhistory?orderId=...), as the app asks for it (OrderDetailUseCase, session, repository, data source on the
 * core NetworkManager), against the commerce stand-in that made the order.
 */
@RunWith(RobolectricTestRunner::class)
class OrderDetailDataTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var shop: CommerceShop
    private lateinit var details: OrderDetailUseCase

    @Before
    fun setUp() {
        // A new shop for every test, so orders and payments never carry over between tests.
        shop = CommerceShop(context)
        // The data source runs on shop.core.network, so the detail request goes to the same shop
        // whose checkout made the order.
        details = OrderDetailUseCase(SessionRepository(LocalSessionDataSource(context)),
            OrderDetailRepository(RemoteOrderDetailDataSource(shop.core.network)))
    }

    @After
    fun tearDown() = shop.stop()

    /**
     * One basket item, code CAP, quantity 2, with one detail: POI P1, item "cap" and option
     * "embroidery" in group "g". The basket becomes an order under the given session; orderId!!
     * throws NullPointerException if the checkout answers with no id.
     */
    private suspend fun order(session: String): String {
        val embroidered = BasketCreateProductDetail(poiCode = "P1", selectedItems = listOf(BasketCreateSelectedItem("cap")),
            selectedItemOptions = listOf(BasketCreateSelectedItemOption(listOf("embroidery"), "g", "cap")))
        val basket = shop.checkout.createBasket(BasketCreateRequest("MOBILE_APP", listOf(BasketCreateProductItem("1", "CAP", listOf(embroidered), 2))))
        return shop.checkout.createOrder(session, OrderCreateRequest("en", "Tai Man", "Chan", basket, "tm@example.com")).orderId!!
    }

    @Test
    fun aPaidOrdersDetailShowsItsLines() = runBlocking {
        // The token the session repository reads for the request; the second test stores none and
        // fails with SessionExpiredError.
        HKDLProfileUtils.storePortalToken("session-1;", context)
        val orderId = order("session-1")
        // Paid before the read, so the detail's status is SUCCESS.
        shop.commerce.pay(orderId)

        val detail = details.getOrderDetail(orderId)

        assertEquals(orderId, detail.orderId)
        assertEquals(OrderStatus.SUCCESS, detail.status)
        assertEquals("Tai Man Chan", "${detail.firstName} ${detail.lastName}")
        // 260.0 = quantity 2 × unit price 130.0; a delta of 0.0 asks for exact doubles.
        assertEquals(260.0, detail.price, 0.0)
        val line = detail.orderItems.single()
        // The detail carries display names ("Cap", "Embroidery") rather than the codes sent in the
        // basket ("CAP", "cap", "embroidery").
        assertEquals("Cap", line.productName)
        assertEquals(2, line.quantity)
        assertEquals(130.0, line.unitPrice, 0.0)
        assertEquals(260.0, line.totalPrice, 0.0)
        assertEquals("P1", line.detail.poiCode)
        val item = line.detail.itemList.single()
        assertEquals("Cap", item.itemName)
        assertEquals(listOf("Embroidery"), item.itemOptionGroupList.single().itemOptionList.map { it.itemOptionName })
        // handed on whole as a Serializable (an Intent extra, a Bundle)
        val bytes = ByteArrayOutputStream().also { out -> ObjectOutputStream(out).use { it.writeObject(detail) } }.toByteArray()
        // readObject gives a new object, so this passes only if every type in the detail is
        // Serializable and equals compares by value.
        assertEquals(detail, ObjectInputStream(ByteArrayInputStream(bytes)).readObject())
    }

    @Test
    fun aSignedOutGuestIsToldTheSessionExpired() = runBlocking {
        // Nothing has stored a portal token in this test; the session only reaches the checkout
        // that creates the order.
        val orderId = order("session-1")

        // exceptionOrNull is null when the call succeeds, and then the type check below fails.
        val failure = runCatching { details.getOrderDetail(orderId) }.exceptionOrNull()

        assertTrue(failure is SessionExpiredError)
    }
}
