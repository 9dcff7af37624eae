/*
 * Dagger factory for AnalyticsCacheUiPreference. It stores a Context provider and an
 * AnalyticsHelper provider, reads both on each get(), and builds a new instance each time without
 * caching it.
 */
package com.evtetec.wdpro.ref_unify_messaging.analytics;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsCacheUiPreference_Factory implements Factory<AnalyticsCacheUiPreference> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public AnalyticsCacheUiPreference_Factory(
      Provider<Context> contextProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.contextProvider = contextProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public AnalyticsCacheUiPreference get() {
    return provideInstance(contextProvider, analyticsHelperProvider);
  }

  public static AnalyticsCacheUiPreference provideInstance(
      Provider<Context> contextProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Each provider is read once, in the constructor's parameter order.
    return new AnalyticsCacheUiPreference(contextProvider.get(), analyticsHelperProvider.get());
  }

  public static AnalyticsCacheUiPreference_Factory create(
      Provider<Context> contextProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Only stores the providers; nothing is resolved until get().
    return new AnalyticsCacheUiPreference_Factory(contextProvider, analyticsHelperProvider);
  }
}
