package com.evtetec.wdpro.hkdl.di;

import androidx.lifecycle.ViewModel;
import com.evtetec.hkdlprofile.model.HKDLProfileEnvironment;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.config.LiveConfigurations;
import com.evtetec.wdpro.commons.di.CommonsModule_ProvideViewModelFactoryFactory;
import com.evtetec.wdpro.commons.sync.SyncAdapter_Factory;
import com.evtetec.wdpro.commons.utils.AppVersionUtils_Factory;
import com.evtetec.wdpro.facility.repository.HealthCheckRepository;
import com.evtetec.wdpro.facilityui.FacilityUIModule;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideRenlaTixAvailabilityViewModelFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideFilterViewModelFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideFinderViewModelFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideSearchScreenViewModelFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideSqliteOpenHelperFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvidesRenlaTixAvailabilityListAdapterFactory;
import com.evtetec.wdpro.facilityui.business.FacilityLocationRule;
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule_Factory;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.model.FinderItemSorter;
import com.evtetec.wdpro.facilityui.search.SearchScreenViewModel;
import com.evtetec.wdpro.facilityui.search.SearchScreenViewModel_Factory;
import com.evtetec.wdpro.facilityui.viewmodels.RenlaTixAvailabilityViewModel;
import com.evtetec.wdpro.facilityui.viewmodels.RenlaTixAvailabilityViewModel_Factory;
import com.evtetec.wdpro.facilityui.viewmodels.FilterViewModel;
import com.evtetec.wdpro.facilityui.viewmodels.FinderViewModel;
import com.evtetec.wdpro.facilityui.viewmodels.MapPeekViewModel;
import com.evtetec.wdpro.facilityui.viewmodels.BrivaNiaViewModel;
import com.evtetec.wdpro.hkdl.model.HKDLProfileManagerImpl;
import com.evtetec.wdpro.hkdl.settings.HKDLEnvironment;
import com.evtetec.wdpro.hkdl_ar_lib.ARLibModule_ProvidesARNetworkManagerFactory;
import com.evtetec.wdpro.hkdl_ar_lib.environment.AREnvironment;
import com.evtetec.wdpro.hkdl_ar_lib.http.ARNetworkManagerImpl_Factory;
import com.evtetec.wdpro.httpclient.HttpApiClient_Factory;
import com.evtetec.wdpro.httpclient.OAuthApiClient_Factory;
import com.evtetec.wdpro.httpclient.authentication.AuthConfig;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.midichlorian.InvocationCache;
import com.evtetec.wdpro.park.FinderNavigationEntriesProviderImpl_Factory;
import com.evtetec.wdpro.park.ParkLibModule;
import com.evtetec.wdpro.park.ParkLibModule_ProvideActionSheetViewModelFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideDashboardViewModelFactory;
import com.evtetec.wdpro.park.PermissionsModule_ProvidesLocationPermissionsMessageFactory;
import com.evtetec.wdpro.park.PermissionsModule_ProvidesPushNotificationsMessageFactory;
import com.evtetec.wdpro.park.actionsheet.viewmodels.ActionSheetViewModel;
import com.evtetec.wdpro.park.dashboard.DashboardCache;
import com.evtetec.wdpro.park.dashboard.DashboardViewModelImpl;
import com.evtetec.wdpro.park.dashboard.Sequence;
import com.evtetec.wdpro.park.dashboard.StartupMessagesUtil_Factory;
import com.evtetec.wdpro.park.dashboard.StartupMessages_Factory;
import com.evtetec.wdpro.park.deeplink.DeepLinkDispatcher;
import com.evtetec.wdpro.park.deeplink.DeepLinkParkLocation;
import com.evtetec.wdpro.park.deeplink.FinderDeepLinkHandler;
import com.evtetec.wdpro.park.deeplink.FinderDeepLinkHandler_Factory;
import com.evtetec.wdpro.park.deeplink.MainDeepLinkHandler;
import com.evtetec.wdpro.park.deeplink.MainDeepLinkHandler_Factory;
import com.evtetec.wdpro.park.finder.BaymaxTabViewModel;
import com.evtetec.wdpro.park.helpers.VideoPlayerUtil_Factory;
import com.evtetec.wdpro.park.morescreen.linking.MoreLinkingViewModelImpl;
import com.evtetec.wdpro.park.morescreen.viewmodels.MoreViewModel;
import com.evtetec.wdpro.park.settings.DashboardSecretSettings;
import com.evtetec.wdpro.park.settings.DashboardSecretSettings_Factory;
import com.evtetec.wdpro.park.splash.SplashViewModel;
import com.evtetec.wdpro.park.util.GooglePlayServicesChecker;
import com.evtetec.wdpro.park.util.PerformanceTrackingUtil;
import com.evtetec.wdpro.profile_ui.manager.CastAsGuestManager;
import com.evtetec.wdpro.profile_ui.manager.CastAsGuestManagerImpl_Factory;
import com.evtetec.wdpro.profile_ui.manager.PaymentManagerImpl_Factory;
import com.evtetec.wdpro.profile_ui.model.DefaultAvatarSorter_Factory;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.DisableSubscriptionListInteractor;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.DisableSubscriptionListInteractorImpl_Factory;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.EnableSubscriptionListInteractor;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.EnableSubscriptionListInteractorImpl_Factory;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.FetchNotificationPreferencesByTagInteractor;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.FetchNotificationPreferencesByTagInteractorImpl_Factory;
import com.evtetec.wdpro.profile_ui.utils.LoginAnalytics;
import com.evtetec.wdpro.profile_ui.utils.LoginAnalytics_Factory;
import com.evtetec.wdpro.service.business.CastAsGuestApiClient;
import com.evtetec.wdpro.service.business.CastAsGuestApiClientImpl_Factory;
import com.evtetec.wdpro.service.business.PaymentApiClientImpl_Factory;
import com.evtetec.wdpro.service.business.UserApiClientImpl_Factory;
import com.evtetec.wdpro.support.SupportModule_ProvideBottomBarViewModelFactory;
import com.evtetec.wdpro.support.badging.BadgeCounterViewModel_Factory;
import com.evtetec.wdpro.support.bottombar.BottomBarViewModel;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Dagger component for the HKDL app.
 */
public final class DaggerHKDLComponent implements HKDLComponent {
  private Provider<DisableSubscriptionListInteractor>
      provideDisableSubscriptionListInteractorProvider;

  private Provider<HKDLProfileManagerImpl> provideHKDLProfileManagerProvider;

  private Provider<AuthenticationManager> provideAuthenticationManagerProvider;

  private Provider<AuthConfig> provideAuthenticationConfigProvider;

  private Provider<LoginAnalytics> loginAnalyticsProvider;

  /**
   * Typed as the concrete factory, not a Provider. Each get() returns a new client, and only the
   * wrapping provider below holds a single instance.
   */
  private CastAsGuestApiClientImpl_Factory castAsGuestApiClientImplProvider;

  private Provider<CastAsGuestApiClient> provideCastAsGuestApiClientProvider;

  private CastAsGuestManagerImpl_Factory castAsGuestManagerImplProvider;

  private Provider<CastAsGuestManager> provideCastAsGuestManagerProvider;

  private Provider<InvocationCache> provideInvocationCacheProvider;

  private Provider<HKDLEnvironment> provideHKDLEnvironmentProvider;

  private Provider<AREnvironment> provideAREnvironmentProvider;

  private ARNetworkManagerImpl_Factory aRNetworkManagerImplProvider;

  private HttpApiClient_Factory httpApiClientProvider;

  private OAuthApiClient_Factory oAuthApiClientProvider;

  private Provider<HKDLProfileEnvironment> provideHKDLProfileEnvironment$app_releaseProvider;

  private Provider<GooglePlayServicesChecker> provideGooglePlayServicesCheckerProvider;

  private Provider<PerformanceTrackingUtil> performanceTrackingUtilProvider;

  private Provider<DeepLinkDispatcher> deepLinkDispatcherProvider;

  private Provider<List<DeepLinkParkLocation>> provideDeepLinkParkLocationProvider;

  private Provider<FinderDeepLinkHandler> finderDeepLinkHandlerProvider;

  private Provider<MainDeepLinkHandler> mainDeepLinkHandlerProvider;

  /**
   * Keys 0 and 1 each map to one startup Sequence provider. Each get() of this provider returns a
   * Map built by calling those providers.
   */
  private Provider<Map<Long, Sequence>> mapOfLongAndSequenceProvider;

  private FinderNavigationEntriesProviderImpl_Factory finderNavigationEntriesProviderImplProvider;

  /**
   * Kept from the builder so the component holds the module after construction.
   */
  private HKDLParkLibProfileModule hKDLParkLibProfileModule;

  private HKDLModule hKDLModule;

  private DashboardModule dashboardModule;

  private ParkLibModule parkLibModule;

  private Provider<Time> provideTimeProvider;

  private Provider<DashboardCache> provideDashboardDiskCacheProvider;

  private Provider<DashboardSecretSettings> dashboardSecretSettingsProvider;

  /**
   * Holds providers, not view models, so a lookup by class returns a provider whose get() builds
   * the instance.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      namedMapOfClassOfAndProviderOfViewModelProvider;

  private Provider<HealthCheckRepository> provideHealthCheckRepositoryProvider;

  private ParkLibModule_ProvideActionSheetViewModelFactory provideActionSheetViewModelProvider;

  private ParkLibModule_ProvideDashboardViewModelFactory provideDashboardViewModelProvider;

  private FacilityUIModule facilityUIModule;

  private Provider<FacilityConfig> provideFacilityConfigProvider;

  private Provider<FacilityLocationRule> provideFacilityLocationRuleProvider;

  private FacilityStatusRule_Factory facilityStatusRuleProvider;

  private Provider<LiveConfigurations> liveConfigurationsProvider;

  private Provider<FinderItemSorter> provideFinderItemSorterProvider;

  private RenlaTixAvailabilityViewModel_Factory renlaTixAvailabilityViewModelProvider;

  private FacilityUIModule_ProvideRenlaTixAvailabilityViewModelFactory
      provideRenlaTixAvailabilityViewModelProvider;

  private FacilityUIModule_ProvideFilterViewModelFactory provideFilterViewModelProvider;

  private Provider<List<FacilityType>> provideAllFacilityTypesProvider;

  private FacilityUIModule_ProvideFinderViewModelFactory provideFinderViewModelProvider;

  private AppVersionUtils_Factory appVersionUtilsProvider;

  private Provider<CoroutineDispatcher> provideDefaultCoroutineDispatcherProvider;

  private Provider<AnalyticsHelper> provideAnalyticsHelperProvider;

  private BadgeCounterViewModel_Factory badgeCounterViewModelProvider;

  private SupportModule_ProvideBottomBarViewModelFactory provideBottomBarViewModelProvider;

  private PaymentApiClientImpl_Factory paymentApiClientImplProvider;

  private PaymentManagerImpl_Factory paymentManagerImplProvider;

  private FetchNotificationPreferencesByTagInteractorImpl_Factory
      fetchNotificationPreferencesByTagInteractorImplProvider;

  private Provider<FetchNotificationPreferencesByTagInteractor>
      provideFetchNotificationPreferencesByTagInteractorProvider;

  private EnableSubscriptionListInteractorImpl_Factory
      enableSubscriptionListInteractorImplProvider;

  private Provider<EnableSubscriptionListInteractor>
      provideEnableSubscriptionListInteractorProvider;

  private DisableSubscriptionListInteractorImpl_Factory
      disableSubscriptionListInteractorImplProvider;

  /**
   * Wires one batch of providers. Each create() call keeps the provider references it is given, so
   * every field passed in must already hold its provider when its line runs. A field that is still
   * null at that moment stays null inside the factory, and changing it later does not reach that
   * factory.
   */
  private void initialize5(final Builder builder) {
    this.searchScreenViewModelProvider =
        SearchScreenViewModel_Factory.create(
            providesContextProvider,
            provideStickyBusProvider,
            provideFacilityConfigProvider,
            providesFacilityManagerProvider,
            provideSearchSuggestionsRepositoryProvider,
            searchScreenAnalyticsProvider,
            provideReachabilityMonitorProvider,
            provideAllFacilityTypesProvider,
            appVersionUtilsProvider,
            provideDefaultCoroutineDispatcherProvider);
    // Assigned before the view model map below, which captures this field. Reordering the two
    // would store null under SearchScreenViewModel.
    this.provideSearchScreenViewModelProvider =
        FacilityUIModule_ProvideSearchScreenViewModelFactory.create(
            builder.facilityUIModule, searchScreenViewModelProvider);
    this.renlaTixAvailabilityViewModelProvider =
        RenlaTixAvailabilityViewModel_Factory.create(
            provideFinderItemSorterProvider, provideStickyBusProvider, providesFacilityManagerProvider);
    // Same ordering rule as above: this must be set before the map at the end of this batch reads
    // it.
    this.provideRenlaTixAvailabilityViewModelProvider =
        FacilityUIModule_ProvideRenlaTixAvailabilityViewModelFactory.create(
            builder.facilityUIModule, renlaTixAvailabilityViewModelProvider);
    // Also feeds the view model map, so it must be set before the map is built.
    this.provideBottomBarViewModelProvider =
        SupportModule_ProvideBottomBarViewModelFactory.create(
            builder.supportModule,
            provideTabBarItemsProvider,
            provideAnalyticsHelperProvider,
            badgeCounterViewModelProvider);
    // The capacity of 13 matches the 13 put() calls; adding or removing a view model should keep
    // the two in step. Values stay providers, so a view model is built only when its class is
    // looked up, not when the map is built.
    this.namedMapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(13)
            .put(BaymaxTabViewModel.class, provideTabFragmentViewModelProvider)
            .put(ActionSheetViewModel.class, provideActionSheetViewModelProvider)
            .put(MoreViewModel.class, provideMoreViewModelProvider)
            .put(SplashViewModel.class, provideSplashViewModelProvider)
            .put(DashboardViewModelImpl.class, provideDashboardViewModelProvider)
            .put(MoreLinkingViewModelImpl.class, provideMoreLinkingViewModelProvider)
            .put(FinderViewModel.class, provideFinderViewModelProvider)
            .put(BrivaNiaViewModel.class, provideBrivaNiaViewModelProvider)
            .put(MapPeekViewModel.class, provideMapPeekViewModelProvider)
            .put(FilterViewModel.class, provideFilterViewModelProvider)
            .put(SearchScreenViewModel.class, provideSearchScreenViewModelProvider)
            .put(RenlaTixAvailabilityViewModel.class, provideRenlaTixAvailabilityViewModelProvider)
            .put(BottomBarViewModel.class, provideBottomBarViewModelProvider)
            .build();

    // Must come after the map above is assigned. DoubleCheck holds a single factory for the life
    // of this component, and that factory shares the one map of view model providers.
    this.provideViewModelFactoryProvider =
        DoubleCheck.provider(
            CommonsModule_ProvideViewModelFactoryFactory.create(
                namedMapOfClassOfAndProviderOfViewModelProvider));
    // Copied from the builder so the component holds the module after construction.
    this.facilityUIModule = builder.facilityUIModule;
    // DoubleCheck keeps the first adapter built, so every caller of this provider shares that one
    // adapter.
    this.providesRenlaTixAvailabilityListAdapterProvider =
        DoubleCheck.provider(
            FacilityUIModule_ProvidesRenlaTixAvailabilityListAdapterFactory.create(
                builder.facilityUIModule,
                providesContextProvider,
                provideFacilityLocationRuleProvider,
                facilityStatusRuleProvider,
                provideFacilityConfigProvider,
                liveConfigurationsProvider));
    // This factory is unscoped, so each get() builds a new UserApiClientImpl. Only the DoubleCheck
    // wrapper on the next statement keeps a single instance, and consumers should go through that
    // wrapper.
    this.userApiClientImplProvider =
        UserApiClientImpl_Factory.create(
            oAuthApiClientProvider,
            httpApiClientProvider,
            provideProfileEnvironmentProvider,
            provideTimeProvider,
            provideAuthenticationConfigProvider,
            providesLocaleProvider,
            provideAuthenticationManagerProvider);
    this.provideUserApiClientProvider =
        DoubleCheck.provider(
            HKDLProfileUiModule_ProvideUserApiClientFactory.create(
                builder.hKDLProfileUiModule, provideProxyFactoryProvider, userApiClientImplProvider));
    // Receives the DoubleCheck user client rather than the raw factory, so every payment client
    // shares the one user client instance.
    this.paymentApiClientImplProvider =
        PaymentApiClientImpl_Factory.create(
            oAuthApiClientProvider, provideUserApiClientProvider, provideProfileEnvironmentProvider);
    this.providePaymentApiClientProvider =
        DoubleCheck.provider(
            HKDLProfileUiModule_ProvidePaymentApiClientFactory.create(
                builder.hKDLProfileUiModule,
                provideProxyFactoryProvider,
                paymentApiClientImplProvider));
    // Depends on the held payment client above, so that line must run first.
    this.paymentManagerImplProvider = PaymentManagerImpl_Factory.create(providePaymentApiClientProvider);
    this.providePaymentManagerProvider =
        DoubleCheck.provider(
            HKDLProfileUiModule_ProvidePaymentManagerFactory.create(
                builder.hKDLProfileUiModule, provideProxyFactoryProvider, paymentManagerImplProvider));
    this.providesAvatarSorterProvider =
        DoubleCheck.provider(
            HKDLProfileUiModule_ProvidesAvatarSorterFactory.create(
                builder.hKDLProfileUiModule, DefaultAvatarSorter_Factory.create()));
    this.provideProfileManagerProvider =
        DoubleCheck.provider(
            HKDLProfileUiModule_ProvideProfileManagerFactory.create(
                builder.hKDLProfileUiModule,
                provideProxyFactoryProvider,
                provideHKDLProfileManagerProvider));
    // The three interactor pairs follow the same pattern. Each plain factory is built first and
    // then handed to the module, together with the proxy factory, inside DoubleCheck. Swapping the
    // two steps of a pair would pass null to the module factory.
    this.fetchNotificationPreferencesByTagInteractorImplProvider =
        FetchNotificationPreferencesByTagInteractorImpl_Factory.create(
            provideRefUnifyMessagingProvider, provideAuthenticationManagerProvider);
    this.provideFetchNotificationPreferencesByTagInteractorProvider =
        DoubleCheck.provider(
            HKDLProfileUiModule_ProvideFetchNotificationPreferencesByTagInteractorFactory.create(
                builder.hKDLProfileUiModule,
                provideProxyFactoryProvider,
                fetchNotificationPreferencesByTagInteractorImplProvider));
    this.enableSubscriptionListInteractorImplProvider =
        EnableSubscriptionListInteractorImpl_Factory.create(
            provideRefUnifyMessagingProvider, provideAuthenticationManagerProvider);
    this.provideEnableSubscriptionListInteractorProvider =
        DoubleCheck.provider(
            HKDLProfileUiModule_ProvideEnableSubscriptionListInteractorFactory.create(
                builder.hKDLProfileUiModule,
                provideProxyFactoryProvider,
                enableSubscriptionListInteractorImplProvider));
    this.disableSubscriptionListInteractorImplProvider =
        DisableSubscriptionListInteractorImpl_Factory.create(
            provideRefUnifyMessagingProvider, provideAuthenticationManagerProvider);
    this.provideDisableSubscriptionListInteractorProvider =
        DoubleCheck.provider(
            HKDLProfileUiModule_ProvideDisableSubscriptionListInteractorFactory.create(
                builder.hKDLProfileUiModule,
                provideProxyFactoryProvider,
                disableSubscriptionListInteractorImplProvider));
    this.loginAnalyticsProvider =
        DoubleCheck.provider(
            LoginAnalytics_Factory.create(
                provideAnalyticsHelperProvider,
                provideAuthenticationManagerProvider,
                providesContextProvider));
    // Must be assigned before the held API client that wraps it, and that client before the
    // manager that uses it.
    this.castAsGuestApiClientImplProvider =
        CastAsGuestApiClientImpl_Factory.create(
            oAuthApiClientProvider, provideProfileEnvironmentProvider);
    this.provideCastAsGuestApiClientProvider =
        DoubleCheck.provider(
            HKDLProfileUiModule_ProvideCastAsGuestApiClientFactory.create(
                builder.hKDLProfileUiModule,
                provideProxyFactoryProvider,
                castAsGuestApiClientImplProvider));
    // Takes the held API client, not the raw factory, so the manager shares its single client
    // instance.
    this.castAsGuestManagerImplProvider =
        CastAsGuestManagerImpl_Factory.create(provideCastAsGuestApiClientProvider);
    this.provideCastAsGuestManagerProvider =
        DoubleCheck.provider(
            HKDLProfileUiModule_ProvideCastAsGuestManagerFactory.create(
                builder.hKDLProfileUiModule,
                provideProxyFactoryProvider,
                castAsGuestManagerImplProvider));
    this.provideLightBoxSessionProvider =
        DoubleCheck.provider(
            HKDLProfileUiModule_ProvideLightBoxSessionFactory.create(
                builder.hKDLProfileUiModule, providesContextProvider));
    this.provideOAuthNotifierProvider =
        DoubleCheck.provider(HKDLModule_ProvideOAuthNotifierFactory.create(builder.hKDLModule));
    // Takes the session and notifier providers from the two statements above, so those must stay
    // ahead of this one.
    this.provideLightBoxSessionManagerProvider =
        DoubleCheck.provider(
            HKDLProfileUiModule_ProvideLightBoxSessionManagerFactory.create(
                builder.hKDLProfileUiModule,
                provideLightBoxSessionProvider,
                provideAuthenticationManagerProvider,
                provideStickyBusProvider,
                provideRefUnifyMessagingProvider,
                provideOAuthNotifierProvider,
                provideInvocationCacheProvider));
    this.syncAdapterProvider =
        DoubleCheck.provider(
            SyncAdapter_Factory.create(providesContextProvider, providesSyncOperationsProvider));
    // Derived from the HKDL environment provider, which therefore must already be set. It must
    // also precede the AR network manager factory, which captures it.
    this.provideAREnvironmentProvider =
        DoubleCheck.provider(
            HKDLSettingsModule_ProvideAREnvironmentFactory.create(
                builder.hKDLSettingsModule, provideHKDLEnvironmentProvider));
    // Takes the held AR environment, so every AR network manager sees the same environment
    // instance.
    this.aRNetworkManagerImplProvider =
        ARNetworkManagerImpl_Factory.create(
            httpApiClientProvider, provideAREnvironmentProvider, oAuthApiClientProvider);
    this.providesARNetworkManagerProvider =
        DoubleCheck.provider(
            ARLibModule_ProvidesARNetworkManagerFactory.create(
                builder.aRLibModule, provideProxyFactoryProvider, aRNetworkManagerImplProvider));
    // Built from the same HKDL environment provider as the AR environment, so both read one shared
    // source.
    this.provideHKDLProfileEnvironment$app_releaseProvider =
        DoubleCheck.provider(
            HKDLProfileUiModule_ProvideHKDLProfileEnvironment$app_releaseFactory.create(
                builder.hKDLProfileUiModule, provideHKDLEnvironmentProvider));
    this.provideGooglePlayServicesCheckerProvider =
        DoubleCheck.provider(
            HKDLModule_ProvideGooglePlayServicesCheckerFactory.create(builder.hKDLModule));
    // The finder handler below captures this provider, so it has to be assigned first.
    this.provideDeepLinkParkLocationProvider =
        DoubleCheck.provider(
            DeepLinkModule_ProvideDeepLinkParkLocationFactory.create(builder.deepLinkModule));
    this.finderDeepLinkHandlerProvider =
        DoubleCheck.provider(
            FinderDeepLinkHandler_Factory.create(provideDeepLinkParkLocationProvider));
    // Not wrapped in DoubleCheck, so each get() builds a new message. It must be set before the
    // map below captures it.
    this.providesPushNotificationsMessageProvider =
        PermissionsModule_ProvidesPushNotificationsMessageFactory.create(builder.permissionsModule);
    // Must be set before the sequence map below, which captures this provider.
    this.providesLocationPermissionsMessageProvider =
        PermissionsModule_ProvidesLocationPermissionsMessageFactory.create(
            builder.permissionsModule, provideFacilityConfigProvider, providesContextProvider);
    // Unlike the view model map, get() here returns a Map of instances. Each call asks both
    // providers again, and neither is wrapped in DoubleCheck, so every call yields new Sequence
    // objects under keys 0 and 1. The capacity of 2 matches the two entries.
    this.mapOfLongAndSequenceProvider =
        MapFactory.<Long, Sequence>builder(2)
            .put(0L, providesPushNotificationsMessageProvider)
            .put(1L, providesLocationPermissionsMessageProvider)
            .build();

    this.startupMessagesUtilProvider =
        DoubleCheck.provider(
            StartupMessagesUtil_Factory.create(
                providesContextProvider, provideParkAppConfigurationProvider));
    // Needs both the sequence map and the utility provider above already assigned. DoubleCheck
    // keeps the first StartupMessages, so its map is read only once.
    this.startupMessagesProvider =
        DoubleCheck.provider(
            StartupMessages_Factory.create(
                mapOfLongAndSequenceProvider, startupMessagesUtilProvider));
    this.provideSettingsFragmentProvider =
        DoubleCheck.provider(
            HKDLSettingsModule_ProvideSettingsFragmentFactory.create(builder.hKDLSettingsModule));
    // Takes no dependencies, so its position in this batch does not matter. DoubleCheck still
    // limits it to one instance.
    this.videoPlayerUtilProvider = DoubleCheck.provider(VideoPlayerUtil_Factory.create());
    // The implementation factory passed in must already be assigned when this line runs.
    this.providesFinderNavigationEntriesProvider =
        DoubleCheck.provider(
            HKDLModule_ProvidesFinderNavigationEntriesProviderFactory.create(
                builder.hKDLModule, finderNavigationEntriesProviderImplProvider));
    // The dispatcher and performance tracking providers passed here must already be set when this
    // line runs. A null here would only surface when the handler is first requested.
    this.mainDeepLinkHandlerProvider =
        DoubleCheck.provider(
            MainDeepLinkHandler_Factory.create(
                deepLinkDispatcherProvider, performanceTrackingUtilProvider));
    this.provideSqliteOpenHelperProvider =
        DoubleCheck.provider(
            FacilityUIModule_ProvideSqliteOpenHelperFactory.create(
                builder.facilityUIModule, providesContextProvider, providesLocaleProvider));
    // The scheduled executor and disk cache providers passed here must already be set when this
    // line runs.
    this.dashboardSecretSettingsProvider =
        DoubleCheck.provider(
            DashboardSecretSettings_Factory.create(
                provideScheduledExecutorServiceProvider,
                provideDashboardDiskCacheProvider,
                providesContextProvider));
    // These module references are copied from the builder so the component keeps them after
    // construction.
    this.hKDLParkLibProfileModule = builder.hKDLParkLibProfileModule;
    this.dashboardModule = builder.dashboardModule;
    this.parkLibModule = builder.parkLibModule;
    // Held once via DoubleCheck. It depends only on the module and the databases provider.
    this.provideHealthCheckRepositoryProvider =
        DoubleCheck.provider(
            HKDLModule_ProvideHealthCheckRepositoryFactory.create(
                builder.hKDLModule, providesDatabasesProvider));
  }

}
