/*
 * Supplies WalletWebAnalytics for Dagger by wrapping a single AnalyticsHelper provider. get()
 * fetches a helper and builds a new instance on every call.
 */
package com.evtetec.wdpro.profile_ui.wallet;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletWebAnalytics_Factory implements Factory<WalletWebAnalytics> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public WalletWebAnalytics_Factory(Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public WalletWebAnalytics get() {
    return newInstance(analyticsHelperProvider.get());
  }

  public static WalletWebAnalytics_Factory create(
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new WalletWebAnalytics_Factory(analyticsHelperProvider);
  }

  /**
   * Direct construction path for callers that already hold an AnalyticsHelper. Nothing is cached
   * here.
   */
  public static WalletWebAnalytics newInstance(AnalyticsHelper analyticsHelper) {
    return new WalletWebAnalytics(analyticsHelper);
  }
}
