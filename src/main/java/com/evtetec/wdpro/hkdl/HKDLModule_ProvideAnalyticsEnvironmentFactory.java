/*
 * Dagger factory for the AnalyticsEnvironment binding. On each get() it pulls an
 * AuthenticationManager from its provider and passes it to HKDLModule.provideAnalyticsEnvironment.
 * A null result is rejected with a NullPointerException.
 */
package com.evtetec.wdpro.hkdl;

import com.evtetec.wdpro.analytics.AnalyticsEnvironment;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HKDLModule_ProvideAnalyticsEnvironmentFactory implements Factory<AnalyticsEnvironment> {
  private final HKDLModule module;
  private final Provider<AuthenticationManager> managerProvider;

  public HKDLModule_ProvideAnalyticsEnvironmentFactory(HKDLModule module,
      Provider<AuthenticationManager> managerProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null argument is stored
    // and fails later, in get().
    assert module != null;
    this.module = module;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public AnalyticsEnvironment get() {
    // get() builds a new environment on each call; reuse depends on whatever scoping wraps this
    // factory.
    AnalyticsEnvironment provided = module.provideAnalyticsEnvironment(managerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AnalyticsEnvironment> create(HKDLModule module,
      Provider<AuthenticationManager> managerProvider) {
    return new HKDLModule_ProvideAnalyticsEnvironmentFactory(module, managerProvider);
  }
}
