/*
 * Produces ProductPriceRepository instances by resolving a stored provider of
 * RemoteProductPriceDataSource on each get() and passing the result to newInstance, which calls
 * the repository constructor.
 */
package com.evtetec.commerce.hkdlcommercelib.data.repository;

import dagger.internal.Factory;

import com.evtetec.commerce.hkdlcommercelib.data.datasource.RemoteProductPriceDataSource;

import javax.inject.Provider;

public final class ProductPriceRepository_Factory implements Factory<ProductPriceRepository> {
  private final Provider<RemoteProductPriceDataSource> remoteProductPriceDataSourceProvider;

  public ProductPriceRepository_Factory(
      Provider<RemoteProductPriceDataSource> remoteProductPriceDataSourceProvider) {
    this.remoteProductPriceDataSourceProvider = remoteProductPriceDataSourceProvider;
  }

  @Override
  public ProductPriceRepository get() {
    // Never cached: each call yields a new ProductPriceRepository, holding whatever data source
    // the provider returns at that call.
    return newInstance(remoteProductPriceDataSourceProvider.get());
  }

  public static ProductPriceRepository_Factory create(
      Provider<RemoteProductPriceDataSource> remoteProductPriceDataSourceProvider) {
    return new ProductPriceRepository_Factory(remoteProductPriceDataSourceProvider);
  }

  /**
   * Static helper that needs no provider and performs only the constructor call.
   */
  public static ProductPriceRepository newInstance(
      RemoteProductPriceDataSource remoteProductPriceDataSource) {
    return new ProductPriceRepository(remoteProductPriceDataSource);
  }
}
