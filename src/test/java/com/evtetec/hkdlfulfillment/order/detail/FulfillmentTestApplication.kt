package com.evtetec.hkdlfulfillment.order.detail

import android.app.Application
import app.di.factories.LocalSessionDataSource
import app.di.factories.OnePlatformUiConfigReader
import app.di.factories.OrderListRepository
import app.di.factories.RemoteOrderListDataSource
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
import app.resources.CommonResources
import app.resources.ResourcesProvider
import app.tracking.CrashHelper
import com.evtetec.hkdlcore.couchbase.HKDLConfigInfoRepository
import com.evtetec.hkdlcore.data.datasource.RemoteMaintenanceDataSource
import com.evtetec.hkdlcore.data.datasource.RemoteStaticAssetsDataSource
import com.evtetec.hkdlcore.data.repository.StandardRemoteAssetsRepository
import com.evtetec.hkdlcore.di.HKDLCoreComponent
import com.evtetec.hkdlcore.di.HKDLCoreConfig
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreComponentProvider
import com.evtetec.hkdlcore.di.managers.CoreNetwork
import com.evtetec.hkdlcore.di.managers.HKDLCoreManager
import com.evtetec.hkdlcore.domain.MaintenanceUseCase
import com.evtetec.hkdlcore.domain.StandardRemoteAssetsUseCase
import com.evtetec.hkdlprofile.model.HKDLProfileEnvironment
import com.evtetec.wdpro.analytics.AdobeAnalyticsHelper
import com.evtetec.wdpro.analytics.AnalyticsEnvironment
import com.evtetec.wdpro.commons.di.CommonsComponent
import com.evtetec.wdpro.commons.di.CommonsComponentProvider

/**
 * Test application for the order detail page: the components that its view model's factory casts the
 * application to (commons, HKDL core, the fulfillment resources), joined by [join] to the core network of a
 * commerce stand-in and the order detail use case on it.
 */
class FulfillmentTestApplication : Application(), CommonsComponentProvider, HKDLCoreComponentProvider, ResourcesProvider {
    private lateinit var core: CoreNetwork
    private lateinit var manager: HKDLCoreManager
    private lateinit var resources: CommonResources
    private val analytics = AdobeAnalyticsHelper(object : AnalyticsEnvironment {
        override fun getUniqueAppId() = "app"
        override fun getSwid() = ""
        override fun getStatePrefix() = "hkdl"
    }, CrashHelper())

    fun join(core: CoreNetwork, details: OrderDetailUseCase) {
        this.core = core
        val network = core.network
        val commonResources = core.commonResources
        val configs = object : HKDLConfigInfoRepository {
            override fun getHkdlConfig() = throw UnsupportedOperationException()
        }
        manager = HKDLCoreManager(commonResources, configs, MaintenanceUseCase(RemoteMaintenanceDataSource(network)),
            StandardRemoteAssetsUseCase(StandardRemoteAssetsRepository(RemoteStaticAssetsDataSource(network))))
        val session = SessionRepository(LocalSessionDataSource(this))
        val uiConfig = UiConfigUseCase2(UiConfigRepository2(OnePlatformUiConfigReader(this)))
        val profileEnv = object : HKDLProfileEnvironment {
            override val HKDLProfileWebViewBaseUrl = ""
            override val languageCode = "en"
        }
        val fulfillment = FulfillmentResourceManager(this,
            StandardRemoteAssetsUseCase2(StandardRemoteStaticAssetsRepository(app.di.factories.RemoteStaticAssetsDataSource(network))),
            OrderListUseCase(session, OrderListRepository(RemoteOrderListDataSource(network))), details, uiConfig,
            ListingByStoreUseCase(uiConfig), ProfileSessionUseCase2(session, profileEnv))
        resources = object : CommonResources {
            override val component = fulfillment
            override val commonResourceManager = commonResources
        }
    }

    override fun getResourceComponent() = resources

    override fun getHKDLCoreComponent(): HKDLCoreComponent = object : HKDLCoreComponent {
        override fun hkdlCoreEnvironment() = core.env
        override fun manager() = manager
        override fun config() = HKDLCoreConfig()
        override fun inject(viewHolder: com.evtetec.hkdlcore.views.bases.HKDLViewHolder) = Unit
        override fun inject(emailMobileTextField: com.evtetec.hkdlcore.views.components.EmailMobileTextField) = Unit
    }

    override fun getCommonsComponent(): CommonsComponent = object : CommonsComponent {
        override fun getViewModelFactory() = throw UnsupportedOperationException()
        override fun getNavigationListener() = throw UnsupportedOperationException()
        override fun getAnalyticsHelper() = analytics
        override fun getCrashHelper() = throw UnsupportedOperationException()
        override fun getStickyEventBus() = throw UnsupportedOperationException()
        override fun getReachabilityMonitor() = throw UnsupportedOperationException()
        override fun getAuthenticationManager() = throw UnsupportedOperationException()
    }
}
