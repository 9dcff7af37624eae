/*
 * Supplies PreferenceDateRepository instances to Dagger. Each repository is built around a single
 * PreferenceDateDataSource. create wraps a provider for it, and each get() resolves that provider
 * and builds a new repository through newInstance.
 */
package com.evtetec.hkdlcore.data.repository;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.hkdlcore.data.datasource.PreferenceDateDataSource;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreferenceDateRepository_Factory implements Factory<PreferenceDateRepository> {
  private final Provider<PreferenceDateDataSource> preferenceDateDataSourceProvider;

  private PreferenceDateRepository_Factory(
      Provider<PreferenceDateDataSource> preferenceDateDataSourceProvider) {
    this.preferenceDateDataSourceProvider = preferenceDateDataSourceProvider;
  }

  @Override
  public PreferenceDateRepository get() {
    // Every call constructs a new repository, but the data source inside it is whatever the
    // provider returns, which may be shared.
    return newInstance(preferenceDateDataSourceProvider.get());
  }

  public static PreferenceDateRepository_Factory create(
      Provider<PreferenceDateDataSource> preferenceDateDataSourceProvider) {
    return new PreferenceDateRepository_Factory(preferenceDateDataSourceProvider);
  }

  public static PreferenceDateRepository newInstance(
      PreferenceDateDataSource preferenceDateDataSource) {
    return new PreferenceDateRepository(preferenceDateDataSource);
  }
}
