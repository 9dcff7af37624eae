/*
 * Builds and holds the object graph for the HKDL app. The constructor wires every provider once,
 * in dependency order, from the modules the Builder collects, and four getters hand out nested
 * components for the commons, facility UI, park library and profile code. Providers wrapped in
 * ScopedProvider build their object on the first get() and return that same object afterwards, so
 * it is shared by everything that asks this component or any nested component. The remaining
 * providers build or fetch a value on every get(). Injection requests arrive through inject(...)
 * methods, which pass the target to a MembersInjector set up at construction. Each nested
 * component keeps its own injectors and, in two cases, scoped providers that live only as long as
 * that nested instance.
 */
package com.evtetec.wdpro.hkdl;

import android.content.Context;
import android.location.LocationManager;

import com.evtetec.wdpro.valdelio.Navigator;
import com.evtetec.wdpro.analytics.ABTestingHelper;
import com.evtetec.wdpro.analytics.AdobeAnalyticsHelper;
import com.evtetec.wdpro.analytics.AdobeAnalyticsHelper_Factory;
import com.evtetec.wdpro.analytics.AnalyticsEnvironment;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;
import com.evtetec.wdpro.commons.BaseActivity;
import com.evtetec.wdpro.commons.CommonsEnvironment;
import com.evtetec.wdpro.commons.CommonsMapConfiguration;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.di.CommonsComponent;
import com.evtetec.wdpro.commons.di.CommonsModule;
import com.evtetec.wdpro.commons.di.CommonsModule_ProvideBusFactory;
import com.evtetec.wdpro.commons.di.CommonsModule_ProvideStickyBusFactory;
import com.evtetec.wdpro.commons.monitor.AnalyticsReachabilityTracker;
import com.evtetec.wdpro.commons.monitor.AnalyticsReachabilityTracker_Factory;
import com.evtetec.wdpro.commons.monitor.AnalyticsTimeTracker;
import com.evtetec.wdpro.commons.monitor.AnalyticsTimeTracker_Factory;
import com.evtetec.wdpro.commons.monitor.EventLocationMonitor;
import com.evtetec.wdpro.commons.monitor.EventLocationMonitor_Factory;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor_Factory;
import com.evtetec.wdpro.commons.sync.SyncAdapter;
import com.evtetec.wdpro.commons.sync.SyncAdapter_Factory;
import com.evtetec.wdpro.commons.sync.SyncOperationsGroup;
import com.evtetec.wdpro.configuration.FacilityServicesConfiguration;
import com.evtetec.wdpro.database.DisneyAndroidSqliteOpenHelper;
import com.evtetec.wdpro.database.DisneyAndroidSqliteOpenHelper_Factory;
import com.evtetec.wdpro.database.DisneySqliteOpenHelper;
import com.evtetec.wdpro.database.DisneySqliteOpenHelperWrapper;
import com.evtetec.wdpro.facility.business.FacilityDeltaApiClientImpl;
import com.evtetec.wdpro.facility.business.FacilityDeltaApiClientImpl_Factory;
import com.evtetec.wdpro.facility.business.FacilityDeltaDecoder;
import com.evtetec.wdpro.facility.business.FacilityDeltaDecoder_Factory;
import com.evtetec.wdpro.facility.business.FacilitySearchApiClient;
import com.evtetec.wdpro.facility.business.FacilitySearchApiClientImpl;
import com.evtetec.wdpro.facility.business.FacilitySearchApiClientImpl_Factory;
import com.evtetec.wdpro.facility.business.MenuApiClient;
import com.evtetec.wdpro.facility.business.MenuApiClientImpl;
import com.evtetec.wdpro.facility.business.MenuApiClientImpl_Factory;
import com.evtetec.wdpro.facility.business.ParkCalendarApiClient;
import com.evtetec.wdpro.facility.business.ParkCalendarApiClientImpl;
import com.evtetec.wdpro.facility.business.ParkCalendarApiClientImpl_Factory;
import com.evtetec.wdpro.facility.business.ReportWriter;
import com.evtetec.wdpro.facility.business.ScheduleApiClient;
import com.evtetec.wdpro.facility.business.ScheduleApiStreamClientImpl;
import com.evtetec.wdpro.facility.business.ScheduleApiStreamClientImpl_Factory;
import com.evtetec.wdpro.facility.business.ScheduleParserHandlerImpl;
import com.evtetec.wdpro.facility.business.ScheduleParserHandlerImpl_Factory;
import com.evtetec.wdpro.facility.business.WaitTimesApiClient;
import com.evtetec.wdpro.facility.business.WaitTimesApiClientImpl;
import com.evtetec.wdpro.facility.business.WaitTimesApiClientImpl_Factory;
import com.evtetec.wdpro.facility.dao.CharacterDAO;
import com.evtetec.wdpro.facility.dao.CharacterDAO_Factory;
import com.evtetec.wdpro.facility.dao.FacilityDAO;
import com.evtetec.wdpro.facility.dao.FacilityUpdateDAO;
import com.evtetec.wdpro.facility.dao.FacilityUpdateDAO_Factory;
import com.evtetec.wdpro.facility.dao.MealPeriodUpdateDAO;
import com.evtetec.wdpro.facility.dao.MealPeriodUpdateDAO_Factory;
import com.evtetec.wdpro.facility.dao.ScheduleDAO;
import com.evtetec.wdpro.facility.dao.ScheduleDAO_Factory;
import com.evtetec.wdpro.facility.dao.ScheduleUpdateDAO;
import com.evtetec.wdpro.facility.dao.ScheduleUpdateDAO_Factory;
import com.evtetec.wdpro.facility.i18n.DisneyLocale;
import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.facilityui.FacilityUIComponent;
import com.evtetec.wdpro.facilityui.FacilityUIModule;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideABTestingHelperFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideAdobeManagerFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideFacilityDAOFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideMenuApiClientFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideParkCalendarApiClientFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideBrivaNiaManagerFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideScheduleApiClientFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideScheduleParserHandlerFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideSqliteOpenHelperFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideSqliteOpenHelperWrapperFactory;
import com.evtetec.wdpro.facilityui.activities.FinderDetailsActivity;
import com.evtetec.wdpro.facilityui.activities.FinderDetailsActivity_MembersInjector;
import com.evtetec.wdpro.facilityui.activities.BrivaNiaActivity;
import com.evtetec.wdpro.facilityui.activities.BrivaNiaActivity_MembersInjector;
import com.evtetec.wdpro.facilityui.adapters.FinderListAdapter;
import com.evtetec.wdpro.facilityui.adapters.FinderListAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.MelneTixFragment;
import com.evtetec.wdpro.facilityui.fragments.MelneTixFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.FinderMapFragment;
import com.evtetec.wdpro.facilityui.fragments.FinderMapFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.BrivaNiaFragment;
import com.evtetec.wdpro.facilityui.fragments.BrivaNiaFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.ParkInfoTodayFragment;
import com.evtetec.wdpro.facilityui.fragments.ParkInfoTodayFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.finders.BeldeLinFragment;
import com.evtetec.wdpro.facilityui.fragments.finders.BeldeLinFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.finders.FinderListFragment;
import com.evtetec.wdpro.facilityui.fragments.finders.FinderListFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.manager.AdobeManager;
import com.evtetec.wdpro.facilityui.manager.AdobeManagerImpl;
import com.evtetec.wdpro.facilityui.manager.AdobeManagerImpl_Factory;
import com.evtetec.wdpro.facilityui.manager.FacetCategoryConfig;
import com.evtetec.wdpro.facilityui.manager.FacilityTypeContainer;
import com.evtetec.wdpro.facilityui.manager.FacilityTypeContainer_Factory;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManagerImpl;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManagerImpl_Factory;
import com.evtetec.wdpro.facilityui.manager.BrivaNiaManager;
import com.evtetec.wdpro.facilityui.manager.BrivaNiaManagerImpl;
import com.evtetec.wdpro.facilityui.manager.BrivaNiaManagerImpl_Factory;
import com.evtetec.wdpro.facilityui.maps.FinderInfoWindowDialogFragment;
import com.evtetec.wdpro.facilityui.maps.FinderInfoWindowDialogFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.maps.MapConfiguration;
import com.evtetec.wdpro.facilityui.maps.provider.MapProvider;
import com.evtetec.wdpro.facilityui.maps.provider.baidu.BaiduMapProvider;
import com.evtetec.wdpro.facilityui.maps.provider.baidu.BaiduMapProvider_Factory;
import com.evtetec.wdpro.facilityui.maps.tiles.DisneyTileProvider;
import com.evtetec.wdpro.facilityui.maps.tiles.baidu.BaiduOnlineTileProvider;
import com.evtetec.wdpro.facilityui.maps.tiles.baidu.BaiduOnlineTileProvider_Factory;
import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.model.FinderItemSorter;
import com.evtetec.wdpro.facilityui.model.ParkHourEntry;
import com.evtetec.wdpro.facilityui.model.Property;
import com.evtetec.wdpro.facilityui.model.beldelin.LocationFilterItem;
import com.evtetec.wdpro.facilityui.navigation.BrivaNiaNavigationEntries;
import com.evtetec.wdpro.facilityui.views.BrivaNiaHeader;
import com.evtetec.wdpro.hkdl.activities.HKDLSplashActivity;
import com.evtetec.wdpro.hkdl.activities.HKDLSplashActivity_MembersInjector;
import com.evtetec.wdpro.hkdl.fragments.GuestDashboardFragment;
import com.evtetec.wdpro.hkdl.fragments.GuestDashboardFragment_MembersInjector;
import com.evtetec.wdpro.hkdl.settings.DynamicHostConfigurator;
import com.evtetec.wdpro.hkdl.settings.DynamicHostConfigurator_Factory;
import com.evtetec.wdpro.hkdl.settings.HKDLConfig;
import com.evtetec.wdpro.hkdl.settings.HKDLConfig_Factory;
import com.evtetec.wdpro.hkdl.settings.HKDLEnvironmentWrapper;
import com.evtetec.wdpro.hkdl.settings.HKDLSettings;
import com.evtetec.wdpro.hkdl.settings.HKDLSettings_Factory;
import com.evtetec.wdpro.hkdl.sync.SyncOperations;
import com.evtetec.wdpro.hkdl.sync.SyncOperations_Factory;
import com.evtetec.wdpro.httpclient.BulkHttpApiClient;
import com.evtetec.wdpro.httpclient.Decoder;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.evtetec.wdpro.httpclient.OAuthApiClient_Factory;
import com.evtetec.wdpro.httpclient.OkHttpClientAdapter;
import com.evtetec.wdpro.httpclient.OkHttpClientAdapter_Factory;
import com.evtetec.wdpro.httpclient.authentication.AuthEnvironment;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationApiClient;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationApiClient_Factory;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.midichlorian.InvocationCache;
import com.evtetec.wdpro.midichlorian.InvocationCallableFactory;
import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.park.AppConfiguration;
import com.evtetec.wdpro.park.DLRActivityLifecycleCallbacks;
import com.evtetec.wdpro.park.DLRActivityLifecycleCallbacks_Factory;
import com.evtetec.wdpro.park.NavigationEntriesProvider;
import com.evtetec.wdpro.park.ParkLibComponent;
import com.evtetec.wdpro.park.ParkLibModule;
import com.evtetec.wdpro.park.ParkLibModule_ProvideAuthenticationManagerFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideBulkHttpClientAdapterFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideDecoderFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideInvocationCacheFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideInvocationCallableFactoryFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideLocationMonitorFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideProxyFactoryFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideRemoteConfigApiClientFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideVendomaticManagerFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideWaitTimesApiClientFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvidesExcludedClassesFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvidesFacilityManagerFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvidesFacilitySearchFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvidesLocaleFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvidesLocationManagerFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvidesNavigationListenerFactory;
import com.evtetec.wdpro.park.TicketSalesGeolocationConfiguration;
import com.evtetec.wdpro.park.activities.AboutActivity;
import com.evtetec.wdpro.park.activities.AboutActivity_MembersInjector;
import com.evtetec.wdpro.park.activities.FinderActivity;
import com.evtetec.wdpro.park.activities.FinderActivity_MembersInjector;
import com.evtetec.wdpro.park.activities.SplashActivity;
import com.evtetec.wdpro.park.activities.SplashActivity_MembersInjector;
import com.evtetec.wdpro.park.activities.TutorialSecondLevelActivity;
import com.evtetec.wdpro.park.fragments.AboutFragment;
import com.evtetec.wdpro.park.fragments.AboutFragment_MembersInjector;
import com.evtetec.wdpro.park.fragments.DashboardAnonymousFragment;
import com.evtetec.wdpro.park.fragments.DashboardAnonymousFragment_MembersInjector;
import com.evtetec.wdpro.park.fragments.DashboardAuthenticatedFragment;
import com.evtetec.wdpro.park.fragments.DashboardAuthenticatedFragment_MembersInjector;
import com.evtetec.wdpro.park.fragments.PrivacyAndLegalViewFragment;
import com.evtetec.wdpro.park.fragments.PrivacyAndLegalViewFragment_MembersInjector;
import com.evtetec.wdpro.park.fragments.SettingsFragment;
import com.evtetec.wdpro.park.fragments.SettingsFragment_MembersInjector;
import com.evtetec.wdpro.park.fragments.tutorial.TutorialFragment;
import com.evtetec.wdpro.park.fragments.tutorial.TutorialFragment_MembersInjector;
import com.evtetec.wdpro.park.fragments.tutorial.TutorialPage;
import com.evtetec.wdpro.park.httpclient.authentication.AuthenticatorHandler;
import com.evtetec.wdpro.park.httpclient.authentication.AuthenticatorHandler_Factory;
import com.evtetec.wdpro.park.httpclient.authentication.ParkAuthenticationManager;
import com.evtetec.wdpro.park.httpclient.authentication.ParkAuthenticationManager_Factory;
import com.evtetec.wdpro.park.httpclient.authentication.ParkAuthenticationService;
import com.evtetec.wdpro.park.httpclient.authentication.ParkAuthenticationService_MembersInjector;
import com.evtetec.wdpro.park.manager.RemoteConfigManager;
import com.evtetec.wdpro.park.manager.RemoteConfigManagerImpl;
import com.evtetec.wdpro.park.manager.RemoteConfigManagerImpl_Factory;
import com.evtetec.wdpro.park.model.LegalEntry;
import com.evtetec.wdpro.park.settings.Settings;
import com.evtetec.wdpro.park.sync.Vendomatic;
import com.evtetec.wdpro.park.sync.Vendomatic_Factory;
import com.evtetec.wdpro.photopasslib.host.PPFeatureOptionsProvider;
import com.evtetec.wdpro.photopasslib.host.PPHostContext;
import com.evtetec.wdpro.photopasslib.util.PPCachedMediaProvider;
import com.evtetec.wdpro.profile_ui.ProfileConfiguration;
import com.evtetec.wdpro.profile_ui.di.ProfileComponent;
import com.evtetec.wdpro.profile_ui.di.ProfileUIModule;
import com.evtetec.wdpro.profile_ui.di.ProfileUIModule_ProvideAddressValidationApiClientFactory;
import com.evtetec.wdpro.profile_ui.di.ProfileUIModule_ProvideAddressValidationManagerFactory;
import com.evtetec.wdpro.profile_ui.di.ProfileUIModule_ProvidePaymentApiClientFactory;
import com.evtetec.wdpro.profile_ui.di.ProfileUIModule_ProvidePaymentManagerFactory;
import com.evtetec.wdpro.profile_ui.di.ProfileUIModule_ProvideProfileManagerAsyncApiCallsFactory;
import com.evtetec.wdpro.profile_ui.di.ProfileUIModule_ProvideProfileManagerFactory;
import com.evtetec.wdpro.profile_ui.di.ProfileUIModule_ProvideUserApiClientFactory;
import com.evtetec.wdpro.profile_ui.di.ProfileUIModule_ProvidesAffiliationsAnalyticsManagerFactory;
import com.evtetec.wdpro.profile_ui.manager.AddressValidationManager;
import com.evtetec.wdpro.profile_ui.manager.AddressValidationManagerImpl;
import com.evtetec.wdpro.profile_ui.manager.AddressValidationManagerImpl_Factory;
import com.evtetec.wdpro.profile_ui.manager.AffiliationsAnalyticsManager;
import com.evtetec.wdpro.profile_ui.manager.AffiliationsAnalyticsManagerImpl;
import com.evtetec.wdpro.profile_ui.manager.AffiliationsAnalyticsManagerImpl_Factory;
import com.evtetec.wdpro.profile_ui.manager.PaymentManager;
import com.evtetec.wdpro.profile_ui.manager.PaymentManagerImpl;
import com.evtetec.wdpro.profile_ui.manager.PaymentManagerImpl_Factory;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.profile_ui.manager.ProfileManagerAsyncApiCalls;
import com.evtetec.wdpro.profile_ui.manager.ProfileManagerAsyncApiCallsImpl;
import com.evtetec.wdpro.profile_ui.manager.ProfileManagerAsyncApiCallsImpl_Factory;
import com.evtetec.wdpro.profile_ui.manager.ProfileManagerImpl;
import com.evtetec.wdpro.profile_ui.manager.ProfileManagerImpl_Factory;
import com.evtetec.wdpro.profile_ui.ui.fragments.AddEditPaymentFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.AddEditPaymentFragment_MembersInjector;
import com.evtetec.wdpro.profile_ui.ui.fragments.CommunicationPrefsFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.CommunicationPrefsFragment_MembersInjector;
import com.evtetec.wdpro.profile_ui.ui.fragments.ContactEditFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.IncrementalRegistrationFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.IncrementalRegistrationFragment_MembersInjector;
import com.evtetec.wdpro.profile_ui.ui.fragments.PersonalInfoFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.PersonalInfoFragment_MembersInjector;
import com.evtetec.wdpro.profile_ui.ui.fragments.ProfileViewFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.ProfileViewFragment_MembersInjector;
import com.evtetec.wdpro.profile_ui.ui.fragments.RegistrationFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.RegistrationFragment_MembersInjector;
import com.evtetec.wdpro.service.authentication.UserMinimumProfileProvider;
import com.evtetec.wdpro.service.authentication.UserMinimumProfileProvider_Factory;
import com.evtetec.wdpro.service.business.AddressValidationApiClient;
import com.evtetec.wdpro.service.business.AddressValidationApiClientImpl;
import com.evtetec.wdpro.service.business.AddressValidationApiClientImpl_Factory;
import com.evtetec.wdpro.service.business.PaymentApiClient;
import com.evtetec.wdpro.service.business.PaymentApiClientImpl;
import com.evtetec.wdpro.service.business.PaymentApiClientImpl_Factory;
import com.evtetec.wdpro.service.business.UserApiClient;
import com.evtetec.wdpro.service.business.UserApiClientImpl;
import com.evtetec.wdpro.service.business.UserApiClientImpl_Factory;
import com.evtetec.wdpro.service.model.ProfileEnvironment;
import com.evtetec.wdpro.support.fragments.CarouselFragment;
import com.evtetec.wdpro.vendomatic.api.RemoteConfigApiClient;
import com.evtetec.wdpro.vendomatic.api.RemoteConfigApiClientImpl;
import com.evtetec.wdpro.vendomatic.api.RemoteConfigApiClientImpl_Factory;
import com.evtetec.wdpro.vendomatic.model.RemoteConfigEnvironment;
import com.google.common.collect.Multimap;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;
import com.squareup.otto.StickyEventBus;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Provider;

/**
 * Implements HKDLComponent with one field per binding. A field holds either a Provider, whose
 * get() yields the bound object, or a MembersInjector, which fills the fields of an object created
 * elsewhere, such as an activity or fragment. Every field is assigned exactly once, in the
 * constructor through initialize and initialize1, and is never reassigned afterwards. The nested
 * component classes read these fields through the enclosing instance, so their scoped objects are
 * the parent's objects.
 */
public final class DaggerHKDLComponent implements HKDLComponent {
  /**
   * Not wrapped in ScopedProvider, so HKDLModule's context method runs again on every get(). Most
   * providers below that need a Context take it from here rather than holding their own.
   */
  private Provider<Context> providesContextProvider;
  /**
   * Injects HKDLSplashActivity through the top-level inject method. Each nested component builds
   * another injector with the same inputs, so all of them inject the same scoped objects.
   */
  private MembersInjector<HKDLSplashActivity> hKDLSplashActivityMembersInjector;
  private Provider<HKDLEnvironmentWrapper> provideHKDLEnvironmentWrapperProvider;
  /**
   * Unscoped. Its two scoped consumers, Settings and the environment wrapper, each obtain
   * HKDLSettings through it, and nothing here makes them share one HKDLSettings object.
   */
  private Provider<HKDLSettings> hKDLSettingsProvider;
  private Provider<AuthEnvironment> provideAuthenticationEnvironmentProvider;
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  private Provider<Settings> provideSettingsProvider;
  private Provider<OkHttpClientAdapter> okHttpClientAdapterProvider;
  private Provider<Decoder> provideDecoderProvider;
  private Provider<HttpApiClient> provideHttpApiClientProvider;
  private Provider<AuthenticationApiClient> authenticationApiClientProvider;
  private Provider<InvocationCache> provideInvocationCacheProvider;
  /**
   * Scoped root of the event graph. The sticky bus, the reachability and location monitors, the
   * reachability tracker and the lifecycle callbacks all receive this one Bus.
   */
  private Provider<Bus> provideBusProvider;
  private Provider<StickyEventBus> provideStickyBusProvider;
  private Provider<InvocationCallableFactory> provideInvocationCallableFactoryProvider;
  /**
   * Every module method that wraps a concrete client or manager receives this proxy factory
   * together with the concrete provider. Examples are wait times, menu, schedule, park calendar,
   * remote config, user, payment and profile.
   */
  private Provider<ProxyFactory> provideProxyFactoryProvider;
  private Provider<HKDLConfig> hKDLConfigProvider;
  private Provider<AppConfiguration> providesAppConfigurationProvider;
  private Provider<AuthenticatorHandler> authenticatorHandlerProvider;
  private Provider<ProfileEnvironment> provideProfileEnvironmentProvider;
  private Provider<UserMinimumProfileProvider> userMinimumProfileProvider;
  private Provider<ParkAuthenticationManager> parkAuthenticationManagerProvider;
  private Provider<AuthenticationManager> provideAuthenticationManagerProvider;
  private Provider<OAuthApiClient> oAuthApiClientProvider;
  private Provider<CommonsEnvironment> provideCommonsEnvironmentProvider;
  private Provider<BulkHttpApiClient> provideBulkHttpClientAdapterProvider;
  private Provider<FacilityEnvironment> provideFacilityEnvironmentProvider;
  /**
   * Concrete half of a pair. The interface provider on the next line passes this one, with the
   * proxy factory, to a module method, and consumers only ever receive the interface provider. The
   * same split applies to the other Impl and interface pairs below: search, menu, remote config,
   * schedule, park calendar, user, payment, address validation and profile.
   */
  private Provider<WaitTimesApiClientImpl> waitTimesApiClientImplProvider;
  private Provider<WaitTimesApiClient> provideWaitTimesApiClientProvider;
  private Provider<FacilitySearchApiClientImpl> facilitySearchApiClientImplProvider;
  private Provider<FacilitySearchApiClient> providesFacilitySearchProvider;
  private Provider<MenuApiClientImpl> menuApiClientImplProvider;
  private Provider<MenuApiClient> provideMenuApiClientProvider;
  private Provider<Time> provideTimeProvider;
  private Provider<DisneySqliteOpenHelper> provideSqliteOpenHelperProvider;
  private Provider<DisneyLocale> providesLocaleProvider;
  private Provider<FacilityDAO> provideFacilityDAOProvider;
  /**
   * Unscoped, so each get() builds a new ScheduleDAO. Every new DAO still receives the scoped
   * SQLite helper and the scoped Time.
   */
  private Provider<ScheduleDAO> scheduleDAOProvider;
  private Provider<CharacterDAO> characterDAOProvider;
  private Provider<ABTestingHelper> provideABTestingHelperProvider;
  private Provider<FacilityConfig> provideFacilityConfigProvider;
  private Provider<AdobeManagerImpl> adobeManagerImplProvider;
  private Provider<AdobeManager> provideAdobeManagerProvider;
  private Provider<List<FacilityType>> provideAllFacilityTypesProvider;
  private Provider<FacilityTypeContainer> facilityTypeContainerProvider;
  private Provider<FinderItemSorter> providesFinderItemSorterProvider;
  private Provider<List<LocationFilterItem>> providesLocationFilterItemListProvider;
  /**
   * Scoped multimap mapping each FacilityType to its filter facet categories.
   * FacilityUIManagerImpl is its only consumer here.
   */
  private Provider<Multimap<FacilityType, FacetCategory.FacetCategoryTypes>> provideFiltersFacetCategoriesProvider;
  private Provider<FacetCategoryConfig> providesFacetCategoriesProvider;
  private Provider<FacilityUIManagerImpl> facilityUIManagerImplProvider;
  private Provider<FacilityUIManager> providesFacilityManagerProvider;
  private MembersInjector<GuestDashboardFragment> guestDashboardFragmentMembersInjector;
  private Provider<DynamicHostConfigurator> dynamicHostConfiguratorProvider;
  private Provider<ReachabilityMonitor> reachabilityMonitorProvider;
  private Provider<LocationManager> providesLocationManagerProvider;
  private Provider<EventLocationMonitor> eventLocationMonitorProvider;
  private Provider<LocationMonitor> provideLocationMonitorProvider;
  private Provider<AnalyticsEnvironment> provideAnalyticsEnvironmentProvider;
  private Provider<CrashHelper> provideCrashHelperProvider;
  private Provider<AdobeAnalyticsHelper> adobeAnalyticsHelperProvider;
  private Provider<AnalyticsHelper> provideAnalyticsHelperProvider;
  /**
   * Gives the CommonsMapConfiguration, which the reachability tracker, the time tracker and the
   * profile manager take. Compare providesMapConstantsProvider below, which has a near-identical
   * name.
   */
  private Provider<CommonsMapConfiguration> provideMapConstantsProvider;
  /**
   * Gives the MapConfiguration, which the tile and map providers, DLRActivityLifecycleCallbacks,
   * the authenticated dashboard and getMapConfiguration use. It comes from the same HKDLConfig as
   * provideMapConstantsProvider but is a separate binding.
   */
  private Provider<MapConfiguration> providesMapConstantsProvider;
  private Provider<AnalyticsReachabilityTracker> analyticsReachabilityTrackerProvider;
  private Provider<RemoteConfigEnvironment> providesVendomaticEnvironmentProvider;
  private Provider<RemoteConfigApiClientImpl> remoteConfigApiClientImplProvider;
  private Provider<RemoteConfigApiClient> provideRemoteConfigApiClientProvider;
  private Provider<RemoteConfigManagerImpl> remoteConfigManagerImplProvider;
  private Provider<RemoteConfigManager> provideVendomaticManagerProvider;
  /**
   * Two bindings of the same ArrayList<TutorialPage> type, told apart only by field. Both
   * injectors that take them pass install pages first, then upgrade pages, so swapping the
   * arguments would swap the lists.
   */
  private Provider<ArrayList<TutorialPage>> providesInstallTutorialPagesProvider;
  private Provider<ArrayList<TutorialPage>> providesUpgradeTutorialPagesProvider;
  private Provider<Navigator.NavigationListener> providesNavigationListenerProvider;
  private Provider<DisneyAndroidSqliteOpenHelper> disneyAndroidSqliteOpenHelperProvider;
  private Provider<DisneySqliteOpenHelperWrapper> provideSqliteOpenHelperWrapperProvider;
  private Provider<ReportWriter> provideSyncReportWriterProvider;
  private Provider<FacilityServicesConfiguration> providesFacilityServicesConfigurationProvider;
  private Provider<FacilityUpdateDAO> facilityUpdateDAOProvider;
  private Provider<FacilityDeltaDecoder> facilityDeltaDecoderProvider;
  private Provider<FacilityDeltaApiClientImpl> facilityDeltaApiClientImplProvider;
  private Provider<ScheduleUpdateDAO> scheduleUpdateDAOProvider;
  private Provider<MealPeriodUpdateDAO> mealPeriodUpdateDAOProvider;
  private Provider<ScheduleParserHandlerImpl> scheduleParserHandlerImplProvider;
  private Provider<ScheduleApiStreamClientImpl.ScheduleParserHandler> provideScheduleParserHandlerProvider;
  private Provider<ScheduleApiStreamClientImpl> scheduleApiStreamClientImplProvider;
  private Provider<ScheduleApiClient> provideScheduleApiClientProvider;
  private Provider<SyncOperations> syncOperationsProvider;
  private Provider<SyncOperationsGroup> providesSyncOperationsProvider;
  private Provider<DisneyTileProvider> providesDisneyTileProvider;
  private Provider<BaiduOnlineTileProvider> baiduOnlineTileProvider;
  private Provider<BaiduMapProvider> baiduMapProvider;
  private Provider<MapProvider> providesMapProvider;
  private Provider<BrivaNiaNavigationEntries> provideBrivaNiaNavigationEntriesProvider;
  private Provider<List<Property>> providesPropertiesProvider;
  private Provider<List<ParkHourEntry>> provideParkHourEntriesProvider;
  private Provider<ParkCalendarApiClientImpl> parkCalendarApiClientImplProvider;
  private Provider<ParkCalendarApiClient> provideParkCalendarApiClientProvider;
  private Provider<BrivaNiaManagerImpl> brivaNiaManagerImplProvider;
  private Provider<BrivaNiaManager> provideBrivaNiaManagerProvider;
  private Provider<List<BrivaNiaHeader.Filter>> provideBlockoutFiltersProvider;
  private Provider<ArrayList<CarouselFragment.CarouselItem>> provideCarouselFacilityTypesProvider;
  /**
   * Scoped set of activity classes. DLRActivityLifecycleCallbacks, created in
   * ParkLibComponentImpl, is its only consumer here.
   */
  private Provider<Set<Class<? extends BaseActivity>>> providesExcludedClassesProvider;
  private Provider<NavigationEntriesProvider> providesNavigationEntriesProvider;
  private Provider<FinderActivity.FinderConfiguration> provideFinderConfigurationProvider;
  private Provider<PPHostContext> providesFakePPHostContextProvider;
  private Provider<UserApiClientImpl> userApiClientImplProvider;
  private Provider<UserApiClient> provideUserApiClientProvider;
  private Provider<PaymentApiClientImpl> paymentApiClientImplProvider;
  private Provider<PaymentApiClient> providePaymentApiClientProvider;
  private Provider<ProfileManagerAsyncApiCallsImpl> profileManagerAsyncApiCallsImplProvider;
  private Provider<ProfileManagerAsyncApiCalls> provideProfileManagerAsyncApiCallsProvider;
  private Provider<AffiliationsAnalyticsManagerImpl> affiliationsAnalyticsManagerImplProvider;
  private Provider<AffiliationsAnalyticsManager> providesAffiliationsAnalyticsManagerProvider;
  private Provider<TicketSalesGeolocationConfiguration> provideTicketSalesConfigurationProvider;
  private Provider<PPCachedMediaProvider> providesFakePPCachedMediaProvider;
  private Provider<PPFeatureOptionsProvider> providesFakePPFeatureOptionsProvider;
  private Provider<List<LegalEntry>> provideAboutLegalEntriesProvider;
  private Provider<List<LegalEntry>> providePrivacyAndLegalEntriesProvider;
  private Provider<PaymentManagerImpl> paymentManagerImplProvider;
  private Provider<PaymentManager> providePaymentManagerProvider;
  private Provider<AddressValidationApiClientImpl> addressValidationApiClientImplProvider;
  private Provider<AddressValidationApiClient> provideAddressValidationApiClientProvider;
  private Provider<AddressValidationManagerImpl> addressValidationManagerImplProvider;
  private Provider<AddressValidationManager> provideAddressValidationManagerProvider;
  private Provider<ProfileConfiguration> providesProfileConfigurationProvider;
  private Provider<ProfileManagerImpl> profileManagerImplProvider;
  private Provider<ProfileManager> provideProfileManagerProvider;

  /**
   * The work is split across initialize and initialize1, and they must run in that order.
   * initialize1 reads providers that only initialize assigns, such as oAuthApiClientProvider,
   * provideTimeProvider and disneyAndroidSqliteOpenHelperProvider. Running them in the other order
   * would pass null providers to the factories created there.
   */
  private DaggerHKDLComponent(Builder builder) {  
    // This check only runs when the JVM has assertions enabled. Builder.build() is the only caller
    // and passes itself, so it cannot fail on that path.
    assert builder != null;
    initialize(builder);
    initialize1(builder);
  }

  /**
   * Entry point for creating the component. Callers must set hKDLModule on the returned Builder
   * before calling build(), or build() throws.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assigns providers in dependency order, so each factory receives provider fields that earlier
   * lines have already set. For example, provideBusProvider is created before
   * provideStickyBusProvider, which takes it, and the cache is created before the callable factory
   * that needs both. Nothing is built here: factories only keep their inputs, and objects come
   * into being on their first get(). Moving a line above the line that assigns one of its inputs
   * would capture a null provider.
   */
  private void initialize(final Builder builder) {  
    this.provideBusProvider = ScopedProvider.create(CommonsModule_ProvideBusFactory.create(builder.commonsModule));
    // The sticky bus takes the scoped Bus, so both buses stay paired for the life of this
    // component.
    this.provideStickyBusProvider = ScopedProvider.create(CommonsModule_ProvideStickyBusFactory.create(builder.commonsModule, provideBusProvider));
    this.provideInvocationCacheProvider = ScopedProvider.create(ParkLibModule_ProvideInvocationCacheFactory.create(builder.parkLibModule));
    // The callable factory combines the sticky bus and the invocation cache. The proxy factory
    // built on the next line from it is scoped, so every wrapped client and manager below shares
    // one proxy factory.
    this.provideInvocationCallableFactoryProvider = ScopedProvider.create(ParkLibModule_ProvideInvocationCallableFactoryFactory.create(builder.parkLibModule, provideStickyBusProvider, provideInvocationCacheProvider));
    this.provideProxyFactoryProvider = ScopedProvider.create(ParkLibModule_ProvideProxyFactoryFactory.create(builder.parkLibModule, provideInvocationCallableFactoryProvider));
    // This is the only context binding here and it is unscoped. Every Context consumer below
    // therefore triggers the module method again instead of reading a cached value.
    this.providesContextProvider = HKDLModule_ProvidesContextFactory.create(builder.hKDLModule);
    this.provideTimeProvider = ScopedProvider.create(HKDLModule_ProvideTimeFactory.create(builder.hKDLModule));
    // The locale needs the context, and the SQLite helper, the settings, the HTTP client and the
    // finder sorter need the locale. That makes this line a prerequisite for much of initialize.
    this.providesLocaleProvider = ScopedProvider.create(ParkLibModule_ProvidesLocaleFactory.create(builder.parkLibModule, providesContextProvider));
    // The helper is scoped, so FacilityDAO, ScheduleDAO, CharacterDAO, the SQLite helper wrapper
    // chain in initialize1 and SettingsFragment all share one helper object.
    this.provideSqliteOpenHelperProvider = ScopedProvider.create(FacilityUIModule_ProvideSqliteOpenHelperFactory.create(builder.facilityUIModule, providesContextProvider, providesLocaleProvider));
    this.provideFacilityDAOProvider = ScopedProvider.create(FacilityUIModule_ProvideFacilityDAOFactory.create(builder.facilityUIModule, provideSqliteOpenHelperProvider, provideTimeProvider));
    // ScheduleDAO and CharacterDAO are unscoped, and each get() constructs a new DAO around the
    // shared helper. The facility manager, the BrivaNia manager, and the finder and MelneTix
    // fragments therefore hold distinct ScheduleDAO objects.
    this.scheduleDAOProvider = ScheduleDAO_Factory.create(provideSqliteOpenHelperProvider, provideTimeProvider);
    this.characterDAOProvider = CharacterDAO_Factory.create(provideSqliteOpenHelperProvider);
    // HKDLSettings has no members to inject beyond its constructor, which is why the no-op
    // injector is passed. Being unscoped, it is obtained separately by the Settings provider and
    // by the environment wrapper provider.
    this.hKDLSettingsProvider = HKDLSettings_Factory.create(MembersInjectors.<HKDLSettings>noOp(), providesContextProvider, providesLocaleProvider);
    // Settings is scoped. The OkHttp client, the HTTP API client, the navigation entries,
    // FinderActivity, the dashboard and SettingsFragment therefore all read one Settings object.
    this.provideSettingsProvider = ScopedProvider.create(HKDLModule_ProvideSettingsFactory.create(builder.hKDLModule, hKDLSettingsProvider));
    // Scoped and built from Settings, so whatever the module reads from Settings is captured at
    // the first get(). Later calls return that same client, and it is not rebuilt here.
    this.provideOkHttpClientProvider = ScopedProvider.create(HKDLModule_ProvideOkHttpClientFactory.create(builder.hKDLModule, provideSettingsProvider));
    // Unscoped, but its only consumer is the scoped HTTP API client. In practice, one adapter ends
    // up inside the single HttpApiClient.
    this.okHttpClientAdapterProvider = OkHttpClientAdapter_Factory.create(MembersInjectors.<OkHttpClientAdapter>noOp(), provideOkHttpClientProvider);
    this.provideDecoderProvider = ScopedProvider.create(ParkLibModule_ProvideDecoderFactory.create(builder.parkLibModule));
    // HttpApiClient combines the adapter, the decoder, Settings and the locale. It is the shared
    // base for authentication, minimum-profile, OAuth, bulk HTTP, dynamic host and user API calls
    // below.
    this.provideHttpApiClientProvider = ScopedProvider.create(HKDLModule_ProvideHttpApiClientFactory.create(builder.hKDLModule, okHttpClientAdapterProvider, provideDecoderProvider, provideSettingsProvider, providesLocaleProvider));
    // The environment wrapper is scoped and takes HKDLSettings once. The authentication, profile,
    // commons, facility and remote config environments, HKDLConfig and the dynamic host
    // configurator all derive from this single wrapper.
    this.provideHKDLEnvironmentWrapperProvider = ScopedProvider.create(HKDLModule_ProvideHKDLEnvironmentWrapperFactory.create(builder.hKDLModule, hKDLSettingsProvider));
    this.provideAuthenticationEnvironmentProvider = ScopedProvider.create(HKDLModule_ProvideAuthenticationEnvironmentFactory.create(builder.hKDLModule, provideHKDLEnvironmentWrapperProvider));
    // Authentication is assembled in layers. The authentication API client, the authenticator
    // handler and the minimum-profile provider feed ParkAuthenticationManager. The park module
    // then turns that manager into the scoped AuthenticationManager. Only the final binding is
    // scoped, so the intermediate objects have no shared instance of their own.
    this.authenticationApiClientProvider = AuthenticationApiClient_Factory.create(provideHttpApiClientProvider, provideAuthenticationEnvironmentProvider);
    // HKDLConfig is scoped. App configuration, FacilityConfig, both map configurations, finder,
    // ticket sales, profile and facility services configuration are all read from this one object.
    this.hKDLConfigProvider = ScopedProvider.create(HKDLConfig_Factory.create(provideHKDLEnvironmentWrapperProvider));
    this.providesAppConfigurationProvider = ScopedProvider.create(HKDLModule_ProvidesAppConfigurationFactory.create(builder.hKDLModule, hKDLConfigProvider));
    // The handler needs the sticky bus and the app configuration, so it can only be wired after
    // the HKDLConfig chain above.
    this.authenticatorHandlerProvider = AuthenticatorHandler_Factory.create(provideStickyBusProvider, providesAppConfigurationProvider);
    this.provideProfileEnvironmentProvider = ScopedProvider.create(HKDLModule_ProvideProfileEnvironmentFactory.create(builder.hKDLModule, provideHKDLEnvironmentWrapperProvider));
    this.userMinimumProfileProvider = UserMinimumProfileProvider_Factory.create(provideHttpApiClientProvider, provideProfileEnvironmentProvider);
    this.parkAuthenticationManagerProvider = ParkAuthenticationManager_Factory.create(MembersInjectors.<ParkAuthenticationManager>noOp(), providesContextProvider, authenticationApiClientProvider, authenticatorHandlerProvider, userMinimumProfileProvider);
    // This scoped manager is what OAuth, analytics, navigation, profile, settings and the
    // authentication service all receive. Swapping in another manager here changes every one of
    // them.
    this.provideAuthenticationManagerProvider = ScopedProvider.create(ParkLibModule_ProvideAuthenticationManagerFactory.create(builder.parkLibModule, parkAuthenticationManagerProvider));
    // OAuthApiClient is unscoped, so each consumer builds its own. Every one of those objects
    // still goes through the single scoped AuthenticationManager and the single HttpApiClient.
    this.oAuthApiClientProvider = OAuthApiClient_Factory.create(provideAuthenticationManagerProvider, provideHttpApiClientProvider);
    this.provideCommonsEnvironmentProvider = ScopedProvider.create(HKDLModule_ProvideCommonsEnvironmentFactory.create(builder.hKDLModule, provideHKDLEnvironmentWrapperProvider));
    // The bulk HTTP client needs OAuth, the plain HTTP client and the commons environment. Wait
    // times and address validation are its consumers here.
    this.provideBulkHttpClientAdapterProvider = ScopedProvider.create(ParkLibModule_ProvideBulkHttpClientAdapterFactory.create(builder.parkLibModule, oAuthApiClientProvider, provideHttpApiClientProvider, provideCommonsEnvironmentProvider));
    this.provideFacilityEnvironmentProvider = ScopedProvider.create(HKDLModule_ProvideFacilityEnvironmentFactory.create(builder.hKDLModule, provideHKDLEnvironmentWrapperProvider));
    this.waitTimesApiClientImplProvider = WaitTimesApiClientImpl_Factory.create(provideBulkHttpClientAdapterProvider, oAuthApiClientProvider, provideFacilityEnvironmentProvider);
    // FacilityUIManagerImpl receives this scoped wrapper. The concrete client from the previous
    // line reaches consumers only through the module method.
    this.provideWaitTimesApiClientProvider = ScopedProvider.create(ParkLibModule_ProvideWaitTimesApiClientFactory.create(builder.parkLibModule, provideProxyFactoryProvider, waitTimesApiClientImplProvider));
    // Facility search also takes the scoped FacilityDAO, so search and the facility manager read
    // facilities through the same DAO object.
    this.facilitySearchApiClientImplProvider = FacilitySearchApiClientImpl_Factory.create(oAuthApiClientProvider, provideFacilityDAOProvider, provideFacilityEnvironmentProvider);
    this.providesFacilitySearchProvider = ScopedProvider.create(ParkLibModule_ProvidesFacilitySearchFactory.create(builder.parkLibModule, facilitySearchApiClientImplProvider));
    this.menuApiClientImplProvider = MenuApiClientImpl_Factory.create(oAuthApiClientProvider, provideFacilityEnvironmentProvider);
    this.provideMenuApiClientProvider = ScopedProvider.create(FacilityUIModule_ProvideMenuApiClientFactory.create(builder.facilityUIModule, provideProxyFactoryProvider, menuApiClientImplProvider));
    this.provideABTestingHelperProvider = ScopedProvider.create(FacilityUIModule_ProvideABTestingHelperFactory.create(builder.facilityUIModule));
    this.provideFacilityConfigProvider = ScopedProvider.create(HKDLModule_ProvideFacilityConfigFactory.create(builder.hKDLModule, hKDLConfigProvider));
    // The manager built here reads the A/B testing helper and FacilityConfig, both scoped. Its
    // scoped wrapper on the next line goes to FacilityUIManagerImpl and to the HKDLSplashActivity
    // injectors.
    this.adobeManagerImplProvider = AdobeManagerImpl_Factory.create(providesContextProvider, provideABTestingHelperProvider, provideFacilityConfigProvider);
    this.provideAdobeManagerProvider = ScopedProvider.create(FacilityUIModule_ProvideAdobeManagerFactory.create(builder.facilityUIModule, adobeManagerImplProvider));
    this.provideAllFacilityTypesProvider = ScopedProvider.create(HKDLModule_ProvideAllFacilityTypesFactory.create(builder.hKDLModule));
    // The facility type list and its container are both scoped. FacilityUIManagerImpl, the finder
    // and MelneTix fragments, FinderActivity and getFacilityTypeContainer therefore all work with
    // the same container.
    this.facilityTypeContainerProvider = ScopedProvider.create(FacilityTypeContainer_Factory.create(provideAllFacilityTypesProvider));
    // The sorter depends on the locale and is scoped, so ordering rules captured at the first
    // get() hold for the component's life.
    this.providesFinderItemSorterProvider = ScopedProvider.create(HKDLModule_ProvidesFinderItemSorterFactory.create(builder.hKDLModule, providesLocaleProvider));
    // Unscoped: each consumer, FacilityUIManagerImpl and BeldeLinFragment, gets its own list
    // from the module.
    this.providesLocationFilterItemListProvider = HKDLModule_ProvidesLocationFilterItemListFactory.create(builder.hKDLModule);
    this.provideFiltersFacetCategoriesProvider = ScopedProvider.create(HKDLModule_ProvideFiltersFacetCategoriesFactory.create(builder.hKDLModule));
    this.providesFacetCategoriesProvider = ScopedProvider.create(HKDLModule_ProvidesFacetCategoriesFactory.create(builder.hKDLModule, providesContextProvider));
    // FacilityUIManagerImpl takes fifteen providers. They mix scoped objects with unscoped ones:
    // the context, ScheduleDAO, CharacterDAO and the location filter list. The unscoped values are
    // fetched separately for the manager rather than shared with other consumers.
    this.facilityUIManagerImplProvider = FacilityUIManagerImpl_Factory.create(providesContextProvider, provideTimeProvider, provideFacilityDAOProvider, scheduleDAOProvider, characterDAOProvider, provideWaitTimesApiClientProvider, providesFacilitySearchProvider, provideMenuApiClientProvider, provideAdobeManagerProvider, facilityTypeContainerProvider, providesFinderItemSorterProvider, providesLocationFilterItemListProvider, provideFiltersFacetCategoriesProvider, provideFacilityConfigProvider, providesFacetCategoriesProvider);
    // Consumers receive this scoped wrapper, which the park module builds from the proxy factory
    // and the concrete manager. It is the object given to GuestDashboardFragment, FinderActivity,
    // the dashboard and facility fragments, and getFacilityUIManager.
    this.providesFacilityManagerProvider = ScopedProvider.create(ParkLibModule_ProvidesFacilityManagerFactory.create(builder.parkLibModule, provideProxyFactoryProvider, facilityUIManagerImplProvider));
    // The supertype injector is a no-op, so the facility manager is the only value this injector
    // sets on a GuestDashboardFragment.
    this.guestDashboardFragmentMembersInjector = GuestDashboardFragment_MembersInjector.create(MembersInjectors.<GuestDashboardFragment>noOp(), providesFacilityManagerProvider);
    // Unscoped, so each get() builds a new configurator. Each one still shares the scoped sticky
    // bus, HTTP client and environment wrapper.
    this.dynamicHostConfiguratorProvider = DynamicHostConfigurator_Factory.create(provideStickyBusProvider, provideHttpApiClientProvider, provideHKDLEnvironmentWrapperProvider, providesContextProvider);
    // The reachability monitor is scoped. The reachability tracker and getReachabilityMonitor
    // therefore observe through one monitor tied to the shared Bus.
    this.reachabilityMonitorProvider = ScopedProvider.create(ReachabilityMonitor_Factory.create(providesContextProvider, provideBusProvider, provideCommonsEnvironmentProvider));
    this.providesLocationManagerProvider = ScopedProvider.create(ParkLibModule_ProvidesLocationManagerFactory.create(builder.parkLibModule, providesContextProvider));
    // EventLocationMonitor is unscoped, but its only consumer is the scoped LocationMonitor on the
    // next line. Everything else uses that scoped monitor.
    this.eventLocationMonitorProvider = EventLocationMonitor_Factory.create(MembersInjectors.<EventLocationMonitor>noOp(), provideBusProvider, providesLocationManagerProvider);
    this.provideLocationMonitorProvider = ScopedProvider.create(ParkLibModule_ProvideLocationMonitorFactory.create(builder.parkLibModule, eventLocationMonitorProvider));
    // The analytics environment takes the authentication manager, so the whole analytics helper
    // chain depends on the authentication chain wired above.
    this.provideAnalyticsEnvironmentProvider = ScopedProvider.create(HKDLModule_ProvideAnalyticsEnvironmentFactory.create(builder.hKDLModule, provideAuthenticationManagerProvider));
    this.provideCrashHelperProvider = ScopedProvider.create(HKDLModule_ProvideCrashHelperFactory.create(builder.hKDLModule, providesContextProvider));
    // The concrete analytics helper and the AnalyticsHelper binding are both scoped, so every
    // tracker, fragment and map provider logs through one helper.
    this.adobeAnalyticsHelperProvider = ScopedProvider.create(AdobeAnalyticsHelper_Factory.create(provideAnalyticsEnvironmentProvider, provideCrashHelperProvider));
    this.provideAnalyticsHelperProvider = ScopedProvider.create(HKDLModule_ProvideAnalyticsHelperFactory.create(builder.hKDLModule, adobeAnalyticsHelperProvider));
    // Both map configuration providers come from HKDLConfig. This one is the
    // CommonsMapConfiguration binding, and its MapConfiguration counterpart is assigned in
    // initialize1.
    this.provideMapConstantsProvider = ScopedProvider.create(HKDLModule_ProvideMapConstantsFactory.create(builder.hKDLModule, hKDLConfigProvider));
    // The tracker is unscoped and combines the bus, reachability, location, analytics, commons
    // environment and commons map configuration. The splash injectors and the lifecycle callbacks
    // each obtain it separately.
    this.analyticsReachabilityTrackerProvider = AnalyticsReachabilityTracker_Factory.create(provideBusProvider, reachabilityMonitorProvider, provideLocationMonitorProvider, provideAnalyticsHelperProvider, provideCommonsEnvironmentProvider, provideMapConstantsProvider);
    this.providesVendomaticEnvironmentProvider = ScopedProvider.create(HKDLModule_ProvidesVendomaticEnvironmentFactory.create(builder.hKDLModule, provideHKDLEnvironmentWrapperProvider));
    this.remoteConfigApiClientImplProvider = RemoteConfigApiClientImpl_Factory.create(providesVendomaticEnvironmentProvider, oAuthApiClientProvider);
    this.provideRemoteConfigApiClientProvider = ScopedProvider.create(ParkLibModule_ProvideRemoteConfigApiClientFactory.create(builder.parkLibModule, provideProxyFactoryProvider, remoteConfigApiClientImplProvider));
    // The manager's concrete class receives the wrapped remote config client from the previous
    // line, not the concrete client. The next line then wraps the manager itself with the proxy
    // factory.
    this.remoteConfigManagerImplProvider = RemoteConfigManagerImpl_Factory.create(provideRemoteConfigApiClientProvider);
    this.provideVendomaticManagerProvider = ScopedProvider.create(ParkLibModule_ProvideVendomaticManagerFactory.create(builder.parkLibModule, provideProxyFactoryProvider, remoteConfigManagerImplProvider));
    // Both tutorial page lists are unscoped, so the module builds a list on each get().
    this.providesInstallTutorialPagesProvider = HKDLModule_ProvidesInstallTutorialPagesFactory.create(builder.hKDLModule);
    this.providesUpgradeTutorialPagesProvider = HKDLModule_ProvidesUpgradeTutorialPagesFactory.create(builder.hKDLModule);
    // The supertype injector is a no-op, so the SplashActivity members are set only through the
    // providers passed here. The list repeats the six inputs of ParkLibComponentImpl's
    // SplashActivity injector, in the same order, and adds the dynamic host configurator and the
    // analytics manager.
    this.hKDLSplashActivityMembersInjector = HKDLSplashActivity_MembersInjector.create(MembersInjectors.<SplashActivity>noOp(), dynamicHostConfiguratorProvider, analyticsReachabilityTrackerProvider, provideLocationMonitorProvider, provideVendomaticManagerProvider, providesAppConfigurationProvider, provideAdobeManagerProvider, providesInstallTutorialPagesProvider, providesUpgradeTutorialPagesProvider);
    // The navigation listener is scoped and built from context and authentication.
    // getNavigationListener returns this one listener.
    this.providesNavigationListenerProvider = ScopedProvider.create(ParkLibModule_ProvidesNavigationListenerFactory.create(builder.parkLibModule, providesContextProvider, provideAuthenticationManagerProvider));
    // This is the last assignment in initialize. initialize1 wraps it on its first line, so it
    // must already be set when that method runs.
    this.disneyAndroidSqliteOpenHelperProvider = DisneyAndroidSqliteOpenHelper_Factory.create(provideSqliteOpenHelperProvider);
  }

  /**
   * Continues the wiring with database updates, sync, maps, the park calendar and the profile and
   * payment graph. It reads providers that initialize assigned, so it must run after initialize,
   * and its own lines keep the same input-before-use order.
   */
  private void initialize1(final Builder builder) {  
    // The wrapper is scoped and wraps the unscoped helper, which itself wraps the scoped SQLite
    // helper. All update DAOs therefore write through one wrapper over the same helper.
    this.provideSqliteOpenHelperWrapperProvider = ScopedProvider.create(FacilityUIModule_ProvideSqliteOpenHelperWrapperFactory.create(builder.facilityUIModule, disneyAndroidSqliteOpenHelperProvider));
    // The report writer is scoped. The facility update DAO and the delta decoder write to the same
    // ReportWriter.
    this.provideSyncReportWriterProvider = ScopedProvider.create(HKDLModule_ProvideSyncReportWriterFactory.create(builder.hKDLModule, providesContextProvider));
    // Unscoped, so the module method runs again each time a FacilityUpdateDAO is built.
    this.providesFacilityServicesConfigurationProvider = HKDLModule_ProvidesFacilityServicesConfigurationFactory.create(builder.hKDLModule, hKDLConfigProvider);
    // FacilityUpdateDAO is unscoped. The delta decoder and the delta API client each obtain it
    // through this provider, and nothing here makes them share one DAO object.
    this.facilityUpdateDAOProvider = FacilityUpdateDAO_Factory.create(provideSqliteOpenHelperWrapperProvider, provideSyncReportWriterProvider, provideCrashHelperProvider, providesFacilityServicesConfigurationProvider);
    this.facilityDeltaDecoderProvider = FacilityDeltaDecoder_Factory.create(facilityUpdateDAOProvider, provideSyncReportWriterProvider, provideCrashHelperProvider);
    // The delta API client takes OAuth, the update DAO, the decoder and the facility environment.
    // SyncOperations is its only consumer.
    this.facilityDeltaApiClientImplProvider = FacilityDeltaApiClientImpl_Factory.create(oAuthApiClientProvider, facilityUpdateDAOProvider, facilityDeltaDecoderProvider, provideFacilityEnvironmentProvider);
    this.scheduleUpdateDAOProvider = ScheduleUpdateDAO_Factory.create(provideSqliteOpenHelperWrapperProvider);
    this.mealPeriodUpdateDAOProvider = MealPeriodUpdateDAO_Factory.create(provideSqliteOpenHelperWrapperProvider, provideTimeProvider);
    // The parser handler writes through the schedule and meal-period update DAOs and stamps with
    // the shared Time. Both DAOs are unscoped and built per handler.
    this.scheduleParserHandlerImplProvider = ScheduleParserHandlerImpl_Factory.create(scheduleUpdateDAOProvider, mealPeriodUpdateDAOProvider, provideTimeProvider);
    // The module's handler binding is unscoped, so each build of the stream client runs the module
    // method again.
    this.provideScheduleParserHandlerProvider = FacilityUIModule_ProvideScheduleParserHandlerFactory.create(builder.facilityUIModule, scheduleParserHandlerImplProvider);
    this.scheduleApiStreamClientImplProvider = ScheduleApiStreamClientImpl_Factory.create(oAuthApiClientProvider, provideScheduleParserHandlerProvider, provideFacilityEnvironmentProvider, provideTimeProvider);
    // Only this scoped ScheduleApiClient is handed on, to SyncOperations. The stream client is
    // reached through it.
    this.provideScheduleApiClientProvider = ScopedProvider.create(FacilityUIModule_ProvideScheduleApiClientFactory.create(builder.facilityUIModule, provideProxyFactoryProvider, scheduleApiStreamClientImplProvider));
    // SyncOperations combines the facility delta client and the scoped schedule client. The scoped
    // group on the next line is what the SyncAdapter in CommonsComponentImpl receives.
    this.syncOperationsProvider = SyncOperations_Factory.create(MembersInjectors.<SyncOperations>noOp(), providesContextProvider, facilityDeltaApiClientImplProvider, provideTimeProvider, provideScheduleApiClientProvider);
    this.providesSyncOperationsProvider = ScopedProvider.create(HKDLModule_ProvidesSyncOperationsFactory.create(builder.hKDLModule, syncOperationsProvider));
    // MapConfiguration binding, scoped and read from HKDLConfig. It is distinct from
    // provideMapConstantsProvider in initialize.
    this.providesMapConstantsProvider = ScopedProvider.create(HKDLModule_ProvidesMapConstantsFactory.create(builder.hKDLModule, hKDLConfigProvider));
    // Tile provider chain: the online tile provider reads the scoped MapConfiguration, and the
    // module turns it into the tile provider binding. The map provider then takes that binding
    // with analytics and context. None of these three links is scoped, so nothing here keeps a
    // single map provider between get() calls.
    this.baiduOnlineTileProvider = BaiduOnlineTileProvider_Factory.create(MembersInjectors.<BaiduOnlineTileProvider>noOp(), providesMapConstantsProvider);
    this.providesDisneyTileProvider = HKDLModule_ProvidesDisneyTileProviderFactory.create(builder.hKDLModule, baiduOnlineTileProvider);
    this.baiduMapProvider = BaiduMapProvider_Factory.create(providesMapConstantsProvider, providesDisneyTileProvider, provideAnalyticsHelperProvider, providesContextProvider);
    this.providesMapProvider = HKDLModule_ProvidesMapProviderFactory.create(builder.hKDLModule, baiduMapProvider);
    // The navigation entries, properties and park hour entries are unscoped, so each consumer
    // triggers the module method again.
    this.provideBrivaNiaNavigationEntriesProvider = HKDLModule_ProvideBrivaNiaNavigationEntriesFactory.create(builder.hKDLModule);
    this.providesPropertiesProvider = HKDLModule_ProvidesPropertiesFactory.create(builder.hKDLModule);
    this.provideParkHourEntriesProvider = HKDLModule_ProvideParkHourEntriesFactory.create(builder.hKDLModule);
    // The park calendar client follows the concrete-then-wrapped pattern. The BrivaNia manager
    // receives the wrapped client.
    this.parkCalendarApiClientImplProvider = ParkCalendarApiClientImpl_Factory.create(oAuthApiClientProvider, provideFacilityEnvironmentProvider);
    this.provideParkCalendarApiClientProvider = ScopedProvider.create(FacilityUIModule_ProvideParkCalendarApiClientFactory.create(builder.facilityUIModule, provideProxyFactoryProvider, parkCalendarApiClientImplProvider));
    // The BrivaNia manager shares the scoped FacilityDAO and Time with the facility manager, but
    // gets its own unscoped ScheduleDAO and park hour list.
    this.brivaNiaManagerImplProvider = BrivaNiaManagerImpl_Factory.create(providesContextProvider, provideFacilityDAOProvider, scheduleDAOProvider, provideTimeProvider, provideParkHourEntriesProvider, provideParkCalendarApiClientProvider, provideFacilityConfigProvider);
    this.provideBrivaNiaManagerProvider = ScopedProvider.create(FacilityUIModule_ProvideBrivaNiaManagerFactory.create(builder.facilityUIModule, provideProxyFactoryProvider, brivaNiaManagerImplProvider));
    // Unscoped filter list, injected only into BrivaNiaFragment.
    this.provideBlockoutFiltersProvider = HKDLModule_ProvideBlockoutFiltersFactory.create(builder.hKDLModule);
    // The carousel list is scoped, so getCarouselItems returns the same ArrayList object on every
    // call. A change one caller makes to it is seen by all callers.
    this.provideCarouselFacilityTypesProvider = ScopedProvider.create(HKDLModule_ProvideCarouselFacilityTypesFactory.create(builder.hKDLModule));
    this.providesExcludedClassesProvider = ScopedProvider.create(ParkLibModule_ProvidesExcludedClassesFactory.create(builder.parkLibModule));
    // The navigation entries provider is scoped and built from context and Settings.
    // FinderActivity is its consumer here.
    this.providesNavigationEntriesProvider = ScopedProvider.create(HKDLModule_ProvidesNavigationEntriesProviderFactory.create(builder.hKDLModule, providesContextProvider, provideSettingsProvider));
    this.provideFinderConfigurationProvider = ScopedProvider.create(HKDLModule_ProvideFinderConfigurationFactory.create(builder.hKDLModule, hKDLConfigProvider));
    // Scoped ShadowModule bindings: one host context for FinderActivity here, and a cached media
    // provider and a feature options provider for the authenticated dashboard further down.
    this.providesFakePPHostContextProvider = ScopedProvider.create(ShadowModule_ProvidesFakePPHostContextFactory.create(builder.shadowModule));
    this.userApiClientImplProvider = UserApiClientImpl_Factory.create(oAuthApiClientProvider, provideHttpApiClientProvider, provideProfileEnvironmentProvider, provideTimeProvider);
    // The user client is wrapped before the payment client because PaymentApiClientImpl takes the
    // wrapped user client. The async-calls concrete class then takes both wrapped clients, and the
    // affiliations analytics manager takes the wrapped async calls. Each link is used in wrapped
    // form, so these lines cannot be reordered without passing null providers.
    this.provideUserApiClientProvider = ScopedProvider.create(ProfileUIModule_ProvideUserApiClientFactory.create(builder.profileUIModule, provideProxyFactoryProvider, userApiClientImplProvider));
    this.paymentApiClientImplProvider = PaymentApiClientImpl_Factory.create(oAuthApiClientProvider, provideUserApiClientProvider, provideProfileEnvironmentProvider);
    this.providePaymentApiClientProvider = ScopedProvider.create(ProfileUIModule_ProvidePaymentApiClientFactory.create(builder.profileUIModule, provideProxyFactoryProvider, paymentApiClientImplProvider));
    this.profileManagerAsyncApiCallsImplProvider = ProfileManagerAsyncApiCallsImpl_Factory.create(provideUserApiClientProvider, providePaymentApiClientProvider);
    this.provideProfileManagerAsyncApiCallsProvider = ScopedProvider.create(ProfileUIModule_ProvideProfileManagerAsyncApiCallsFactory.create(builder.profileUIModule, provideProxyFactoryProvider, profileManagerAsyncApiCallsImplProvider));
    // Affiliations analytics joins the profile async calls and the shared analytics helper. Its
    // wrapped form goes to the anonymous dashboard and ProfileViewFragment.
    this.affiliationsAnalyticsManagerImplProvider = AffiliationsAnalyticsManagerImpl_Factory.create(provideProfileManagerAsyncApiCallsProvider, provideAnalyticsHelperProvider);
    this.providesAffiliationsAnalyticsManagerProvider = ScopedProvider.create(ProfileUIModule_ProvidesAffiliationsAnalyticsManagerFactory.create(builder.profileUIModule, provideProxyFactoryProvider, affiliationsAnalyticsManagerImplProvider));
    // Ticket sales geolocation configuration is scoped and read from HKDLConfig. The authenticated
    // dashboard is its only consumer.
    this.provideTicketSalesConfigurationProvider = ScopedProvider.create(HKDLModule_ProvideTicketSalesConfigurationFactory.create(builder.hKDLModule, hKDLConfigProvider));
    this.providesFakePPCachedMediaProvider = ScopedProvider.create(ShadowModule_ProvidesFakePPCachedMediaProviderFactory.create(builder.shadowModule));
    this.providesFakePPFeatureOptionsProvider = ScopedProvider.create(ShadowModule_ProvidesFakePPFeatureOptionsProviderFactory.create(builder.shadowModule));
    // Two unscoped lists of the same List<LegalEntry> type, told apart only by field. The About
    // screen gets the first and the privacy and legal screen gets the second.
    this.provideAboutLegalEntriesProvider = HKDLModule_ProvideAboutLegalEntriesFactory.create(builder.hKDLModule);
    this.providePrivacyAndLegalEntriesProvider = HKDLModule_ProvidePrivacyAndLegalEntriesFactory.create(builder.hKDLModule);
    // The payment manager receives the wrapped payment client. Its own wrapped form goes to
    // AddEditPaymentFragment and ProfileViewFragment.
    this.paymentManagerImplProvider = PaymentManagerImpl_Factory.create(providePaymentApiClientProvider);
    this.providePaymentManagerProvider = ScopedProvider.create(ProfileUIModule_ProvidePaymentManagerFactory.create(builder.profileUIModule, provideProxyFactoryProvider, paymentManagerImplProvider));
    // Address validation goes through the bulk HTTP client as well as OAuth. Its manager, wrapped
    // two lines below, is injected only into AddEditPaymentFragment.
    this.addressValidationApiClientImplProvider = AddressValidationApiClientImpl_Factory.create(oAuthApiClientProvider, provideBulkHttpClientAdapterProvider, provideProfileEnvironmentProvider);
    this.provideAddressValidationApiClientProvider = ScopedProvider.create(ProfileUIModule_ProvideAddressValidationApiClientFactory.create(builder.profileUIModule, provideProxyFactoryProvider, addressValidationApiClientImplProvider));
    this.addressValidationManagerImplProvider = AddressValidationManagerImpl_Factory.create(provideAddressValidationApiClientProvider);
    this.provideAddressValidationManagerProvider = ScopedProvider.create(ProfileUIModule_ProvideAddressValidationManagerFactory.create(builder.profileUIModule, provideProxyFactoryProvider, addressValidationManagerImplProvider));
    this.providesProfileConfigurationProvider = ScopedProvider.create(HKDLModule_ProvidesProfileConfigurationFactory.create(builder.hKDLModule, hKDLConfigProvider));
    // ProfileManagerImpl takes ten providers, all scoped except the profile configuration chain's
    // HKDLConfig-based input, which is scoped too. It also reuses the invocation cache, the
    // CommonsMapConfiguration and the shared location monitor. Only the wrapped form on the next
    // line is handed out, through getProfileManager.
    this.profileManagerImplProvider = ProfileManagerImpl_Factory.create(provideProfileManagerAsyncApiCallsProvider, provideUserApiClientProvider, providePaymentApiClientProvider, provideAuthenticationManagerProvider, provideInvocationCacheProvider, provideProfileEnvironmentProvider, provideTimeProvider, providesProfileConfigurationProvider, provideMapConstantsProvider, provideLocationMonitorProvider);
    this.provideProfileManagerProvider = ScopedProvider.create(ProfileUIModule_ProvideProfileManagerFactory.create(builder.profileUIModule, provideProxyFactoryProvider, profileManagerImplProvider));
  }

  @Override
  public void inject(HKDLApplication application) {  
    // The injector is a no-op, so no fields on the application are set through this call.
    MembersInjectors.<HKDLApplication>noOp().injectMembers(application);
  }

  @Override
  public void inject(GuestDashboardFragment guestDashboardFragment) {  
    // Shares its injector inputs with the copies built in the nested components. The fragment
    // receives the same scoped facility manager whichever path injects it.
    guestDashboardFragmentMembersInjector.injectMembers(guestDashboardFragment);
  }

  @Override
  public void inject(HKDLSplashActivity splashActivity) {  
    // Sets the same eight values as the nested components' HKDLSplashActivity injectors would.
    hKDLSplashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public CommonsComponent getCommonsComponent() {  
    return new CommonsComponentImpl();
  }

  @Override
  public FacilityUIComponent getFacilityUIComponent() {  
    return new FacilityUIComponentImpl();
  }

  @Override
  public ParkLibComponent getParkLibComponent() {  
    return new ParkLibComponentImpl();
  }

  @Override
  public ProfileComponent getProfileComponent() {  
    return new ProfileComponentImpl();
  }

  /**
   * Collects module instances for the constructor. Only hKDLModule and parkLibModule have setters,
   * so the other four modules are always the defaults build() creates.
   */
  public static final class Builder {
    private HKDLModule hKDLModule;
    private ParkLibModule parkLibModule;
    private FacilityUIModule facilityUIModule;
    private ProfileUIModule profileUIModule;
    private CommonsModule commonsModule;
    private ShadowModule shadowModule;
    
    private Builder() {  
    }
    
    /**
     * hKDLModule is the one module with no default here, and leaving it unset throws
     * IllegalStateException. Every other module left null is replaced with a new instance and
     * stored back on the builder. A second build() on the same builder therefore reuses those
     * module objects, but still creates a new component with its own scoped caches.
     */
    public HKDLComponent build() {  
      if (hKDLModule == null) {
        throw new IllegalStateException("hKDLModule must be set");
      }
      if (parkLibModule == null) {
        this.parkLibModule = new ParkLibModule();
      }
      if (facilityUIModule == null) {
        this.facilityUIModule = new FacilityUIModule();
      }
      if (profileUIModule == null) {
        this.profileUIModule = new ProfileUIModule();
      }
      if (commonsModule == null) {
        this.commonsModule = new CommonsModule();
      }
      if (shadowModule == null) {
        this.shadowModule = new ShadowModule();
      }
      return new DaggerHKDLComponent(this);
    }
    
    /**
     * A null argument throws NullPointerException at once rather than falling back to the default.
     * To get the default module, do not call this setter.
     */
    public Builder parkLibModule(ParkLibModule parkLibModule) {  
      if (parkLibModule == null) {
        throw new NullPointerException("parkLibModule");
      }
      this.parkLibModule = parkLibModule;
      return this;
    }
    
    /**
     * Same null rule as parkLibModule. Calling this is required before build().
     */
    public Builder hKDLModule(HKDLModule hKDLModule) {  
      if (hKDLModule == null) {
        throw new NullPointerException("hKDLModule");
      }
      this.hKDLModule = hKDLModule;
      return this;
    }
  }

  /**
   * Nested component for the commons code. Its getters return the parent's scoped objects, except
   * SyncAdapter, whose scoped provider belongs to this nested instance.
   */
  private final class CommonsComponentImpl implements CommonsComponent {
    private Provider<SyncAdapter> syncAdapterProvider;
    private MembersInjector<GuestDashboardFragment> guestDashboardFragmentMembersInjector;
    private MembersInjector<HKDLSplashActivity> hKDLSplashActivityMembersInjector;

    private CommonsComponentImpl() {  
      initialize();
      initialize1();
    }

    private void initialize() {  
      // SyncAdapter takes the context and the parent's scoped sync operations group. Because the
      // ScopedProvider is a field of this class, each CommonsComponentImpl caches its own adapter.
      this.syncAdapterProvider = ScopedProvider.create(SyncAdapter_Factory.create(MembersInjectors.<SyncAdapter>noOp(), providesContextProvider, providesSyncOperationsProvider));
      this.guestDashboardFragmentMembersInjector = GuestDashboardFragment_MembersInjector.create(MembersInjectors.<GuestDashboardFragment>noOp(), providesFacilityManagerProvider);
      this.hKDLSplashActivityMembersInjector = HKDLSplashActivity_MembersInjector.create(MembersInjectors.<SplashActivity>noOp(), dynamicHostConfiguratorProvider, analyticsReachabilityTrackerProvider, provideLocationMonitorProvider, provideVendomaticManagerProvider, providesAppConfigurationProvider, provideAdobeManagerProvider, providesInstallTutorialPagesProvider, providesUpgradeTutorialPagesProvider);
    }

    private void initialize1() {  
    }

    @Override
    public StickyEventBus getStickyEventBus() {  
      // Returns the parent's scoped sticky bus: the same object the invocation callable factory,
      // the authenticator handler and the dynamic host configurator hold.
      return DaggerHKDLComponent.this.provideStickyBusProvider.get();
    }

    @Override
    public AuthenticationManager getAuthenticationManager() {  
      // Same AuthenticationManager that OAuth and the profile manager use.
      return DaggerHKDLComponent.this.provideAuthenticationManagerProvider.get();
    }

    @Override
    public Navigator.NavigationListener getNavigationListener() {  
      // Scoped listener built from the context and the shared authentication manager.
      return DaggerHKDLComponent.this.providesNavigationListenerProvider.get();
    }

    @Override
    public AnalyticsHelper getAnalyticsHelper() {  
      // Shared analytics helper, the one the trackers and finder fragments log through.
      return DaggerHKDLComponent.this.provideAnalyticsHelperProvider.get();
    }

    @Override
    public CrashHelper getCrashHelper() {  
      // Scoped crash helper, also handed to the update DAO, the delta decoder and the lifecycle
      // callbacks.
      return DaggerHKDLComponent.this.provideCrashHelperProvider.get();
    }

    @Override
    public SyncAdapter getSyncAdapter() {  
      // Cached per CommonsComponentImpl, not per parent.
      return syncAdapterProvider.get();
    }
  }

  /**
   * Injects the facility screens. It owns no ScopedProvider. Apart from the unscoped finder list
   * adapter, everything it hands out or injects comes from the parent's providers.
   */
  private final class FacilityUIComponentImpl implements FacilityUIComponent {
    private MembersInjector<GuestDashboardFragment> guestDashboardFragmentMembersInjector;
    private MembersInjector<HKDLSplashActivity> hKDLSplashActivityMembersInjector;
    private MembersInjector<BrivaNiaActivity> brivaNiaActivityMembersInjector;
    private MembersInjector<FinderDetailsActivity> finderDetailsActivityMembersInjector;
    private Provider<FinderListAdapter> finderListAdapterProvider;
    private MembersInjector<FinderListFragment> finderListFragmentMembersInjector;
    private MembersInjector<BrivaNiaFragment> brivaNiaFragmentMembersInjector;
    private MembersInjector<FinderInfoWindowDialogFragment> finderInfoWindowDialogFragmentMembersInjector;
    private MembersInjector<FinderMapFragment> finderMapFragmentMembersInjector;
    private MembersInjector<MelneTixFragment> melneTixFragmentMembersInjector;
    private MembersInjector<BeldeLinFragment> beldeLinFragmentMembersInjector;
    private MembersInjector<ParkInfoTodayFragment> parkInfoTodayFragmentMembersInjector;

    private FacilityUIComponentImpl() {  
      initialize();
      initialize1();
    }

    private void initialize() {  
      // BrivaNiaActivity receives only the navigation entries, which are unscoped, and the scoped
      // FacilityConfig.
      this.brivaNiaActivityMembersInjector = BrivaNiaActivity_MembersInjector.create(MembersInjectors.<BrivaNiaActivity>noOp(), provideBrivaNiaNavigationEntriesProvider, provideFacilityConfigProvider);
      // FinderDetailsActivity gets the shared facility manager and FacilityConfig.
      this.finderDetailsActivityMembersInjector = FinderDetailsActivity_MembersInjector.create(MembersInjectors.<FinderDetailsActivity>noOp(), providesFacilityManagerProvider, provideFacilityConfigProvider);
      // The adapter is unscoped. Each FinderListFragment injection that reaches it gets a new
      // adapter built from the shared Time, the facet categories and the context, plus a
      // properties list fetched for it.
      this.finderListAdapterProvider = FinderListAdapter_Factory.create(MembersInjectors.<FinderListAdapter>noOp(), provideTimeProvider, providesFacetCategoriesProvider, providesPropertiesProvider, providesContextProvider);
      // FinderListFragment also gets its own unscoped ScheduleDAO and park hour and property
      // lists, next to the shared facility type container and Time.
      this.finderListFragmentMembersInjector = FinderListFragment_MembersInjector.create(MembersInjectors.<FinderListFragment>noOp(), finderListAdapterProvider, facilityTypeContainerProvider, provideParkHourEntriesProvider, scheduleDAOProvider, provideTimeProvider, providesPropertiesProvider);
      // BrivaNiaFragment takes both scoped managers, the facility manager and the BrivaNia
      // manager, so it sees the same objects as ParkInfoTodayFragment.
      this.brivaNiaFragmentMembersInjector = BrivaNiaFragment_MembersInjector.create(MembersInjectors.<BrivaNiaFragment>noOp(), provideBrivaNiaManagerProvider, provideTimeProvider, provideBlockoutFiltersProvider, providesFacilityManagerProvider, provideFacilityConfigProvider);
      // The info window takes the scoped sorter, so its ordering follows the locale captured when
      // the sorter was first built.
      this.finderInfoWindowDialogFragmentMembersInjector = FinderInfoWindowDialogFragment_MembersInjector.create(MembersInjectors.<FinderInfoWindowDialogFragment>noOp(), provideAnalyticsHelperProvider, provideTimeProvider, providesFacetCategoriesProvider, providesPropertiesProvider, providesFinderItemSorterProvider);
      this.finderMapFragmentMembersInjector = FinderMapFragment_MembersInjector.create(MembersInjectors.<FinderMapFragment>noOp(), providesFacetCategoriesProvider, provideTimeProvider, providesPropertiesProvider);
      // MelneTixFragment takes eight providers. Among them, ScheduleDAO and the properties list
      // are unscoped and fetched for it, and the location monitor is the shared one.
      this.melneTixFragmentMembersInjector = MelneTixFragment_MembersInjector.create(MembersInjectors.<MelneTixFragment>noOp(), providesFacilityManagerProvider, scheduleDAOProvider, provideTimeProvider, provideFacilityConfigProvider, providesFacetCategoriesProvider, provideLocationMonitorProvider, providesPropertiesProvider, facilityTypeContainerProvider);
      this.beldeLinFragmentMembersInjector = BeldeLinFragment_MembersInjector.create(MembersInjectors.<BeldeLinFragment>noOp(), providesFacilityManagerProvider, providesLocationFilterItemListProvider);
      // ParkInfoTodayFragment gets the same Time, facility manager, BrivaNia manager and
      // FacilityConfig as BrivaNiaFragment.
      this.parkInfoTodayFragmentMembersInjector = ParkInfoTodayFragment_MembersInjector.create(MembersInjectors.<ParkInfoTodayFragment>noOp(), provideTimeProvider, providesFacilityManagerProvider, provideBrivaNiaManagerProvider, provideFacilityConfigProvider);
      this.guestDashboardFragmentMembersInjector = GuestDashboardFragment_MembersInjector.create(MembersInjectors.<GuestDashboardFragment>noOp(), providesFacilityManagerProvider);
    }

    private void initialize1() {  
      this.hKDLSplashActivityMembersInjector = HKDLSplashActivity_MembersInjector.create(MembersInjectors.<SplashActivity>noOp(), dynamicHostConfiguratorProvider, analyticsReachabilityTrackerProvider, provideLocationMonitorProvider, provideVendomaticManagerProvider, providesAppConfigurationProvider, provideAdobeManagerProvider, providesInstallTutorialPagesProvider, providesUpgradeTutorialPagesProvider);
    }

    @Override
    public void inject(BrivaNiaActivity activity) {  
      // Sets the navigation entries and FacilityConfig on the activity.
      brivaNiaActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(FinderDetailsActivity activity) {  
      finderDetailsActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(FinderListFragment finderListFragment) {  
      // Triggers the unscoped adapter and DAO providers, so each injected fragment gets its own
      // adapter.
      finderListFragmentMembersInjector.injectMembers(finderListFragment);
    }

    @Override
    public void inject(BrivaNiaFragment brivaNiaFragment) {  
      brivaNiaFragmentMembersInjector.injectMembers(brivaNiaFragment);
    }

    @Override
    public void inject(FinderInfoWindowDialogFragment finderInfoWindowDialogFragment) {  
      finderInfoWindowDialogFragmentMembersInjector.injectMembers(finderInfoWindowDialogFragment);
    }

    @Override
    public void inject(FinderMapFragment finderMapFragment) {  
      finderMapFragmentMembersInjector.injectMembers(finderMapFragment);
    }

    @Override
    public void inject(MelneTixFragment melneTixFragment) {  
      melneTixFragmentMembersInjector.injectMembers(melneTixFragment);
    }

    @Override
    public void inject(BeldeLinFragment beldeLinFragment) {  
      beldeLinFragmentMembersInjector.injectMembers(beldeLinFragment);
    }

    @Override
    public void inject(ParkInfoTodayFragment parkInfoTodayFragment) {  
      parkInfoTodayFragmentMembersInjector.injectMembers(parkInfoTodayFragment);
    }

    @Override
    public Time getTime() {  
      // Same scoped Time that every DAO, manager and fragment here was given.
      return DaggerHKDLComponent.this.provideTimeProvider.get();
    }

    @Override
    public MapProvider getDisneyMapProvider() {  
      // Reads the unscoped map provider binding, so each call runs the module method again. Keep
      // the result if one map provider must be reused.
      return DaggerHKDLComponent.this.providesMapProvider.get();
    }

    @Override
    public MapConfiguration getMapConfiguration() {  
      // Returns the scoped MapConfiguration, not the CommonsMapConfiguration used by the trackers.
      return DaggerHKDLComponent.this.providesMapConstantsProvider.get();
    }

    @Override
    public ReachabilityMonitor getReachabilityMonitor() {  
      // Same monitor the reachability tracker listens through.
      return DaggerHKDLComponent.this.reachabilityMonitorProvider.get();
    }

    @Override
    public FacilityUIManager getFacilityUIManager() {  
      // The wrapped facility manager, the same object injected into the facility fragments and
      // activities.
      return DaggerHKDLComponent.this.providesFacilityManagerProvider.get();
    }

    @Override
    public FacilityTypeContainer getFacilityTypeContainer() {  
      // The scoped container holding the one facility type list.
      return DaggerHKDLComponent.this.facilityTypeContainerProvider.get();
    }
  }

  /**
   * Injects the park library screens and the authentication service. Its lifecycle callbacks, time
   * tracker and vendomatic providers are scoped to this nested instance, while everything else
   * comes from the parent.
   */
  private final class ParkLibComponentImpl implements ParkLibComponent {
    private MembersInjector<PrivacyAndLegalViewFragment> privacyAndLegalViewFragmentMembersInjector;
    private MembersInjector<AboutFragment> aboutFragmentMembersInjector;
    private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;
    private MembersInjector<FinderActivity> finderActivityMembersInjector;
    private MembersInjector<GuestDashboardFragment> guestDashboardFragmentMembersInjector;
    private MembersInjector<HKDLSplashActivity> hKDLSplashActivityMembersInjector;
    private MembersInjector<DashboardAuthenticatedFragment> dashboardAuthenticatedFragmentMembersInjector;
    private MembersInjector<DashboardAnonymousFragment> dashboardAnonymousFragmentMembersInjector;
    private MembersInjector<TutorialFragment> tutorialFragmentMembersInjector;
    private Provider<Vendomatic> vendomaticProvider;
    private MembersInjector<ParkAuthenticationService> parkAuthenticationServiceMembersInjector;
    private Provider<DLRActivityLifecycleCallbacks> dLRActivityLifecycleCallbacksProvider;
    private Provider<AnalyticsTimeTracker> analyticsTimeTrackerProvider;
    private MembersInjector<AboutActivity> aboutActivityMembersInjector;
    private MembersInjector<SplashActivity> splashActivityMembersInjector;

    private ParkLibComponentImpl() {  
      initialize();
      initialize1();
    }

    private void initialize() {  
      // The callbacks take ten providers. They mix the MapConfiguration binding with the crash
      // helper, the FacilityDAO, the A/B testing helper and the excluded-class set. Being cached
      // here, the callbacks are shared only by code holding this nested instance.
      this.dLRActivityLifecycleCallbacksProvider = ScopedProvider.create(DLRActivityLifecycleCallbacks_Factory.create(provideAnalyticsHelperProvider, analyticsReachabilityTrackerProvider, provideBusProvider, provideLocationMonitorProvider, providesMapConstantsProvider, provideCrashHelperProvider, providesAppConfigurationProvider, provideFacilityDAOProvider, provideABTestingHelperProvider, providesExcludedClassesProvider));
      // The time tracker uses the CommonsMapConfiguration, not the MapConfiguration binding.
      // FinderActivity and TutorialFragment share this one tracker through this nested instance.
      this.analyticsTimeTrackerProvider = ScopedProvider.create(AnalyticsTimeTracker_Factory.create(provideLocationMonitorProvider, provideAnalyticsHelperProvider, provideMapConstantsProvider));
      // Plain SplashActivity takes six values and, unlike HKDLSplashActivity, neither the dynamic
      // host configurator nor the analytics manager.
      this.splashActivityMembersInjector = SplashActivity_MembersInjector.create(MembersInjectors.<SplashActivity>noOp(), analyticsReachabilityTrackerProvider, provideLocationMonitorProvider, provideVendomaticManagerProvider, providesAppConfigurationProvider, providesInstallTutorialPagesProvider, providesUpgradeTutorialPagesProvider);
      this.aboutActivityMembersInjector = AboutActivity_MembersInjector.create(MembersInjectors.<AboutActivity>noOp(), providesAppConfigurationProvider);
      // The service receives the same AuthenticationManager used across the app.
      this.parkAuthenticationServiceMembersInjector = ParkAuthenticationService_MembersInjector.create(MembersInjectors.<ParkAuthenticationService>noOp(), provideAuthenticationManagerProvider);
      // Vendomatic is built from the context alone and cached per nested instance. FinderActivity
      // is its only consumer.
      this.vendomaticProvider = ScopedProvider.create(Vendomatic_Factory.create(providesContextProvider));
      // FinderActivity takes eleven providers. Vendomatic and the time tracker come from this
      // nested instance, and the remaining ones from the parent, including the ShadowModule host
      // context and the finder configuration.
      this.finderActivityMembersInjector = FinderActivity_MembersInjector.create(MembersInjectors.<FinderActivity>noOp(), providesFacilityManagerProvider, provideVendomaticManagerProvider, providesPropertiesProvider, provideSettingsProvider, providesNavigationEntriesProvider, facilityTypeContainerProvider, providesAppConfigurationProvider, provideFinderConfigurationProvider, providesFakePPHostContextProvider, vendomaticProvider, analyticsTimeTrackerProvider);
      this.dashboardAnonymousFragmentMembersInjector = DashboardAnonymousFragment_MembersInjector.create(MembersInjectors.<DashboardAnonymousFragment>noOp(), providesAffiliationsAnalyticsManagerProvider);
      // The authenticated dashboard mixes the shared facility manager and location monitor with
      // the MapConfiguration, the ticket sales configuration, the two ShadowModule bindings and
      // Settings.
      this.dashboardAuthenticatedFragmentMembersInjector = DashboardAuthenticatedFragment_MembersInjector.create(MembersInjectors.<DashboardAuthenticatedFragment>noOp(), providesFacilityManagerProvider, provideLocationMonitorProvider, providesMapConstantsProvider, provideTicketSalesConfigurationProvider, providesFakePPCachedMediaProvider, providesFakePPFeatureOptionsProvider, provideSettingsProvider);
      this.aboutFragmentMembersInjector = AboutFragment_MembersInjector.create(MembersInjectors.<AboutFragment>noOp(), provideAboutLegalEntriesProvider);
      this.privacyAndLegalViewFragmentMembersInjector = PrivacyAndLegalViewFragment_MembersInjector.create(MembersInjectors.<PrivacyAndLegalViewFragment>noOp(), providePrivacyAndLegalEntriesProvider);
      // SettingsFragment receives the scoped SQLite helper directly, the same one every DAO uses.
      this.settingsFragmentMembersInjector = SettingsFragment_MembersInjector.create(MembersInjectors.<SettingsFragment>noOp(), provideSettingsProvider, provideAuthenticationManagerProvider, provideSqliteOpenHelperProvider, providesAppConfigurationProvider);
      // TutorialFragment shares this nested instance's time tracker with FinderActivity.
      this.tutorialFragmentMembersInjector = TutorialFragment_MembersInjector.create(MembersInjectors.<TutorialFragment>noOp(), provideAnalyticsHelperProvider, analyticsTimeTrackerProvider);
      this.guestDashboardFragmentMembersInjector = GuestDashboardFragment_MembersInjector.create(MembersInjectors.<GuestDashboardFragment>noOp(), providesFacilityManagerProvider);
    }

    private void initialize1() {  
      this.hKDLSplashActivityMembersInjector = HKDLSplashActivity_MembersInjector.create(MembersInjectors.<SplashActivity>noOp(), dynamicHostConfiguratorProvider, analyticsReachabilityTrackerProvider, provideLocationMonitorProvider, provideVendomaticManagerProvider, providesAppConfigurationProvider, provideAdobeManagerProvider, providesInstallTutorialPagesProvider, providesUpgradeTutorialPagesProvider);
    }

    @Override
    public ArrayList<CarouselFragment.CarouselItem> getCarouselItems() {  
      // Returns the same scoped ArrayList every time.
      return DaggerHKDLComponent.this.provideCarouselFacilityTypesProvider.get();
    }

    @Override
    public DLRActivityLifecycleCallbacks getActivityLifecycleCallbacks() {  
      // Cached per ParkLibComponentImpl, so a new nested component gives new callbacks.
      return dLRActivityLifecycleCallbacksProvider.get();
    }

    @Override
    public AppConfiguration getAppConfig() {  
      // Scoped app configuration, also given to the authenticator handler and several activities.
      return DaggerHKDLComponent.this.providesAppConfigurationProvider.get();
    }

    @Override
    public AnalyticsTimeTracker getAnalyticsTimeTracker() {  
      // Same tracker the activities and fragments injected by this nested instance receive.
      return analyticsTimeTrackerProvider.get();
    }

    @Override
    public void inject(SplashActivity activity) {  
      splashActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(TutorialSecondLevelActivity tutorialSecondLevelActivity) {  
      // The injector is a no-op, so no fields are set on this activity.
      MembersInjectors.<TutorialSecondLevelActivity>noOp().injectMembers(tutorialSecondLevelActivity);
    }

    @Override
    public void inject(AboutActivity aboutActivity) {  
      aboutActivityMembersInjector.injectMembers(aboutActivity);
    }

    @Override
    public void inject(ParkAuthenticationService parkAuthenticationService) {  
      parkAuthenticationServiceMembersInjector.injectMembers(parkAuthenticationService);
    }

    @Override
    public void inject(FinderActivity activity) {  
      finderActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(DashboardAnonymousFragment dashboardAnonymousFragment) {  
      dashboardAnonymousFragmentMembersInjector.injectMembers(dashboardAnonymousFragment);
    }

    @Override
    public void inject(DashboardAuthenticatedFragment dashboardAuthenticatedFragment) {  
      dashboardAuthenticatedFragmentMembersInjector.injectMembers(dashboardAuthenticatedFragment);
    }

    @Override
    public void inject(AboutFragment aboutFragment) {  
      aboutFragmentMembersInjector.injectMembers(aboutFragment);
    }

    @Override
    public void inject(PrivacyAndLegalViewFragment privacyAndLegalViewFragment) {  
      privacyAndLegalViewFragmentMembersInjector.injectMembers(privacyAndLegalViewFragment);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {  
      settingsFragmentMembersInjector.injectMembers(settingsFragment);
    }

    @Override
    public void inject(TutorialFragment tutorialFragment) {  
      tutorialFragmentMembersInjector.injectMembers(tutorialFragment);
    }
  }

  /**
   * Injects the profile fragments. Every injector uses the parent's scoped managers, so these
   * fragments and getProfileManager share the same payment, address validation, affiliations and
   * profile manager objects.
   */
  private final class ProfileComponentImpl implements ProfileComponent {
    private MembersInjector<AddEditPaymentFragment> addEditPaymentFragmentMembersInjector;
    private MembersInjector<IncrementalRegistrationFragment> incrementalRegistrationFragmentMembersInjector;
    private MembersInjector<ProfileViewFragment> profileViewFragmentMembersInjector;
    private MembersInjector<RegistrationFragment> registrationFragmentMembersInjector;
    private MembersInjector<PersonalInfoFragment> personalInfoFragmentMembersInjector;
    private MembersInjector<CommunicationPrefsFragment> communicationPrefsFragmentMembersInjector;
    private MembersInjector<GuestDashboardFragment> guestDashboardFragmentMembersInjector;
    private MembersInjector<HKDLSplashActivity> hKDLSplashActivityMembersInjector;

    private ProfileComponentImpl() {  
      initialize();
      initialize1();
    }

    private void initialize() {  
      // AddEditPaymentFragment is the only screen that receives the address validation manager.
      this.addEditPaymentFragmentMembersInjector = AddEditPaymentFragment_MembersInjector.create(MembersInjectors.<AddEditPaymentFragment>noOp(), providePaymentManagerProvider, provideAddressValidationManagerProvider);
      // These four registration and profile fragments receive only the shared Time.
      this.incrementalRegistrationFragmentMembersInjector = IncrementalRegistrationFragment_MembersInjector.create(MembersInjectors.<IncrementalRegistrationFragment>noOp(), provideTimeProvider);
      // ProfileViewFragment shares the payment manager with AddEditPaymentFragment and the
      // affiliations manager with the anonymous dashboard.
      this.profileViewFragmentMembersInjector = ProfileViewFragment_MembersInjector.create(MembersInjectors.<ProfileViewFragment>noOp(), providePaymentManagerProvider, providesAffiliationsAnalyticsManagerProvider, provideTimeProvider);
      this.registrationFragmentMembersInjector = RegistrationFragment_MembersInjector.create(MembersInjectors.<RegistrationFragment>noOp(), provideTimeProvider);
      this.personalInfoFragmentMembersInjector = PersonalInfoFragment_MembersInjector.create(MembersInjectors.<PersonalInfoFragment>noOp(), provideTimeProvider);
      this.communicationPrefsFragmentMembersInjector = CommunicationPrefsFragment_MembersInjector.create(MembersInjectors.<CommunicationPrefsFragment>noOp(), provideTimeProvider);
      this.guestDashboardFragmentMembersInjector = GuestDashboardFragment_MembersInjector.create(MembersInjectors.<GuestDashboardFragment>noOp(), providesFacilityManagerProvider);
    }

    private void initialize1() {  
      this.hKDLSplashActivityMembersInjector = HKDLSplashActivity_MembersInjector.create(MembersInjectors.<SplashActivity>noOp(), dynamicHostConfiguratorProvider, analyticsReachabilityTrackerProvider, provideLocationMonitorProvider, provideVendomaticManagerProvider, providesAppConfigurationProvider, provideAdobeManagerProvider, providesInstallTutorialPagesProvider, providesUpgradeTutorialPagesProvider);
    }

    @Override
    public void inject(ContactEditFragment contactEditFragment) {  
      // The injector is a no-op, so ContactEditFragment gets no fields through this call.
      MembersInjectors.<ContactEditFragment>noOp().injectMembers(contactEditFragment);
    }

    @Override
    public void inject(AddEditPaymentFragment addEditPaymentFragment) {  
      addEditPaymentFragmentMembersInjector.injectMembers(addEditPaymentFragment);
    }

    @Override
    public void inject(IncrementalRegistrationFragment incrementalRegistrationFragment) {  
      incrementalRegistrationFragmentMembersInjector.injectMembers(incrementalRegistrationFragment);
    }

    @Override
    public void inject(ProfileViewFragment profileViewFragment) {  
      profileViewFragmentMembersInjector.injectMembers(profileViewFragment);
    }

    @Override
    public void inject(RegistrationFragment registrationFragment) {  
      registrationFragmentMembersInjector.injectMembers(registrationFragment);
    }

    @Override
    public void inject(PersonalInfoFragment personalInfoFragment) {  
      personalInfoFragmentMembersInjector.injectMembers(personalInfoFragment);
    }

    @Override
    public void inject(CommunicationPrefsFragment communicationPrefsFragment) {  
      communicationPrefsFragmentMembersInjector.injectMembers(communicationPrefsFragment);
    }

    @Override
    public ProfileManager getProfileManager() {  
      // Returns the wrapped ProfileManager from the parent, the same object on every call and for
      // every ProfileComponentImpl.
      return DaggerHKDLComponent.this.provideProfileManagerProvider.get();
    }
  }
}
