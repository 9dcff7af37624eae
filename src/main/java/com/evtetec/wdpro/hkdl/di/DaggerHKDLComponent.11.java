package com.evtetec.wdpro.hkdl.di;

import androidx.lifecycle.ViewModelProvider;
import com.evtetec.wdpro.valdelio.Navigator;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;
import com.evtetec.wdpro.commons.BaseActivity_MembersInjector;
import com.evtetec.wdpro.commons.ParkAppConfiguration;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.di.CommonsModule_BindSyncService;
import com.evtetec.wdpro.commons.monitor.AnalyticsTimeTracker;
import com.evtetec.wdpro.commons.settings.AppSettings;
import com.evtetec.wdpro.commons.sync.SyncOperationsGroup;
import com.evtetec.wdpro.commons.sync.SyncService;
import com.evtetec.wdpro.database.DisneySqliteOpenHelper;
import com.evtetec.wdpro.facilityui.maps.MapConfiguration;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.FinderNavigationEntriesProvider;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_BindBrazeBroadcastReceiver;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeNotificationDismissedReceiver;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeNotificationOpenedReceiver;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributePackageRemovedReceiver;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeParkLibMessagingService;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeSettingsFragment;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeSplashActivity;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeTutorialActivity;
import com.evtetec.wdpro.park.activities.SplashActivity;
import com.evtetec.wdpro.park.activities.SplashActivity_MembersInjector;
import com.evtetec.wdpro.park.adobe.MobileAdobeCampaignHelper;
import com.evtetec.wdpro.park.braze.BrazeBroadcastReceiver;
import com.evtetec.wdpro.park.braze.BrazeBroadcastReceiver_MembersInjector;
import com.evtetec.wdpro.park.dashboard.DashboardProvider;
import com.evtetec.wdpro.park.deeplink.MainDeepLinkHandler;
import com.evtetec.wdpro.park.finder.FinderConfiguration;
import com.evtetec.wdpro.park.fragments.SettingsFragment;
import com.evtetec.wdpro.park.fragments.SettingsFragment_MembersInjector;
import com.evtetec.wdpro.park.monitor.NotificationDismissedReceiver;
import com.evtetec.wdpro.park.monitor.NotificationOpenedReceiver;
import com.evtetec.wdpro.park.monitor.NotificationOpenedReceiver_MembersInjector;
import com.evtetec.wdpro.park.monitor.PackageRemovedReceiver;
import com.evtetec.wdpro.park.monitor.PackageRemovedReceiver_MembersInjector;
import com.evtetec.wdpro.park.monitor.ParkLibMessagingService;
import com.evtetec.wdpro.park.monitor.ParkLibMessagingService_MembersInjector;
import com.evtetec.wdpro.park.settings.DashboardSecretSettings;
import com.evtetec.wdpro.park.settings.ParkLibSecretConfig;
import com.evtetec.wdpro.park.splash.SplashAnimationHelper;
import com.evtetec.wdpro.park.tutorial.TutorialActivity;
import com.evtetec.wdpro.park.tutorial.TutorialActivity_MembersInjector;
import com.evtetec.wdpro.park.util.PerformanceTrackingUtil;
import com.evtetec.wdpro.ref_unify_messaging.NotificationClickListener;
import com.evtetec.wdpro.support.activities.StackActivity_MembersInjector;
import com.squareup.otto.StickyEventBus;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one Provider per binding and one builder/implementation pair per Android type listed in
 * the binding modules. Every subcomponent injects from these shared provider fields.
 */
public final class DaggerHKDLComponent implements HKDLComponent {
  /**
   * These provider fields are not final and are not set in any code here. They must be assigned
   * before any subcomponent injects, or every get() call below will fail on a null field.
   */
  private Provider<AuthenticationManager> provideAuthenticationManagerProvider;

  private Provider<AppSettings> provideHKDLSettingsProvider;

  private Provider<ParkLibSecretConfig> provideParkLibSecretConfigProvider;

  private Provider<DisneySqliteOpenHelper> provideSqliteOpenHelperProvider;

  private Provider<FinderConfiguration> provideFinderConfigurationProvider;

  private Provider<SyncOperationsGroup> providesSyncOperationsProvider;

  private Provider<MapConfiguration> providesMapConstantsProvider;

  private Provider<ParkAppConfiguration> provideParkAppConfigurationProvider;

  private Provider<Time> provideTimeProvider;

  private Provider<StickyEventBus> provideStickyBusProvider;

  private Provider<Navigator.NavigationListener> providesNavigationListenerProvider;

  private Provider<AnalyticsHelper> provideAnalyticsHelperProvider;

  private Provider<CrashHelper> provideCrashHelperProvider;

  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

  private Provider<AnalyticsTimeTracker> analyticsTimeTrackerProvider;

  private Provider<FinderNavigationEntriesProvider> providesFinderNavigationEntriesProvider;

  private Provider<SplashAnimationHelper> splashAnimationHelperProvider;

  private Provider<MainDeepLinkHandler> mainDeepLinkHandlerProvider;

  private Provider<PerformanceTrackingUtil> performanceTrackingUtilProvider;

  private Provider<MobileAdobeCampaignHelper> mobileAdobeCampaignHelperProvider;

  private Provider<DashboardProvider> provideDashboardProvider;

  private Provider<DashboardSecretSettings> dashboardSecretSettingsProvider;

  private Provider<NotificationClickListener> notificationClickListenerProvider;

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

  private final class TutorialActivitySubcomponentBuilder
      extends ParkLibUIBindingModule_ContributeTutorialActivity.TutorialActivitySubcomponent.Builder {
    private TutorialActivity seedInstance;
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

  /**
   * Follows the same seed-then-build rule as the other builders: a null SyncService is rejected,
   * and building without one throws IllegalStateException.
   */
  private final class SyncServiceSubcomponentBuilder extends CommonsModule_BindSyncService.SyncServiceSubcomponent.Builder {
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
}
