/*
 * An Application that builds, in join, the core NetworkManager, the HKDLCoreManager and the
 * profile API service over one NetworkClient and AuthTokenManager aimed at a ParkApiStandIn
 * server. Its component getters hand these out to the code under test: any member a test does not
 * need throws UnsupportedOperationException or does nothing. join must run before any getter that
 * reads the lateinit fields. bottomBar installs a view-model factory and wraps the injector, so a
 * BottomNavigationFragment gets its bar view model, text localizer and dispatcher.
 * glueTextLocalizerWithoutGlueText makes the localizer the bar needs without loading any content.
 */
package com.evtetec.hkdlprofile.domain

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evtetec.hkdlcore.couchbase.HKDLConfigInfoRepository
import com.evtetec.hkdlcore.data.datasource.LocalAuthTokenDataSource
import com.evtetec.hkdlcore.data.datasource.LocalEnvironmentDataSource
import com.evtetec.hkdlcore.data.datasource.LocalFileDataSource
import com.evtetec.hkdlcore.data.datasource.LocalPackageDataSource
import com.evtetec.hkdlcore.data.datasource.LocalPreferenceDataSource
import com.evtetec.hkdlcore.data.datasource.RemoteFileDataSource
import com.evtetec.hkdlcore.data.datasource.RemoteMaintenanceDataSource
import com.evtetec.hkdlcore.data.datasource.RemoteStaticAssetsDataSource
import com.evtetec.hkdlcore.data.datasource.interceptor.UserAgentHeaderInterceptor
import com.evtetec.hkdlcore.data.repository.DataFileRepository
import com.evtetec.hkdlcore.data.repository.PreferenceRepository
import com.evtetec.hkdlcore.data.repository.StandardRemoteAssetsRepository
import com.evtetec.hkdlcore.di.HKDLCoreComponent
import com.evtetec.hkdlcore.di.HKDLCoreConfig
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreComponentProvider
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreEnvironmentProvider
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager
import com.evtetec.hkdlcore.di.managers.HKDLCoreManager
import com.evtetec.hkdlcore.di.managers.HKDLRetrofitManager
import com.evtetec.hkdlcore.di.managers.NetworkManager
import com.evtetec.hkdlcore.domain.CommonResourceUseCase
import com.evtetec.hkdlcore.domain.DataResourceUseCase
import com.evtetec.hkdlcore.domain.MaintenanceUseCase
import com.evtetec.hkdlcore.domain.StandardRemoteAssetsUseCase
import com.evtetec.hkdlcore.domain.TranslationUseCase
import com.evtetec.hkdlcore.models.bases.LocalProperties
import com.evtetec.hkdlcore.networks.AuthTokenManager
import com.evtetec.hkdlcore.networks.ErrorMessageHelper
import com.evtetec.hkdlcore.networks.NetworkClient
import com.evtetec.hkdlcore.services.CommonResourceService
import com.evtetec.hkdlprofile.di.HKDLProfileComponent
import com.evtetec.hkdlprofile.di.HKDLProfileUIComponentProvider
import com.evtetec.hkdlprofile.network.ProfileApiService
import com.evtetec.wdpro.analytics.AdobeAnalyticsHelper
import com.evtetec.wdpro.analytics.AnalyticsEnvironment
import com.evtetec.wdpro.commons.di.CommonsComponent
import com.evtetec.wdpro.commons.di.CommonsComponentProvider
import com.evtetec.wdpro.commons.settings.SecretConfig
import com.evtetec.wdpro.httpclient.HttpApiClient
import com.evtetec.wdpro.commons.AppConfig
import com.evtetec.wdpro.commons.AppIdentifier
import app.badging.BadgeCounter
import app.badging.BadgeCounterEntity
import app.badging.BadgeCounterRepository
import app.badging.BadgeCounterViewModel
import app.facility4.LiveConfigurations
import app.glue.lazyValue
import app.text.GlueText
import app.glue.GlueTextLocalizer
import support.bottombar.BottomBarItem
import support.bottombar.BottomBarViewModel
import support.bottombar.BottomNavigationFragment
import kotlinx.coroutines.Dispatchers
import com.google.common.collect.ImmutableList
import com.evtetec.wdpro.httpclient.HttpConnector
import app.tracking.CrashHelper
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import parkapi.ParkApiStandIn
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CompletableFuture

/**
 * The application as far as the profile screens read it: the core component (environment, core
 * manager, config), the commons component's analytics and the profile component's API service,
 * joined to the park API stand-in by [join]. Its screens' injector is [inject] and its commons
 * view-model factory [viewModelFactory], which a test sets (by default the injector leaves the
 * screens' fields as they are).
 */
open class SignInTestApplication : Application(), HKDLCoreComponentProvider, CommonsComponentProvider,
    HKDLProfileUIComponentProvider, HasAndroidInjector {
    /**
     * These four are lateinit and set only by join; reading one before join throws
     * UninitializedPropertyAccessException.
     */
    lateinit var environment: HKDLCoreEnvironmentProvider
    lateinit var network: NetworkManager
    lateinit var manager: HKDLCoreManager
    lateinit var profileApiService: ProfileApiService
    /**
     * Called for every screen the injector sees; bottomBar replaces it with a wrapper that still
     * calls the earlier value first.
     */
    var inject: (Any) -> Unit = {}
    /**
     * Null until bottomBar or a test sets it; the commons component throws while it is null.
     */
    var viewModelFactory: ViewModelProvider.Factory? = null
    /**
     * One helper shared by the commons component and each bar view model the factory makes.
     */
    private val analytics = AdobeAnalyticsHelper(object : AnalyticsEnvironment {
        override fun getUniqueAppId() = "app"
        override fun getSwid() = ""
        override fun getStatePrefix() = "hkdl"
    }, CrashHelper())

    override fun onCreate() {
        super.onCreate()
        // AndroidX's view-model factory keeps the first application it was handed in a static field
        // and makes every AndroidViewModel with it; each test has a new application, so drop it.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
    }

    /**
     * The core network, the core manager (with [configs], the HKDL config) and the profile API
     * service on the stand-in's base URL.
     */
    fun join(server: ParkApiStandIn, configs: HKDLConfigInfoRepository = object : HKDLConfigInfoRepository {
        // The default configuration repository throws if anything reads the HKDL config, so a test
        // whose path needs it must pass its own.
        override fun getHkdlConfig() = throw UnsupportedOperationException()
    }) {
        // The selected environment is stored as "stage" before any network object is built.
        SecretConfig(this).fetch<SecretConfig>().selectedEnvironment = "stage"
        val env = object : HKDLCoreEnvironmentProvider {
            override fun getA2sClientSecret() = ""
            override fun getA2sClientId() = ""
            // removeSuffix drops a trailing slash: a base URL ending in ":5000/" becomes one
            // ending in ":5000"; without a trailing slash it is left as it is.
            override fun getHKDLBaseUrl() = server.baseUrl().removeSuffix("/")
        }
        environment = env
        // Connections are opened straight from the URL with HttpURLConnection.
        val client = NetworkClient(
            HttpApiClient.DefaultClient(object : HttpConnector() {
                override fun openConnection(url: URL) = url.openConnection() as HttpURLConnection
            }),
            UserAgentHeaderInterceptor(LocalPackageDataSource(this)),
            ErrorMessageHelper(this)
        )
        val properties = LocalProperties(STAGE_A2S_CLIENT_ID = "stage-app", STAGE_A2S_CLIENT_SECRET = "s",
            LATEST_A2S_CLIENT_ID = "latest-app", LATEST_A2S_CLIENT_SECRET = "l")
        // The same token manager goes to the NetworkManager and to the common-resource manager
        // below.
        val tokens = AuthTokenManager(LocalAuthTokenDataSource(), LocalEnvironmentDataSource(this), client, properties, env)
        network = NetworkManager(client, tokens, env)
        val preferences = PreferenceRepository(LocalPreferenceDataSource(this))
        val files = LocalFileDataSource(this)
        val retrofit = HKDLRetrofitManager(env, this, properties)
        // The data-file repository fetches through the common-resource Retrofit service and keeps
        // files and preferences locally.
        val dataFiles = DataFileRepository(this, RemoteFileDataSource(retrofit.commonResource().create(CommonResourceService::class.java)), files, preferences)
        val resources = HKDLCommonResourceManager(network, this, env, HKDLCoreConfig(),
            DataResourceUseCase(this, dataFiles, preferences, files, network), TranslationUseCase(dataFiles),
            tokens, CommonResourceUseCase(network))
        // Maintenance and static-asset use cases run over the same NetworkManager as everything
        // else.
        manager = HKDLCoreManager(resources, configs, MaintenanceUseCase(RemoteMaintenanceDataSource(network)),
            StandardRemoteAssetsUseCase(StandardRemoteAssetsRepository(RemoteStaticAssetsDataSource(network))))
        profileApiService = retrofit.uds().create(ProfileApiService::class.java)
    }

    /** The app's configuration as the bar's view model and the version checks read it. */
    val appConfig: AppConfig by lazy {
        AppConfig.Builder().setAppId("app").setAppVersionName("8.12.0").setDestinationCode("hkdl")
            .setBuildInfo("build").setRelease(false).setAppVersionCode(812).setAppNameResource(0x7f010001)
            .setBuildConfig(Any()).setAppIdentifier(AppIdentifier.HKDL).build()
    }

    /** A text localizer that holds no live configuration (read by the bar's tabs only). */
    val glueText: GlueTextLocalizer by lazy { glueTextLocalizerWithoutGlueText() }

    /** The foundation screens' bottom bar with no tabs (see [bottomBar]). */
    fun bottomBarWithoutTabs() = bottomBar(ImmutableList.of())

    /**
     * The foundation screens' bottom bar (support.bottombar.BottomNavigationFragment), as [viewModelFactory]
     * makes its view model: [tabs] and no badges. The injector hands the bar that factory, [glueText] and
     * the IO dispatcher, after the test's own [inject].
     */
    fun bottomBar(tabs: List<BottomBarItem>) {
        // No badges: each observe call gets a new empty LiveData, and every count is 0.
        val noBadges = object : BadgeCounterRepository {
            override fun observeBadgeCounter(subscriberId: String) = MutableLiveData<BadgeCounterEntity?>()
            override fun resetBadges(subscriberIds: Array<String>) = Unit
            override fun addBadgeCounter(badgeCounter: BadgeCounter) = Unit
            override fun getBadgeCountAsync(subscriberId: String) = CompletableFuture.completedFuture(0)
        }
        // Every request gets a BottomBarViewModel whatever modelClass asks for; the unchecked cast
        // only holds when the bar's view model is requested.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = BottomBarViewModel(ImmutableList.copyOf(tabs),
                analytics, BadgeCounterViewModel(noBadges, Dispatchers.IO), appConfig) as T
        }
        viewModelFactory = factory
        // The current injector is captured before it is replaced, so the test's own injection
        // still runs first; calling bottomBar twice nests both wrappers.
        val injectScreens = inject
        inject = {
            injectScreens(it)
            (it as? BottomNavigationFragment)?.apply {
                viewModelFactory = factory
                glueTextUtil = glueText
                ioDispatcher = Dispatchers.IO
            }
        }
    }

    /**
     * The lambda reads inject at each call, so an injector set after start-up still takes effect.
     */
    override fun androidInjector() = AndroidInjector<Any> { inject(it) }

    /**
     * A new component object on each call; its getters read the fields only when called, so they
     * work once join has run.
     */
    override fun getHKDLCoreComponent(): HKDLCoreComponent = object : HKDLCoreComponent {
        override fun hkdlCoreEnvironment() = environment
        override fun manager() = manager
        override fun config() = HKDLCoreConfig()
        // Both inject members do nothing, leaving the injected fields as they are.
        override fun inject(viewHolder: com.evtetec.hkdlcore.views.bases.HKDLViewHolder) = Unit
        override fun inject(emailMobileTextField: com.evtetec.hkdlcore.views.components.EmailMobileTextField) = Unit
    }

    override fun getCommonsComponent(): CommonsComponent = object : CommonsComponent {
        // Throws while no factory is set.
        override fun getViewModelFactory(): ViewModelProvider.Factory =
            this@SignInTestApplication.viewModelFactory ?: throw UnsupportedOperationException()
        // These members throw, so any code path that reaches them fails the test.
        override fun getNavigationListener() = throw UnsupportedOperationException()
        override fun getAnalyticsHelper() = analytics
        override fun getCrashHelper() = throw UnsupportedOperationException()
        override fun getStickyEventBus() = throw UnsupportedOperationException()
        override fun getReachabilityMonitor() = throw UnsupportedOperationException()
        override fun getAuthenticationManager() = throw UnsupportedOperationException()
    }

    override fun getHKDLProfileUiComponent(): HKDLProfileComponent = object : HKDLProfileComponent {
        // The login plugin's injection does nothing and the profile configuration throws; only the
        // API service from join is handed out.
        override fun inject(hkdlLoginPlugin: com.evtetec.hkdlprofile.rahybrid.HKDLLoginPlugin) = Unit
        override fun hkdlProfileConfiguration() = throw UnsupportedOperationException()
        override fun hkdlProfileAPIService() = profileApiService
    }
}

/**
 * A text localizer over live configurations allocated without reading the content store, holding no glue text (the
 * constructor that loads it never ran): every key's lookup answers "".
 */
fun glueTextLocalizerWithoutGlueText(): GlueTextLocalizer {
    // Reflection on sun.misc.Unsafe, which is only there on a JVM that exposes it.
    // allocateInstance creates LiveConfigurations without running any constructor, so none of its
    // fields are set.
    val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
    val live = unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
        .invoke(unsafe, LiveConfigurations::class.java) as LiveConfigurations
    // A delegated Kotlin property keeps its delegate in a field named after the property with
    // "$delegate"; giving it a lazy null means reads of the glue text model yield null. Renaming
    // the property breaks this lookup with NoSuchFieldException.
    LiveConfigurations::class.java.getDeclaredField("_glueTextModel\$delegate").apply { isAccessible = true }
        .set(live, lazyValue<GlueText?> { null })
    return GlueTextLocalizer(live, CrashHelper())
}
