/*
 * Dagger factory for the AuthEnvironment binding. On each get() it fetches the
 * HKDLEnvironmentWrapper from its provider and passes it through
 * HKDLModule.provideAuthenticationEnvironment. That method returns the wrapper itself, and a null
 * result is turned into a NullPointerException.
 */
package com.evtetec.wdpro.hkdl;

import com.evtetec.wdpro.hkdl.settings.HKDLEnvironmentWrapper;
import com.evtetec.wdpro.httpclient.authentication.AuthEnvironment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HKDLModule_ProvideAuthenticationEnvironmentFactory implements Factory<AuthEnvironment> {
  private final HKDLModule module;
  private final Provider<HKDLEnvironmentWrapper> environmentWrapperProvider;

  public HKDLModule_ProvideAuthenticationEnvironmentFactory(HKDLModule module,
      Provider<HKDLEnvironmentWrapper> environmentWrapperProvider) {
    // Null checks here rely on Java assertions, so with assertions disabled a null module fails
    // only on get().
    assert module != null;
    this.module = module;
    assert environmentWrapperProvider != null;
    this.environmentWrapperProvider = environmentWrapperProvider;
  }

  @Override
  public AuthEnvironment get() {
    // Each call re-reads the provider, so the result is the same wrapper only if that provider is
    // scoped.
    AuthEnvironment provided = module.provideAuthenticationEnvironment(environmentWrapperProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point that builds the factory from a module and a wrapper provider.
   */
  public static Factory<AuthEnvironment> create(HKDLModule module,
      Provider<HKDLEnvironmentWrapper> environmentWrapperProvider) {
    return new HKDLModule_ProvideAuthenticationEnvironmentFactory(module, environmentWrapperProvider);
  }
}
