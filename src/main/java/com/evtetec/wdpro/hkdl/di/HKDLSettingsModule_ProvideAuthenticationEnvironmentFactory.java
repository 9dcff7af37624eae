/*
 * Supplies an AuthEnvironment to a Dagger graph from an HKDLEnvironment provider. get() goes
 * through provideInstance, which resolves the environment and hands it to
 * proxyProvideAuthenticationEnvironment. That method calls
 * HKDLSettingsModule.provideAuthenticationEnvironment and null-checks the result. The module
 * returns its argument, so the value given out is the provider's HKDLEnvironment typed as
 * AuthEnvironment.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.hkdl.settings.HKDLEnvironment;
import com.evtetec.wdpro.httpclient.authentication.AuthEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLSettingsModule_ProvideAuthenticationEnvironmentFactory implements Factory<AuthEnvironment> {
  private final HKDLSettingsModule module;

  private final Provider<HKDLEnvironment> environmentProvider;

  public HKDLSettingsModule_ProvideAuthenticationEnvironmentFactory(HKDLSettingsModule module,
      Provider<HKDLEnvironment> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public AuthEnvironment get() {
    return provideInstance(module, environmentProvider);
  }

  public static AuthEnvironment provideInstance(HKDLSettingsModule module,
      Provider<HKDLEnvironment> environmentProvider) {
    // A fresh lookup on the environment provider happens for each call; any sharing is up to that
    // provider.
    return proxyProvideAuthenticationEnvironment(module, environmentProvider.get());
  }

  public static HKDLSettingsModule_ProvideAuthenticationEnvironmentFactory create(
      HKDLSettingsModule module, Provider<HKDLEnvironment> environmentProvider) {
    return new HKDLSettingsModule_ProvideAuthenticationEnvironmentFactory(module, environmentProvider);
  }

  public static AuthEnvironment proxyProvideAuthenticationEnvironment(HKDLSettingsModule instance,
      HKDLEnvironment environment) {
    // A null result, possible only when the provider returned null, raises a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideAuthenticationEnvironment(environment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
