/*
 * Supplies PreferenceRepository instances to Dagger, each built around a LocalPreferenceDataSource
 * taken from a stored provider. create and the constructor only keep the provider, and get
 * resolves it and defers to newInstance.
 */
package com.evtetec.hkdlcore.data.repository;

import dagger.internal.Factory;

import com.evtetec.hkdlcore.data.datasource.LocalPreferenceDataSource;

import javax.inject.Provider;

public final class PreferenceRepository_Factory implements Factory<PreferenceRepository> {
  private final Provider<LocalPreferenceDataSource> localPreferenceDataSourceProvider;

  public PreferenceRepository_Factory(
      Provider<LocalPreferenceDataSource> localPreferenceDataSourceProvider) {
    this.localPreferenceDataSourceProvider = localPreferenceDataSourceProvider;
  }

  @Override
  public PreferenceRepository get() {
    // Each call constructs a fresh repository; whether the data source inside is shared depends
    // only on how its provider is scoped.
    return newInstance(localPreferenceDataSourceProvider.get());
  }

  public static PreferenceRepository_Factory create(
      Provider<LocalPreferenceDataSource> localPreferenceDataSourceProvider) {
    return new PreferenceRepository_Factory(localPreferenceDataSourceProvider);
  }

  public static PreferenceRepository newInstance(
      LocalPreferenceDataSource localPreferenceDataSource) {
    return new PreferenceRepository(localPreferenceDataSource);
  }
}
