package com.evtetec.wdpro.hkdl.di;

import androidx.lifecycle.ViewModelProvider;
import androidx.work.WorkerFactory;
import com.evtetec.hkdlprofile.hkdlauthentication.HKDLOAuthNotifier;
import com.evtetec.hkdlprofile.lightbox.LightBoxSession;
import com.evtetec.hkdlprofile.lightbox.LightBoxSessionManager;
import com.evtetec.hkdlprofile.model.HKDLProfileEnvironment;
import com.evtetec.messaging.mobile.android.lib.config.UmConfiguration;
import com.evtetec.wdpro.commons.CommonTicketSalesAvailability;
import com.evtetec.wdpro.commons.CommonTicketSalesGeolocationConfiguration;
import com.evtetec.wdpro.commons.CommonsMapConfiguration;
import com.evtetec.wdpro.commons.ParkAppConfiguration;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.config.Vendomatic;
import com.evtetec.wdpro.commons.config.api.RemoteConfigApiClient;
import com.evtetec.wdpro.commons.config.manager.RemoteConfigManager;
import com.evtetec.wdpro.commons.config.model.RemoteConfigEnvironment;
import com.evtetec.wdpro.commons.deeplink.DeepLinkNavigationProvider;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.evtetec.wdpro.commons.settings.AppSettings;
import com.evtetec.wdpro.commons.settings.ProxySecretConfig;
import com.evtetec.wdpro.commons.settings.ReachabilityUrlSecretConfig;
import com.evtetec.wdpro.commons.settings.SecretConfig;
import com.evtetec.wdpro.database.DisneySqliteOpenHelper;
import com.evtetec.wdpro.facility.business.FacilitySchedulesApiClient;
import com.evtetec.wdpro.facility.business.MenuApiClient;
import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.facility.repository.FacilityStatusRepository;
import com.evtetec.wdpro.facility.repository.FinderConfigurationRepository;
import com.evtetec.wdpro.facility.repository.HealthCheckRepository;
import com.evtetec.wdpro.facility.repository.LinkToAccountRepository;
import com.evtetec.wdpro.facility.repository.MealPeriodRepository;
import com.evtetec.wdpro.facility.repository.MobileNetworkRepository;
import com.evtetec.wdpro.facility.repository.SchedulesRepository;
import com.evtetec.wdpro.facility.repository.SearchSuggestionsRepository;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideRenlaTixAvailabilityViewModelFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideFilterViewModelFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideFinderViewModelFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideMapPeekViewModelFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideBrivaNiaViewModelFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideSearchScreenViewModelFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideSubscriptionListsListenerFactory;
import com.evtetec.wdpro.facilityui.business.FacilityLocationRule;
import com.evtetec.wdpro.facilityui.business.FacilityStatusStrategy;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideExperienceTypeAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideFacetHeightAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideFacilityImageAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideFacilityTitleAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideRenlaTixServiceAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideGuestServicesConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideHotelAddressAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideHotelsConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideHowToGetFPAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideMealPeriodsAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideMerchandiseAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideNdreAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvidePhotoPassConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvidePriceRangeAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideRecreationConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideReservationOfferingsAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideRestroomsConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideScheduleAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideShoppingConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideShowTimesAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideSpasConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideThrillAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideTourPricesAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideTourTimesAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideToursConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideWaitTimeAndFPAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider;
import com.evtetec.wdpro.facilityui.fragments.finder.FacilityDetailsNavigationProvider;
import com.evtetec.wdpro.facilityui.manager.BrivaNiaManager;
import com.evtetec.wdpro.facilityui.maps.provider.TravelTimeProvider;
import com.evtetec.wdpro.facilityui.model.FinderItemSorter;
import com.evtetec.wdpro.hkdl.model.HKDLProfileManagerImpl;
import com.evtetec.wdpro.hkdl.settings.HKDLEnvironment;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.authentication.UserDataStorage;
import com.evtetec.wdpro.midichlorian.InvocationCache;
import com.evtetec.wdpro.midichlorian.InvocationCallableFactory;
import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideMoreLinkingViewModelFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideMoreViewModelFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideOnboardingSourceFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideScheduledExecutorServiceProviderFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideSplashViewModelFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideTabBarItemsFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideTabFragmentViewModelFactory;
import com.evtetec.wdpro.park.analytics.FeedbackConfig;
import com.evtetec.wdpro.park.analytics.FeedbackHandler;
import com.evtetec.wdpro.park.dashboard.manager.MobileOrderManager;
import com.evtetec.wdpro.park.dashboard.module.onboarding.GuestStageManager;
import com.evtetec.wdpro.park.dashboard.module.onboarding.OnboardingManager;
import com.evtetec.wdpro.park.environment.PreferencesEnvironment;
import com.evtetec.wdpro.park.finder.FinderConfiguration;
import com.evtetec.wdpro.park.fragments.SettingsFragment;
import com.evtetec.wdpro.park.monitor.NetworkSpeedMonitor;
import com.evtetec.wdpro.park.morescreen.interfaces.MoreFeatureItemsProvider;
import com.evtetec.wdpro.park.settings.ParkLibEnvironment;
import com.evtetec.wdpro.park.settings.ParkLibSecretConfig;
import com.evtetec.wdpro.park.splash.SplashAnimationConfig;
import com.evtetec.wdpro.park.util.GooglePlayServicesChecker;
import com.evtetec.wdpro.profile_ui.authentication.OAuthNotifier;
import com.evtetec.wdpro.profile_ui.manager.PaymentManager;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.profile_ui.manager.ProfilePluginProvider;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.FetchNotificationPreferencesByTagInteractor;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessaging;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessagingConfig;
import com.evtetec.wdpro.ref_unify_messaging.UmEnvironment;
import com.evtetec.wdpro.service.business.PaymentApiClient;
import com.evtetec.wdpro.service.business.UserApiClient;
import com.evtetec.wdpro.service.model.ProfileEnvironment;
import com.evtetec.wdpro.support.dashboard.module.onboarding.OptedInState;
import com.google.gson.Gson;
import com.squareup.otto.StickyEventBus;

import java.util.List;

import javax.inject.Provider;

/*
 * Dagger component for the HKDL dependency graph; holds the factories and providers
 * of its bindings.
 */
public final class DaggerHKDLComponent implements HKDLComponent {
  /**
   * Fields typed Provider<T> are read through get(). javax.inject leaves it to each binding
   * whether get() hands back one shared instance or a fresh one, so code reading these fields must
   * not assume either.
   */
  private Provider<CommonTicketSalesAvailability> provideTicketSalesAvailabilityProvider;

  private Provider<CommonTicketSalesGeolocationConfiguration> provideTicketSalesConfigurationProvider;

  private Provider<Time> provideTimeProvider;

  private Provider<ParkAppConfiguration> provideParkAppConfigurationProvider;

  private Provider<FacilitySchedulesApiClient> provideFacilitySchedulesApiClientProvider;

  private Provider<SearchSuggestionsRepository> provideSearchSuggestionsRepositoryProvider;

  private Provider<MealPeriodRepository> provideMealPeriodRepositoryProvider;

  private Provider<SchedulesRepository> provideSchedulesRepositoryProvider;

  private Provider<MenuApiClient> provideMenuApiClientProvider;

  private Provider<LinkToAccountRepository> provideLinkToAccountRepositoryProvider;

  private Provider<HealthCheckRepository> provideHealthCheckRepositoryProvider;

  private Provider<HttpApiClient.InterceptorFactory> provideInterceptorsProvider;

  private Provider<InvocationCache> provideInvocationCacheProvider;

  private Provider<ProxyFactory> provideProxyFactoryProvider;

  private Provider<InvocationCallableFactory> provideInvocationCallableFactoryProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<StickyEventBus> provideStickyBusProvider;

  private Provider<WorkerFactory> provideParkLibWorkerFactoryProvider;

  /**
   * This is the first of three Provider<DeepLinkNavigationProvider> fields; the others hold the
   * profile and facility links. They share a type but are separate fields, so each keeps its own
   * binding. Folding them into one would hand a single binding's links to all three users.
   */
  private Provider<DeepLinkNavigationProvider> provideParkLibDeepLinksProvider;

  private Provider<GooglePlayServicesChecker> provideGooglePlayServicesCheckerProvider;

  private Provider<FeedbackConfig> provideFeedbackConfigurationProvider;

  private Provider<FeedbackHandler> provideFeedbackHandlerProvider;

  private Provider<SecretConfig> provideSecretConfigProvider;

  private Provider<ParkLibSecretConfig> provideParkLibSecretConfigProvider;

  private Provider<ParkLibEnvironment> provideParkLibEnvironmentProvider;

  private Provider<SplashAnimationConfig> provideSplashAnimationConfigProvider;

  private Provider<PreferencesEnvironment> providePreferencesEnvironmentProvider;

  /**
   * Fields declared with a generated *_Factory class keep that concrete type instead of
   * Provider<T>. Such a factory still yields its bound value like a Provider, so the field type
   * can only be widened to Provider<T> if nothing here uses members the factory class adds.
   */
  private ParkLibModule_ProvideOnboardingSourceFactory provideOnboardingSourceProvider;

  private ParkLibModule_ProvideScheduledExecutorServiceProviderFactory provideScheduledExecutorServiceProvider;

  /**
   * The DashboardModule_* factory classes are not imported, so Java resolves them in this class's
   * own package, com.evtetec.wdpro.hkdl.di. Moving this component to another package needs explicit
   * imports for them.
   */
  private DashboardModule_ProvideTodaysInfoSourceFactory provideTodaysInfoSourceProvider;

  private DashboardModule_ProvideLoginSourceFactory provideLoginSourceProvider;

  private DashboardModule_ProvideBriteRelSourceFactory provideBriteRelSourceProvider;

  private DashboardModule_ProvideVideoSourceFactory provideVideoSourceProvider;

  private DashboardModule_ProvideMultiVideoSourceFactory provideMultiVideoSourceProvider;

  private DashboardModule_ProvideOrderingSourceFactory provideOrderingSourceProvider;

  private DashboardModule_ProvideParkEntrySourceFactory provideParkEntrySourceProvider;

  private Provider<OptedInState> provideOptedInStateProvider;

  private DashboardModule_ProvideFeaturedHappeningsFactory provideFeaturedHappeningsProvider;

  private Provider<OnboardingManager> provideOnboardingManagerProvider;

  private Provider<GuestStageManager> provideGuestStageManagerProvider;

  private Provider<MoreFeatureItemsProvider> provideMoreFeatureActionProvider;

  private Provider<ReachabilityMonitor> provideReachabilityMonitorProvider;

  private Provider<NetworkSpeedMonitor> provideSpeedTrackerProvider;

  private Provider<PaymentManager> providePaymentManagerProvider;

  private Provider<PaymentApiClient> providePaymentApiClientProvider;

  private Provider<UserApiClient> provideUserApiClientProvider;

  private Provider<ProfileManager> provideProfileManagerProvider;

  private Provider<ProfilePluginProvider> provideProfilePluginProvider;

  private Provider<ProfileEnvironment> provideProfileEnvironmentProvider;

  /**
   * The profile flow's DeepLinkNavigationProvider has the same type as the ParkLib and facility
   * fields and is kept apart from them only by this field.
   */
  private Provider<DeepLinkNavigationProvider> provideProfileDeepLinksProvider;

  private Provider<OAuthNotifier> provideOAuthNotifierProvider;

  private Provider<UserDataStorage> provideUserDataStorageProvider;

  private Provider<SettingsFragment> provideSettingsFragmentProvider;

  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

  private ParkLibModule_ProvideSplashViewModelFactory provideSplashViewModelProvider;

  private ParkLibModule_ProvideTabBarItemsFactory provideTabBarItemsProvider;

  private ParkLibModule_ProvideMoreViewModelFactory provideMoreViewModelProvider;

  private ParkLibModule_ProvideTabFragmentViewModelFactory provideTabFragmentViewModelProvider;

  private ParkLibModule_ProvideMoreLinkingViewModelFactory provideMoreLinkingViewModelProvider;

  private Provider<UmConfiguration> provideUmConfigurationProvider;

  private Provider<UmEnvironment> provideUmEnvironmentProvider;

  private Provider<RefUnifyMessagingConfig> provideRefUnifyMessagingConfigProvider;

  private Provider<RefUnifyMessaging> provideRefUnifyMessagingProvider;

  private Provider<FetchNotificationPreferencesByTagInteractor> provideFetchNotificationPreferencesByTagInteractorProvider;

  /**
   * The '$' in this name is a legal Java identifier character. The field is private, so renaming
   * it touches only this class.
   */
  private Provider<HKDLProfileEnvironment> provideHKDLProfileEnvironment$app_releaseProvider;

  /**
   * HKDLProfileDeepLinkNavigationProvider is not imported, so it resolves in this package. It is
   * its own type, distinct from the three DeepLinkNavigationProvider fields.
   */
  private Provider<HKDLProfileDeepLinkNavigationProvider> provideHKDLProfileDeepLinkNavigationProvider;

  private Provider<HKDLOAuthNotifier> provideHKDLOAuthNotifierProvider;

  private Provider<HKDLProfileManagerImpl> provideHKDLProfileManagerProvider;

  private Provider<FacilityEnvironment> provideFacilityEnvironmentProvider;

  private Provider<FacilityConfig> provideFacilityConfigProvider;

  /**
   * The facility flow's DeepLinkNavigationProvider has the same type as the ParkLib and profile
   * fields; see the note on the ParkLib field.
   */
  private Provider<DeepLinkNavigationProvider> provideFacilityDeepLinksProvider;

  private Provider<FacilityDetailsNavigationProvider> provideFacilityDetailsNavigationProvider;

  /**
   * HKDLModule_ProvideParkHourEntriesFactory is not imported, so it resolves in this package, like
   * the DashboardModule_* factories.
   */
  private HKDLModule_ProvideParkHourEntriesFactory provideParkHourEntriesProvider;

  private Provider<BrivaNiaManager> provideBrivaNiaManagerProvider;

  /**
   * With the wildcard, the element type of the provided FacilityDetailsProvider is unknown here.
   * Values can be read from it only as that unknown type, and no typed value other than null can
   * be passed into it.
   */
  private Provider<FacilityDetailsProvider<?>> provideFacilityDetailsProviderKotlinProvider;

  private FacilityDetailModule_ProvideFacilityTitleAdapterFactory provideFacilityTitleAdapterProvider;

  private FacilityDetailModule_ProvideFacilityImageAdapterFactory provideFacilityImageAdapterProvider;

  private FacilityDetailModule_ProvideHowToGetFPAdapterFactory provideHowToGetFPAdapterProvider;

  private FacilityDetailModule_ProvideRenlaTixServiceAdapterFactory provideRenlaTixServiceAdapterProvider;

  private FacilityDetailModule_ProvideScheduleAdapterFactory provideScheduleAdapterProvider;

  private FacilityDetailModule_ProvidePriceRangeAdapterFactory providePriceRangeAdapterProvider;

  private FacilityDetailModule_ProvideTourPricesAdapterFactory provideTourPricesAdapterProvider;

  private FacilityDetailModule_ProvideTourTimesAdapterFactory provideTourTimesAdapterProvider;

  private FacilityDetailModule_ProvideWaitTimeAndFPAdapterFactory provideWaitTimeAndFPAdapterProvider;

  private FacilityDetailModule_ProvideFacetHeightAdapterFactory provideFacetHeightAdapterProvider;

  private FacilityDetailModule_ProvideExperienceTypeAdapterFactory provideExperienceTypeAdapterProvider;

  private FacilityDetailModule_ProvideReservationOfferingsAdapterFactory provideReservationOfferingsAdapterProvider;

  private FacilityDetailModule_ProvideHotelAddressAdapterFactory provideHotelAddressAdapterProvider;

  private FacilityDetailModule_ProvideMealPeriodsAdapterFactory provideMealPeriodsAdapterProvider;

  private FacilityDetailModule_ProvideShowTimesAdapterFactory provideShowTimesAdapterProvider;

  private FacilityDetailModule_ProvideThrillAdapterFactory provideThrillAdapterProvider;

  private FacilityDetailModule_ProvideMerchandiseAdapterFactory provideMerchandiseAdapterProvider;

  private FacilityDetailModule_ProvideNdreAdapterFactory provideNdreAdapterProvider;

  private Provider<FacilityLocationRule> provideFacilityLocationRuleProvider;

  private Provider<LocationMonitor> provideLocationMonitorProvider;

  private FacilityDetailModule_ProvideGuestServicesConfigFactory provideGuestServicesConfigProvider;

  private FacilityDetailModule_ProvideRecreationConfigFactory provideRecreationConfigProvider;

  private FacilityDetailModule_ProvideShoppingConfigFactory provideShoppingConfigProvider;

  private FacilityDetailModule_ProvideRestroomsConfigFactory provideRestroomsConfigProvider;

  private FacilityDetailModule_ProvideHotelsConfigFactory provideHotelsConfigProvider;

  private FacilityDetailModule_ProvideToursConfigFactory provideToursConfigProvider;

  private FacilityDetailModule_ProvideSpasConfigFactory provideSpasConfigProvider;

  private FacilityDetailModule_ProvidePhotoPassConfigFactory providePhotoPassConfigProvider;

  private Provider<MobileNetworkRepository> provideMobileNetworkRepositoryProvider;

  private Provider<ProxySecretConfig> provideProxySecretConfigProvider;

  private Provider<ReachabilityUrlSecretConfig> provideReachabilityUrlSecretConfigProvider;

  private Provider<RemoteConfigEnvironment> provideVendomaticEnvironmentProvider;

  /**
   * The bare String type says nothing about what the value holds. This field's name is the only
   * thing here that marks it as the config path. Keep it away from any other String binding.
   */
  private Provider<String> provideVendomaticConfigPathProvider;

  private Provider<RemoteConfigManager> provideVendomaticManagerProvider;

  private Provider<RemoteConfigApiClient> provideRemoteConfigApiClientProvider;

  private Provider<Vendomatic> provideVendomaticProvider;

  private Provider<FinderItemSorter> provideFinderItemSorterProvider;

  private Provider<FacilityStatusRepository> provideFacilityStatusRepositoryProvider;

  private Provider<CommonsMapConfiguration> provideMapConstantsProvider;

  private Provider<TravelTimeProvider> provideTravelTimeProvider;

  /**
   * This provider yields a whole List of strategies, not single entries. Code reading it has to
   * handle the list as given, including an empty one.
   */
  private Provider<List<FacilityStatusStrategy>> provideStrategiesForStatusProvider;

  private Provider<FinderConfigurationRepository> provideFinderConfigRepositoryProvider;

  private Provider<FinderConfiguration> provideFinderConfigurationProvider;

  /**
   * LightBoxSessionManager and LightBoxSession here are the com.evtetec.hkdlprofile.lightbox types,
   * because those simple names are imported.
   */
  private Provider<LightBoxSessionManager> provideHKDLLightBoxSessionManagerProvider;

  private Provider<LightBoxSession> provideHKDLLightBoxSessionProvider;

  /**
   * The profile_ui types have the same simple names as the imported hkdlprofile ones. Java allows
   * only one import per simple name, so these must stay fully qualified. Importing them would
   * clash with the existing imports and fail to compile.
   */
  private Provider<com.evtetec.wdpro.profile_ui.lightbox.LightBoxSessionManager> provideLightBoxSessionManagerProvider;

  /**
   * This holds a profile_ui LightBoxSession, a different type from the hkdlprofile LightBoxSession
   * field above it. The two fields are not interchangeable.
   */
  private Provider<com.evtetec.wdpro.profile_ui.lightbox.LightBoxSession> provideLightBoxSessionProvider;

  private Provider<AppSettings> provideHKDLSettingsProvider;

  private FacilityUIModule_ProvideSearchScreenViewModelFactory provideSearchScreenViewModelProvider;

  private FacilityUIModule_ProvideFinderViewModelFactory provideFinderViewModelProvider;

  private FacilityUIModule_ProvideRenlaTixAvailabilityViewModelFactory provideRenlaTixAvailabilityViewModelProvider;

  private FacilityUIModule_ProvideFilterViewModelFactory provideFilterViewModelProvider;

  private FacilityUIModule_ProvideSubscriptionListsListenerFactory provideSubscriptionListsListenerProvider;

  private FacilityUIModule_ProvideMapPeekViewModelFactory provideMapPeekViewModelProvider;

  private FacilityUIModule_ProvideBrivaNiaViewModelFactory provideBrivaNiaViewModelProvider;

  private Provider<DisneySqliteOpenHelper> provideSqliteOpenHelperProvider;

  private Provider<HKDLEnvironment> provideHKDLEnvironmentProvider;

  private Provider<MobileOrderManager> provideMobileOrderManagerProvider;
}
