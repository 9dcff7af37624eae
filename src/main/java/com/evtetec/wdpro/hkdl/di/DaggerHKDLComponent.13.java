package com.evtetec.wdpro.hkdl.di;
import androidx.lifecycle.ViewModelProvider;
import com.evtetec.hkdl.estamp.ui.activity.EStampFoundationBaseActivity;
import com.evtetec.hkdl.estamp.ui.activity.EStampFoundationBaseActivity_MembersInjector;
import com.evtetec.hkdl.estamp.ui.di.HKDLEStampUIComponent;
import com.evtetec.hkdlprofile.HKDLProfileWebServices;
import com.evtetec.hkdlprofile.HKDLProfileWebServices_MembersInjector;
import com.evtetec.hkdlprofile.di.HKDLProfileComponent;
import com.evtetec.hkdlprofile.lightbox.LightBoxSessionManager;
import com.evtetec.hkdlprofile.model.HKDLProfileEnvironment;
import com.evtetec.wdpro.valdelio.Navigator;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;
import com.evtetec.wdpro.commons.BaseActivity_MembersInjector;
import com.evtetec.wdpro.commons.BaseFragment_MembersInjector;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.di.CommonsComponent;
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.evtetec.wdpro.hkdl_ar_lib.ARComponent;
import com.evtetec.wdpro.hkdl_ar_lib.activities.ARBaseActivity;
import com.evtetec.wdpro.hkdl_ar_lib.activities.ARBaseActivity_MembersInjector;
import com.evtetec.wdpro.hkdl_ar_lib.environment.AREnvironment;
import com.evtetec.wdpro.hkdl_ar_lib.http.ARNetworkManager;
import com.evtetec.wdpro.hkdl_ar_lib.tools.SetupGeofenceAndNotification;
import com.evtetec.wdpro.hkdl_ar_lib.tools.SetupGeofenceAndNotification_MembersInjector;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.profile_ui.ProfileConfiguration;
import com.evtetec.wdpro.profile_ui.avatar_selector.presentation.presenter.AvatarSelectorPresenter;
import com.evtetec.wdpro.profile_ui.avatar_selector.presentation.view.AvatarSelectorFragment;
import com.evtetec.wdpro.profile_ui.di.ProfileComponent;
import com.evtetec.wdpro.profile_ui.manager.PaymentManager;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.profile_ui.manager.ProfilePluginProvider;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.DisableSubscriptionListInteractor;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.EnableSubscriptionListInteractor;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.FetchNotificationPreferencesByTagInteractor;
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
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessagingComponent;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessagingConfig;
import com.evtetec.wdpro.support.activities.FoundationBaseActivity_MembersInjector;
import com.squareup.otto.Bus;
import com.squareup.otto.StickyEventBus;

import javax.inject.Provider;

/**
 * Single holder of every provider in the app graph. The inner components are non-static, so all of
 * them read these same fields, and a binding is shared across profile, AR, messaging, e-stamp and
 * commons only as far as its provider returns a shared instance.
 */
public final class DaggerHKDLComponent implements HKDLComponent {
  private Provider<Navigator.NavigationListener> providesNavigationListenerProvider;

  private Provider<RefUnifyMessagingConfig> provideRefUnifyMessagingConfigProvider;

  private Provider<CrashHelper> provideCrashHelperProvider;

  private Provider<AnalyticsHelper> provideAnalyticsHelperProvider;

  private Provider<Time> provideTimeProvider;

  private Provider<AuthenticationManager> provideAuthenticationManagerProvider;

  private Provider<StickyEventBus> provideStickyBusProvider;

  private Provider<HKDLProfileEnvironment> provideHKDLProfileEnvironment$app_releaseProvider;

  private Provider<Bus> provideBusProvider;

  private Provider<ARNetworkManager> providesARNetworkManagerProvider;

  private Provider<AREnvironment> provideAREnvironmentProvider;

  private Provider<PaymentManager> providePaymentManagerProvider;

  private Provider<EnableSubscriptionListInteractor> provideEnableSubscriptionListInteractorProvider;

  private Provider<DisableSubscriptionListInteractor>
      provideDisableSubscriptionListInteractorProvider;

  private Provider<ProfileManager> provideProfileManagerProvider;

  private Provider<ProfilePluginProvider> provideProfilePluginProvider;

  private Provider<FetchNotificationPreferencesByTagInteractor>
      provideFetchNotificationPreferencesByTagInteractorProvider;

  private Provider<ProfileConfiguration> providesProfileConfigurationProvider;

  private Provider<LightBoxSessionManager> provideHKDLLightBoxSessionManagerProvider;

  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

  private Provider<ReachabilityMonitor> provideReachabilityMonitorProvider;

  /**
   * Profile screens get their fields here. Each inject fills fields on an object that already
   * exists, so those fields stay null until inject has run.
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

  /**
   * Uses the activity field order: BaseActivity, then FoundationBaseActivity (Time), then the
   * e-stamp fields. Time is set before the environment and reachability monitor.
   */
  private final class HKDLEStampUIComponentImpl implements HKDLEStampUIComponent {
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
}
