package com.evtetec.wdpro.hkdl.di;
import com.evtetec.wdpro.commons.config.LiveConfigurations;
import com.evtetec.wdpro.commons.deeplink.DeepLinkNavigationProvider;
import com.evtetec.wdpro.commons.deeplink.manager.DeepLinkManagerImpl;
import com.evtetec.wdpro.commons.monitor.AnalyticsReachabilityTracker;
import com.evtetec.wdpro.commons.monitor.AnalyticsTimeTracker;
import com.evtetec.wdpro.commons.monitor.FakeLocationManager_Factory;
import com.evtetec.wdpro.commons.monitor.LocationManagerMonitor;
import com.evtetec.wdpro.commons.monitor.LocationMonitorEventListener;
import com.evtetec.wdpro.commons.security.AESDecryptionHandler_Factory;
import com.evtetec.wdpro.commons.utils.AppVersionUtils_Factory;
import com.evtetec.wdpro.facility.business.FacilitySchedulesApiClientImpl_Factory;
import com.evtetec.wdpro.facility.business.FacilitySearchApiClientImpl_Factory;
import com.evtetec.wdpro.facilityui.FacilityUIModule;
import com.evtetec.wdpro.facilityui.analytics.ExtraMagicHoursAnalytics_Factory;
import com.evtetec.wdpro.facilityui.analytics.FacilityUIAnalyticsTracker_Factory;
import com.evtetec.wdpro.facilityui.business.CapacityStatusStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.ClosedStatusStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.ComingSoonStatusStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.ConventionStatusStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.DefaultFacetStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.DiningFacetStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.DownStatusStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.CharacterAppearanceDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.DiningMealPeriodsDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.DiningPlansDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.EntertainmentDurationDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.EventDatesDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityAccessibilityInfoDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityCTADelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityDiscountsDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityDisneyRenlaTixServiceDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityFacetHeightDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityHowToGetFPDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityImageDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityPriceRangeDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityScheduleDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityShowTimesDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityTitleDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.CharacterDetailConfig_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.DefaultMelneTixConfiguration;
import com.evtetec.wdpro.facilityui.fragments.detail.config.DiningDetailConfig_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.EventDetailConfig_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.GuestServiceDetailConfig_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.HotelDetailConfig_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider_DefaultFacilityDetailsProvider_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.cta.CallToBookCTAProviderImpl_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.cta.FindOnMapProviderImpl_Factory;
import com.evtetec.wdpro.facilityui.manager.AnnualPassBlockoutManagerImpl_Factory;
import com.evtetec.wdpro.facilityui.manager.FacilityTypeContainer;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManagerImpl_Factory;
import com.evtetec.wdpro.facilityui.model.DefaultFinderItemSorter_Factory;
import com.evtetec.wdpro.facilityui.model.FacilityDetailScreenConfigsWrapper;
import com.evtetec.wdpro.facilityui.model.brivania.EarlyAdmissionNavigationProvider_Factory;
import com.evtetec.wdpro.facilityui.util.ExtendedScheduleUIHelper;
import com.evtetec.wdpro.facilityui.viewmodels.RenlaTixAvailabilityViewModel_Factory;
import com.evtetec.wdpro.facilityui.viewmodels.FilterViewModel_Factory;
import com.evtetec.wdpro.facilityui.viewmodels.FinderViewModel_Factory;
import com.evtetec.wdpro.hkdl.HKDLMoreFeatureItemsProvider_Factory;
import com.evtetec.wdpro.hkdl.HkdlStartUpEntities;
import com.evtetec.wdpro.hkdl.cta.DiningCTAProviderImpl_Factory;
import com.evtetec.wdpro.hkdl.cta.LinkYourPhotosCTAProvider_Factory;
import com.evtetec.wdpro.hkdl.settings.HKDLConfig;
import com.evtetec.wdpro.hkdl_ar_lib.http.ARNetworkManagerImpl_Factory;
import com.evtetec.wdpro.httpclient.AuthenticationAnalyticsHelper_Factory;
import com.evtetec.wdpro.httpclient.HttpApiClient_Factory;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationApiClient_Factory;
import com.evtetec.wdpro.httpclient.authentication.DisneyAccountManager;
import com.evtetec.wdpro.park.FinderNavigationEntriesProviderImpl_Factory;
import com.evtetec.wdpro.park.HealthCheckApiClient_Factory;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_BindBrazeBroadcastReceiver;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeAboutActivity;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeAboutFragment;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeActionSheetFragment;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeFinderActivity;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeFinderTabFragment;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeHealthAdvisoryFragment$park_lib_release;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeHealthGuidelinesFragment$park_lib_release;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeHealthThankYouFragment$park_lib_release;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeHomeFragment;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeHubCampaignFragment$park_lib_release;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeHubFragment$park_lib_release;
import com.evtetec.wdpro.park.actionsheet.DynamicActionSheetItemsProvider;
import com.evtetec.wdpro.park.actionsheet.viewmodels.ActionSheetViewModel_Factory;
import com.evtetec.wdpro.park.adobe.AdobeExperiencePlatformConfig_Factory;
import com.evtetec.wdpro.park.analytics.AnalyticsUtil_Factory;
import com.evtetec.wdpro.park.analytics.ApptentiveFeedbackHandler_Factory;
import com.evtetec.wdpro.park.dashboard.manager.BriteRelManager_Factory;
import com.evtetec.wdpro.park.dashboard.sources.CountdownSource;
import com.evtetec.wdpro.park.dashboard.sources.DashboardOrderingSource_Factory;
import com.evtetec.wdpro.park.dashboard.sources.DoubleCardSource;
import com.evtetec.wdpro.park.dashboard.sources.FeaturedHappeningsSource_Factory;
import com.evtetec.wdpro.park.dashboard.sources.BriteRelSource;
import com.evtetec.wdpro.park.deeplink.DeepLinkDispatcher;
import com.evtetec.wdpro.park.deeplink.FinderDeepLinkHandler;
import com.evtetec.wdpro.park.helpers.HealthCheckStateHelper;
import com.evtetec.wdpro.park.httpclient.authentication.AuthenticatorHandler_Factory;
import com.evtetec.wdpro.park.httpclient.briterel.BriteRelApiClient_Factory;
import com.evtetec.wdpro.park.httpclient.proxy.HttpUrlConnectionCustomClientAdapter_Factory;
import com.evtetec.wdpro.park.monitor.AnalyticsUserSettingsCache;
import com.evtetec.wdpro.park.settings.DashboardSecretSettings;
import com.evtetec.wdpro.park.util.AppLifecycleState;
import com.evtetec.wdpro.park.util.DisneyAnimationFileUtils_Factory;
import com.evtetec.wdpro.profile_ui.manager.CastAsGuestManagerImpl_Factory;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.DisableSubscriptionListInteractorImpl_Factory;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.EnableSubscriptionListInteractorImpl_Factory;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.FetchNotificationPreferencesByTagInteractorImpl_Factory;
import com.evtetec.wdpro.ref_unify_messaging.analytics.AnalyticsCacheUiPreference;
import com.evtetec.wdpro.ref_unify_messaging.manager.ConfigurationManager;
import com.evtetec.wdpro.ref_unify_messaging.manager.GuestManager;
import com.evtetec.wdpro.service.business.CastAsGuestApiClientImpl_Factory;
import com.evtetec.wdpro.support.badging.BadgeCounterRepositoryImpl_Factory;
import com.evtetec.wdpro.support.badging.BadgeCounterViewModel_Factory;
import com.google.common.base.Optional;
import dagger.internal.InstanceFactory;
import java.util.Set;

import javax.inject.Provider;

/**
 * Holds the object graph behind HKDLComponent. Each field is either a module instance or a
 * provider that hands out one dependency when asked, so the graph can be wired once and objects
 * created lazily on each request.
 */
public final class DaggerHKDLComponent implements HKDLComponent {
  /**
   * All contributed deep-link navigation providers are gathered into one Set. Entries that are
   * equal collapse into a single element, and iteration order is not part of the Set contract, so
   * no provider may depend on being consulted before another.
   */
  private Provider<Set<DeepLinkNavigationProvider>> deepLinkNavigationProvidersSetOfDeepLinkNavigationProvider;
  private Provider<FacilityTypeContainer> facilityTypeContainerProvider;
  /**
   * Module instances are kept whole, unlike the bindings below, because their provider methods are
   * called on the instance. The same applies to hKDLParkLibProfileModule, hKDLModule and
   * dashboardModule.
   */
  private FacilityUIModule facilityUIModule;
  private HKDLParkLibProfileModule hKDLParkLibProfileModule;
  private Provider<FacilityDetailScreenConfigsWrapper> facilityDetailScreenConfigsWrapperProvider;
  private Provider<LiveConfigurations> liveConfigurationsProvider;
  /**
   * Fields typed by a concrete *_Factory class can only hold that factory. Changing how such a
   * dependency is supplied, for example by caching or swapping the implementation, means changing
   * the field type to Provider<T> as well.
   */
  private FacilitySchedulesApiClientImpl_Factory facilitySchedulesApiClientImplProvider;
  private FacilitySearchApiClientImpl_Factory facilitySearchApiClientImplProvider;
  /**
   * The status and facet strategies are kept as separate providers, so each can be requested on
   * its own rather than as one prebuilt list.
   */
  private DownStatusStrategy_Factory downStatusStrategyProvider;
  private ClosedStatusStrategy_Factory closedStatusStrategyProvider;
  private ConventionStatusStrategy_Factory conventionStatusStrategyProvider;
  private CapacityStatusStrategy_Factory capacityStatusStrategyProvider;
  private DiningFacetStrategy_Factory diningFacetStrategyProvider;
  private DefaultFacetStrategy_Factory defaultFacetStrategyProvider;
  private ComingSoonStatusStrategy_Factory comingSoonStatusStrategyProvider;
  private Provider<GuestManager> guestManagerProvider;
  private FacilityStatusRule_Factory facilityStatusRuleProvider;
  private FacilityUIManagerImpl_Factory facilityUIManagerImplProvider;
  /**
   * There is one factory per facility-detail row type. Each row type is supplied independently, so
   * adding a row means adding a matching provider field here.
   */
  private FacilityTitleDelegateAdapter_Factory facilityTitleDelegateAdapterProvider;
  private DiningDetailConfig_Factory diningDetailConfigProvider;
  private EventDetailConfig_Factory eventDetailConfigProvider;
  private HotelDetailConfig_Factory hotelDetailConfigProvider;
  private FacilityDetailsProvider_DefaultFacilityDetailsProvider_Factory defaultFacilityDetailsProvider;
  private DefaultFinderItemSorter_Factory defaultFinderItemSorterProvider;
  private DisableSubscriptionListInteractorImpl_Factory disableSubscriptionListInteractorImplProvider;
  private EnableSubscriptionListInteractorImpl_Factory enableSubscriptionListInteractorImplProvider;
  private FetchNotificationPreferencesByTagInteractorImpl_Factory fetchNotificationPreferencesByTagInteractorImplProvider;
  private Provider<AnalyticsUserSettingsCache> analyticsUserSettingsCacheProvider;
  private BadgeCounterRepositoryImpl_Factory badgeCounterRepositoryImplProvider;
  private BadgeCounterViewModel_Factory badgeCounterViewModelProvider;
  private HKDLModule hKDLModule;
  private HKDLMoreFeatureItemsProvider_Factory hKDLMoreFeatureItemsProvider;
  private Provider<DoubleCardSource> doubleCardSourceProvider;
  private ARNetworkManagerImpl_Factory aRNetworkManagerImplProvider;
  private Provider<ConfigurationManager> configurationManagerProvider;
  private Provider<ExtendedScheduleUIHelper> extendedScheduleUIHelperProvider;
  private BriteRelApiClient_Factory briteRelApiClientProvider;
  private BriteRelManager_Factory briteRelManagerProvider;
  private DashboardOrderingSource_Factory dashboardOrderingSourceProvider;
  private Provider<BriteRelSource> briteRelSourceProvider;
  private Provider<CountdownSource> countdownSourceProvider;
  private FeaturedHappeningsSource_Factory featuredHappeningsSourceProvider;
  private AuthenticatorHandler_Factory authenticatorHandlerProvider;
  private GuestServiceDetailConfig_Factory guestServiceDetailConfigProvider;
  private HttpUrlConnectionCustomClientAdapter_Factory httpUrlConnectionCustomClientAdapterProvider;
  private HttpApiClient_Factory httpApiClientProvider;
  private HealthCheckApiClient_Factory healthCheckApiClientProvider;
  private FakeLocationManager_Factory fakeLocationManagerProvider;
  private Provider<LocationManagerMonitor> locationManagerMonitorProvider;
  private Provider<DynamicActionSheetItemsProvider> dynamicActionSheetItemsProvider;
  private CastAsGuestManagerImpl_Factory castAsGuestManagerImplProvider;
  private AdobeExperiencePlatformConfig_Factory adobeExperiencePlatformConfigProvider;
  private AnalyticsUtil_Factory analyticsUtilProvider;
  private FinderNavigationEntriesProviderImpl_Factory finderNavigationEntriesProviderImplProvider;
  private ApptentiveFeedbackHandler_Factory apptentiveFeedbackHandlerProvider;
  private Provider<HealthCheckStateHelper> healthCheckStateHelperProvider;
  private Provider<DeepLinkManagerImpl> deepLinkManagerImplProvider;
  private AuthenticationApiClient_Factory authenticationApiClientProvider;
  private Provider<DisneyAccountManager> disneyAccountManagerProvider;
  private Provider<FinderDeepLinkHandler> finderDeepLinkHandlerProvider;
  private Provider<DashboardSecretSettings> dashboardSecretSettingsProvider;
  private Provider<AnalyticsReachabilityTracker> analyticsReachabilityTrackerProvider;
  private Provider<AnalyticsTimeTracker> analyticsTimeTrackerProvider;
  private FacilityUIAnalyticsTracker_Factory facilityUIAnalyticsTrackerProvider;
  private FacilityAccessibilityInfoDelegateAdapter_Factory facilityAccessibilityInfoDelegateAdapterProvider;
  private FacilityScheduleDelegateAdapter_Factory facilityScheduleDelegateAdapterProvider;
  private EntertainmentDurationDelegateAdapter_Factory entertainmentDurationDelegateAdapterProvider;
  private DiningPlansDelegateAdapter_Factory diningPlansDelegateAdapterProvider;
  private DiningMealPeriodsDelegateAdapter_Factory diningMealPeriodsDelegateAdapterProvider;
  private FacilityHowToGetFPDelegateAdapter_Factory facilityHowToGetFPDelegateAdapterProvider;
  private FacilityFacetHeightDelegateAdapter_Factory facilityFacetHeightDelegateAdapterProvider;
  private FacilityImageDelegateAdapter_Factory facilityImageDelegateAdapterProvider;
  private FacilityDiscountsDelegateAdapter_Factory facilityDiscountsDelegateAdapterProvider;
  private CharacterAppearanceDelegateAdapter_Factory characterAppearanceDelegateAdapterProvider;
  private FacilityShowTimesDelegateAdapter_Factory facilityShowTimesDelegateAdapterProvider;
  private EventDatesDelegateAdapter_Factory eventDatesDelegateAdapterProvider;
  private FacilityPriceRangeDelegateAdapter_Factory facilityPriceRangeDelegateAdapterProvider;
  private FacilityCTADelegateAdapter_Factory facilityCTADelegateAdapterProvider;
  private Provider<DeepLinkDispatcher> deepLinkDispatcherProvider;
  /**
   * Shared provider for every binding left as an absent Guava Optional. It is static and
   * stateless, so all instances of this component reuse the same one. InstanceFactory.create
   * rejects a null instance, so "nothing bound" has to be Optional.absent() and not null.
   * Consumers must check isPresent() before get(). This is Guava's Optional, not
   * java.util.Optional, so a consumer typed against the JDK class will not accept it. The field
   * uses the raw Provider type so one instance can serve any Optional<T> binding. Callers rely on
   * an unchecked cast, which is sound only because the value is always absent and carries no
   * element type.
   */
  private static final Provider ABSENT_GUAVA_OPTIONAL_PROVIDER = InstanceFactory.create(Optional.absent());
  private FilterViewModel_Factory filterViewModelProvider;
  private FinderViewModel_Factory finderViewModelProvider;
  private RenlaTixAvailabilityViewModel_Factory renlaTixAvailabilityViewModelProvider;
  private Provider<HKDLConfig> hKDLConfigProvider;
  private AESDecryptionHandler_Factory aESDecryptionHandlerProvider;
  private AnnualPassBlockoutManagerImpl_Factory annualPassBlockoutManagerImplProvider;
  private DashboardModule dashboardModule;
  private Provider<AppLifecycleState> appLifecycleStateProvider;
  private DiningCTAProviderImpl_Factory diningCTAProviderImplProvider;
  private LinkYourPhotosCTAProvider_Factory linkYourPhotosCTAProvider;
  private CastAsGuestApiClientImpl_Factory castAsGuestApiClientImplProvider;
  private Provider<LocationMonitorEventListener> locationMonitorEventListenerProvider;
  private Provider<HkdlStartUpEntities> hkdlStartUpEntitiesProvider;
  private CharacterDetailConfig_Factory characterDetailConfigProvider;
  private DisneyAnimationFileUtils_Factory disneyAnimationFileUtilsProvider;
  private AppVersionUtils_Factory appVersionUtilsProvider;
  private EarlyAdmissionNavigationProvider_Factory earlyAdmissionNavigationProvider;
  private FacilityDisneyRenlaTixServiceDelegateAdapter_Factory facilityDisneyRenlaTixServiceDelegateAdapterProvider;
  private ActionSheetViewModel_Factory actionSheetViewModelProvider;
  /**
   * There is one builder provider per activity, fragment or receiver type. A Provider is kept
   * instead of a single builder so that each injection request can start from its own builder and
   * produce a separate subcomponent. A builder must not be shared between two targets.
   */
  private Provider<ParkLibUIBindingModule_ContributeAboutActivity.AboutActivitySubcomponent.Builder> aboutActivitySubcomponentBuilderProvider;
  private Provider<ParkLibUIBindingModule_ContributeAboutFragment.AboutFragmentSubcomponent.Builder> aboutFragmentSubcomponentBuilderProvider;
  private Provider<ParkLibUIBindingModule_ContributeActionSheetFragment.ActionSheetFragmentSubcomponent.Builder> actionSheetFragmentSubcomponentBuilderProvider;
  private Provider<ParkLibUIBindingModule_ContributeFinderActivity.FinderActivitySubcomponent.Builder> finderActivitySubcomponentBuilderProvider;
  private Provider<ParkLibUIBindingModule_ContributeFinderTabFragment.FinderTabFragmentSubcomponent.Builder> finderTabFragmentSubcomponentBuilderProvider;
  private Provider<ParkLibUIBindingModule_ContributeHomeFragment.HomeFragmentSubcomponent.Builder> homeFragmentSubcomponentBuilderProvider;
  private Provider<ParkLibUIBindingModule_ContributeHealthAdvisoryFragment$park_lib_release.HealthAdvisoryFragmentSubcomponent.Builder> healthAdvisoryFragmentSubcomponentBuilderProvider;
  private Provider<ParkLibUIBindingModule_ContributeHealthGuidelinesFragment$park_lib_release.HealthGuidelinesFragmentSubcomponent.Builder> healthGuidelinesFragmentSubcomponentBuilderProvider;
  private Provider<ParkLibUIBindingModule_ContributeHealthThankYouFragment$park_lib_release.HealthThankYouFragmentSubcomponent.Builder> healthThankYouFragmentSubcomponentBuilderProvider;
  private Provider<ParkLibUIBindingModule_BindBrazeBroadcastReceiver.BrazeBroadcastReceiverSubcomponent.Builder> brazeBroadcastReceiverSubcomponentBuilderProvider;
  private Provider<ParkLibUIBindingModule_ContributeHubCampaignFragment$park_lib_release.HubCampaignFragmentSubcomponent.Builder> hubCampaignFragmentSubcomponentBuilderProvider;
  private Provider<ParkLibUIBindingModule_ContributeHubFragment$park_lib_release.HubFragmentSubcomponent.Builder> hubFragmentSubcomponentBuilderProvider;
  private Provider<AnalyticsCacheUiPreference> analyticsCacheUiPreferenceProvider;
  private AuthenticationAnalyticsHelper_Factory authenticationAnalyticsHelperProvider;
  private CallToBookCTAProviderImpl_Factory callToBookCTAProviderImplProvider;
  private Provider<DefaultMelneTixConfiguration> defaultMelneTixConfigurationProvider;
  private ExtraMagicHoursAnalytics_Factory extraMagicHoursAnalyticsProvider;
  private FindOnMapProviderImpl_Factory findOnMapProviderImplProvider;
}
