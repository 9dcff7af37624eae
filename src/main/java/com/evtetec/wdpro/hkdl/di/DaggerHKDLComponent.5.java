package com.evtetec.wdpro.hkdl.di;
import androidx.work.WorkerFactory;
import com.evtetec.hkdl.estamp.ui.StampNavEntriesBuilderProviderImpl_Factory;
import com.evtetec.wdpro.analytics.ABTestingHelper;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.TakeOverManager_Factory;
import com.evtetec.wdpro.commons.config.LiveConfigurations;
import com.evtetec.wdpro.commons.config.LiveConfigurations_Factory;
import com.evtetec.wdpro.commons.config.api.RemoteConfigApiClientImpl_Factory;
import com.evtetec.wdpro.commons.config.manager.RemoteConfigManagerImpl_Factory;
import com.evtetec.wdpro.commons.deeplink.DeepLinkNavigationProvider;
import com.evtetec.wdpro.commons.deeplink.manager.DeepLinkManagerImpl;
import com.evtetec.wdpro.commons.deeplink.manager.DeepLinkManagerImpl_Factory;
import com.evtetec.wdpro.commons.di.CommonsModule_ProvideReachabilityMonitorFactory;
import com.evtetec.wdpro.commons.di.CommonsModule_ProvideRemoteConfigApiClientFactory;
import com.evtetec.wdpro.commons.monitor.AnalyticsReachabilityTracker;
import com.evtetec.wdpro.commons.monitor.AnalyticsReachabilityTracker_Factory;
import com.evtetec.wdpro.commons.monitor.AnalyticsTimeTracker;
import com.evtetec.wdpro.commons.monitor.AnalyticsTimeTracker_Factory;
import com.evtetec.wdpro.commons.monitor.ReachabilityUrlProvider_Factory;
import com.evtetec.wdpro.commons.settings.ReachabilityUrlSecretConfig;
import com.evtetec.wdpro.commons.utils.AppVersionUtils_Factory;
import com.evtetec.wdpro.facility.business.FacilitySchedulesApiClientImpl_Factory;
import com.evtetec.wdpro.facility.business.FacilitySearchApiClientImpl_Factory;
import com.evtetec.wdpro.facility.business.MenuApiClientImpl_Factory;
import com.evtetec.wdpro.facilityui.FacilityUIModule;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideABTestingHelperFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideFacilityDeepLinksFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideFacilityDetailsNavigationProviderFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideFacilitySchedulesApiClientFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideFinderItemSorterFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideMenuApiClientFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideStrategiesForStatusFactory;
import com.evtetec.wdpro.facilityui.business.CapacityStatusStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.ClosedStatusStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.ComingSoonStatusStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.ConventionStatusStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.DefaultFacetStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.DiningFacetStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.DownStatusStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.OperatingStatusStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.RefurbishmentStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.RenewStatusStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.ReservationOnlyStatusStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.TimesGuideStatusStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.VirtualQueueStatusStrategy_Factory;
import com.evtetec.wdpro.facilityui.manager.FacilityTypeContainer;
import com.evtetec.wdpro.facilityui.manager.FacilityTypeContainer_Factory;
import com.evtetec.wdpro.facilityui.manager.FacilityTypeOverridingResolver;
import com.evtetec.wdpro.facilityui.model.DefaultFinderItemSorter_Factory;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.hkdl.HkdlStartUpEntities;
import com.evtetec.wdpro.hkdl.HkdlStartUpEntities_Factory;
import com.evtetec.wdpro.hkdl.settings.HKDLConfig;
import com.evtetec.wdpro.hkdl.sync.SyncOperations_Factory;
import com.evtetec.wdpro.httpclient.HttpApiClient_Factory;
import com.evtetec.wdpro.httpclient.OAuthApiClient_Factory;
import com.evtetec.wdpro.httpclient.authentication.AuthConfig;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.AppStartUpEntities;
import com.evtetec.wdpro.park.FinderNavigationEntriesProviderImpl_Factory;
import com.evtetec.wdpro.park.ParkActivityLifecycleCallbacks;
import com.evtetec.wdpro.park.ParkActivityLifecycleCallbacks_Factory;
import com.evtetec.wdpro.park.ParkLibModule;
import com.evtetec.wdpro.park.ParkLibModule_ProvideAppSessionIdFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideDeepLinkConfigFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideDeepLinkFinderNavigationFunctionFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideDeepLinkManagerFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideDelegatingWorkerFactoryFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideDynamicLinkHandlerFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideParkLibDeepLinksFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideParkLibWorkerFactoryFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideScheduledExecutorServiceProviderFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideVendomaticManagerFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvidesExcludedClassesFactory;
import com.evtetec.wdpro.park.ParkWorkerFactory;
import com.evtetec.wdpro.park.ParkWorkerFactory_Factory;
import com.evtetec.wdpro.park.adobe.AdobeExperiencePlatformConfig_Factory;
import com.evtetec.wdpro.park.adobe.MobileAdobeCampaignHelper;
import com.evtetec.wdpro.park.analytics.AnalyticsUtil_Factory;
import com.evtetec.wdpro.park.analytics.AppInstanceIdProvider;
import com.evtetec.wdpro.park.analytics.PlayInstallReferrerManager;
import com.evtetec.wdpro.park.analytics.PlayInstallReferrerManager_Factory;
import com.evtetec.wdpro.park.braze.BrazeHelper;
import com.evtetec.wdpro.park.deeplink.DeepLinkDispatcher;
import com.evtetec.wdpro.park.deeplink.DeepLinkDispatcher_Factory;
import com.evtetec.wdpro.park.deeplink.FinderDynamicLinkHandler_Factory;
import com.evtetec.wdpro.park.httpclient.proxy.HttpUrlConnectionCustomClientAdapter_Factory;
import com.evtetec.wdpro.park.listeners.ProfileListener;
import com.evtetec.wdpro.park.listeners.ProfileListener_Factory;
import com.evtetec.wdpro.park.monitor.AnalyticsUserSettingsCache;
import com.evtetec.wdpro.park.monitor.AnalyticsUserSettingsCache_Factory;
import com.evtetec.wdpro.park.monitor.LocationUpdateDelegate;
import com.evtetec.wdpro.park.monitor.LocationUpdateDelegate_Factory;
import com.evtetec.wdpro.park.monitor.ReachabilityHelper_Factory;
import com.evtetec.wdpro.park.util.AppLifecycleState;
import com.evtetec.wdpro.park.util.AppLifecycleState_Factory;
import com.evtetec.wdpro.park.util.DisneyAnimationFileUtils_Factory;
import com.evtetec.wdpro.park.util.PerformanceTrackingUtil;
import com.evtetec.wdpro.park.util.PerformanceTrackingUtil_Factory;
import com.evtetec.wdpro.park.workmanager.ParkWorkManagerUtils;
import com.evtetec.wdpro.park.workmanager.ParkWorkManagerUtils_Factory;
import com.evtetec.wdpro.profile_ui.ProfileNavEntriesBuilderProviderImpl_Factory;
import com.evtetec.wdpro.ref_unify_messaging.analytics.AnalyticsCacheUiPreference;
import com.google.common.base.Optional;
import com.squareup.otto.Bus;
import com.squareup.picasso.PicassoDownloader_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.SetFactory;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.inject.Provider;

/**
 * Dagger component for the HKDL app. Each field below holds a Provider whose get() builds or
 * returns one dependency. Fields typed as a concrete _Factory are unscoped, so every get() builds
 * a new object. Fields assigned a DoubleCheck wrapper are scoped and return one shared instance
 * for the whole life of this component.
 */
public final class DaggerHKDLComponent implements HKDLComponent {
  private AdobeExperiencePlatformConfig_Factory adobeExperiencePlatformConfigProvider;
  private Provider<AnalyticsCacheUiPreference> analyticsCacheUiPreferenceProvider;
  private Provider<AnalyticsReachabilityTracker> analyticsReachabilityTrackerProvider;
  private Provider<AnalyticsTimeTracker> analyticsTimeTrackerProvider;
  private Provider<AnalyticsUserSettingsCache> analyticsUserSettingsCacheProvider;
  private AnalyticsUtil_Factory analyticsUtilProvider;
  private Provider<AppLifecycleState> appLifecycleStateProvider;
  private AppVersionUtils_Factory appVersionUtilsProvider;
  private CapacityStatusStrategy_Factory capacityStatusStrategyProvider;
  private ClosedStatusStrategy_Factory closedStatusStrategyProvider;
  private ComingSoonStatusStrategy_Factory comingSoonStatusStrategyProvider;
  private ConventionStatusStrategy_Factory conventionStatusStrategyProvider;
  private DashboardModule dashboardModule;
  private Provider<DeepLinkDispatcher> deepLinkDispatcherProvider;
  private Provider<DeepLinkManagerImpl> deepLinkManagerImplProvider;
  /**
   * Multibound set of deep-link navigation providers. It is assembled from three individual
   * contributions in initialize2 and handed to the deep-link config.
   */
  private Provider<Set<DeepLinkNavigationProvider>> deepLinkNavigationProvidersSetOfDeepLinkNavigationProvider;
  private DefaultFacetStrategy_Factory defaultFacetStrategyProvider;
  private DefaultFinderItemSorter_Factory defaultFinderItemSorterProvider;
  private DiningFacetStrategy_Factory diningFacetStrategyProvider;
  private DisneyAnimationFileUtils_Factory disneyAnimationFileUtilsProvider;
  private DownStatusStrategy_Factory downStatusStrategyProvider;
  private FacilitySchedulesApiClientImpl_Factory facilitySchedulesApiClientImplProvider;
  private FacilitySearchApiClientImpl_Factory facilitySearchApiClientImplProvider;
  private Provider<FacilityTypeContainer> facilityTypeContainerProvider;
  private FacilityUIModule facilityUIModule;
  private FinderNavigationEntriesProviderImpl_Factory finderNavigationEntriesProviderImplProvider;
  private Provider<HKDLConfig> hKDLConfigProvider;
  private HKDLModule hKDLModule;
  private HKDLParkLibProfileModule hKDLParkLibProfileModule;
  private Provider<HkdlStartUpEntities> hkdlStartUpEntitiesProvider;
  private HttpApiClient_Factory httpApiClientProvider;
  private HttpUrlConnectionCustomClientAdapter_Factory httpUrlConnectionCustomClientAdapterProvider;
  private Provider<LiveConfigurations> liveConfigurationsProvider;
  private Provider<LocationUpdateDelegate> locationUpdateDelegateProvider;
  private MenuApiClientImpl_Factory menuApiClientImplProvider;
  private Provider<MobileAdobeCampaignHelper> mobileAdobeCampaignHelperProvider;
  private OAuthApiClient_Factory oAuthApiClientProvider;
  private OperatingStatusStrategy_Factory operatingStatusStrategyProvider;
  /**
   * Always absent. No overriding resolver is bound, so FacilityTypeContainer receives an empty
   * Optional and keeps the listed facility types unchanged.
   */
  private Provider<Optional<FacilityTypeOverridingResolver>> optionalOfFacilityTypeOverridingResolverProvider;
  private Provider<Optional<ReachabilityUrlSecretConfig>> optionalOfReachabilityUrlSecretConfigProvider;
  private Provider<ParkActivityLifecycleCallbacks> parkActivityLifecycleCallbacksProvider;
  private ParkLibModule parkLibModule;
  /**
   * Set of WorkerFactory contributions. Its only member comes from ParkLibModule, and it feeds the
   * delegating worker factory.
   */
  private Provider<Set<WorkerFactory>> parkLibWorkerFactorySetOfWorkerFactoryProvider;
  private Provider<ParkWorkManagerUtils> parkWorkManagerUtilsProvider;
  private Provider<ParkWorkerFactory> parkWorkerFactoryProvider;
  private Provider<PerformanceTrackingUtil> performanceTrackingUtilProvider;
  private PicassoDownloader_Factory picassoDownloaderProvider;
  private Provider<PlayInstallReferrerManager> playInstallReferrerManagerProvider;
  private Provider<ProfileListener> profileListenerProvider;
  private ProfileNavEntriesBuilderProviderImpl_Factory profileNavEntriesBuilderProviderImplProvider;
  private Provider<ABTestingHelper> provideABTestingHelperProvider;
  private Provider<List<FacilityType>> provideAllFacilityTypesProvider;
  private Provider<AnalyticsHelper> provideAnalyticsHelperProvider;
  private Provider<AppInstanceIdProvider> provideAppInstanceIdProvider;
  /**
   * Scoped through DoubleCheck, so one UUID serves as the session id for every consumer until the
   * component is discarded.
   */
  private Provider<UUID> provideAppSessionIdProvider;
  private Provider<AppStartUpEntities> provideAppStartUpEntitiesProvider;
  private Provider<AuthConfig> provideAuthenticationConfigProvider;
  private Provider<AuthenticationManager> provideAuthenticationManagerProvider;
  private Provider<BrazeHelper> provideBrazeHelperProvider;
  private Provider<Bus> provideBusProvider;

  /**
   * Wires providers in dependency order. A create(...) call keeps the Provider reference that the
   * argument field holds at that moment. If a field is used here before it is assigned, the
   * dependent factory keeps null and fails later, on get(), rather than at wiring time. Fields
   * read but not assigned in this method must already be set when it runs. Every builder module
   * read here must be non-null.
   */
  private void initialize2(final Builder builder) {
    // Wrapped in DoubleCheck so PerformanceTrackingUtil below and any other consumer see the same
    // session id. Without it, each get() could yield a new UUID.
    this.provideAppSessionIdProvider =
        DoubleCheck.provider(ParkLibModule_ProvideAppSessionIdFactory.create(builder.parkLibModule));
    // Assigned after provideAppSessionIdProvider, which it takes as an argument, and before
    // hkdlStartUpEntitiesProvider and parkActivityLifecycleCallbacksProvider, which capture it.
    this.performanceTrackingUtilProvider =
        DoubleCheck.provider(
            PerformanceTrackingUtil_Factory.create(
                provideParkAppConfigurationProvider,
                provideAnalyticsHelperProvider,
                provideCrashHelperProvider,
                providesContextProvider,
                provideAuthenticationManagerProvider,
                provideSpeedTrackerProvider,
                provideLocationMonitorProvider,
                providesMapConstantsProvider,
                provideAppSessionIdProvider));
    // Assigned before parkWorkerFactoryProvider and parkActivityLifecycleCallbacksProvider. Being
    // scoped, both of them share this one delegate.
    this.locationUpdateDelegateProvider =
        DoubleCheck.provider(
            LocationUpdateDelegate_Factory.create(
                providesContextProvider,
                provideBrazeHelperProvider,
                provideAnalyticsHelperProvider,
                provideLocationMonitorProvider));
    // Unscoped: each worker factory that asks for it gets a fresh file utility.
    this.disneyAnimationFileUtilsProvider =
        DisneyAnimationFileUtils_Factory.create(providesContextProvider);
    // Scoped, so the work-manager utilities and the park-lib worker factory below wrap the same
    // ParkWorkerFactory instance.
    this.parkWorkerFactoryProvider =
        DoubleCheck.provider(
            ParkWorkerFactory_Factory.create(
                locationUpdateDelegateProvider,
                httpUrlConnectionCustomClientAdapterProvider,
                disneyAnimationFileUtilsProvider));
    this.parkWorkManagerUtilsProvider =
        DoubleCheck.provider(
            ParkWorkManagerUtils_Factory.create(providesContextProvider, parkWorkerFactoryProvider));
    this.adobeExperiencePlatformConfigProvider =
        AdobeExperiencePlatformConfig_Factory.create(
            provideParkLibSecretConfigProvider,
            provideCrashHelperProvider);
    // The park-lib environment is derived from the HKDL environment through the settings module.
    // provideHKDLEnvironmentProvider must already be set at this point.
    this.provideParkLibEnvironmentProvider =
        DoubleCheck.provider(
            HKDLSettingsModule_ProvideParkLibEnvironmentFactory.create(
                builder.hKDLSettingsModule, provideHKDLEnvironmentProvider));
    this.playInstallReferrerManagerProvider =
        DoubleCheck.provider(
            PlayInstallReferrerManager_Factory.create(
                providesContextProvider, provideAnalyticsHelperProvider));
    this.picassoDownloaderProvider =
        PicassoDownloader_Factory.create(providesContextProvider, provideSpeedTrackerProvider);
    this.profileListenerProvider =
        DoubleCheck.provider(
            ProfileListener_Factory.create(
                provideStickyBusProvider,
                provideBrazeHelperProvider,
                setOfSubscriptionListsListenerProvider));
    // Gathers the startup collaborators. All thirteen argument providers must be assigned above
    // this line, or set before this method runs.
    this.hkdlStartUpEntitiesProvider =
        DoubleCheck.provider(
            HkdlStartUpEntities_Factory.create(
                provideRefUnifyMessagingProvider,
                provideAnalyticsHelperProvider,
                provideFeedbackHandlerProvider,
                performanceTrackingUtilProvider,
                parkWorkManagerUtilsProvider,
                provideAuthenticationManagerProvider,
                adobeExperiencePlatformConfigProvider,
                mobileAdobeCampaignHelperProvider,
                provideParkLibEnvironmentProvider,
                playInstallReferrerManagerProvider,
                picassoDownloaderProvider,
                profileListenerProvider,
                provideAppInstanceIdProvider));
    // Exposes the HKDL entities under the generic AppStartUpEntities type. Both are scoped, so
    // this holds a single HkdlStartUpEntities.
    this.provideAppStartUpEntitiesProvider =
        DoubleCheck.provider(
            HKDLModule_ProvideAppStartUpEntitiesFactory.create(
                builder.hKDLModule, hkdlStartUpEntitiesProvider));
    this.provideParkLibWorkerFactoryProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideParkLibWorkerFactoryFactory.create(
                builder.parkLibModule, parkWorkerFactoryProvider));
    // builder(1, 0) declares one individual provider and no collection providers. These counts
    // must match the addProvider and addCollectionProvider calls that follow.
    this.parkLibWorkerFactorySetOfWorkerFactoryProvider =
        SetFactory.<WorkerFactory>builder(1, 0).addProvider(provideParkLibWorkerFactoryProvider).build();
    this.provideDelegatingWorkerFactoryProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideDelegatingWorkerFactoryFactory.create(
                builder.parkLibModule, parkLibWorkerFactorySetOfWorkerFactoryProvider));
    this.provideABTestingHelperProvider =
        DoubleCheck.provider(
            FacilityUIModule_ProvideABTestingHelperFactory.create(builder.facilityUIModule));
    // Scoped take-over actions. The unscoped TakeOverManager below builds a new manager on each
    // get(), but all of them share these actions.
    this.providesTakeOverActionsProvider =
        DoubleCheck.provider(ShadowModule_ProvidesTakeOverActionsFactory.create(builder.shadowModule));
    this.takeOverManagerProvider =
        TakeOverManager_Factory.create(providesTakeOverActionsProvider, provideBusProvider);
    this.provideCommonsEnvironmentProvider =
        DoubleCheck.provider(
            HKDLSettingsModule_ProvideCommonsEnvironmentFactory.create(
                builder.hKDLSettingsModule, provideHKDLEnvironmentProvider));
    this.provideReachabilityUrlSecretConfigProvider =
        DoubleCheck.provider(
            HKDLSettingsModule_ProvideReachabilityUrlSecretConfigFactory.create(
                builder.hKDLSettingsModule, provideParkLibSecretConfigProvider));
    // The secret config is always bound here, so the Optional is always present.
    // ReachabilityUrlProvider never sees it absent in this component.
    this.optionalOfReachabilityUrlSecretConfigProvider =
        PresentGuavaOptionalInstanceProvider.of(provideReachabilityUrlSecretConfigProvider);
    this.reachabilityUrlProvider =
        ReachabilityUrlProvider_Factory.create(
            optionalOfReachabilityUrlSecretConfigProvider, provideCommonsEnvironmentProvider);
    // Reachability monitor, the analytics tracker and the helper below must stay in this order,
    // because each one captures the provider assigned just before it.
    this.provideReachabilityMonitorProvider =
        DoubleCheck.provider(
            CommonsModule_ProvideReachabilityMonitorFactory.create(
                providesContextProvider,
                provideBusProvider,
                provideCommonsEnvironmentProvider,
                reachabilityUrlProvider));
    this.analyticsReachabilityTrackerProvider =
        DoubleCheck.provider(
            AnalyticsReachabilityTracker_Factory.create(
                providesContextProvider,
                provideBusProvider,
                provideReachabilityMonitorProvider,
                provideLocationMonitorProvider,
                provideAnalyticsHelperProvider));
    this.providesExcludedClassesProvider =
        DoubleCheck.provider(ParkLibModule_ProvidesExcludedClassesFactory.create(builder.parkLibModule));
    this.reachabilityHelperProvider =
        DoubleCheck.provider(
            ReachabilityHelper_Factory.create(
                provideBusProvider,
                provideReachabilityMonitorProvider,
                analyticsReachabilityTrackerProvider,
                providesExcludedClassesProvider));
    this.provideVendomaticEnvironmentProvider =
        DoubleCheck.provider(
            HKDLSettingsModule_ProvideVendomaticEnvironmentFactory.create(
                builder.hKDLSettingsModule, provideHKDLEnvironmentProvider));
    // Unscoped OAuth client. Each api client built from it below (remote config, facility search,
    // menu, schedules) gets its own instance.
    this.oAuthApiClientProvider =
        OAuthApiClient_Factory.create(
            provideAuthenticationManagerProvider,
            httpApiClientProvider,
            provideAuthenticationConfigProvider);
    this.remoteConfigApiClientImplProvider =
        RemoteConfigApiClientImpl_Factory.create(
            provideVendomaticEnvironmentProvider, oAuthApiClientProvider);
    // The scoped remote-config client wraps the implementation through the proxy factory. The
    // manager below is unscoped, but the scoped Vendomatic manager holds one of them.
    this.provideRemoteConfigApiClientProvider =
        DoubleCheck.provider(
            CommonsModule_ProvideRemoteConfigApiClientFactory.create(
                provideProxyFactoryProvider, remoteConfigApiClientImplProvider));
    this.remoteConfigManagerImplProvider =
        RemoteConfigManagerImpl_Factory.create(
            provideRemoteConfigApiClientProvider, provideVendomaticProvider);
    this.provideVendomaticManagerProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideVendomaticManagerFactory.create(
                builder.parkLibModule,
                provideProxyFactoryProvider,
                remoteConfigManagerImplProvider));
    this.provideProfilePluginProvider =
        DoubleCheck.provider(
            HKDLParkLibProfileModule_ProvideProfilePluginProviderFactory.create(
                builder.hKDLParkLibProfileModule));
    this.profileNavEntriesBuilderProviderImplProvider =
        ProfileNavEntriesBuilderProviderImpl_Factory.create(provideProfilePluginProvider);
    // Profile configuration is built from the nav-entries builder, which in turn depends on the
    // profile plugin provider assigned just above.
    this.providesProfileConfigurationProvider =
        DoubleCheck.provider(
            HKDLModule_ProvidesProfileConfigurationFactory.create(
                builder.hKDLModule, profileNavEntriesBuilderProviderImplProvider));
    this.providesStampConfigurationProvider =
        DoubleCheck.provider(
            HKDLModule_ProvidesStampConfigurationFactory.create(
                builder.hKDLModule, StampNavEntriesBuilderProviderImpl_Factory.create()));
    // The default navigation provider needs the stamp configuration, so
    // providesStampConfigurationProvider has to be assigned first.
    this.provideDefaultNavigationProvider =
        DoubleCheck.provider(
            DeepLinkModule_ProvideDefaultNavigationProviderFactory.create(
                builder.deepLinkModule, providesContextProvider, providesStampConfigurationProvider));
    this.provideHKDLProfileDeepLinkNavigationProvider =
        DoubleCheck.provider(
            HKDLParkLibProfileModule_ProvideHKDLProfileDeepLinkNavigationProviderFactory.create(
                builder.hKDLParkLibProfileModule));
    this.provideProfileDeepLinksProvider =
        DoubleCheck.provider(
            HKDLParkLibProfileModule_ProvideProfileDeepLinksFactory.create(
                builder.hKDLParkLibProfileModule, provideHKDLProfileDeepLinkNavigationProvider));
    this.provideDeepLinkFinderNavigationFunctionProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideDeepLinkFinderNavigationFunctionFactory.create(
                builder.parkLibModule, providesContextProvider));
    this.provideAllFacilityTypesProvider =
        DoubleCheck.provider(HKDLModule_ProvideAllFacilityTypesFactory.create(builder.hKDLModule));
    // Must be assigned before facilityTypeContainerProvider, which captures it on the next line.
    this.optionalOfFacilityTypeOverridingResolverProvider = absentGuavaOptionalProvider();
    this.facilityTypeContainerProvider =
        DoubleCheck.provider(
            FacilityTypeContainer_Factory.create(
                provideAllFacilityTypesProvider, optionalOfFacilityTypeOverridingResolverProvider));
    // Facility repository, shared by the park-lib deep links, the facility deep links and the
    // meal-period repository below, so it is set before all three.
    this.providesFacilityRepositoryProvider =
        DoubleCheck.provider(
            HKDLModule_ProvidesFacilityRepositoryFactory.create(
                builder.hKDLModule, providesDatabasesProvider));
    this.provideFacilityDetailsNavigationProvider =
        DoubleCheck.provider(
            FacilityUIModule_ProvideFacilityDetailsNavigationProviderFactory.create(
                builder.facilityUIModule));
    this.finderNavigationEntriesProviderImplProvider =
        FinderNavigationEntriesProviderImpl_Factory.create(
            providesContextProvider, provideFacilityDetailsNavigationProvider);
    this.providerFacilityDetailsNavigationProvider =
        DoubleCheck.provider(
            HKDLModule_ProviderFacilityDetailsNavigationProviderFactory.create(
                builder.hKDLModule, finderNavigationEntriesProviderImplProvider));
    // Needs the finder navigation function, the facility type container, the repository and the
    // details navigation provider. All of these are assigned above.
    this.provideParkLibDeepLinksProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideParkLibDeepLinksFactory.create(
                builder.parkLibModule,
                providesContextProvider,
                provideDeepLinkFinderNavigationFunctionProvider,
                facilityTypeContainerProvider,
                providesFacilityRepositoryProvider,
                provideCrashHelperProvider,
                providerFacilityDetailsNavigationProvider));
    this.provideFacilityDeepLinksProvider =
        DoubleCheck.provider(
            FacilityUIModule_ProvideFacilityDeepLinksFactory.create(
                builder.facilityUIModule, providesContextProvider, providesFacilityRepositoryProvider));
    // Three individual contributions, matching builder(3, 0). Being a set, contributions that are
    // equal collapse to one element.
    this.deepLinkNavigationProvidersSetOfDeepLinkNavigationProvider =
        SetFactory.<DeepLinkNavigationProvider>builder(3, 0)
            .addProvider(provideProfileDeepLinksProvider)
            .addProvider(provideParkLibDeepLinksProvider)
            .addProvider(provideFacilityDeepLinksProvider)
            .build();
    // The deep-link config takes both the default navigation provider and the set. The manager,
    // the dispatcher and the dynamic-link handler below all depend on this same scoped config.
    this.provideDeepLinkConfigProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideDeepLinkConfigFactory.create(
                builder.parkLibModule,
                providesContextProvider,
                provideDefaultNavigationProvider,
                deepLinkNavigationProvidersSetOfDeepLinkNavigationProvider));
    this.deepLinkManagerImplProvider =
        DoubleCheck.provider(DeepLinkManagerImpl_Factory.create(provideDeepLinkConfigProvider));
    // The proxy factory wraps the scoped DeepLinkManagerImpl. Because of that scoping, repeated
    // calls here cannot create a second implementation.
    this.provideDeepLinkManagerProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideDeepLinkManagerFactory.create(
                builder.parkLibModule, provideProxyFactoryProvider, deepLinkManagerImplProvider));
    this.provideDynamicLinkHandlerProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideDynamicLinkHandlerFactory.create(
                builder.parkLibModule, FinderDynamicLinkHandler_Factory.create()));
    // Dispatcher reuses the same scoped deep-link config instance that the manager was built from.
    this.deepLinkDispatcherProvider =
        DoubleCheck.provider(
            DeepLinkDispatcher_Factory.create(
                providesContextProvider,
                provideDeepLinkManagerProvider,
                provideAnalyticsHelperProvider,
                provideCrashHelperProvider,
                provideDeepLinkConfigProvider,
                provideDynamicLinkHandlerProvider));
    // Scoped with no dependencies. One lifecycle state object is shared by the activity callbacks
    // and any other consumer.
    this.appLifecycleStateProvider = DoubleCheck.provider(AppLifecycleState_Factory.create());
    // Not wrapped in DoubleCheck, so each get() calls the module method again.
    this.provideScheduledExecutorServiceProvider =
        ParkLibModule_ProvideScheduledExecutorServiceProviderFactory.create(builder.parkLibModule);
    // Scoped so AnalyticsUtil and ParkActivityLifecycleCallbacks read and write one cache.
    this.analyticsUserSettingsCacheProvider =
        DoubleCheck.provider(AnalyticsUserSettingsCache_Factory.create());
    this.analyticsUtilProvider =
        AnalyticsUtil_Factory.create(
            providesContextProvider,
            provideAnalyticsHelperProvider,
            analyticsUserSettingsCacheProvider);
    // Receives twenty-one providers. Each must already be assigned, including
    // analyticsCacheUiPreferenceProvider and provideFinderConfigurationProvider, which are not set
    // in this method.
    this.parkActivityLifecycleCallbacksProvider =
        DoubleCheck.provider(
            ParkActivityLifecycleCallbacks_Factory.create(
                provideAnalyticsHelperProvider,
                provideBusProvider,
                provideCrashHelperProvider,
                provideFinderConfigurationProvider,
                provideABTestingHelperProvider,
                takeOverManagerProvider,
                providesDatabasesProvider,
                reachabilityHelperProvider,
                provideVendomaticManagerProvider,
                provideParkAppConfigurationProvider,
                providesProfileConfigurationProvider,
                analyticsCacheUiPreferenceProvider,
                deepLinkDispatcherProvider,
                performanceTrackingUtilProvider,
                appLifecycleStateProvider,
                provideScheduledExecutorServiceProvider,
                locationUpdateDelegateProvider,
                provideBrazeHelperProvider,
                provideAuthenticationManagerProvider,
                analyticsUtilProvider,
                analyticsUserSettingsCacheProvider));
    this.analyticsTimeTrackerProvider =
        DoubleCheck.provider(AnalyticsTimeTracker_Factory.create(provideAnalyticsHelperProvider));
    this.providesSyncOperationsProvider =
        DoubleCheck.provider(
            HKDLModule_ProvidesSyncOperationsFactory.create(
                builder.hKDLModule, SyncOperations_Factory.create()));
    this.provideTimeProvider =
        DoubleCheck.provider(HKDLModule_ProvideTimeFactory.create(builder.hKDLModule));
    // The module itself is kept, so component methods can call it directly after wiring.
    this.hKDLModule = builder.hKDLModule;
    this.provideExperienceRepositoryProvider =
        DoubleCheck.provider(
            HKDLModule_ProvideExperienceRepositoryFactory.create(
                builder.hKDLModule, providesDatabasesProvider));
    this.provideFinderConfigRepositoryProvider =
        DoubleCheck.provider(
            HKDLModule_ProvideFinderConfigRepositoryFactory.create(
                builder.hKDLModule, providesDatabasesProvider));
    this.provideDashboardRepositoryProvider =
        DoubleCheck.provider(
            DashboardModule_ProvideDashboardRepositoryFactory.create(
                builder.dashboardModule, providesDatabasesProvider, appVersionUtilsProvider));
    // LiveConfigurations combines the experience, finder-config and dashboard repositories. The
    // capacity and operating strategies below capture it, so it must be assigned before them.
    this.liveConfigurationsProvider =
        DoubleCheck.provider(
            LiveConfigurations_Factory.create(
                provideExperienceRepositoryProvider,
                provideFinderConfigRepositoryProvider,
                provideDashboardRepositoryProvider));
    // Status strategies are unscoped. Each get() builds a new strategy, and they are shared only
    // through the scoped strategies-for-status binding below.
    this.capacityStatusStrategyProvider =
        CapacityStatusStrategy_Factory.create(providesContextProvider, liveConfigurationsProvider);
    this.reservationOnlyStatusStrategyProvider =
        ReservationOnlyStatusStrategy_Factory.create(providesContextProvider);
    this.providesFacetCategoriesProvider =
        DoubleCheck.provider(
            HKDLModule_ProvidesFacetCategoriesFactory.create(builder.hKDLModule, providesContextProvider));
    // Dining facet strategy must precede the operating, times-guide and default strategies, which
    // capture it.
    this.diningFacetStrategyProvider =
        DiningFacetStrategy_Factory.create(providesFacetCategoriesProvider);
    // Facility config derives from hKDLConfigProvider, which must already be set when this method
    // runs.
    this.provideFacilityConfigProvider =
        DoubleCheck.provider(
            HKDLModule_ProvideFacilityConfigFactory.create(builder.hKDLModule, hKDLConfigProvider));
    this.operatingStatusStrategyProvider =
        OperatingStatusStrategy_Factory.create(
            providesContextProvider,
            provideTimeProvider,
            diningFacetStrategyProvider,
            provideFacilityConfigProvider,
            liveConfigurationsProvider);
    this.refurbishmentStrategyProvider =
        RefurbishmentStrategy_Factory.create(providesContextProvider);
    this.closedStatusStrategyProvider =
        ClosedStatusStrategy_Factory.create(providesContextProvider, provideTimeProvider);
    this.downStatusStrategyProvider = DownStatusStrategy_Factory.create(providesContextProvider);
    this.comingSoonStatusStrategyProvider =
        ComingSoonStatusStrategy_Factory.create(providesContextProvider);
    this.renewStatusStrategyProvider = RenewStatusStrategy_Factory.create(providesContextProvider);
    this.timesGuideStatusStrategyProvider =
        TimesGuideStatusStrategy_Factory.create(
            providesContextProvider, provideTimeProvider, diningFacetStrategyProvider);
    this.conventionStatusStrategyProvider =
        ConventionStatusStrategy_Factory.create(providesContextProvider, provideTimeProvider);
    this.virtualQueueStatusStrategyProvider =
        VirtualQueueStatusStrategy_Factory.create(providesContextProvider);
    this.defaultFacetStrategyProvider =
        DefaultFacetStrategy_Factory.create(
            providesContextProvider, provideTimeProvider, diningFacetStrategyProvider);
    // Every strategy provider passed here is assigned in the lines above. Moving any of those
    // assignments below this call would pass null.
    this.provideStrategiesForStatusProvider =
        DoubleCheck.provider(
            FacilityUIModule_ProvideStrategiesForStatusFactory.create(
                builder.facilityUIModule,
                capacityStatusStrategyProvider,
                reservationOnlyStatusStrategyProvider,
                operatingStatusStrategyProvider,
                refurbishmentStrategyProvider,
                closedStatusStrategyProvider,
                downStatusStrategyProvider,
                comingSoonStatusStrategyProvider,
                renewStatusStrategyProvider,
                timesGuideStatusStrategyProvider,
                conventionStatusStrategyProvider,
                virtualQueueStatusStrategyProvider,
                defaultFacetStrategyProvider));
    this.provideSchedulesRepositoryProvider =
        DoubleCheck.provider(
            HKDLModule_ProvideSchedulesRepositoryFactory.create(
                builder.hKDLModule, providesDatabasesProvider, provideTimeProvider));
    this.provideCharacterRepositoryProvider =
        DoubleCheck.provider(
            HKDLModule_ProvideCharacterRepositoryFactory.create(
                builder.hKDLModule, providesDatabasesProvider));
    this.provideMealPeriodRepositoryProvider =
        DoubleCheck.provider(
            HKDLModule_ProvideMealPeriodRepositoryFactory.create(
                builder.hKDLModule,
                providesDatabasesProvider,
                provideTimeProvider,
                providesFacilityRepositoryProvider));
    this.provideFacilityStatusRepositoryProvider =
        DoubleCheck.provider(
            HKDLModule_ProvideFacilityStatusRepositoryFactory.create(
                builder.hKDLModule, providesDatabasesProvider));
    // Facility environment derives from the HKDL environment. The search, menu and schedules api
    // clients below all depend on it.
    this.provideFacilityEnvironmentProvider =
        DoubleCheck.provider(
            HKDLSettingsModule_ProvideFacilityEnvironmentFactory.create(
                builder.hKDLSettingsModule, provideHKDLEnvironmentProvider));
    this.facilitySearchApiClientImplProvider =
        FacilitySearchApiClientImpl_Factory.create(
            oAuthApiClientProvider, provideFacilityEnvironmentProvider, providesLocaleProvider);
    // The implementation factory is itself wrapped in DoubleCheck, so every consumer of facility
    // search shares one api client.
    this.providesFacilitySearchProvider =
        DoubleCheck.provider(facilitySearchApiClientImplProvider);
    this.menuApiClientImplProvider =
        MenuApiClientImpl_Factory.create(
            oAuthApiClientProvider, provideFacilityEnvironmentProvider);
    this.provideMenuApiClientProvider =
        DoubleCheck.provider(
            FacilityUIModule_ProvideMenuApiClientFactory.create(
                builder.facilityUIModule, provideProxyFactoryProvider, menuApiClientImplProvider));
    // Unscoped: the module's properties method runs again on each get().
    this.providesPropertiesProvider =
        HKDLModule_ProvidesPropertiesFactory.create(builder.hKDLModule);
    this.defaultFinderItemSorterProvider = DefaultFinderItemSorter_Factory.create(providesContextProvider);
    this.provideFinderItemSorterProvider =
        DoubleCheck.provider(
            FacilityUIModule_ProvideFinderItemSorterFactory.create(
                builder.facilityUIModule, defaultFinderItemSorterProvider));
    // Schedules client takes the time provider as well as the OAuth client and facility
    // environment. The scoped facility-schedules binding below wraps it through the proxy factory.
    this.facilitySchedulesApiClientImplProvider =
        FacilitySchedulesApiClientImpl_Factory.create(
            oAuthApiClientProvider, provideFacilityEnvironmentProvider, provideTimeProvider);
    this.provideFacilitySchedulesApiClientProvider =
        DoubleCheck.provider(
            FacilityUIModule_ProvideFacilitySchedulesApiClientFactory.create(
                builder.facilityUIModule,
                provideProxyFactoryProvider,
                facilitySchedulesApiClientImplProvider));
    this.provideCategoryRepositoryProvider =
        DoubleCheck.provider(
            HKDLModule_ProvideCategoryRepositoryFactory.create(
                builder.hKDLModule, providesDatabasesProvider));
  }
}
