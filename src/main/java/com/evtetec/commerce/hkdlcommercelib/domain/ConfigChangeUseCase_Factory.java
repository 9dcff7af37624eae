/*
 * Supplies ConfigChangeUseCase objects built around an HKDLConfigInfoRepository. The repository
 * provider is held from construction and read only inside get(), which creates a new use case on
 * every call.
 */
package com.evtetec.commerce.hkdlcommercelib.domain;

import dagger.internal.Factory;

import com.evtetec.hkdlcore.couchbase.HKDLConfigInfoRepository;

import javax.inject.Provider;

public final class ConfigChangeUseCase_Factory implements Factory<ConfigChangeUseCase> {
  private final Provider<HKDLConfigInfoRepository> configInfoRepositoryProvider;

  public ConfigChangeUseCase_Factory(
      Provider<HKDLConfigInfoRepository> configInfoRepositoryProvider) {
    this.configInfoRepositoryProvider = configInfoRepositoryProvider;
  }

  @Override
  public ConfigChangeUseCase get() {
    // The repository is fetched at this moment, not cached, so each use case gets whatever the
    // provider returns now.
    return newInstance(configInfoRepositoryProvider.get());
  }

  public static ConfigChangeUseCase_Factory create(
      Provider<HKDLConfigInfoRepository> configInfoRepositoryProvider) {
    return new ConfigChangeUseCase_Factory(configInfoRepositoryProvider);
  }

  public static ConfigChangeUseCase newInstance(
      HKDLConfigInfoRepository configInfoRepository) {
    return new ConfigChangeUseCase(configInfoRepository);
  }
}
