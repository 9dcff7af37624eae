/*
 * Builds ProductDiscountPriceUseCase objects from a ProductPriceRepository and a
 * ProductPriceMapper. Both providers are held unresolved until get(), which reads the repository
 * provider first and the mapper provider second. It then creates a new use case through
 * newInstance.
 */
package com.evtetec.commerce.hkdlcommercelib.domain;

import dagger.internal.Factory;

import com.evtetec.commerce.hkdlcommercelib.data.repository.ProductPriceRepository;
import com.evtetec.commerce.hkdlcommercelib.domain.mapper.ProductPriceMapper;

import javax.inject.Provider;

public final class ProductDiscountPriceUseCase_Factory implements Factory<ProductDiscountPriceUseCase> {
  private final Provider<ProductPriceRepository> productPriceRepositoryProvider;

  /**
   * The mapper comes through a provider, like the repository, so the factory never holds a mapper
   * itself and takes a new value from the provider each time.
   */
  private final Provider<ProductPriceMapper> productPriceMapperProvider;

  public ProductDiscountPriceUseCase_Factory(
      Provider<ProductPriceRepository> productPriceRepositoryProvider,
      Provider<ProductPriceMapper> productPriceMapperProvider) {
    this.productPriceRepositoryProvider = productPriceRepositoryProvider;
    this.productPriceMapperProvider = productPriceMapperProvider;
  }

  @Override
  public ProductDiscountPriceUseCase get() {
    return newInstance(productPriceRepositoryProvider.get(), productPriceMapperProvider.get());
  }

  public static ProductDiscountPriceUseCase_Factory create(
      Provider<ProductPriceRepository> productPriceRepositoryProvider,
      Provider<ProductPriceMapper> productPriceMapperProvider) {
    return new ProductDiscountPriceUseCase_Factory(productPriceRepositoryProvider, productPriceMapperProvider);
  }

  public static ProductDiscountPriceUseCase newInstance(
      ProductPriceRepository productPriceRepository, ProductPriceMapper productPriceMapper) {
    return new ProductDiscountPriceUseCase(productPriceRepository, productPriceMapper);
  }
}
