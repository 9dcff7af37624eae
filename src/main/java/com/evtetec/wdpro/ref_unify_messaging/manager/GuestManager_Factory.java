/*
 * Builds GuestManager instances for dependency injection from four providers. The providers are
 * stored when the factory is created and are only resolved when an instance is built. get() and
 * the static provideInstance follow the same path. Each call constructs a new GuestManager,
 * because the factory holds no instance of its own.
 */
package com.evtetec.wdpro.ref_unify_messaging.manager;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.ref_unify_messaging.analytics.AnalyticsCacheUiPreference;
import com.evtetec.wdpro.ref_unify_messaging.listener.SubscriptionListsListener;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class GuestManager_Factory implements Factory<GuestManager> {
  /**
   * Each provider is kept unresolved, so every get() asks all four providers for their current
   * values again.
   */
  private final Provider<Context> contextProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<AnalyticsCacheUiPreference> analyticsCacheUiPreferenceProvider;
  private final Provider<Set<SubscriptionListsListener>> subscriptionListsListenersProvider;

  public GuestManager_Factory(Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AnalyticsCacheUiPreference> analyticsCacheUiPreferenceProvider,
      Provider<Set<SubscriptionListsListener>> subscriptionListsListenersProvider) {
    this.contextProvider = contextProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.analyticsCacheUiPreferenceProvider = analyticsCacheUiPreferenceProvider;
    this.subscriptionListsListenersProvider = subscriptionListsListenersProvider;
  }

  @Override public GuestManager get() {
    // Delegating to provideInstance keeps the instance path and the static path building the
    // object the same way.
    return provideInstance(contextProvider, analyticsHelperProvider, analyticsCacheUiPreferenceProvider, subscriptionListsListenersProvider);
  }

  public static GuestManager provideInstance(
      Provider<Context> contextProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<AnalyticsCacheUiPreference> analyticsCacheUiPreferenceProvider, Provider<Set<SubscriptionListsListener>> subscriptionListsListenersProvider) {
    // The arguments are passed in the order of the GuestManager constructor: context, analytics
    // helper, analytics cache preference, then listener set.
    return new GuestManager(contextProvider.get(), analyticsHelperProvider.get(), analyticsCacheUiPreferenceProvider.get(), subscriptionListsListenersProvider.get());
  }

  public static GuestManager_Factory create(
      Provider<Context> contextProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<AnalyticsCacheUiPreference> analyticsCacheUiPreferenceProvider, Provider<Set<SubscriptionListsListener>> subscriptionListsListenersProvider) {
    // create only wraps the providers, and nothing is resolved until get() is called.
    return new GuestManager_Factory(contextProvider, analyticsHelperProvider, analyticsCacheUiPreferenceProvider, subscriptionListsListenersProvider);
  }
}
