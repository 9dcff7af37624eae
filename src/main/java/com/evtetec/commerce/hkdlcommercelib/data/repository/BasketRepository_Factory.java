/*
 * Builds BasketRepository objects for Dagger. The constructor stores a provider of
 * LocalBasketDataSource, and each get() pulls a data source from it and passes it to newInstance,
 * which calls the repository constructor.
 */
package com.evtetec.commerce.hkdlcommercelib.data.repository;

import dagger.internal.Factory;

import com.evtetec.commerce.hkdlcommercelib.data.datasource.LocalBasketDataSource;

import javax.inject.Provider;

public final class BasketRepository_Factory implements Factory<BasketRepository> {
  /**
   * Held for the factory's lifetime and asked again on every get(), so whether data sources are
   * shared depends on how this provider is bound.
   */
  private final Provider<LocalBasketDataSource> localBasketDataSourceProvider;

  public BasketRepository_Factory(
      Provider<LocalBasketDataSource> localBasketDataSourceProvider) {
    this.localBasketDataSourceProvider = localBasketDataSourceProvider;
  }

  @Override
  public BasketRepository get() {
    return newInstance(localBasketDataSourceProvider.get());
  }

  public static BasketRepository_Factory create(
      Provider<LocalBasketDataSource> localBasketDataSourceProvider) {
    return new BasketRepository_Factory(localBasketDataSourceProvider);
  }

  public static BasketRepository newInstance(LocalBasketDataSource localBasketDataSource) {
    return new BasketRepository(localBasketDataSource);
  }
}
