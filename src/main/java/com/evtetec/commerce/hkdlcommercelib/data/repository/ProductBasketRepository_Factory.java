/*
 * Builds ProductBasketRepository objects from a provider of LocalBasketDataSource, the same
 * dependency type BasketRepository_Factory uses. get() resolves it and newInstance calls the
 * constructor.
 */
package com.evtetec.commerce.hkdlcommercelib.data.repository;

import dagger.internal.Factory;

import com.evtetec.commerce.hkdlcommercelib.data.datasource.LocalBasketDataSource;

import javax.inject.Provider;

public final class ProductBasketRepository_Factory implements Factory<ProductBasketRepository> {
  private final Provider<LocalBasketDataSource> localBasketDataSourceProvider;

  public ProductBasketRepository_Factory(
      Provider<LocalBasketDataSource> localBasketDataSourceProvider) {
    this.localBasketDataSourceProvider = localBasketDataSourceProvider;
  }

  @Override
  public ProductBasketRepository get() {
    // Whether basket repositories share one LocalBasketDataSource depends entirely on how the
    // injected provider is bound, since this factory asks it afresh on every call.
    return newInstance(localBasketDataSourceProvider.get());
  }

  public static ProductBasketRepository_Factory create(
      Provider<LocalBasketDataSource> localBasketDataSourceProvider) {
    return new ProductBasketRepository_Factory(localBasketDataSourceProvider);
  }

  public static ProductBasketRepository newInstance(LocalBasketDataSource localBasketDataSource) {
    return new ProductBasketRepository(localBasketDataSource);
  }
}
