/*
 * Dagger factory that builds a new `PlayInstallReferrerManager` on each `get` call. It pulls a
 * `Context` and an analytics helper from the providers passed to `create`. The factory holds only
 * those providers and no instance.
 */
package com.evtetec.wdpro.park.analytics;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayInstallReferrerManager_Factory implements Factory<PlayInstallReferrerManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public PlayInstallReferrerManager_Factory(Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.contextProvider = contextProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public PlayInstallReferrerManager get() {
    return provideInstance(contextProvider, analyticsHelperProvider);
  }

  public static PlayInstallReferrerManager provideInstance(Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Both dependencies are resolved at construction, in constructor-argument order.
    return new PlayInstallReferrerManager(contextProvider.get(), analyticsHelperProvider.get());
  }

  public static PlayInstallReferrerManager_Factory create(Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new PlayInstallReferrerManager_Factory(contextProvider, analyticsHelperProvider);
  }
}
