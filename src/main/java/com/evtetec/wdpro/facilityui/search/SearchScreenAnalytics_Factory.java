/*
 * Supplies SearchScreenAnalytics objects to Dagger. The factory keeps a provider of
 * AnalyticsHelper, and each get() call asks that provider for a helper and passes it to a new
 * analytics object.
 */
package com.evtetec.wdpro.facilityui.search;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchScreenAnalytics_Factory implements Factory<SearchScreenAnalytics> {
  private final Provider<AnalyticsHelper> helperProvider;

  public SearchScreenAnalytics_Factory(Provider<AnalyticsHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public SearchScreenAnalytics get() {
    return provideInstance(helperProvider);
  }

  public static SearchScreenAnalytics provideInstance(Provider<AnalyticsHelper> helperProvider) {
    // Nothing is cached here, so a second call makes a second SearchScreenAnalytics and asks the
    // provider again.
    return new SearchScreenAnalytics(helperProvider.get());
  }

  public static SearchScreenAnalytics_Factory create(Provider<AnalyticsHelper> helperProvider) {
    return new SearchScreenAnalytics_Factory(helperProvider);
  }
}
