/*
 * Supplies ConfigInfoUseCase instances: create wraps a provider of the config-info repository, and
 * each get pulls a repository from it and hands it to newInstance, which calls the use case
 * constructor.
 */
package com.evtetec.hkdlreservation.domain;

import dagger.internal.Factory;

import com.evtetec.hkdlcore.couchbase.HKDLConfigInfoRepository;

import javax.inject.Provider;

public final class ConfigInfoUseCase_Factory implements Factory<ConfigInfoUseCase> {
  private final Provider<HKDLConfigInfoRepository> configInfoRepositoryProvider;

  public ConfigInfoUseCase_Factory(
      Provider<HKDLConfigInfoRepository> configInfoRepositoryProvider) {
    this.configInfoRepositoryProvider = configInfoRepositoryProvider;
  }

  @Override
  public ConfigInfoUseCase get() {
    // Each call builds a new use case and asks the provider again, so whether instances share a
    // repository depends on what that provider returns.
    return newInstance(configInfoRepositoryProvider.get());
  }

  public static ConfigInfoUseCase_Factory create(
      Provider<HKDLConfigInfoRepository> configInfoRepositoryProvider) {
    return new ConfigInfoUseCase_Factory(configInfoRepositoryProvider);
  }

  public static ConfigInfoUseCase newInstance(HKDLConfigInfoRepository configInfoRepository) {
    return new ConfigInfoUseCase(configInfoRepository);
  }
}
