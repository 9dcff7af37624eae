/*
 * Builds ProductBasketUseCase objects from three repositories: product basket, basket and product
 * list. Construction keeps only the providers. get() resolves them in that order and passes the
 * results to newInstance, so each call gives a new use case tied to the repositories the providers
 * hand out at that moment.
 */
package com.evtetec.commerce.hkdlcommercelib.domain;

import dagger.internal.Factory;

import com.evtetec.commerce.hkdlcommercelib.data.repository.BasketRepository;
import com.evtetec.commerce.hkdlcommercelib.data.repository.ProductBasketRepository;
import com.evtetec.commerce.hkdlcommercelib.data.repository.ProductListRepository;

import javax.inject.Provider;

public final class ProductBasketUseCase_Factory implements Factory<ProductBasketUseCase> {
  private final Provider<ProductBasketRepository> productBasketRepositoryProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<ProductListRepository> productListRepositoryProvider;

  public ProductBasketUseCase_Factory(
      Provider<ProductBasketRepository> productBasketRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<ProductListRepository> productListRepositoryProvider) {
    this.productBasketRepositoryProvider = productBasketRepositoryProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.productListRepositoryProvider = productListRepositoryProvider;
  }

  @Override
  public ProductBasketUseCase get() {
    // Left-to-right evaluation fetches the product basket repository first and the product list
    // repository last. A failing provider stops the sequence.
    return newInstance(productBasketRepositoryProvider.get(), basketRepositoryProvider.get(), productListRepositoryProvider.get());
  }

  public static ProductBasketUseCase_Factory create(
      Provider<ProductBasketRepository> productBasketRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<ProductListRepository> productListRepositoryProvider) {
    return new ProductBasketUseCase_Factory(productBasketRepositoryProvider, basketRepositoryProvider, productListRepositoryProvider);
  }

  /**
   * Use this when the repositories are already at hand; it creates a new ProductBasketUseCase with
   * them directly and is also the path get() takes.
   */
  public static ProductBasketUseCase newInstance(
      ProductBasketRepository productBasketRepository, BasketRepository basketRepository,
      ProductListRepository productListRepository) {
    return new ProductBasketUseCase(productBasketRepository, basketRepository, productListRepository);
  }
}
