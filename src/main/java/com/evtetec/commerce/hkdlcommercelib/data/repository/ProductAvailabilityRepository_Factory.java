/*
 * Creates ProductAvailabilityRepository instances. A provider of
 * RemoteProductAvailabilityDataSource is captured once, and every get() resolves it and builds a
 * fresh repository through newInstance.
 */
package com.evtetec.commerce.hkdlcommercelib.data.repository;

import dagger.internal.Factory;

import com.evtetec.commerce.hkdlcommercelib.data.datasource.RemoteProductAvailabilityDataSource;

import javax.inject.Provider;

public final class ProductAvailabilityRepository_Factory implements Factory<ProductAvailabilityRepository> {
  /**
   * The factory's only state. It is final, so the provider cannot be swapped after construction.
   */
  private final Provider<RemoteProductAvailabilityDataSource> remoteProductAvailabilityDataSourceProvider;

  public ProductAvailabilityRepository_Factory(
      Provider<RemoteProductAvailabilityDataSource> remoteProductAvailabilityDataSourceProvider) {
    this.remoteProductAvailabilityDataSourceProvider = remoteProductAvailabilityDataSourceProvider;
  }

  @Override
  public ProductAvailabilityRepository get() {
    return newInstance(remoteProductAvailabilityDataSourceProvider.get());
  }

  /**
   * Same result as the constructor. Both leave the provider unresolved until get() is called, so
   * building the factory requests no data source.
   */
  public static ProductAvailabilityRepository_Factory create(
      Provider<RemoteProductAvailabilityDataSource> remoteProductAvailabilityDataSourceProvider) {
    return new ProductAvailabilityRepository_Factory(remoteProductAvailabilityDataSourceProvider);
  }

  public static ProductAvailabilityRepository newInstance(
      RemoteProductAvailabilityDataSource remoteProductAvailabilityDataSource) {
    return new ProductAvailabilityRepository(remoteProductAvailabilityDataSource);
  }
}
