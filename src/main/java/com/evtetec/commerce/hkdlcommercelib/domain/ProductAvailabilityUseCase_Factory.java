/*
 * Supplies ProductAvailabilityUseCase objects, each built around the ProductAvailabilityRepository
 * its provider returns when get() runs. The constructor and create only store that provider.
 */
package com.evtetec.commerce.hkdlcommercelib.domain;

import dagger.internal.Factory;

import com.evtetec.commerce.hkdlcommercelib.data.repository.ProductAvailabilityRepository;

import javax.inject.Provider;

public final class ProductAvailabilityUseCase_Factory implements Factory<ProductAvailabilityUseCase> {
  private final Provider<ProductAvailabilityRepository> availabilityRepositoryProvider;

  public ProductAvailabilityUseCase_Factory(
      Provider<ProductAvailabilityRepository> availabilityRepositoryProvider) {
    this.availabilityRepositoryProvider = availabilityRepositoryProvider;
  }

  @Override
  public ProductAvailabilityUseCase get() {
    // A new use case is made on every call. Nothing is cached here, so whether two use cases share
    // one repository depends on the provider.
    return newInstance(availabilityRepositoryProvider.get());
  }

  public static ProductAvailabilityUseCase_Factory create(
      Provider<ProductAvailabilityRepository> availabilityRepositoryProvider) {
    return new ProductAvailabilityUseCase_Factory(availabilityRepositoryProvider);
  }

  public static ProductAvailabilityUseCase newInstance(
      ProductAvailabilityRepository availabilityRepository) {
    return new ProductAvailabilityUseCase(availabilityRepository);
  }
}
