/*
 * Builds the AnalyticsEnvironment as a Dagger Factory. get() resolves an AppInstanceIdProvider,
 * passes it to HKDLModule.provideAnalyticsEnvironment and then null-checks the result.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.analytics.AnalyticsEnvironment;
import com.evtetec.wdpro.park.analytics.AppInstanceIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLModule_ProvideAnalyticsEnvironmentFactory implements Factory<AnalyticsEnvironment> {
  private final HKDLModule module;

  private final Provider<AppInstanceIdProvider> appInstanceIdProvider;

  public HKDLModule_ProvideAnalyticsEnvironmentFactory(HKDLModule module,
      Provider<AppInstanceIdProvider> appInstanceIdProvider) {
    this.module = module;
    this.appInstanceIdProvider = appInstanceIdProvider;
  }

  @Override
  public AnalyticsEnvironment get() {
    return provideInstance(module, appInstanceIdProvider);
  }

  public static AnalyticsEnvironment provideInstance(HKDLModule module,
      Provider<AppInstanceIdProvider> appInstanceIdProvider) {
    // The field named appInstanceIdProvider is a javax Provider wrapping the
    // AppInstanceIdProvider. Calling get() on it yields the object the module actually receives.
    return proxyProvideAnalyticsEnvironment(module, appInstanceIdProvider.get());
  }

  public static HKDLModule_ProvideAnalyticsEnvironmentFactory create(HKDLModule module,
      Provider<AppInstanceIdProvider> appInstanceIdProvider) {
    return new HKDLModule_ProvideAnalyticsEnvironmentFactory(module, appInstanceIdProvider);
  }

  public static AnalyticsEnvironment proxyProvideAnalyticsEnvironment(HKDLModule instance,
      AppInstanceIdProvider appInstanceIdProvider) {
    // A null environment from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAnalyticsEnvironment(appInstanceIdProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
