/*
 * Supplies MoreViewModel instances for Dagger by holding six providers and resolving them at call
 * time. get forwards the stored providers to the static provideInstance. That method calls get on
 * each provider and hands the six results to the MoreViewModel constructor in this order:
 * authentication manager, analytics helper, badge counter view model, dashboard provider, feature
 * items provider, health-check state helper. create and the public constructor only store
 * providers, so no dependency is looked up until get is called.
 */
package com.evtetec.wdpro.park.morescreen.viewmodels;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.dashboard.DashboardProvider;
import com.evtetec.wdpro.park.helpers.HealthCheckStateHelper;
import com.evtetec.wdpro.park.morescreen.interfaces.MoreFeatureItemsProvider;
import com.evtetec.wdpro.support.badging.BadgeCounterViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
  /**
   * Each field holds a provider rather than a value, so every get looks up each dependency afresh.
   * Whether two view models share an instance depends on the provider passed in, not on this
   * class.
   */
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<BadgeCounterViewModel> badgeCounterViewModelProvider;

  private final Provider<DashboardProvider> dashboardProvider;

  private final Provider<MoreFeatureItemsProvider> moreFeatureItemsProvider;

  private final Provider<HealthCheckStateHelper> healthCheckStateHelperProvider;

  public MoreViewModel_Factory(Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<BadgeCounterViewModel> badgeCounterViewModelProvider,
      Provider<DashboardProvider> dashboardProvider,
      Provider<MoreFeatureItemsProvider> moreFeatureItemsProvider,
      Provider<HealthCheckStateHelper> healthCheckStateHelperProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.badgeCounterViewModelProvider = badgeCounterViewModelProvider;
    this.dashboardProvider = dashboardProvider;
    this.moreFeatureItemsProvider = moreFeatureItemsProvider;
    this.healthCheckStateHelperProvider = healthCheckStateHelperProvider;
  }

  /**
   * Each call builds a new MoreViewModel; the factory keeps no instance between calls.
   */
  @Override
  public MoreViewModel get() {
    return provideInstance(authenticationManagerProvider, analyticsHelperProvider, badgeCounterViewModelProvider, dashboardProvider, moreFeatureItemsProvider, healthCheckStateHelperProvider);
  }

  /**
   * Argument order must match the MoreViewModel constructor exactly. Adding or reordering a
   * constructor parameter means updating this method, get and create together, since all three
   * pass the same six providers in the same order.
   */
  public static MoreViewModel provideInstance(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<BadgeCounterViewModel> badgeCounterViewModelProvider,
      Provider<DashboardProvider> dashboardProvider,
      Provider<MoreFeatureItemsProvider> moreFeatureItemsProvider,
      Provider<HealthCheckStateHelper> healthCheckStateHelperProvider) {
    return new MoreViewModel(authenticationManagerProvider.get(), analyticsHelperProvider.get(), badgeCounterViewModelProvider.get(), dashboardProvider.get(), moreFeatureItemsProvider.get(), healthCheckStateHelperProvider.get());
  }

  /**
   * Only stores the providers; use get or provideInstance to actually build a view model.
   */
  public static MoreViewModel_Factory create(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<BadgeCounterViewModel> badgeCounterViewModelProvider,
      Provider<DashboardProvider> dashboardProvider,
      Provider<MoreFeatureItemsProvider> moreFeatureItemsProvider,
      Provider<HealthCheckStateHelper> healthCheckStateHelperProvider) {
    return new MoreViewModel_Factory(authenticationManagerProvider, analyticsHelperProvider, badgeCounterViewModelProvider, dashboardProvider, moreFeatureItemsProvider, healthCheckStateHelperProvider);
  }

}
