package com.evtetec.wdpro.hkdl.di;
import androidx.lifecycle.ViewModelProvider;
import com.evtetec.hkdl.estamp.ui.di.HKDLEStampUIComponent;
import com.evtetec.hkdlprofile.di.HKDLProfileComponent;
import com.evtetec.wdpro.valdelio.Navigator;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;
import com.evtetec.wdpro.commons.BaseFragment_MembersInjector;
import com.evtetec.wdpro.commons.di.CommonsComponent;
import com.evtetec.wdpro.commons.viewmodels.ViewModelFragment_MembersInjector;
import com.evtetec.wdpro.dash.couchbase.DBManager;
import com.evtetec.wdpro.facility.repository.HealthCheckRepository;
import com.evtetec.wdpro.facilityui.FacilityUIComponent;
import com.evtetec.wdpro.hkdl_ar_lib.ARComponent;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.AppStartUpEntities;
import com.evtetec.wdpro.park.ParkApplication;
import com.evtetec.wdpro.park.ParkApplication_MembersInjector;
import com.evtetec.wdpro.park.ParkDelegatingWorkerFactory;
import com.evtetec.wdpro.park.ParkLibComponent;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeHealthAdvisoryFragment$park_lib_release;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeHealthGuidelinesFragment$park_lib_release;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeHealthThankYouFragment$park_lib_release;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeMoreFragment;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeMoreLinkingFragment$park_lib_release;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributePrivacyAndLegalViewFragment;
import com.evtetec.wdpro.park.analytics.AnalyticsUtil;
import com.evtetec.wdpro.park.analytics.AnalyticsUtil_MembersInjector;
import com.evtetec.wdpro.park.fragments.HealthAdvisoryFragment;
import com.evtetec.wdpro.park.fragments.HealthAdvisoryFragment_MembersInjector;
import com.evtetec.wdpro.park.fragments.HealthGuidelinesFragment;
import com.evtetec.wdpro.park.fragments.HealthGuidelinesFragment_MembersInjector;
import com.evtetec.wdpro.park.fragments.HealthThankYouFragment;
import com.evtetec.wdpro.park.fragments.HealthThankYouFragment_MembersInjector;
import com.evtetec.wdpro.park.fragments.PrivacyAndLegalViewFragment;
import com.evtetec.wdpro.park.fragments.PrivacyAndLegalViewFragment_MembersInjector;
import com.evtetec.wdpro.park.helpers.HealthCheckStateHelper;
import com.evtetec.wdpro.park.monitor.AnalyticsUserSettingsCache;
import com.evtetec.wdpro.park.morescreen.linking.MoreLinkingFragment;
import com.evtetec.wdpro.profile_ui.di.ProfileComponent;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessagingComponent;
import com.google.common.base.Optional;
import com.squareup.otto.StickyEventBus;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.support.DaggerApplication;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHKDLComponent implements HKDLComponent {
  /**
   * One shared provider serves every absentGuavaOptionalProvider() call. This works because
   * Optional.absent() is immutable and holds no value, so a single instance can stand for an empty
   * Optional of any type.
   */
  private static final Provider ABSENT_GUAVA_OPTIONAL_PROVIDER = InstanceFactory.create(Optional.absent());
  
  private HKDLModule hKDLModule;
  
  private Provider<DBManager> providesDatabasesProvider;
  
  private Provider<AppStartUpEntities> provideAppStartUpEntitiesProvider;
  
  private Provider<StickyEventBus> provideStickyBusProvider;
  
  private Provider<AnalyticsHelper> provideAnalyticsHelperProvider;
  
  private Provider<ParkDelegatingWorkerFactory> provideDelegatingWorkerFactoryProvider;
  
  private Provider<AuthenticationManager> provideAuthenticationManagerProvider;
  
  private Provider<CrashHelper> provideCrashHelperProvider;
  
  private Provider<Navigator.NavigationListener> providesNavigationListenerProvider;
  
  private Provider<HealthCheckRepository> provideHealthCheckRepositoryProvider;
  
  private Provider<HealthCheckStateHelper> healthCheckStateHelperProvider;
  
  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;
  
  private Provider<AnalyticsUserSettingsCache> analyticsUserSettingsCacheProvider;
  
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
  }
}
