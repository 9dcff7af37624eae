/*
 * Supplies SyncGatewayConfig through the sample module's provideCouchBaseEnvironment. It hands
 * that method HKDLCoreEnvironmentModel, which implements SyncGatewayConfig and carries the sync
 * gateway URL, user, password and database suffix getters.
 */
package com.evtetec.hkdlcore.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.sync.SyncGatewayConfig;

public final class HKDLCoreSampleEnvironmentModule_ProvideCouchBaseEnvironmentFactory implements Factory<SyncGatewayConfig> {
  private final HKDLCoreSampleEnvironmentModule module;

  /**
   * Resolved at each get(), so the sync gateway settings come from whatever model the provider
   * returns at that moment.
   */
  private final Provider<HKDLCoreEnvironmentModel> environmentProvider;

  public HKDLCoreSampleEnvironmentModule_ProvideCouchBaseEnvironmentFactory(
      HKDLCoreSampleEnvironmentModule module,
      Provider<HKDLCoreEnvironmentModel> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public SyncGatewayConfig get() {
    return provideCouchBaseEnvironment(module, environmentProvider.get());
  }

  public static HKDLCoreSampleEnvironmentModule_ProvideCouchBaseEnvironmentFactory create(
      HKDLCoreSampleEnvironmentModule module,
      Provider<HKDLCoreEnvironmentModel> environmentProvider) {
    return new HKDLCoreSampleEnvironmentModule_ProvideCouchBaseEnvironmentFactory(module, environmentProvider);
  }

  /**
   * A null from the module is turned into NullPointerException here, so consumers of
   * SyncGatewayConfig never receive null.
   */
  public static SyncGatewayConfig provideCouchBaseEnvironment(
      HKDLCoreSampleEnvironmentModule instance, HKDLCoreEnvironmentModel environmentModel) {
    return Preconditions.checkNotNullFromProvides(instance.provideCouchBaseEnvironment(environmentModel));
  }
}
