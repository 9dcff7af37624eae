/*
 * Supplies AvatarSelectorPresenter objects by resolving four dependencies, an event Bus, an
 * AuthenticationManager, a ProfileManager and an AnalyticsHelper, and passing them to the
 * presenter's constructor. The constructor and create only store providers, and resolution happens
 * in get. newInstance builds a presenter from values the caller already holds.
 */
package com.evtetec.wdpro.profile_ui.avatar_selector.presentation.presenter;

import dagger.internal.Factory;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.squareup.otto.Bus;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

public final class AvatarSelectorPresenter_Factory implements Factory<AvatarSelectorPresenter> {
  private final Provider<Bus> busProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public AvatarSelectorPresenter_Factory(Provider<Bus> busProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<ProfileManager> profileManagerProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.busProvider = busProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public AvatarSelectorPresenter get() {
    // Providers are asked in argument order, bus first and analytics last, and each call yields a
    // new presenter. If one provider throws, the later ones are not asked and nothing is built.
    return newInstance(busProvider.get(), authenticationManagerProvider.get(), profileManagerProvider.get(), analyticsHelperProvider.get());
  }

  public static AvatarSelectorPresenter_Factory create(Provider<Bus> busProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<ProfileManager> profileManagerProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new AvatarSelectorPresenter_Factory(busProvider, authenticationManagerProvider, profileManagerProvider, analyticsHelperProvider);
  }

  /**
   * Skips the providers entirely, taking the four values directly from the caller.
   */
  public static AvatarSelectorPresenter newInstance(Bus bus,
      AuthenticationManager authenticationManager, ProfileManager profileManager,
      AnalyticsHelper analyticsHelper) {
    return new AvatarSelectorPresenter(bus, authenticationManager, profileManager, analyticsHelper);
  }
}
