/*
 * Builds a ProductListRepository from a RawProductListRepository and a LocalProductListDataSource,
 * each taken from its own provider when get() runs. The raw repository provider can be a
 * RawProductListRepository_Factory, which itself needs a LocalProductListDataSource provider. The
 * local data source type may therefore be requested twice per build, and whether both uses see one
 * instance depends on how that provider is bound.
 */
package com.evtetec.commerce.hkdlcommercelib.data.repository;

import dagger.internal.Factory;

import com.evtetec.commerce.hkdlcommercelib.data.datasource.LocalProductListDataSource;

import javax.inject.Provider;

public final class ProductListRepository_Factory implements Factory<ProductListRepository> {
  private final Provider<RawProductListRepository> rawProductListRepositoryProvider;

  private final Provider<LocalProductListDataSource> localProductListDataSourceProvider;

  public ProductListRepository_Factory(
      Provider<RawProductListRepository> rawProductListRepositoryProvider,
      Provider<LocalProductListDataSource> localProductListDataSourceProvider) {
    this.rawProductListRepositoryProvider = rawProductListRepositoryProvider;
    this.localProductListDataSourceProvider = localProductListDataSourceProvider;
  }

  @Override
  public ProductListRepository get() {
    // Arguments resolve left to right: the raw repository first, then the local data source.
    return newInstance(
        rawProductListRepositoryProvider.get(), localProductListDataSourceProvider.get());
  }

  public static ProductListRepository_Factory create(
      Provider<RawProductListRepository> rawProductListRepositoryProvider,
      Provider<LocalProductListDataSource> localProductListDataSourceProvider) {
    return new ProductListRepository_Factory(
        rawProductListRepositoryProvider, localProductListDataSourceProvider);
  }

  public static ProductListRepository newInstance(
      RawProductListRepository rawProductListRepository,
      LocalProductListDataSource localProductListDataSource) {
    return new ProductListRepository(rawProductListRepository, localProductListDataSource);
  }
}
