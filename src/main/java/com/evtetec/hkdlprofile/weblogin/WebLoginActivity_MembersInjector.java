/*
 * Fills the injected members of a WebLoginActivity for Dagger. create keeps eleven providers.
 * injectMembers reads each of them once per call: ten of the values go through the shared
 * ActivityInjector setters, and the last goes into the activity's own lightBoxSessionManager
 * field. Because providers are read on each call, a second injection gets fresh values unless a
 * provider returns a shared instance. The members must be filled before the activity uses any of
 * them.
 */
package com.evtetec.hkdlprofile.weblogin;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import com.evtetec.hkdlprofile.lightbox.LightBoxSessionManager;
import com.evtetec.wdpro.valdelio.Navigator;
import com.evtetec.wdpro.commons.ActivityInjector;
import com.evtetec.wdpro.commons.settings.SecretConfig;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.squareup.otto.StickyEventBus;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;

import java.util.Optional;

import qk.AdobeNotificationTrackingHelper;

public final class WebLoginActivity_MembersInjector implements MembersInjector<WebLoginActivity> {
  private final Provider<StickyEventBus> busProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<Navigator.Listener> navigationListenerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * The screen reporter arrives wrapped in Optional, so the activity must cope with it being
   * empty; the wrapper is passed on unchanged.
   */
  private final Provider<Optional<cl.ScreenReporter>> screenReporterProvider;

  private final Provider<cl.ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider;

  private final Provider<SecretConfig> secretConfigProvider;

  private final Provider<LightBoxSessionManager> lightBoxSessionManagerProvider;

  private WebLoginActivity_MembersInjector(Provider<StickyEventBus> busProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Navigator.Listener> navigationListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<CrashHelper> crashHelperProvider,
      Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Optional<cl.ScreenReporter>> screenReporterProvider,
      Provider<cl.ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider,
      Provider<SecretConfig> secretConfigProvider,
      Provider<LightBoxSessionManager> lightBoxSessionManagerProvider) {
    this.busProvider = busProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.navigationListenerProvider = navigationListenerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.adobeNotificationTrackingHelperProvider = adobeNotificationTrackingHelperProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.screenReporterProvider = screenReporterProvider;
    this.screenReporterLifecycleObserverProvider = screenReporterLifecycleObserverProvider;
    this.secretConfigProvider = secretConfigProvider;
    this.lightBoxSessionManagerProvider = lightBoxSessionManagerProvider;
  }

  /**
   * Returns the injector under its MembersInjector interface; the provider order here must match
   * the constructor's parameter order.
   */
  public static MembersInjector<WebLoginActivity> create(Provider<StickyEventBus> busProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Navigator.Listener> navigationListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<CrashHelper> crashHelperProvider,
      Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Optional<cl.ScreenReporter>> screenReporterProvider,
      Provider<cl.ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider,
      Provider<SecretConfig> secretConfigProvider,
      Provider<LightBoxSessionManager> lightBoxSessionManagerProvider) {
    return new WebLoginActivity_MembersInjector(busProvider, authenticationManagerProvider, navigationListenerProvider, analyticsHelperProvider, crashHelperProvider, adobeNotificationTrackingHelperProvider, androidInjectorProvider, screenReporterProvider, screenReporterLifecycleObserverProvider, secretConfigProvider, lightBoxSessionManagerProvider);
  }

  /**
   * The instance must be non-null; every value here is read from its provider at call time, not
   * when create was called.
   */
  @Override
  public void injectMembers(WebLoginActivity instance) {
    // The ten ActivityInjector setters fill the members held by the shared activity base, each
    // with one provider value.
    ActivityInjector.setBus(instance, busProvider.get());
    ActivityInjector.setAuthenticationManager(instance, authenticationManagerProvider.get());
    ActivityInjector.setNavigationListener(instance, navigationListenerProvider.get());
    ActivityInjector.setAnalyticsHelper(instance, analyticsHelperProvider.get());
    ActivityInjector.setCrashHelper(instance, crashHelperProvider.get());
    ActivityInjector.setAdobeNotificationTrackingHelper(instance, adobeNotificationTrackingHelperProvider.get());
    ActivityInjector.setAndroidInjector(instance, androidInjectorProvider.get());
    // The Optional from the provider is stored as is, not unwrapped.
    ActivityInjector.setScreenReporter(instance, screenReporterProvider.get());
    ActivityInjector.setScreenReporterLifecycleObserver(instance, screenReporterLifecycleObserverProvider.get());
    ActivityInjector.setSecretConfig(instance, secretConfigProvider.get());
    // The activity's own field is set last, after every shared member has been filled.
    injectLightBoxSessionManager(instance, lightBoxSessionManagerProvider.get());
  }

  /**
   * Writes the field directly, so lightBoxSessionManager must be visible from this package; public
   * and static so it can be called with a given manager without building the whole injector.
   */
  public static void injectLightBoxSessionManager(WebLoginActivity instance,
      LightBoxSessionManager lightBoxSessionManager) {
    instance.lightBoxSessionManager = lightBoxSessionManager;
  }
}
