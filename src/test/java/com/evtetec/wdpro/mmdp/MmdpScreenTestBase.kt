/*
 * Builds the shared fixtures that the digital pass screen tests inject into their UI components.
 * These are the test application, a ParkApiStandIn server with DigitalPassApi installed, a
 * CrashHelper, an in-memory CMS parsed from CMS, a null config document, and a configuration whose
 * maximum party size comes from the constructor. Services wires the part's HTTP client, pass
 * service, themes cache, error banner data source and version check against that server for one
 * AuthenticationManager. foundationComponent and injectFlow then set these on the foundation
 * activities. JUnit makes one instance per test method, so every test gets its own server, which
 * tearDown stops.
 */
package com.evtetec.wdpro.mmdp

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.glue.AppVersionChecker
import app.tracking.CrashHelper
import com.evtetec.wdpro.analytics.AdobeAnalyticsHelper
import com.evtetec.wdpro.analytics.AnalyticsEnvironment
import com.evtetec.wdpro.commons.AppConfig
import com.evtetec.wdpro.commons.AppIdentifier
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.httpclient.Decoder
import com.evtetec.wdpro.httpclient.DefaultModelValidator
import com.evtetec.wdpro.httpclient.HttpApiClient
import com.evtetec.wdpro.httpclient.OAuthApiClient
import com.evtetec.wdpro.httpclient.OkHttpClientAdapter
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.ma.support.banner.BannerFactory
import com.evtetec.wdpro.mmdp.common.MmdpFoundationActivity
import com.evtetec.wdpro.mmdp.common.MmdpStackActivity
import com.evtetec.wdpro.mmdp.common.navigation.MmdpBackNavigationNotifierImpl
import com.evtetec.wdpro.mmdp.common.viewmodel.CommonActivityViewModel
import com.evtetec.wdpro.mmdp.common.viewmodel.HeaderViewModel
import com.evtetec.wdpro.mmdp.common.viewmodel.ViewModelFactory
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDocument
import com.evtetec.wdpro.mmdp.data.dynamic_data.config.MmdpConfigDocument
import com.evtetec.wdpro.mmdp.data.endpoints.MmdpUppGuestDigitalPassInformationService
import com.evtetec.wdpro.mmdp.data.endpoints.mappers.MmdpDigitalPassInformationToPassBodyRequestMapper
import com.evtetec.wdpro.mmdp.data.endpoints.mappers.MmdpPassInfoToDigitalPassInformationMapper
import com.evtetec.wdpro.mmdp.data.model.configuration.MmdpEnrollmentStatusPreCachingConfiguration
import com.evtetec.wdpro.mmdp.data.repositories.content.common.MmdpCouchbaseErrorMessageContentRepository
import com.evtetec.wdpro.mmdp.data.repositories.content.configuration.MmdpConfigurationProvider
import com.evtetec.wdpro.mmdp.data.repositories.themes.MmdpThemeVisibilityConfiguration
import com.evtetec.wdpro.mmdp.data.repositories.themes.MmdpThemesCache
import com.evtetec.wdpro.mmdp.data.use_case.configuration.MmdpIsDigitalPassEnabledForAppVersionUseCase
import com.evtetec.wdpro.mmdp.data.use_case.eligibility.MmdpCheckEligibilityAndPassesUseCase
import com.evtetec.wdpro.mmdp.data.utils.AssetUrlHelperImpl
import com.evtetec.wdpro.mmdp.di.MmdpUiSubComponent
import com.evtetec.wdpro.mmdp.di.header.HeaderActivityModule
import com.evtetec.wdpro.mmdp.di.header.HeaderActivitySubComponent
import com.evtetec.wdpro.mmdp.di.header.MmdpActivityModule
import com.evtetec.wdpro.mmdp.di.header.MmdpActivitySubComponent
import com.evtetec.wdpro.mmdp.di.noheader.NoHeaderActivitySubComponent
import com.evtetec.wdpro.mmdp.di.noheader.NoHeaderActivitySubComponentsModules
import com.evtetec.wdpro.mmdp.errors.banner.MmdpErrorBannerMessagesDataSource
import com.evtetec.wdpro.mmdp.foundation.MmdpFoundationFlowActivity
import com.evtetec.wdpro.mmdp.foundation.MmdpFoundationFlowViewModel
import com.evtetec.wdpro.mmdp.services.MmdpApiClientImpl
import com.evtetec.wdpro.mmdp.services.MmdpEnvironment
import com.google.gson.Gson
import com.squareup.okhttp.OkHttpClient
import dagger.Lazy
import org.junit.After
import parkapi.DigitalPassApi
import parkapi.ParkApiStandIn

/**
 * What the digital pass screen tests build their UI components from: the digital pass stand-in, the CMS fixture, and the
 * part's services on the app's HTTP client for a signed-in guest ([Services]); [maxPartySize] is the configuration's.
 */
abstract class MmdpScreenTestBase(maxPartySize: Int) {

    protected val app = ApplicationProvider.getApplicationContext<MmdpTestApplication>()
    protected val server = ParkApiStandIn.start(0)
    protected val passes = DigitalPassApi.install(server)
    protected val crashHelper = CrashHelper()
    protected val preferences = app.getSharedPreferences("mmdp_test", Context.MODE_PRIVATE)
    protected val analytics = AdobeAnalyticsHelper(object : AnalyticsEnvironment {
        override fun getUniqueAppId() = "app"
        override fun getSwid() = ""
        override fun getStatePrefix() = "hkdl"
    }, crashHelper)
    /**
     * Parsed once per instance. The same document backs cms and the themes cache refresh in
     * Services.
     */
    private val cmsDocument: MmdpCMSDocument = Gson().fromJson(CMS, MmdpCMSDocument::class.java)
    /**
     * refreshDocument does nothing, so every reader sees the fixture for the whole test.
     */
    protected val cms = object : MmdpDynamicData<MmdpCMSDocument> {
        override val documentId = "mmdp"
        override val document: MmdpCMSDocument = cmsDocument
        override fun refreshDocument() {}
    }
    protected val config = object : MmdpDynamicData<MmdpConfigDocument> {
        override val documentId = "mmdp-config"
        // No configuration document, so CommonActivityViewModel receives a config whose document
        // is null.
        override val document: MmdpConfigDocument? = null
        override fun refreshDocument() {}
    }
    /**
     * The nullable flags return null and the maximum party size is the constructor's
     * (ErrorBannerScreenTest passes 0). The pre-caching configuration throws, so any path that
     * asks for it fails the test.
     */
    protected val configuration = object : MmdpConfigurationProvider {
        override fun isViewGooglePassesCtaEnabled(): Boolean? = null
        override fun isEnrollmentStatusApiEnabled(): Boolean? = null
        override fun getMaxPartySizeForSelection() = maxPartySize
        override fun getMinAppVersionForDigitalPass() = "1.0.0"
        override fun getEnrollmentStatusPreCachingConfiguration(): MmdpEnrollmentStatusPreCachingConfiguration =
            throw UnsupportedOperationException()
    }

    /**
     * Stops this instance's server after each test so servers do not pile up across tests.
     */
    @After
    fun tearDown() = server.stop()

    /** The part's services for the guest of [authenticationManager], against the stand-in. */
    protected inner class Services(private val authenticationManager: AuthenticationManager) {
        // HttpApiClient with no interceptors, decoding responses with Gson checked by
        // DefaultModelValidator.
        private val httpApiClient = HttpApiClient(OkHttpClientAdapter(OkHttpClient()), HttpApiClient.InterceptorFactory { emptyList() },
            Decoder.GsonDecoder(DefaultModelValidator()))
        // Both URLs use get(), so they read server.baseUrl() on every access, and both services
        // are called on the same server.
        private val environment = object : MmdpEnvironment {
            override val mmdpServiceUrl get() = server.baseUrl()
            override val mmdpOrchestrationServicesUrl get() = server.baseUrl()
        }
        // Wraps the HTTP client in OAuthApiClient with this guest's authentication manager, so the
        // part's calls go out for that guest.
        val client = MmdpApiClientImpl(OAuthApiClient(authenticationManager, httpApiClient), environment)
        val passService = MmdpUppGuestDigitalPassInformationService(client, authenticationManager,
            MmdpPassInfoToDigitalPassInformationMapper(), MmdpDigitalPassInformationToPassBodyRequestMapper())
        val assetUrls = AssetUrlHelperImpl(app)
        // Every theme is reported visible. The refresh loads the fixture's affiliations, and the
        // !! throws if CMS ever loses its affiliations list.
        val themesCache = MmdpThemesCache(assetUrls, crashHelper, object : MmdpThemeVisibilityConfiguration {
            override fun isVisible(themeId: String) = true
            override fun refresh() {}
        }).apply { refresh(cmsDocument.affiliations!!) }
        // CMS has no errorsBanner entry. ErrorBannerScreenTest expects the general error to fall
        // back to the app's own text over this source.
        val errors = MmdpErrorBannerMessagesDataSource(MmdpCouchbaseErrorMessageContentRepository(cms, app))
        // The app configuration gives version name 8.12.0 and code 812 to AppVersionChecker. The
        // use case below takes its minimum version, "1.0.0", from configuration.
        private val appConfig = AppConfig.Builder().setAppId("app").setAppVersionName("8.12.0").setDestinationCode("hkdl")
            .setBuildInfo("build").setRelease(false).setAppVersionCode(812).setAppNameResource(0x7f010001)
            .setBuildConfig(Any()).setAppIdentifier(AppIdentifier.HKDL).build()
        val enabled = MmdpIsDigitalPassEnabledForAppVersionUseCase(AppVersionChecker(appConfig), configuration)
        // Created once per Services, so each header injection reuses the same header view model
        // factory.
        val headerFactory = ViewModelFactory(Lazy { HeaderViewModel() })

        /**
         * The foundation flow's UI component as the part's subcomponents join it (header -> activity), the header level with
         * the app's classes; [activityComponent] gives the activity level from the header's and the activity's modules.
         */
        fun foundationComponent(activityComponent: (HeaderActivityModule, MmdpActivityModule) -> MmdpActivitySubComponent) =
            object : MmdpUiSubComponent {
                // Only the header path is supported; the no-header subcomponent throws.
                override fun plus(module: NoHeaderActivitySubComponentsModules): NoHeaderActivitySubComponent = throw UnsupportedOperationException()
                override fun plus(module: HeaderActivityModule): HeaderActivitySubComponent = object : HeaderActivitySubComponent {
                    // Kept so that plus(MmdpActivityModule) can pass the header module together
                    // with the activity module to activityComponent.
                    val headerModule = module
                    override fun inject(activity: MmdpStackActivity) = throw UnsupportedOperationException()
                    override fun inject(activity: MmdpFoundationActivity) {
                        activity.headerViewModelFactory = headerFactory
                        // Built lazily from the same cms and config as the rest of Services, so
                        // the activity reads the fixture's copy.
                        activity.commonActivityViewModelFactory = ViewModelFactory(Lazy { CommonActivityViewModel(cms, config) })
                        activity.navigationNotifier = MmdpBackNavigationNotifierImpl()
                        activity.time = DateUtils()
                    }

                    override fun plus(module: MmdpActivityModule) = activityComponent(headerModule, module)
                }
            }

        /** The foundation flow screen's banner and view model, the guest's eligibility and passes asked from [eligibility]. */
        fun injectFlow(activity: MmdpFoundationFlowActivity, module: MmdpActivityModule, eligibility: MmdpCheckEligibilityAndPassesUseCase) {
            // The parent activity and lifecycle owner come from the activity module. The banner
            // copy comes from errors, and failures to build content go to crashHelper.
            activity.bannerFactory = BannerFactory(module.provideBannerParentActivity(), module.provideBannerLifecycleOwner(), errors, crashHelper)
            // The view model is created lazily with this guest's authentication manager, the
            // eligibility use case passed in, and the app version check.
            activity.viewModelFactory = ViewModelFactory(Lazy {
                MmdpFoundationFlowViewModel(authenticationManager, eligibility, enabled, crashHelper, cms)
            })
        }
    }

    /**
     * CMS holds one active affiliation, "default", with one active card, "castle", plus each
     * screen's copy. It has no errorsBanner key, which sends banner copy to the app's fallback
     * text.
     */
    companion object {
        /** The digital pass CMS document with the copy that each screen's content check asks for. */
        val CMS = """
            {"affiliations": [{"affiliation": "default", "title": "Default", "isActive": true, "cards": [
               {"themeId": "castle", "name": "Castle", "nameAccessibility": "Castle", "barHexColor": "#1E3A8A",
                "analyticsId": "castle", "isActive": true, "media": [{"id": "1", "urlTemplate": "https://cdn/castle", "type": "png"}]}]}],
             "common": {"copy": {"changeDesignButton": "Change design"}},
             "landingScreen": {"copy": {"title": "Digital pass", "disclaimer": "Terms apply", "ctaButton": "Set up",
               "listItems": [{"text": "Enter with your phone"}]}},
             "enrollPartySelection": {"copy": {"primaryGuestHeader": "You", "managedGuestsHeader": "Your party"}},
             "modalCardSelection": {"copy": {"title": "Choose a design", "ctaButton": "Save"}},
             "managePasses": {"copy": {"title": "Your passes", "passesHeaderTitle": "Passes", "noPassesTitle": "No passes",
               "noPassesMessage": "Add a pass"}},
             "addPasses": {"copy": {"header": "Add passes", "disclaimer": "Terms apply", "existingPassesHeader": "Added",
               "everyoneAlreadyHasPassesTitle": "All set", "everyoneAlreadyHasPassesMessage": "Everyone has a pass"}},
             "allSet": {"copy": {"listItems": [{"text": "Open your wallet"}], "doneButtonTitle": "Done", "addPassesButtonTitle": "Add"}},
             "learnMore": {"copy": {"subtitle": "How it works", "disclaimer": "Terms apply", "listItems": [{"text": "Tap to enter"}]}}}
        """.trimIndent()
    }
}
