package com.evtetec.wdpro.hkdl.di;
import com.evtetec.wdpro.analytics.ABTestingHelper;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.config.LiveConfigurations;
import com.evtetec.wdpro.commons.di.CommonsModule_ProvideLocaleManagerFactory;
import com.evtetec.wdpro.commons.monitor.LocationManagerMonitor;
import com.evtetec.wdpro.commons.utils.AppVersionUtils_Factory;
import com.evtetec.wdpro.dash.dao.CBOnBoardingDAO;
import com.evtetec.wdpro.facility.business.PreferencesApiClient_Factory;
import com.evtetec.wdpro.facility.repository.BlockoutsRepository;
import com.evtetec.wdpro.facilityui.FacilityUIModule;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideAnnualPassBlockoutManagerFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideDefaultCoroutineDispatcherFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideFilterViewModelFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideFinderViewModelFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideMapPeekViewModelFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideBrivaNiaManagerFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideBrivaNiaViewModelFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideWaitTimesSortingRegexFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvidesMelneTixConfigurationFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.DefaultMelneTixConfiguration;
import com.evtetec.wdpro.facilityui.fragments.detail.config.DefaultMelneTixConfiguration_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.DetailScreenConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideAttractionsConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideGuestServicesConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideHotelsConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvidePhotoPassConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideRecreationConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideRestroomsConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideSpasConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.GuestServiceDetailConfig_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.HotelDetailConfig_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.PhotoPassDetailConfig_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.RecreationDetailConfig_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.SpaDetailConfig_Factory;
import com.evtetec.wdpro.facilityui.manager.AnnualPassBlockoutManager;
import com.evtetec.wdpro.facilityui.manager.AnnualPassBlockoutManagerImpl_Factory;
import com.evtetec.wdpro.facilityui.manager.BrivaNiaManagerImpl_Factory;
import com.evtetec.wdpro.facilityui.model.FacilityDetailScreenConfigsWrapper;
import com.evtetec.wdpro.facilityui.model.FacilityDetailScreenConfigsWrapper_Factory;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.search.SearchScreenAnalytics_Factory;
import com.evtetec.wdpro.facilityui.viewmodels.FilterViewModel_Factory;
import com.evtetec.wdpro.facilityui.viewmodels.FinderViewModel_Factory;
import com.evtetec.wdpro.facilityui.viewmodels.MapPeekViewModel_Factory;
import com.evtetec.wdpro.facilityui.viewmodels.BrivaNiaViewModel_Factory;
import com.evtetec.wdpro.hkdl.HKDLMoreFeatureItemsProvider_Factory;
import com.evtetec.wdpro.hkdl.settings.HKDLConfig;
import com.evtetec.wdpro.httpclient.OAuthApiClient_Factory;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.HealthCheckApiClient_Factory;
import com.evtetec.wdpro.park.ParkLibModule;
import com.evtetec.wdpro.park.ParkLibModule_ProvideActionSheetViewModelFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideDashboardProviderFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideDashboardViewModelFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideMoreLinkingViewModelFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideMoreViewModelFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideOnboardingManagerFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideOnboardingSourceFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideSplashAnimationConfigFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideSplashViewModelFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideTabBarItemsFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideTabFragmentViewModelFactory;
import com.evtetec.wdpro.park.ResortItemsProvider;
import com.evtetec.wdpro.park.actionsheet.DynamicActionSheetItemsProvider;
import com.evtetec.wdpro.park.actionsheet.DynamicActionSheetItemsProvider_Factory;
import com.evtetec.wdpro.park.actionsheet.viewmodels.ActionSheetViewModel_Factory;
import com.evtetec.wdpro.park.analytics.AnalyticsUtil_Factory;
import com.evtetec.wdpro.park.analytics.AppInstanceIdProvider;
import com.evtetec.wdpro.park.braze.BrazeHelper;
import com.evtetec.wdpro.park.dashboard.manager.BriteRelManager_Factory;
import com.evtetec.wdpro.park.dashboard.manager.PackageUtilsWrapper;
import com.evtetec.wdpro.park.dashboard.manager.PackageUtilsWrapper_Factory;
import com.evtetec.wdpro.park.dashboard.module.onboarding.OnboardingSource;
import com.evtetec.wdpro.park.dashboard.module.onboarding.OnboardingSource_Factory;
import com.evtetec.wdpro.park.dashboard.sources.CountdownSource;
import com.evtetec.wdpro.park.dashboard.sources.CountdownSource_Factory;
import com.evtetec.wdpro.park.dashboard.sources.DashboardOrderingSource_Factory;
import com.evtetec.wdpro.park.dashboard.sources.DoubleCardSource;
import com.evtetec.wdpro.park.dashboard.sources.DoubleCardSource_Factory;
import com.evtetec.wdpro.park.dashboard.sources.FeaturedHappeningsSource_Factory;
import com.evtetec.wdpro.park.dashboard.sources.BriteRelSource;
import com.evtetec.wdpro.park.dashboard.sources.BriteRelSource_Factory;
import com.evtetec.wdpro.park.dashboard.sources.LoginSource;
import com.evtetec.wdpro.park.dashboard.sources.LoginSource_Factory;
import com.evtetec.wdpro.park.dashboard.sources.MultiVideoSource;
import com.evtetec.wdpro.park.dashboard.sources.MultiVideoSource_Factory;
import com.evtetec.wdpro.park.dashboard.sources.VideoSource_Factory;
import com.evtetec.wdpro.park.helpers.HealthCheckStateHelper;
import com.evtetec.wdpro.park.helpers.HealthCheckStateHelper_Factory;
import com.evtetec.wdpro.park.httpclient.briterel.BriteRelApiClient_Factory;
import com.evtetec.wdpro.park.morescreen.linking.MoreLinkingViewModelImpl_Factory;
import com.evtetec.wdpro.park.morescreen.viewmodels.MoreViewModel_Factory;
import com.evtetec.wdpro.park.splash.SplashAnimationHelper_Factory;
import com.evtetec.wdpro.park.splash.SplashViewModel_Factory;
import com.evtetec.wdpro.park.tutorial.TutorialUtils_Factory;
import com.evtetec.wdpro.park.util.AppLifecycleState;
import com.evtetec.wdpro.park.util.DisneyAnimationFileUtils_Factory;
import com.evtetec.wdpro.park.util.PerformanceTrackingUtil;
import com.evtetec.wdpro.support.SupportModule_ProvideBadgeCounterDaoFactory;
import com.evtetec.wdpro.support.SupportModule_ProvideBadgeCounterDatabaseFactory;
import com.evtetec.wdpro.support.SupportModule_ProvideBadgeCounterManagerFactory;
import com.evtetec.wdpro.support.SupportModule_ProvideOptedInStateFactory;
import com.evtetec.wdpro.support.badging.BadgeCounterDao;
import com.evtetec.wdpro.support.badging.BadgeCounterDatabase;
import com.evtetec.wdpro.support.badging.BadgeCounterRepositoryImpl_Factory;
import com.evtetec.wdpro.support.badging.BadgeCounterViewModel_Factory;
import com.evtetec.wdpro.support.dashboard.CardSource;
import com.google.common.base.Optional;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.SetFactory;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Object graph for the HKDL app. Every binding is held as a Provider field. A field wrapped in
 * DoubleCheck.provider yields one lazily created instance that all its users share. A bare factory
 * builds a new object, or calls its module method again, on every get().
 */
public final class DaggerHKDLComponent implements HKDLComponent {
  private ActionSheetViewModel_Factory actionSheetViewModelProvider;

  private AnalyticsUtil_Factory analyticsUtilProvider;

  private AnnualPassBlockoutManagerImpl_Factory annualPassBlockoutManagerImplProvider;

  private Provider<AppLifecycleState> appLifecycleStateProvider;

  private AppVersionUtils_Factory appVersionUtilsProvider;

  private BadgeCounterRepositoryImpl_Factory badgeCounterRepositoryImplProvider;

  private BadgeCounterViewModel_Factory badgeCounterViewModelProvider;

  private Provider<CountdownSource> countdownSourceProvider;

  private DashboardModule dashboardModule;

  private DashboardOrderingSource_Factory dashboardOrderingSourceProvider;

  private Provider<DefaultMelneTixConfiguration> defaultMelneTixConfigurationProvider;

  private DisneyAnimationFileUtils_Factory disneyAnimationFileUtilsProvider;

  private Provider<DoubleCardSource> doubleCardSourceProvider;

  private Provider<DynamicActionSheetItemsProvider> dynamicActionSheetItemsProvider;

  private Provider<FacilityDetailScreenConfigsWrapper> facilityDetailScreenConfigsWrapperProvider;

  private FacilityUIModule facilityUIModule;

  private FeaturedHappeningsSource_Factory featuredHappeningsSourceProvider;

  private FilterViewModel_Factory filterViewModelProvider;

  private FinderViewModel_Factory finderViewModelProvider;

  private GuestServiceDetailConfig_Factory guestServiceDetailConfigProvider;

  private Provider<HKDLConfig> hKDLConfigProvider;

  private HKDLModule hKDLModule;

  private HKDLMoreFeatureItemsProvider_Factory hKDLMoreFeatureItemsProvider;

  private HealthCheckApiClient_Factory healthCheckApiClientProvider;

  private Provider<HealthCheckStateHelper> healthCheckStateHelperProvider;

  private HotelDetailConfig_Factory hotelDetailConfigProvider;

  private Provider<LiveConfigurations> liveConfigurationsProvider;

  private BriteRelApiClient_Factory briteRelApiClientProvider;

  private BriteRelManager_Factory briteRelManagerProvider;

  private Provider<BriteRelSource> briteRelSourceProvider;

  private Provider<LocationManagerMonitor> locationManagerMonitorProvider;

  private Provider<LoginSource> loginSourceProvider;

  private Provider<Map<FacilityType.FacilityTypes, DetailScreenConfig>> mapOfFacilityTypesAndDetailScreenConfigProvider;

  private Provider<Map<Integer, DelegateAdapter>> mapOfIntegerAndDelegateAdapterProvider;

  private MapPeekViewModel_Factory mapPeekViewModelProvider;

  private MoreLinkingViewModelImpl_Factory moreLinkingViewModelImplProvider;

  private MoreViewModel_Factory moreViewModelProvider;

  private Provider<MultiVideoSource> multiVideoSourceProvider;

  private Provider<Set<CardSource>> namedSetOfCardSourceProvider;

  private OAuthApiClient_Factory oAuthApiClientProvider;

  private Provider<OnboardingSource> onboardingSourceProvider;

  private Provider<Optional<ResortItemsProvider>> optionalOfResortItemsProvider;

  private Provider<PackageUtilsWrapper> packageUtilsWrapperProvider;

  private BrivaNiaManagerImpl_Factory brivaNiaManagerImplProvider;

  private BrivaNiaViewModel_Factory brivaNiaViewModelProvider;

  private ParkLibModule parkLibModule;

  private Provider<PerformanceTrackingUtil> performanceTrackingUtilProvider;

  private PhotoPassDetailConfig_Factory photoPassDetailConfigProvider;

  private PreferencesApiClient_Factory preferencesApiClientProvider;

  private Provider<ABTestingHelper> provideABTestingHelperProvider;

  private ParkLibModule_ProvideActionSheetViewModelFactory provideActionSheetViewModelProvider;

  private Provider<AnalyticsHelper> provideAnalyticsHelperProvider;

  private Provider<AnnualPassBlockoutManager> provideAnnualPassBlockoutManagerProvider;

  private Provider<AppInstanceIdProvider> provideAppInstanceIdProvider;

  private FacilityDetailModule_ProvideAttractionsConfigFactory provideAttractionsConfigProvider;

  private Provider<AuthenticationManager> provideAuthenticationManagerProvider;

  private Provider<BadgeCounterDao> provideBadgeCounterDaoProvider;

  private Provider<BadgeCounterDatabase> provideBadgeCounterDatabaseProvider;

  private SupportModule_ProvideBadgeCounterManagerFactory provideBadgeCounterManagerProvider;

  private Provider<BlockoutsRepository> provideBlockoutRepositoryProvider;

  private Provider<BrazeHelper> provideBrazeHelperProvider;

  private Provider<CBOnBoardingDAO> provideCBOnBoardingDAOProvider;

  /**
   * Wires the next batch of providers from the modules held by the builder. A create() call
   * captures the provider objects passed to it at that moment. Any field used here must therefore
   * already be assigned before its line runs, or the factory keeps a null and fails on its first
   * get(). Moving a line above the line that assigns one of its arguments breaks the graph this
   * way.
   */
  private void initialize4(final Builder builder) {
    // Hotel, spa, recreation, guest service and photo pass configs all take the same two
    // providers, facility details and CTAs. Each one is then handed to its FacilityDetailModule
    // method. None of these pairs is cached, so each get() builds a fresh config.
    this.hotelDetailConfigProvider = HotelDetailConfig_Factory.create(provideFacilityDetailsProviderKotlinProvider, providesCTAsProvider);
    this.provideHotelsConfigProvider = FacilityDetailModule_ProvideHotelsConfigFactory.create(builder.facilityDetailModule, hotelDetailConfigProvider);
    this.spaDetailConfigProvider = SpaDetailConfig_Factory.create(provideFacilityDetailsProviderKotlinProvider, providesCTAsProvider);
    this.provideSpasConfigProvider = FacilityDetailModule_ProvideSpasConfigFactory.create(builder.facilityDetailModule, spaDetailConfigProvider);
    this.recreationDetailConfigProvider = RecreationDetailConfig_Factory.create(provideFacilityDetailsProviderKotlinProvider, providesCTAsProvider);
    this.provideRecreationConfigProvider = FacilityDetailModule_ProvideRecreationConfigFactory.create(builder.facilityDetailModule, recreationDetailConfigProvider);
    this.guestServiceDetailConfigProvider = GuestServiceDetailConfig_Factory.create(provideFacilityDetailsProviderKotlinProvider, providesCTAsProvider);
    this.provideGuestServicesConfigProvider = FacilityDetailModule_ProvideGuestServicesConfigFactory.create(builder.facilityDetailModule, guestServiceDetailConfigProvider);
    this.photoPassDetailConfigProvider = PhotoPassDetailConfig_Factory.create(provideFacilityDetailsProviderKotlinProvider, providesCTAsProvider);
    this.providePhotoPassConfigProvider = FacilityDetailModule_ProvidePhotoPassConfigFactory.create(builder.facilityDetailModule, photoPassDetailConfigProvider);
    // Restrooms reuse the guest services detail configuration
    this.provideRestroomsConfigProvider = FacilityDetailModule_ProvideRestroomsConfigFactory.create(builder.facilityDetailModule, guestServiceDetailConfigProvider);
    // Lookup from facility type to its detail screen config. 14 is the expected entry count and
    // matches the puts below. A new facility type needs a put here, and the count should be raised
    // with it. The earlier entries must be assigned before this line, because the map captures
    // their providers when build() runs.
    this.mapOfFacilityTypesAndDetailScreenConfigProvider = MapFactory.builder(14)
        .put(FacilityType.FacilityTypes.ATTRACTIONS, provideAttractionsConfigProvider)
        .put(FacilityType.FacilityTypes.CHARACTERS, provideCharactersConfigProvider)
        .put(FacilityType.FacilityTypes.DINING, provideDiningConfigProvider)
        .put(FacilityType.FacilityTypes.DINING_EVENT, provideDiningEventConfigProvider)
        .put(FacilityType.FacilityTypes.ENTERTAINMENT, provideEntertainmentConfigProvider)
        .put(FacilityType.FacilityTypes.EVENTS, provideEventsConfigProvider)
        .put(FacilityType.FacilityTypes.TOURS, provideToursConfigProvider)
        .put(FacilityType.FacilityTypes.SHOPPING, provideShoppingConfigProvider)
        .put(FacilityType.FacilityTypes.HOTELS, provideHotelsConfigProvider)
        .put(FacilityType.FacilityTypes.SPAS, provideSpasConfigProvider)
        .put(FacilityType.FacilityTypes.RECREATION, provideRecreationConfigProvider)
        .put(FacilityType.FacilityTypes.GUEST_SERVICES, provideGuestServicesConfigProvider)
        .put(FacilityType.FacilityTypes.PHOTO_PASS, providePhotoPassConfigProvider)
        .put(FacilityType.FacilityTypes.RESTROOMS, provideRestroomsConfigProvider).build();
    // Cached, so the delegate adapter map and the detail config map are read through one shared
    // wrapper. The finder detail configuration below sees that same instance.
    this.facilityDetailScreenConfigsWrapperProvider = DoubleCheck.provider(FacilityDetailScreenConfigsWrapper_Factory.create(mapOfIntegerAndDelegateAdapterProvider, mapOfFacilityTypesAndDetailScreenConfigProvider));
    this.defaultMelneTixConfigurationProvider = DoubleCheck.provider(DefaultMelneTixConfiguration_Factory.create(facilityDetailScreenConfigsWrapperProvider));
    // This depends on the cached DefaultMelneTixConfiguration, so the module method returns a
    // configuration backed by one shared wrapper.
    this.providesMelneTixConfigurationProvider = DoubleCheck.provider(FacilityUIModule_ProvidesMelneTixConfigurationFactory.create(builder.facilityUIModule, defaultMelneTixConfigurationProvider));
    // The splash animation config is cached, so the animation file utilities and live
    // configurations are consulted only when it is first requested.
    this.provideSplashAnimationConfigProvider = DoubleCheck.provider(ParkLibModule_ProvideSplashAnimationConfigFactory.create(builder.parkLibModule, providesContextProvider, disneyAnimationFileUtilsProvider, liveConfigurationsProvider));
    // Not cached. SplashAnimationHelper captures one TutorialUtils when it is first built. The
    // dashboard view model below gets a new TutorialUtils each time it is created.
    this.tutorialUtilsProvider = TutorialUtils_Factory.create(providesContextProvider, provideFinderConfigurationProvider, provideVendomaticProvider);
    this.splashAnimationHelperProvider = DoubleCheck.provider(SplashAnimationHelper_Factory.create(provideSplashAnimationConfigProvider, tutorialUtilsProvider));
    // The tab bar items depend on the cached splash helper. Every tab fragment view model
    // therefore reads the same helper, while the items themselves are rebuilt on each get().
    this.provideTabBarItemsProvider = ParkLibModule_ProvideTabBarItemsFactory.create(builder.parkLibModule, providesContextProvider, splashAnimationHelperProvider);
    this.provideTabFragmentViewModelProvider = ParkLibModule_ProvideTabFragmentViewModelFactory.create(builder.parkLibModule, provideTabBarItemsProvider);
    // The repository and the items provider are both cached. The action sheet view model, which is
    // rebuilt on each request, then reads one shared item source backed by the shared databases
    // provider.
    this.provideDynamicActionSheetRepositoryProvider = DoubleCheck.provider(HKDLModule_ProvideDynamicActionSheetRepositoryFactory.create(builder.hKDLModule, providesDatabasesProvider));
    this.dynamicActionSheetItemsProvider = DoubleCheck.provider(DynamicActionSheetItemsProvider_Factory.create(providesContextProvider, appVersionUtilsProvider, provideDynamicActionSheetRepositoryProvider));
    this.actionSheetViewModelProvider = ActionSheetViewModel_Factory.create(provideAnalyticsHelperProvider, dynamicActionSheetItemsProvider);
    this.provideActionSheetViewModelProvider = ParkLibModule_ProvideActionSheetViewModelFactory.create(builder.parkLibModule, actionSheetViewModelProvider);
    // The database and DAO are both cached, and the DAO is obtained from that database. The
    // repository below then always pairs the single database with a DAO from it. Caching only one
    // of them could pair a DAO with a different database instance.
    this.provideBadgeCounterDatabaseProvider = DoubleCheck.provider(SupportModule_ProvideBadgeCounterDatabaseFactory.create(builder.supportModule, providesContextProvider));
    this.provideBadgeCounterDaoProvider = DoubleCheck.provider(SupportModule_ProvideBadgeCounterDaoFactory.create(builder.supportModule, provideBadgeCounterDatabaseProvider));
    this.badgeCounterRepositoryImplProvider = BadgeCounterRepositoryImpl_Factory.create(provideBadgeCounterDatabaseProvider, provideBadgeCounterDaoProvider);
    // The badge counter manager goes through the proxy factory and is not cached. Each
    // BadgeCounterViewModel built below gets its own manager over the same database and DAO.
    this.provideBadgeCounterManagerProvider = SupportModule_ProvideBadgeCounterManagerFactory.create(builder.supportModule, provideProxyFactoryProvider, badgeCounterRepositoryImplProvider);
    this.badgeCounterViewModelProvider = BadgeCounterViewModel_Factory.create(provideBadgeCounterManagerProvider);
    // Onboarding state comes from the CB onboarding DAO, the guest stage manager and the opted-in
    // state. All three are cached, so the onboarding manager and any other users share them.
    this.provideCBOnBoardingDAOProvider = DoubleCheck.provider(HKDLModule_ProvideCBOnBoardingDAOFactory.create(builder.hKDLModule, providesDatabasesProvider));
    this.provideGuestStageManagerProvider = DoubleCheck.provider(DashboardModule_ProvideGuestStageManagerFactory.create(builder.dashboardModule));
    this.provideOptedInStateProvider = DoubleCheck.provider(SupportModule_ProvideOptedInStateFactory.create(builder.supportModule));
    this.provideOnboardingManagerProvider = DoubleCheck.provider(ParkLibModule_ProvideOnboardingManagerFactory.create(builder.parkLibModule, providesContextProvider, provideCBOnBoardingDAOProvider, provideGuestStageManagerProvider, provideOptedInStateProvider, appVersionUtilsProvider));
    // Cached, so the onboarding card keeps a single manager and time source across dashboard
    // refreshes. The module provider on the next line wraps it for the card source set.
    this.onboardingSourceProvider = DoubleCheck.provider(OnboardingSource_Factory.create(appVersionUtilsProvider, provideOnboardingManagerProvider, provideTimeProvider));
    this.provideOnboardingSourceProvider = ParkLibModule_ProvideOnboardingSourceFactory.create(builder.parkLibModule, onboardingSourceProvider);
    // The ordering source is not cached. A new DashboardOrderingSource is created every time the
    // card source set is requested.
    this.dashboardOrderingSourceProvider = DashboardOrderingSource_Factory.create(provideDashboardRepositoryProvider);
    this.provideOrderingSourceProvider = DashboardModule_ProvideOrderingSourceFactory.create(builder.dashboardModule, dashboardOrderingSourceProvider);
    // The login card is cached, unlike the ordering card above. Both read the same dashboard
    // repository provider.
    this.loginSourceProvider = DoubleCheck.provider(LoginSource_Factory.create(provideDashboardRepositoryProvider, appVersionUtilsProvider));
    this.provideLoginSourceProvider = DashboardModule_ProvideLoginSourceFactory.create(builder.dashboardModule, loginSourceProvider);
    this.provideParkHourEntriesProvider = HKDLModule_ProvideParkHourEntriesFactory.create(builder.hKDLModule);
    // The impl is not cached, but the module result on the next line is. One park hours manager is
    // therefore shared by today's info card and the park hours view model.
    this.brivaNiaManagerImplProvider = BrivaNiaManagerImpl_Factory.create(providesContextProvider, providesFacilityRepositoryProvider, provideSchedulesRepositoryProvider, provideTimeProvider, provideParkHourEntriesProvider, provideFacilityConfigProvider);
    this.provideBrivaNiaManagerProvider = DoubleCheck.provider(FacilityUIModule_ProvideBrivaNiaManagerFactory.create(builder.facilityUIModule, provideProxyFactoryProvider, brivaNiaManagerImplProvider));
    this.provideTodaysInfoSourceProvider = DashboardModule_ProvideTodaysInfoSourceFactory.create(builder.dashboardModule, provideBrivaNiaManagerProvider, providesContextProvider, provideTimeProvider, providesFacilityRepositoryProvider, locationManagerMonitorProvider, provideFacilityConfigProvider, analyticsUtilProvider);
    this.providesFeaturedHappeningsRepositoryProvider = DoubleCheck.provider(HKDLModule_ProvidesFeaturedHappeningsRepositoryFactory.create(builder.hKDLModule, providesDatabasesProvider, providesFacilityRepositoryProvider, appVersionUtilsProvider, providesContextProvider));
    this.featuredHappeningsSourceProvider = FeaturedHappeningsSource_Factory.create(providesContextProvider, providesFeaturedHappeningsRepositoryProvider, analyticsUtilProvider);
    this.provideFeaturedHappeningsProvider = DashboardModule_ProvideFeaturedHappeningsFactory.create(builder.dashboardModule, provideProxyFactoryProvider, featuredHappeningsSourceProvider);
    // Derived from the HKDL environment and cached, so the lob offers client always talks to one
    // environment for the life of the graph.
    this.providesBriteRelEnvironmentProvider = DoubleCheck.provider(HKDLSettingsModule_ProvidesBriteRelEnvironmentFactory.create(builder.hKDLSettingsModule, provideHKDLEnvironmentProvider));
    this.briteRelApiClientProvider = BriteRelApiClient_Factory.create(oAuthApiClientProvider, providesBriteRelEnvironmentProvider, provideAuthenticationManagerProvider, provideABTestingHelperProvider);
    this.provideMobileOrderManagerProvider = DoubleCheck.provider(DashboardModule_ProvideMobileOrderManagerFactory.create(builder.dashboardModule));
    this.provideMapConstantsProvider = DoubleCheck.provider(HKDLModule_ProvideMapConstantsFactory.create(builder.hKDLModule, hKDLConfigProvider));
    this.packageUtilsWrapperProvider = DoubleCheck.provider(PackageUtilsWrapper_Factory.create(providesContextProvider));
    this.provideTicketSalesConfigurationProvider = DoubleCheck.provider(HKDLModule_ProvideTicketSalesConfigurationFactory.create(builder.hKDLModule, hKDLConfigProvider));
    this.provideTicketSalesAvailabilityProvider = DoubleCheck.provider(HKDLModule_ProvideTicketSalesAvailabilityFactory.create(builder.hKDLModule, providesContextProvider, provideTicketSalesConfigurationProvider, provideVendomaticProvider));
    this.provideDashboardDiskCacheProvider = DoubleCheck.provider(DashboardModule_ProvideDashboardDiskCacheFactory.create(builder.dashboardModule, providesDatabasesProvider));
    // The lob offers manager takes 13 dependencies and is not cached itself. Because
    // briteRelSource on the next line is cached, the manager is built only once, when that source
    // is first requested.
    this.briteRelManagerProvider = BriteRelManager_Factory.create(briteRelApiClientProvider, provideMobileOrderManagerProvider, provideLocationMonitorProvider, provideParkAppConfigurationProvider, provideMapConstantsProvider, packageUtilsWrapperProvider, providesContextProvider, provideAuthenticationManagerProvider, provideTicketSalesAvailabilityProvider, provideAppInstanceIdProvider, performanceTrackingUtilProvider, provideDashboardDiskCacheProvider, analyticsUtilProvider);
    this.briteRelSourceProvider = DoubleCheck.provider(BriteRelSource_Factory.create(briteRelManagerProvider, performanceTrackingUtilProvider));
    this.provideBriteRelSourceProvider = DashboardModule_ProvideBriteRelSourceFactory.create(builder.dashboardModule, briteRelSourceProvider);
    this.provideParkEntrySourceProvider = DashboardModule_ProvideParkEntrySourceFactory.create(builder.dashboardModule, providesContextProvider, provideVendomaticProvider, analyticsUtilProvider);
    // The mobile network repository is cached and shared by the multi video, video and double card
    // sources. All three see the same network state.
    this.provideMobileNetworkRepositoryProvider = DoubleCheck.provider(DashboardModule_ProvideMobileNetworkRepositoryFactory.create(builder.dashboardModule, providesDatabasesProvider));
    this.multiVideoSourceProvider = DoubleCheck.provider(MultiVideoSource_Factory.create(provideMobileNetworkRepositoryProvider, analyticsUtilProvider));
    this.provideMultiVideoSourceProvider = DashboardModule_ProvideMultiVideoSourceFactory.create(builder.dashboardModule, multiVideoSourceProvider);
    // Video and double card sources take the same five dependencies: Braze helper, network
    // repository, app version utils, analytics util and dashboard disk cache. Their inputs stay in
    // step, but each source is cached as its own instance.
    this.videoSourceProvider = DoubleCheck.provider(VideoSource_Factory.create(provideBrazeHelperProvider, provideMobileNetworkRepositoryProvider, appVersionUtilsProvider, analyticsUtilProvider, provideDashboardDiskCacheProvider));
    this.provideVideoSourceProvider = DashboardModule_ProvideVideoSourceFactory.create(builder.dashboardModule, videoSourceProvider);
    this.doubleCardSourceProvider = DoubleCheck.provider(DoubleCardSource_Factory.create(provideBrazeHelperProvider, provideMobileNetworkRepositoryProvider, appVersionUtilsProvider, analyticsUtilProvider, provideDashboardDiskCacheProvider));
    this.provideDoubleCardSourceProvider = DashboardModule_ProvideDoubleCardSourceFactory.create(builder.dashboardModule, doubleCardSourceProvider);
    this.countdownSourceProvider = DoubleCheck.provider(CountdownSource_Factory.create(provideDashboardRepositoryProvider, appVersionUtilsProvider, analyticsUtilProvider));
    this.provideCountdownCardSourceProvider = DashboardModule_ProvideCountdownCardSourceFactory.create(builder.dashboardModule, countdownSourceProvider);
    // These are the dashboard card sources: 11 single providers and 0 collection providers. Both
    // counts must change when a source is added or removed. The set is rebuilt on each get(),
    // which re-runs the uncached sources. The dashboard provider below is cached, so it reads the
    // set only when it is first created.
    this.namedSetOfCardSourceProvider = SetFactory.builder(11, 0).addProvider(provideOnboardingSourceProvider)
        .addProvider(provideOrderingSourceProvider).addProvider(provideLoginSourceProvider)
        .addProvider(provideTodaysInfoSourceProvider).addProvider(provideFeaturedHappeningsProvider)
        .addProvider(provideBriteRelSourceProvider).addProvider(provideParkEntrySourceProvider)
        .addProvider(provideMultiVideoSourceProvider).addProvider(provideVideoSourceProvider)
        .addProvider(provideDoubleCardSourceProvider).addProvider(provideCountdownCardSourceProvider).build();
    // A single dashboard provider is shared by the more view model and the dashboard view model.
    // The locale manager factory is created inline, because no field holds it.
    this.provideDashboardProvider = DoubleCheck.provider(ParkLibModule_ProvideDashboardProviderFactory.create(builder.parkLibModule, namedSetOfCardSourceProvider, provideProxyFactoryProvider, providesContextProvider, provideDashboardDiskCacheProvider, CommonsModule_ProvideLocaleManagerFactory.create(), provideLocationMonitorProvider, provideMapConstantsProvider, provideAuthenticationManagerProvider, liveConfigurationsProvider));
    // This is a second dashboard repository, bound through MoreModule over the same databases
    // provider. It is separate from provideDashboardRepositoryProvider. Only the more feature
    // items use this one. The dashboard card sources and HealthCheckStateHelper use the other, so
    // the two must not be swapped.
    this.provideDashboardRepositoryProvider2 = DoubleCheck.provider(MoreModule_ProvideDashboardRepositoryFactory.create(builder.moreModule, providesDatabasesProvider));
    this.hKDLMoreFeatureItemsProvider = HKDLMoreFeatureItemsProvider_Factory.create(providesContextProvider, appVersionUtilsProvider, provideDashboardRepositoryProvider2, provideAuthenticationManagerProvider, badgeCounterViewModelProvider, provideCrashHelperProvider);
    this.provideMoreFeatureActionProvider = DoubleCheck.provider(MoreModule_ProvideMoreFeatureActionProviderFactory.create(builder.moreModule, hKDLMoreFeatureItemsProvider));
    // HealthCheckStateHelper takes the resort items wrapped in a Guava Optional. Here the value
    // comes from absentGuavaOptionalProvider(), so the helper has to handle the absent case.
    this.optionalOfResortItemsProvider = absentGuavaOptionalProvider();
    this.providePreferencesEnvironmentProvider = DoubleCheck.provider(HKDLSettingsModule_ProvidePreferencesEnvironmentFactory.create(builder.hKDLSettingsModule, provideHKDLEnvironmentProvider));
    // The preferences client is built on the facility environment. The health check client on the
    // next line is given the preferences environment derived from the HKDL environment. The two
    // environments come from different providers.
    this.preferencesApiClientProvider = PreferencesApiClient_Factory.create(provideFacilityEnvironmentProvider, oAuthApiClientProvider, provideAuthenticationManagerProvider);
    this.healthCheckApiClientProvider = HealthCheckApiClient_Factory.create(providePreferencesEnvironmentProvider, preferencesApiClientProvider, provideTimeProvider);
    // Cached, so the health check state and its API client are shared by every MoreViewModel
    // instance.
    this.healthCheckStateHelperProvider = DoubleCheck.provider(HealthCheckStateHelper_Factory.create(providesContextProvider, provideLocationMonitorProvider, provideMapConstantsProvider, provideDashboardRepositoryProvider, provideAuthenticationManagerProvider, optionalOfResortItemsProvider, healthCheckApiClientProvider));
    // Not cached, so each more screen gets a new view model. Its badge counter, dashboard
    // provider, feature actions and health check state all come from the providers above, and only
    // the badge counter view model is rebuilt with it.
    this.moreViewModelProvider = MoreViewModel_Factory.create(provideAuthenticationManagerProvider, provideAnalyticsHelperProvider, badgeCounterViewModelProvider, provideDashboardProvider, provideMoreFeatureActionProvider, healthCheckStateHelperProvider);
    this.provideMoreViewModelProvider = ParkLibModule_ProvideMoreViewModelFactory.create(builder.parkLibModule, moreViewModelProvider);
    // The splash view model factory takes no dependencies, so it is created inline and handed
    // straight to the module.
    this.provideSplashViewModelProvider = ParkLibModule_ProvideSplashViewModelFactory.create(builder.parkLibModule, SplashViewModel_Factory.create());
    // Created on each request. Only the tutorial utilities it receives are rebuilt along with it.
    // The dashboard provider, analytics and the other dependencies are the same providers used by
    // the more screen.
    this.provideDashboardViewModelProvider = ParkLibModule_ProvideDashboardViewModelFactory.create(builder.parkLibModule, provideDashboardProvider, provideAnalyticsHelperProvider, provideLocationMonitorProvider, provideMapConstantsProvider, provideAuthenticationManagerProvider, performanceTrackingUtilProvider, tutorialUtilsProvider, appLifecycleStateProvider, provideBrazeHelperProvider, provideVendomaticProvider, analyticsUtilProvider);
    this.provideLinkToAccountRepositoryProvider = DoubleCheck.provider(MoreModule_ProvideLinkToAccountRepositoryFactory.create(builder.moreModule, providesDatabasesProvider));
    this.moreLinkingViewModelImplProvider = MoreLinkingViewModelImpl_Factory.create(appVersionUtilsProvider, provideLinkToAccountRepositoryProvider);
    this.provideMoreLinkingViewModelProvider = ParkLibModule_ProvideMoreLinkingViewModelFactory.create(builder.parkLibModule, moreLinkingViewModelImplProvider);
    this.provideWaitTimesSortingRegexProvider = FacilityUIModule_ProvideWaitTimesSortingRegexFactory.create(builder.facilityUIModule, providesContextProvider);
    this.provideTravelTimeProvider = DoubleCheck.provider(HKDLModule_ProvideTravelTimeProviderFactory.create(builder.hKDLModule));
    // The finder and map peek view models take the same nine providers in the same order. A
    // dependency added to one usually belongs in the other. Neither is cached, so each screen gets
    // its own instance.
    this.finderViewModelProvider = FinderViewModel_Factory.create(providesContextProvider, provideStickyBusProvider, providesFacilityManagerProvider, providesPropertiesProvider, provideFacilityConfigProvider, provideWaitTimesSortingRegexProvider, provideAnalyticsHelperProvider, provideTravelTimeProvider, provideReachabilityMonitorProvider);
    this.provideFinderViewModelProvider = FacilityUIModule_ProvideFinderViewModelFactory.create(builder.facilityUIModule, finderViewModelProvider);
    // The blockout repository is cached over the shared databases and time providers. The blockout
    // manager is created through the proxy factory and then cached, so the park hours view model
    // always reads one manager.
    this.provideBlockoutRepositoryProvider = DoubleCheck.provider(HKDLModule_ProvideBlockoutRepositoryFactory.create(builder.hKDLModule, providesDatabasesProvider, provideTimeProvider));
    this.annualPassBlockoutManagerImplProvider = AnnualPassBlockoutManagerImpl_Factory.create(providesContextProvider, provideBlockoutRepositoryProvider);
    this.provideAnnualPassBlockoutManagerProvider = DoubleCheck.provider(FacilityUIModule_ProvideAnnualPassBlockoutManagerFactory.create(builder.facilityUIModule, provideProxyFactoryProvider, annualPassBlockoutManagerImplProvider));
    this.brivaNiaViewModelProvider = BrivaNiaViewModel_Factory.create(provideTimeProvider, providesFacilityManagerProvider, provideBrivaNiaManagerProvider, provideAnnualPassBlockoutManagerProvider);
    this.provideBrivaNiaViewModelProvider = FacilityUIModule_ProvideBrivaNiaViewModelFactory.create(builder.facilityUIModule, brivaNiaViewModelProvider);
    this.mapPeekViewModelProvider = MapPeekViewModel_Factory.create(providesContextProvider, provideStickyBusProvider, providesFacilityManagerProvider, providesPropertiesProvider, provideFacilityConfigProvider, provideWaitTimesSortingRegexProvider, provideAnalyticsHelperProvider, provideTravelTimeProvider, provideReachabilityMonitorProvider);
    this.provideMapPeekViewModelProvider = FacilityUIModule_ProvideMapPeekViewModelFactory.create(builder.facilityUIModule, mapPeekViewModelProvider);
    this.filterViewModelProvider = FilterViewModel_Factory.create(providesContextProvider, provideAnalyticsHelperProvider, providesFacilityManagerProvider);
    this.provideFilterViewModelProvider = FacilityUIModule_ProvideFilterViewModelFactory.create(builder.facilityUIModule, filterViewModelProvider);
    // The search suggestions repository is cached, while the search screen analytics on the next
    // line is rebuilt on each get().
    this.provideSearchSuggestionsRepositoryProvider = DoubleCheck.provider(HKDLModule_ProvideSearchSuggestionsRepositoryFactory.create(builder.hKDLModule, providesDatabasesProvider));
    this.searchScreenAnalyticsProvider = SearchScreenAnalytics_Factory.create(provideAnalyticsHelperProvider);
    // The default coroutine dispatcher is cached, so every user of this binding receives the same
    // dispatcher instance.
    this.provideDefaultCoroutineDispatcherProvider = DoubleCheck.provider(FacilityUIModule_ProvideDefaultCoroutineDispatcherFactory.create(builder.facilityUIModule));
  }
}
