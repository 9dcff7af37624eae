/*
 * Runs the digital pass enrollment flow end to end under Robolectric, with a hand-written
 * MmdpUiSubComponent that fills each screen's fields from the shared Services objects and from the
 * modules that the activity and fragments hand to its builders. The test signs a guest in at the
 * test server's token endpoint, gives that guest one pass, and installs the component on the app
 * before it builds MmdpStackFlowActivity. It then drives the screens in order: tap the landing
 * button, report the network, save the pass, and return from the wallet. Between steps it polls
 * with idleUntil, which advances the main looper until the next screen's state can be read.
 */
package com.evtetec.wdpro.mmdp.stack

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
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
import com.evtetec.wdpro.httpclient.HttpTransport
import com.evtetec.wdpro.httpclient.OAuthApiClient
import com.evtetec.wdpro.httpclient.OkHttpClientAdapter
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.httpclient.authentication.guestAuthenticationManager
import com.evtetec.wdpro.ma.support.banner.BannerFactory
import com.evtetec.wdpro.ma.support.connectivity.ConnectivityServiceStatusNotifier
import com.evtetec.wdpro.mmdp.MmdpScreenTestBase
import com.evtetec.wdpro.mmdp.MmdpTestApplication
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.allset.MmdpAllSetFragment
import com.evtetec.wdpro.mmdp.allset.MmdpAllSetViewModel
import com.evtetec.wdpro.mmdp.allset.adapter.MmdpAllSetViewTypeFactory
import com.evtetec.wdpro.mmdp.allset.analytics.MmdpAllSetAnalyticsHelper
import com.evtetec.wdpro.mmdp.allset.di.MmdpAllSetFragmentModule
import com.evtetec.wdpro.mmdp.allset.di.MmdpAllSetFragmentSubComponent
import com.evtetec.wdpro.mmdp.changetheme.easter.MmdpEasterStateMachine
import com.evtetec.wdpro.mmdp.common.MmdpFoundationActivity
import com.evtetec.wdpro.mmdp.common.MmdpStackActivity
import com.evtetec.wdpro.mmdp.common.adapter.BulletPointItemDA
import com.evtetec.wdpro.mmdp.common.adapter.DisclaimerTextDA
import com.evtetec.wdpro.mmdp.common.adapter.GPaySaveCtaDA
import com.evtetec.wdpro.mmdp.common.adapter.MmdpCtaDA
import com.evtetec.wdpro.mmdp.common.adapter.PartySelectionMessageDA
import com.evtetec.wdpro.mmdp.common.adapter.SectionTitleDA
import com.evtetec.wdpro.mmdp.common.adapter.SimpleDelegateAdapter
import com.evtetec.wdpro.mmdp.common.adapter.SpacerDA
import com.evtetec.wdpro.mmdp.common.adapter.TitleDelegateAdapter
import com.evtetec.wdpro.mmdp.common.analytics.affiliations.MmdpAnalyticsAffiliationsMapper
import com.evtetec.wdpro.mmdp.common.lottie.MmdpLottieAnimationCompositionOwner
import com.evtetec.wdpro.mmdp.common.lottie.cache_warmer.MmdpLottieAnimationCacheWarmer
import com.evtetec.wdpro.mmdp.common.lottie.cache_warmer.task.MmdpEasterEggLottieAssetWarmerTask
import com.evtetec.wdpro.mmdp.common.mapper.MmdpMmdpDigitalPassInformationToPassUiModelMapper
import com.evtetec.wdpro.mmdp.common.mapper.MmdpPassUiModelToDigitalPassInformationMapper
import com.evtetec.wdpro.mmdp.common.mapper.MmdpUiPassToAnalyticsPassMapper
import com.evtetec.wdpro.mmdp.common.navigation.MmdpBackNavigationNotifierImpl
import com.evtetec.wdpro.mmdp.common.viewmodel.CommonActivityViewModel
import com.evtetec.wdpro.mmdp.common.viewmodel.HeaderViewModel
import com.evtetec.wdpro.mmdp.common.viewmodel.ViewModelFactory
import com.evtetec.wdpro.mmdp.data.cache.MmdpEnrollmentFlowCompletionPreferenceCache
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDocument
import com.evtetec.wdpro.mmdp.data.dynamic_data.config.MmdpConfigDocument
import com.evtetec.wdpro.mmdp.data.endpoints.MmdpUppGuestDigitalPassInformationService
import com.evtetec.wdpro.mmdp.data.endpoints.mappers.MmdpDigitalPassInformationToPassBodyRequestMapper
import com.evtetec.wdpro.mmdp.data.endpoints.mappers.MmdpPassInfoToDigitalPassInformationMapper
import com.evtetec.wdpro.mmdp.data.model.configuration.MmdpEnrollmentStatusPreCachingConfiguration
import com.evtetec.wdpro.mmdp.data.repositories.content.allset.MmdpAllSetContentCachedRepository
import com.evtetec.wdpro.mmdp.data.repositories.content.common.MmdpCouchbaseErrorMessageContentRepository
import com.evtetec.wdpro.mmdp.data.repositories.content.configuration.MmdpConfigurationProvider
import com.evtetec.wdpro.mmdp.data.repositories.content.landing.MmdpLandingContentRepositoryImpl
import com.evtetec.wdpro.mmdp.data.repositories.content.landing.mappers.MmdpLandingDynamicContentToScreenContentModelMapper
import com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.MmdpPartySelectionContentCachedRepository
import com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.mappers.MmdpAddPassesDynamicContentToScreenContent
import com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.mappers.MmdpPartySelectionDynamicContentToScreenContentModelMapper
import com.evtetec.wdpro.mmdp.data.repositories.passes.MmdpGuestDigitalPassInformationRepositoryImpl
import com.evtetec.wdpro.mmdp.data.repositories.passes.MmdpGuestPassesDetailRepositoryImpl
import com.evtetec.wdpro.mmdp.data.repositories.themes.MmdpThemeVisibilityConfiguration
import com.evtetec.wdpro.mmdp.data.repositories.themes.MmdpThemesCache
import com.evtetec.wdpro.mmdp.data.use_case.configuration.MmdpIsDigitalPassEnabledForAppVersionUseCase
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
import com.evtetec.wdpro.mmdp.landing.LandingNavigatorImpl
import com.evtetec.wdpro.mmdp.landing.adapter.FeatureListDA
import com.evtetec.wdpro.mmdp.landing.adapter.MmdpLandingViewTypeFactory
import com.evtetec.wdpro.mmdp.landing.analytics.MmdpLandingAnalyticsHelper
import com.evtetec.wdpro.mmdp.landing.di.MmdpLandingFragmentModule
import com.evtetec.wdpro.mmdp.landing.di.MmdpLandingFragmentSubComponent
import com.evtetec.wdpro.mmdp.landing.ui.MmdpLandingFragment
import com.evtetec.wdpro.mmdp.landing.ui.MmdpLandingViewModel
import com.evtetec.wdpro.mmdp.learnmore.di.MmdpLearnMoreFragmentSubComponent
import com.evtetec.wdpro.mmdp.manage.MmdpManagePassesScreenTest
import com.evtetec.wdpro.mmdp.manage.di.MmdpManagePassesSubComponent
import com.evtetec.wdpro.mmdp.partyselection.GPayNavigationEntryProviderImpl
import com.evtetec.wdpro.mmdp.partyselection.MmdpPartySelectionFragment
import com.evtetec.wdpro.mmdp.partyselection.MmdpPartySelectionViewModel
import com.evtetec.wdpro.mmdp.partyselection.adapter.GuestSelectionRowDA
import com.evtetec.wdpro.mmdp.partyselection.adapter.MarginsSectionHeader
import com.evtetec.wdpro.mmdp.partyselection.adapter.MmdpPartySelectionAdapter
import com.evtetec.wdpro.mmdp.partyselection.adapter.SimpleGuestNameDelegateAdapter
import com.evtetec.wdpro.mmdp.partyselection.di.MmdpPartySelectionFragmentModule
import com.evtetec.wdpro.mmdp.partyselection.di.MmdpPartySelectionFragmentSubComponent
import com.evtetec.wdpro.mmdp.partyselection.di.MmdpPartySelectionNfcDialogModule
import com.evtetec.wdpro.mmdp.partyselection.factory.PartySelectionAdapterModelsFactoryImpl
import com.evtetec.wdpro.mmdp.partyselection.manager.MmdpPartySelectionPassManager
import com.evtetec.wdpro.mmdp.partyselection.mapper.MmdpScreenVariationMapper
import com.evtetec.wdpro.mmdp.services.MmdpApiClientImpl
import com.evtetec.wdpro.mmdp.services.MmdpEnvironment
import com.google.gson.Gson
import com.squareup.okhttp.OkHttpClient
import com.squareup.picasso.Picasso
import dagger.Lazy
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import parkapi.DigitalPassApi
import parkapi.ParkApiStandIn
import java.time.Duration

/**
 * Digital pass enrollment as the digitalPass/enrollment link opens it (MmdpStackFlowActivity.createIntent): the landing
 * screen's set-up button pushes party selection, which lists the signed-in guest's new pass from the pass service (the
 * stand-in); saving sends the pass to the service and opens the wallet's save link, and back from the wallet the flow
 * shows the all-set screen and marks the enrollment completed. The screens' components are joined as the part's
 * subcomponents join them (header -> activity -> landing, party selection, all set), with the app's classes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MmdpTestApplication::class)
class MmdpEnrollmentFlowScreenTest : MmdpScreenTestBase(6) {

    /** The part's UI component for the stack flow and its landing, party-selection and all-set screens. */
    private fun uiComponent(authenticationManager: AuthenticationManager): MmdpUiSubComponent {
        // Inside this block, bare names such as cms, analytics, passService, themesCache, errors
        // and preferences resolve first against the Services object built for this guest's
        // authentication manager, and otherwise against the test base.
        with(Services(authenticationManager)) {
            // Built once per component and captured by the landing's Easter egg warmer task, the
            // party-selection view model and both Easter state machines, so all of them read this
            // one repository instance.
            val partySelectionContent = MmdpPartySelectionContentCachedRepository(cms,
                MmdpPartySelectionDynamicContentToScreenContentModelMapper(), MmdpAddPassesDynamicContentToScreenContent())

            // Only the paths the enrollment flow takes are implemented. Every other builder and
            // inject throws UnsupportedOperationException, so a screen outside this flow fails at
            // once instead of running half-wired.
            return object : MmdpUiSubComponent {
                // The no-header activity path is not part of this flow, so asking for it throws.
                override fun plus(module: NoHeaderActivitySubComponentsModules): NoHeaderActivitySubComponent = throw UnsupportedOperationException()
                override fun plus(module: HeaderActivityModule): HeaderActivitySubComponent = object : HeaderActivitySubComponent {
                    // A getter, not a stored value: every read calls provideHeaderActions again,
                    // so the landing, party-selection and all-set fragments each receive the
                    // result of a separate call.
                    val headerActions get() = module.provideHeaderActions(headerFactory)
                    override fun inject(activity: MmdpFoundationActivity) = throw UnsupportedOperationException()
                    // The stack activity's view-model factories wrap their constructors in Lazy,
                    // so CommonActivityViewModel is built only when the factory is first asked for
                    // it.
                    override fun inject(activity: MmdpStackActivity) {
                        activity.analyticsHelper = analytics
                        activity.crashHelper = crashHelper
                        activity.time = DateUtils()
                        activity.headerViewModelFactory = headerFactory
                        activity.commonActivityViewModelFactory = ViewModelFactory(Lazy { CommonActivityViewModel(cms, config) })
                        activity.navigationNotifier = MmdpBackNavigationNotifierImpl()
                    }

                    override fun plus(module: MmdpActivityModule): MmdpActivitySubComponent = object : MmdpActivitySubComponent {
                        // The module is kept in a field so that the fragment builders below can
                        // ask it for the navigation provider, dispatchers, NFC characteristics and
                        // screen-variation mapper.
                        val activityModule = module
                        // Also a getter, so each fragment injection and each view model gets the
                        // result of its own providesNavigationProvider call.
                        val navigation get() = activityModule.providesNavigationProvider()
                        // Created on first use and then reused, so both pass repositories of the
                        // party-selection screen share one connectivity notifier built from the
                        // module's connectivity manager and lifecycle.
                        val connectivity by lazy {
                            ConnectivityServiceStatusNotifier(activityModule.provideConnectivityManager(),
                                activityModule.provideConnectionStatusNotifierLifecycle())
                        }

                        // Nothing is set on the flow activity itself from this component.
                        override fun inject(activity: MmdpStackFlowActivity) {}
                        override fun inject(activity: MmdpFoundationFlowActivity) = throw UnsupportedOperationException()
                        override fun managePassesFragmentComponent(): MmdpManagePassesSubComponent.Builder = throw UnsupportedOperationException()
                        override fun learnMoreFragmentComponent(): MmdpLearnMoreFragmentSubComponent.Builder = throw UnsupportedOperationException()

                        // The builder stores the module that landingFragmentModule receives, and
                        // inject reads it later. Because the field is lateinit, calling
                        // build().inject before landingFragmentModule throws
                        // UninitializedPropertyAccessException.
                        override fun landingFragmentComponent() = object : MmdpLandingFragmentSubComponent.Builder {
                            lateinit var landingModule: MmdpLandingFragmentModule
                            override fun landingFragmentModule(module: MmdpLandingFragmentModule) = apply { landingModule = module }
                            override fun build() = object : MmdpLandingFragmentSubComponent {
                                override fun inject(fragment: MmdpLandingFragment) {
                                    val m = landingModule
                                    fragment.baseHeaderActions = headerActions
                                    fragment.crashHelper = crashHelper
                                    // The composition owner and the cache warmer both depend on
                                    // lifecycle and asset providers taken from the fragment's own
                                    // module.
                                    fragment.lottieAnimationCompositionOwner = MmdpLottieAnimationCompositionOwner(m.provideLottieLifecycleOwner())
                                    // The warmer gets a set of one task, the Easter egg asset
                                    // warmer. It reads the same party-selection content repository
                                    // and runs on the activity module's IO dispatcher and app
                                    // coroutine scope.
                                    fragment.lottieAnimationCacheWarmer = MmdpLottieAnimationCacheWarmer(setOf(m.provideEasterEggLottieAssetWarmer(
                                        MmdpEasterEggLottieAssetWarmerTask(partySelectionContent, activityModule.provideDispatcherIO(),
                                            activityModule.provideAppCoroutineScope()))))
                                    // Error banners are built from the shared error message data
                                    // source and crash helper. Party selection and all set build
                                    // their own BannerFactory the same way.
                                    fragment.bannerFactory = BannerFactory(m.provideBannerParentActivity(), m.provideBannerLifecycleOwner(),
                                        errors, crashHelper)
                                    // Each row type the landing list can show is mapped by its
                                    // VIEW_TYPE to a delegate passed through the module's provide
                                    // method. Three types are registered: call to action, feature
                                    // list and disclaimer.
                                    fragment.featureListAdapter = m.providesAdapter(mapOf(
                                        MmdpCtaDA.VIEW_TYPE to m.provideCtaDA(MmdpCtaDA()),
                                        FeatureListDA.VIEW_TYPE to m.provideLandingFeatureInfoDA(FeatureListDA()),
                                        DisclaimerTextDA.VIEW_TYPE to m.provideDisclaimerTextDA(DisclaimerTextDA())))
                                    // The landing view model is built inside Lazy, so its content
                                    // repository, navigator and analytics helper are created only
                                    // when the fragment first asks the factory for the view model.
                                    fragment.mmdpLandingViewModelFactory = ViewModelFactory(Lazy {
                                        MmdpLandingViewModel(MmdpLandingContentRepositoryImpl(cms, MmdpLandingDynamicContentToScreenContentModelMapper()),
                                            m.provideLandingNavigator(LandingNavigatorImpl(navigation, app)),
                                            MmdpLandingViewTypeFactory(m.provideFeatureListTextColor()),
                                            MmdpLandingAnalyticsHelper(analytics, m.provideAnalyticsCallingClass()),
                                            navigation, cms, enabled, crashHelper,
                                            m.provideGetNfcStateUseCase(activityModule.provideNfcDeviceCharacteristics()))
                                    })
                                }
                            }
                        }

                        // Two modules must both be set before inject runs: the party-selection
                        // module and the NFC-disabled dialog module. Both fields are lateinit, so
                        // if either setter is skipped, inject throws on first access.
                        override fun partySelectionFragmentComponent() = object : MmdpPartySelectionFragmentSubComponent.Builder {
                            lateinit var partyModule: MmdpPartySelectionFragmentModule
                            lateinit var nfcModule: MmdpPartySelectionNfcDialogModule
                            override fun partySelectionModule(module: MmdpPartySelectionFragmentModule) = apply { partyModule = module }
                            override fun nfcDisabledDialogModule(module: MmdpPartySelectionNfcDialogModule) = apply { nfcModule = module }
                            override fun build() = object : MmdpPartySelectionFragmentSubComponent {
                                override fun inject(fragment: MmdpPartySelectionFragment) {
                                    val m = partyModule
                                    // Computed once per injection and passed to both Easter state
                                    // machines and to the view model, so they all see the same
                                    // screen variation.
                                    val screenVariation = activityModule.provideScreenVariationMapper(MmdpScreenVariationMapper())
                                    fragment.baseHeaderActions = headerActions
                                    // Both header fields get header actions, each from its own
                                    // call of the headerActions getter.
                                    fragment.headerActions = headerActions
                                    fragment.screenNavigationHelper = navigation
                                    fragment.bannerFactory = BannerFactory(m.provideBannerParentActivity(), m.provideBannerLifecycleOwner(),
                                        errors, crashHelper)
                                    // Eight row types are registered. The GuestSelectionRowDA rows
                                    // are the ones the test reads back from this adapter's
                                    // currentList to find the listed passes.
                                    fragment.partySelectionAdapter = MmdpPartySelectionAdapter(mapOf(
                                        MarginsSectionHeader.VIEW_TYPE to m.provideMarginSectionHeader(),
                                        SectionTitleDA.VIEW_TYPE to m.provideSectionTitleDA(SectionTitleDA()),
                                        GPaySaveCtaDA.VIEW_TYPE to m.provideGPaySaveCtaDA(GPaySaveCtaDA(m.provideGPaySaveCtaDaActionListener())),
                                        SimpleGuestNameDelegateAdapter.VIEW_TYPE to m.provideSimpleGuestNameDelegateAdapter(SimpleGuestNameDelegateAdapter()),
                                        GuestSelectionRowDA.VIEW_TYPE to m.provideGuestSelectionRow(GuestSelectionRowDA()),
                                        PartySelectionMessageDA.VIEW_TYPE to m.providePartySelectionDisclaimerDA(PartySelectionMessageDA()),
                                        SimpleDelegateAdapter.VIEW_TYPE to m.provideEmptyStateMessageDelegateAdapter(),
                                        SpacerDA.VIEW_TYPE to m.provideLearnMoreSpacer(SpacerDA())))
                                    // The pass manager is created inside Lazy with the view model.
                                    // Its two repositories both use passService and the shared
                                    // connectivity notifier. It receives the signed-in
                                    // authentication manager and uses themesCache both for mapping
                                    // passes to UI models and for its Easter state machine.
                                    fragment.mmdpPartySelectionViewModelFactory = ViewModelFactory(Lazy {
                                        val passManager = MmdpPartySelectionPassManager(MmdpGuestPassesDetailRepositoryImpl(passService, connectivity),
                                            MmdpGuestDigitalPassInformationRepositoryImpl(passService, connectivity), authenticationManager,
                                            MmdpMmdpDigitalPassInformationToPassUiModelMapper(themesCache), MmdpPassUiModelToDigitalPassInformationMapper(),
                                            themesCache, MmdpEasterStateMachine(themesCache, screenVariation, partySelectionContent))
                                        // The view model receives the pass manager through the
                                        // module's providesMmdpPassManager, and gets its own
                                        // MmdpEasterStateMachine built from the same themes cache,
                                        // screen variation and content as the manager's.
                                        MmdpPartySelectionViewModel(m.providesMmdpPassManager(passManager), partySelectionContent,
                                            m.providePartySelectionModelFactory(PartySelectionAdapterModelsFactoryImpl()),
                                            m.provideFlowTypeAnalytics(m.providePartySelectionCallingClass(), MmdpAnalyticsAffiliationsMapper(),
                                                m.provideBannerCopyDataSource(errors), analytics, MmdpUiPassToAnalyticsPassMapper()),
                                            configuration, navigation, m.provideGPayNavigationEntryProvider(GPayNavigationEntryProviderImpl(app)),
                                            MmdpUiPassToAnalyticsPassMapper(), MmdpEasterStateMachine(themesCache, screenVariation, partySelectionContent),
                                            screenVariation,
                                            nfcModule.provideNfcDisabledDialogViewModel(nfcModule.provideNfcAnalyticsHelper(analytics),
                                                nfcModule.provideGetNfcStateUseCase(activityModule.provideNfcDeviceCharacteristics()),
                                                activityModule.provideNfcDialogEligibility()))
                                    })
                                }
                            }
                        }

                        // As with the other builders, allSetModule must be called before
                        // build().inject, or the lateinit field throws.
                        override fun allSetFragmentComponent() = object : MmdpAllSetFragmentSubComponent.Builder {
                            lateinit var allSetModule: MmdpAllSetFragmentModule
                            override fun allSetModule(module: MmdpAllSetFragmentModule) = apply { allSetModule = module }
                            override fun build() = object : MmdpAllSetFragmentSubComponent {
                                override fun inject(fragment: MmdpAllSetFragment) {
                                    val m = allSetModule
                                    fragment.baseHeaderActions = headerActions
                                    fragment.headerActions = headerActions
                                    fragment.errorBannerFactory = BannerFactory(m.provideBannerParentActivity(), m.provideBannerLifecycleOwner(),
                                        errors, crashHelper)
                                    // The all-set list registers three row types: title, call to
                                    // action and bullet point.
                                    fragment.allSetAdapter = m.providesAdapter(mutableMapOf(
                                        TitleDelegateAdapter.VIEW_TYPE to m.provideAllSetTitleDA(TitleDelegateAdapter()),
                                        MmdpCtaDA.VIEW_TYPE to m.provideCtaDA(MmdpCtaDA()),
                                        BulletPointItemDA.VIEW_TYPE to m.provideBulletPointsItemDA(BulletPointItemDA())))
                                    // The completion cache wraps the shared preferences. The test
                                    // later builds a second cache over the same preferences and
                                    // expects isCompleted, so the completed flag must be stored in
                                    // preferences, not in this cache object.
                                    fragment.mmdpAllSetViewModelFactory = ViewModelFactory(Lazy {
                                        MmdpAllSetViewModel(MmdpAllSetContentCachedRepository(cms), MmdpAllSetViewTypeFactory(), themesCache,
                                            MmdpEnrollmentFlowCompletionPreferenceCache(preferences),
                                            MmdpAllSetAnalyticsHelper(m.provideAllSetCallingClass(), analytics), navigation)
                                    })
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Polls until done returns true or about 20 s of wall-clock time pass. Each round advances the
     * main looper by 100 ms of virtual time, then sleeps 10 ms of real time so work on other
     * threads can progress. Since every round sleeps at least 10 ms, there are at most about 2000
     * rounds, or roughly 200 s of looper time. Exceptions thrown by done count as false. On
     * timeout it returns without failing, so the assertion that follows reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!runCatching(done).getOrDefault(false) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    @Test
    fun aGuestSetsUpTheirPassFromTheLandingThroughPartySelectionToAllSet() {
        // The app's start (AppStartupInitializer.initPicasso) sets the image loader before any screen.
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(app).build()) }
        app.bottomBarWithoutTabs()
        // Posts a password grant form to the test server's authz/token endpoint and decodes the
        // JSON payload. getString throws JSONException if swid or access_token is missing, which
        // fails the test before any screen opens.
        val login = JSONObject(HttpApiClient.DefaultClient(HttpTransport()).post(server.baseUrl() + "authz/", String::class.java)
            .appendEncodedPath("token").setUrlEncodedContentType().withBody(mapOf("grant_type" to "password", "username" to "ana"))
            .withResponseDecoder(Decoder.JsonDecoder()).execute().payload)
        val swid = login.getString("swid")
        // The manager points at the same authz base URL. The saved user data and the guest token
        // make this swid the signed-in guest that the party-selection pass manager receives.
        val authenticationManager = guestAuthenticationManager(app, swid, server.baseUrl() + "authz/")
        authenticationManager.saveUserData(swid, "ana@example.com", null)
        authenticationManager.setAuthToken(AuthenticationManager.GUEST_TOKEN, login.getString("access_token"))
        // Registers a single pass, P1, for this swid. Because it is the only pass, the list check
        // below expects exactly ["P1"].
        passes.addPass(swid, "P1", "Ana", "Lee", "active", "new", "castle")
        // Must be set before buildActivity below, since the screens are injected from this
        // component as they are created.
        app.mmdpUiSubComponent = uiComponent(authenticationManager)
        // The device's wallet answers the pass's save link.
        val wallet = ComponentName("com.example.wallet", "com.example.wallet.SavePassActivity")
        // Registers an activity for ACTION_VIEW http links in the default category, so the package
        // manager can resolve the save link's intent.
        shadowOf(app.packageManager).addActivityIfNotPresent(wallet)
        shadowOf(app.packageManager).addIntentFilterForActivity(wallet, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
        })

        // setup() takes the activity through create, start and resume, so the landing fragment is
        // added before polling starts.
        val controller = Robolectric.buildActivity(MmdpStackFlowActivity::class.java, MmdpStackFlowActivity.createIntent(app)).setup()
        val screen = controller.get()
        val fragments = screen.supportFragmentManager
        // requireView throws until the fragment's view exists, and the cast fails while no
        // fragment carries the tag. idleUntil counts both as not ready yet.
        fun landingCta() = (fragments.findFragmentByTag("TAG_LANDING_FRAGMENT") as MmdpLandingFragment).requireView()
            .findViewById<View>(R.id.ctaView)
        idleUntil { landingCta() != null }
        landingCta().performClick()

        // single() throws unless exactly one party-selection fragment is present, so polls made
        // before the push finishes just retry.
        fun partySelection() = fragments.fragments.filterIsInstance<MmdpPartySelectionFragment>().single()
        fun listed() = partySelection().partySelectionAdapter.currentList.filterIsInstance<GuestSelectionRowDA.Model>()
        // The device is online: the system reports its network to the callbacks that the screen registered.
        fun online() = shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
            .forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        // Completes once the pass list has at least one guest row, meaning the pass service
        // answered while the device was reported online.
        idleUntil { online(); listed().isNotEmpty() }
        assertEquals(listOf("P1"), listed().map { it.pass.id })
        // Calls the save handler directly instead of clicking a view.
        partySelection().onClickSaveCta()
        // peekNextStartedActivity leaves the intent queued, so the line after can still take it
        // with nextStartedActivity.
        idleUntil { shadowOf(screen).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val walletLink = shadowOf(screen).nextStartedActivity.data.toString()
        // The save link must point at the test server's passes/save/ path. The message argument
        // prints the actual link if it does not.
        assertTrue(walletLink, walletLink.startsWith(server.baseUrl() + "passes/save/"))
        // The server recorded P1 as provisioned, which shows that saving sent the pass to the
        // service as well as opening the wallet link.
        assertEquals("provisioned", passes.provStatusOf("P1"))

        // Back from the wallet: the flow goes on to the all-set screen.
        controller.pause().resume()
        // The cast is nullable, so it yields null until the all-set fragment is added; polling
        // waits for its adapter to hold at least one row.
        fun allSet() = fragments.findFragmentByTag("TAG_ALL_SET_FRAGMENT") as MmdpAllSetFragment?
        idleUntil { (allSet()?.allSetAdapter?.itemCount ?: 0) > 0 }
        // isResumed confirms that the all-set screen is the one in front after the wallet return.
        assertTrue(allSet()!!.isResumed)
        // A fresh cache over the same preferences reads the completed flag that the all-set view
        // model set.
        assertTrue(MmdpEnrollmentFlowCompletionPreferenceCache(preferences).isCompleted())
    }
}
