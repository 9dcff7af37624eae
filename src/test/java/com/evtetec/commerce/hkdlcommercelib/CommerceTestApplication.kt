/*
 * Provides, for Robolectric tests, the commerce component that the screens' view models take from
 * the application. join() wires the data sources, repositories and use cases by hand from one
 * CommerceShop's core pieces. Most remote sources share one network, the order sources share one
 * commerce service, and both basket sources share one database. join() must run before any screen
 * reads the component. CommerceShopTest supplies the application and the shop to each test, stops
 * the shop afterwards, and offers a polling wait on the main looper.
 */
package com.evtetec.commerce.hkdlcommercelib

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.facility.FacilityDataService
import app.facility.data.FacilityRepository
import app.facility.data.ScheduleSource
import com.evtetec.commerce.hkdlcommercelib.data.datasource.DataSourceUtils
import com.evtetec.commerce.hkdlcommercelib.data.datasource.LocalBasketDataSource
import com.evtetec.commerce.hkdlcommercelib.data.datasource.LocalCollectableDataSource
import com.evtetec.commerce.hkdlcommercelib.data.datasource.LocalProductListDataSource
import com.evtetec.commerce.hkdlcommercelib.data.datasource.LocalProfileSessionDataSource
import com.evtetec.commerce.hkdlcommercelib.data.datasource.LocalUiConfigDataSource
import com.evtetec.commerce.hkdlcommercelib.data.datasource.PreferenceDateDataSource
import com.evtetec.commerce.hkdlcommercelib.data.datasource.RemoteOrderDetailDataSource
import com.evtetec.commerce.hkdlcommercelib.data.datasource.RemoteOrderListDataSource
import com.evtetec.commerce.hkdlcommercelib.data.datasource.RemotePricesCalculateDataSource
import com.evtetec.commerce.hkdlcommercelib.data.datasource.RemoteProductAvailabilityDataSource
import com.evtetec.commerce.hkdlcommercelib.data.datasource.RemoteProductInventoryDataSource
import com.evtetec.commerce.hkdlcommercelib.data.datasource.RemoteProductListDataSource
import com.evtetec.commerce.hkdlcommercelib.data.datasource.RemoteProductPriceDataSource
import com.evtetec.commerce.hkdlcommercelib.data.datasource.RemoteStaticAssetsDataSource
import com.evtetec.commerce.hkdlcommercelib.data.datasource.RemoteVoucherDataSource
import com.evtetec.commerce.hkdlcommercelib.data.repository.BasketRepository
import com.evtetec.commerce.hkdlcommercelib.data.repository.CollectableRepository
import com.evtetec.commerce.hkdlcommercelib.data.repository.CommerceShop
import com.evtetec.commerce.hkdlcommercelib.data.repository.OrderDetailRepository
import com.evtetec.commerce.hkdlcommercelib.data.repository.OrderListRepository
import com.evtetec.commerce.hkdlcommercelib.data.repository.PreferenceDateRepository
import com.evtetec.commerce.hkdlcommercelib.data.repository.PricesCalculateRepository
import com.evtetec.commerce.hkdlcommercelib.data.repository.ProductAvailabilityRepository
import com.evtetec.commerce.hkdlcommercelib.data.repository.ProductBasketRepository
import com.evtetec.commerce.hkdlcommercelib.data.repository.ProductInventoryRepository
import com.evtetec.commerce.hkdlcommercelib.data.repository.ProductListRepository
import com.evtetec.commerce.hkdlcommercelib.data.repository.ProductPriceRepository
import com.evtetec.commerce.hkdlcommercelib.data.repository.ProfileSessionRepository
import com.evtetec.commerce.hkdlcommercelib.data.repository.RawProductListRepository
import com.evtetec.commerce.hkdlcommercelib.data.repository.UiConfigRepository
import com.evtetec.commerce.hkdlcommercelib.data.repository.VoucherRepository
import com.evtetec.commerce.hkdlcommercelib.di.HKDLCommerceComponent
import com.evtetec.commerce.hkdlcommercelib.di.HKDLCommerceComponentProvider
import com.evtetec.commerce.hkdlcommercelib.di.HKDLCommerceModule
import com.evtetec.commerce.hkdlcommercelib.di.manager.HKDLCommerceResourceManager
import com.evtetec.commerce.hkdlcommercelib.domain.CheckOutUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.CollectableUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.ConfigChangeUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.ConfigProductListUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.NavigationUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.OnePlatformProductListUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.OrderDetailUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.OrderListUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.PoiInformationUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.ProductAvailabilityUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.ProductBasketUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.ProductDetailUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.ProductDiscountPriceUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.ProductListUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.ProfileSessionUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.ResourceStateUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.TranslationUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.UiConfigUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.VoucherUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.WebCoordinatorUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.mapper.ProductPriceMapper
import com.evtetec.commerce.hkdlcommercelib.features.textinstuction.StandardRemoteAssetsRepository
import com.evtetec.commerce.hkdlcommercelib.features.textinstuction.StandardRemoteAssetsUseCase
import com.evtetec.commerce.hkdlcommercelib.repos.database.HKDLCommerceDatabase
import com.evtetec.commerce.hkdlcommercelib.repos.services.CommerceService
import com.evtetec.hkdlcore.couchbase.HKDLConfigInfoRepository
import com.evtetec.hkdlcore.di.managers.HKDLRetrofitManager
import com.evtetec.hkdlprofile.HKDLProfileConfiguration
import com.evtetec.hkdlprofile.HKDLProfileNavEntriesBuilderProvider
import com.evtetec.hkdlprofile.HKDLProfileServiceProvider
import com.evtetec.hkdlprofile.model.HKDLProfileEnvironment
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Test application for the commerce screens' view models: the commerce component that they take from the application,
 * joined by [join] as HKDLCommerceModule and the @Inject constructors join it, on the core network of a [CommerceShop].
 * The facility members, which no joined test reaches, throw; so does the HKDL config unless [join] is given one.
 */
open class CommerceTestApplication : Application(), HKDLCommerceComponentProvider {
    /**
     * Set only by join(). Kotlin throws UninitializedPropertyAccessException if it is read first.
     */
    override lateinit var hKDLCommerceComponent: HKDLCommerceComponent

    /**
     * Builds a proxy of interface T that throws UnsupportedOperationException, named after the
     * method, on every call.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> throw UnsupportedOperationException(method.name) } as T

    /**
     * Replaces the component on each call. The default configInfo throws as soon as
     * ConfigChangeUseCase calls it.
     */
    fun join(shop: CommerceShop, configInfo: HKDLConfigInfoRepository = unused()) {
        // The one network shared by the remote product, availability, price, inventory, pricing,
        // voucher and static-asset sources.
        val network = shop.core.network
        val module = HKDLCommerceModule()
        val database = module.provideCommerceDatabase(this)
        // The service is built from the shop's tokens and a retrofit manager on its environment.
        // Of the data sources, only the order list and order detail ones use it.
        val service = module.provideCommerceService(shop.core.tokens, HKDLRetrofitManager(shop.core.env, this, shop.core.properties))
        // One local source is shared by the raw repository and ProductListRepository, so both work
        // on the same local product list.
        val local = LocalProductListDataSource(this, PreferenceDateDataSource(this, DataSourceUtils()))
        val products = ProductListRepository(RawProductListRepository(local, RemoteProductListDataSource(network)), local)
        // A second PreferenceDateDataSource, separate from the one inside the local source.
        val productList = ProductListUseCase(this, products, PreferenceDateRepository(PreferenceDateDataSource(this, DataSourceUtils())), DataSourceUtils())
        val uiConfig = UiConfigUseCase(UiConfigRepository(LocalUiConfigDataSource(this)))
        // Combines the ui config with the product list. CheckOut, OnePlatform and the resource
        // manager all take this one instance.
        val configProducts = ConfigProductListUseCase(uiConfig, productList)
        val availability = ProductAvailabilityUseCase(ProductAvailabilityRepository(RemoteProductAvailabilityDataSource(network)))
        val discounts = ProductDiscountPriceUseCase(ProductPriceRepository(RemoteProductPriceDataSource(network)), ProductPriceMapper())
        val session = ProfileSessionRepository(LocalProfileSessionDataSource(this))
        // A fixed profile environment: an empty web base url and English.
        val profileSession = ProfileSessionUseCase(session, object : HKDLProfileEnvironment {
            override val HKDLProfileWebViewBaseUrl = ""
            override val languageCode = "en"
        })
        // The two basket repositories each get their own LocalBasketDataSource on the same
        // database.
        val productBaskets = ProductBasketRepository(LocalBasketDataSource(database))
        val baskets = BasketRepository(LocalBasketDataSource(database))
        val productBasket = ProductBasketUseCase(productBaskets, baskets, products)
        // The profile configuration's providers throw on any call. Only CollectableUseCase
        // receives it.
        val profile = HKDLProfileConfiguration.Builder().withHKDLProfileNavEntriesBuilderProvider(unused<HKDLProfileNavEntriesBuilderProvider>())
            .withHKDLProfileServiceProvider(unused<HKDLProfileServiceProvider>()).build()
        // Every use case the commerce screens reach through the resource manager. They are passed
        // in the order of its constructor.
        val resources = HKDLCommerceResourceManager(this, productList, uiConfig, configProducts,
            ConfigChangeUseCase(configInfo), NavigationUseCase(),
            OnePlatformProductListUseCase(configProducts, availability, discounts), profileSession, productBasket,
            ProductDetailUseCase(ProductInventoryRepository(RemoteProductInventoryDataSource(network))),
            CheckOutUseCase(PricesCalculateRepository(RemotePricesCalculateDataSource(network), session), profileSession,
                shop.checkout, configProducts, productBaskets, productBasket, discounts, availability, baskets),
            VoucherUseCase(VoucherRepository(RemoteVoucherDataSource(network)), session), WebCoordinatorUseCase(profileSession),
            PoiInformationUseCase(), ResourceStateUseCase(shop.core.commonResources), TranslationUseCase(this),
            CollectableUseCase(this, CollectableRepository(LocalCollectableDataSource(this)), profile),
            StandardRemoteAssetsUseCase(StandardRemoteAssetsRepository(RemoteStaticAssetsDataSource(network))),
            OrderListUseCase(session, OrderListRepository(RemoteOrderListDataSource(service))),
            OrderDetailUseCase(session, OrderDetailRepository(RemoteOrderDetailDataSource(service))))
        // The facility members are getters that throw, so building the component works and only
        // reading those members fails.
        hKDLCommerceComponent = object : HKDLCommerceComponent {
            override val commerceDatabase: HKDLCommerceDatabase = database
            override val facilityRepository: FacilityRepository get() = throw UnsupportedOperationException()
            override val facilityScheduleRepository: ScheduleSource get() = throw UnsupportedOperationException()
            override val commonResourceManager = shop.core.commonResources
            override val commerceResourceManager = resources
            override val commerceService: CommerceService = service
            override val facilityUIManager: FacilityDataService get() = throw UnsupportedOperationException()
        }
    }
}

/** A test of the commerce screens in a [CommerceTestApplication] on a [CommerceShop], stopped after each test. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CommerceTestApplication::class)
abstract class CommerceShopTest {
    /**
     * The Robolectric application, which the Config annotation makes a CommerceTestApplication.
     */
    protected val app = ApplicationProvider.getApplicationContext<CommerceTestApplication>()
    /**
     * JUnit creates a new instance for each test, so each test gets its own shop.
     */
    protected val shop = CommerceShop(app)

    /**
     * Stops the shop after every test, pass or fail.
     */
    @After
    fun stopShop() = shop.stop()

    /** Runs the main looper until [loaded] holds (at most 10 s), as a page's coroutines answer. */
    protected fun awaitMain(loaded: () -> Boolean) {
        // Ten-second deadline. On timeout the loop returns without failing, and the caller's own
        // assertions then report what did not load.
        val end = System.currentTimeMillis() + 10_000
        while (!loaded() && System.currentTimeMillis() < end) {
            // Runs the main looper's queued work, then sleeps 20 ms to let background threads
            // answer before checking again.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
