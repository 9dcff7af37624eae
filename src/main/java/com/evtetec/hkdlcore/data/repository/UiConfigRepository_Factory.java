/*
 * Supplies UiConfigRepository instances to Dagger. Each repository is built on a
 * LocalUiConfigDataSource. create stores a provider for that source. Each get() resolves the
 * provider and constructs a new repository through newInstance.
 */
package com.evtetec.hkdlcore.data.repository;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.hkdlcore.data.datasource.LocalUiConfigDataSource;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UiConfigRepository_Factory implements Factory<UiConfigRepository> {
  private final Provider<LocalUiConfigDataSource> localUiConfigDataSourceProvider;

  private UiConfigRepository_Factory(
      Provider<LocalUiConfigDataSource> localUiConfigDataSourceProvider) {
    this.localUiConfigDataSourceProvider = localUiConfigDataSourceProvider;
  }

  @Override
  public UiConfigRepository get() {
    // Nothing is cached here; each call yields a separate repository around the provider's current
    // data source.
    return newInstance(localUiConfigDataSourceProvider.get());
  }

  public static UiConfigRepository_Factory create(
      Provider<LocalUiConfigDataSource> localUiConfigDataSourceProvider) {
    return new UiConfigRepository_Factory(localUiConfigDataSourceProvider);
  }

  public static UiConfigRepository newInstance(LocalUiConfigDataSource localUiConfigDataSource) {
    return new UiConfigRepository(localUiConfigDataSource);
  }
}
