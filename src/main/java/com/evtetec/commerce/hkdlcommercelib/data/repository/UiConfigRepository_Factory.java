/*
 * Supplies UiConfigRepository objects. A provider of LocalUiConfigDataSource is captured at
 * construction, resolved on each get(), and handed to newInstance, which calls the repository
 * constructor.
 */
package com.evtetec.commerce.hkdlcommercelib.data.repository;

import dagger.internal.Factory;

import com.evtetec.commerce.hkdlcommercelib.data.datasource.LocalUiConfigDataSource;

import javax.inject.Provider;

public final class UiConfigRepository_Factory implements Factory<UiConfigRepository> {
  private final Provider<LocalUiConfigDataSource> localUiConfigDataSourceProvider;

  public UiConfigRepository_Factory(
      Provider<LocalUiConfigDataSource> localUiConfigDataSourceProvider) {
    this.localUiConfigDataSourceProvider = localUiConfigDataSourceProvider;
  }

  @Override
  public UiConfigRepository get() {
    // Each call produces a separate UiConfigRepository; any sharing between them comes only from
    // the data source the provider hands back.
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
