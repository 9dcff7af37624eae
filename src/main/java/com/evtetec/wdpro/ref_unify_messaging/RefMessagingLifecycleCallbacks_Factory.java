/*
 * Creates RefMessagingLifecycleCallbacks from an analytics helper provider, resolving it on every
 * get(), so each call yields a new instance. The foreground count is still shared because it is
 * static.
 */
package com.evtetec.wdpro.ref_unify_messaging;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefMessagingLifecycleCallbacks_Factory implements Factory<RefMessagingLifecycleCallbacks> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public RefMessagingLifecycleCallbacks_Factory(Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public RefMessagingLifecycleCallbacks get() {
    return provideInstance(analyticsHelperProvider);
  }

  public static RefMessagingLifecycleCallbacks provideInstance(
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // The helper is resolved only here; create and the constructor just store the provider.
    return new RefMessagingLifecycleCallbacks(analyticsHelperProvider.get());
  }

  public static RefMessagingLifecycleCallbacks_Factory create(
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new RefMessagingLifecycleCallbacks_Factory(analyticsHelperProvider);
  }
}
