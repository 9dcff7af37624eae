package com.evtetec.wdpro.hkdl.di;
import com.evtetec.hkdlprofile.HKDLProfileNavEntriesBuilderProviderImpl_Factory;
import com.evtetec.hkdlprofile.HKDLProfileServiceProviderImpl_Factory;
import com.evtetec.wdpro.commons.di.CommonsModule_BindSyncService;
import com.evtetec.wdpro.commons.di.CommonsModule_ProvideBusFactory;
import com.evtetec.wdpro.commons.di.CommonsModule_ProvideStickyBusFactory;
import com.evtetec.wdpro.commons.monitor.FakeLocationManager_Factory;
import com.evtetec.wdpro.commons.monitor.LocationManagerMonitor;
import com.evtetec.wdpro.commons.monitor.LocationManagerMonitor_Factory;
import com.evtetec.wdpro.commons.monitor.LocationMonitorEventListener;
import com.evtetec.wdpro.commons.monitor.LocationMonitorEventListener_Factory;
import com.evtetec.wdpro.commons.security.AESDecryptionHandler_Factory;
import com.evtetec.wdpro.commons.utils.AppVersionUtils_Factory;
import com.evtetec.wdpro.facilityui.FacilityUIModule;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideSubscriptionListsListenerFactory;
import com.evtetec.wdpro.hkdl.settings.HKDLConfig;
import com.evtetec.wdpro.hkdl.settings.HKDLConfig_Factory;
import com.evtetec.wdpro.httpclient.AuthenticationAnalyticsHelper_Factory;
import com.evtetec.wdpro.httpclient.HttpApiClient_Factory;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationApiClient_Factory;
import com.evtetec.wdpro.httpclient.authentication.DisneyAccountManager;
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
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeMoreFragment;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeMoreLinkingFragment$park_lib_release;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeNotificationDismissedReceiver;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeNotificationOpenedReceiver;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributePackageRemovedReceiver;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeParkLibMessagingService;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributePrivacyAndLegalFoundationActivity;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributePrivacyAndLegalViewFragment;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeSettingsActivity;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeSettingsFragment;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeSplashActivity;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeTutorialActivity;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeVideoPlayerActivity;
import com.evtetec.wdpro.park.adobe.MobileAdobeCampaignHelper;
import com.evtetec.wdpro.park.adobe.MobileAdobeCampaignHelper_Factory;
import com.evtetec.wdpro.park.analytics.ApptentiveFeedbackHandler_Factory;
import com.evtetec.wdpro.park.analytics.ParkAppsAnalyticsListener;
import com.evtetec.wdpro.park.analytics.ParkAppsAnalyticsListener_Factory;
import com.evtetec.wdpro.park.httpclient.authentication.AuthenticatorHandler_Factory;
import com.evtetec.wdpro.park.httpclient.interceptors.SpeedInterceptor_Factory;
import com.evtetec.wdpro.park.httpclient.proxy.HttpUrlConnectionCustomClientAdapter_Factory;
import com.evtetec.wdpro.ref_unify_messaging.NotificationClickListener;
import com.evtetec.wdpro.ref_unify_messaging.NotificationClickListener_Factory;
import com.evtetec.wdpro.ref_unify_messaging.NotificationFactory_Factory;
import com.evtetec.wdpro.ref_unify_messaging.RefMessagingLifecycleCallbacks_Factory;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessagingImpl_Factory;
import com.evtetec.wdpro.ref_unify_messaging.analytics.AnalyticsCacheUiPreference;
import com.evtetec.wdpro.ref_unify_messaging.analytics.AnalyticsCacheUiPreference_Factory;
import com.evtetec.wdpro.ref_unify_messaging.manager.ConfigurationManager;
import com.evtetec.wdpro.ref_unify_messaging.manager.ConfigurationManager_Factory;
import com.evtetec.wdpro.ref_unify_messaging.manager.GuestManager;
import com.evtetec.wdpro.ref_unify_messaging.manager.GuestManager_Factory;
import com.evtetec.wdpro.ref_unify_messaging.util.PushNotificationUtilities_Factory;
import com.evtetec.wdpro.service.authentication.UserMinimumProfileProvider_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.SetFactory;

import javax.inject.Provider;

/**
 * Root object graph for the app. Each binding is kept in a Provider field. Those wrapped in
 * DoubleCheck build their object on the first get() and then return that same object for as long
 * as this component lives. The rest build a fresh object on every get().
 */
public final class DaggerHKDLComponent implements HKDLComponent {
  /**
   * Each subcomponent builder provider returns a new builder on every get(), so no state carries
   * over from one injection to the next. The anonymous classes capture this component, which lets
   * the subcomponents reach the bindings set up in initialize.
   */
  private Provider<ParkLibUIBindingModule_ContributeAboutActivity.AboutActivitySubcomponent.Builder>
      aboutActivitySubcomponentBuilderProvider;

  private Provider<ParkLibUIBindingModule_ContributeFinderActivity.FinderActivitySubcomponent.Builder>
      finderActivitySubcomponentBuilderProvider;

  private Provider<ParkLibUIBindingModule_ContributeNotificationDismissedReceiver.NotificationDismissedReceiverSubcomponent.Builder>
      notificationDismissedReceiverSubcomponentBuilderProvider;

  private Provider<ParkLibUIBindingModule_ContributeNotificationOpenedReceiver.NotificationOpenedReceiverSubcomponent.Builder>
      notificationOpenedReceiverSubcomponentBuilderProvider;

  private Provider<ParkLibUIBindingModule_BindBrazeBroadcastReceiver.BrazeBroadcastReceiverSubcomponent.Builder>
      brazeBroadcastReceiverSubcomponentBuilderProvider;

  private Provider<ParkLibUIBindingModule_ContributeHomeFragment.HomeFragmentSubcomponent.Builder>
      homeFragmentSubcomponentBuilderProvider;

  private Provider<ParkLibUIBindingModule_ContributeFinderTabFragment.FinderTabFragmentSubcomponent.Builder>
      finderTabFragmentSubcomponentBuilderProvider;

  private Provider<ParkLibUIBindingModule_ContributeAboutFragment.AboutFragmentSubcomponent.Builder>
      aboutFragmentSubcomponentBuilderProvider;

  private Provider<ParkLibUIBindingModule_ContributeActionSheetFragment.ActionSheetFragmentSubcomponent.Builder>
      actionSheetFragmentSubcomponentBuilderProvider;

  private Provider<ParkLibUIBindingModule_ContributeHubFragment$park_lib_release.HubFragmentSubcomponent.Builder>
      hubFragmentSubcomponentBuilderProvider;

  private Provider<ParkLibUIBindingModule_ContributeHubCampaignFragment$park_lib_release.HubCampaignFragmentSubcomponent.Builder>
      hubCampaignFragmentSubcomponentBuilderProvider;

  private Provider<ParkLibUIBindingModule_ContributeMoreFragment.MoreFragmentSubcomponent.Builder>
      moreFragmentSubcomponentBuilderProvider;

  private Provider<ParkLibUIBindingModule_ContributeMoreLinkingFragment$park_lib_release.MoreLinkingFragmentSubcomponent.Builder>
      moreLinkingFragmentSubcomponentBuilderProvider;

  private Provider<ParkLibUIBindingModule_ContributeHealthGuidelinesFragment$park_lib_release.HealthGuidelinesFragmentSubcomponent.Builder>
      healthGuidelinesFragmentSubcomponentBuilderProvider;

  private Provider<ParkLibUIBindingModule_ContributeHealthAdvisoryFragment$park_lib_release.HealthAdvisoryFragmentSubcomponent.Builder>
      healthAdvisoryFragmentSubcomponentBuilderProvider;

  private Provider<ParkLibUIBindingModule_ContributeHealthThankYouFragment$park_lib_release.HealthThankYouFragmentSubcomponent.Builder>
      healthThankYouFragmentSubcomponentBuilderProvider;

  /**
   * Fields of the concrete types below are wrapped in DoubleCheck in initialize. Every holder of
   * the component therefore shares one ConfigurationManager, one GuestManager and so on.
   */
  private Provider<HKDLConfig> hKDLConfigProvider;

  private Provider<ConfigurationManager> configurationManagerProvider;

  private Provider<DisneyAccountManager> disneyAccountManagerProvider;

  private Provider<GuestManager> guestManagerProvider;

  private Provider<MobileAdobeCampaignHelper> mobileAdobeCampaignHelperProvider;

  private Provider<LocationManagerMonitor> locationManagerMonitorProvider;

  private Provider<NotificationClickListener> notificationClickListenerProvider;

  private Provider<ParkAppsAnalyticsListener> parkAppsAnalyticsListenerProvider;

  private Provider<LocationMonitorEventListener> locationMonitorEventListenerProvider;

  private Provider<AnalyticsCacheUiPreference> analyticsCacheUiPreferenceProvider;

  /**
   * Module instances are read from the builder during initialize. Changes made to the builder
   * after that are not seen here.
   */
  private HKDLModule hKDLModule;

  private HKDLParkLibProfileModule hKDLParkLibProfileModule;

  private FacilityUIModule facilityUIModule;

  /**
   * These raw _Factory fields are not wrapped in DoubleCheck, so each get() builds a new object.
   * Any caller that needs a single shared instance has to use the matching DoubleCheck-wrapped
   * field instead.
   */
  private AESDecryptionHandler_Factory aESDecryptionHandlerProvider;

  private AppVersionUtils_Factory appVersionUtilsProvider;

  private ApptentiveFeedbackHandler_Factory apptentiveFeedbackHandlerProvider;

  private AuthenticationAnalyticsHelper_Factory authenticationAnalyticsHelperProvider;

  private AuthenticationApiClient_Factory authenticationApiClientProvider;

  private AuthenticatorHandler_Factory authenticatorHandlerProvider;

  private FakeLocationManager_Factory fakeLocationManagerProvider;

  private HttpApiClient_Factory httpApiClientProvider;

  private HttpUrlConnectionCustomClientAdapter_Factory httpUrlConnectionCustomClientAdapterProvider;

  private NotificationFactory_Factory notificationFactoryProvider;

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
}
