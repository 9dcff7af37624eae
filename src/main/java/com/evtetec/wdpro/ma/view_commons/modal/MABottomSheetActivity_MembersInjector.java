/*
 * Supplies an MABottomSheetActivity with its dependencies as a Dagger MembersInjector. Six
 * providers are stored when the injector is built and queried only inside injectMembers.
 * injectMembers routes bus, authentication manager, navigation listener, analytics helper, crash
 * helper and Adobe notification tracking helper through ActivityInjector in that order. It then
 * assigns a crash helper directly to the activity's own crashHelper field, through the static
 * injectCrashHelper declared here.
 */
package com.evtetec.wdpro.ma.view_commons.modal;

import com.evtetec.wdpro.valdelio.Navigator.NavigationListener;
import com.evtetec.wdpro.commons.ActivityInjector;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.squareup.otto.Bus;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;

import tracking.AdobeNotificationTrackingHelper;

import dagger.MembersInjector;

public final class MABottomSheetActivity_MembersInjector implements MembersInjector<MABottomSheetActivity> {
  private final Provider<Bus> busProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<NavigationListener> navigationListenerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  /**
   * Like the other fields, this is a provider that is resolved on demand rather than a resolved
   * value.
   */
  private final Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider;

  /**
   * Keeps the six providers exactly as passed; validation of them happens nowhere in this type.
   */
  public MABottomSheetActivity_MembersInjector(Provider<Bus> busProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<NavigationListener> navigationListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider) {
    this.busProvider = busProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.navigationListenerProvider = navigationListenerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.adobeNotificationTrackingHelperProvider = adobeNotificationTrackingHelperProvider;
  }

  /**
   * Static shortcut to the constructor with the same six providers, producing a new injector each
   * time.
   */
  public static MembersInjector<MABottomSheetActivity> create(Provider<Bus> busProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<NavigationListener> navigationListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider) {
    return new MABottomSheetActivity_MembersInjector(busProvider, authenticationManagerProvider, navigationListenerProvider, analyticsHelperProvider, crashHelperProvider, adobeNotificationTrackingHelperProvider);
  }

  /**
   * Uses the crash helper provider twice, once for ActivityInjector and once for the activity's
   * own field. Because each use calls get separately, the two places hold the same object only if
   * that provider is scoped to return one instance.
   */
  @Override
  public void injectMembers(MABottomSheetActivity instance) {
    ActivityInjector.injectBus(instance, busProvider.get());
    ActivityInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    ActivityInjector.injectNavigationListener(instance, navigationListenerProvider.get());
    ActivityInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    ActivityInjector.injectCrashHelper(instance, crashHelperProvider.get());
    ActivityInjector.injectAdobeNotificationTrackingHelper(instance, adobeNotificationTrackingHelperProvider.get());
    // Runs after every ActivityInjector step, so the direct field assignment is the last thing
    // this injection does.
    injectCrashHelper(instance, crashHelperProvider.get());
  }

  /**
   * Public and static, so other code can set the crashHelper field without building an injector.
   * It assigns the value as given, null included.
   */
  public static void injectCrashHelper(MABottomSheetActivity instance, CrashHelper crashHelper) {
    instance.crashHelper = crashHelper;
  }
}
