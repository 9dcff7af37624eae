/*
 * Fills the injectable members of an AvatarSelectorFragment that already exists, since the
 * platform creates fragments without passing dependencies to a constructor. The constructor and
 * create only keep nine providers. injectMembers resolves each one and writes the value through
 * static setters: first the Android injector, then the bus, analytics, authentication, crash and
 * navigation members, then the avatar sorter and reachability monitor, and the presenter last.
 */
package com.evtetec.wdpro.profile_ui.avatar_selector.presentation.view;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import com.evtetec.wdpro.valdelio.Navigator;
import com.evtetec.wdpro.commons.PagedLiveDataFactory;
import com.evtetec.wdpro.commons.monitor.NetworkMonitor;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.profile_ui.avatar_selector.presentation.presenter.AvatarSelectorPresenter;
import com.evtetec.wdpro.profile_ui.model.AvatarSorter;
import com.evtetec.wdpro.profile_ui.ui.fragments.BaseAvatarSelectorFragment_MembersInjector;
import com.squareup.otto.StickyEventBus;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;

public final class AvatarSelectorFragment_MembersInjector implements MembersInjector<AvatarSelectorFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<StickyEventBus> busProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<Navigator.NavigationListener> navigationListenerProvider;

  private final Provider<AvatarSorter> avatarSorterProvider;

  /**
   * Its value is written through injectReachabilityMonitor, so the fragment side names it a
   * reachability monitor although the type is NetworkMonitor.
   */
  private final Provider<NetworkMonitor> reachabilityMonitorProvider;

  private final Provider<AvatarSelectorPresenter> presenterProvider;

  public AvatarSelectorFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<StickyEventBus> busProvider, Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<AvatarSorter> avatarSorterProvider, Provider<NetworkMonitor> reachabilityMonitorProvider,
      Provider<AvatarSelectorPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.navigationListenerProvider = navigationListenerProvider;
    this.avatarSorterProvider = avatarSorterProvider;
    this.reachabilityMonitorProvider = reachabilityMonitorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns the injector under the MembersInjector interface; no provider is called until
   * injectMembers runs.
   */
  public static MembersInjector<AvatarSelectorFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<StickyEventBus> busProvider, Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<AvatarSorter> avatarSorterProvider, Provider<NetworkMonitor> reachabilityMonitorProvider,
      Provider<AvatarSelectorPresenter> presenterProvider) {
    return new AvatarSelectorFragment_MembersInjector(androidInjectorProvider, busProvider, analyticsHelperProvider, authenticationManagerProvider, crashHelperProvider, navigationListenerProvider, avatarSorterProvider, reachabilityMonitorProvider, presenterProvider);
  }

  /**
   * Assigns the fragment's presenter field directly from another class in the same package, so
   * that field cannot be private. Hiding or renaming it breaks this setter.
   */
  public static void injectPresenter(AvatarSelectorFragment instance,
      AvatarSelectorPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Each provider is called exactly once per injection, in the order below. If one throws, members
   * written before it stay set and the rest stay untouched, so a fragment may be left half
   * injected.
   */
  @Override
  public void injectMembers(AvatarSelectorFragment instance) {
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The bus member takes a StickyEventBus, unlike the plain Bus the presenter receives.
    PagedLiveDataFactory.injectBus(instance, busProvider.get());
    PagedLiveDataFactory.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    PagedLiveDataFactory.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    PagedLiveDataFactory.injectCrashHelper(instance, crashHelperProvider.get());
    PagedLiveDataFactory.injectNavigationListener(instance, navigationListenerProvider.get());
    // Sorter and reachability monitor go through BaseAvatarSelectorFragment_MembersInjector's
    // static setters after the five shared members.
    BaseAvatarSelectorFragment_MembersInjector.injectAvatarSorter(instance, avatarSorterProvider.get());
    BaseAvatarSelectorFragment_MembersInjector.injectReachabilityMonitor(instance, reachabilityMonitorProvider.get());
    // The presenter comes last, so every other member is already in place when it is assigned. A
    // repeat injection replaces the presenter already held.
    injectPresenter(instance, presenterProvider.get());
  }
}
