/*
 * Fills a ProfileViewFragment's injectable fields from seven providers saved at construction.
 * injectMembers asks each provider once. The Android injector goes through
 * DaggerFragment_MembersInjector, and five common fields go through CommonsFragmentInjector. The
 * fragment's single own field, profileConfiguration, is set through injectProfileConfiguration. It
 * mirrors the ProfileViewActivity injector but uses the fragment helpers and sets no
 * NotificationTracker.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import com.evtetec.wdpro.valdelio.Navigator;
import com.evtetec.wdpro.commons.CommonsFragmentInjector;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.profile_ui.ProfileConfiguration;
import com.squareup.otto.Bus;

import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;

public final class ProfileViewFragment_MembersInjector implements MembersInjector<ProfileViewFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Bus> busProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<Navigator.NavigationListener> navigationListenerProvider;

  /**
   * The only provider whose value is assigned by this class's own helper; the other six go through
   * shared helper classes.
   */
  private final Provider<ProfileConfiguration> profileConfigurationProvider;

  /**
   * Stores the providers unchanged and calls none, so building the injector creates no dependency.
   */
  public ProfileViewFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Bus> busProvider, Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<ProfileConfiguration> profileConfigurationProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.navigationListenerProvider = navigationListenerProvider;
    this.profileConfigurationProvider = profileConfigurationProvider;
  }

  /**
   * Returns the injector as MembersInjector<ProfileViewFragment>, hiding the concrete class from
   * callers; it does nothing beyond calling the constructor.
   */
  public static MembersInjector<ProfileViewFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Bus> busProvider, Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<ProfileConfiguration> profileConfigurationProvider) {
    return new ProfileViewFragment_MembersInjector(androidInjectorProvider, busProvider,
        analyticsHelperProvider, authenticationManagerProvider, crashHelperProvider,
        navigationListenerProvider, profileConfigurationProvider);
  }

  /**
   * Runs once per fragment injection. Each call asks the providers again, so shared or fresh
   * values depend on their bindings, and an exception from any get() leaves later fields unset.
   */
  @Override
  public void injectMembers(ProfileViewFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CommonsFragmentInjector.injectBus(instance, busProvider.get());
    CommonsFragmentInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    CommonsFragmentInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    CommonsFragmentInjector.injectCrashHelper(instance, crashHelperProvider.get());
    CommonsFragmentInjector.injectNavigationListener(instance, navigationListenerProvider.get());
    injectProfileConfiguration(instance, profileConfigurationProvider.get());
  }

  /**
   * Writes the field with no check, so null is stored as given; it is public and static so a
   * caller can set the configuration without the whole injector.
   */
  public static void injectProfileConfiguration(ProfileViewFragment instance,
      ProfileConfiguration profileConfiguration) {
    instance.profileConfiguration = profileConfiguration;
  }
}
