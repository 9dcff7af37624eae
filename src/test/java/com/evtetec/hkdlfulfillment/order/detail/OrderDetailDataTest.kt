package com.evtetec.hkdlfulfillment.order.detail

import android.content.Context
import android.widget.FrameLayout
import app.di.factories.LocalSessionDataSource
import app.di.factories.OnePlatformUiConfigReader
import app.di.factories.OrderDetailRepository
import app.di.factories.OrderListRepository
import app.di.factories.RemoteOrderDetailDataSource
import app.di.factories.RemoteOrderListDataSource
import app.di.factories.RemoteStaticAssetsDataSource
import app.di.factories.SessionRepository
import app.di.factories.UiConfigRepository2
import app.di.providers.StandardRemoteAssetsUseCase2
import app.di.providers.StandardRemoteStaticAssetsRepository
import app.factory.ListingByStoreUseCase
import app.factory.OrderDetailUseCase
import app.factory.OrderListUseCase
import app.factory.ProfileSessionUseCase2
import app.factory.UiConfigUseCase2
import app.injection.FulfillmentResourceManager
import app.orderhistory.OrderHistoryDetailAdapter
import app.tracking.CrashHelper
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceOrderDetailItemBinding
import com.evtetec.hkdlcore.analytics.AnalyticsTracker
import com.evtetec.hkdlcore.data.datasource.LocalFileDataSource
import com.evtetec.hkdlcore.data.datasource.LocalPreferenceDataSource
import com.evtetec.hkdlcore.data.datasource.RemoteFileDataSource
import com.evtetec.hkdlcore.data.datasource.RemoteMaintenanceDataSource
import com.evtetec.hkdlcore.data.repository.DataFileRepository
import com.evtetec.hkdlcore.data.repository.PreferenceRepository
import com.evtetec.hkdlcore.di.HKDLCoreConfig
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager
import com.evtetec.hkdlcore.domain.CommonResourceUseCase
import com.evtetec.hkdlcore.domain.DataResourceUseCase
import com.evtetec.hkdlcore.domain.MaintenanceUseCase
import com.evtetec.hkdlcore.domain.TranslationUseCase
import com.evtetec.hkdlcore.di.managers.HKDLRetrofitManager
import com.evtetec.hkdlcore.services.CommonResourceService
import com.evtetec.hkdlprofile.model.HKDLProfileEnvironment
import com.evtetec.wdpro.analytics.AdobeAnalyticsHelper
import com.evtetec.wdpro.analytics.AnalyticsEnvironment
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import androidx.test.core.app.ApplicationProvider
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
        shop = CommerceShop(context)
        details = OrderDetailUseCase(SessionRepository(LocalSessionDataSource(context)),
            OrderDetailRepository(RemoteOrderDetailDataSource(shop.core.network)))
    }

    @After
    fun tearDown() = shop.stop()

    private suspend fun order(session: String): String {
        val embroidered = BasketCreateProductDetail(poiCode = "P1", selectedItems = listOf(BasketCreateSelectedItem("cap")),
            selectedItemOptions = listOf(BasketCreateSelectedItemOption(listOf("embroidery"), "g", "cap")))
        val basket = shop.checkout.createBasket(BasketCreateRequest("MOBILE_APP", listOf(BasketCreateProductItem("1", "CAP", listOf(embroidered), 2))))
        return shop.checkout.createOrder(session, OrderCreateRequest("en", "Tai Man", "Chan", basket, "tm@example.com")).orderId!!
    }

    @Test
    fun aPaidOrdersDetailShowsItsLines() = runBlocking {
        HKDLProfileUtils.storePortalToken("session-1;", context)
        val orderId = order("session-1")
        shop.commerce.pay(orderId)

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

    /** The order detail screen's view model as the app builds it (FulfillmentResourceManager, core resources). */
    private fun detailScreen(): OrderHistoryDetailViewModel {
        val network = shop.core.network
        val session = SessionRepository(LocalSessionDataSource(context))
        val preferences = PreferenceRepository(LocalPreferenceDataSource(context))
        val files = LocalFileDataSource(context)
        val service = HKDLRetrofitManager(shop.core.env, context, shop.core.properties).commonResource().create(CommonResourceService::class.java)
        val dataFiles = DataFileRepository(context, RemoteFileDataSource(service), files, preferences)
        val resources = HKDLCommonResourceManager(network, context, shop.core.env, HKDLCoreConfig(),
            DataResourceUseCase(context, dataFiles, preferences, files, network), TranslationUseCase(dataFiles), shop.core.tokens,
            CommonResourceUseCase(network))
        val uiConfig = UiConfigUseCase2(UiConfigRepository2(OnePlatformUiConfigReader(context)))
        val profileEnv = object : HKDLProfileEnvironment {
            override val HKDLProfileWebViewBaseUrl = ""
            override val languageCode = "en"
        }
        val fulfillment = FulfillmentResourceManager(context,
            StandardRemoteAssetsUseCase2(StandardRemoteStaticAssetsRepository(RemoteStaticAssetsDataSource(network))),
            OrderListUseCase(session, OrderListRepository(RemoteOrderListDataSource(network))), details, uiConfig,
            ListingByStoreUseCase(uiConfig), ProfileSessionUseCase2(session, profileEnv))
        val analytics = AdobeAnalyticsHelper(object : AnalyticsEnvironment {
            override fun getUniqueAppId() = "app"
            override fun getSwid() = ""
            override fun getStatePrefix() = "hkdl"
        }, CrashHelper())
        return OrderHistoryDetailViewModel(context, resources, fulfillment, MaintenanceUseCase(RemoteMaintenanceDataSource(network)),
            AnalyticsTracker(analytics))
    }

    @Test
    fun aPaidOrdersDetailScreenShowsItsLines() = runBlocking {
        HKDLProfileUtils.storePortalToken("session-1;", context)
        val orderId = order("session-1")
        shop.commerce.pay(orderId)
        val screen = detailScreen()

        screen.getOrderDetail(orderId, "CHECKOUT")
        val detail = withTimeout(10_000) { screen.orderDetailState.filterNotNull().first() }

        assertEquals(OrderStatus.SUCCESS, detail.status)
        val lines = OrderHistoryDetailAdapter()
        lines.submit(detail.orderItems)
        assertEquals(1, lines.itemCount)
        val row = lines.onCreateViewHolder(FrameLayout(context), lines.getItemViewType(0))
        lines.onBindViewHolder(row, 0)
        with(row.binding as CommerceOrderDetailItemBinding) {
            assertEquals("Cap", productTitle.text.toString())
            assertEquals("x2", quantity.text.toString())
            assertEquals("Embroidery;", productDesc.text.toString())
            assertTrue(price.text.endsWith("260.0"))
        }
    }

    @Test
    fun aSignedOutGuestIsToldTheSessionExpired() = runBlocking {
        val orderId = order("session-1")

        val failure = runCatching { details.getOrderDetail(orderId) }.exceptionOrNull()

        assertTrue(failure is SessionExpiredError)
    }
}
