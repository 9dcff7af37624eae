/*
 * Puts seven dependencies into a PaymentMethodsInformationFragment instance. The five it shares
 * with other fragments (event bus, analytics, authentication, crash reporting and navigation
 * listener) go through the static helpers on FragmentInjector. The payment manager and profile
 * configuration are written straight into the fragment's own fields by the two static methods at
 * the end. create only wraps the constructor, and injectMembers is the single entry point: it
 * takes one value from each provider and hands it on.
 */
package com.evtetec.wdpro.profile_ui.wallet;

import com.evtetec.wdpro.valdelio.Navigator;
import com.evtetec.wdpro.commons.FragmentInjector;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.profile_ui.ProfileConfiguration;
import com.evtetec.wdpro.profile_ui.manager.PaymentManager;
import com.squareup.otto.Bus;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;

import dagger.MembersInjector;

public final class PaymentMethodsInformationFragment_MembersInjector implements MembersInjector<PaymentMethodsInformationFragment> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks them afresh; whether
   * that yields the same object every time depends on how each provider is scoped.
   */
  private final Provider<Bus> busProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<Navigator.NavigationListener> navigationListenerProvider;

  private final Provider<PaymentManager> paymentManagerProvider;

  private final Provider<ProfileConfiguration> profileConfigurationProvider;

  public PaymentMethodsInformationFragment_MembersInjector(
      Provider<Bus> busProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<PaymentManager> paymentManagerProvider,
      Provider<ProfileConfiguration> profileConfigurationProvider) {
    this.busProvider = busProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.navigationListenerProvider = navigationListenerProvider;
    this.paymentManagerProvider = paymentManagerProvider;
    this.profileConfigurationProvider = profileConfigurationProvider;
  }

  @Override
  public void injectMembers(PaymentMethodsInformationFragment instance) {
    // Values are fetched and applied one provider at a time, in declaration order. A null provider
    // reference fails here with a NullPointerException rather than at construction, and a null
    // value from get() is passed on unchecked.
    FragmentInjector.injectBus(instance, busProvider.get());
    FragmentInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    FragmentInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    FragmentInjector.injectCrashHelper(instance, crashHelperProvider.get());
    FragmentInjector.injectNavigationListener(instance, navigationListenerProvider.get());
    injectPaymentManager(instance, paymentManagerProvider.get());
    injectProfileConfiguration(instance, profileConfigurationProvider.get());
  }

  public static MembersInjector<PaymentMethodsInformationFragment> create(
      Provider<Bus> busProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<PaymentManager> paymentManagerProvider,
      Provider<ProfileConfiguration> profileConfigurationProvider) {
    return new PaymentMethodsInformationFragment_MembersInjector(
        busProvider, analyticsHelperProvider, authenticationManagerProvider, crashHelperProvider, navigationListenerProvider, paymentManagerProvider, profileConfigurationProvider);
  }

  /**
   * Public and static so the assignment can be made with a ready PaymentManager and no injector
   * instance. It writes the field directly, so paymentManager must stay visible within this
   * package.
   */
  public static void injectPaymentManager(
      PaymentMethodsInformationFragment instance, PaymentManager paymentManager) {
    instance.paymentManager = paymentManager;
  }

  public static void injectProfileConfiguration(
      PaymentMethodsInformationFragment instance,
      ProfileConfiguration profileConfiguration) {
    instance.profileConfiguration = profileConfiguration;
  }
}
