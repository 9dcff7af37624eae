/*
 * Fills a MembershipsAndPassesFragment's injectable fields from nine providers captured at
 * construction. injectMembers calls each provider once and passes the Android injector to
 * DaggerFragment_MembersInjector and five common fields to CommonsFragmentInjector. It then hands
 * the DateUtils time value, the ProfilePluginProvider and the ProfileConfiguration to this class's
 * own static helpers. Nothing is resolved or assigned until injectMembers is called.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import com.evtetec.wdpro.valdelio.Navigator;
import com.evtetec.wdpro.commons.CommonsFragmentInjector;
import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.profile_ui.ProfileConfiguration;
import com.evtetec.wdpro.profile_ui.manager.ProfilePluginProvider;
import com.squareup.otto.Bus;

import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;

public final class MembershipsAndPassesFragment_MembersInjector
    implements MembersInjector<MembershipsAndPassesFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Bus> busProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<Navigator.NavigationListener> navigationListenerProvider;

  /**
   * Feeds the fragment's time field through injectTime in this class, whereas the residency
   * verification activity routes the same DateUtils type through TimeAwareServiceInjector.
   */
  private final Provider<DateUtils> timeProvider;

  /**
   * Despite the name, this javax Provider yields a ProfilePluginProvider object, so
   * profilePluginProvider.get() returns that object itself rather than a plugin.
   */
  private final Provider<ProfilePluginProvider> profilePluginProvider;

  private final Provider<ProfileConfiguration> profileConfigurationProvider;

  /**
   * Stores the nine providers without invoking them; the parameter order matches what create()
   * forwards.
   */
  public MembershipsAndPassesFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Bus> busProvider, Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<DateUtils> timeProvider, Provider<ProfilePluginProvider> profilePluginProvider,
      Provider<ProfileConfiguration> profileConfigurationProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.navigationListenerProvider = navigationListenerProvider;
    this.timeProvider = timeProvider;
    this.profilePluginProvider = profilePluginProvider;
    this.profileConfigurationProvider = profileConfigurationProvider;
  }

  public static MembersInjector<MembershipsAndPassesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Bus> busProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<DateUtils> timeProvider, Provider<ProfilePluginProvider> profilePluginProvider,
      Provider<ProfileConfiguration> profileConfigurationProvider) {
    return new MembershipsAndPassesFragment_MembersInjector(androidInjectorProvider, busProvider,
        analyticsHelperProvider, authenticationManagerProvider, crashHelperProvider,
        navigationListenerProvider, timeProvider, profilePluginProvider,
        profileConfigurationProvider);
  }

  /**
   * On each call every provider is asked once, in the order below; a failure in any get() leaves
   * the fields after it unset.
   */
  @Override
  public void injectMembers(MembershipsAndPassesFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CommonsFragmentInjector.injectBus(instance, busProvider.get());
    CommonsFragmentInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    CommonsFragmentInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    CommonsFragmentInjector.injectCrashHelper(instance, crashHelperProvider.get());
    CommonsFragmentInjector.injectNavigationListener(instance, navigationListenerProvider.get());
    // The three fragment-specific fields are set in the order time, plugin provider,
    // configuration, which differs from the order of the helper methods below. The helpers only
    // assign fields, so this order matters only for when each provider's get() runs.
    injectTime(instance, timeProvider.get());
    injectProfilePluginProvider(instance, profilePluginProvider.get());
    injectProfileConfiguration(instance, profileConfigurationProvider.get());
  }

  /**
   * Assigns the field directly with no check, so a null from the provider is stored as is.
   */
  public static void injectProfilePluginProvider(MembershipsAndPassesFragment instance,
      ProfilePluginProvider profilePluginProvider) {
    instance.profilePluginProvider = profilePluginProvider;
  }

  public static void injectProfileConfiguration(MembershipsAndPassesFragment instance,
      ProfileConfiguration profileConfiguration) {
    instance.profileConfiguration = profileConfiguration;
  }

  /**
   * Public and static like the other two helpers, letting a caller set the DateUtils on an
   * existing fragment without the full injector.
   */
  public static void injectTime(MembershipsAndPassesFragment instance, DateUtils time) {
    instance.time = time;
  }
}
