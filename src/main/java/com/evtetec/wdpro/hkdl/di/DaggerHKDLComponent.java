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
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.monitor.FakeLocationManager;
import com.evtetec.wdpro.facility.repository.TeldeRiaRepository;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideBrivaNiaClosedDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideBrivaNiaClosedForPrivateEventDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideBrivaNiaClosedForRefurbDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideBrivaNiaDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideBrivaNiaDisclaimerDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideBrivaNiaHeaderDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideBrivaNiaMessageDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideTodayDisclaimerDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideTodayEventDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideTodayHeaderDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideTodayMessageDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideTodayBrivaNiaClosedDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideTodayRefurbishmentDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.adapters.brivania.DisclaimerDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.BrivaNiaClosedDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.BrivaNiaDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.BrivaNiaHeaderClosedDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.BrivaNiaHeaderDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.BrivaNiaMessageDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.TodayEventRefurbDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.TodayHeaderDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.TodayMessageDelegateAdapter;
import com.evtetec.wdpro.facilityui.analytics.ExtraMagicHoursAnalytics;
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule;
import com.evtetec.wdpro.facilityui.maps.MapConfiguration;
import com.evtetec.wdpro.facilityui.maps.provider.BaseMapProvider;
import com.evtetec.wdpro.facilityui.maps.provider.baidu.BaiduMapProvider;
import com.evtetec.wdpro.facilityui.maps.provider.baidu.FakeBaiduMapProvider;
import com.evtetec.wdpro.facilityui.maps.tiles.baidu.BaiduOnlineTileProvider;
import com.evtetec.wdpro.facilityui.model.brivania.EarlyAdmissionNavigationProvider;
import com.evtetec.wdpro.facilityui.search.SearchScreenAnalytics;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeMoreFragment;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeMoreLinkingFragment$park_lib_release;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributePrivacyAndLegalViewFragment;
import com.evtetec.wdpro.park.analytics.AnalyticsUtil;
import com.evtetec.wdpro.park.dashboard.HomeFragment;
import com.evtetec.wdpro.park.finder.FinderTabFragment;
import com.evtetec.wdpro.park.fragments.AboutFragment;
import com.evtetec.wdpro.park.fragments.ActionSheetFragment;
import com.evtetec.wdpro.park.fragments.HealthAdvisoryFragment;
import com.evtetec.wdpro.park.fragments.HealthGuidelinesFragment;
import com.evtetec.wdpro.park.fragments.HealthThankYouFragment;
import com.evtetec.wdpro.park.fragments.HubCampaignFragment;
import com.evtetec.wdpro.park.fragments.HubFragment;
import com.evtetec.wdpro.park.fragments.MoreFragment;
import com.evtetec.wdpro.park.fragments.PrivacyAndLegalViewFragment;
import com.evtetec.wdpro.park.morescreen.linking.MoreLinkingFragment;
import com.evtetec.wdpro.park.tutorial.TutorialUtils;
import com.evtetec.wdpro.park.util.DisneyAnimationFileUtils;
import com.google.common.collect.ImmutableMap;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import java.util.Map;
import com.evtetec.hkdlprofile.HKDLProfileNavEntriesBuilderProviderImpl_Factory;
import com.evtetec.hkdlprofile.HKDLProfileServiceProviderImpl_Factory;
import com.evtetec.wdpro.commons.di.CommonsModule_BindSyncService;
import com.evtetec.wdpro.commons.di.CommonsModule_ProvideBusFactory;
import com.evtetec.wdpro.commons.di.CommonsModule_ProvideStickyBusFactory;
import com.evtetec.wdpro.commons.monitor.LocationManagerMonitor_Factory;
import com.evtetec.wdpro.commons.monitor.LocationMonitorEventListener_Factory;
import com.evtetec.wdpro.hkdl.settings.HKDLConfig_Factory;
import com.evtetec.wdpro.httpclient.authentication.DisneyAccountManager_Factory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideAnalyticsHelperFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideBrazeHelperFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideDecoderFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideFeedbackConfigurationFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideInterceptorsFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideInvocationCacheFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideInvocationCallableFactoryFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideLocationMonitorFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideProxyFactoryFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideSecretConfigFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideSpeedTrackerFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideUmConfigurationFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvidesLocaleFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvidesLocationManagerFactory;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeNotificationDismissedReceiver;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeNotificationOpenedReceiver;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributePackageRemovedReceiver;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeParkLibMessagingService;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributePrivacyAndLegalFoundationActivity;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeSettingsActivity;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeSettingsFragment;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeSplashActivity;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeTutorialActivity;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeVideoPlayerActivity;
import com.evtetec.wdpro.park.adobe.MobileAdobeCampaignHelper;
import com.evtetec.wdpro.park.adobe.MobileAdobeCampaignHelper_Factory;
import com.evtetec.wdpro.park.analytics.ParkAppsAnalyticsListener;
import com.evtetec.wdpro.park.analytics.ParkAppsAnalyticsListener_Factory;
import com.evtetec.wdpro.park.httpclient.interceptors.SpeedInterceptor_Factory;
import com.evtetec.wdpro.ref_unify_messaging.NotificationClickListener;
import com.evtetec.wdpro.ref_unify_messaging.NotificationClickListener_Factory;
import com.evtetec.wdpro.ref_unify_messaging.NotificationFactory_Factory;
import com.evtetec.wdpro.ref_unify_messaging.RefMessagingLifecycleCallbacks_Factory;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessagingImpl_Factory;
import com.evtetec.wdpro.ref_unify_messaging.analytics.AnalyticsCacheUiPreference_Factory;
import com.evtetec.wdpro.ref_unify_messaging.manager.ConfigurationManager_Factory;
import com.evtetec.wdpro.ref_unify_messaging.manager.GuestManager_Factory;
import com.evtetec.wdpro.ref_unify_messaging.util.PushNotificationUtilities_Factory;
import com.evtetec.wdpro.service.authentication.UserMinimumProfileProvider_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.SetFactory;
import com.evtetec.hkdl.estamp.ui.StampNavEntriesBuilderProviderImpl_Factory;
import com.evtetec.wdpro.analytics.ABTestingHelper;
import com.evtetec.wdpro.commons.TakeOverManager_Factory;
import com.evtetec.wdpro.commons.config.LiveConfigurations_Factory;
import com.evtetec.wdpro.commons.config.api.RemoteConfigApiClientImpl_Factory;
import com.evtetec.wdpro.commons.config.manager.RemoteConfigManagerImpl_Factory;
import com.evtetec.wdpro.commons.deeplink.manager.DeepLinkManagerImpl_Factory;
import com.evtetec.wdpro.commons.di.CommonsModule_ProvideReachabilityMonitorFactory;
import com.evtetec.wdpro.commons.di.CommonsModule_ProvideRemoteConfigApiClientFactory;
import com.evtetec.wdpro.commons.monitor.AnalyticsReachabilityTracker_Factory;
import com.evtetec.wdpro.commons.monitor.AnalyticsTimeTracker_Factory;
import com.evtetec.wdpro.commons.monitor.ReachabilityUrlProvider_Factory;
import com.evtetec.wdpro.facility.business.MenuApiClientImpl_Factory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideABTestingHelperFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideFacilityDeepLinksFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideFacilityDetailsNavigationProviderFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideFacilitySchedulesApiClientFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideFinderItemSorterFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideMenuApiClientFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideStrategiesForStatusFactory;
import com.evtetec.wdpro.facilityui.business.OperatingStatusStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.RefurbishmentStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.RenewStatusStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.ReservationOnlyStatusStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.TimesGuideStatusStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.VirtualQueueStatusStrategy_Factory;
import com.evtetec.wdpro.facilityui.manager.FacilityTypeContainer_Factory;
import com.evtetec.wdpro.facilityui.manager.FacilityTypeOverridingResolver;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.hkdl.HkdlStartUpEntities_Factory;
import com.evtetec.wdpro.hkdl.sync.SyncOperations_Factory;
import com.evtetec.wdpro.httpclient.OAuthApiClient_Factory;
import com.evtetec.wdpro.httpclient.authentication.AuthConfig;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.AppStartUpEntities;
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
import com.evtetec.wdpro.park.ParkLibModule_ProvideVendomaticManagerFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvidesExcludedClassesFactory;
import com.evtetec.wdpro.park.ParkWorkerFactory;
import com.evtetec.wdpro.park.ParkWorkerFactory_Factory;
import com.evtetec.wdpro.park.analytics.AppInstanceIdProvider;
import com.evtetec.wdpro.park.analytics.PlayInstallReferrerManager;
import com.evtetec.wdpro.park.analytics.PlayInstallReferrerManager_Factory;
import com.evtetec.wdpro.park.braze.BrazeHelper;
import com.evtetec.wdpro.park.deeplink.DeepLinkDispatcher_Factory;
import com.evtetec.wdpro.park.deeplink.FinderDynamicLinkHandler_Factory;
import com.evtetec.wdpro.park.listeners.ProfileListener;
import com.evtetec.wdpro.park.listeners.ProfileListener_Factory;
import com.evtetec.wdpro.park.monitor.AnalyticsUserSettingsCache_Factory;
import com.evtetec.wdpro.park.monitor.LocationUpdateDelegate;
import com.evtetec.wdpro.park.monitor.LocationUpdateDelegate_Factory;
import com.evtetec.wdpro.park.monitor.ReachabilityHelper_Factory;
import com.evtetec.wdpro.park.util.AppLifecycleState_Factory;
import com.evtetec.wdpro.park.util.PerformanceTrackingUtil;
import com.evtetec.wdpro.park.util.PerformanceTrackingUtil_Factory;
import com.evtetec.wdpro.park.workmanager.ParkWorkManagerUtils;
import com.evtetec.wdpro.park.workmanager.ParkWorkManagerUtils_Factory;
import com.evtetec.wdpro.profile_ui.ProfileNavEntriesBuilderProviderImpl_Factory;
import com.squareup.otto.Bus;
import com.squareup.picasso.PicassoDownloader_Factory;
import java.util.UUID;
import com.evtetec.wdpro.facility.repository.CharacterRepository;
import com.evtetec.wdpro.facility.repository.FacilityCategoryRepository;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideFacilityDetailsProviderKotlinFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityDescriptionDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.HotelAddressDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.NdreDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.SpecialTicketsEventDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.TourPricesDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.TourTimesDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.AttractionDetailConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideAccessibilityInfoAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideActivityTypeAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideAgeAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideAttractionsConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideCTAAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideCharacterAppearanceAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideCharactersConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideCuisineAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideDescriptionAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideDiningConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideDiningEventConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideDiningExpAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideDiningPlansAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideDiscountsAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideEntertaimentDurationAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideEntertaimentTypeAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideEntertainmentConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideEventDatesAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideEventsConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideFacilityLocationRuleFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvidesAgeFacetAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvidesCuisineFacetAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvidesDiningExperienceDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvidesEntertainmentFacetAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvidesExpTypeFacetAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvidesMerchandiseFacetAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvidesReservationOfferingsFacetAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvidesThrillFacetAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvidesactivityTypeFacetAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvidespecialTicketsAvailableAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.ShopDetailConfig_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.TourDetailConfig_Factory;
import com.evtetec.wdpro.facilityui.util.ExtendedScheduleUIHelper_Factory;
import com.evtetec.wdpro.hkdl.cta.MagicShotsCTAProviderImpl_Factory;
import com.evtetec.wdpro.park.ParkLibModule_ProvidesFacilityManagerFactory;
import dagger.internal.MapFactory;
import com.evtetec.wdpro.commons.di.CommonsModule_ProvideLocaleManagerFactory;
import com.evtetec.wdpro.dash.dao.CBOnBoardingDAO;
import com.evtetec.wdpro.facility.business.PreferencesApiClient_Factory;
import com.evtetec.wdpro.facility.repository.BlockoutsRepository;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideAnnualPassBlockoutManagerFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideDefaultCoroutineDispatcherFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideBrivaNiaManagerFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideWaitTimesSortingRegexFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvidesMelneTixConfigurationFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.DefaultMelneTixConfiguration_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.DetailScreenConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.config.PhotoPassDetailConfig_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.RecreationDetailConfig_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.SpaDetailConfig_Factory;
import com.evtetec.wdpro.facilityui.manager.AnnualPassBlockoutManager;
import com.evtetec.wdpro.facilityui.manager.BrivaNiaManagerImpl_Factory;
import com.evtetec.wdpro.facilityui.model.FacilityDetailScreenConfigsWrapper_Factory;
import com.evtetec.wdpro.facilityui.search.SearchScreenAnalytics_Factory;
import com.evtetec.wdpro.facilityui.viewmodels.MapPeekViewModel_Factory;
import com.evtetec.wdpro.facilityui.viewmodels.BrivaNiaViewModel_Factory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideActionSheetViewModelFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideDashboardProviderFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideDashboardViewModelFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideOnboardingManagerFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideSplashAnimationConfigFactory;
import com.evtetec.wdpro.park.ResortItemsProvider;
import com.evtetec.wdpro.park.actionsheet.DynamicActionSheetItemsProvider_Factory;
import com.evtetec.wdpro.park.dashboard.manager.PackageUtilsWrapper;
import com.evtetec.wdpro.park.dashboard.manager.PackageUtilsWrapper_Factory;
import com.evtetec.wdpro.park.dashboard.module.onboarding.OnboardingSource;
import com.evtetec.wdpro.park.dashboard.module.onboarding.OnboardingSource_Factory;
import com.evtetec.wdpro.park.dashboard.sources.CountdownSource_Factory;
import com.evtetec.wdpro.park.dashboard.sources.DoubleCardSource_Factory;
import com.evtetec.wdpro.park.dashboard.sources.BriteRelSource_Factory;
import com.evtetec.wdpro.park.dashboard.sources.LoginSource;
import com.evtetec.wdpro.park.dashboard.sources.LoginSource_Factory;
import com.evtetec.wdpro.park.dashboard.sources.MultiVideoSource;
import com.evtetec.wdpro.park.dashboard.sources.MultiVideoSource_Factory;
import com.evtetec.wdpro.park.dashboard.sources.VideoSource_Factory;
import com.evtetec.wdpro.park.helpers.HealthCheckStateHelper_Factory;
import com.evtetec.wdpro.park.morescreen.linking.MoreLinkingViewModelImpl_Factory;
import com.evtetec.wdpro.park.morescreen.viewmodels.MoreViewModel_Factory;
import com.evtetec.wdpro.park.splash.SplashAnimationHelper_Factory;
import com.evtetec.wdpro.park.splash.SplashViewModel_Factory;
import com.evtetec.wdpro.park.tutorial.TutorialUtils_Factory;
import com.evtetec.wdpro.support.SupportModule_ProvideBadgeCounterDaoFactory;
import com.evtetec.wdpro.support.SupportModule_ProvideBadgeCounterDatabaseFactory;
import com.evtetec.wdpro.support.SupportModule_ProvideBadgeCounterManagerFactory;
import com.evtetec.wdpro.support.SupportModule_ProvideOptedInStateFactory;
import com.evtetec.wdpro.support.badging.BadgeCounterDao;
import com.evtetec.wdpro.support.badging.BadgeCounterDatabase;
import com.evtetec.wdpro.support.dashboard.CardSource;
import androidx.lifecycle.ViewModel;
import com.evtetec.wdpro.commons.di.CommonsModule_ProvideViewModelFactoryFactory;
import com.evtetec.wdpro.commons.sync.SyncAdapter_Factory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideSqliteOpenHelperFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvidesRenlaTixAvailabilityListAdapterFactory;
import com.evtetec.wdpro.facilityui.search.SearchScreenViewModel;
import com.evtetec.wdpro.facilityui.search.SearchScreenViewModel_Factory;
import com.evtetec.wdpro.facilityui.viewmodels.RenlaTixAvailabilityViewModel;
import com.evtetec.wdpro.facilityui.viewmodels.FilterViewModel;
import com.evtetec.wdpro.facilityui.viewmodels.FinderViewModel;
import com.evtetec.wdpro.facilityui.viewmodels.MapPeekViewModel;
import com.evtetec.wdpro.facilityui.viewmodels.BrivaNiaViewModel;
import com.evtetec.wdpro.hkdl_ar_lib.ARLibModule_ProvidesARNetworkManagerFactory;
import com.evtetec.wdpro.hkdl_ar_lib.environment.AREnvironment;
import com.evtetec.wdpro.park.PermissionsModule_ProvidesLocationPermissionsMessageFactory;
import com.evtetec.wdpro.park.PermissionsModule_ProvidesPushNotificationsMessageFactory;
import com.evtetec.wdpro.park.actionsheet.viewmodels.ActionSheetViewModel;
import com.evtetec.wdpro.park.dashboard.DashboardCache;
import com.evtetec.wdpro.park.dashboard.DashboardViewModelImpl;
import com.evtetec.wdpro.park.dashboard.Sequence;
import com.evtetec.wdpro.park.dashboard.StartupMessagesUtil_Factory;
import com.evtetec.wdpro.park.dashboard.StartupMessages_Factory;
import com.evtetec.wdpro.park.deeplink.DeepLinkParkLocation;
import com.evtetec.wdpro.park.deeplink.FinderDeepLinkHandler_Factory;
import com.evtetec.wdpro.park.deeplink.MainDeepLinkHandler;
import com.evtetec.wdpro.park.deeplink.MainDeepLinkHandler_Factory;
import com.evtetec.wdpro.park.finder.BaymaxTabViewModel;
import com.evtetec.wdpro.park.helpers.VideoPlayerUtil_Factory;
import com.evtetec.wdpro.park.morescreen.linking.MoreLinkingViewModelImpl;
import com.evtetec.wdpro.park.morescreen.viewmodels.MoreViewModel;
import com.evtetec.wdpro.park.settings.DashboardSecretSettings_Factory;
import com.evtetec.wdpro.park.splash.SplashViewModel;
import com.evtetec.wdpro.profile_ui.manager.CastAsGuestManager;
import com.evtetec.wdpro.profile_ui.manager.PaymentManagerImpl_Factory;
import com.evtetec.wdpro.profile_ui.model.DefaultAvatarSorter_Factory;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.DisableSubscriptionListInteractor;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.EnableSubscriptionListInteractor;
import com.evtetec.wdpro.profile_ui.utils.LoginAnalytics;
import com.evtetec.wdpro.profile_ui.utils.LoginAnalytics_Factory;
import com.evtetec.wdpro.service.business.CastAsGuestApiClient;
import com.evtetec.wdpro.service.business.PaymentApiClientImpl_Factory;
import com.evtetec.wdpro.service.business.UserApiClientImpl_Factory;
import com.evtetec.wdpro.support.SupportModule_ProvideBottomBarViewModelFactory;
import com.evtetec.wdpro.support.bottombar.BottomBarViewModel;
import dagger.internal.MapProviderFactory;
import kotlinx.coroutines.CoroutineDispatcher;
import com.evtetec.hkdl.estamp.ui.di.HKDLEStampUIComponent;
import com.evtetec.hkdlprofile.di.HKDLProfileComponent;
import com.evtetec.wdpro.valdelio.Navigator;
import app.tracking.CrashHelper;
import com.evtetec.wdpro.commons.BaseFragment_MembersInjector;
import com.evtetec.wdpro.commons.di.CommonsComponent;
import com.evtetec.wdpro.commons.viewmodels.ViewModelFragment_MembersInjector;
import com.evtetec.wdpro.dash.couchbase.DBManager;
import com.evtetec.wdpro.facilityui.FacilityUIComponent;
import com.evtetec.wdpro.hkdl_ar_lib.ARComponent;
import com.evtetec.wdpro.park.ParkApplication;
import com.evtetec.wdpro.park.ParkApplication_MembersInjector;
import com.evtetec.wdpro.park.ParkDelegatingWorkerFactory;
import com.evtetec.wdpro.park.ParkLibComponent;
import com.evtetec.wdpro.park.analytics.AnalyticsUtil_MembersInjector;
import com.evtetec.wdpro.park.fragments.HealthAdvisoryFragment_MembersInjector;
import com.evtetec.wdpro.park.fragments.HealthGuidelinesFragment_MembersInjector;
import com.evtetec.wdpro.park.fragments.HealthThankYouFragment_MembersInjector;
import com.evtetec.wdpro.park.fragments.PrivacyAndLegalViewFragment_MembersInjector;
import com.evtetec.wdpro.profile_ui.di.ProfileComponent;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessagingComponent;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.support.DaggerApplication;
import dagger.internal.Preconditions;
import com.evtetec.wdpro.commons.sync.SyncAdapter;
import com.evtetec.wdpro.commons.sync.SyncService;
import com.evtetec.wdpro.commons.sync.SyncService_MembersInjector;
import com.evtetec.wdpro.park.ParkLibModule_ProvideItemFeatureDelegateAdapterFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideSecondaryMenuHeaderDelegateAdapterFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideSecondaryMenuItemDelegateAdapterFactory;
import com.evtetec.wdpro.park.dashboard.HomeFragment_MembersInjector;
import com.evtetec.wdpro.park.finder.FinderTabFragment_MembersInjector;
import com.evtetec.wdpro.park.fragments.AboutFragment_MembersInjector;
import com.evtetec.wdpro.park.fragments.ActionSheetFragment_MembersInjector;
import com.evtetec.wdpro.park.fragments.MoreFragment_MembersInjector;
import com.evtetec.wdpro.park.morescreen.adapters.MoreAdapter;
import com.evtetec.wdpro.commons.BaseActivity_MembersInjector;
import com.evtetec.wdpro.commons.sync.SyncOperationsGroup;
import com.evtetec.wdpro.park.FinderNavigationEntriesProvider;
import com.evtetec.wdpro.park.activities.SplashActivity;
import com.evtetec.wdpro.park.activities.SplashActivity_MembersInjector;
import com.evtetec.wdpro.park.braze.BrazeBroadcastReceiver;
import com.evtetec.wdpro.park.braze.BrazeBroadcastReceiver_MembersInjector;
import com.evtetec.wdpro.park.dashboard.DashboardProvider;
import com.evtetec.wdpro.park.fragments.SettingsFragment_MembersInjector;
import com.evtetec.wdpro.park.monitor.NotificationDismissedReceiver;
import com.evtetec.wdpro.park.monitor.NotificationOpenedReceiver;
import com.evtetec.wdpro.park.monitor.NotificationOpenedReceiver_MembersInjector;
import com.evtetec.wdpro.park.monitor.PackageRemovedReceiver;
import com.evtetec.wdpro.park.monitor.PackageRemovedReceiver_MembersInjector;
import com.evtetec.wdpro.park.monitor.ParkLibMessagingService;
import com.evtetec.wdpro.park.monitor.ParkLibMessagingService_MembersInjector;
import com.evtetec.wdpro.park.splash.SplashAnimationHelper;
import com.evtetec.wdpro.park.tutorial.TutorialActivity;
import com.evtetec.wdpro.park.tutorial.TutorialActivity_MembersInjector;
import com.evtetec.wdpro.support.activities.StackActivity_MembersInjector;
import com.evtetec.hkdl.estamp.ui.activity.EStampFoundationBaseActivity;
import com.evtetec.wdpro.facility.repository.ExperienceRepository;
import com.evtetec.wdpro.park.activities.AboutActivity;
import com.evtetec.wdpro.park.activities.AboutActivity_MembersInjector;
import com.evtetec.wdpro.park.activities.FinderActivity;
import com.evtetec.wdpro.park.activities.FinderActivity_MembersInjector;
import com.evtetec.wdpro.park.activities.PrivacyAndLegalFoundationActivity;
import com.evtetec.wdpro.park.activities.SettingsActivity;
import com.evtetec.wdpro.park.activities.SettingsActivity_MembersInjector;
import com.evtetec.wdpro.park.activities.VideoPlayerActivity;
import com.evtetec.wdpro.park.activities.VideoPlayerActivity_MembersInjector;
import com.evtetec.wdpro.park.dashboard.StartupMessages;
import com.evtetec.wdpro.park.helpers.VideoPlayerUtil;
import com.evtetec.wdpro.support.activities.FoundationActivity_MembersInjector;
import com.evtetec.hkdl.estamp.ui.activity.EStampFoundationBaseActivity_MembersInjector;
import com.evtetec.hkdlprofile.HKDLProfileWebServices;
import com.evtetec.hkdlprofile.HKDLProfileWebServices_MembersInjector;
import com.evtetec.wdpro.hkdl_ar_lib.activities.ARBaseActivity;
import com.evtetec.wdpro.hkdl_ar_lib.activities.ARBaseActivity_MembersInjector;
import com.evtetec.wdpro.hkdl_ar_lib.http.ARNetworkManager;
import com.evtetec.wdpro.hkdl_ar_lib.tools.SetupGeofenceAndNotification;
import com.evtetec.wdpro.hkdl_ar_lib.tools.SetupGeofenceAndNotification_MembersInjector;
import com.evtetec.wdpro.profile_ui.ProfileConfiguration;
import com.evtetec.wdpro.profile_ui.avatar_selector.presentation.presenter.AvatarSelectorPresenter;
import com.evtetec.wdpro.profile_ui.avatar_selector.presentation.view.AvatarSelectorFragment;
import com.evtetec.wdpro.profile_ui.notification.presentation.presenter.NotificationPreferencesPresenter;
import com.evtetec.wdpro.profile_ui.notification.presentation.view.NotificationPreferencesFragment;
import com.evtetec.wdpro.profile_ui.ui.activities.ProfileViewActivity;
import com.evtetec.wdpro.profile_ui.ui.activities.ResidencyVerificationActivity;
import com.evtetec.wdpro.profile_ui.ui.fragments.AddEditPaymentFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.AddEditPaymentFragment_MembersInjector;
import com.evtetec.wdpro.profile_ui.ui.fragments.MembershipsAndPassesFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.PaymentMethodsInformationFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.PaymentMethodsInformationFragment_MembersInjector;
import com.evtetec.wdpro.profile_ui.ui.fragments.ProfileViewFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.ProfileViewFragment_MembersInjector;
import com.evtetec.wdpro.ref_unify_messaging.GcmIntentService;
import com.evtetec.wdpro.ref_unify_messaging.GcmIntentService_MembersInjector;
import com.evtetec.wdpro.support.activities.FoundationBaseActivity_MembersInjector;
import com.evtetec.wdpro.commons.CommonsEnvironment;
import com.evtetec.wdpro.facilityui.activities.EarlyAdmissionsOptionsActivity;
import com.evtetec.wdpro.facilityui.activities.BrivaNiaActivity;
import com.evtetec.wdpro.facilityui.adapters.FinderListAdapter;
import com.evtetec.wdpro.facilityui.fragments.BaymaxFinderListFragment;
import com.evtetec.wdpro.facilityui.fragments.BaymaxMapFragment;
import com.evtetec.wdpro.facilityui.fragments.DetailMapFragment;
import com.evtetec.wdpro.facilityui.fragments.DetailMapFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.FinderFragment;
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixFragment;
import com.evtetec.wdpro.facilityui.fragments.renlatix.RenlaTixAvailabilityFragment;
import com.evtetec.wdpro.facilityui.fragments.filters.BaymaxFilterFragment;
import com.evtetec.wdpro.facilityui.fragments.finder.FacilityTypeSelectorFragment;
import com.evtetec.wdpro.facilityui.fragments.brivania.BlockoutCalendarFragment;
import com.evtetec.wdpro.facilityui.fragments.brivania.BrivaNiaFragment;
import com.evtetec.wdpro.facilityui.fragments.brivania.ParkInfoTodayFragment;
import com.evtetec.wdpro.facilityui.fragments.brivania.adapters.BrivaNiaAdapter;
import com.evtetec.wdpro.facilityui.fragments.brivania.adapters.ParkInfoTodayAdapter;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.maps.DisneyMapFragment;
import com.evtetec.wdpro.facilityui.maps.DisneyMapFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.maps.FinderInfoWindowDialogFragment;
import com.evtetec.wdpro.facilityui.search.SearchScreenFragment;
import com.evtetec.wdpro.facilityui.util.SchedulesFilter;
import com.evtetec.wdpro.profile_ui.avatar_selector.presentation.view.AvatarSelectorFragment_MembersInjector;
import com.evtetec.wdpro.profile_ui.model.AvatarSorter;
import com.evtetec.wdpro.profile_ui.notification.presentation.view.NotificationPreferencesFragment_MembersInjector;
import com.evtetec.wdpro.profile_ui.ui.activities.ResidencyVerificationActivity_MembersInjector;
import com.evtetec.wdpro.profile_ui.ui.fragments.BaseAvatarSelectorFragment_MembersInjector;
import com.evtetec.wdpro.profile_ui.ui.fragments.MembershipsAndPassesFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.activities.BrivaNiaActivity_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.BaymaxMapFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.FinderFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixAdapter_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.detail.config.MelneTixConfiguration;
import com.evtetec.wdpro.facilityui.fragments.finder.FacilityTypeSelectorFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.brivania.BlockoutCalendarFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.brivania.BrivaNiaFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.brivania.ParkInfoTodayFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.manager.FacetCategoryConfig;
import com.evtetec.wdpro.facilityui.maps.FinderInfoWindowDialogFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.activities.EarlyAdmissionsOptionsActivity_MembersInjector;
import com.evtetec.wdpro.facilityui.adapters.RenlaTixAvailabilityListAdapter;
import com.evtetec.wdpro.facilityui.fragments.BaymaxFinderListFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule;
import com.evtetec.wdpro.facilityui.fragments.renlatix.RenlaTixAvailabilityFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.filters.BaymaxFilterFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.search.SearchScreenFragment_MembersInjector;
import com.evtetec.wdpro.hkdl_ar_lib.ARLibModule;
import com.evtetec.wdpro.park.PermissionsModule;
import com.evtetec.wdpro.support.SupportModule;

/**
 * Holds the object graph behind HKDLComponent. Each field is either a module instance or a
 * provider that hands out one dependency when asked, so the graph can be wired once and objects
 * created lazily on each request.
 *
 * Dagger component for the HKDL dependency graph; holds the factories and providers
 * of its bindings.
 *
 * Implementation of HKDLComponent. Each private get method below builds a new object on every call
 * from the providers and module instances held in its fields. Whether a provider hands back a
 * shared instance depends on that provider, so only the objects built with "new" here are known to
 * be fresh per call.
 *
 * Root object graph for the app. Each binding is kept in a Provider field. Those wrapped in
 * DoubleCheck build their object on the first get() and then return that same object for as long
 * as this component lives. The rest build a fresh object on every get().
 *
 * Dagger component for the HKDL app. Each field below holds a Provider whose get() builds or
 * returns one dependency. Fields typed as a concrete _Factory are unscoped, so every get() builds
 * a new object. Fields assigned a DoubleCheck wrapper are scoped and return one shared instance
 * for the whole life of this component.
 *
 * Holds the provider graph for this component. Fields typed as a concrete *_Factory create a new
 * instance on every get(). Fields set through DoubleCheck.provider keep the first instance and
 * return it for the life of this component. Throughout initialize3, a field must be assigned
 * before it is passed to a later create call, because create keeps the Provider reference it
 * receives at that moment. Building a consumer before its dependency would hand the consumer null.
 *
 * Object graph for the HKDL app. Every binding is held as a Provider field. A field wrapped in
 * DoubleCheck.provider yields one lazily created instance that all its users share. A bare factory
 * builds a new object, or calls its module method again, on every get().
 *
 * Dagger component for the HKDL app.
 *
 * Root component. Each nested SubcomponentImpl injects one fragment or service type by reading
 * this component's providers and modules when inject is called. Every provider and module field
 * used there must be assigned before the first inject call, or that call ends in a
 * NullPointerException.
 *
 * Holds one Provider per binding and one builder/implementation pair per Android type listed in
 * the binding modules. Every subcomponent injects from these shared provider fields.
 *
 * Component for the HKDL app. The activity subcomponents below are inner, non-static classes, so
 * they all read the provider fields of this one instance. Every activity injected through the same
 * component therefore draws from the same providers.
 *
 * Single holder of every provider in the app graph. The inner components are non-static, so all of
 * them read these same fields, and a binding is shared across profile, AR, messaging, e-stamp and
 * commons only as far as its provider returns a shared instance.
 *
 * Root component for the HKDL app. Every provider field and hKDLModule must already be assigned
 * before any getter or injector below runs. The inner components read these fields directly from
 * this instance, so they all share its bindings.
 *
 * Holds one Provider per dependency and hands them to the injectors of the facility screens. Every
 * inject method below reads these fields, so all of them must be assigned before the first
 * injection. A field still null when read throws NullPointerException at the get() call.
 */
public final class DaggerHKDLComponent implements HKDLComponent {

  /**
   * All contributed deep-link navigation providers are gathered into one Set. Entries that are
   * equal collapse into a single element, and iteration order is not part of the Set contract, so
   * no provider may depend on being consulted before another.
   *
   * Multibound set of deep-link navigation providers. It is assembled from three individual
   * contributions in initialize2 and handed to the deep-link config.
   */
  private Provider<Set<DeepLinkNavigationProvider>> deepLinkNavigationProvidersSetOfDeepLinkNavigationProvider;
  private Provider<FacilityTypeContainer> facilityTypeContainerProvider;

  /**
   * Module instances are kept whole, unlike the bindings below, because their provider methods are
   * called on the instance. The same applies to hKDLParkLibProfileModule, hKDLModule and
   * dashboardModule.
   *
   * Module instances are passed straight into their static proxy methods, so each must be set
   * before any getter that uses it runs. A null module would reach those methods unchecked.
   */
  private FacilityUIModule facilityUIModule;

  /**
   * Kept from the builder so the component holds the module after construction.
   */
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

  /**
   * Module instances are read from the builder during initialize. Changes made to the builder
   * after that are not seen here.
   *
   * Modules are called directly on each injection rather than through a Provider. Each injected
   * object gets the result of a fresh module call.
   *
   * Properties and Context are read straight from this module, not through a Provider. It must
   * be set before the map, detail adapter or info-window injections run.
   *
   * Modules that must still be reachable after build(). hKDLModule in particular is called
   * directly by the inject methods in FacilityUIComponentImpl.
   */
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
   *
   * One shared provider serves every absentGuavaOptionalProvider() call. This works because
   * Optional.absent() is immutable and holds no value, so a single instance can stand for an empty
   * Optional of any type.
   */
  private static final Provider ABSENT_GUAVA_OPTIONAL_PROVIDER = InstanceFactory.create(Optional.absent());
  private FilterViewModel_Factory filterViewModelProvider;
  private FinderViewModel_Factory finderViewModelProvider;
  private RenlaTixAvailabilityViewModel_Factory renlaTixAvailabilityViewModelProvider;

  /**
   * Fields of the concrete types below are wrapped in DoubleCheck in initialize. Every holder of
   * the component therefore shares one ConfigurationManager, one GuestManager and so on.
   */
  private Provider<HKDLConfig> hKDLConfigProvider;

  /**
   * These raw _Factory fields are not wrapped in DoubleCheck, so each get() builds a new object.
   * Any caller that needs a single shared instance has to use the matching DoubleCheck-wrapped
   * field instead.
   */
  private AESDecryptionHandler_Factory aESDecryptionHandlerProvider;
  private AnnualPassBlockoutManagerImpl_Factory annualPassBlockoutManagerImplProvider;
  private DashboardModule dashboardModule;
  private Provider<AppLifecycleState> appLifecycleStateProvider;
  private DiningCTAProviderImpl_Factory diningCTAProviderImplProvider;
  private LinkYourPhotosCTAProvider_Factory linkYourPhotosCTAProvider;

  /**
   * Typed as the concrete factory, not a Provider. Each get() returns a new client, and only the
   * wrapping provider below holds a single instance.
   */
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
   *
   * Each subcomponent builder provider returns a new builder on every get(), so no state carries
   * over from one injection to the next. The anonymous classes capture this component, which lets
   * the subcomponents reach the bindings set up in initialize.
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
   *
   * The whole strategy list goes into each FacilityStatusRule as one argument; see
   * getFacilityStatusRule.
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

  private Provider<MapConfiguration> providesMapConstantsProvider;

  /**
   * These providers are shared by all the activity subcomponents in this class. Whether a get()
   * returns a shared object or a fresh one depends on how each provider is built, not on anything
   * decided here.
   */
  private Provider<AnalyticsHelper> provideAnalyticsHelperProvider;

  private Provider<TeldeRiaRepository> provideDashboardRepositoryProvider2;

  private Provider<ParkLibUIBindingModule_ContributeMoreFragment.MoreFragmentSubcomponent.Builder> moreFragmentSubcomponentBuilderProvider;

  private Provider<ParkLibUIBindingModule_ContributePrivacyAndLegalViewFragment.PrivacyAndLegalViewFragmentSubcomponent.Builder> privacyAndLegalViewFragmentSubcomponentBuilderProvider;

  private Provider<ParkLibUIBindingModule_ContributeMoreLinkingFragment$park_lib_release.MoreLinkingFragmentSubcomponent.Builder> moreLinkingFragmentSubcomponentBuilderProvider;

  /**
   * Fragments are injected only when their exact class is a key in the map below. With
   * dagger.android, a fragment whose class is absent fails on inject. A subclass of a listed
   * fragment does not match its parent's entry.
   */
  private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
    return DispatchingAndroidInjector_Factory
        .<androidx.fragment.app.Fragment>newDispatchingAndroidInjector(
            getMapOfClassOfAndProviderOfFactoryOf5());
  }

  /**
   * Each value is the provider of a subcomponent builder, put in as a raw Provider. Java generics
   * are invariant, so a Provider of a specific builder type cannot go in as a Provider of
   * AndroidInjector.Factory of a wildcard without this cast. The expected size of 12 matches the
   * twelve put calls; it only presizes the builder. If a class were put twice, Guava's
   * ImmutableMap.Builder.build throws IllegalArgumentException, so each fragment class must appear
   * once. A new map and a new injector are built on every call.
   */
  private Map<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf5() {
    return ImmutableMap.<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>builderWithExpectedSize(12)
        .put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider)
        .put(FinderTabFragment.class, (Provider) finderTabFragmentSubcomponentBuilderProvider)
        .put(AboutFragment.class, (Provider) aboutFragmentSubcomponentBuilderProvider)
        .put(ActionSheetFragment.class, (Provider) actionSheetFragmentSubcomponentBuilderProvider)
        .put(HubFragment.class, (Provider) hubFragmentSubcomponentBuilderProvider)
        .put(HubCampaignFragment.class, (Provider) hubCampaignFragmentSubcomponentBuilderProvider)
        .put(MoreFragment.class, (Provider) moreFragmentSubcomponentBuilderProvider)
        .put(PrivacyAndLegalViewFragment.class, (Provider) privacyAndLegalViewFragmentSubcomponentBuilderProvider)
        .put(MoreLinkingFragment.class, (Provider) moreLinkingFragmentSubcomponentBuilderProvider)
        .put(HealthGuidelinesFragment.class, (Provider) healthGuidelinesFragmentSubcomponentBuilderProvider)
        .put(HealthAdvisoryFragment.class, (Provider) healthAdvisoryFragmentSubcomponentBuilderProvider)
        .put(HealthThankYouFragment.class, (Provider) healthThankYouFragmentSubcomponentBuilderProvider)
        .build();
  }

  /**
   * Returns a new tile provider per call. getBaseMapProvider therefore builds two, one for the
   * real map provider and one for the fake one.
   */
  private BaiduOnlineTileProvider getBaiduOnlineTileProvider() {
    return new BaiduOnlineTileProvider(providesMapConstantsProvider.get()) ;
  }

  /**
   * A new rule per call, wrapping whatever list the strategies provider returns at that moment.
   */
  private FacilityStatusRule getFacilityStatusRule() {
    return new FacilityStatusRule(provideStrategiesForStatusProvider.get()) ;
  }

  private BaiduMapProvider getBaiduMapProvider() {
    return new BaiduMapProvider(providesMapConstantsProvider.get(), getBaiduOnlineTileProvider(), getFacilityStatusRule(), provideAnalyticsHelperProvider.get(), HKDLModule_ProvidesContextFactory.proxyProvidesContext(hKDLModule), liveConfigurationsProvider.get()) ;
  }

  private FakeBaiduMapProvider getFakeBaiduMapProvider() {
    return new FakeBaiduMapProvider(provideLocationMonitorProvider.get(), providesMapConstantsProvider.get(), getBaiduOnlineTileProvider(), getFacilityStatusRule(), provideAnalyticsHelperProvider.get(), HKDLModule_ProvidesContextFactory.proxyProvidesContext(hKDLModule), liveConfigurationsProvider.get()) ;
  }

  /**
   * Both the real and the fake Baidu map provider are fully constructed on every call, before the
   * module method receives them with the secret config. Anything their constructors do happens for
   * both, whichever one is returned.
   */
  private BaseMapProvider getBaseMapProvider() {
    return HKDLModule_ProvidesMapProviderFactory.proxyProvidesMapProvider(hKDLModule, provideParkLibSecretConfigProvider.get(), getBaiduMapProvider(), getFakeBaiduMapProvider()) ;
  }

  private BrivaNiaHeaderDelegateAdapter getBrivaNiaHeaderDelegateAdapter() {
    return new BrivaNiaHeaderDelegateAdapter(provideAnalyticsHelperProvider.get(), HKDLModule_ProvidesContextFactory.proxyProvidesContext(hKDLModule), provideTimeProvider.get()) ;
  }

  /**
   * The numbered getNamedMapOfInteger... methods each return one DelegateAdapter produced by a
   * FacilityUIModule method. The numbers only tell the methods apart and imply no order between
   * them.
   */
  private DelegateAdapter getNamedMapOfIntegerAndProviderOfDelegateAdapter() {
    return FacilityUIModule_ProvideBrivaNiaHeaderDelegateAdapterFactory.proxyProvideBrivaNiaHeaderDelegateAdapter(facilityUIModule, getBrivaNiaHeaderDelegateAdapter()) ;
  }

  private EarlyAdmissionNavigationProvider getEarlyAdmissionNavigationProvider() {
    return new EarlyAdmissionNavigationProvider(HKDLModule_ProvidesContextFactory.proxyProvidesContext(hKDLModule)) ;
  }

  private ExtraMagicHoursAnalytics getExtraMagicHoursAnalytics() {
    return new ExtraMagicHoursAnalytics(provideAnalyticsHelperProvider.get(), HKDLModule_ProvidesContextFactory.proxyProvidesContext(hKDLModule)) ;
  }

  private BrivaNiaDelegateAdapter getBrivaNiaDelegateAdapter() {
    // The early admission navigation provider and the extra magic hours analytics are newly built
    // for each park hours adapter, not shared between adapters.
    return new BrivaNiaDelegateAdapter(HKDLModule_ProvidesContextFactory.proxyProvidesContext(hKDLModule), getEarlyAdmissionNavigationProvider(), getExtraMagicHoursAnalytics(), provideFacilityConfigProvider.get()) ;
  }

  private DelegateAdapter getNamedMapOfIntegerAndProviderOfDelegateAdapter2() {
    return FacilityUIModule_ProvideBrivaNiaDelegateAdapterFactory.proxyProvideBrivaNiaDelegateAdapter(facilityUIModule, getBrivaNiaDelegateAdapter()) ;
  }

  /**
   * Used for both park hours closed (3) and today park hours closed (13), each with a separate
   * instance.
   */
  private BrivaNiaClosedDelegateAdapter getBrivaNiaClosedDelegateAdapter() {
    return new BrivaNiaClosedDelegateAdapter(HKDLModule_ProvidesContextFactory.proxyProvidesContext(hKDLModule), provideAnalyticsHelperProvider.get()) ;
  }

  private DelegateAdapter getNamedMapOfIntegerAndProviderOfDelegateAdapter3() {
    return FacilityUIModule_ProvideBrivaNiaClosedDelegateAdapterFactory.proxyProvideBrivaNiaClosedDelegateAdapter(facilityUIModule, getBrivaNiaClosedDelegateAdapter()) ;
  }

  private BrivaNiaMessageDelegateAdapter getBrivaNiaMessageDelegateAdapter() {
    return new BrivaNiaMessageDelegateAdapter(HKDLModule_ProvidesContextFactory.proxyProvidesContext(hKDLModule)) ;
  }

  private DelegateAdapter getNamedMapOfIntegerAndProviderOfDelegateAdapter4() {
    return FacilityUIModule_ProvideBrivaNiaMessageDelegateAdapterFactory.proxyProvideBrivaNiaMessageDelegateAdapter(facilityUIModule, getBrivaNiaMessageDelegateAdapter()) ;
  }

  /**
   * One adapter class backs two module methods, closed-for-refurb (5) and closed-for-private-event
   * (6). Each call creates its own instance, so the two never share state.
   */
  private BrivaNiaHeaderClosedDelegateAdapter getBrivaNiaHeaderClosedDelegateAdapter() {
    return new BrivaNiaHeaderClosedDelegateAdapter(HKDLModule_ProvidesContextFactory.proxyProvidesContext(hKDLModule)) ;
  }

  private DelegateAdapter getNamedMapOfIntegerAndProviderOfDelegateAdapter5() {
    return FacilityUIModule_ProvideBrivaNiaClosedForRefurbDelegateAdapterFactory.proxyProvideBrivaNiaClosedForRefurbDelegateAdapter(facilityUIModule, getBrivaNiaHeaderClosedDelegateAdapter()) ;
  }

  private DelegateAdapter getNamedMapOfIntegerAndProviderOfDelegateAdapter6() {
    return FacilityUIModule_ProvideBrivaNiaClosedForPrivateEventDelegateAdapterFactory.proxyProvideBrivaNiaClosedForPrivateEventDelegateAdapter(facilityUIModule, getBrivaNiaHeaderClosedDelegateAdapter()) ;
  }

  /**
   * Used for both the park hours disclaimer (7) and the today disclaimer (12), each with a
   * separate instance.
   */
  private DisclaimerDelegateAdapter getDisclaimerDelegateAdapter() {
    return new DisclaimerDelegateAdapter(HKDLModule_ProvidesContextFactory.proxyProvidesContext(hKDLModule)) ;
  }

  private DelegateAdapter getNamedMapOfIntegerAndProviderOfDelegateAdapter7() {
    return FacilityUIModule_ProvideBrivaNiaDisclaimerDelegateAdapterFactory.proxyProvideBrivaNiaDisclaimerDelegateAdapter(facilityUIModule, getDisclaimerDelegateAdapter()) ;
  }

  private TodayHeaderDelegateAdapter getTodayHeaderDelegateAdapter() {
    return new TodayHeaderDelegateAdapter(HKDLModule_ProvidesContextFactory.proxyProvidesContext(hKDLModule)) ;
  }

  private DelegateAdapter getNamedMapOfIntegerAndProviderOfDelegateAdapter8() {
    return FacilityUIModule_ProvideTodayHeaderDelegateAdapterFactory.proxyProvideTodayHeaderDelegateAdapter(facilityUIModule, getTodayHeaderDelegateAdapter()) ;
  }

  /**
   * Used for both the today event (9) and the today refurbishment (10) module methods, each with a
   * separate instance.
   */
  private TodayEventRefurbDelegateAdapter getTodayEventRefurbDelegateAdapter() {
    return new TodayEventRefurbDelegateAdapter(HKDLModule_ProvidesContextFactory.proxyProvidesContext(hKDLModule), provideAnalyticsHelperProvider.get()) ;
  }

  private DelegateAdapter getNamedMapOfIntegerAndProviderOfDelegateAdapter9() {
    return FacilityUIModule_ProvideTodayEventDelegateAdapterFactory.proxyProvideTodayEventDelegateAdapter(facilityUIModule, getTodayEventRefurbDelegateAdapter()) ;
  }

  private DelegateAdapter getNamedMapOfIntegerAndProviderOfDelegateAdapter10() {
    return FacilityUIModule_ProvideTodayRefurbishmentDelegateAdapterFactory.proxyProvideTodayRefurbishmentDelegateAdapter(facilityUIModule, getTodayEventRefurbDelegateAdapter()) ;
  }

  private TodayMessageDelegateAdapter getTodayMessageDelegateAdapter() {
    return new TodayMessageDelegateAdapter(HKDLModule_ProvidesContextFactory.proxyProvidesContext(hKDLModule)) ;
  }

  private DelegateAdapter getNamedMapOfIntegerAndProviderOfDelegateAdapter11() {
    return FacilityUIModule_ProvideTodayMessageDelegateAdapterFactory.proxyProvideTodayMessageDelegateAdapter(facilityUIModule, getTodayMessageDelegateAdapter()) ;
  }

  private DelegateAdapter getNamedMapOfIntegerAndProviderOfDelegateAdapter12() {
    return FacilityUIModule_ProvideTodayDisclaimerDelegateAdapterFactory.proxyProvideTodayDisclaimerDelegateAdapter(facilityUIModule, getDisclaimerDelegateAdapter()) ;
  }

  private DelegateAdapter getNamedMapOfIntegerAndProviderOfDelegateAdapter13() {
    return FacilityUIModule_ProvideTodayBrivaNiaClosedDelegateAdapterFactory.proxyProvideTodayBrivaNiaClosedDelegateAdapter(facilityUIModule, getBrivaNiaClosedDelegateAdapter()) ;
  }

  private SearchScreenAnalytics getSearchScreenAnalytics() {
    return new SearchScreenAnalytics(provideAnalyticsHelperProvider.get()) ;
  }

  private TutorialUtils getTutorialUtils() {
    // Needs the finder configuration and Vendomatic in addition to the context; both come from
    // their providers at call time.
    return new TutorialUtils(HKDLModule_ProvidesContextFactory.proxyProvidesContext(hKDLModule), provideFinderConfigurationProvider.get(), provideVendomaticProvider.get()) ;
  }

  private DisneyAnimationFileUtils getDisneyAnimationFileUtils() {
    return new DisneyAnimationFileUtils(HKDLModule_ProvidesContextFactory.proxyProvidesContext(hKDLModule)) ;
  }

  /**
   * The instance from the factory is passed through injectAnalyticsUtil, and the result of that
   * call is returned. Returning the factory's instance directly would skip that step.
   */
  private AnalyticsUtil getAnalyticsUtil() {
    return injectAnalyticsUtil(AnalyticsUtil_Factory.newAnalyticsUtil()) ;
  }

  private FakeLocationManager getFakeLocationManager() {
    // Takes the location monitor event listener from its provider on each call. Two managers built
    // by separate calls may therefore hold different listeners if that provider does not cache.
    return new FakeLocationManager(HKDLModule_ProvidesContextFactory.proxyProvidesContext(hKDLModule), locationMonitorEventListenerProvider.get()) ;
  }

  /**
   * The logout adapter comes from HKDLParkLibProfileModule, not FacilityUIModule, and needs the
   * profile manager, analytics helper and the feature menu repository from
   * provideDashboardRepositoryProvider2. That module field must be set before this runs.
   */
  private DelegateAdapter<?,?> getNamedMapOfIntegerAndProviderOfDelegateAdapterOfAnd() {
    return HKDLParkLibProfileModule_ProvideLogoutDelegateAdapterFactory.proxyProvideLogoutDelegateAdapter(hKDLParkLibProfileModule, provideProfileManagerProvider.get(), provideAnalyticsHelperProvider.get(), provideDashboardRepositoryProvider2.get()) ;
  }

  private Provider<ParkLibUIBindingModule_ContributeNotificationDismissedReceiver.NotificationDismissedReceiverSubcomponent.Builder>
      notificationDismissedReceiverSubcomponentBuilderProvider;

  private Provider<ParkLibUIBindingModule_ContributeNotificationOpenedReceiver.NotificationOpenedReceiverSubcomponent.Builder>
      notificationOpenedReceiverSubcomponentBuilderProvider;

  private Provider<MobileAdobeCampaignHelper> mobileAdobeCampaignHelperProvider;

  private Provider<NotificationClickListener> notificationClickListenerProvider;

  private Provider<ParkAppsAnalyticsListener> parkAppsAnalyticsListenerProvider;

  private NotificationFactory_Factory notificationFactoryProvider;

  private DaggerHKDLComponent(Builder builder) {
    initialize(builder);
    initialize2(builder);
    initialize3(builder);
    initialize4(builder);
    initialize5(builder);
  }

  /**
   * Order matters throughout this method. Each create call reads the provider fields as they stand
   * at that moment, so a field must be assigned before any line that passes it on. Moving an
   * assignment below its first use hands a null provider to the factory, and the failure only
   * shows up when get() is called.
   */
  private void initialize(final DaggerHKDLComponent.Builder builder) {
    // Builders for activities, fragments, receivers and services. Every get() creates a fresh
    // builder, so two screens of the same type get separate subcomponents.
    this.aboutActivitySubcomponentBuilderProvider =
        new Provider<ParkLibUIBindingModule_ContributeAboutActivity.AboutActivitySubcomponent.Builder>() {
          @Override
          public ParkLibUIBindingModule_ContributeAboutActivity.AboutActivitySubcomponent.Builder
              get() {
            return new AboutActivitySubcomponentBuilder();
          }
        };

    this.finderActivitySubcomponentBuilderProvider =
        new Provider<ParkLibUIBindingModule_ContributeFinderActivity.FinderActivitySubcomponent
            .Builder>() {
          @Override
          public ParkLibUIBindingModule_ContributeFinderActivity.FinderActivitySubcomponent.Builder
              get() {
            return new FinderActivitySubcomponentBuilder();
          }
        };

    this.privacyAndLegalFoundationActivitySubcomponentBuilderProvider =
        new Provider<ParkLibUIBindingModule_ContributePrivacyAndLegalFoundationActivity
            .PrivacyAndLegalFoundationActivitySubcomponent.Builder>() {
          @Override
          public ParkLibUIBindingModule_ContributePrivacyAndLegalFoundationActivity
                  .PrivacyAndLegalFoundationActivitySubcomponent.Builder
              get() {
            return new PrivacyAndLegalFoundationActivitySubcomponentBuilder();
          }
        };

    this.settingsActivitySubcomponentBuilderProvider =
        new Provider<ParkLibUIBindingModule_ContributeSettingsActivity.SettingsActivitySubcomponent
            .Builder>() {
          @Override
          public ParkLibUIBindingModule_ContributeSettingsActivity.SettingsActivitySubcomponent
                  .Builder
              get() {
            return new SettingsActivitySubcomponentBuilder();
          }
        };

    this.videoPlayerActivitySubcomponentBuilderProvider =
        new Provider<ParkLibUIBindingModule_ContributeVideoPlayerActivity.VideoPlayerActivitySubcomponent
            .Builder>() {
          @Override
          public ParkLibUIBindingModule_ContributeVideoPlayerActivity.VideoPlayerActivitySubcomponent
                  .Builder
              get() {
            return new VideoPlayerActivitySubcomponentBuilder();
          }
        };

    this.tutorialActivitySubcomponentBuilderProvider =
        new Provider<ParkLibUIBindingModule_ContributeTutorialActivity.TutorialActivitySubcomponent
            .Builder>() {
          @Override
          public ParkLibUIBindingModule_ContributeTutorialActivity.TutorialActivitySubcomponent.Builder
              get() {
            return new TutorialActivitySubcomponentBuilder();
          }
        };

    this.splashActivitySubcomponentBuilderProvider =
        new Provider<ParkLibUIBindingModule_ContributeSplashActivity.SplashActivitySubcomponent
            .Builder>() {
          @Override
          public ParkLibUIBindingModule_ContributeSplashActivity.SplashActivitySubcomponent.Builder
              get() {
            return new SplashActivitySubcomponentBuilder();
          }
        };

    this.notificationDismissedReceiverSubcomponentBuilderProvider =
        new Provider<ParkLibUIBindingModule_ContributeNotificationDismissedReceiver
            .NotificationDismissedReceiverSubcomponent.Builder>() {
          @Override
          public ParkLibUIBindingModule_ContributeNotificationDismissedReceiver
                  .NotificationDismissedReceiverSubcomponent.Builder
              get() {
            return new NotificationDismissedReceiverSubcomponentBuilder();
          }
        };

    this.notificationOpenedReceiverSubcomponentBuilderProvider =
        new Provider<ParkLibUIBindingModule_ContributeNotificationOpenedReceiver
            .NotificationOpenedReceiverSubcomponent.Builder>() {
          @Override
          public ParkLibUIBindingModule_ContributeNotificationOpenedReceiver
                  .NotificationOpenedReceiverSubcomponent.Builder
              get() {
            return new NotificationOpenedReceiverSubcomponentBuilder();
          }
        };

    this.packageRemovedReceiverSubcomponentBuilderProvider =
        new Provider<ParkLibUIBindingModule_ContributePackageRemovedReceiver
            .PackageRemovedReceiverSubcomponent.Builder>() {
          @Override
          public ParkLibUIBindingModule_ContributePackageRemovedReceiver
                  .PackageRemovedReceiverSubcomponent.Builder
              get() {
            return new PackageRemovedReceiverSubcomponentBuilder();
          }
        };

    this.brazeBroadcastReceiverSubcomponentBuilderProvider =
        new Provider<ParkLibUIBindingModule_BindBrazeBroadcastReceiver.BrazeBroadcastReceiverSubcomponent
            .Builder>() {
          @Override
          public ParkLibUIBindingModule_BindBrazeBroadcastReceiver.BrazeBroadcastReceiverSubcomponent
                  .Builder
              get() {
            return new BrazeBroadcastReceiverSubcomponentBuilder();
          }
        };

    this.settingsFragmentSubcomponentBuilderProvider =
        new Provider<ParkLibUIBindingModule_ContributeSettingsFragment.SettingsFragmentSubcomponent
            .Builder>() {
          @Override
          public ParkLibUIBindingModule_ContributeSettingsFragment.SettingsFragmentSubcomponent
                  .Builder
              get() {
            return new SettingsFragmentSubcomponentBuilder();
          }
        };

    this.parkLibMessagingServiceSubcomponentBuilderProvider =
        new Provider<ParkLibUIBindingModule_ContributeParkLibMessagingService.ParkLibMessagingServiceSubcomponent
            .Builder>() {
          @Override
          public ParkLibUIBindingModule_ContributeParkLibMessagingService
                  .ParkLibMessagingServiceSubcomponent.Builder
              get() {
            return new ParkLibMessagingServiceSubcomponentBuilder();
          }
        };

    this.syncServiceSubcomponentBuilderProvider =
        new Provider<CommonsModule_BindSyncService.SyncServiceSubcomponent.Builder>() {
          @Override
          public CommonsModule_BindSyncService.SyncServiceSubcomponent.Builder get() {
            return new SyncServiceSubcomponentBuilder();
          }
        };

    this.homeFragmentSubcomponentBuilderProvider =
        new Provider<ParkLibUIBindingModule_ContributeHomeFragment.HomeFragmentSubcomponent
            .Builder>() {
          @Override
          public ParkLibUIBindingModule_ContributeHomeFragment.HomeFragmentSubcomponent.Builder
              get() {
            return new HomeFragmentSubcomponentBuilder();
          }
        };

    this.finderTabFragmentSubcomponentBuilderProvider =
        new Provider<ParkLibUIBindingModule_ContributeFinderTabFragment.FinderTabFragmentSubcomponent
            .Builder>() {
          @Override
          public ParkLibUIBindingModule_ContributeFinderTabFragment.FinderTabFragmentSubcomponent
                  .Builder
              get() {
            return new FinderTabFragmentSubcomponentBuilder();
          }
        };

    this.aboutFragmentSubcomponentBuilderProvider =
        new Provider<ParkLibUIBindingModule_ContributeAboutFragment.AboutFragmentSubcomponent
            .Builder>() {
          @Override
          public ParkLibUIBindingModule_ContributeAboutFragment.AboutFragmentSubcomponent.Builder
              get() {
            return new AboutFragmentSubcomponentBuilder();
          }
        };

    this.actionSheetFragmentSubcomponentBuilderProvider =
        new Provider<ParkLibUIBindingModule_ContributeActionSheetFragment.ActionSheetFragmentSubcomponent
            .Builder>() {
          @Override
          public ParkLibUIBindingModule_ContributeActionSheetFragment.ActionSheetFragmentSubcomponent
                  .Builder
              get() {
            return new ActionSheetFragmentSubcomponentBuilder();
          }
        };

    this.hubFragmentSubcomponentBuilderProvider =
        new Provider<ParkLibUIBindingModule_ContributeHubFragment$park_lib_release.HubFragmentSubcomponent
            .Builder>() {
          @Override
          public ParkLibUIBindingModule_ContributeHubFragment$park_lib_release.HubFragmentSubcomponent
                  .Builder
              get() {
            return new HubFragmentSubcomponentBuilder();
          }
        };

    this.hubCampaignFragmentSubcomponentBuilderProvider =
        new Provider<ParkLibUIBindingModule_ContributeHubCampaignFragment$park_lib_release.HubCampaignFragmentSubcomponent
            .Builder>() {
          @Override
          public ParkLibUIBindingModule_ContributeHubCampaignFragment$park_lib_release.HubCampaignFragmentSubcomponent
                  .Builder
              get() {
            return new HubCampaignFragmentSubcomponentBuilder();
          }
        };

    this.moreFragmentSubcomponentBuilderProvider =
        new Provider<ParkLibUIBindingModule_ContributeMoreFragment.MoreFragmentSubcomponent
            .Builder>() {
          @Override
          public ParkLibUIBindingModule_ContributeMoreFragment.MoreFragmentSubcomponent.Builder
              get() {
            return new MoreFragmentSubcomponentBuilder();
          }
        };

    this.privacyAndLegalViewFragmentSubcomponentBuilderProvider =
        new Provider<ParkLibUIBindingModule_ContributePrivacyAndLegalViewFragment
            .PrivacyAndLegalViewFragmentSubcomponent.Builder>() {
          @Override
          public ParkLibUIBindingModule_ContributePrivacyAndLegalViewFragment
                  .PrivacyAndLegalViewFragmentSubcomponent.Builder
              get() {
            return new PrivacyAndLegalViewFragmentSubcomponentBuilder();
          }
        };

    this.moreLinkingFragmentSubcomponentBuilderProvider =
        new Provider<ParkLibUIBindingModule_ContributeMoreLinkingFragment$park_lib_release.MoreLinkingFragmentSubcomponent
            .Builder>() {
          @Override
          public ParkLibUIBindingModule_ContributeMoreLinkingFragment$park_lib_release.MoreLinkingFragmentSubcomponent
                  .Builder
              get() {
            return new MoreLinkingFragmentSubcomponentBuilder();
          }
        };

    this.healthGuidelinesFragmentSubcomponentBuilderProvider =
        new Provider<ParkLibUIBindingModule_ContributeHealthGuidelinesFragment$park_lib_release.HealthGuidelinesFragmentSubcomponent
            .Builder>() {
          @Override
          public ParkLibUIBindingModule_ContributeHealthGuidelinesFragment$park_lib_release.HealthGuidelinesFragmentSubcomponent
                  .Builder
              get() {
            return new HealthGuidelinesFragmentSubcomponentBuilder();
          }
        };

    this.healthAdvisoryFragmentSubcomponentBuilderProvider =
        new Provider<ParkLibUIBindingModule_ContributeHealthAdvisoryFragment$park_lib_release.HealthAdvisoryFragmentSubcomponent
            .Builder>() {
          @Override
          public ParkLibUIBindingModule_ContributeHealthAdvisoryFragment$park_lib_release.HealthAdvisoryFragmentSubcomponent
                  .Builder
              get() {
            return new HealthAdvisoryFragmentSubcomponentBuilder();
          }
        };

    this.healthThankYouFragmentSubcomponentBuilderProvider =
        new Provider<ParkLibUIBindingModule_ContributeHealthThankYouFragment$park_lib_release.HealthThankYouFragmentSubcomponent
            .Builder>() {
          @Override
          public ParkLibUIBindingModule_ContributeHealthThankYouFragment$park_lib_release.HealthThankYouFragmentSubcomponent
                  .Builder
              get() {
            return new HealthThankYouFragmentSubcomponentBuilder();
          }
        };

    // Context comes through an unwrapped factory and is read on every get(). Nearly every binding
    // below depends on it, so it is assigned first.
    this.providesContextProvider = HKDLModule_ProvidesContextFactory.create(builder.hKDLModule);
    // The app configuration is kept as a single instance. The secret config, interceptors,
    // vendomatic, app version utils and HKDLConfig all read this same object.
    this.provideParkAppConfigurationProvider =
        DoubleCheck.provider(HKDLModule_ProvideParkAppConfigurationFactory.create(builder.hKDLModule));
    // The secret config needs both context and app configuration, so it must come after those two.
    // The settings, proxy secret config, interceptors and location monitor all depend on it.
    this.provideParkLibSecretConfigProvider =
        DoubleCheck.provider(
            HKDLSettingsModule_ProvideParkLibSecretConfigFactory.create(
                builder.hKDLSettingsModule,
                providesContextProvider,
                provideParkAppConfigurationProvider));
    // The AES handler factory is unscoped. Here it backs the single decryption handler, and at
    // line 752 it is passed raw to vendomatic, which therefore gets its own separate instance.
    this.aESDecryptionHandlerProvider = AESDecryptionHandler_Factory.create(providesContextProvider);
    this.provideDecryptionHandlerProvider =
        DoubleCheck.provider(
            HKDLModule_ProvideDecryptionHandlerFactory.create(
                builder.hKDLModule, aESDecryptionHandlerProvider));
    // Settings need the secret config and the decryption handler, so both are assigned above.
    // Every environment binding below (CouchBase, authentication, profile, UM, Braze) is derived
    // from the environment built on top of these settings.
    this.provideHKDLSettingsProvider =
        DoubleCheck.provider(
            HKDLSettingsModule_ProvideHKDLSettingsFactory.create(
                builder.hKDLSettingsModule,
                providesContextProvider,
                provideParkLibSecretConfigProvider,
                provideDecryptionHandlerProvider));
    // One environment instance feeds all the per-service environments. Because it is scoped, they
    // all see the same environment choice.
    this.provideHKDLEnvironmentProvider =
        DoubleCheck.provider(
            HKDLSettingsModule_ProvideHKDLEnvironmentFactory.create(
                builder.hKDLSettingsModule, provideHKDLSettingsProvider));
    this.provideCouchBaseEnvironmentProvider =
        DoubleCheck.provider(
            HKDLSettingsModule_ProvideCouchBaseEnvironmentFactory.create(
                builder.hKDLSettingsModule, provideHKDLEnvironmentProvider));
    this.providesLocaleProvider =
        DoubleCheck.provider(ParkLibModule_ProvidesLocaleFactory.create(builder.parkLibModule, providesContextProvider));
    this.provideCrashHelperProvider =
        DoubleCheck.provider(
            HKDLModule_ProvideCrashHelperFactory.create(
                builder.hKDLModule, providesContextProvider, provideHKDLSettingsProvider));
    // Databases need the CouchBase environment, the locale and the crash helper. All three are
    // therefore assigned before this point.
    this.providesDatabasesProvider =
        DoubleCheck.provider(
            HKDLModule_ProvidesDatabasesFactory.create(
                builder.hKDLModule,
                providesContextProvider,
                provideCouchBaseEnvironmentProvider,
                providesLocaleProvider,
                provideCrashHelperProvider));
    // The bus is a single instance. The sticky bus is built from it, and the location event
    // listener at line 724 posts to it, so they all share that one bus.
    this.provideBusProvider = DoubleCheck.provider(CommonsModule_ProvideBusFactory.create());
    this.provideStickyBusProvider =
        DoubleCheck.provider(CommonsModule_ProvideStickyBusFactory.create(provideBusProvider));
    this.provideInvocationCacheProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideInvocationCacheFactory.create(builder.parkLibModule));
    // The callable factory needs the sticky bus and the invocation cache. The proxy factory at
    // line 513 wraps it, and the messaging proxy at line 720 depends on that.
    this.provideInvocationCallableFactoryProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideInvocationCallableFactoryFactory.create(
                builder.parkLibModule, provideStickyBusProvider, provideInvocationCacheProvider));
    this.provideProxyFactoryProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideProxyFactoryFactory.create(
                builder.parkLibModule, provideInvocationCallableFactoryProvider));
    this.provideRefUnifyMessagingConfigProvider =
        DoubleCheck.provider(
            HKDLModule_ProvideRefUnifyMessagingConfigFactory.create(builder.hKDLModule));
    this.provideAppInstanceIdProvider =
        DoubleCheck.provider(
            HKDLModule_ProvideAppInstanceIdProviderFactory.create(
                builder.hKDLModule, providesContextProvider));
    this.provideAnalyticsEnvironmentProvider =
        DoubleCheck.provider(
            HKDLModule_ProvideAnalyticsEnvironmentFactory.create(
                builder.hKDLModule, provideAppInstanceIdProvider));
    this.apptentiveFeedbackHandlerProvider =
        ApptentiveFeedbackHandler_Factory.create(providesContextProvider);
    // The feedback handler binding points at the Apptentive implementation. DoubleCheck turns the
    // unscoped factory into one shared handler.
    this.provideFeedbackHandlerProvider =
        DoubleCheck.provider(apptentiveFeedbackHandlerProvider);
    this.provideGsonProvider = DoubleCheck.provider(HKDLModule_ProvideGsonFactory.create(builder.hKDLModule));
    this.provideFeedbackConfigurationProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideFeedbackConfigurationFactory.create(
                builder.parkLibModule, providesContextProvider, provideGsonProvider));
    this.provideAuthenticationConfigProvider =
        DoubleCheck.provider(HKDLModule_ProvideAuthenticationConfigFactory.create(builder.hKDLModule));
    this.provideFinderConfigurationProvider =
        DoubleCheck.provider(HKDLModule_ProvideFinderConfigurationFactory.create(builder.hKDLModule));
    // The unscoped authenticator handler factory is kept in a separate field. DisneyAccountManager
    // receives the scoped wrapper from line 544. The authentication manager at line 617 receives
    // this unscoped factory, so it can get a different instance from the one the account manager
    // holds.
    this.authenticatorHandlerProvider =
        AuthenticatorHandler_Factory.create(
            provideStickyBusProvider, provideFinderConfigurationProvider);
    this.provideAuthenticatorHandlerProvider =
        DoubleCheck.provider(authenticatorHandlerProvider);
    this.authenticationAnalyticsHelperProvider =
        AuthenticationAnalyticsHelper_Factory.create(provideCrashHelperProvider);
    this.provideUserDataStorageProvider =
        DoubleCheck.provider(
            HKDLProfileUiModule_ProvideUserDataStorageFactory.create(
                builder.hKDLProfileUiModule, providesContextProvider));
    // The account manager needs the authentication config, the authenticator handler, the
    // analytics helper and user data storage. All of these must be assigned above it.
    this.disneyAccountManagerProvider =
        DoubleCheck.provider(
            DisneyAccountManager_Factory.create(
                providesContextProvider,
                provideAuthenticationConfigProvider,
                provideAuthenticatorHandlerProvider,
                authenticationAnalyticsHelperProvider,
                provideUserDataStorageProvider));
    this.provideAuthenticationEnvironmentProvider =
        DoubleCheck.provider(
            HKDLSettingsModule_ProvideAuthenticationEnvironmentFactory.create(
                builder.hKDLSettingsModule, provideHKDLEnvironmentProvider));
    this.provideProxySecretConfigProvider =
        DoubleCheck.provider(
            HKDLSettingsModule_ProvideProxySecretConfigFactory.create(
                builder.hKDLSettingsModule, provideParkLibSecretConfigProvider));
    // The client adapter reads both the proxy secret config and the park lib secret config. The
    // scoped wrapper at line 571 makes every HTTP client share one adapter.
    this.httpUrlConnectionCustomClientAdapterProvider =
        HttpUrlConnectionCustomClientAdapter_Factory.create(
            provideProxySecretConfigProvider, provideParkLibSecretConfigProvider);
    this.providesClientAdapterProvider =
        DoubleCheck.provider(httpUrlConnectionCustomClientAdapterProvider);
    this.provideSpeedTrackerProvider =
        DoubleCheck.provider(ParkLibModule_ProvideSpeedTrackerFactory.create(builder.parkLibModule));
    // The speed interceptor is unscoped, but it reads from the single speed tracker. HKDLConfig at
    // line 761 gets that same tracker.
    this.speedInterceptorProvider = SpeedInterceptor_Factory.create(provideSpeedTrackerProvider);
    this.provideInterceptorsProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideInterceptorsFactory.create(
                builder.parkLibModule,
                provideParkLibSecretConfigProvider,
                providesLocaleProvider,
                speedInterceptorProvider,
                provideParkAppConfigurationProvider,
                providesContextProvider));
    this.provideDecoderProvider =
        DoubleCheck.provider(ParkLibModule_ProvideDecoderFactory.create(builder.parkLibModule));
    // HttpApiClient is unscoped. The authentication API client and the minimum-profile provider
    // each build their own client on get(), while sharing the one adapter, interceptor list and
    // decoder.
    this.httpApiClientProvider =
        HttpApiClient_Factory.create(
            providesClientAdapterProvider, provideInterceptorsProvider, provideDecoderProvider);
    this.authenticationApiClientProvider =
        AuthenticationApiClient_Factory.create(
            httpApiClientProvider,
            provideAuthenticationEnvironmentProvider,
            provideAuthenticationConfigProvider);
    // The nav entries and service provider factories are created inline and used only here. The
    // profile configuration is then shared through DoubleCheck.
    this.providesHKDLProfileConfigurationProvider =
        DoubleCheck.provider(
            HKDLProfileUiModule_ProvidesHKDLProfileConfigurationFactory.create(
                builder.hKDLProfileUiModule,
                HKDLProfileNavEntriesBuilderProviderImpl_Factory.create(),
                HKDLProfileServiceProviderImpl_Factory.create()));
    this.provideAuthenticationDataProvider =
        DoubleCheck.provider(
            HKDLProfileUiModule_ProvideAuthenticationDataProviderFactory.create(
                builder.hKDLProfileUiModule,
                providesContextProvider,
                providesHKDLProfileConfigurationProvider));
    this.provideProfileEnvironmentProvider =
        DoubleCheck.provider(
            HKDLSettingsModule_ProvideProfileEnvironmentFactory.create(
                builder.hKDLSettingsModule, provideHKDLEnvironmentProvider));
    this.userMinimumProfileProvider =
        UserMinimumProfileProvider_Factory.create(
            httpApiClientProvider,
            provideProfileEnvironmentProvider,
            providesLocaleProvider,
            disneyAccountManagerProvider);
    // The authentication manager has the widest set of dependencies in this graph. The analytics
    // listener, the Adobe campaign helper and, through them, messaging all rely on it being
    // assigned here first.
    this.provideAuthenticationManagerProvider =
        DoubleCheck.provider(
            HKDLParkLibProfileModule_ProvideAuthenticationManagerFactory.create(
                builder.hKDLParkLibProfileModule,
                providesContextProvider,
                disneyAccountManagerProvider,
                provideAuthenticationEnvironmentProvider,
                authenticationApiClientProvider,
                authenticatorHandlerProvider,
                provideAuthenticationDataProvider,
                providesHKDLProfileConfigurationProvider,
                userMinimumProfileProvider,
                authenticationAnalyticsHelperProvider));
    this.parkAppsAnalyticsListenerProvider =
        DoubleCheck.provider(
            ParkAppsAnalyticsListener_Factory.create(
                provideFeedbackHandlerProvider,
                provideFeedbackConfigurationProvider,
                provideAuthenticationManagerProvider));
    // The raw Provider cast passes the listener provider where the factory declares a different
    // type argument. The object returned by get() has to fit the type the factory uses, or the
    // mismatch only surfaces when the listener is used.
    this.provideAnalyticsHelperProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideAnalyticsHelperFactory.create(
                builder.parkLibModule,
                provideAnalyticsEnvironmentProvider,
                provideCrashHelperProvider,
                (Provider) parkAppsAnalyticsListenerProvider));
    // The push utilities are kept as a single instance. The notification factory below is
    // unscoped, so each use builds a new one around these shared helpers.
    this.pushNotificationUtilitiesProvider =
        DoubleCheck.provider(PushNotificationUtilities_Factory.create());
    this.notificationFactoryProvider =
        NotificationFactory_Factory.create(
            provideRefUnifyMessagingConfigProvider,
            provideAnalyticsHelperProvider,
            pushNotificationUtilitiesProvider);
    this.refMessagingLifecycleCallbacksProvider =
        RefMessagingLifecycleCallbacks_Factory.create(provideAnalyticsHelperProvider);
    // The UM environment comes from the shared HKDL environment. The UM configuration also reads
    // the park lib module's own secret config, which is a separate binding from the
    // settings-module secret config at line 463.
    this.provideUmEnvironmentProvider =
        DoubleCheck.provider(
            HKDLSettingsModule_ProvideUmEnvironmentFactory.create(
                builder.hKDLSettingsModule, provideHKDLEnvironmentProvider));
    this.provideSecretConfigProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideSecretConfigFactory.create(
                builder.parkLibModule, providesContextProvider));
    this.provideUmConfigurationProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideUmConfigurationFactory.create(
                builder.parkLibModule,
                provideUmEnvironmentProvider,
                providesContextProvider,
                provideSecretConfigProvider));
    this.configurationManagerProvider =
        DoubleCheck.provider(
            ConfigurationManager_Factory.create(
                providesContextProvider,
                notificationFactoryProvider,
                refMessagingLifecycleCallbacksProvider,
                provideUmConfigurationProvider));
    this.analyticsCacheUiPreferenceProvider =
        DoubleCheck.provider(
            AnalyticsCacheUiPreference_Factory.create(
                providesContextProvider, provideAnalyticsHelperProvider));
    // The subscription list listener from FacilityUIModule is unscoped. Each time the set at line
    // 692 is read, it gets a new listener from this binding, while the Braze and Adobe entries
    // stay single instances.
    this.provideSubscriptionListsListenerProvider =
        FacilityUIModule_ProvideSubscriptionListsListenerFactory.create(builder.facilityUIModule);
    this.provideBrazeEnvironmentProvider =
        DoubleCheck.provider(
            HKDLSettingsModule_ProvideBrazeEnvironmentFactory.create(
                builder.hKDLSettingsModule, provideHKDLEnvironmentProvider));
    this.provideBrazeHelperProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideBrazeHelperFactory.create(
                builder.parkLibModule, provideBrazeEnvironmentProvider, providesContextProvider));
    this.mobileAdobeCampaignHelperProvider =
        DoubleCheck.provider(
            MobileAdobeCampaignHelper_Factory.create(
                provideAuthenticationManagerProvider, providesContextProvider));
    // The set is declared with 3 individual providers and 0 collection providers, matching the
    // three addProvider calls. If a contributor is added or removed, the first count has to change
    // with it.
    this.setOfSubscriptionListsListenerProvider =
        SetFactory.builder(3, 0)
            .addProvider(provideSubscriptionListsListenerProvider)
            .addProvider(provideBrazeHelperProvider)
            .addProvider(mobileAdobeCampaignHelperProvider)
            .build();
    // GuestManager receives the whole listener set. That set needs the authentication manager
    // through the Adobe helper, which is why it is built this late.
    this.guestManagerProvider =
        DoubleCheck.provider(
            GuestManager_Factory.create(
                providesContextProvider,
                provideAnalyticsHelperProvider,
                analyticsCacheUiPreferenceProvider,
                setOfSubscriptionListsListenerProvider));
    this.notificationClickListenerProvider =
        DoubleCheck.provider(
            NotificationClickListener_Factory.create(
                providesContextProvider,
                provideRefUnifyMessagingConfigProvider,
                provideAnalyticsHelperProvider));
    // The messaging implementation needs the configuration manager, guest manager, click listener,
    // analytics helper and UI preference cache. All of these are assigned above.
    this.refUnifyMessagingImplProvider =
        DoubleCheck.provider(
            RefUnifyMessagingImpl_Factory.create(
                providesContextProvider,
                configurationManagerProvider,
                guestManagerProvider,
                notificationClickListenerProvider,
                provideAnalyticsHelperProvider,
                analyticsCacheUiPreferenceProvider));
    // The messaging binding handed out to the app wraps the implementation with the proxy factory
    // from line 513, rather than exposing the implementation directly.
    this.provideRefUnifyMessagingProvider =
        DoubleCheck.provider(
            HKDLProfileUiModule_ProvideRefUnifyMessagingFactory.create(
                builder.hKDLProfileUiModule, provideProxyFactoryProvider, refUnifyMessagingImplProvider));
    // The location event listener is a single instance. The real and fake location managers both
    // receive this same listener, so events from either one reach one place.
    this.locationMonitorEventListenerProvider =
        DoubleCheck.provider(
            LocationMonitorEventListener_Factory.create(provideBusProvider));
    this.providesLocationManagerProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvidesLocationManagerFactory.create(
                builder.parkLibModule, providesContextProvider));
    // The raw Provider cast passes the event listener where the factory declares a different type
    // argument. The same cast is used for the fake manager below.
    this.locationManagerMonitorProvider =
        DoubleCheck.provider(
            LocationManagerMonitor_Factory.create(
                providesContextProvider,
                (Provider) locationMonitorEventListenerProvider,
                providesLocationManagerProvider));
    this.fakeLocationManagerProvider =
        FakeLocationManager_Factory.create(
            providesContextProvider, (Provider) locationMonitorEventListenerProvider);
    // The location monitor receives the secret config and providers for both the real and the fake
    // manager. The fake manager is unscoped, so it is only built if its provider's get() is
    // called.
    this.provideLocationMonitorProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideLocationMonitorFactory.create(
                builder.parkLibModule,
                provideParkLibSecretConfigProvider,
                locationManagerMonitorProvider,
                fakeLocationManagerProvider));
    // The vendomatic config path is taken from the shared settings, so it follows the same
    // environment as everything else.
    this.provideVendomaticConfigPathProvider =
        DoubleCheck.provider(
            HKDLModule_ProvideVendomaticConfigPathFactory.create(
                builder.hKDLModule, provideHKDLSettingsProvider));
    // App version utils are unscoped. Vendomatic gets a new instance built on the shared app
    // configuration.
    this.appVersionUtilsProvider = AppVersionUtils_Factory.create(provideParkAppConfigurationProvider);
    // Vendomatic needs the config path, the app version utils and a decryption handler. Here it
    // gets the unscoped AES factory, not the scoped decryption handler from line 470.
    this.provideVendomaticProvider =
        DoubleCheck.provider(
            HKDLModule_ProvideVendomaticFactory.create(
                builder.hKDLModule,
                providesContextProvider,
                provideParkAppConfigurationProvider,
                provideVendomaticConfigPathProvider,
                appVersionUtilsProvider,
                aESDecryptionHandlerProvider));
    // HKDLConfig depends on vendomatic, so it must follow line 752. The map constants below read
    // this single config instance.
    this.hKDLConfigProvider =
        DoubleCheck.provider(
            HKDLConfig_Factory.create(
                provideVendomaticProvider,
                providesContextProvider,
                provideParkAppConfigurationProvider,
                provideSpeedTrackerProvider));
    // The map constants come last because they need HKDLConfig, which sits at the end of the
    // settings to vendomatic to config chain.
    this.providesMapConstantsProvider =
        DoubleCheck.provider(
            HKDLModule_ProvidesMapConstantsFactory.create(builder.hKDLModule, hKDLConfigProvider));
  }
  private Provider<LocationUpdateDelegate> locationUpdateDelegateProvider;
  private MenuApiClientImpl_Factory menuApiClientImplProvider;
  private OAuthApiClient_Factory oAuthApiClientProvider;
  private OperatingStatusStrategy_Factory operatingStatusStrategyProvider;

  /**
   * Always absent. No overriding resolver is bound, so FacilityTypeContainer receives an empty
   * Optional and keeps the listed facility types unchanged.
   */
  private Provider<Optional<FacilityTypeOverridingResolver>> optionalOfFacilityTypeOverridingResolverProvider;
  private Provider<Optional<ReachabilityUrlSecretConfig>> optionalOfReachabilityUrlSecretConfigProvider;

  /**
   * Each get() returns whatever its provider yields. Whether callers share one instance depends on
   * that provider's scoping, not on this field.
   */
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
  private Provider<AppInstanceIdProvider> provideAppInstanceIdProvider;

  /**
   * Scoped through DoubleCheck, so one UUID serves as the session id for every consumer until the
   * component is discarded.
   */
  private Provider<UUID> provideAppSessionIdProvider;
  private Provider<AppStartUpEntities> provideAppStartUpEntitiesProvider;
  private Provider<AuthConfig> provideAuthenticationConfigProvider;

  /**
   * These provider fields are not final and are not set in any code here. They must be assigned
   * before any subcomponent injects, or every get() call below will fail on a null field.
   */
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

  private MagicShotsCTAProviderImpl_Factory magicShotsCTAProviderImplProvider;

  private Provider<Map<Integer, DelegateAdapter>> mapOfIntegerAndDelegateAdapterProvider;

  private NdreDelegateAdapter_Factory ndreDelegateAdapterProvider;

  private FacilityDetailModule_ProvideAccessibilityInfoAdapterFactory
      provideAccessibilityInfoAdapterProvider;

  private FacilityDetailModule_ProvideActivityTypeAdapterFactory provideActivityTypeAdapterProvider;

  private FacilityDetailModule_ProvideAgeAdapterFactory provideAgeAdapterProvider;

  private Provider<AttractionDetailConfig> provideAttractionDetailConfigProvider;

  private FacilityDetailModule_ProvideAttractionsConfigFactory provideAttractionsConfigProvider;

  private FacilityDetailModule_ProvideCTAAdapterFactory provideCTAAdapterProvider;

  private Provider<FacilityCategoryRepository> provideCategoryRepositoryProvider;

  private FacilityDetailModule_ProvideCharacterAppearanceAdapterFactory
      provideCharacterAppearanceAdapterProvider;

  private Provider<CharacterRepository> provideCharacterRepositoryProvider;

  // Wires up the facility detail adapters, CTA providers and detail configs, and builds the
  // adapter map keyed by view type.
  @SuppressWarnings("unchecked")
  private void initialize3(final DaggerHKDLComponent.Builder builder) {
    // Unscoped, so each get() builds a new FacilityUIManagerImpl. Its eighteen providers are
    // passed positionally and must match the factory's parameter order exactly. Several share a
    // type, so a swap can still compile.
    this.facilityUIManagerImplProvider =
        FacilityUIManagerImpl_Factory.create(
            providesContextProvider,
            provideTimeProvider,
            providesFacilityRepositoryProvider,
            provideSchedulesRepositoryProvider,
            provideCharacterRepositoryProvider,
            provideMealPeriodRepositoryProvider,
            provideFacilityStatusRepositoryProvider,
            providesFacilitySearchProvider,
            provideMenuApiClientProvider,
            providesPropertiesProvider,
            facilityTypeContainerProvider,
            provideFinderItemSorterProvider,
            provideFacilityConfigProvider,
            provideFacilitySchedulesApiClientProvider,
            provideVendomaticProvider,
            provideLocationMonitorProvider,
            provideCategoryRepositoryProvider,
            provideParkAppConfigurationProvider);

    // DoubleCheck makes the facility manager a single per-component instance even though
    // facilityUIManagerImplProvider is unscoped. It must follow that assignment, since the factory
    // keeps the reference passed here.
    this.providesFacilityManagerProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvidesFacilityManagerFactory.create(
                builder.parkLibModule,
                provideProxyFactoryProvider,
                facilityUIManagerImplProvider));

    // Scoped profile manager. It is passed to the navigation listener at 301, so it must be set
    // before that call.
    this.provideHKDLProfileManagerProvider =
        DoubleCheck.provider(
            HKDLProfileUiModule_ProvideHKDLProfileManagerFactory.create(
                builder.hKDLProfileUiModule,
                providesContextProvider,
                provideStickyBusProvider,
                providesHKDLProfileConfigurationProvider));

    // The session and the OAuth notifier are both captured by the session manager at 281, so both
    // must be assigned before it.
    this.provideHKDLLightBoxSessionProvider =
        DoubleCheck.provider(
            HKDLProfileUiModule_ProvideHKDLLightBoxSessionFactory.create(
                builder.hKDLProfileUiModule, provideReachabilityMonitorProvider));

    // Takes only the module, so it has no ordering dependency except being set before 281.
    this.provideHKDLOAuthNotifierProvider =
        DoubleCheck.provider(
            HKDLProfileUiModule_ProvideHKDLOAuthNotifierFactory.create(
                builder.hKDLProfileUiModule));

    // Scoped session manager. It combines the session, authentication manager, sticky bus and
    // notifier. The navigator at 291 captures it, so this line must stay above that one.
    this.provideHKDLLightBoxSessionManagerProvider =
        DoubleCheck.provider(
            HKDLProfileUiModule_ProvideHKDLLightBoxSessionManagerFactory.create(
                builder.hKDLProfileUiModule,
                providesContextProvider,
                provideHKDLLightBoxSessionProvider,
                provideAuthenticationManagerProvider,
                provideStickyBusProvider,
                provideHKDLOAuthNotifierProvider));

    // Second link of the profile chain: session manager, then navigator, then profile navigation
    // listener, then park navigation listener. Each step captures the one before it.
    this.providesLightBoxNavigatorProvider =
        DoubleCheck.provider(
            HKDLProfileUiModule_ProvidesLightBoxNavigatorFactory.create(
                builder.hKDLProfileUiModule, provideHKDLLightBoxSessionManagerProvider));

    // Must come after the navigator and before the park navigation listener at 301.
    this.providesProfileNavigationListenerProvider =
        DoubleCheck.provider(
            HKDLProfileUiModule_ProvidesProfileNavigationListenerFactory.create(
                builder.hKDLProfileUiModule, providesLightBoxNavigatorProvider));

    // Last link of the profile chain. It also needs deepLinkDispatcherProvider to be non-null by
    // the time this runs. Otherwise the factory holds null and fails on first get().
    this.providesNavigationListenerProvider =
        DoubleCheck.provider(
            HKDLParkLibProfileModule_ProvidesNavigationListenerFactory.create(
                builder.hKDLParkLibProfileModule,
                deepLinkDispatcherProvider,
                provideHKDLProfileManagerProvider,
                providesProfileNavigationListenerProvider));

    // Scoped location rule that depends only on the properties provider.
    this.provideFacilityLocationRuleProvider =
        DoubleCheck.provider(
            FacilityDetailModule_ProvideFacilityLocationRuleFactory.create(
                builder.facilityDetailModule, providesPropertiesProvider));

    // Unscoped. Each adapter and CTA provider below that takes this tracker gets its own instance
    // rather than a shared one.
    this.facilityUIAnalyticsTrackerProvider =
        FacilityUIAnalyticsTracker_Factory.create(
            provideAnalyticsHelperProvider, provideLocationMonitorProvider);

    // From here to 600, most entries come in pairs. A delegate-adapter factory is built first,
    // then a FacilityDetailModule factory wraps it for the map at 601. Both members of a pair must
    // be assigned before that map is built.
    this.facilityAccessibilityInfoDelegateAdapterProvider =
        FacilityAccessibilityInfoDelegateAdapter_Factory.create(
            providesContextProvider, facilityUIAnalyticsTrackerProvider);

    this.provideAccessibilityInfoAdapterProvider =
        FacilityDetailModule_ProvideAccessibilityInfoAdapterFactory.create(
            builder.facilityDetailModule, facilityAccessibilityInfoDelegateAdapterProvider);

    // HotelAddressDelegateAdapter_Factory.create() takes no arguments, so this adapter has no
    // injected dependencies.
    this.provideHotelAddressAdapterProvider =
        FacilityDetailModule_ProvideHotelAddressAdapterFactory.create(
            builder.facilityDetailModule, HotelAddressDelegateAdapter_Factory.create());

    // The facet adapters from here to 400 are built from the context alone and then wrapped for
    // the map. The wrapper must always follow its facet factory.
    this.providesAgeFacetAdapterProvider =
        FacilityDetailModule_ProvidesAgeFacetAdapterFactory.create(
            builder.facilityDetailModule, providesContextProvider);

    this.provideAgeAdapterProvider =
        FacilityDetailModule_ProvideAgeAdapterFactory.create(
            builder.facilityDetailModule, providesAgeFacetAdapterProvider);

    this.providesCuisineFacetAdapterProvider =
        FacilityDetailModule_ProvidesCuisineFacetAdapterFactory.create(
            builder.facilityDetailModule, providesContextProvider);

    this.provideCuisineAdapterProvider =
        FacilityDetailModule_ProvideCuisineAdapterFactory.create(
            builder.facilityDetailModule, providesCuisineFacetAdapterProvider);

    this.providesEntertainmentFacetAdapterProvider =
        FacilityDetailModule_ProvidesEntertainmentFacetAdapterFactory.create(
            builder.facilityDetailModule, providesContextProvider);

    this.provideEntertaimentTypeAdapterProvider =
        FacilityDetailModule_ProvideEntertaimentTypeAdapterFactory.create(
            builder.facilityDetailModule, providesEntertainmentFacetAdapterProvider);

    this.providesExpTypeFacetAdapterProvider =
        FacilityDetailModule_ProvidesExpTypeFacetAdapterFactory.create(
            builder.facilityDetailModule, providesContextProvider);

    this.provideExperienceTypeAdapterProvider =
        FacilityDetailModule_ProvideExperienceTypeAdapterFactory.create(
            builder.facilityDetailModule, providesExpTypeFacetAdapterProvider);

    this.providesMerchandiseFacetAdapterProvider =
        FacilityDetailModule_ProvidesMerchandiseFacetAdapterFactory.create(
            builder.facilityDetailModule, providesContextProvider);

    this.provideMerchandiseAdapterProvider =
        FacilityDetailModule_ProvideMerchandiseAdapterFactory.create(
            builder.facilityDetailModule, providesMerchandiseFacetAdapterProvider);

    this.providesThrillFacetAdapterProvider =
        FacilityDetailModule_ProvidesThrillFacetAdapterFactory.create(
            builder.facilityDetailModule, providesContextProvider);

    this.provideThrillAdapterProvider =
        FacilityDetailModule_ProvideThrillAdapterFactory.create(
            builder.facilityDetailModule, providesThrillFacetAdapterProvider);

    this.providesactivityTypeFacetAdapterProvider =
        FacilityDetailModule_ProvidesactivityTypeFacetAdapterFactory.create(
            builder.facilityDetailModule, providesContextProvider);

    this.provideActivityTypeAdapterProvider =
        FacilityDetailModule_ProvideActivityTypeAdapterFactory.create(
            builder.facilityDetailModule, providesactivityTypeFacetAdapterProvider);

    this.providesReservationOfferingsFacetAdapterProvider =
        FacilityDetailModule_ProvidesReservationOfferingsFacetAdapterFactory.create(
            builder.facilityDetailModule, providesContextProvider);

    this.provideReservationOfferingsAdapterProvider =
        FacilityDetailModule_ProvideReservationOfferingsAdapterFactory.create(
            builder.facilityDetailModule, providesReservationOfferingsFacetAdapterProvider);

    this.providesDiningExperienceDelegateAdapterProvider =
        FacilityDetailModule_ProvidesDiningExperienceDelegateAdapterFactory.create(
            builder.facilityDetailModule, providesContextProvider);

    this.provideDiningExpAdapterProvider =
        FacilityDetailModule_ProvideDiningExpAdapterFactory.create(
            builder.facilityDetailModule, providesDiningExperienceDelegateAdapterProvider);

    // Takes the shared time provider, as do the event dates, show times, schedule, tour times,
    // meal periods and wait-time adapters.
    this.characterAppearanceDelegateAdapterProvider =
        CharacterAppearanceDelegateAdapter_Factory.create(providesContextProvider, provideTimeProvider);

    this.provideCharacterAppearanceAdapterProvider =
        FacilityDetailModule_ProvideCharacterAppearanceAdapterFactory.create(
            builder.facilityDetailModule, characterAppearanceDelegateAdapterProvider);

    // The five CTA providers from here to 428 are all unscoped. They only need to exist before the
    // scoped CTA set at 429 captures them.
    this.findOnMapProviderImplProvider =
        FindOnMapProviderImpl_Factory.create(
            facilityUIAnalyticsTrackerProvider, provideBusProvider);

    this.magicShotsCTAProviderImplProvider =
        MagicShotsCTAProviderImpl_Factory.create(
            facilityUIAnalyticsTrackerProvider, providesContextProvider);

    this.callToBookCTAProviderImplProvider =
        CallToBookCTAProviderImpl_Factory.create(
            providesContextProvider, facilityUIAnalyticsTrackerProvider);

    this.diningCTAProviderImplProvider =
        DiningCTAProviderImpl_Factory.create(
            providesContextProvider, facilityUIAnalyticsTrackerProvider);

    this.linkYourPhotosCTAProvider =
        LinkYourPhotosCTAProvider_Factory.create(
            providesContextProvider, provideAnalyticsHelperProvider);

    // Scoped. The CTA adapter at 439 and every detail config below share this one CTA set. All
    // five CTA providers must be assigned before this call.
    this.providesCTAsProvider =
        DoubleCheck.provider(
            HKDLModule_ProvidesCTAsFactory.create(
                builder.hKDLModule,
                findOnMapProviderImplProvider,
                magicShotsCTAProviderImplProvider,
                callToBookCTAProviderImplProvider,
                diningCTAProviderImplProvider,
                linkYourPhotosCTAProvider));

    // Depends only on the shared CTA set, so it must come after 429.
    this.facilityCTADelegateAdapterProvider =
        FacilityCTADelegateAdapter_Factory.create(providesCTAsProvider);

    this.provideCTAAdapterProvider =
        FacilityDetailModule_ProvideCTAAdapterFactory.create(
            builder.facilityDetailModule, facilityCTADelegateAdapterProvider);

    // FacilityDescriptionDelegateAdapter_Factory.create() takes no arguments, so the description
    // adapter has no injected dependencies.
    this.provideDescriptionAdapterProvider =
        FacilityDetailModule_ProvideDescriptionAdapterFactory.create(
            builder.facilityDetailModule, FacilityDescriptionDelegateAdapter_Factory.create());

    this.facilityDiscountsDelegateAdapterProvider =
        FacilityDiscountsDelegateAdapter_Factory.create(
            providesContextProvider, facilityUIAnalyticsTrackerProvider);

    this.provideDiscountsAdapterProvider =
        FacilityDetailModule_ProvideDiscountsAdapterFactory.create(
            builder.facilityDetailModule, facilityDiscountsDelegateAdapterProvider);

    this.entertainmentDurationDelegateAdapterProvider =
        EntertainmentDurationDelegateAdapter_Factory.create(providesContextProvider);

    this.provideEntertaimentDurationAdapterProvider =
        FacilityDetailModule_ProvideEntertaimentDurationAdapterFactory.create(
            builder.facilityDetailModule, entertainmentDurationDelegateAdapterProvider);

    this.facilityFacetHeightDelegateAdapterProvider =
        FacilityFacetHeightDelegateAdapter_Factory.create(providesContextProvider);

    this.provideFacetHeightAdapterProvider =
        FacilityDetailModule_ProvideFacetHeightAdapterFactory.create(
            builder.facilityDetailModule, facilityFacetHeightDelegateAdapterProvider);

    // Reads live configurations as well as the context and tracker. The RenlaTix service adapter
    // at 480 depends on live configurations alone.
    this.facilityHowToGetFPDelegateAdapterProvider =
        FacilityHowToGetFPDelegateAdapter_Factory.create(
            providesContextProvider, facilityUIAnalyticsTrackerProvider, liveConfigurationsProvider);

    this.provideHowToGetFPAdapterProvider =
        FacilityDetailModule_ProvideHowToGetFPAdapterFactory.create(
            builder.facilityDetailModule, facilityHowToGetFPDelegateAdapterProvider);

    this.facilityDisneyRenlaTixServiceDelegateAdapterProvider =
        FacilityDisneyRenlaTixServiceDelegateAdapter_Factory.create(liveConfigurationsProvider);

    this.provideRenlaTixServiceAdapterProvider =
        FacilityDetailModule_ProvideRenlaTixServiceAdapterFactory.create(
            builder.facilityDetailModule, facilityDisneyRenlaTixServiceDelegateAdapterProvider);

    this.facilityImageDelegateAdapterProvider =
        FacilityImageDelegateAdapter_Factory.create(
            providesContextProvider, provideFacilityConfigProvider);

    this.provideFacilityImageAdapterProvider =
        FacilityDetailModule_ProvideFacilityImageAdapterFactory.create(
            builder.facilityDetailModule, facilityImageDelegateAdapterProvider);

    this.eventDatesDelegateAdapterProvider =
        EventDatesDelegateAdapter_Factory.create(providesContextProvider, provideTimeProvider);

    this.provideEventDatesAdapterProvider =
        FacilityDetailModule_ProvideEventDatesAdapterFactory.create(
            builder.facilityDetailModule, eventDatesDelegateAdapterProvider);

    // Unscoped. It is used both inside the scoped schedule helper at 509 and by the meal periods
    // adapter at 571, and these get separate instances.
    this.earlyAdmissionNavigationProvider =
        EarlyAdmissionNavigationProvider_Factory.create(providesContextProvider);

    this.extraMagicHoursAnalyticsProvider =
        ExtraMagicHoursAnalytics_Factory.create(
            provideAnalyticsHelperProvider, providesContextProvider);

    // Scoped, so the show-times adapter at 514 and the schedule adapter at 522 share one helper.
    // Its two unscoped inputs are each built once, because this wrapper keeps the first result.
    this.extendedScheduleUIHelperProvider =
        DoubleCheck.provider(
            ExtendedScheduleUIHelper_Factory.create(
                earlyAdmissionNavigationProvider, extraMagicHoursAnalyticsProvider));

    this.facilityShowTimesDelegateAdapterProvider =
        FacilityShowTimesDelegateAdapter_Factory.create(
            providesContextProvider, provideTimeProvider, extendedScheduleUIHelperProvider);

    this.provideShowTimesAdapterProvider =
        FacilityDetailModule_ProvideShowTimesAdapterFactory.create(
            builder.facilityDetailModule, facilityShowTimesDelegateAdapterProvider);

    this.facilityScheduleDelegateAdapterProvider =
        FacilityScheduleDelegateAdapter_Factory.create(
            providesContextProvider, provideTimeProvider, extendedScheduleUIHelperProvider);

    this.provideScheduleAdapterProvider =
        FacilityDetailModule_ProvideScheduleAdapterFactory.create(
            builder.facilityDetailModule, facilityScheduleDelegateAdapterProvider);

    // Unscoped. The title adapter at 533 and the wait-time adapter at 555 each get their own
    // status rule, built from provideStrategiesForStatusProvider.
    this.facilityStatusRuleProvider =
        FacilityStatusRule_Factory.create(provideStrategiesForStatusProvider);

    this.facilityTitleDelegateAdapterProvider =
        FacilityTitleDelegateAdapter_Factory.create(
            facilityStatusRuleProvider, providesContextProvider);

    this.provideFacilityTitleAdapterProvider =
        FacilityDetailModule_ProvideFacilityTitleAdapterFactory.create(
            builder.facilityDetailModule, facilityTitleDelegateAdapterProvider);

    this.tourPricesDelegateAdapterProvider =
        TourPricesDelegateAdapter_Factory.create(providesContextProvider);

    this.provideTourPricesAdapterProvider =
        FacilityDetailModule_ProvideTourPricesAdapterFactory.create(
            builder.facilityDetailModule, tourPricesDelegateAdapterProvider);

    this.tourTimesDelegateAdapterProvider =
        TourTimesDelegateAdapter_Factory.create(providesContextProvider, provideTimeProvider);

    this.provideTourTimesAdapterProvider =
        FacilityDetailModule_ProvideTourTimesAdapterFactory.create(
            builder.facilityDetailModule, tourTimesDelegateAdapterProvider);

    // This map entry is built straight from its dependencies, without a separate delegate-adapter
    // factory in between. It still needs the status rule from 530 set first.
    this.provideWaitTimeAndFPAdapterProvider =
        FacilityDetailModule_ProvideWaitTimeAndFPAdapterFactory.create(
            builder.facilityDetailModule,
            providesContextProvider,
            facilityStatusRuleProvider,
            provideTimeProvider,
            provideFacilityConfigProvider,
            liveConfigurationsProvider);

    this.facilityPriceRangeDelegateAdapterProvider =
        FacilityPriceRangeDelegateAdapter_Factory.create(providesContextProvider);

    this.providePriceRangeAdapterProvider =
        FacilityDetailModule_ProvidePriceRangeAdapterFactory.create(
            builder.facilityDetailModule, facilityPriceRangeDelegateAdapterProvider);

    // Takes the unscoped early-admission navigation factory, so this adapter does not share the
    // instance held by the schedule helper.
    this.diningMealPeriodsDelegateAdapterProvider =
        DiningMealPeriodsDelegateAdapter_Factory.create(
            providesContextProvider, provideTimeProvider, earlyAdmissionNavigationProvider);

    this.provideMealPeriodsAdapterProvider =
        FacilityDetailModule_ProvideMealPeriodsAdapterFactory.create(
            builder.facilityDetailModule, diningMealPeriodsDelegateAdapterProvider);

    this.specialTicketsEventDelegateAdapterProvider =
        SpecialTicketsEventDelegateAdapter_Factory.create(provideAnalyticsHelperProvider);

    this.providespecialTicketsAvailableAdapterProvider =
        FacilityDetailModule_ProvidespecialTicketsAvailableAdapterFactory.create(
            builder.facilityDetailModule, specialTicketsEventDelegateAdapterProvider);

    this.ndreDelegateAdapterProvider =
        NdreDelegateAdapter_Factory.create(provideAnalyticsHelperProvider, providesContextProvider);

    this.provideNdreAdapterProvider =
        FacilityDetailModule_ProvideNdreAdapterFactory.create(
            builder.facilityDetailModule, ndreDelegateAdapterProvider);

    this.diningPlansDelegateAdapterProvider =
        DiningPlansDelegateAdapter_Factory.create(
            providesContextProvider, facilityUIAnalyticsTrackerProvider);

    this.provideDiningPlansAdapterProvider =
        FacilityDetailModule_ProvideDiningPlansAdapterFactory.create(
            builder.facilityDetailModule, diningPlansDelegateAdapterProvider);

    // Thirty-two entries, matching the size hint passed to builder. Each put needs a non-null
    // provider, so every adapter provider above must already be assigned. Keys must stay unique,
    // because a repeated key replaces the earlier entry without an error. Each get() on this map
    // calls every entry's provider, and none of them is wrapped in DoubleCheck here. So each call
    // builds a fresh set of adapters.
    this.mapOfIntegerAndDelegateAdapterProvider = MapFactory.<Integer, DelegateAdapter>builder(32)
        .put(25009, provideAccessibilityInfoAdapterProvider)
        .put(25024, provideHotelAddressAdapterProvider)
        .put(25007, provideAgeAdapterProvider)
        .put(25015, provideCuisineAdapterProvider)
        .put(25018, provideEntertaimentTypeAdapterProvider)
        .put(25019, provideExperienceTypeAdapterProvider)
        .put(25016, provideMerchandiseAdapterProvider)
        .put(25008, provideThrillAdapterProvider)
        .put(25027, provideActivityTypeAdapterProvider)
        .put(25035, provideReservationOfferingsAdapterProvider)
        .put(25014, provideDiningExpAdapterProvider)
        .put(25013, provideCharacterAppearanceAdapterProvider)
        .put(25004, provideCTAAdapterProvider)
        .put(25005, provideDescriptionAdapterProvider)
        .put(25023, provideDiscountsAdapterProvider)
        .put(25025, provideEntertaimentDurationAdapterProvider)
        .put(25006, provideFacetHeightAdapterProvider)
        .put(25012, provideHowToGetFPAdapterProvider)
        .put(25028, provideRenlaTixServiceAdapterProvider)
        .put(25002, provideFacilityImageAdapterProvider)
        .put(25020, provideEventDatesAdapterProvider)
        .put(25017, provideShowTimesAdapterProvider)
        .put(25010, provideScheduleAdapterProvider)
        .put(25003, provideFacilityTitleAdapterProvider)
        .put(25021, provideTourPricesAdapterProvider)
        .put(25022, provideTourTimesAdapterProvider)
        .put(25011, provideWaitTimeAndFPAdapterProvider)
        .put(25026, providePriceRangeAdapterProvider)
        .put(25029, provideMealPeriodsAdapterProvider)
        .put(25032, providespecialTicketsAvailableAdapterProvider)
        .put(25034, provideNdreAdapterProvider)
        .put(25030, provideDiningPlansAdapterProvider)
        .build();

    // Unscoped. The attraction config at 640 and the entertainment config at 679 each capture this
    // factory directly. The Kotlin provider at 652 wraps it in DoubleCheck, so the character,
    // dining, event, tour and shop configs share one instance through that wrapper.
    this.defaultFacilityDetailsProvider =
        FacilityDetailsProvider_DefaultFacilityDetailsProvider_Factory.create(
            providesFacilityManagerProvider);

    // Scoped attraction config built by HKDLModule rather than a facilityui config factory. It
    // combines the HKDL settings, the details provider and the shared CTA set. It must be set
    // before the module wrapper at 648.
    this.provideAttractionDetailConfigProvider =
        DoubleCheck.provider(
            HKDLModule_ProvideAttractionDetailConfigFactory.create(
                builder.hKDLModule,
                hKDLConfigProvider,
                defaultFacilityDetailsProvider,
                providesCTAsProvider));

    // The config wrappers from here to the end follow the same pair pattern as the adapters. Each
    // concrete config is built first, then handed to a FacilityDetailModule factory.
    this.provideAttractionsConfigProvider =
        FacilityDetailModule_ProvideAttractionsConfigFactory.create(
            builder.facilityDetailModule, provideAttractionDetailConfigProvider);

    // Scoped wrapper around the unscoped details provider from 636. The five configs below that
    // take it share a single details provider.
    this.provideFacilityDetailsProviderKotlinProvider =
        DoubleCheck.provider(
            FacilityUIModule_ProvideFacilityDetailsProviderKotlinFactory.create(
                builder.facilityUIModule, defaultFacilityDetailsProvider));

    // Unscoped. Each get() creates a new CharacterDetailConfig over the shared details provider
    // and CTA set.
    this.characterDetailConfigProvider =
        CharacterDetailConfig_Factory.create(
            provideFacilityDetailsProviderKotlinProvider, providesCTAsProvider);

    this.provideCharactersConfigProvider =
        FacilityDetailModule_ProvideCharactersConfigFactory.create(
            builder.facilityDetailModule, characterDetailConfigProvider);

    // Unscoped, and captured by both the dining config at 671 and the dining-event config at 675.
    // Each of them gets its own DiningDetailConfig from this one factory, not a shared instance.
    this.diningDetailConfigProvider =
        DiningDetailConfig_Factory.create(
            provideFacilityDetailsProviderKotlinProvider,
            provideVendomaticProvider,
            providesCTAsProvider);

    this.provideDiningConfigProvider =
        FacilityDetailModule_ProvideDiningConfigFactory.create(
            builder.facilityDetailModule, diningDetailConfigProvider);

    this.provideDiningEventConfigProvider =
        FacilityDetailModule_ProvideDiningEventConfigFactory.create(
            builder.facilityDetailModule, diningDetailConfigProvider);

    // Scoped, built the same way as the attraction config at 640 from HKDL settings, the unscoped
    // details provider and the CTA set. It must be set before 687.
    this.provideEntertainmentDetailConfigProvider =
        DoubleCheck.provider(
            HKDLModule_ProvideEntertainmentDetailConfigFactory.create(
                builder.hKDLModule,
                hKDLConfigProvider,
                defaultFacilityDetailsProvider,
                providesCTAsProvider));

    this.provideEntertainmentConfigProvider =
        FacilityDetailModule_ProvideEntertainmentConfigFactory.create(
            builder.facilityDetailModule, provideEntertainmentDetailConfigProvider);

    // Event, tour and shop configs each follow the same two-step pattern. An unscoped config is
    // built over the shared details provider and CTA set, then wrapped by its module factory.
    this.eventDetailConfigProvider =
        EventDetailConfig_Factory.create(
            provideFacilityDetailsProviderKotlinProvider, providesCTAsProvider);

    this.provideEventsConfigProvider =
        FacilityDetailModule_ProvideEventsConfigFactory.create(
            builder.facilityDetailModule, eventDetailConfigProvider);

    this.tourDetailConfigProvider =
        TourDetailConfig_Factory.create(
            provideFacilityDetailsProviderKotlinProvider, providesCTAsProvider);

    this.provideToursConfigProvider =
        FacilityDetailModule_ProvideToursConfigFactory.create(
            builder.facilityDetailModule, tourDetailConfigProvider);

    this.shopDetailConfigProvider =
        ShopDetailConfig_Factory.create(
            provideFacilityDetailsProviderKotlinProvider, providesCTAsProvider);

    this.provideShoppingConfigProvider =
        FacilityDetailModule_ProvideShoppingConfigFactory.create(
            builder.facilityDetailModule, shopDetailConfigProvider);
  }

  private Provider<LoginSource> loginSourceProvider;

  private Provider<Map<FacilityType.FacilityTypes, DetailScreenConfig>> mapOfFacilityTypesAndDetailScreenConfigProvider;

  private MapPeekViewModel_Factory mapPeekViewModelProvider;

  private MoreLinkingViewModelImpl_Factory moreLinkingViewModelImplProvider;

  private MoreViewModel_Factory moreViewModelProvider;

  private Provider<MultiVideoSource> multiVideoSourceProvider;

  private Provider<Set<CardSource>> namedSetOfCardSourceProvider;

  private Provider<OnboardingSource> onboardingSourceProvider;

  private Provider<Optional<ResortItemsProvider>> optionalOfResortItemsProvider;

  private Provider<PackageUtilsWrapper> packageUtilsWrapperProvider;

  private BrivaNiaManagerImpl_Factory brivaNiaManagerImplProvider;

  private BrivaNiaViewModel_Factory brivaNiaViewModelProvider;

  private PhotoPassDetailConfig_Factory photoPassDetailConfigProvider;

  private PreferencesApiClient_Factory preferencesApiClientProvider;

  private ParkLibModule_ProvideActionSheetViewModelFactory provideActionSheetViewModelProvider;

  private Provider<AnnualPassBlockoutManager> provideAnnualPassBlockoutManagerProvider;

  private Provider<BadgeCounterDao> provideBadgeCounterDaoProvider;

  private Provider<BadgeCounterDatabase> provideBadgeCounterDatabaseProvider;

  private SupportModule_ProvideBadgeCounterManagerFactory provideBadgeCounterManagerProvider;

  private Provider<BlockoutsRepository> provideBlockoutRepositoryProvider;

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
  private Provider<DisableSubscriptionListInteractor>
      provideDisableSubscriptionListInteractorProvider;

  private Provider<LoginAnalytics> loginAnalyticsProvider;

  private Provider<CastAsGuestApiClient> provideCastAsGuestApiClientProvider;

  private Provider<CastAsGuestManager> provideCastAsGuestManagerProvider;

  private Provider<AREnvironment> provideAREnvironmentProvider;

  private Provider<List<DeepLinkParkLocation>> provideDeepLinkParkLocationProvider;

  private Provider<MainDeepLinkHandler> mainDeepLinkHandlerProvider;

  /**
   * Keys 0 and 1 each map to one startup Sequence provider. Each get() of this provider returns a
   * Map built by calling those providers.
   */
  private Provider<Map<Long, Sequence>> mapOfLongAndSequenceProvider;

  private Provider<DashboardCache> provideDashboardDiskCacheProvider;

  /**
   * Holds providers, not view models, so a lookup by class returns a provider whose get() builds
   * the instance.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      namedMapOfClassOfAndProviderOfViewModelProvider;

  private ParkLibModule_ProvideDashboardViewModelFactory provideDashboardViewModelProvider;

  private Provider<CoroutineDispatcher> provideDefaultCoroutineDispatcherProvider;

  private SupportModule_ProvideBottomBarViewModelFactory provideBottomBarViewModelProvider;

  private PaymentApiClientImpl_Factory paymentApiClientImplProvider;

  private PaymentManagerImpl_Factory paymentManagerImplProvider;

  private Provider<EnableSubscriptionListInteractor>
      provideEnableSubscriptionListInteractorProvider;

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

  private Provider<DBManager> providesDatabasesProvider;

  private Provider<ParkDelegatingWorkerFactory> provideDelegatingWorkerFactoryProvider;

  private Provider<CrashHelper> provideCrashHelperProvider;

  private Provider<Navigator.NavigationListener> providesNavigationListenerProvider;

  /**
   * Fills the dispatching injectors that let activities, receivers, fragments, services and
   * content providers look up their own subcomponents through the application.
   */
  private DaggerApplication injectDaggerApplication(DaggerApplication instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, getDispatchingAndroidInjectorOfContentProvider());
    // This runs only after the five dispatching injectors are set. It marks the instance as
    // injected so the application does not try to inject itself a second time.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // The support fragment injector is set through the support-library variant of
    // DaggerApplication_MembersInjector, which is separate from the framework injectors above.
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
    return instance;
  }

  /**
   * ParkApplication receives the same framework wiring as injectDaggerApplication, in the same
   * order, followed by its own three fields. Keep both lists in step when an injector is added to
   * one of them.
   */
  private ParkApplication injectParkApplication(ParkApplication instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, getDispatchingAndroidInjectorOfContentProvider());
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
    // The database manager is handed over as a Lazy, so nothing is taken from
    // providesDatabasesProvider until the application first calls get(). DoubleCheck then keeps
    // that first result for every later get() on the same Lazy.
    ParkApplication_MembersInjector.injectDbManager(instance, DoubleCheck.lazy(this.providesDatabasesProvider));
    // Unlike the database manager, these two values are fetched right now, during inject, so their
    // providers run before ParkApplication uses any injected field.
    ParkApplication_MembersInjector.injectAppStartUpEntities(instance, this.provideAppStartUpEntitiesProvider.get());
    ParkApplication_MembersInjector.injectParkDelegatingWorkerFactory(instance, this.provideDelegatingWorkerFactoryProvider.get());
    return instance;
  }

  private AnalyticsUtil injectAnalyticsUtil(AnalyticsUtil instance) {
    // The context comes straight from the module method on each injection, not through a cached
    // provider. Whatever HKDLModule returns at that moment is what AnalyticsUtil keeps.
    AnalyticsUtil_MembersInjector.injectContext(instance, HKDLModule_ProvidesContextFactory.proxyProvidesContext(this.hKDLModule));
    AnalyticsUtil_MembersInjector.injectAnalyticsHelper(instance, this.provideAnalyticsHelperProvider.get());
    AnalyticsUtil_MembersInjector.injectAnalyticsUserSettingsCache(instance, this.analyticsUserSettingsCacheProvider.get());
    return instance;
  }

  @Override
  public void inject(DaggerApplication application) {
    injectDaggerApplication(application);
  }

  @Override
  public void inject(ParkApplication application) {
    injectParkApplication(application);
  }

  /**
   * Each getter below builds a new subcomponent object per call, so two calls never return the
   * same instance. Shared state lives only in the providers that this outer component holds.
   */
  @Override
  public ParkLibComponent getParkLibComponent() {
    return new ParkLibComponentImpl();
  }

  @Override
  public FacilityUIComponent getFacilityUiComponent() {
    return new FacilityUIComponentImpl();
  }

  @Override
  public ProfileComponent getProfileUiComponent() {
    return new ProfileComponentImpl();
  }

  @Override
  public CommonsComponent getCommonsComponent() {
    return new CommonsComponentImpl();
  }

  @Override
  public RefUnifyMessagingComponent getRefUnifyMessagingComponent() {
    return new RefUnifyMessagingComponentImpl();
  }

  @Override
  public ARComponent getARComponent() {
    return new ARComponentImpl();
  }

  @Override
  public HKDLProfileComponent getHKDLProfileUiComponent() {
    return new HKDLProfileComponentImpl();
  }

  @Override
  public HKDLEStampUIComponent getHKDLEStampUIComponent() {
    return new HKDLEStampUIComponentImpl();
  }

  /**
   * The raw cast cannot fail at runtime. The provider only ever yields an absent Optional, and
   * that contains no T that could be read back as the wrong type.
   */
  private static <T> Provider<Optional<T>> absentGuavaOptionalProvider() {
    return (Provider)ABSENT_GUAVA_OPTIONAL_PROVIDER;
  }

  /**
   * The fragment must be passed to seedInstance before build(). A null argument fails at once in
   * checkNotNull, and calling build() without any seed throws IllegalStateException naming the
   * fragment class.
   */
  private final class PrivacyAndLegalViewFragmentSubcomponentBuilder extends ParkLibUIBindingModule_ContributePrivacyAndLegalViewFragment.PrivacyAndLegalViewFragmentSubcomponent.Builder {
    private PrivacyAndLegalViewFragment seedInstance;
    
    @Override
    public ParkLibUIBindingModule_ContributePrivacyAndLegalViewFragment.PrivacyAndLegalViewFragmentSubcomponent build() {
      if (this.seedInstance == null)
        throw new IllegalStateException(PrivacyAndLegalViewFragment.class.getCanonicalName() + " must be set"); 
      return new DaggerHKDLComponent.PrivacyAndLegalViewFragmentSubcomponentImpl(this);
    }
    
    @Override
    public void seedInstance(PrivacyAndLegalViewFragment instance) {
      this.seedInstance = (PrivacyAndLegalViewFragment)Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds no fields of its own. Every dependency is read from the enclosing component's providers
   * at inject time, so whether two fragments share an object depends only on how that provider is
   * scoped.
   */
  private final class PrivacyAndLegalViewFragmentSubcomponentImpl implements ParkLibUIBindingModule_ContributePrivacyAndLegalViewFragment.PrivacyAndLegalViewFragmentSubcomponent {
    private PrivacyAndLegalViewFragmentSubcomponentImpl(DaggerHKDLComponent.PrivacyAndLegalViewFragmentSubcomponentBuilder builder) {
    }
    
    @Override
    public void inject(PrivacyAndLegalViewFragment fragment) {
      injectPrivacyAndLegalViewFragment(fragment);
    }
    
    /**
     * Base fragment fields are filled first, then the fields specific to
     * PrivacyAndLegalViewFragment, following the class hierarchy from base to subclass.
     */
    private PrivacyAndLegalViewFragment injectPrivacyAndLegalViewFragment(PrivacyAndLegalViewFragment instance) {
      BaseFragment_MembersInjector.injectBus(instance, (StickyEventBus)DaggerHKDLComponent.this.provideStickyBusProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsHelper(instance, (AnalyticsHelper)DaggerHKDLComponent.this.provideAnalyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectAuthenticationManager(instance, (AuthenticationManager)DaggerHKDLComponent.this.provideAuthenticationManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashHelper(instance, (CrashHelper)DaggerHKDLComponent.this.provideCrashHelperProvider.get());
      BaseFragment_MembersInjector.injectNavigationListener(instance, (Navigator.NavigationListener)DaggerHKDLComponent.this.providesNavigationListenerProvider.get());
      // The privacy and legal entries are asked of the module on every injection, so each fragment
      // instance gets whatever the module builds at that time.
      PrivacyAndLegalViewFragment_MembersInjector.injectPrivacyAndLegalEntries(instance, HKDLModule_ProvidePrivacyAndLegalEntriesFactory.proxyProvidePrivacyAndLegalEntries(DaggerHKDLComponent.this.hKDLModule));
      return instance;
    }
  }

  /**
   * Same seeding rule as the other builders: seedInstance with a non-null MoreLinkingFragment,
   * then build().
   */
  private final class MoreLinkingFragmentSubcomponentBuilder extends ParkLibUIBindingModule_ContributeMoreLinkingFragment$park_lib_release.MoreLinkingFragmentSubcomponent.Builder {
    private MoreLinkingFragment seedInstance;
    
    @Override
    public ParkLibUIBindingModule_ContributeMoreLinkingFragment$park_lib_release.MoreLinkingFragmentSubcomponent build() {
      if (this.seedInstance == null)
        throw new IllegalStateException(MoreLinkingFragment.class.getCanonicalName() + " must be set"); 
      return new DaggerHKDLComponent.MoreLinkingFragmentSubcomponentImpl(this);
    }
    
    @Override
    public void seedInstance(MoreLinkingFragment instance) {
      this.seedInstance = (MoreLinkingFragment)Preconditions.checkNotNull(instance);
    }
  }

  private final class MoreLinkingFragmentSubcomponentImpl implements ParkLibUIBindingModule_ContributeMoreLinkingFragment$park_lib_release.MoreLinkingFragmentSubcomponent {
    private MoreLinkingFragmentSubcomponentImpl(DaggerHKDLComponent.MoreLinkingFragmentSubcomponentBuilder builder) {
    }
    
    @Override
    public void inject(MoreLinkingFragment fragment) {
      injectMoreLinkingFragment(fragment);
    }
    
    /**
     * Filled in three layers: BaseFragment fields, then the view model factory from
     * ViewModelFragment. MoreLinkingFragment adds no fields of its own here.
     */
    private MoreLinkingFragment injectMoreLinkingFragment(MoreLinkingFragment instance) {
      BaseFragment_MembersInjector.injectBus(instance, (StickyEventBus)DaggerHKDLComponent.this.provideStickyBusProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsHelper(instance, (AnalyticsHelper)DaggerHKDLComponent.this.provideAnalyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectAuthenticationManager(instance, (AuthenticationManager)DaggerHKDLComponent.this.provideAuthenticationManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashHelper(instance, (CrashHelper)DaggerHKDLComponent.this.provideCrashHelperProvider.get());
      BaseFragment_MembersInjector.injectNavigationListener(instance, (Navigator.NavigationListener)DaggerHKDLComponent.this.providesNavigationListenerProvider.get());
      // The factory comes from the shared provider, so view models created through it follow that
      // provider's scoping, not the fragment's.
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory)DaggerHKDLComponent.this.provideViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * A null seed is rejected in seedInstance, and build() refuses to run until a seed has been set.
   */
  private final class HealthThankYouFragmentSubcomponentBuilder extends ParkLibUIBindingModule_ContributeHealthThankYouFragment$park_lib_release.HealthThankYouFragmentSubcomponent.Builder {
    private HealthThankYouFragment seedInstance;
    
    @Override
    public ParkLibUIBindingModule_ContributeHealthThankYouFragment$park_lib_release.HealthThankYouFragmentSubcomponent build() {
      if (this.seedInstance == null)
        throw new IllegalStateException(HealthThankYouFragment.class.getCanonicalName() + " must be set"); 
      return new DaggerHKDLComponent.HealthThankYouFragmentSubcomponentImpl(this);
    }
    
    @Override
    public void seedInstance(HealthThankYouFragment instance) {
      this.seedInstance = (HealthThankYouFragment)Preconditions.checkNotNull(instance);
    }
  }

  private final class HealthThankYouFragmentSubcomponentImpl implements ParkLibUIBindingModule_ContributeHealthThankYouFragment$park_lib_release.HealthThankYouFragmentSubcomponent {
    @Override
    public void inject(HealthThankYouFragment fragment) {
      injectHealthThankYouFragment(fragment);
    }
    
    private HealthThankYouFragmentSubcomponentImpl(DaggerHKDLComponent.HealthThankYouFragmentSubcomponentBuilder builder) {
    }
    
    /**
     * The health fragments all take the same repository and state helper providers. If those are
     * scoped, the thank-you, guidelines and advisory screens see one shared health check state.
     */
    private HealthThankYouFragment injectHealthThankYouFragment(HealthThankYouFragment instance) {
      BaseFragment_MembersInjector.injectBus(instance, (StickyEventBus)DaggerHKDLComponent.this.provideStickyBusProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsHelper(instance, (AnalyticsHelper)DaggerHKDLComponent.this.provideAnalyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectAuthenticationManager(instance, (AuthenticationManager)DaggerHKDLComponent.this.provideAuthenticationManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashHelper(instance, (CrashHelper)DaggerHKDLComponent.this.provideCrashHelperProvider.get());
      BaseFragment_MembersInjector.injectNavigationListener(instance, (Navigator.NavigationListener)DaggerHKDLComponent.this.providesNavigationListenerProvider.get());
      // The health dependencies are set after the BaseFragment fields. Nothing here reads them
      // during injection, so only the field assignment order depends on this sequence.
      HealthThankYouFragment_MembersInjector.injectHealthRepository(instance, (HealthCheckRepository)DaggerHKDLComponent.this.provideHealthCheckRepositoryProvider.get());
      HealthThankYouFragment_MembersInjector.injectHealthCheckStateHelper(instance, (HealthCheckStateHelper)DaggerHKDLComponent.this.healthCheckStateHelperProvider.get());
      return instance;
    }
  }

  /**
   * A guidelines fragment must be seeded, non-null, before build() returns a subcomponent.
   */
  private final class HealthGuidelinesFragmentSubcomponentBuilder extends ParkLibUIBindingModule_ContributeHealthGuidelinesFragment$park_lib_release.HealthGuidelinesFragmentSubcomponent.Builder {
    private HealthGuidelinesFragment seedInstance;
    
    @Override
    public ParkLibUIBindingModule_ContributeHealthGuidelinesFragment$park_lib_release.HealthGuidelinesFragmentSubcomponent build() {
      if (this.seedInstance == null)
        throw new IllegalStateException(HealthGuidelinesFragment.class.getCanonicalName() + " must be set"); 
      return new DaggerHKDLComponent.HealthGuidelinesFragmentSubcomponentImpl(this);
    }
    
    @Override
    public void seedInstance(HealthGuidelinesFragment instance) {
      this.seedInstance = (HealthGuidelinesFragment)Preconditions.checkNotNull(instance);
    }
  }

  private final class HealthGuidelinesFragmentSubcomponentImpl implements ParkLibUIBindingModule_ContributeHealthGuidelinesFragment$park_lib_release.HealthGuidelinesFragmentSubcomponent {
    @Override
    public void inject(HealthGuidelinesFragment fragment) {
      injectHealthGuidelinesFragment(fragment);
    }
    
    private HealthGuidelinesFragmentSubcomponentImpl(DaggerHKDLComponent.HealthGuidelinesFragmentSubcomponentBuilder builder) {
    }
    
    /**
     * Same wiring as the thank-you and advisory fragments. Keep the three in step when a health
     * dependency changes.
     */
    private HealthGuidelinesFragment injectHealthGuidelinesFragment(HealthGuidelinesFragment instance) {
      BaseFragment_MembersInjector.injectBus(instance, (StickyEventBus)DaggerHKDLComponent.this.provideStickyBusProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsHelper(instance, (AnalyticsHelper)DaggerHKDLComponent.this.provideAnalyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectAuthenticationManager(instance, (AuthenticationManager)DaggerHKDLComponent.this.provideAuthenticationManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashHelper(instance, (CrashHelper)DaggerHKDLComponent.this.provideCrashHelperProvider.get());
      BaseFragment_MembersInjector.injectNavigationListener(instance, (Navigator.NavigationListener)DaggerHKDLComponent.this.providesNavigationListenerProvider.get());
      HealthGuidelinesFragment_MembersInjector.injectHealthRepository(instance, (HealthCheckRepository)DaggerHKDLComponent.this.provideHealthCheckRepositoryProvider.get());
      HealthGuidelinesFragment_MembersInjector.injectHealthCheckStateHelper(instance, (HealthCheckStateHelper)DaggerHKDLComponent.this.healthCheckStateHelperProvider.get());
      return instance;
    }
  }

  /**
   * An advisory fragment must be seeded, non-null, before build() returns a subcomponent.
   */
  private final class HealthAdvisoryFragmentSubcomponentBuilder extends ParkLibUIBindingModule_ContributeHealthAdvisoryFragment$park_lib_release.HealthAdvisoryFragmentSubcomponent.Builder {
    private HealthAdvisoryFragment seedInstance;
    
    @Override
    public ParkLibUIBindingModule_ContributeHealthAdvisoryFragment$park_lib_release.HealthAdvisoryFragmentSubcomponent build() {
      if (this.seedInstance == null)
        throw new IllegalStateException(HealthAdvisoryFragment.class.getCanonicalName() + " must be set"); 
      return new DaggerHKDLComponent.HealthAdvisoryFragmentSubcomponentImpl(this);
    }
    
    @Override
    public void seedInstance(HealthAdvisoryFragment instance) {
      this.seedInstance = (HealthAdvisoryFragment)Preconditions.checkNotNull(instance);
    }
  }

  private final class HealthAdvisoryFragmentSubcomponentImpl implements ParkLibUIBindingModule_ContributeHealthAdvisoryFragment$park_lib_release.HealthAdvisoryFragmentSubcomponent {
    @Override
    public void inject(HealthAdvisoryFragment fragment) {
      injectHealthAdvisoryFragment(fragment);
    }
    
    private HealthAdvisoryFragmentSubcomponentImpl(DaggerHKDLComponent.HealthAdvisoryFragmentSubcomponentBuilder builder) {
    }
    
    /**
     * Same wiring as the thank-you and guidelines fragments. Base fields come first, then the
     * repository and state helper from the shared providers.
     */
    private HealthAdvisoryFragment injectHealthAdvisoryFragment(HealthAdvisoryFragment instance) {
      BaseFragment_MembersInjector.injectBus(instance, (StickyEventBus)DaggerHKDLComponent.this.provideStickyBusProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsHelper(instance, (AnalyticsHelper)DaggerHKDLComponent.this.provideAnalyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectAuthenticationManager(instance, (AuthenticationManager)DaggerHKDLComponent.this.provideAuthenticationManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashHelper(instance, (CrashHelper)DaggerHKDLComponent.this.provideCrashHelperProvider.get());
      BaseFragment_MembersInjector.injectNavigationListener(instance, (Navigator.NavigationListener)DaggerHKDLComponent.this.providesNavigationListenerProvider.get());
      HealthAdvisoryFragment_MembersInjector.injectHealthRepository(instance, (HealthCheckRepository)DaggerHKDLComponent.this.provideHealthCheckRepositoryProvider.get());
      HealthAdvisoryFragment_MembersInjector.injectHealthCheckStateHelper(instance, (HealthCheckStateHelper)DaggerHKDLComponent.this.healthCheckStateHelperProvider.get());
      return instance;
    }
  }

  /**
   * Stateless, like the other subcomponent implementations. It takes the builder but stores
   * nothing from it.
   */
  private final class MoreFragmentSubcomponentImpl implements ParkLibUIBindingModule_ContributeMoreFragment.MoreFragmentSubcomponent {

    private MoreFragmentSubcomponentImpl(DaggerHKDLComponent.MoreFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(MoreFragment fragment) {
      injectMoreFragment(fragment);
    }

    // Delegate adapters of the More screen, keyed by view type.
    private Map<Integer, DelegateAdapter<?, ?>> getNamedMapOfIntegerAndDelegateAdapterOfAnd() {
      // ImmutableMap.of rejects duplicate keys and null values when the map is built, so reusing a
      // key such as 1001 fails on the first MoreFragment injection instead of silently replacing
      // an entry. Iteration follows the order written here: 1005, 1001, 1003, 1004.
      return ImmutableMap.<Integer, DelegateAdapter<?, ?>>of(
          1005, DaggerHKDLComponent.this.getNamedMapOfIntegerAndProviderOfDelegateAdapterOfAnd(),
          1001,
              ParkLibModule_ProvideItemFeatureDelegateAdapterFactory.proxyProvideItemFeatureDelegateAdapter(
                  DaggerHKDLComponent.this.parkLibModule),
          1003,
              ParkLibModule_ProvideSecondaryMenuItemDelegateAdapterFactory.proxyProvideSecondaryMenuItemDelegateAdapter(
                  DaggerHKDLComponent.this.parkLibModule),
          1004,
              ParkLibModule_ProvideSecondaryMenuHeaderDelegateAdapterFactory.proxyProvideSecondaryMenuHeaderDelegateAdapter(
                  DaggerHKDLComponent.this.parkLibModule));
    }

    private MoreAdapter getMoreAdapter() {
      // A new map and MoreAdapter are built for every injected MoreFragment, so no MoreAdapter
      // instance is shared between fragments.
      return new MoreAdapter(getNamedMapOfIntegerAndDelegateAdapterOfAnd());
    }

    private MoreFragment injectMoreFragment(MoreFragment instance) {
      BaseFragment_MembersInjector.injectBus(
          instance, DaggerHKDLComponent.this.provideStickyBusProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsHelper(
          instance, DaggerHKDLComponent.this.provideAnalyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectAuthenticationManager(
          instance, DaggerHKDLComponent.this.provideAuthenticationManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashHelper(
          instance, DaggerHKDLComponent.this.provideCrashHelperProvider.get());
      BaseFragment_MembersInjector.injectNavigationListener(
          instance, DaggerHKDLComponent.this.providesNavigationListenerProvider.get());
      MoreFragment_MembersInjector.injectViewModelFactory(
          instance, DaggerHKDLComponent.this.provideViewModelFactoryProvider.get());
      // The adapter is set last, after the base and view-model members, and is built anew for this
      // instance.
      MoreFragment_MembersInjector.injectMoreAdapter(instance, getMoreAdapter());
      return instance;
    }
  }

  private Provider<SyncAdapter> syncAdapterProvider;

  private final class HomeFragmentSubcomponentImpl
      implements ParkLibUIBindingModule_ContributeHomeFragment.HomeFragmentSubcomponent {

    /**
     * The builder is not read. The subcomponent keeps no state of its own, and every value comes
     * from the enclosing component.
     */
    private HomeFragmentSubcomponentImpl(HomeFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }

    /**
     * Members are set from superclass to subclass: BaseFragment first, then ViewModelFragment,
     * then HomeFragment's own. New members should keep this order.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      BaseFragment_MembersInjector.injectBus(
          instance, DaggerHKDLComponent.this.provideStickyBusProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsHelper(
          instance, DaggerHKDLComponent.this.provideAnalyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectAuthenticationManager(
          instance, DaggerHKDLComponent.this.provideAuthenticationManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashHelper(
          instance, DaggerHKDLComponent.this.provideCrashHelperProvider.get());
      BaseFragment_MembersInjector.injectNavigationListener(
          instance, DaggerHKDLComponent.this.providesNavigationListenerProvider.get());
      ViewModelFragment_MembersInjector.injectViewModelFactory(
          instance, DaggerHKDLComponent.this.provideViewModelFactoryProvider.get());
      // The same factory provider is read a second time because HomeFragment has its own field
      // besides the ViewModelFragment one. Both calls fill different fields and both must stay.
      HomeFragment_MembersInjector.injectViewModelProviderFactory(
          instance, DaggerHKDLComponent.this.provideViewModelFactoryProvider.get());
      HomeFragment_MembersInjector.injectPerformanceTrackingUtil(
          instance, DaggerHKDLComponent.this.performanceTrackingUtilProvider.get());
      // The cropper comes from a direct module call on every injection, not from a provider.
      HomeFragment_MembersInjector.injectPhotopassCropper(
          instance, DaggerHKDLComponent.this.dashboardModule.provideSmartCropper());
      HomeFragment_MembersInjector.injectAppLifeCycleState(
          instance, DaggerHKDLComponent.this.appLifecycleStateProvider.get());
      HomeFragment_MembersInjector.injectTutorailUtils(
          instance, DaggerHKDLComponent.this.getTutorialUtils());
      HomeFragment_MembersInjector.injectAnalyticsUtil(
          instance, DaggerHKDLComponent.this.getAnalyticsUtil());
      return instance;
    }
  }

  private final class HomeFragmentSubcomponentBuilder
      extends ParkLibUIBindingModule_ContributeHomeFragment.HomeFragmentSubcomponent.Builder {
    private HomeFragment seedInstance;

    @Override
    public ParkLibUIBindingModule_ContributeHomeFragment.HomeFragmentSubcomponent build() {
      // seedInstance must be set before build(). A missing seed becomes an IllegalStateException
      // naming the fragment class.
      if (seedInstance == null) {
        throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
      }
      return new HomeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeFragment fragment) {
      // checkNotNull throws NullPointerException on a null fragment, so seedInstance is either
      // unset or non-null, never explicitly null.
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class FinderTabFragmentSubcomponentImpl
      implements ParkLibUIBindingModule_ContributeFinderTabFragment.FinderTabFragmentSubcomponent {

    private FinderTabFragmentSubcomponentImpl(FinderTabFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(FinderTabFragment fragment) {
      injectFinderTabFragment(fragment);
    }

    private FinderTabFragment injectFinderTabFragment(FinderTabFragment instance) {
      BaseFragment_MembersInjector.injectBus(
          instance, DaggerHKDLComponent.this.provideStickyBusProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsHelper(
          instance, DaggerHKDLComponent.this.provideAnalyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectAuthenticationManager(
          instance, DaggerHKDLComponent.this.provideAuthenticationManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashHelper(
          instance, DaggerHKDLComponent.this.provideCrashHelperProvider.get());
      BaseFragment_MembersInjector.injectNavigationListener(
          instance, DaggerHKDLComponent.this.providesNavigationListenerProvider.get());
      // FinderTabFragment receives its view-model factory through its own injector rather than
      // ViewModelFragment's.
      FinderTabFragment_MembersInjector.injectViewModelFactory(
          instance, DaggerHKDLComponent.this.provideViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class FinderTabFragmentSubcomponentBuilder
      extends ParkLibUIBindingModule_ContributeFinderTabFragment.FinderTabFragmentSubcomponent
          .Builder {
    private FinderTabFragment seedInstance;

    @Override
    public ParkLibUIBindingModule_ContributeFinderTabFragment.FinderTabFragmentSubcomponent build() {
      // Same rule as the other builders: build() without a seeded fragment throws
      // IllegalStateException.
      if (seedInstance == null) {
        throw new IllegalStateException(FinderTabFragment.class.getCanonicalName() + " must be set");
      }
      return new FinderTabFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FinderTabFragment fragment) {
      // A null fragment is rejected with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class AboutFragmentSubcomponentImpl
      implements ParkLibUIBindingModule_ContributeAboutFragment.AboutFragmentSubcomponent {

    private AboutFragmentSubcomponentImpl(AboutFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(AboutFragment fragment) {
      injectAboutFragment(fragment);
    }

    /**
     * AboutFragment gets no view-model factory: only the base members plus legal entries, facility
     * config and park app configuration.
     */
    private AboutFragment injectAboutFragment(AboutFragment instance) {
      BaseFragment_MembersInjector.injectBus(
          instance, DaggerHKDLComponent.this.provideStickyBusProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsHelper(
          instance, DaggerHKDLComponent.this.provideAnalyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectAuthenticationManager(
          instance, DaggerHKDLComponent.this.provideAuthenticationManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashHelper(
          instance, DaggerHKDLComponent.this.provideCrashHelperProvider.get());
      BaseFragment_MembersInjector.injectNavigationListener(
          instance, DaggerHKDLComponent.this.providesNavigationListenerProvider.get());
      // Legal entries are taken from hKDLModule on every injection, not held between injections.
      AboutFragment_MembersInjector.injectAboutLegalEntries(
          instance,
          HKDLModule_ProvideAboutLegalEntriesFactory.proxyProvideAboutLegalEntries(
              DaggerHKDLComponent.this.hKDLModule));
      AboutFragment_MembersInjector.injectFacilityConfig(
          instance, DaggerHKDLComponent.this.provideFacilityConfigProvider.get());
      AboutFragment_MembersInjector.injectParkAppConfiguration(
          instance, DaggerHKDLComponent.this.provideParkAppConfigurationProvider.get());
      return instance;
    }
  }

  private final class AboutFragmentSubcomponentBuilder
      extends ParkLibUIBindingModule_ContributeAboutFragment.AboutFragmentSubcomponent.Builder {
    private AboutFragment seedInstance;

    @Override
    public ParkLibUIBindingModule_ContributeAboutFragment.AboutFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AboutFragment.class.getCanonicalName() + " must be set");
      }
      return new AboutFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AboutFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class ActionSheetFragmentSubcomponentImpl
      implements ParkLibUIBindingModule_ContributeActionSheetFragment.ActionSheetFragmentSubcomponent {
    private ActionSheetFragmentSubcomponentImpl(ActionSheetFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(ActionSheetFragment fragment) {
      injectActionSheetFragment(fragment);
    }

    private ActionSheetFragment injectActionSheetFragment(ActionSheetFragment instance) {
      // Only the view-model factory is injected. Unlike the other fragments here,
      // ActionSheetFragment gets no bus, analytics, authentication, crash or navigation members
      // from this component, so code in it must not expect those to be set.
      ActionSheetFragment_MembersInjector.injectViewModelFactory(
          instance, DaggerHKDLComponent.this.provideViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ActionSheetFragmentSubcomponentBuilder
      extends ParkLibUIBindingModule_ContributeActionSheetFragment.ActionSheetFragmentSubcomponent
          .Builder {
    private ActionSheetFragment seedInstance;

    @Override
    public ParkLibUIBindingModule_ContributeActionSheetFragment.ActionSheetFragmentSubcomponent
        build() {
      // build() fails with IllegalStateException when no ActionSheetFragment was seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(
            ActionSheetFragment.class.getCanonicalName() + " must be set");
      }
      return new ActionSheetFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ActionSheetFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class HubFragmentSubcomponentImpl
          implements ParkLibUIBindingModule_ContributeHubFragment$park_lib_release.HubFragmentSubcomponent {
    private HubFragmentSubcomponentImpl(HubFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(HubFragment fragment) {
      injectHubFragment(fragment);
    }

    private HubFragment injectHubFragment(HubFragment instance) {
      BaseFragment_MembersInjector.injectBus(
          instance, DaggerHKDLComponent.this.provideStickyBusProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsHelper(
          instance, DaggerHKDLComponent.this.provideAnalyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectAuthenticationManager(
          instance, DaggerHKDLComponent.this.provideAuthenticationManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashHelper(
          instance, DaggerHKDLComponent.this.provideCrashHelperProvider.get());
      BaseFragment_MembersInjector.injectNavigationListener(
          instance, DaggerHKDLComponent.this.providesNavigationListenerProvider.get());
      ViewModelFragment_MembersInjector.injectViewModelFactory(
          instance, DaggerHKDLComponent.this.provideViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class HubFragmentSubcomponentBuilder
          extends ParkLibUIBindingModule_ContributeHubFragment$park_lib_release.HubFragmentSubcomponent.Builder {
    private HubFragment seedInstance;

    @Override
    public ParkLibUIBindingModule_ContributeHubFragment$park_lib_release.HubFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HubFragment.class.getCanonicalName() + " must be set");
      }
      return new HubFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HubFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class HubCampaignFragmentSubcomponentImpl
          implements ParkLibUIBindingModule_ContributeHubCampaignFragment$park_lib_release.HubCampaignFragmentSubcomponent {
    private HubCampaignFragmentSubcomponentImpl(HubCampaignFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(HubCampaignFragment fragment) {
      injectHubCampaignFragment(fragment);
    }

    private HubCampaignFragment injectHubCampaignFragment(HubCampaignFragment instance) {
      BaseFragment_MembersInjector.injectBus(
          instance, DaggerHKDLComponent.this.provideStickyBusProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsHelper(
          instance, DaggerHKDLComponent.this.provideAnalyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectAuthenticationManager(
          instance, DaggerHKDLComponent.this.provideAuthenticationManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashHelper(
          instance, DaggerHKDLComponent.this.provideCrashHelperProvider.get());
      BaseFragment_MembersInjector.injectNavigationListener(
          instance, DaggerHKDLComponent.this.providesNavigationListenerProvider.get());
      ViewModelFragment_MembersInjector.injectViewModelFactory(
          instance, DaggerHKDLComponent.this.provideViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class HubCampaignFragmentSubcomponentBuilder
          extends ParkLibUIBindingModule_ContributeHubCampaignFragment$park_lib_release.HubCampaignFragmentSubcomponent.Builder {
    private HubCampaignFragment seedInstance;

    @Override
    public ParkLibUIBindingModule_ContributeHubCampaignFragment$park_lib_release.HubCampaignFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HubCampaignFragment.class.getCanonicalName() + " must be set");
      }
      return new HubCampaignFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HubCampaignFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class MoreFragmentSubcomponentBuilder
      extends ParkLibUIBindingModule_ContributeMoreFragment.MoreFragmentSubcomponent.Builder {
    private MoreFragment seedInstance;

    @Override
    public ParkLibUIBindingModule_ContributeMoreFragment.MoreFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MoreFragment.class.getCanonicalName() + " must be set");
      }
      return new MoreFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MoreFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class SyncServiceSubcomponentImpl
      implements CommonsModule_BindSyncService.SyncServiceSubcomponent {

    private SyncServiceSubcomponentImpl(SyncServiceSubcomponentBuilder builder) {}

    @Override
    public void inject(SyncService service) {
      injectSyncService(service);
    }

    private SyncService injectSyncService(SyncService instance) {
      // The service receives only its sync adapter, read from syncAdapterProvider at the moment
      // inject runs.
      SyncService_MembersInjector.injectSyncAdapter(
          instance, DaggerHKDLComponent.this.syncAdapterProvider.get());
      return instance;
    }
  }

  /**
   * Follows the same seed-then-build rule as the other builders: a null SyncService is rejected,
   * and building without one throws IllegalStateException.
   */
  private final class SyncServiceSubcomponentBuilder
      extends CommonsModule_BindSyncService.SyncServiceSubcomponent.Builder {
    private SyncService seedInstance;

    @Override
    public CommonsModule_BindSyncService.SyncServiceSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SyncService.class.getCanonicalName() + " must be set");
      }
      return new SyncServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SyncService instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private Provider<SyncOperationsGroup> providesSyncOperationsProvider;

  private Provider<FinderNavigationEntriesProvider> providesFinderNavigationEntriesProvider;

  private Provider<SplashAnimationHelper> splashAnimationHelperProvider;

  private Provider<DashboardProvider> provideDashboardProvider;

  private final class ParkLibMessagingServiceSubcomponentBuilder
      extends ParkLibUIBindingModule_ContributeParkLibMessagingService.ParkLibMessagingServiceSubcomponent.Builder {
    private ParkLibMessagingService seedInstance;

    @Override
    public ParkLibUIBindingModule_ContributeParkLibMessagingService.ParkLibMessagingServiceSubcomponent build() {
      if (seedInstance == null) {
        // build() refuses to run until seedInstance() has been called, and seedInstance() rejects
        // null. A caller must therefore always seed a non-null receiver, fragment or activity
        // before building.
        throw new IllegalStateException(ParkLibMessagingService.class.getCanonicalName() + " must be set");
      }
      return new ParkLibMessagingServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ParkLibMessagingService instance) {
      // A null instance throws a NullPointerException here, so a null never reaches the check in
      // build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The inner classes are non-static so they can read the enclosing component's provider fields
   * directly. The builder passed to the constructor is not kept, and the seed instance is not used
   * during injection.
   */
  private final class ParkLibMessagingServiceSubcomponentImpl
      implements ParkLibUIBindingModule_ContributeParkLibMessagingService.ParkLibMessagingServiceSubcomponent {
    private ParkLibMessagingServiceSubcomponentImpl(ParkLibMessagingServiceSubcomponentBuilder builder) {

    }

    @Override
    public void inject(ParkLibMessagingService instance) {
      injectParkLibMessagingService(instance);
    }

    /**
     * Returns the instance so the call can be chained, but inject() ignores the return value.
     * Injection changes the passed object in place.
     */
    private ParkLibMessagingService injectParkLibMessagingService(ParkLibMessagingService instance) {
      ParkLibMessagingService_MembersInjector.injectCampaignHelper(instance, mobileAdobeCampaignHelperProvider.get());
      return instance;
    }
  }

  private final class SettingsFragmentSubcomponentBuilder
      extends ParkLibUIBindingModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Builder {
    private SettingsFragment seedInstance;

    @Override
    public ParkLibUIBindingModule_ContributeSettingsFragment.SettingsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SettingsFragment.class.getCanonicalName() + " must be set");
      }
      return new SettingsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SettingsFragmentSubcomponentImpl
      implements ParkLibUIBindingModule_ContributeSettingsFragment.SettingsFragmentSubcomponent {
    private SettingsFragmentSubcomponentImpl(SettingsFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(SettingsFragment instance) {
      injectSettingsFragment(instance);
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      // Every get() runs again on each injection. Whether two fragments get the same object
      // depends on how each provider field was set up.
      SettingsFragment_MembersInjector.injectAppSettings(instance, provideHKDLSettingsProvider.get());
      SettingsFragment_MembersInjector.injectSecretConfig(instance, provideParkLibSecretConfigProvider.get());
      SettingsFragment_MembersInjector.injectAuthenticationManager(instance, provideAuthenticationManagerProvider.get());
      SettingsFragment_MembersInjector.injectDisneySqlite(instance, provideSqliteOpenHelperProvider.get());
      SettingsFragment_MembersInjector.injectFinderConfiguration(instance, provideFinderConfigurationProvider.get());
      SettingsFragment_MembersInjector.injectSyncOperationsGroup(instance, providesSyncOperationsProvider.get());
      SettingsFragment_MembersInjector.injectMapConfiguration(instance, providesMapConstantsProvider.get());
      SettingsFragment_MembersInjector.injectParkAppConfiguration(instance, provideParkAppConfigurationProvider.get());
      SettingsFragment_MembersInjector.injectDashboardProvider(instance, provideDashboardProvider.get());
      // Unlike the other members, this value comes from a method call rather than a provider
      // field.
      SettingsFragment_MembersInjector.injectFakeLocationManager(instance, getFakeLocationManager());
      SettingsFragment_MembersInjector.injectDashboardSecretSettings(instance, dashboardSecretSettingsProvider.get());
      return instance;
    }
  }

  private final class BrazeBroadcastReceiverSubcomponentBuilder
      extends ParkLibUIBindingModule_BindBrazeBroadcastReceiver.BrazeBroadcastReceiverSubcomponent.Builder {
    private BrazeBroadcastReceiver seedInstance;

    @Override
    public ParkLibUIBindingModule_BindBrazeBroadcastReceiver.BrazeBroadcastReceiverSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BrazeBroadcastReceiver.class.getCanonicalName() + " must be set");
      }
      return new BrazeBroadcastReceiverSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BrazeBroadcastReceiver instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class BrazeBroadcastReceiverSubcomponentImpl
      implements ParkLibUIBindingModule_BindBrazeBroadcastReceiver.BrazeBroadcastReceiverSubcomponent {
    private BrazeBroadcastReceiverSubcomponentImpl(BrazeBroadcastReceiverSubcomponentBuilder builder) {

    }

    @Override
    public void inject(BrazeBroadcastReceiver instance) {
      injectBrazeBroadcastReceiver(instance);
    }

    private BrazeBroadcastReceiver injectBrazeBroadcastReceiver(BrazeBroadcastReceiver instance) {
      // The listener is fetched from the provider each time a receiver instance is injected.
      BrazeBroadcastReceiver_MembersInjector.injectListener(instance, notificationClickListenerProvider.get());
      return instance;
    }
  }

  private final class PackageRemovedReceiverSubcomponentBuilder
      extends ParkLibUIBindingModule_ContributePackageRemovedReceiver.PackageRemovedReceiverSubcomponent.Builder {
    private PackageRemovedReceiver seedInstance;

    @Override
    public ParkLibUIBindingModule_ContributePackageRemovedReceiver.PackageRemovedReceiverSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PackageRemovedReceiver.class.getCanonicalName() + " must be set");
      }
      return new PackageRemovedReceiverSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PackageRemovedReceiver instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class PackageRemovedReceiverSubcomponentImpl
      implements ParkLibUIBindingModule_ContributePackageRemovedReceiver.PackageRemovedReceiverSubcomponent {
    private PackageRemovedReceiverSubcomponentImpl(PackageRemovedReceiverSubcomponentBuilder builder) {

    }

    @Override
    public void inject(PackageRemovedReceiver instance) {
      injectPackageRemovedReceiver(instance);
    }

    private PackageRemovedReceiver injectPackageRemovedReceiver(PackageRemovedReceiver instance) {
      // The receiver gets the same authentication manager binding that the settings fragment and
      // both activities use.
      PackageRemovedReceiver_MembersInjector.injectAuthManager(instance, provideAuthenticationManagerProvider.get());
      return instance;
    }
  }

  private final class NotificationOpenedReceiverSubcomponentBuilder
      extends ParkLibUIBindingModule_ContributeNotificationOpenedReceiver.NotificationOpenedReceiverSubcomponent.Builder {
    private NotificationOpenedReceiver seedInstance;

    @Override
    public ParkLibUIBindingModule_ContributeNotificationOpenedReceiver.NotificationOpenedReceiverSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(NotificationOpenedReceiver.class.getCanonicalName() + " must be set");
      }
      return new NotificationOpenedReceiverSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NotificationOpenedReceiver instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class NotificationOpenedReceiverSubcomponentImpl
      implements ParkLibUIBindingModule_ContributeNotificationOpenedReceiver.NotificationOpenedReceiverSubcomponent {
    private NotificationOpenedReceiverSubcomponentImpl(NotificationOpenedReceiverSubcomponentBuilder builder) {

    }

    @Override
    public void inject(NotificationOpenedReceiver instance) {
      injectNotificationOpenedReceiver(instance);
    }

    private NotificationOpenedReceiver injectNotificationOpenedReceiver(
        NotificationOpenedReceiver instance) {
      // Analytics and performance tracking are both set before the receiver handles anything,
      // because injection finishes before inject() returns.
      NotificationOpenedReceiver_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      NotificationOpenedReceiver_MembersInjector.injectPerformanceTrackingUtil(instance, performanceTrackingUtilProvider.get());
      return instance;
    }
  }

  private final class NotificationDismissedReceiverSubcomponentBuilder
      extends ParkLibUIBindingModule_ContributeNotificationDismissedReceiver.NotificationDismissedReceiverSubcomponent.Builder {
    private NotificationDismissedReceiver seedInstance;

    @Override
    public ParkLibUIBindingModule_ContributeNotificationDismissedReceiver.NotificationDismissedReceiverSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(NotificationDismissedReceiver.class.getCanonicalName() + " must be set");
      }
      return new NotificationDismissedReceiverSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NotificationDismissedReceiver instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class NotificationDismissedReceiverSubcomponentImpl
      implements ParkLibUIBindingModule_ContributeNotificationDismissedReceiver.NotificationDismissedReceiverSubcomponent {
    private NotificationDismissedReceiverSubcomponentImpl(
        NotificationDismissedReceiverSubcomponentBuilder builder) {

    }

    /**
     * The receiver has no injectable members, yet it still needs a subcomponent. Its inject call
     * then goes through the same path as the others and does nothing.
     */
    @Override
    public void inject(NotificationDismissedReceiver instance) {
      // This component injects no members
    }
  }

  private final class SplashActivitySubcomponentBuilder
      extends ParkLibUIBindingModule_ContributeSplashActivity.SplashActivitySubcomponent.Builder {
    private SplashActivity seedInstance;

    @Override
    public ParkLibUIBindingModule_ContributeSplashActivity.SplashActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SplashActivitySubcomponentImpl
      implements ParkLibUIBindingModule_ContributeSplashActivity.SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(SplashActivity instance) {
      injectSplashActivity(instance);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // Superclass members are set first, then the subclass's, following the class hierarchy. All
      // of them are set before inject() returns, so the activity must not read them earlier.
      BaseActivity_MembersInjector.injectBus(instance, provideStickyBusProvider.get());
      BaseActivity_MembersInjector.injectAuthenticationManager(instance, provideAuthenticationManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationListener(instance, providesNavigationListenerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectCrashHelper(instance, provideCrashHelperProvider.get());
      // Only the SplashActivity-specific members follow; the five lines above are shared with
      // TutorialActivity.
      SplashActivity_MembersInjector.injectViewModelFactory(instance, provideViewModelFactoryProvider.get());
      // Each injection wraps the provider in a fresh Lazy, so the time tracker is created only
      // when the activity first calls get() on it, and that Lazy then returns the same object on
      // later calls. TutorialActivity takes this binding eagerly instead.
      SplashActivity_MembersInjector.injectTimeTracker(instance, DoubleCheck.lazy(analyticsTimeTrackerProvider));
      // Deferred like the time tracker above, so the finder entries are resolved on first use
      // rather than while the splash screen is being injected.
      SplashActivity_MembersInjector.injectFinderNavigationEntriesProvider(instance, DoubleCheck.lazy(providesFinderNavigationEntriesProvider));
      SplashActivity_MembersInjector.injectSplashAnimationHelper(instance, splashAnimationHelperProvider.get());
      SplashActivity_MembersInjector.injectMainDeepLinkHandler(instance, mainDeepLinkHandlerProvider.get());
      SplashActivity_MembersInjector.injectAnalyticsUtil(instance, getAnalyticsUtil());
      return instance;
    }
  }

  /**
   * Each activity gets its own builder. The caller must call seedInstance with the activity before
   * build(), or build() fails.
   */
  private final class TutorialActivitySubcomponentBuilder
      extends ParkLibUIBindingModule_ContributeTutorialActivity.TutorialActivitySubcomponent.Builder {
    private TutorialActivity seedInstance;

    @Override
    public ParkLibUIBindingModule_ContributeTutorialActivity.TutorialActivitySubcomponent build() {
      // Fails fast when seedInstance was never called. A null cannot get here through
      // seedInstance, because that method rejects null itself.
      if (seedInstance == null) {
        throw new IllegalStateException(TutorialActivity.class.getCanonicalName() + " must be set");
      }
      return new TutorialActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TutorialActivity activity) {
      // Preconditions.checkNotNull throws on null right away instead of letting build() fail
      // later. A second call replaces the activity stored by the first.
      seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  private final class TutorialActivitySubcomponentImpl
      implements ParkLibUIBindingModule_ContributeTutorialActivity.TutorialActivitySubcomponent {
    private TutorialActivitySubcomponentImpl(TutorialActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(TutorialActivity instance) {
      injectTutorialActivity(instance);
    }

    private TutorialActivity injectTutorialActivity(TutorialActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, provideStickyBusProvider.get());
      BaseActivity_MembersInjector.injectAuthenticationManager(instance, provideAuthenticationManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationListener(instance, providesNavigationListenerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectCrashHelper(instance, provideCrashHelperProvider.get());
      // Only TutorialActivity also receives StackActivity's time member, so it must be a
      // StackActivity subtype for this call to compile.
      StackActivity_MembersInjector.injectTime(instance, provideTimeProvider.get());
      TutorialActivity_MembersInjector.injectFinderConfiguration(instance, provideFinderConfigurationProvider.get());
      // Here the time tracker is fetched eagerly at injection, unlike the Lazy handed to
      // SplashActivity.
      TutorialActivity_MembersInjector.injectTimeTracker(instance, analyticsTimeTrackerProvider.get());
      TutorialActivity_MembersInjector.injectPerformanceTrackingUtil(instance, performanceTrackingUtilProvider.get());
      TutorialActivity_MembersInjector.injectTutorialUtils(instance, getTutorialUtils());
      TutorialActivity_MembersInjector.injectAnalyticsUtil(instance, getAnalyticsUtil());
      return instance;
    }
  }

  private Provider<ExperienceRepository> provideExperienceRepositoryProvider;

  private Provider<StartupMessages> startupMessagesProvider;

  private Provider<VideoPlayerUtil> videoPlayerUtilProvider;

  private final class VideoPlayerActivitySubcomponentImpl
      implements ParkLibUIBindingModule_ContributeVideoPlayerActivity.VideoPlayerActivitySubcomponent {
    private VideoPlayerActivitySubcomponentImpl(VideoPlayerActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(VideoPlayerActivity videoPlayerActivity) {
      injectVideoPlayerActivity(videoPlayerActivity);
    }

    private VideoPlayerActivity injectVideoPlayerActivity(VideoPlayerActivity instance) {
      // Members are set in class-hierarchy order: the BaseActivity fields first, then the
      // VideoPlayerActivity ones. All five BaseActivity members are injected the same way for
      // every activity in this component.
      BaseActivity_MembersInjector.injectBus(instance, provideStickyBusProvider.get());
      BaseActivity_MembersInjector.injectAuthenticationManager(instance, provideAuthenticationManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationListener(instance, providesNavigationListenerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectCrashHelper(instance, provideCrashHelperProvider.get());
      VideoPlayerActivity_MembersInjector.injectVideoPlayerUtil(instance, videoPlayerUtilProvider.get());
      VideoPlayerActivity_MembersInjector.injectReachabilityMonitor(instance, provideReachabilityMonitorProvider.get());
      VideoPlayerActivity_MembersInjector.injectSpeedTracker(instance, provideSpeedTrackerProvider.get());
      return instance;
    }
  }

  private final class VideoPlayerActivitySubcomponentBuilder
      extends ParkLibUIBindingModule_ContributeVideoPlayerActivity.VideoPlayerActivitySubcomponent.Builder {
    private VideoPlayerActivity seedInstance;

    @Override
    public ParkLibUIBindingModule_ContributeVideoPlayerActivity.VideoPlayerActivitySubcomponent build() {
      // Same contract as the other builders: build() throws IllegalStateException naming the
      // activity class until an activity has been seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(VideoPlayerActivity.class.getCanonicalName() + " must be set");
      }
      return new VideoPlayerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VideoPlayerActivity activity) {
      // Null is rejected here. Repeated calls keep only the last activity.
      seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  private final class SettingsActivitySubcomponentImpl
      implements ParkLibUIBindingModule_ContributeSettingsActivity.SettingsActivitySubcomponent {
    private SettingsActivitySubcomponentImpl(SettingsActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(SettingsActivity settingsActivity) {
      injectSettingsActivity(settingsActivity);
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, provideStickyBusProvider.get());
      BaseActivity_MembersInjector.injectAuthenticationManager(instance, provideAuthenticationManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationListener(instance, providesNavigationListenerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectCrashHelper(instance, provideCrashHelperProvider.get());
      // The fragment comes from a provider. Whether two SettingsActivity instances share one
      // fragment depends on how provideSettingsFragmentProvider is built.
      SettingsActivity_MembersInjector.injectSettingsFragment(instance, provideSettingsFragmentProvider.get());
      return instance;
    }
  }

  private final class SettingsActivitySubcomponentBuilder
      extends ParkLibUIBindingModule_ContributeSettingsActivity.SettingsActivitySubcomponent.Builder {
    private SettingsActivity seedInstance;

    @Override
    public ParkLibUIBindingModule_ContributeSettingsActivity.SettingsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingsActivity activity) {
      seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  private final class PrivacyAndLegalFoundationActivitySubcomponentImpl
      implements ParkLibUIBindingModule_ContributePrivacyAndLegalFoundationActivity.PrivacyAndLegalFoundationActivitySubcomponent {
    private PrivacyAndLegalFoundationActivitySubcomponentImpl(PrivacyAndLegalFoundationActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(PrivacyAndLegalFoundationActivity privacyAndLegalFoundationActivity) {
      injectPrivacyAndLegalFoundationActivity(privacyAndLegalFoundationActivity);
    }

    private PrivacyAndLegalFoundationActivity injectPrivacyAndLegalFoundationActivity(PrivacyAndLegalFoundationActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, provideStickyBusProvider.get());
      BaseActivity_MembersInjector.injectAuthenticationManager(instance, provideAuthenticationManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationListener(instance, providesNavigationListenerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectCrashHelper(instance, provideCrashHelperProvider.get());
      // Time is the only FoundationActivity member, and it follows the BaseActivity members.
      FoundationActivity_MembersInjector.injectTime(instance, provideTimeProvider.get());
      return instance;
    }
  }

  private final class PrivacyAndLegalFoundationActivitySubcomponentBuilder
      extends ParkLibUIBindingModule_ContributePrivacyAndLegalFoundationActivity.PrivacyAndLegalFoundationActivitySubcomponent.Builder {
    private PrivacyAndLegalFoundationActivity seedInstance;

    @Override
    public ParkLibUIBindingModule_ContributePrivacyAndLegalFoundationActivity.PrivacyAndLegalFoundationActivitySubcomponent build() {
      if (seedInstance == null) {
        // The message names the class whose instance was missing, which identifies the unseeded
        // subcomponent.
        throw new IllegalStateException(PrivacyAndLegalFoundationActivity.class.getCanonicalName()
            + " must be set");
      }
      return new PrivacyAndLegalFoundationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PrivacyAndLegalFoundationActivity activity) {
      seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  private final class FinderActivitySubcomponentImpl
      implements ParkLibUIBindingModule_ContributeFinderActivity.FinderActivitySubcomponent {
    private FinderActivitySubcomponentImpl(FinderActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(FinderActivity finderActivity) {
      injectFinderActivity(finderActivity);
    }

    private FinderActivity injectFinderActivity(FinderActivity instance) {
      // Apart from the two lazy members, every dependency is resolved now, in this order. If one
      // get() throws, injection stops and the later fields stay unset.
      BaseActivity_MembersInjector.injectBus(instance, provideStickyBusProvider.get());
      BaseActivity_MembersInjector.injectAuthenticationManager(instance, provideAuthenticationManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationListener(instance, providesNavigationListenerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectCrashHelper(instance, provideCrashHelperProvider.get());
      FinderActivity_MembersInjector.injectParkAppConfiguration(instance, provideParkAppConfigurationProvider.get());
      FinderActivity_MembersInjector.injectFinderConfiguration(instance, provideFinderConfigurationProvider.get());
      FinderActivity_MembersInjector.injectVendomatic(instance, provideVendomaticProvider.get());
      FinderActivity_MembersInjector.injectGooglePlayServicesChecker(instance, provideGooglePlayServicesCheckerProvider.get());
      FinderActivity_MembersInjector.injectSplashAnimationHelper(instance, splashAnimationHelperProvider.get());
      FinderActivity_MembersInjector.injectAnalyticsTimeTracker(instance, analyticsTimeTrackerProvider.get());
      // Wrapped in DoubleCheck.lazy, so injection does not create the deep link handler. It is
      // built on the first get() of this Lazy, and that same value is returned on every later
      // call. Each injected activity receives its own Lazy.
      FinderActivity_MembersInjector.injectFinderDeepLinkHandler(instance, DoubleCheck.lazy(finderDeepLinkHandlerProvider));
      FinderActivity_MembersInjector.injectPerformanceTrackingUtil(instance, performanceTrackingUtilProvider.get());
      FinderActivity_MembersInjector.injectStartupMessages(instance, startupMessagesProvider.get());
      // Comes from a method on this component rather than a provider field, and it is called again
      // on every injection.
      FinderActivity_MembersInjector.injectTutorialUtils(instance, getTutorialUtils());
      // The database manager is deferred the same way: providesDatabasesProvider is not touched
      // until the activity first asks for the DBManager.
      FinderActivity_MembersInjector.injectDbManager(instance, DoubleCheck.lazy(providesDatabasesProvider));
      FinderActivity_MembersInjector.injectDeepLinkDispatcher(instance, deepLinkDispatcherProvider.get());
      FinderActivity_MembersInjector.injectLocationMonitor(instance, provideLocationMonitorProvider.get());
      FinderActivity_MembersInjector.injectViewModelProviderFactory(instance, provideViewModelFactoryProvider.get());
      // The location listener is always Optional.absent() here. FinderActivity never receives a
      // listener from this path, so any code reading this field must handle the absent case.
      FinderActivity_MembersInjector.injectLocationEventListener(instance, Optional.absent());
      FinderActivity_MembersInjector.injectParkWorkManagerUtils(instance, parkWorkManagerUtilsProvider.get());
      // Also comes from a component method, evaluated once per injected FinderActivity.
      FinderActivity_MembersInjector.injectDdAnimationUtils(instance, getDisneyAnimationFileUtils());
      FinderActivity_MembersInjector.injectExperienceRepository(instance, provideExperienceRepositoryProvider.get());
      return instance;
    }
  }

  private final class FinderActivitySubcomponentBuilder
      extends ParkLibUIBindingModule_ContributeFinderActivity.FinderActivitySubcomponent.Builder {
    private FinderActivity seedInstance;

    @Override
    public ParkLibUIBindingModule_ContributeFinderActivity.FinderActivitySubcomponent build() {
      // build() is only valid after seedInstance; otherwise it throws, naming FinderActivity.
      if (seedInstance == null) {
        throw new IllegalStateException(FinderActivity.class.getCanonicalName() + " must be set");
      }
      return new FinderActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FinderActivity activity) {
      seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  private final class AboutActivitySubcomponentImpl
      implements ParkLibUIBindingModule_ContributeAboutActivity.AboutActivitySubcomponent {
    private AboutActivitySubcomponentImpl(AboutActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(AboutActivity aboutActivity) {
      injectAboutActivity(aboutActivity);
    }

    private AboutActivity injectAboutActivity(AboutActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, provideStickyBusProvider.get());
      BaseActivity_MembersInjector.injectAuthenticationManager(instance, provideAuthenticationManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationListener(instance, providesNavigationListenerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectCrashHelper(instance, provideCrashHelperProvider.get());
      // The order follows the hierarchy: BaseActivity, then FoundationActivity, then the
      // AboutActivity fields.
      FoundationActivity_MembersInjector.injectTime(instance, provideTimeProvider.get());
      AboutActivity_MembersInjector.injectParkAppConfiguration(instance, provideParkAppConfigurationProvider.get());
      AboutActivity_MembersInjector.injectFinderConfiguration(instance, provideFinderConfigurationProvider.get());
      return instance;
    }
  }

  private final class AboutActivitySubcomponentBuilder
      extends ParkLibUIBindingModule_ContributeAboutActivity.AboutActivitySubcomponent.Builder {
    private AboutActivity seedInstance;

    @Override
    public ParkLibUIBindingModule_ContributeAboutActivity.AboutActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AboutActivity.class.getCanonicalName() + " must be set");
      }
      return new AboutActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AboutActivity activity) {
      seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injects the e-stamp base activity through this component, so it uses the same providers as the
   * activity subcomponents above.
   *
   * Uses the activity field order: BaseActivity, then FoundationBaseActivity (Time), then the
   * e-stamp fields. Time is set before the environment and reachability monitor.
   */
  private final class HKDLEStampUIComponentImpl implements HKDLEStampUIComponent {

    @Override
    public void inject(EStampFoundationBaseActivity eStampFoundationBaseActivity) {
      injectEStampFoundationBaseActivity(eStampFoundationBaseActivity);
    }

    private EStampFoundationBaseActivity injectEStampFoundationBaseActivity(
        EStampFoundationBaseActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, provideStickyBusProvider.get());
      BaseActivity_MembersInjector.injectAuthenticationManager(
          instance, provideAuthenticationManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationListener(
          instance, providesNavigationListenerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectCrashHelper(instance, provideCrashHelperProvider.get());
      FoundationBaseActivity_MembersInjector.injectTime(instance, provideTimeProvider.get());
      EStampFoundationBaseActivity_MembersInjector.injectHkdlProfileEnvironment(
          instance, provideHKDLProfileEnvironment$app_releaseProvider.get());
      EStampFoundationBaseActivity_MembersInjector.injectReachabilityMonitor(
          instance, provideReachabilityMonitorProvider.get());
      return instance;
    }
  }

  private Provider<ARNetworkManager> providesARNetworkManagerProvider;

  private Provider<ProfileConfiguration> providesProfileConfigurationProvider;

  /**
   * Profile screens get their fields here. Each inject fills fields on an object that already
   * exists, so those fields stay null until inject has run.
   *
   * Non-static inner class, so every profile screen injected here draws on the providers of the
   * enclosing component. Each injector sets base-class members before subclass members, so base
   * fields are already assigned when the later setters run.
   */
  private final class ProfileComponentImpl implements ProfileComponent {

    /**
     * Builds a new presenter on every call. Its dependencies are fetched when it is built, not
     * when it is used. It takes the plain Bus, not the StickyEventBus the fragments receive, so
     * events posted on one are not seen on the other.
     */
    private AvatarSelectorPresenter getAvatarSelectorPresenter() {
      return new AvatarSelectorPresenter(
          provideBusProvider.get(),
          provideAuthenticationManagerProvider.get(),
          provideProfileManagerProvider.get(),
          provideAnalyticsHelperProvider.get());
    }

    /**
     * Unlike the avatar presenter, this one is given the StickyEventBus, the same bus that
     * injectBus hands to the fragments.
     */
    private NotificationPreferencesPresenter getNotificationPreferencesPresenter() {
      return new NotificationPreferencesPresenter(
          provideFetchNotificationPreferencesByTagInteractorProvider.get(),
          provideEnableSubscriptionListInteractorProvider.get(),
          provideDisableSubscriptionListInteractorProvider.get(),
          provideStickyBusProvider.get(),
          provideAnalyticsHelperProvider.get());
    }

    @Override
    public void inject(PaymentMethodsInformationFragment fragment) {
      injectPaymentMethodsInformationFragment(fragment);
    }

    @Override
    public void inject(AddEditPaymentFragment fragment) {
      injectAddEditPaymentFragment(fragment);
    }

    @Override
    public void inject(ProfileViewFragment fragment) {
      injectProfileViewFragment(fragment);
    }

    @Override
    public void inject(ResidencyVerificationActivity activity) {
      injectResidencyVerificationActivity(activity);
    }

    @Override
    public void inject(NotificationPreferencesFragment fragment) {
      injectNotificationPreferencesFragment(fragment);
    }

    @Override
    public void inject(MembershipsAndPassesFragment membershipsAndPassesFragment) {
      injectMembershipsAndPassesFragment(membershipsAndPassesFragment);
    }

    @Override
    public void inject(AvatarSelectorFragment avatarSelectorFragment) {
      injectAvatarSelectorFragment(avatarSelectorFragment);
    }

    @Override
    public void inject(ProfileViewActivity profileViewActivity) {
      injectProfileViewActivity(profileViewActivity);
    }

    @Override
    public ProfileManager getProfileManager() {
      return provideProfileManagerProvider.get();
    }

    @Override
    public ProfilePluginProvider getProfilePluginProvider() {
      return provideProfilePluginProvider.get();
    }

    @Override
    public ProfileConfiguration getProfileConfiguration() {
      return providesProfileConfigurationProvider.get();
    }

    /**
     * Fields are set top-down through the class hierarchy: the BaseFragment fields first, then the
     * fragment's own. A subclass setter that reads a base field therefore sees it already set. The
     * instance passed in is returned unchanged.
     */
    private PaymentMethodsInformationFragment injectPaymentMethodsInformationFragment(
        PaymentMethodsInformationFragment instance) {
      BaseFragment_MembersInjector.injectBus(instance, provideStickyBusProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectAuthenticationManager(
          instance, provideAuthenticationManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashHelper(instance, provideCrashHelperProvider.get());
      BaseFragment_MembersInjector.injectNavigationListener(
          instance, providesNavigationListenerProvider.get());
      PaymentMethodsInformationFragment_MembersInjector.injectPaymentManager(
          instance, providePaymentManagerProvider.get());
      PaymentMethodsInformationFragment_MembersInjector.injectProfileConfiguration(
          instance, providesProfileConfigurationProvider.get());
      return instance;
    }

    /**
     * Same order as the other payment fragment, plus a ReachabilityMonitor, which only this
     * fragment among the profile fragments receives.
     */
    private AddEditPaymentFragment injectAddEditPaymentFragment(AddEditPaymentFragment instance) {
      BaseFragment_MembersInjector.injectBus(instance, provideStickyBusProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectAuthenticationManager(
          instance, provideAuthenticationManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashHelper(instance, provideCrashHelperProvider.get());
      BaseFragment_MembersInjector.injectNavigationListener(
          instance, providesNavigationListenerProvider.get());
      AddEditPaymentFragment_MembersInjector.injectPaymentManager(
          instance, providePaymentManagerProvider.get());
      AddEditPaymentFragment_MembersInjector.injectReachabilityMonitor(
          instance, provideReachabilityMonitorProvider.get());
      AddEditPaymentFragment_MembersInjector.injectProfileConfiguration(
          instance, providesProfileConfigurationProvider.get());
      return instance;
    }

    private ProfileViewFragment injectProfileViewFragment(ProfileViewFragment instance) {
      BaseFragment_MembersInjector.injectBus(instance, provideStickyBusProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectAuthenticationManager(
          instance, provideAuthenticationManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashHelper(instance, provideCrashHelperProvider.get());
      BaseFragment_MembersInjector.injectNavigationListener(
          instance, providesNavigationListenerProvider.get());
      ProfileViewFragment_MembersInjector.injectProfileConfiguration(
          instance, providesProfileConfigurationProvider.get());
      return instance;
    }

    /**
     * Sets the five BaseFragment members first, then the two BaseAvatarSelectorFragment
     * members, then the presenter. The presenter is built for this call and assigned last.
     */
    private AvatarSelectorFragment injectAvatarSelectorFragment(AvatarSelectorFragment fragment) {
      BaseFragment_MembersInjector.injectBus(fragment, (StickyEventBus) DaggerHKDLComponent.this.provideStickyBusProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsHelper(fragment, (AnalyticsHelper) DaggerHKDLComponent.this.provideAnalyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectAuthenticationManager(fragment, (AuthenticationManager) DaggerHKDLComponent.this.provideAuthenticationManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashHelper(fragment, (CrashHelper) DaggerHKDLComponent.this.provideCrashHelperProvider.get());
      BaseFragment_MembersInjector.injectNavigationListener(fragment, (Navigator.NavigationListener) DaggerHKDLComponent.this.providesNavigationListenerProvider.get());
      BaseAvatarSelectorFragment_MembersInjector.injectAvatarSorter(fragment, (AvatarSorter) DaggerHKDLComponent.this.providesAvatarSorterProvider.get());
      BaseAvatarSelectorFragment_MembersInjector.injectReachabilityMonitor(fragment, (ReachabilityMonitor) DaggerHKDLComponent.this.provideReachabilityMonitorProvider.get());
      AvatarSelectorFragment_MembersInjector.injectPresenter(fragment, getAvatarSelectorPresenter());
      return fragment;
    }

    /**
     * Sets BaseFragment members, then Time and ProfilePluginProvider. Returns the same
     * fragment.
     */
    private MembershipsAndPassesFragment injectMembershipsAndPassesFragment(MembershipsAndPassesFragment fragment) {
      BaseFragment_MembersInjector.injectBus(fragment, (StickyEventBus) DaggerHKDLComponent.this.provideStickyBusProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsHelper(fragment, (AnalyticsHelper) DaggerHKDLComponent.this.provideAnalyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectAuthenticationManager(fragment, (AuthenticationManager) DaggerHKDLComponent.this.provideAuthenticationManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashHelper(fragment, (CrashHelper) DaggerHKDLComponent.this.provideCrashHelperProvider.get());
      BaseFragment_MembersInjector.injectNavigationListener(fragment, (Navigator.NavigationListener) DaggerHKDLComponent.this.providesNavigationListenerProvider.get());
      MembershipsAndPassesFragment_MembersInjector.injectTime(fragment, (Time) DaggerHKDLComponent.this.provideTimeProvider.get());
      MembershipsAndPassesFragment_MembersInjector.injectProfilePluginProvider(fragment, (ProfilePluginProvider) DaggerHKDLComponent.this.provideProfilePluginProvider.get());
      return fragment;
    }

    /**
     * Sets BaseFragment members, then a presenter built for this call. Returns the same
     * fragment.
     */
    private NotificationPreferencesFragment injectNotificationPreferencesFragment(NotificationPreferencesFragment fragment) {
      BaseFragment_MembersInjector.injectBus(fragment, (StickyEventBus) DaggerHKDLComponent.this.provideStickyBusProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsHelper(fragment, (AnalyticsHelper) DaggerHKDLComponent.this.provideAnalyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectAuthenticationManager(fragment, (AuthenticationManager) DaggerHKDLComponent.this.provideAuthenticationManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashHelper(fragment, (CrashHelper) DaggerHKDLComponent.this.provideCrashHelperProvider.get());
      BaseFragment_MembersInjector.injectNavigationListener(fragment, (Navigator.NavigationListener) DaggerHKDLComponent.this.providesNavigationListenerProvider.get());
      NotificationPreferencesFragment_MembersInjector.injectPresenter(fragment, getNotificationPreferencesPresenter());
      return fragment;
    }

    /**
     * Sets the five BaseActivity members, then Time through the StackActivity injector, then
     * this activity's own three members. Returns the same instance it was given.
     */
    private ResidencyVerificationActivity injectResidencyVerificationActivity(ResidencyVerificationActivity activity) {
      BaseActivity_MembersInjector.injectBus(activity, (StickyEventBus) DaggerHKDLComponent.this.provideStickyBusProvider.get());
      BaseActivity_MembersInjector.injectAuthenticationManager(activity, (AuthenticationManager) DaggerHKDLComponent.this.provideAuthenticationManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationListener(activity, (Navigator.NavigationListener) DaggerHKDLComponent.this.providesNavigationListenerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsHelper(activity, (AnalyticsHelper) DaggerHKDLComponent.this.provideAnalyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectCrashHelper(activity, (CrashHelper) DaggerHKDLComponent.this.provideCrashHelperProvider.get());
      StackActivity_MembersInjector.injectTime(activity, (Time) DaggerHKDLComponent.this.provideTimeProvider.get());
      ResidencyVerificationActivity_MembersInjector.injectProfileManager(activity, (ProfileManager) DaggerHKDLComponent.this.provideProfileManagerProvider.get());
      ResidencyVerificationActivity_MembersInjector.injectProfileConfiguration(activity, (ProfileConfiguration) DaggerHKDLComponent.this.providesProfileConfigurationProvider.get());
      ResidencyVerificationActivity_MembersInjector.injectCommonsEnviromnent(activity, (CommonsEnvironment) DaggerHKDLComponent.this.provideCommonsEnvironmentProvider.get());
      return activity;
    }

    /**
     * Only the five BaseActivity members are set here. Unlike ResidencyVerificationActivity,
     * no Time or profile members are assigned.
     */
    private ProfileViewActivity injectProfileViewActivity(ProfileViewActivity activity) {
      BaseActivity_MembersInjector.injectBus(activity, (StickyEventBus) DaggerHKDLComponent.this.provideStickyBusProvider.get());
      BaseActivity_MembersInjector.injectAuthenticationManager(activity, (AuthenticationManager) DaggerHKDLComponent.this.provideAuthenticationManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationListener(activity, (Navigator.NavigationListener) DaggerHKDLComponent.this.providesNavigationListenerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsHelper(activity, (AnalyticsHelper) DaggerHKDLComponent.this.provideAnalyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectCrashHelper(activity, (CrashHelper) DaggerHKDLComponent.this.provideCrashHelperProvider.get());
      return activity;
    }
  }

  /**
   * AR entry points. They use the same shared providers as the rest of the app, so the AR screens
   * see the same bus, session and helpers.
   */
  private final class ARComponentImpl implements ARComponent {
    @Override
    public void injectForARBaseActivity(ARBaseActivity arBaseActivity) {
      injectARBaseActivity(arBaseActivity);
    }

    @Override
    public void injectForSetupGeofenceAndNotification(SetupGeofenceAndNotification instance) {
      injectSetupGeofenceAndNotification(instance);
    }

    private ARBaseActivity injectARBaseActivity(ARBaseActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, provideStickyBusProvider.get());
      BaseActivity_MembersInjector.injectAuthenticationManager(
          instance, provideAuthenticationManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationListener(
          instance, providesNavigationListenerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectCrashHelper(instance, provideCrashHelperProvider.get());
      // AnalyticsHelper and CrashHelper are set twice, once through the BaseActivity fields and
      // once through the AR-specific ones. Each is a separate get() call, so the two fields hold
      // the same object only if the provider returns a shared instance.
      ARBaseActivity_MembersInjector.injectAnalyticsHelper(
          instance, provideAnalyticsHelperProvider.get());
      ARBaseActivity_MembersInjector.injectCrashHelper(instance, provideCrashHelperProvider.get());
      ARBaseActivity_MembersInjector.injectArNetworkManager(
          instance, providesARNetworkManagerProvider.get());
      ARBaseActivity_MembersInjector.injectArEnvironment(instance, provideAREnvironmentProvider.get());
      return instance;
    }

    /**
     * Only the two AR fields are set here, and none of the base-activity fields. Environment and
     * network manager come from the same providers the AR activity uses.
     */
    private SetupGeofenceAndNotification injectSetupGeofenceAndNotification(
        SetupGeofenceAndNotification instance) {
      SetupGeofenceAndNotification_MembersInjector.injectArEnvironment(
          instance, provideAREnvironmentProvider.get());
      SetupGeofenceAndNotification_MembersInjector.injectArNetworkManager(
          instance, providesARNetworkManagerProvider.get());
      return instance;
    }
  }

  /**
   * Message handling needs only the messaging config, which is set before any other work the
   * service does with it.
   */
  private final class RefUnifyMessagingComponentImpl implements RefUnifyMessagingComponent {
    @Override
    public void inject(GcmIntentService gcmIntentService) {
      injectGcmIntentService(gcmIntentService);
    }

    private GcmIntentService injectGcmIntentService(GcmIntentService instance) {
      GcmIntentService_MembersInjector.injectRefUnifyMessagingConfig(
          instance, provideRefUnifyMessagingConfigProvider.get());
      return instance;
    }
  }

  private final class HKDLProfileComponentImpl implements HKDLProfileComponent {
    @Override
    public void inject(HKDLProfileWebServices hkdlProfileWebServices) {
      injectHKDLProfileWebServices(hkdlProfileWebServices);
    }

    /**
     * Goes through the BaseActivity and FoundationBaseActivity setters, so this class gets the
     * common activity fields in the same order as the e-stamp activity. After those come the
     * light-box session manager, environment and reachability monitor.
     */
    private HKDLProfileWebServices injectHKDLProfileWebServices(HKDLProfileWebServices instance) {
      BaseActivity_MembersInjector.injectBus(instance, provideStickyBusProvider.get());
      BaseActivity_MembersInjector.injectAuthenticationManager(
          instance, provideAuthenticationManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationListener(
          instance, providesNavigationListenerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectCrashHelper(instance, provideCrashHelperProvider.get());
      FoundationBaseActivity_MembersInjector.injectTime(instance, provideTimeProvider.get());
      HKDLProfileWebServices_MembersInjector.injectLightBoxSessionManager(
          instance, provideHKDLLightBoxSessionManagerProvider.get());
      HKDLProfileWebServices_MembersInjector.injectHkdlProfileEnvironment(
          instance, provideHKDLProfileEnvironment$app_releaseProvider.get());
      HKDLProfileWebServices_MembersInjector.injectReachabilityMonitor(
          instance, provideReachabilityMonitorProvider.get());
      return instance;
    }
  }

  /**
   * Read-only view that other modules use to share the common services. Each getter calls get()
   * again, so repeated calls return the same object only for providers that hand out a shared
   * instance.
   */
  private final class CommonsComponentImpl implements CommonsComponent {
    @Override
    public StickyEventBus getStickyEventBus() {
      // Returns the sticky bus, the same one injected into fragments and activities as their bus,
      // not the plain Bus given to the avatar presenter.
      return provideStickyBusProvider.get();
    }

    @Override
    public AuthenticationManager getAuthenticationManager() {
      return provideAuthenticationManagerProvider.get();
    }

    @Override
    public Navigator.NavigationListener getNavigationListener() {
      return providesNavigationListenerProvider.get();
    }

    @Override
    public AnalyticsHelper getAnalyticsHelper() {
      return provideAnalyticsHelperProvider.get();
    }

    @Override
    public CrashHelper getCrashHelper() {
      return provideCrashHelperProvider.get();
    }

    @Override
    public ReachabilityMonitor getReachabilityMonitor() {
      return provideReachabilityMonitorProvider.get();
    }

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      return provideViewModelFactoryProvider.get();
    }
  }
  private Provider<CommonsEnvironment> provideCommonsEnvironmentProvider;
  private Provider<AvatarSorter> providesAvatarSorterProvider;
  private Provider<FacilityUIManager> providesFacilityManagerProvider;

  /**
   * Non-static inner class exposing the outer bindings to facility screens. Each getter calls
   * get() on the outer provider and returns whatever that binding yields. That is a fresh object
   * per call unless the binding keeps one instance.
   *
   * Fills in members of screens and adapters that the platform or a caller has already
   * constructed. Each method takes the instance, assigns its members and returns that same
   * instance.
   *
   * Non-static inner class, so its injections read the outer component's providers and hKDLModule,
   * sharing the same bindings and scopes.
   */
  private final class FacilityUIComponentImpl implements FacilityUIComponent {

    /**
     * A new SchedulesFilter is built on every call, using whatever Time the provider yields at
     * that moment.
     */
    private SchedulesFilter getSchedulesFilter() {
      return new SchedulesFilter((Time) DaggerHKDLComponent.this.provideTimeProvider.get());
    }

    /**
     * Keys within one builder must be distinct. Guava's ImmutableMap build() throws
     * IllegalArgumentException on a duplicate key, so a new entry needs a key not already
     * listed here. The expected size of 7 only presizes the builder: an eighth put would still
     * build. The map and all seven adapters are requested again on every call.
     */
    private Map<Integer, DelegateAdapter> getNamedMapOfIntegerAndDelegateAdapter() {
      return ImmutableMap.<Integer, DelegateAdapter>builderWithExpectedSize(7).put(Integer.valueOf(15501), DaggerHKDLComponent.this.getNamedMapOfIntegerAndProviderOfDelegateAdapter()).put(Integer.valueOf(15502), DaggerHKDLComponent.this.getNamedMapOfIntegerAndProviderOfDelegateAdapter2()).put(Integer.valueOf(15504), DaggerHKDLComponent.this.getNamedMapOfIntegerAndProviderOfDelegateAdapter3()).put(Integer.valueOf(15505), DaggerHKDLComponent.this.getNamedMapOfIntegerAndProviderOfDelegateAdapter4()).put(Integer.valueOf(15506), DaggerHKDLComponent.this.getNamedMapOfIntegerAndProviderOfDelegateAdapter5()).put(Integer.valueOf(15507), DaggerHKDLComponent.this.getNamedMapOfIntegerAndProviderOfDelegateAdapter6()).put(Integer.valueOf(15508), DaggerHKDLComponent.this.getNamedMapOfIntegerAndProviderOfDelegateAdapter7()).build();
    }

    /**
     * The adapter receives the seven entries 15501, 15502 and 15504 to 15508. There is no
     * entry for 15503, so a lookup with that key on this ImmutableMap returns null.
     */
    private BrivaNiaAdapter getBrivaNiaAdapter() {
      return new BrivaNiaAdapter(getNamedMapOfIntegerAndDelegateAdapter());
    }

    /**
     * Key 15504 also appears in the park-hours map but is bound to a different adapter getter
     * here. The two maps are built separately, so the shared key causes no clash and each
     * adapter keeps its own entry. This builder holds six entries, matching its size hint.
     */
    private Map<Integer, DelegateAdapter> getNamedMapOfIntegerAndDelegateAdapter2() {
      return ImmutableMap.<Integer, DelegateAdapter>builderWithExpectedSize(6).put(Integer.valueOf(16001), DaggerHKDLComponent.this.getNamedMapOfIntegerAndProviderOfDelegateAdapter8()).put(Integer.valueOf(16002), DaggerHKDLComponent.this.getNamedMapOfIntegerAndProviderOfDelegateAdapter9()).put(Integer.valueOf(16003), DaggerHKDLComponent.this.getNamedMapOfIntegerAndProviderOfDelegateAdapter10()).put(Integer.valueOf(16004), DaggerHKDLComponent.this.getNamedMapOfIntegerAndProviderOfDelegateAdapter11()).put(Integer.valueOf(16005), DaggerHKDLComponent.this.getNamedMapOfIntegerAndProviderOfDelegateAdapter12()).put(Integer.valueOf(15504), DaggerHKDLComponent.this.getNamedMapOfIntegerAndProviderOfDelegateAdapter13()).build();
    }

    /**
     * Context is taken from the module on every call rather than through a provider field, so
     * hKDLModule must already hold the module. Time comes from its provider at construction
     * and is fixed for this adapter.
     */
    private ParkInfoTodayAdapter getParkInfoTodayAdapter() {
      return new ParkInfoTodayAdapter(getNamedMapOfIntegerAndDelegateAdapter2(), HKDLModule_ProvidesContextFactory.proxyProvidesContext(DaggerHKDLComponent.this.hKDLModule), (Time) DaggerHKDLComponent.this.provideTimeProvider.get());
    }

    /**
     * A new FinderListAdapter is built on each call. The status rule comes from an outer
     * method, while the other arguments come from provider fields or the module.
     */
    private FinderListAdapter getFinderListAdapter() {
      return new FinderListAdapter(HKDLModule_ProvidesContextFactory.proxyProvidesContext(DaggerHKDLComponent.this.hKDLModule), (FacilityLocationRule) DaggerHKDLComponent.this.provideFacilityLocationRuleProvider.get(), DaggerHKDLComponent.this.getFacilityStatusRule(), (FacilityConfig) DaggerHKDLComponent.this.provideFacilityConfigProvider.get(), (LiveConfigurations) DaggerHKDLComponent.this.liveConfigurationsProvider.get());
    }

    /**
     * Returns whatever the Time binding yields, not a value cached in this class.
     */
    @Override
    public Time getTime() {
      return (Time) DaggerHKDLComponent.this.provideTimeProvider.get();
    }

    @Override
    public BaseMapProvider getDisneyMapProvider() {
      return DaggerHKDLComponent.this.getBaseMapProvider();
    }

    @Override
    public MapConfiguration getMapConfiguration() {
      return (MapConfiguration) DaggerHKDLComponent.this.providesMapConstantsProvider.get();
    }

    @Override
    public ReachabilityMonitor getReachabilityMonitor() {
      return (ReachabilityMonitor) DaggerHKDLComponent.this.provideReachabilityMonitorProvider.get();
    }

    @Override
    public FacilityUIManager getFacilityUIManager() {
      return (FacilityUIManager) DaggerHKDLComponent.this.providesFacilityManagerProvider.get();
    }

    @Override
    public FacilityTypeContainer getFacilityTypeContainer() {
      return (FacilityTypeContainer) DaggerHKDLComponent.this.facilityTypeContainerProvider.get();
    }

    @Override
    public FacilityConfig getFacilityConfig() {
      return (FacilityConfig) DaggerHKDLComponent.this.provideFacilityConfigProvider.get();
    }

    /**
     * Each inject overload fills the passed instance in place and discards the returned
     * reference. Callers see the result through their own reference to the object.
     */
    @Override
    public void inject(DetailMapFragment detailMapFragment) {
      injectDetailMapFragment(detailMapFragment);
    }

    @Override
    public void inject(MelneTixAdapter melneTixAdapter) {
      injectMelneTixAdapter(melneTixAdapter);
    }

    @Override
    public void inject(MelneTixFragment melneTixFragment) {
      injectMelneTixFragment(melneTixFragment);
    }

    @Override
    public void inject(BrivaNiaActivity brivaNiaActivity) {
      injectBrivaNiaActivity(brivaNiaActivity);
    }

    @Override
    public void inject(BrivaNiaFragment brivaNiaFragment) {
      injectBrivaNiaFragment(brivaNiaFragment);
    }

    @Override
    public void inject(FinderInfoWindowDialogFragment finderInfoWindowDialogFragment) {
      injectFinderInfoWindowDialogFragment(finderInfoWindowDialogFragment);
    }

    @Override
    public void inject(ParkInfoTodayFragment parkInfoTodayFragment) {
      injectParkInfoTodayFragment(parkInfoTodayFragment);
    }

    @Override
    public void inject(BlockoutCalendarFragment blockoutCalendarFragment) {
      injectBlockoutCalendarFragment(blockoutCalendarFragment);
    }

    @Override
    public void inject(FinderFragment finderFragment) {
      injectFinderFragment(finderFragment);
    }

    @Override
    public void inject(BaymaxMapFragment baymaxMapFragment) {
      injectBaymaxMapFragment(baymaxMapFragment);
    }

    @Override
    public void inject(FacilityTypeSelectorFragment facilityTypeSelectorFragment) {
      injectFacilityTypeSelectorFragment(facilityTypeSelectorFragment);
    }

    @Override
    public void inject(BaymaxFinderListFragment baymaxFinderListFragment) {
      injectBaymaxFinderListFragment(baymaxFinderListFragment);
    }

    @Override
    public void inject(BaymaxFilterFragment baymaxFilterFragment) {
      injectBaymaxFilterFragment(baymaxFilterFragment);
    }

    @Override
    public void inject(SearchScreenFragment searchScreenFragment) {
      injectSearchScreenFragment(searchScreenFragment);
    }

    @Override
    public void inject(EarlyAdmissionsOptionsActivity earlyAdmissionsOptionsActivity) {
      injectEarlyAdmissionsOptionsActivity(earlyAdmissionsOptionsActivity);
    }

    @Override
    public void inject(DisneyMapFragment disneyMapFragment) {
      injectDisneyMapFragment(disneyMapFragment);
    }

    @Override
    public void inject(RenlaTixAvailabilityFragment renlaTixAvailabilityFragment) {
      injectRenlaTixAvailabilityFragment(renlaTixAvailabilityFragment);
    }

    /**
     * Members are set from the root class down: BaseFragment first, then the DisneyMapFragment
     * members, then DetailMapFragment's own. FacilityConfig is set once by each of the last
     * two injectors, each through its own get(). The two fields hold the same object only if
     * that binding returns one shared instance.
     */
    private DetailMapFragment injectDetailMapFragment(DetailMapFragment instance) {
      BaseFragment_MembersInjector.injectBus(instance, (StickyEventBus) DaggerHKDLComponent.this.provideStickyBusProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsHelper(instance, (AnalyticsHelper) DaggerHKDLComponent.this.provideAnalyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectAuthenticationManager(instance, (AuthenticationManager) DaggerHKDLComponent.this.provideAuthenticationManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashHelper(instance, (CrashHelper) DaggerHKDLComponent.this.provideCrashHelperProvider.get());
      BaseFragment_MembersInjector.injectNavigationListener(instance, (Navigator.NavigationListener) DaggerHKDLComponent.this.providesNavigationListenerProvider.get());
      DisneyMapFragment_MembersInjector.injectFacilityConfig(instance, (FacilityConfig) DaggerHKDLComponent.this.provideFacilityConfigProvider.get());
      DisneyMapFragment_MembersInjector.injectLocationMonitor(instance, (LocationMonitor) DaggerHKDLComponent.this.provideLocationMonitorProvider.get());
      // Context is resolved from the module on each injection, not through a provider field.
      DisneyMapFragment_MembersInjector.injectContext(instance, HKDLModule_ProvidesContextFactory.proxyProvidesContext(DaggerHKDLComponent.this.hKDLModule));
      DetailMapFragment_MembersInjector.injectFacilityUIManager(instance, (FacilityUIManager) DaggerHKDLComponent.this.providesFacilityManagerProvider.get());
      DetailMapFragment_MembersInjector.injectFacilityConfig(instance, (FacilityConfig) DaggerHKDLComponent.this.provideFacilityConfigProvider.get());
      DetailMapFragment_MembersInjector.injectFacilityLocationRule(instance, (FacilityLocationRule) DaggerHKDLComponent.this.provideFacilityLocationRuleProvider.get());
      // The status rule is resolved through an outer method rather than a provider field
      // like the other members.
      DetailMapFragment_MembersInjector.injectFacilityStatusRule(instance, DaggerHKDLComponent.this.getFacilityStatusRule());
      DetailMapFragment_MembersInjector.injectLiveConfigurations(instance, (LiveConfigurations) DaggerHKDLComponent.this.liveConfigurationsProvider.get());
      return instance;
    }

    /**
     * Unlike the fragments below, the adapter receives no bus, analytics or navigation
     * members; only the facility data it renders is set here.
     */
    private MelneTixAdapter injectMelneTixAdapter(MelneTixAdapter instance) {
      // Calls the module method on every injection, so the adapter gets whatever that method
      // returns at this moment rather than a value held by this component.
      MelneTixAdapter_MembersInjector.injectProperties(instance,
          HKDLModule_ProvidesPropertiesFactory.proxyProvidesProperties(hKDLModule));

      MelneTixAdapter_MembersInjector.injectTime(instance, provideTimeProvider.get());

      MelneTixAdapter_MembersInjector.injectFacilityTypeContainer(instance,
          facilityTypeContainerProvider.get());

      MelneTixAdapter_MembersInjector.injectFacetCategoryConfig(instance,
          providesFacetCategoriesProvider.get());

      MelneTixAdapter_MembersInjector.injectFacilityLocationRule(instance,
          provideFacilityLocationRuleProvider.get());

      MelneTixAdapter_MembersInjector.injectMelneTixConfiguration(instance,
          providesMelneTixConfigurationProvider.get());

      // The schedules filter and status rule come from this component's own getters, not
      // from Provider fields. Each injection calls the getter once.
      MelneTixAdapter_MembersInjector.injectSchedulesFilter(instance,
          getSchedulesFilter());

      MelneTixAdapter_MembersInjector.injectFacilityStatusRule(instance,
          getFacilityStatusRule());

      return instance;
    }

    /**
     * Members declared higher in the class tree are set first (BaseFragment, then
     * MelneTixFragment), following the javax.inject ordering of supertype before subtype.
     * Keep that order when adding members.
     */
    private MelneTixFragment injectMelneTixFragment(MelneTixFragment instance) {
      BaseFragment_MembersInjector.injectBus(instance, provideStickyBusProvider.get());

      BaseFragment_MembersInjector.injectAnalyticsHelper(instance,
          provideAnalyticsHelperProvider.get());

      BaseFragment_MembersInjector.injectAuthenticationManager(instance,
          provideAuthenticationManagerProvider.get());

      BaseFragment_MembersInjector.injectCrashHelper(instance,
          provideCrashHelperProvider.get());

      BaseFragment_MembersInjector.injectNavigationListener(instance,
          providesNavigationListenerProvider.get());

      MelneTixFragment_MembersInjector.injectFacilityManager(instance,
          providesFacilityManagerProvider.get());

      MelneTixFragment_MembersInjector.injectFacilityDetailScreenConfigsWrapper(instance,
          facilityDetailScreenConfigsWrapperProvider.get());

      MelneTixFragment_MembersInjector.injectTime(instance,
          provideTimeProvider.get());

      MelneTixFragment_MembersInjector.injectFacilityConfig(instance,
          provideFacilityConfigProvider.get());

      return instance;
    }

    /**
     * Activity chain order is BaseActivity, then FoundationBaseActivity, then
     * BrivaNiaActivity. The activity shares the bus, auth, navigation, analytics and crash
     * providers with the fragments.
     */
    private BrivaNiaActivity injectBrivaNiaActivity(BrivaNiaActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, provideStickyBusProvider.get());

      BaseActivity_MembersInjector.injectAuthenticationManager(instance,
          provideAuthenticationManagerProvider.get());

      BaseActivity_MembersInjector.injectNavigationListener(instance,
          providesNavigationListenerProvider.get());

      BaseActivity_MembersInjector.injectAnalyticsHelper(instance,
          provideAnalyticsHelperProvider.get());

      BaseActivity_MembersInjector.injectCrashHelper(instance,
          provideCrashHelperProvider.get());

      FoundationBaseActivity_MembersInjector.injectTime(instance,
          provideTimeProvider.get());

      // Reads the same ViewModelProvider.Factory provider used by the park-hours fragments.
      // Whether they share one factory instance depends on that provider's scope.
      BrivaNiaActivity_MembersInjector.injectViewModelFactory(instance,
          provideViewModelFactoryProvider.get());

      BrivaNiaActivity_MembersInjector.injectFacilityConfig(instance,
          provideFacilityConfigProvider.get());

      return instance;
    }

    private BrivaNiaFragment injectBrivaNiaFragment(BrivaNiaFragment instance) {
      BaseFragment_MembersInjector.injectBus(instance, provideStickyBusProvider.get());

      BaseFragment_MembersInjector.injectAnalyticsHelper(instance,
          provideAnalyticsHelperProvider.get());

      BaseFragment_MembersInjector.injectAuthenticationManager(instance,
          provideAuthenticationManagerProvider.get());

      BaseFragment_MembersInjector.injectCrashHelper(instance,
          provideCrashHelperProvider.get());

      BaseFragment_MembersInjector.injectNavigationListener(instance,
          providesNavigationListenerProvider.get());

      BrivaNiaFragment_MembersInjector.injectViewModelFactory(instance,
          provideViewModelFactoryProvider.get());

      BrivaNiaFragment_MembersInjector.injectTime(instance,
          provideTimeProvider.get());

      BrivaNiaFragment_MembersInjector.injectFacilityConfig(instance,
          provideFacilityConfigProvider.get());

      // The adapter is obtained from getBrivaNiaAdapter() during injection, so it exists
      // before the fragment's own lifecycle code first runs.
      BrivaNiaFragment_MembersInjector.injectBrivaNiaAdapter(instance,
          getBrivaNiaAdapter());

      return instance;
    }

    /**
     * This dialog gets no BaseFragment members (bus, auth, navigation, crash). Code in it
     * cannot rely on those being set by this method.
     */
    private FinderInfoWindowDialogFragment injectFinderInfoWindowDialogFragment(FinderInfoWindowDialogFragment instance) {
      FinderInfoWindowDialogFragment_MembersInjector.injectAnalyticsHelper(instance,
          provideAnalyticsHelperProvider.get());

      FinderInfoWindowDialogFragment_MembersInjector.injectTime(instance,
          provideTimeProvider.get());

      FinderInfoWindowDialogFragment_MembersInjector.injectFacetCategoryConfig(instance,
          providesFacetCategoriesProvider.get());

      FinderInfoWindowDialogFragment_MembersInjector.injectFacilityLocationRule(instance,
          provideFacilityLocationRuleProvider.get());

      FinderInfoWindowDialogFragment_MembersInjector.injectFacilityStatusRule(instance,
          getFacilityStatusRule());

      // Same per-call module read as in the detail adapter; the result is not cached here.
      FinderInfoWindowDialogFragment_MembersInjector.injectProperties(instance,
          HKDLModule_ProvidesPropertiesFactory.proxyProvidesProperties(hKDLModule));

      FinderInfoWindowDialogFragment_MembersInjector.injectSorter(instance,
          provideFinderItemSorterProvider.get());

      FinderInfoWindowDialogFragment_MembersInjector.injectFacilityConfig(instance,
          provideFacilityConfigProvider.get());

      FinderInfoWindowDialogFragment_MembersInjector.injectFacilityDetailNavigationProvider(instance,
          providerFacilityDetailsNavigationProvider.get());

      FinderInfoWindowDialogFragment_MembersInjector.injectLiveConfigurations(instance,
          liveConfigurationsProvider.get());

      return instance;
    }

    /**
     * The only screen here given the SchedulesRepository and a today adapter. Both are set
     * after the base members.
     */
    private ParkInfoTodayFragment injectParkInfoTodayFragment(ParkInfoTodayFragment instance) {
      BaseFragment_MembersInjector.injectBus(instance, provideStickyBusProvider.get());

      BaseFragment_MembersInjector.injectAnalyticsHelper(instance,
          provideAnalyticsHelperProvider.get());

      BaseFragment_MembersInjector.injectAuthenticationManager(instance,
          provideAuthenticationManagerProvider.get());

      BaseFragment_MembersInjector.injectCrashHelper(instance,
          provideCrashHelperProvider.get());

      BaseFragment_MembersInjector.injectNavigationListener(instance,
          providesNavigationListenerProvider.get());

      ParkInfoTodayFragment_MembersInjector.injectViewModelFactory(instance,
          provideViewModelFactoryProvider.get());

      ParkInfoTodayFragment_MembersInjector.injectTime(instance,
          provideTimeProvider.get());

      ParkInfoTodayFragment_MembersInjector.injectFacilityManager(instance,
          providesFacilityManagerProvider.get());

      ParkInfoTodayFragment_MembersInjector.injectFacilityConfig(instance,
          provideFacilityConfigProvider.get());

      ParkInfoTodayFragment_MembersInjector.injectSchedulesRepository(instance,
          provideSchedulesRepositoryProvider.get());

      ParkInfoTodayFragment_MembersInjector.injectTodayAdapter(instance,
          getParkInfoTodayAdapter());

      return instance;
    }

    private BlockoutCalendarFragment injectBlockoutCalendarFragment(BlockoutCalendarFragment instance) {
      BaseFragment_MembersInjector.injectBus(instance, provideStickyBusProvider.get());

      BaseFragment_MembersInjector.injectAnalyticsHelper(instance,
          provideAnalyticsHelperProvider.get());

      BaseFragment_MembersInjector.injectAuthenticationManager(instance,
          provideAuthenticationManagerProvider.get());

      BaseFragment_MembersInjector.injectCrashHelper(instance,
          provideCrashHelperProvider.get());

      BaseFragment_MembersInjector.injectNavigationListener(instance,
          providesNavigationListenerProvider.get());

      BlockoutCalendarFragment_MembersInjector.injectViewModelFactory(instance,
          provideViewModelFactoryProvider.get());

      BlockoutCalendarFragment_MembersInjector.injectTime(instance,
          provideTimeProvider.get());

      BlockoutCalendarFragment_MembersInjector.injectFacilityConfig(instance,
          provideFacilityConfigProvider.get());

      return instance;
    }

    /**
     * Beyond the base members, only the ViewModel factory is injected. Other data must reach
     * this fragment through its view models.
     */
    private FinderFragment injectFinderFragment(FinderFragment instance) {
      BaseFragment_MembersInjector.injectBus(instance, provideStickyBusProvider.get());

      BaseFragment_MembersInjector.injectAnalyticsHelper(instance,
          provideAnalyticsHelperProvider.get());

      BaseFragment_MembersInjector.injectAuthenticationManager(instance,
          provideAuthenticationManagerProvider.get());

      BaseFragment_MembersInjector.injectCrashHelper(instance,
          provideCrashHelperProvider.get());

      BaseFragment_MembersInjector.injectNavigationListener(instance,
          providesNavigationListenerProvider.get());

      FinderFragment_MembersInjector.injectViewModelFactory(instance,
          provideViewModelFactoryProvider.get());

      return instance;
    }

    /**
     * Members are set in three layers: BaseFragment, then DisneyMapFragment, then
     * BaymaxMapFragment.
     */
    private BaymaxMapFragment injectBaymaxMapFragment(BaymaxMapFragment instance) {
      BaseFragment_MembersInjector.injectBus(instance, provideStickyBusProvider.get());

      BaseFragment_MembersInjector.injectAnalyticsHelper(instance,
          provideAnalyticsHelperProvider.get());

      BaseFragment_MembersInjector.injectAuthenticationManager(instance,
          provideAuthenticationManagerProvider.get());

      BaseFragment_MembersInjector.injectCrashHelper(instance,
          provideCrashHelperProvider.get());

      BaseFragment_MembersInjector.injectNavigationListener(instance,
          providesNavigationListenerProvider.get());

      // FacilityConfig and LocationMonitor are injected twice, once for the
      // DisneyMapFragment layer and again for the BaymaxMapFragment layer. Each call makes
      // its own get(), so the two fields share an instance only if the provider returns the
      // same one.
      DisneyMapFragment_MembersInjector.injectFacilityConfig(instance,
          provideFacilityConfigProvider.get());

      DisneyMapFragment_MembersInjector.injectLocationMonitor(instance,
          provideLocationMonitorProvider.get());

      // Context comes from the module method on each injection, so the map holds whatever
      // that method returns.
      DisneyMapFragment_MembersInjector.injectContext(instance,
          HKDLModule_ProvidesContextFactory.proxyProvidesContext(hKDLModule));

      // Second LocationMonitor assignment; see the note on the DisneyMapFragment layer
      // above.
      BaymaxMapFragment_MembersInjector.injectLocationMonitor(instance,
          provideLocationMonitorProvider.get());

      BaymaxMapFragment_MembersInjector.injectFacilityLocationRule(instance,
          provideFacilityLocationRuleProvider.get());

      BaymaxMapFragment_MembersInjector.injectFacilityStatusRule(instance,
          getFacilityStatusRule());

      BaymaxMapFragment_MembersInjector.injectFacilityConfig(instance,
          provideFacilityConfigProvider.get());

      BaymaxMapFragment_MembersInjector.injectViewModelFactory(instance,
          provideViewModelFactoryProvider.get());

      BaymaxMapFragment_MembersInjector.injectFacilityDetailNavigationProvider(instance,
          providerFacilityDetailsNavigationProvider.get());

      BaymaxMapFragment_MembersInjector.injectLiveConfigurations(instance,
          liveConfigurationsProvider.get());

      return instance;
    }

    /**
     * Only the ViewModel factory is set; no base-class members are injected for this fragment.
     */
    private FacilityTypeSelectorFragment injectFacilityTypeSelectorFragment(FacilityTypeSelectorFragment instance) {
      FacilityTypeSelectorFragment_MembersInjector.injectViewModelFactory(instance,
          provideViewModelFactoryProvider.get());

      return instance;
    }

    /**
     * Superclass members go in first (BaseActivity, then StackActivity), then the activity's own
     * FacilityConfig. Each value is fetched from its provider at injection time.
     */
    private EarlyAdmissionsOptionsActivity injectEarlyAdmissionsOptionsActivity(
        EarlyAdmissionsOptionsActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, provideStickyBusProvider.get());
      BaseActivity_MembersInjector.injectAuthenticationManager(instance,
          provideAuthenticationManagerProvider.get());
      BaseActivity_MembersInjector
          .injectNavigationListener(instance, providesNavigationListenerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectCrashHelper(instance, provideCrashHelperProvider.get());
      StackActivity_MembersInjector.injectTime(instance, provideTimeProvider.get());
      EarlyAdmissionsOptionsActivity_MembersInjector.injectFacilityConfig(instance, provideFacilityConfigProvider.get());
      return instance;
    }

    /**
     * Same base-fragment sequence as the other fragments: bus, analytics, authentication, crash
     * helper, navigation listener, then the fragment's own ViewModel factory.
     */
    private SearchScreenFragment injectSearchScreenFragment(SearchScreenFragment instance) {
      BaseFragment_MembersInjector.injectBus(instance, provideStickyBusProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      BaseFragment_MembersInjector
          .injectAuthenticationManager(instance, provideAuthenticationManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashHelper(instance, provideCrashHelperProvider.get());
      BaseFragment_MembersInjector
          .injectNavigationListener(instance, providesNavigationListenerProvider.get());
      SearchScreenFragment_MembersInjector.injectViewModelFactory(instance, provideViewModelFactoryProvider.get());
      return instance;
    }

    private DisneyMapFragment injectDisneyMapFragment(DisneyMapFragment instance) {
      BaseFragment_MembersInjector.injectBus(instance, provideStickyBusProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      BaseFragment_MembersInjector
          .injectAuthenticationManager(instance, provideAuthenticationManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashHelper(instance, provideCrashHelperProvider.get());
      BaseFragment_MembersInjector
          .injectNavigationListener(instance, providesNavigationListenerProvider.get());
      DisneyMapFragment_MembersInjector.injectFacilityConfig(instance, provideFacilityConfigProvider.get());
      DisneyMapFragment_MembersInjector.injectLocationMonitor(instance, provideLocationMonitorProvider.get());
      // The context comes straight from hKDLModule on every injection rather than through a stored
      // provider.
      DisneyMapFragment_MembersInjector.injectContext(instance, HKDLModule_ProvidesContextFactory.proxyProvidesContext(hKDLModule));
      return instance;
    }

    /**
     * This fragment needs the widest set of dependencies here. Base fragment members come first,
     * then its own fields in the order listed.
     */
    private BaymaxFinderListFragment injectBaymaxFinderListFragment(
        BaymaxFinderListFragment instance) {
      BaseFragment_MembersInjector.injectBus(instance, provideStickyBusProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      BaseFragment_MembersInjector
          .injectAuthenticationManager(instance, provideAuthenticationManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashHelper(instance, provideCrashHelperProvider.get());
      BaseFragment_MembersInjector
          .injectNavigationListener(instance, providesNavigationListenerProvider.get());
      BaymaxFinderListFragment_MembersInjector
          .injectViewModelFactory(instance, provideViewModelFactoryProvider.get());
      BaymaxFinderListFragment_MembersInjector
          .injectFacilityManager(instance, providesFacilityManagerProvider.get());
      BaymaxFinderListFragment_MembersInjector
          .injectFinderListAdapter(instance, getFinderListAdapter());
      BaymaxFinderListFragment_MembersInjector
          .injectFacilityTypeContainer(instance, facilityTypeContainerProvider.get());
      // Park hours are read from hKDLModule on each injection, not cached in a provider.
      BaymaxFinderListFragment_MembersInjector
          .injectBrivaNia(instance, HKDLModule_ProvideParkHourEntriesFactory.proxyProvideParkHourEntries(hKDLModule));
      BaymaxFinderListFragment_MembersInjector
          .injectSchedulesRepository(instance, provideSchedulesRepositoryProvider.get());
      // Properties are taken straight from hKDLModule as well, so this needs the module kept from
      // the builder.
      BaymaxFinderListFragment_MembersInjector
          .injectProperties(instance, HKDLModule_ProvidesPropertiesFactory.proxyProvidesProperties(hKDLModule));
      BaymaxFinderListFragment_MembersInjector
          .injectThemeParks(instance, HKDLModule_ProvideParkHourEntriesFactory.proxyProvideParkHourEntries(hKDLModule));
      BaymaxFinderListFragment_MembersInjector
          .injectFacilityLocationRule(instance, provideFacilityLocationRuleProvider.get());
      BaymaxFinderListFragment_MembersInjector
          .injectFacilityDetailNavigationProvider(instance, providerFacilityDetailsNavigationProvider.get());
      BaymaxFinderListFragment_MembersInjector
          .injectSearchScreenAnalytics(instance, getSearchScreenAnalytics());
      return instance;
    }

    /**
     * The list adapter comes from its own provider on each injection, after the base-fragment
     * members.
     */
    private RenlaTixAvailabilityFragment injectRenlaTixAvailabilityFragment(
        RenlaTixAvailabilityFragment instance) {
      BaseFragment_MembersInjector.injectBus(instance, provideStickyBusProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      BaseFragment_MembersInjector
          .injectAuthenticationManager(instance, provideAuthenticationManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashHelper(instance, provideCrashHelperProvider.get());
      BaseFragment_MembersInjector
          .injectNavigationListener(instance, providesNavigationListenerProvider.get());
      // The ViewModel factory comes from the same provider used by the search, finder and filter
      // fragments.
      RenlaTixAvailabilityFragment_MembersInjector
          .injectViewModelFactory(instance, provideViewModelFactoryProvider.get());
      RenlaTixAvailabilityFragment_MembersInjector
          .injectRenlaTixAvailabilityListAdapter(instance,
              providesRenlaTixAvailabilityListAdapterProvider.get());
      return instance;
    }

    /**
     * Only the base-fragment members and a ViewModel factory are injected here.
     */
    private BaymaxFilterFragment injectBaymaxFilterFragment(BaymaxFilterFragment instance) {
      BaseFragment_MembersInjector.injectBus(instance, provideStickyBusProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      BaseFragment_MembersInjector
          .injectAuthenticationManager(instance, provideAuthenticationManagerProvider.get());
      BaseFragment_MembersInjector.injectCrashHelper(instance, provideCrashHelperProvider.get());
      BaseFragment_MembersInjector
          .injectNavigationListener(instance, providesNavigationListenerProvider.get());
      BaymaxFilterFragment_MembersInjector
          .injectViewModelFactory(instance, provideViewModelFactoryProvider.get());
      return instance;
    }
  }

  private Provider<FacetCategoryConfig> providesFacetCategoriesProvider;

  private Provider<FacilityDetailsNavigationProvider> providerFacilityDetailsNavigationProvider;

  private Provider<MelneTixConfiguration> providesMelneTixConfigurationProvider;
  private Provider<RenlaTixAvailabilityListAdapter> providesRenlaTixAvailabilityListAdapterProvider;

  /**
   * Collects optional module instances before the component is built. Setters return this, so
   * calls can be chained in any order.
   */
  public static final class Builder {
    private HKDLModule hKDLModule;

    private HKDLSettingsModule hKDLSettingsModule;

    private HKDLParkLibProfileModule hKDLParkLibProfileModule;

    private ParkLibModule parkLibModule;

    private HKDLProfileUiModule hKDLProfileUiModule;

    private FacilityUIModule facilityUIModule;

    private ShadowModule shadowModule;

    private DeepLinkModule deepLinkModule;

    private DashboardModule dashboardModule;

    private FacilityDetailModule facilityDetailModule;

    private SupportModule supportModule;

    private MoreModule moreModule;

    private ARLibModule aRLibModule;

    private PermissionsModule permissionsModule;

    /**
     * Private, so Builder instances can only be made from within this class.
     */
    private Builder() {
    }

    public DaggerHKDLComponent.Builder hKDLModule(HKDLModule hKDLModule) {
      // checkNotNull rejects null as soon as the setter is called, with a NullPointerException. A
      // null therefore never reaches build() as if it had been set.
      this.hKDLModule = Preconditions.checkNotNull(hKDLModule);
      return this;
    }

    public DaggerHKDLComponent.Builder hKDLParkLibProfileModule(
        HKDLParkLibProfileModule hKDLParkLibProfileModule) {
      this.hKDLParkLibProfileModule = Preconditions.checkNotNull(hKDLParkLibProfileModule);
      return this;
    }

    public DaggerHKDLComponent.Builder parkLibModule(ParkLibModule parkLibModule) {
      this.parkLibModule = Preconditions.checkNotNull(parkLibModule);
      return this;
    }

    public DaggerHKDLComponent.Builder hKDLProfileUiModule(
        HKDLProfileUiModule hKDLProfileUiModule) {
      this.hKDLProfileUiModule = Preconditions.checkNotNull(hKDLProfileUiModule);
      return this;
    }

    /**
     * Only hKDLModule is mandatory, and building without it throws IllegalStateException naming
     * its class. Every other module left unset defaults to a fresh no-arg instance. Modules with
     * no setter here therefore always take that default.
     */
    public HKDLComponent build() {
      if (hKDLModule == null) {
        throw new IllegalStateException(HKDLModule.class.getCanonicalName() + " must be set");
      }
      if (hKDLSettingsModule == null) {
        this.hKDLSettingsModule = new HKDLSettingsModule();
      }
      if (parkLibModule == null) {
        this.parkLibModule = new ParkLibModule();
      }
      if (hKDLProfileUiModule == null) {
        this.hKDLProfileUiModule = new HKDLProfileUiModule();
      }
      if (hKDLParkLibProfileModule == null) {
        this.hKDLParkLibProfileModule = new HKDLParkLibProfileModule();
      }
      if (facilityUIModule == null) {
        this.facilityUIModule = new FacilityUIModule();
      }
      if (shadowModule == null) {
        this.shadowModule = new ShadowModule();
      }
      if (deepLinkModule == null) {
        this.deepLinkModule = new DeepLinkModule();
      }
      if (dashboardModule == null) {
        this.dashboardModule = new DashboardModule();
      }
      if (facilityDetailModule == null) {
        this.facilityDetailModule = new FacilityDetailModule();
      }
      if (supportModule == null) {
        this.supportModule = new SupportModule();
      }
      if (moreModule == null) {
        this.moreModule = new MoreModule();
      }
      if (aRLibModule == null) {
        this.aRLibModule = new ARLibModule();
      }
      if (permissionsModule == null) {
        this.permissionsModule = new PermissionsModule();
      }
      return new DaggerHKDLComponent(this);
    }
  }

  /**
   * Adapts a plain Provider to a Provider of a present Guava Optional. Each get() calls the
   * delegate again, so whether the wrapped value is shared depends only on the delegate. A null
   * from the delegate makes Optional.of throw NullPointerException instead of yielding an absent
   * Optional.
   */
  private static final class PresentGuavaOptionalInstanceProvider<T>
      implements Provider<Optional<T>> {
    private final Provider<T> delegate;

    private PresentGuavaOptionalInstanceProvider(Provider<T> delegate) {
      // A null delegate fails here, when the wrapper is made, not later on the first get().
      this.delegate = Preconditions.checkNotNull(delegate);
    }

    @Override
    public Optional<T> get() {
      return Optional.of(delegate.get());
    }

    private static <T> Provider<Optional<T>> of(Provider<T> delegate) {
      return new PresentGuavaOptionalInstanceProvider<T>(delegate);
    }
  }

  /**
   * Each accessor defers to the enclosing component's provider, so dependents of ParkLibComponent
   * get the same instances, under the same scoping, as this component's own injections.
   */
  private final class ParkLibComponentImpl implements ParkLibComponent {
    @Override
    public ParkActivityLifecycleCallbacks getActivityLifecycleCallbacks() {
      return parkActivityLifecycleCallbacksProvider.get();
    }

    @Override
    public ParkAppConfiguration getParkAppConfig() {
      return provideParkAppConfigurationProvider.get();
    }

    @Override
    public ABTestingHelper getABTestingHelper() {
      return provideABTestingHelperProvider.get();
    }

    @Override
    public NetworkSpeedMonitor getSpeedTracker() {
      return provideSpeedTrackerProvider.get();
    }
  }
}
