package com.evtetec.wdpro.hkdl.di;

import androidx.lifecycle.ViewModelProvider;
import com.evtetec.hkdl.estamp.ui.activity.EStampFoundationBaseActivity;
import com.evtetec.hkdl.estamp.ui.di.HKDLEStampUIComponent;
import com.evtetec.wdpro.valdelio.Navigator;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;
import com.evtetec.wdpro.commons.BaseActivity_MembersInjector;
import com.evtetec.wdpro.commons.ParkAppConfiguration;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.config.Vendomatic;
import com.evtetec.wdpro.commons.monitor.AnalyticsTimeTracker;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.evtetec.wdpro.dash.couchbase.DBManager;
import com.evtetec.wdpro.facility.repository.ExperienceRepository;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeAboutActivity;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeFinderActivity;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributePrivacyAndLegalFoundationActivity;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeSettingsActivity;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeTutorialActivity;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeVideoPlayerActivity;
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
import com.evtetec.wdpro.park.deeplink.DeepLinkDispatcher;
import com.evtetec.wdpro.park.deeplink.FinderDeepLinkHandler;
import com.evtetec.wdpro.park.finder.FinderConfiguration;
import com.evtetec.wdpro.park.fragments.SettingsFragment;
import com.evtetec.wdpro.park.helpers.VideoPlayerUtil;
import com.evtetec.wdpro.park.monitor.NetworkSpeedMonitor;
import com.evtetec.wdpro.park.splash.SplashAnimationHelper;
import com.evtetec.wdpro.park.tutorial.TutorialActivity;
import com.evtetec.wdpro.park.util.GooglePlayServicesChecker;
import com.evtetec.wdpro.park.util.PerformanceTrackingUtil;
import com.evtetec.wdpro.park.workmanager.ParkWorkManagerUtils;
import com.evtetec.wdpro.support.activities.FoundationActivity_MembersInjector;
import com.google.common.base.Optional;
import com.squareup.otto.StickyEventBus;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for the HKDL app. The activity subcomponents below are inner, non-static classes, so
 * they all read the provider fields of this one instance. Every activity injected through the same
 * component therefore draws from the same providers.
 */
public final class DaggerHKDLComponent implements HKDLComponent {
  /**
   * These providers are shared by all the activity subcomponents in this class. Whether a get()
   * returns a shared object or a fresh one depends on how each provider is built, not on anything
   * decided here.
   */
  private Provider<AnalyticsHelper> provideAnalyticsHelperProvider;

  private Provider<AnalyticsTimeTracker> analyticsTimeTrackerProvider;

  private Provider<AuthenticationManager> provideAuthenticationManagerProvider;

  private Provider<CrashHelper> provideCrashHelperProvider;

  private Provider<DBManager> providesDatabasesProvider;

  private Provider<DeepLinkDispatcher> deepLinkDispatcherProvider;

  private Provider<ExperienceRepository> provideExperienceRepositoryProvider;

  private Provider<FinderConfiguration> provideFinderConfigurationProvider;

  private Provider<FinderDeepLinkHandler> finderDeepLinkHandlerProvider;

  private Provider<GooglePlayServicesChecker> provideGooglePlayServicesCheckerProvider;

  private Provider<LocationMonitor> provideLocationMonitorProvider;

  private Provider<NetworkSpeedMonitor> provideSpeedTrackerProvider;

  private Provider<Navigator.NavigationListener> providesNavigationListenerProvider;

  private Provider<ParkAppConfiguration> provideParkAppConfigurationProvider;

  private Provider<ParkWorkManagerUtils> parkWorkManagerUtilsProvider;

  private Provider<PerformanceTrackingUtil> performanceTrackingUtilProvider;

  private Provider<ReachabilityMonitor> provideReachabilityMonitorProvider;

  private Provider<SettingsFragment> provideSettingsFragmentProvider;

  private Provider<StartupMessages> startupMessagesProvider;

  private Provider<SplashAnimationHelper> splashAnimationHelperProvider;

  private Provider<StickyEventBus> provideStickyBusProvider;

  private Provider<Time> provideTimeProvider;

  private Provider<Vendomatic> provideVendomaticProvider;

  private Provider<VideoPlayerUtil> videoPlayerUtilProvider;

  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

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
   */
  private final class HKDLEStampUIComponentImpl implements HKDLEStampUIComponent {
    @Override
    public void inject(EStampFoundationBaseActivity eStampFoundationBaseActivity) {
      injectEStampFoundationBaseActivity(eStampFoundationBaseActivity);
    }
  }
}
