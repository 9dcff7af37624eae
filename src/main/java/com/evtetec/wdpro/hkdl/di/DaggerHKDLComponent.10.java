package com.evtetec.wdpro.hkdl.di;

import androidx.lifecycle.ViewModelProvider;
import com.evtetec.wdpro.valdelio.Navigator;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;
import com.evtetec.wdpro.commons.BaseFragment_MembersInjector;
import com.evtetec.wdpro.commons.ParkAppConfiguration;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.di.CommonsModule_BindSyncService;
import com.evtetec.wdpro.commons.sync.SyncAdapter;
import com.evtetec.wdpro.commons.sync.SyncService;
import com.evtetec.wdpro.commons.sync.SyncService_MembersInjector;
import com.evtetec.wdpro.commons.viewmodels.ViewModelFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.ParkLibModule;
import com.evtetec.wdpro.park.ParkLibModule_ProvideItemFeatureDelegateAdapterFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideSecondaryMenuHeaderDelegateAdapterFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideSecondaryMenuItemDelegateAdapterFactory;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeAboutFragment;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeActionSheetFragment;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeFinderTabFragment;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeHomeFragment;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeHubCampaignFragment$park_lib_release;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeHubFragment$park_lib_release;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeMoreFragment;
import com.evtetec.wdpro.park.dashboard.HomeFragment;
import com.evtetec.wdpro.park.dashboard.HomeFragment_MembersInjector;
import com.evtetec.wdpro.park.finder.FinderTabFragment;
import com.evtetec.wdpro.park.finder.FinderTabFragment_MembersInjector;
import com.evtetec.wdpro.park.fragments.AboutFragment;
import com.evtetec.wdpro.park.fragments.AboutFragment_MembersInjector;
import com.evtetec.wdpro.park.fragments.ActionSheetFragment;
import com.evtetec.wdpro.park.fragments.ActionSheetFragment_MembersInjector;
import com.evtetec.wdpro.park.fragments.HubCampaignFragment;
import com.evtetec.wdpro.park.fragments.HubFragment;
import com.evtetec.wdpro.park.fragments.MoreFragment;
import com.evtetec.wdpro.park.fragments.MoreFragment_MembersInjector;
import com.evtetec.wdpro.park.morescreen.adapters.MoreAdapter;
import com.evtetec.wdpro.park.util.AppLifecycleState;
import com.evtetec.wdpro.park.util.PerformanceTrackingUtil;
import com.google.common.collect.ImmutableMap;
import com.squareup.otto.StickyEventBus;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. Each nested SubcomponentImpl injects one fragment or service type by reading
 * this component's providers and modules when inject is called. Every provider and module field
 * used there must be assigned before the first inject call, or that call ends in a
 * NullPointerException.
 */
public final class DaggerHKDLComponent implements HKDLComponent {
  private Provider<AnalyticsHelper> provideAnalyticsHelperProvider;
  private Provider<CrashHelper> provideCrashHelperProvider;

  private Provider<StickyEventBus> provideStickyBusProvider;

  private Provider<AuthenticationManager> provideAuthenticationManagerProvider;

  private Provider<Navigator.NavigationListener> providesNavigationListenerProvider;

  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

  private Provider<ParkAppConfiguration> provideParkAppConfigurationProvider;
  private Provider<FacilityConfig> provideFacilityConfigProvider;
  private Provider<AppLifecycleState> appLifecycleStateProvider;

  private Provider<PerformanceTrackingUtil> performanceTrackingUtilProvider;

  /**
   * Modules are called directly on each injection rather than through a Provider. Each injected
   * object gets the result of a fresh module call.
   */
  private HKDLModule hKDLModule;
  private DashboardModule dashboardModule;

  private ParkLibModule parkLibModule;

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

  private final class MoreFragmentSubcomponentImpl
      implements ParkLibUIBindingModule_ContributeMoreFragment.MoreFragmentSubcomponent {

    private MoreFragmentSubcomponentImpl(MoreFragmentSubcomponentBuilder builder) {}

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

  private final class SyncServiceSubcomponentBuilder
      extends CommonsModule_BindSyncService.SyncServiceSubcomponent.Builder {
    private SyncService seedInstance;
  }
}
