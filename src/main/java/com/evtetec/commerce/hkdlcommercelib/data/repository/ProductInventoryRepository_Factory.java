/*
 * Supplies ProductInventoryRepository objects on demand. The constructor keeps a provider of
 * RemoteProductInventoryDataSource, get() resolves it on each call, and newInstance wraps the
 * result in a new repository.
 */
package com.evtetec.commerce.hkdlcommercelib.data.repository;

import dagger.internal.Factory;

import com.evtetec.commerce.hkdlcommercelib.data.datasource.RemoteProductInventoryDataSource;

import javax.inject.Provider;

public final class ProductInventoryRepository_Factory implements Factory<ProductInventoryRepository> {
  private final Provider<RemoteProductInventoryDataSource> remoteProductInventoryDataSourceProvider;

  public ProductInventoryRepository_Factory(
      Provider<RemoteProductInventoryDataSource> remoteProductInventoryDataSourceProvider) {
    this.remoteProductInventoryDataSourceProvider = remoteProductInventoryDataSourceProvider;
  }

  @Override
  public ProductInventoryRepository get() {
    // An exception thrown by the provider's get() propagates straight out of this method. No
    // repository is created and nothing is stored, so a later call simply tries again.
    return newInstance(remoteProductInventoryDataSourceProvider.get());
  }

  public static ProductInventoryRepository_Factory create(
      Provider<RemoteProductInventoryDataSource> remoteProductInventoryDataSourceProvider) {
    return new ProductInventoryRepository_Factory(remoteProductInventoryDataSourceProvider);
  }

  public static ProductInventoryRepository newInstance(
      RemoteProductInventoryDataSource remoteProductInventoryDataSource) {
    return new ProductInventoryRepository(remoteProductInventoryDataSource);
  }
}
