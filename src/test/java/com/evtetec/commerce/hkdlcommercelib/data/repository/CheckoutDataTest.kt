/*
 * Runs the checkout's repositories and use cases against the local park API server that
 * CommerceShop starts, so every call goes over real HTTP through the core network or Retrofit.
 * setUp seeds that server with a voucher and an item-less product, then wires each repository to
 * its data source: prices, vouchers and the catalogue use the core network, while order history
 * and detail go through CommerceService. The session repository reads the stored portal token at
 * call time, so most tests store one before calling, and the session-expired test stores none.
 * tearDown stops the server.
 */
package com.evtetec.commerce.hkdlcommercelib.data.repository

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evtetec.commerce.hkdlcommercelib.data.datasource.LocalProfileSessionDataSource
import com.evtetec.commerce.hkdlcommercelib.data.datasource.RemotePricesCalculateDataSource
import com.evtetec.commerce.hkdlcommercelib.data.datasource.RemoteVoucherDataSource
import com.evtetec.commerce.hkdlcommercelib.data.datasource.DataSourceUtils
import com.evtetec.commerce.hkdlcommercelib.data.datasource.LocalProductListDataSource
import com.evtetec.commerce.hkdlcommercelib.data.datasource.PreferenceDateDataSource
import com.evtetec.commerce.hkdlcommercelib.data.datasource.RemoteOrderDetailDataSource
import com.evtetec.commerce.hkdlcommercelib.data.datasource.RemoteOrderListDataSource
import com.evtetec.commerce.hkdlcommercelib.data.datasource.RemoteProductListDataSource
import com.evtetec.commerce.hkdlcommercelib.domain.OrderDetailUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.OrderListUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.VoucherUseCase
import com.evtetec.commerce.hkdlcommercelib.models.enums.OrderStatus
import com.evtetec.commerce.hkdlcommercelib.repos.services.CommerceService
import com.evtetec.hkdlcore.di.managers.HKDLRetrofitManager
import com.evtetec.commerce.hkdlcommercelib.domain.entity.request.PricesCalculateProduct
import com.evtetec.commerce.hkdlcommercelib.domain.entity.request.ProductDetail
import com.evtetec.commerce.hkdlcommercelib.domain.entity.request.SelectedItemList
import com.evtetec.commerce.hkdlcommercelib.domain.entity.request.SelectedItemOptionList
import com.evtetec.commerce.hkdlcommercelib.models.requests.BasketCreateProductDetail
import com.evtetec.commerce.hkdlcommercelib.models.requests.BasketCreateProductItem
import com.evtetec.commerce.hkdlcommercelib.models.requests.BasketCreateRequest
import com.evtetec.commerce.hkdlcommercelib.models.requests.BasketCreateSelectedItem
import com.evtetec.commerce.hkdlcommercelib.models.requests.OrderCreateRequest
import com.evtetec.hkdlcore.data.datasource.entity.SessionExpiredError
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The checkout's price calculation and order as the app asks for them (repositories, session, data sources on
 * the core NetworkManager) against the commerce stand-in, which prices the basket from its catalogue.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutDataTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * These are lateinit because setUp builds a new shop, and with it a new server, for each test,
     * and every repository below depends on that shop's network.
     */
    private lateinit var shop: CommerceShop
    private lateinit var prices: PricesCalculateRepository
    private lateinit var vouchers: VoucherUseCase
    private lateinit var orderHistory: OrderListUseCase
    private lateinit var orderDetail: OrderDetailUseCase
    private lateinit var catalogue: ProductListRepository

    @Before
    fun setUp() {
        shop = CommerceShop(context)
        // The voucher has two eligibilities on different POI codes, so a lookup for P1 can be seen
        // to keep E1 only.
        shop.commerce.addVoucher(
            """{"voucherCode":"SUMMER10","plu":"PLU1","eligibilities":[
               {"eligibilityId":"E1","eligibilityTypeId":"T","couponCode":"C","voucherType":"V","poiCodes":["P1"],"expiryDate":"2027-01-01"},
               {"eligibilityId":"E2","eligibilityTypeId":"T","couponCode":"C","voucherType":"V","poiCodes":["P2"],"expiryDate":"2027-01-01"}]}"""
        )
        // A product the shop cannot sell yet: it has no items.
        shop.commerce.addProduct(CommerceShop.product("BUNDLE", "Bundle", "[]"))
        val core = shop.core
        val network = core.network
        // One session repository backs both prices and vouchers. It is built before any token is
        // stored, yet later calls see the token.
        val session = ProfileSessionRepository(LocalProfileSessionDataSource(context))
        prices = PricesCalculateRepository(RemotePricesCalculateDataSource(network), session)
        vouchers = VoucherUseCase(VoucherRepository(RemoteVoucherDataSource(network)), session)
        // Order history and detail go through Retrofit, set up from the same core environment,
        // tokens and properties as the network.
        val service = CommerceService(core.tokens, HKDLRetrofitManager(core.env, context, core.properties))
        orderHistory = OrderListUseCase(session, OrderListRepository(RemoteOrderListDataSource(service)))
        orderDetail = OrderDetailUseCase(session, OrderDetailRepository(RemoteOrderDetailDataSource(service)))
        // One local source is both the raw repository's store and the product list repository's
        // reader, so getLocalProductListWithException reads what the write step stored.
        val local = LocalProductListDataSource(context, PreferenceDateDataSource(context, DataSourceUtils()))
        catalogue = ProductListRepository(RawProductListRepository(local, RemoteProductListDataSource(network)), local)
    }

    @After
    fun tearDown() = shop.stop()

    /**
     * Two caps of item "cap" with the embroidery option of group "g" selected. The server's
     * catalogue prices the cap at 100 and embroidery at 30.
     */
    private val embroideredCaps = PricesCalculateProduct(
        referenceId = "1", signature = "CAP", quantity = 2,
        detail = listOf(ProductDetail(null, listOf(SelectedItemList("cap")), listOf(SelectedItemOptionList(listOf("embroidery"), "g", "cap"))))
    )

    @Test
    fun theBasketIsPricedWithItsOptionsAndWhatIsNoLongerSoldComesBackUnavailable() = runBlocking {
        // Stores a portal token so the session repository finds a signed-in guest.
        HKDLProfileUtils.storePortalToken("session-1;", context)

        val result = prices.pricesCalculate(
            listOf(embroideredCaps, PricesCalculateProduct(referenceId = "2", signature = "GONE", quantity = 1)),
            emptyList()
        )

        val cap = result.availableItems.single()
        assertEquals("1", cap.referenceId)
        // Worked price: unit 100 plus embroidery 30 gives 130, and times quantity 2 gives 260. The
        // summary equals it because GONE adds nothing.
        assertEquals(30.0, cap.price!!.unitPriceAdjustment!!, 0.0)
        assertEquals(260.0, cap.price!!.totalPrice!!, 0.0)
        // GONE is not in the catalogue, so it comes back by signature among the unavailable items
        // instead of failing the whole call.
        assertEquals(listOf("GONE"), result.unavailableItems.map { it.signature })
        assertEquals(260.0, result.priceSummary!!.price, 0.0)
    }

    @Test
    fun aSignedOutGuestIsToldTheSessionExpired() = runBlocking {
        // No token is stored in this test, so the call throws instead of returning a result.
        val failure = runCatching { prices.pricesCalculate(listOf(embroideredCaps), emptyList()) }.exceptionOrNull()

        assertTrue(failure is SessionExpiredError)
    }

    @Test
    fun anOrderIsMadeOfABasketOnlyWhenEverythingInItIsStillSold() = runBlocking {
        // Each line is one cap of item "cap" without options, under reference "1".
        fun line(signature: String) = BasketCreateProductItem("1", signature,
            listOf(BasketCreateProductDetail(selectedItems = listOf(BasketCreateSelectedItem("cap")))), 1)
        // An order takes two calls: the created basket goes into the order request, and the
        // session id is passed directly instead of being read from storage.
        suspend fun order(vararg lines: BasketCreateProductItem) = shop.checkout.createOrder(
            "session-1", OrderCreateRequest("en", "Tai Man", "Chan", shop.checkout.createBasket(BasketCreateRequest("MOBILE_APP", lines.toList())))
        )

        val cap = order(line("CAP"))
        assertTrue(cap.orderId != null)
        assertEquals(listOf("CAP"), cap.availableItems.map { it.signature })
        // One cap without options costs its unit price of 100.
        assertEquals(100.0, cap.pricesCalculateResult!!.priceSummary!!.price, 0.0)

        val withGone = order(line("CAP"), line("GONE"))
        // A single unsold line blocks the whole order: no order id comes back, and the result
        // names what is unavailable.
        assertNull(withGone.orderId)
        assertEquals(listOf("GONE"), withGone.unavailableItems.map { it.signature })
    }

    @Test
    fun enteredVoucherCodesAreLookedUpForTheProductsPoiAndUnknownOnesDropOut() = runBlocking {
        HKDLProfileUtils.storePortalToken("session-1;", context)

        // NOPE is unknown to the server and is left out instead of failing the lookup.
        val found = vouchers.getVoucherList(listOf("SUMMER10", "NOPE"), "P1")

        assertEquals(listOf("SUMMER10"), found.map { it.code })
        // Only the eligibility whose POI codes include P1 is kept.
        assertEquals(listOf("E1"), found.single().eligibilityList.map { it.eligibilityId })
    }

    @Test
    fun theGuestsOrderIsInTheOrderHistoryPendingUntilItIsPaid() = runBlocking {
        HKDLProfileUtils.storePortalToken("session-1;", context)
        // Three caps at 100 each give the item count 3 and the price 300 checked below.
        val basket = shop.checkout.createBasket(BasketCreateRequest("MOBILE_APP", listOf(BasketCreateProductItem("1", "CAP", null, 3))))
        val orderId = shop.checkout.createOrder("session-1", OrderCreateRequest("en", "Tai Man", "Chan", basket)).orderId!!

        // The product type filters the history: MERCHANDISE finds the order, and the same query
        // for TICKET comes back empty.
        val listed = orderHistory.getOrderList("MERCHANDISE", null, "MOBILE_APP", 30).single()
        assertEquals(orderId, listed.orderId)
        assertEquals(OrderStatus.PENDING, listed.status)
        assertEquals(3, listed.itemCount)
        assertEquals(300.0, listed.price, 0.0)
        assertTrue(orderHistory.getOrderList("TICKET", null, "MOBILE_APP", 30).isEmpty())

        // Once the server marks the order paid, the next fetch reports SUCCESS instead of PENDING.
        shop.commerce.pay(orderId)
        assertEquals(OrderStatus.SUCCESS, orderHistory.getOrderList("MERCHANDISE", null, "MOBILE_APP", 30).single().status)
    }

    @Test
    fun anOrdersDetailHoldsEachOfItsLinesAndTheTermsOfEachProductOnce() = runBlocking {
        HKDLProfileUtils.storePortalToken("session-1;", context)
        fun line(signature: String, quantity: Int) = BasketCreateProductItem("1", signature, null, quantity)
        // CAP appears twice, so the detail has three lines but the terms list holds CAP once.
        // BUNDLE has no items, yet it still gets its own line and terms.
        val basket = shop.checkout.createBasket(BasketCreateRequest("MOBILE_APP", listOf(line("CAP", 1), line("BUNDLE", 1), line("CAP", 2))))
        val orderId = shop.checkout.createOrder("session-1", OrderCreateRequest("en", "Tai Man", "Chan", basket)).orderId!!

        val detail = orderDetail.getOrderDetail(orderId)

        // Line totals are unit price times quantity: 100 for CAP, 100 for BUNDLE, and 2 x 100 for
        // the second CAP line.
        assertEquals(listOf(100.0, 100.0, 200.0), detail.orderItems.map { it.totalPrice })
        // Pairs of product name and terms URL come in first-seen order, without the repeated CAP.
        assertEquals(listOf("Cap" to "https://terms/CAP.html", "Bundle" to "https://terms/BUNDLE.html"), orderDetail.getOrderTncList(detail))
    }

    @Test
    fun theShopsCatalogueIsFetchedAndKeptWithoutTheProductsThatHaveNothingToSell() = runBlocking {
        val fetched = catalogue.getRemoteProductList()
        // The write keeps only products that have items, so BUNDLE, added in setUp with an empty
        // item list, is not stored.
        catalogue.createProductCatalogAndWriteToStorageWithLastUpdateTime(fetched, null)

        assertEquals(listOf("CAP"), catalogue.getLocalProductListWithException().map { it.productId })
        assertEquals(listOf("cap"), catalogue.getLocalProductListWithException().single().items.map { it.itemId })
    }
}
