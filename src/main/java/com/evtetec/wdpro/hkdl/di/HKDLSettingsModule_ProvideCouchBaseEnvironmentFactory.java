/*
 * Builds a CouchBaseEnvironment by passing an HKDLEnvironment to
 * HKDLSettingsModule.provideCouchBaseEnvironment. get() hands its two fields to the static
 * provideInstance, which resolves the environment and passes it on to
 * proxyProvideCouchBaseEnvironment. A null result from the module is rejected there. Nothing is
 * stored between calls, so each get() asks both the provider and the module again.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.dash.couchbase.CouchBaseEnvironment;
import com.evtetec.wdpro.hkdl.settings.HKDLEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLSettingsModule_ProvideCouchBaseEnvironmentFactory implements Factory<CouchBaseEnvironment> {
  private final HKDLSettingsModule module;

  /**
   * Read only when a value is requested, not at construction, so the environment need not exist
   * yet when this factory is created.
   */
  private final Provider<HKDLEnvironment> environmentProvider;

  public HKDLSettingsModule_ProvideCouchBaseEnvironmentFactory(HKDLSettingsModule module,
      Provider<HKDLEnvironment> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public CouchBaseEnvironment get() {
    return provideInstance(module, environmentProvider);
  }

  public static CouchBaseEnvironment provideInstance(HKDLSettingsModule module,
      Provider<HKDLEnvironment> environmentProvider) {
    // The environment provider is called once for each invocation.
    return proxyProvideCouchBaseEnvironment(module, environmentProvider.get());
  }

  public static HKDLSettingsModule_ProvideCouchBaseEnvironmentFactory create(
      HKDLSettingsModule module, Provider<HKDLEnvironment> environmentProvider) {
    return new HKDLSettingsModule_ProvideCouchBaseEnvironmentFactory(module, environmentProvider);
  }

  public static CouchBaseEnvironment proxyProvideCouchBaseEnvironment(HKDLSettingsModule instance,
      HKDLEnvironment environment) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, so a caller receives either a non-null environment or an exception.
    return Preconditions.checkNotNull(instance.provideCouchBaseEnvironment(environment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
