package com.evtetec.wdpro.hkdl.di;

import androidx.lifecycle.ViewModelProvider;

import com.evtetec.wdpro.valdelio.Navigator;
import com.evtetec.wdpro.analytics.ABTestingHelper;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;
import com.evtetec.wdpro.commons.BaseActivity_MembersInjector;
import com.evtetec.wdpro.commons.BaseFragment_MembersInjector;
import com.evtetec.wdpro.commons.ParkAppConfiguration;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.facility.repository.SchedulesRepository;
import com.evtetec.wdpro.facilityui.FacilityUIComponent;
import com.evtetec.wdpro.facilityui.FacilityUIModule;
import com.evtetec.wdpro.facilityui.activities.EarlyAdmissionsOptionsActivity;
import com.evtetec.wdpro.facilityui.activities.EarlyAdmissionsOptionsActivity_MembersInjector;
import com.evtetec.wdpro.facilityui.adapters.RenlaTixAvailabilityListAdapter;
import com.evtetec.wdpro.facilityui.business.FacilityLocationRule;
import com.evtetec.wdpro.facilityui.fragments.BaymaxFinderListFragment;
import com.evtetec.wdpro.facilityui.fragments.BaymaxFinderListFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule;
import com.evtetec.wdpro.facilityui.fragments.renlatix.RenlaTixAvailabilityFragment;
import com.evtetec.wdpro.facilityui.fragments.renlatix.RenlaTixAvailabilityFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.filters.BaymaxFilterFragment;
import com.evtetec.wdpro.facilityui.fragments.filters.BaymaxFilterFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.finder.FacilityDetailsNavigationProvider;
import com.evtetec.wdpro.facilityui.manager.FacilityTypeContainer;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.maps.DisneyMapFragment;
import com.evtetec.wdpro.facilityui.maps.DisneyMapFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.search.SearchScreenFragment;
import com.evtetec.wdpro.facilityui.search.SearchScreenFragment_MembersInjector;
import com.evtetec.wdpro.hkdl_ar_lib.ARLibModule;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.ParkActivityLifecycleCallbacks;
import com.evtetec.wdpro.park.ParkLibComponent;
import com.evtetec.wdpro.park.ParkLibModule;
import com.evtetec.wdpro.park.PermissionsModule;
import com.evtetec.wdpro.park.monitor.NetworkSpeedMonitor;
import com.evtetec.wdpro.support.SupportModule;
import com.evtetec.wdpro.support.activities.StackActivity_MembersInjector;
import com.google.common.base.Optional;
import com.squareup.otto.StickyEventBus;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHKDLComponent implements HKDLComponent {
  /**
   * Modules that must still be reachable after build(). hKDLModule in particular is called
   * directly by the inject methods in FacilityUIComponentImpl.
   */
  private HKDLModule hKDLModule;

  private HKDLParkLibProfileModule hKDLParkLibProfileModule;

  private ParkLibModule parkLibModule;

  private FacilityUIModule facilityUIModule;

  private DashboardModule dashboardModule;

  /**
   * Each get() returns whatever its provider yields. Whether callers share one instance depends on
   * that provider's scoping, not on this field.
   */
  private Provider<ParkActivityLifecycleCallbacks> parkActivityLifecycleCallbacksProvider;

  private Provider<ParkAppConfiguration> provideParkAppConfigurationProvider;

  private Provider<ABTestingHelper> provideABTestingHelperProvider;

  private Provider<NetworkSpeedMonitor> provideSpeedTrackerProvider;

  private Provider<FacilityUIManager> providesFacilityManagerProvider;

  private Provider<FacilityTypeContainer> facilityTypeContainerProvider;

  private Provider<FacilityConfig> provideFacilityConfigProvider;

  private Provider<FacilityLocationRule> provideFacilityLocationRuleProvider;

  private Provider<FacilityDetailsNavigationProvider> providerFacilityDetailsNavigationProvider;

  private Provider<SchedulesRepository> provideSchedulesRepositoryProvider;

  private Provider<StickyEventBus> provideStickyBusProvider;

  private Provider<AnalyticsHelper> provideAnalyticsHelperProvider;

  private Provider<AuthenticationManager> provideAuthenticationManagerProvider;

  private Provider<CrashHelper> provideCrashHelperProvider;

  private Provider<Time> provideTimeProvider;

  private Provider<Navigator.NavigationListener> providesNavigationListenerProvider;
  private Provider<RenlaTixAvailabilityListAdapter> providesRenlaTixAvailabilityListAdapterProvider;
  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;
  private Provider<LocationMonitor> provideLocationMonitorProvider;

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

  /**
   * Non-static inner class, so its injections read the outer component's providers and hKDLModule,
   * sharing the same bindings and scopes.
   */
  private final class FacilityUIComponentImpl implements FacilityUIComponent {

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
}
