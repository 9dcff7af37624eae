/*
 * Drives the foundation flow activity under Robolectric from sign-in to a rendered pass list. The
 * test signs a guest in against the test server, stores the swid and token in a guest
 * authentication manager, registers one pass for that swid, and installs a UI component built by
 * uiComponent on the application before the activity exists. uiComponent wires by hand each object
 * that the foundation activity and the manage-passes fragment are injected with, drawing on the
 * modules that foundationComponent passes in and on the collaborators brought into scope by
 * Services. The test then reports the network as available and pumps the main looper until the
 * fragment's adapter holds a pass row or a deadline passes.
 */
package com.evtetec.wdpro.mmdp.manage

import android.net.ConnectivityManager
import android.os.Looper
import com.evtetec.wdpro.httpclient.Decoder
import com.evtetec.wdpro.httpclient.HttpApiClient
import com.evtetec.wdpro.httpclient.HttpTransport
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.httpclient.authentication.guestAuthenticationManager
import com.evtetec.wdpro.ma.support.assets.view.factory.MADefaultAssetTypeRendererFactory
import com.evtetec.wdpro.ma.support.banner.BannerFactory
import com.evtetec.wdpro.ma.support.connectivity.ConnectivityServiceStatusNotifier
import com.evtetec.wdpro.ma.support.core.graphics.MACrossFadeAnimator
import com.evtetec.wdpro.ma.support.images.MADefaultImageLoader
import com.evtetec.wdpro.ma.support.images.drawable.spec.factory.MADrawableFactoryProvider
import com.evtetec.wdpro.ma.support.images.peptasia.MAFontDrawableCropStrategyFactory
import com.evtetec.wdpro.ma.support.images.peptasia.MAImagePeptasiaLoader
import com.evtetec.wdpro.ma.support.images.resource.MAResourceLoader
import com.evtetec.wdpro.ma.support.images.url.MAImageUrlLoader
import com.evtetec.wdpro.mmdp.MmdpScreenTestBase
import com.evtetec.wdpro.mmdp.MmdpTestApplication
import com.evtetec.wdpro.mmdp.allset.di.MmdpAllSetFragmentSubComponent
import com.evtetec.wdpro.mmdp.common.adapter.DividerDelegateAdapter
import com.evtetec.wdpro.mmdp.common.adapter.MmdpHyperionDelegateAdapter
import com.evtetec.wdpro.mmdp.common.analytics.affiliations.MmdpDigitalPassInformationAnalyticsAffiliationsMapper
import com.evtetec.wdpro.mmdp.common.viewmodel.ViewModelFactory
import com.evtetec.wdpro.mmdp.data.cache.MmdpEnrollmentInformationPreferencesCache
import com.evtetec.wdpro.mmdp.data.endpoints.MmdpUppEnrollmentInformationService
import com.evtetec.wdpro.mmdp.data.repositories.content.deeplink.MmdpCmsDeeplinkRepository
import com.evtetec.wdpro.mmdp.data.repositories.content.manage.MmdpManagePassesContentCachedRepository
import com.evtetec.wdpro.mmdp.data.repositories.content.manage.mappers.MmdpManagePassesDynamicContentToScreenContentModelMapper
import com.evtetec.wdpro.mmdp.data.repositories.enrollment.MmdpCachedEligibilityInformationRepository
import com.evtetec.wdpro.mmdp.data.repositories.passes.MmdpGuestDigitalPassInformationRepositoryImpl
import com.evtetec.wdpro.mmdp.data.repositories.passes.MmdpGuestPassesDetailRepositoryImpl
import com.evtetec.wdpro.mmdp.data.task.delegate.EnrollmentStatusRefreshTimeStampDelegate
import com.evtetec.wdpro.mmdp.data.use_case.configuration.MmdpIsViewGooglePassesCtaEnabledUseCase
import com.evtetec.wdpro.mmdp.data.use_case.eligibility.MmdpCheckEligibilityAndPassesUseCaseImpl
import com.evtetec.wdpro.mmdp.di.MmdpUiSubComponent
import com.evtetec.wdpro.mmdp.di.assets.MmdpAssetsModule
import com.evtetec.wdpro.mmdp.di.header.MmdpActivitySubComponent
import com.evtetec.wdpro.mmdp.foundation.MmdpFoundationFlowActivity
import com.evtetec.wdpro.mmdp.landing.di.MmdpLandingFragmentSubComponent
import com.evtetec.wdpro.mmdp.learnmore.di.MmdpLearnMoreFragmentSubComponent
import com.evtetec.wdpro.mmdp.manage.adapter.GuestDigitalPassDelegateAdapter
import com.evtetec.wdpro.mmdp.manage.adapter.ManagePassesAdapter
import com.evtetec.wdpro.mmdp.manage.adapter.ManagePassesLearnMoreDelegateAdapter
import com.evtetec.wdpro.mmdp.manage.adapter.MmdpYourPassesSectionHeaderAdapter
import com.evtetec.wdpro.mmdp.manage.adapter.NoPassesDelegateAdapter
import com.evtetec.wdpro.mmdp.manage.analytics.MmdpManagePassesAnalyticsHelper
import com.evtetec.wdpro.mmdp.manage.di.MmdpManagePassesModule
import com.evtetec.wdpro.mmdp.manage.di.MmdpManagePassesNfcDisabledDialogModule
import com.evtetec.wdpro.mmdp.manage.di.MmdpManagePassesSubComponent
import com.evtetec.wdpro.mmdp.manage.factory.MmdpManagePassesViewFactoryImpl
import com.evtetec.wdpro.mmdp.manage.factory.MmdpPassItemFactory
import com.evtetec.wdpro.mmdp.manage.navigator.MmdpManagePassesValdelioNavigationHelper
import com.evtetec.wdpro.mmdp.partyselection.di.MmdpPartySelectionFragmentSubComponent
import com.evtetec.wdpro.mmdp.stack.MmdpStackFlowActivity
import com.squareup.picasso.Picasso
import dagger.Lazy
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import java.time.Duration

/**
 * Manage passes as the digitalPass/foundation link opens it (MmdpFoundationFlowActivity.createIntent): the flow asks
 * the guest's eligibility and passes from the pass service (the stand-in) with the signed-in guest's token, and a guest
 * holding an active pass gets the manage-passes screen, which lists that pass with its design. The screens' components
 * are joined as the part's subcomponents join them (header -> activity -> manage passes), with the app's classes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MmdpTestApplication::class)
class MmdpManagePassesScreenTest : MmdpScreenTestBase(0) {

    /** The part's UI component for the foundation flow and its manage-passes screen. */
    private fun uiComponent(authenticationManager: AuthenticationManager): MmdpUiSubComponent {
        // Inside with, unqualified names such as passService, client, preferences, cms, analytics
        // and crashHelper resolve against this Services instance first and only then against the
        // test class, so the activity wiring and the fragment wiring below draw on one set of
        // collaborators.
        with(Services(authenticationManager)) {

            // foundationComponent supplies the header and activity modules to this lambda, and the
            // activity subcomponent it returns captures them for both activity and fragment
            // injection.
            return foundationComponent { headerModule, activityModule ->
                    object : MmdpActivitySubComponent {
                        // Created on first use and then reused, so the passes-detail repository
                        // and the digital-pass information repository built for the view model
                        // share one notifier.
                        val connectivity by lazy {
                            ConnectivityServiceStatusNotifier(activityModule.provideConnectivityManager(),
                                activityModule.provideConnectionStatusNotifierLifecycle())
                        }
                        // One passes-detail repository serves both the eligibility check run by
                        // the foundation activity and the manage-passes view model, since both
                        // read this lazy property.
                        val passesDetail by lazy { MmdpGuestPassesDetailRepositoryImpl(passService, connectivity) }

                        // Every screen and activity that this flow does not reach throws
                        // UnsupportedOperationException, so an unexpected route to landing, party
                        // selection, learn more, all-set or the stack flow activity fails the test
                        // instead of running unwired.
                        override fun landingFragmentComponent(): MmdpLandingFragmentSubComponent.Builder = throw UnsupportedOperationException()
                        override fun partySelectionFragmentComponent(): MmdpPartySelectionFragmentSubComponent.Builder = throw UnsupportedOperationException()
                        override fun learnMoreFragmentComponent(): MmdpLearnMoreFragmentSubComponent.Builder = throw UnsupportedOperationException()
                        override fun allSetFragmentComponent(): MmdpAllSetFragmentSubComponent.Builder = throw UnsupportedOperationException()
                        override fun inject(activity: MmdpStackFlowActivity) = throw UnsupportedOperationException()
                        // The foundation activity receives an eligibility-and-passes use case that
                        // combines a cached eligibility repository with the shared passes-detail
                        // repository; that cached repository is built from the enrollment service
                        // over the HTTP client, a preferences cache, and a refresh time stamp kept
                        // in the same preferences under the key MMDP_ENROLLMENT_STATUS_REFRESH,
                        // and injectFlow applies the use case together with activityModule.
                        override fun inject(activity: MmdpFoundationFlowActivity) = injectFlow(activity, activityModule,
                            MmdpCheckEligibilityAndPassesUseCaseImpl(
                                MmdpCachedEligibilityInformationRepository(MmdpUppEnrollmentInformationService(client),
                                    MmdpEnrollmentInformationPreferencesCache(preferences),
                                    EnrollmentStatusRefreshTimeStampDelegate(preferences, "MMDP_ENROLLMENT_STATUS_REFRESH")),
                                passesDetail))

                        // The fragment builder must receive managePassesModule before inject runs,
                        // because manageModule is lateinit and reading it while unset throws
                        // UninitializedPropertyAccessException.
                        override fun managePassesFragmentComponent() = object : MmdpManagePassesSubComponent.Builder {
                            lateinit var manageModule: MmdpManagePassesModule
                            // apply returns this builder, so the call can be chained into build().
                            override fun managePassesModule(module: MmdpManagePassesModule) = apply { manageModule = module }
                            override fun build() = object : MmdpManagePassesSubComponent {
                                // Sets each field the fragment is injected with: header actions,
                                // view-model factory, list adapter, navigation helper and banner
                                // factory. The NFC module, the assets module and the renderer
                                // chain are built anew on every inject call.
                                override fun inject(managePassesFragment: MmdpManagePassesFragment) {
                                    val nfc = MmdpManagePassesNfcDisabledDialogModule()
                                    val assets = MmdpAssetsModule()
                                    // The renderer factory nests an image loader made of URL,
                                    // resource and Peptasia loaders inside the module's image-type
                                    // renderer, then inside the default asset renderer factory
                                    // with a cross-fade animator; only the learn-more delegate
                                    // below takes it.
                                    val renderers = assets.provideAssetTypeRendererFactory(MADefaultAssetTypeRendererFactory(
                                        assets.provideMAImageTypeRendererWithImageLoader(MADefaultImageLoader(
                                            MAImageUrlLoader(MADrawableFactoryProvider(crashHelper, emptyMap())), MAResourceLoader(),
                                            MAImagePeptasiaLoader(crashHelper, assets.provideDefaultPeptasiaIconColor(), MAFontDrawableCropStrategyFactory()))),
                                        crashHelper, MACrossFadeAnimator()))
                                    managePassesFragment.baseHeaderActions = headerModule.provideHeaderActions(headerFactory)
                                    // The view model is wrapped in dagger's Lazy, so its
                                    // constructor and every repository, helper and use case listed
                                    // in it are created only when get() is first called, and the
                                    // same instance is returned after that.
                                    managePassesFragment.managePassesViewModelFactory = ViewModelFactory(Lazy {
                                        // The view model uses the same authenticationManager that
                                        // holds the guest token, the shared passesDetail and
                                        // connectivity, the flag from
                                        // MmdpIsViewGooglePassesCtaEnabledUseCase read from
                                        // configuration, and an NFC-disabled dialog view model
                                        // whose state comes from the activity module's device
                                        // characteristics and dialog eligibility.
                                        MmdpManagePassesViewModel(authenticationManager,
                                            MmdpManagePassesContentCachedRepository(cms,
                                                MmdpManagePassesDynamicContentToScreenContentModelMapper(MmdpCmsDeeplinkRepository(cms), crashHelper, assetUrls)),
                                            themesCache, MmdpGuestDigitalPassInformationRepositoryImpl(passService, connectivity), passesDetail,
                                            MmdpManagePassesAnalyticsHelper(manageModule.provideManagePassesCallingClass(),
                                                MmdpDigitalPassInformationAnalyticsAffiliationsMapper(), manageModule.provideBannerCopyDataSource(errors), analytics),
                                            activityModule.providesNavigationProvider(),
                                            manageModule.provideManagePassesNavigation(MmdpManagePassesValdelioNavigationHelper(activityModule.provideNavigator())),
                                            manageModule.provideManagePassesViewFactory(MmdpManagePassesViewFactoryImpl(MmdpPassItemFactory())),
                                            MmdpIsViewGooglePassesCtaEnabledUseCase(configuration),
                                            nfc.provideNfcDisabledDialogViewModel(nfc.provideNfcAnalyticsHelper(analytics),
                                                nfc.provideGetNfcStateUseCase(activityModule.provideNfcDeviceCharacteristics()),
                                                activityModule.provideNfcDialogEligibility()))
                                    })
                                    // The adapter is keyed by each delegate's VIEW_TYPE, and each
                                    // delegate passes through its manageModule provider first;
                                    // mapOf keeps only the last entry for a repeated key, so the
                                    // six VIEW_TYPE values must differ for every row type to have
                                    // a delegate.
                                    managePassesFragment.managePassesAdapter = ManagePassesAdapter(mapOf(
                                        NoPassesDelegateAdapter.VIEW_TYPE to manageModule.provideGenericDelegateAdapter(NoPassesDelegateAdapter()),
                                        DividerDelegateAdapter.VIEW_TYPE to manageModule.provideDividerDelegateAdapter(DividerDelegateAdapter()),
                                        GuestDigitalPassDelegateAdapter.VIEW_TYPE to manageModule.provideGuestDigitalPass(GuestDigitalPassDelegateAdapter()),
                                        MmdpHyperionDelegateAdapter.VIEW_TYPE to manageModule.provideHyperionButtonDelegateAdapter(MmdpHyperionDelegateAdapter()),
                                        MmdpYourPassesSectionHeaderAdapter.VIEW_TYPE to manageModule.provideYourPassesSectionHeader(MmdpYourPassesSectionHeaderAdapter()),
                                        ManagePassesLearnMoreDelegateAdapter.VIEW_TYPE to
                                            manageModule.provideLearnMoreDelegateAdapter(ManagePassesLearnMoreDelegateAdapter(renderers))))
                                    managePassesFragment.screenNavigationHelper = activityModule.providesNavigationProvider()
                                    // Banners attach to the parent activity and the lifecycle
                                    // owner supplied by manageModule, and they take their messages
                                    // from errors.
                                    managePassesFragment.bannerFactory = BannerFactory(manageModule.provideBannerParentActivity(),
                                        manageModule.provideBannerLifecycleOwner(), errors, crashHelper)
                                }
                            }
                        }
                    }
            }
        }
    }

    @Test
    fun aGuestWithAnActivePassGetsTheManagePassesScreenListingIt() {
        // The app's start (AppStartupInitializer.initPicasso) sets the image loader before any screen.
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(app).build()) }
        app.bottomBarWithoutTabs()
        val httpApiClient = HttpApiClient.DefaultClient(HttpTransport())
        // Sign-in posts a form-encoded password grant carrying only a username to the server's
        // authz/token path and decodes the JSON payload; getString throws JSONException if swid or
        // access_token is absent.
        val login = JSONObject(httpApiClient.post(server.baseUrl() + "authz/", String::class.java).appendEncodedPath("token")
            .setUrlEncodedContentType().withBody(mapOf("grant_type" to "password", "username" to "ana"))
            .withResponseDecoder(Decoder.JsonDecoder()).execute().payload)
        val swid = login.getString("swid")
        // The manager uses the same authz base URL that the token came from.
        val authenticationManager = guestAuthenticationManager(app, swid, server.baseUrl() + "authz/")
        authenticationManager.saveUserData(swid, "ana@example.com", null)
        // The swid and token must be stored before uiComponent is called and the activity is
        // built, since the component and the view model are given this manager.
        authenticationManager.setAuthToken(AuthenticationManager.GUEST_TOKEN, login.getString("access_token"))
        // Registers pass P1 for this swid with status active, provisioning provisioned and theme
        // castle; the final assertion expects exactly this pass id, the first name given here, and
        // castle as the theme id.
        passes.addPass(swid, "P1", "Ana", "Lee", "active", "provisioned", "castle")
        // The component is installed on the application before the activity is built below.
        app.mmdpUiSubComponent = uiComponent(authenticationManager)

        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // network callbacks are registered before they are called on the next line.
        val screen = Robolectric.buildActivity(MmdpFoundationFlowActivity::class.java,
            MmdpFoundationFlowActivity.createIntent(app)).setup().get()
        // The device is online: the system reports its network to the callbacks that the screen registered.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        // A 20-second real-time deadline bounds the polling; if no pass row appears, the loop ends
        // and the assertion fails on an empty list instead of hanging.
        val end = System.currentTimeMillis() + 20_000
        // manage() is null until a fragment is added under MmdpManagePassesFragment.TAG. shown()
        // turns any exception from reading the adapter, such as a fragment not yet injected, into
        // an empty list, and it keeps only pass rows, dropping headers, dividers and other row
        // models.
        fun manage() = screen.supportFragmentManager.findFragmentByTag(MmdpManagePassesFragment.TAG) as MmdpManagePassesFragment?
        fun shown() = runCatching { manage()?.managePassesAdapter?.currentList }.getOrNull().orEmpty()
            .filterIsInstance<GuestDigitalPassDelegateAdapter.Model>()
        // Each round advances the main looper's clock by 100 ms and runs the tasks that are due,
        // then sleeps 10 ms of real time so that work on other threads, such as HTTP calls to the
        // test server, can finish.
        while (shown().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }

        // Exactly one pass row must be shown; a null themeInformation would put null into the
        // triple and fail the match.
        assertEquals(listOf(Triple("P1", "Ana", "castle")), shown().map { Triple(it.passId, it.guest.firstName, it.themeInformation?.themeId) })
    }
}
