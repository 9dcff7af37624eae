/*
 * Creates ProductDetailUseCase objects around a ProductInventoryRepository. The repository comes
 * from a provider that is stored when the factory is built and read only on each get() call.
 */
package com.evtetec.commerce.hkdlcommercelib.domain;

import dagger.internal.Factory;

import com.evtetec.commerce.hkdlcommercelib.data.repository.ProductInventoryRepository;

import javax.inject.Provider;

public final class ProductDetailUseCase_Factory implements Factory<ProductDetailUseCase> {
  private final Provider<ProductInventoryRepository> productInventoryRepositoryProvider;

  public ProductDetailUseCase_Factory(
      Provider<ProductInventoryRepository> productInventoryRepositoryProvider) {
    this.productInventoryRepositoryProvider = productInventoryRepositoryProvider;
  }

  @Override
  public ProductDetailUseCase get() {
    // Each call reads the provider again and returns a new use case. A null from the provider is
    // passed on without a check.
    return newInstance(productInventoryRepositoryProvider.get());
  }

  public static ProductDetailUseCase_Factory create(
      Provider<ProductInventoryRepository> productInventoryRepositoryProvider) {
    return new ProductDetailUseCase_Factory(productInventoryRepositoryProvider);
  }

  public static ProductDetailUseCase newInstance(
      ProductInventoryRepository productInventoryRepository) {
    return new ProductDetailUseCase(productInventoryRepository);
  }
}
