/*
 * Fills a BaseAvatarSelectorFragment's injectable fields from eight providers stored at
 * construction. injectMembers reads each provider once and sets the Android injector through
 * DaggerFragment_MembersInjector. It then sets five common fields through CommonsFragmentInjector,
 * and finally the fragment's own avatar sorter and network monitor through the two static helpers
 * below. Fragment injectors use these fragment helpers, not the CommonsInjector and
 * DaggerAppCompatActivity helpers used for activities.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import com.evtetec.wdpro.valdelio.Navigator;
import com.evtetec.wdpro.commons.CommonsFragmentInjector;
import com.evtetec.wdpro.commons.monitor.NetworkMonitor;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.profile_ui.model.AvatarSorter;
import com.squareup.otto.Bus;

import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;

public final class BaseAvatarSelectorFragment_MembersInjector
    implements MembersInjector<BaseAvatarSelectorFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Bus> busProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<Navigator.NavigationListener> navigationListenerProvider;

  /**
   * Typed as the AvatarSorter interface, so the concrete sorter is decided by the binding behind
   * this provider, not by this class.
   */
  private final Provider<AvatarSorter> avatarSorterProvider;

  /**
   * Supplies the NetworkMonitor stored in the fragment's reachabilityMonitor field; the provider
   * takes the field's name.
   */
  private final Provider<NetworkMonitor> reachabilityMonitorProvider;

  /**
   * Keeps the eight providers as given and calls none of them, so no dependency is built until a
   * fragment is injected.
   */
  public BaseAvatarSelectorFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Bus> busProvider, Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<AvatarSorter> avatarSorterProvider,
      Provider<NetworkMonitor> reachabilityMonitorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.navigationListenerProvider = navigationListenerProvider;
    this.avatarSorterProvider = avatarSorterProvider;
    this.reachabilityMonitorProvider = reachabilityMonitorProvider;
  }

  public static MembersInjector<BaseAvatarSelectorFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Bus> busProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<AvatarSorter> avatarSorterProvider,
      Provider<NetworkMonitor> reachabilityMonitorProvider) {
    return new BaseAvatarSelectorFragment_MembersInjector(androidInjectorProvider, busProvider,
        analyticsHelperProvider, authenticationManagerProvider, crashHelperProvider,
        navigationListenerProvider, avatarSorterProvider, reachabilityMonitorProvider);
  }

  /**
   * Unlike the activity injectors, the common fields here come in the order bus, analytics,
   * authentication, crash, navigation, and no NotificationTracker is set. A get() that throws
   * stops the sequence and leaves later fields unset.
   */
  @Override
  public void injectMembers(BaseAvatarSelectorFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CommonsFragmentInjector.injectBus(instance, busProvider.get());
    CommonsFragmentInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    CommonsFragmentInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    CommonsFragmentInjector.injectCrashHelper(instance, crashHelperProvider.get());
    CommonsFragmentInjector.injectNavigationListener(instance, navigationListenerProvider.get());
    // The two fragment-specific fields are set last, after every common field, using the helpers
    // below.
    injectAvatarSorter(instance, avatarSorterProvider.get());
    injectReachabilityMonitor(instance, reachabilityMonitorProvider.get());
  }

  /**
   * Public and static, so an existing fragment can get a sorter without this injector; the field
   * is assigned as given, including null.
   */
  public static void injectAvatarSorter(BaseAvatarSelectorFragment instance,
      AvatarSorter avatarSorter) {
    instance.avatarSorter = avatarSorter;
  }

  public static void injectReachabilityMonitor(BaseAvatarSelectorFragment instance,
      NetworkMonitor reachabilityMonitor) {
    instance.reachabilityMonitor = reachabilityMonitor;
  }
}
