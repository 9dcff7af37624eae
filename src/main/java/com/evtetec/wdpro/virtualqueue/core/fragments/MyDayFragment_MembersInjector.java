/*
 * Fills the dependency fields of a MyDayFragment through Dagger's MembersInjector contract.
 * Thirteen providers are captured once by the constructor, or by create, which only forwards to
 * it, and are kept for the life of the injector. Each injectMembers call then pulls one value from
 * every provider and writes it into the fragment. The first seven values go through static helpers
 * on FragmentInjector and VirtualQueueBaseFragment_MembersInjector. The last six go through this
 * class's own static inject methods, which can also be called alone to set a single field.
 */
package com.evtetec.wdpro.virtualqueue.core.fragments;

import android.content.SharedPreferences;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.virtualqueue.core.VirtualQueueBaseFragment_MembersInjector;
import com.evtetec.wdpro.virtualqueue.core.interfaces.VirtualQueueNavigationEntriesProvider;
import com.evtetec.wdpro.virtualqueue.core.manager.PerformanceTracking;
import com.evtetec.wdpro.virtualqueue.core.manager.VirtualQueueAnalytics;
import com.evtetec.wdpro.virtualqueue.core.manager.VirtualQueueManager;
import com.evtetec.wdpro.virtualqueue.couchbase.VirtualQueueRepository;
import com.evtetec.wdpro.virtualqueue.themer.VirtualQueueThemer;
import com.evtetec.wdpro.virtualqueue.ui.common.MyDayUtils;
import com.squareup.otto.Bus;

import app.shared.core.navigation.listener.NavigationListener;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;
import app.shared.core.common.FragmentInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers, not values, so nothing is resolved until injectMembers runs. Whether repeated
 * injections share objects depends on how each provider's binding is scoped, since Provider.get
 * may return a new or a shared instance.
 */
public final class MyDayFragment_MembersInjector implements MembersInjector<MyDayFragment> {
  /**
   * All thirteen fields are final and set only in the constructor, so one injector always reads
   * from the same providers.
   */
  private final Provider<Bus> busProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<NavigationListener> navigationListenerProvider;

  private final Provider<VirtualQueueRepository> virtualQueueRepositoryProvider;

  private final Provider<VirtualQueueThemer> vqThemerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<VirtualQueueManager> virtualQueueManagerProvider;

  private final Provider<VirtualQueueAnalytics> virtualQueueAnalyticsProvider;

  private final Provider<VirtualQueueNavigationEntriesProvider> navigationEntriesProvider;

  private final Provider<MyDayUtils> myDayUtilsProvider;

  private final Provider<PerformanceTracking> performanceTrackingProvider;

  /**
   * Stores each provider without calling get and without null checks. A null provider is accepted
   * here and fails with a NullPointerException only when injectMembers calls get on it. The
   * parameter order must stay in step with create, which passes its arguments by position.
   */
  public MyDayFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<NavigationListener> navigationListenerProvider,
      Provider<VirtualQueueRepository> virtualQueueRepositoryProvider,
      Provider<VirtualQueueThemer> vqThemerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<VirtualQueueManager> virtualQueueManagerProvider,
      Provider<VirtualQueueAnalytics> virtualQueueAnalyticsProvider,
      Provider<VirtualQueueNavigationEntriesProvider> navigationEntriesProvider,
      Provider<MyDayUtils> myDayUtilsProvider,
      Provider<PerformanceTracking> performanceTrackingProvider) {
    this.busProvider = busProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.navigationListenerProvider = navigationListenerProvider;
    this.virtualQueueRepositoryProvider = virtualQueueRepositoryProvider;
    this.vqThemerProvider = vqThemerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.virtualQueueManagerProvider = virtualQueueManagerProvider;
    this.virtualQueueAnalyticsProvider = virtualQueueAnalyticsProvider;
    this.navigationEntriesProvider = navigationEntriesProvider;
    this.myDayUtilsProvider = myDayUtilsProvider;
    this.performanceTrackingProvider = performanceTrackingProvider;
  }

  /**
   * Forwards to the constructor in the same argument order and returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<MyDayFragment> create(Provider<Bus> busProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<NavigationListener> navigationListenerProvider,
      Provider<VirtualQueueRepository> virtualQueueRepositoryProvider,
      Provider<VirtualQueueThemer> vqThemerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<VirtualQueueManager> virtualQueueManagerProvider,
      Provider<VirtualQueueAnalytics> virtualQueueAnalyticsProvider,
      Provider<VirtualQueueNavigationEntriesProvider> navigationEntriesProvider,
      Provider<MyDayUtils> myDayUtilsProvider,
      Provider<PerformanceTracking> performanceTrackingProvider) {
    return new MyDayFragment_MembersInjector(busProvider, analyticsHelperProvider, authenticationManagerProvider, crashHelperProvider, navigationListenerProvider, virtualQueueRepositoryProvider, vqThemerProvider, sharedPreferencesProvider, virtualQueueManagerProvider, virtualQueueAnalyticsProvider, navigationEntriesProvider, myDayUtilsProvider, performanceTrackingProvider);
  }

  /**
   * Calls get on the providers one at a time, in the order written, and stores each result before
   * asking the next provider. If a provider throws, fields already written stay set and the rest
   * keep their previous values, so the fragment is left partly injected. Calling this again on the
   * same fragment overwrites every field with fresh provider results.
   */
  @Override
  public void injectMembers(MyDayFragment instance) {
    // The first five values are handed to FragmentInjector helpers together with the fragment; how
    // those helpers store them is decided in that class.
    FragmentInjector.injectBus(instance, busProvider.get());
    FragmentInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    FragmentInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    FragmentInjector.injectCrashHelper(instance, crashHelperProvider.get());
    FragmentInjector.injectNavigationListener(instance, navigationListenerProvider.get());
    // The repository and themer go through the helpers of
    // VirtualQueueBaseFragment_MembersInjector, so MyDayFragment must be accepted where that
    // injector's target type is expected.
    VirtualQueueBaseFragment_MembersInjector.injectVirtualQueueRepository(instance, virtualQueueRepositoryProvider.get());
    VirtualQueueBaseFragment_MembersInjector.injectVqThemer(instance, vqThemerProvider.get());
    // From here on each value is written by a static method of this class, one field per method.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectVirtualQueueManager(instance, virtualQueueManagerProvider.get());
    injectVirtualQueueAnalytics(instance, virtualQueueAnalyticsProvider.get());
    injectNavigationEntriesProvider(instance, navigationEntriesProvider.get());
    injectMyDayUtils(instance, myDayUtilsProvider.get());
    injectPerformanceTracking(instance, performanceTrackingProvider.get());
  }

  /**
   * Writes the field directly, which needs the sharedPreferences field of MyDayFragment to be
   * non-final and reachable from this package. No null check is made, so passing null clears the
   * field. The other static inject methods below follow the same rule.
   */
  public static void injectSharedPreferences(MyDayFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectVirtualQueueManager(MyDayFragment instance,
      VirtualQueueManager virtualQueueManager) {
    instance.virtualQueueManager = virtualQueueManager;
  }

  public static void injectVirtualQueueAnalytics(MyDayFragment instance,
      VirtualQueueAnalytics virtualQueueAnalytics) {
    instance.virtualQueueAnalytics = virtualQueueAnalytics;
  }

  public static void injectNavigationEntriesProvider(MyDayFragment instance,
      VirtualQueueNavigationEntriesProvider navigationEntriesProvider) {
    instance.navigationEntriesProvider = navigationEntriesProvider;
  }

  public static void injectMyDayUtils(MyDayFragment instance, MyDayUtils myDayUtils) {
    instance.myDayUtils = myDayUtils;
  }

  public static void injectPerformanceTracking(MyDayFragment instance,
      PerformanceTracking performanceTracking) {
    instance.performanceTracking = performanceTracking;
  }
}
