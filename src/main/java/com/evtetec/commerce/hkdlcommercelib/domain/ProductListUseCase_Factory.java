/*
 * Creates ProductListUseCase objects from a Context, a ProductListRepository, a
 * PreferenceDateRepository and a DataSourceUtils. The four providers are stored untouched at
 * construction. get() reads them in that order and passes the values to newInstance, the one place
 * that calls the ProductListUseCase constructor. Every get() produces a new use case.
 */
package com.evtetec.commerce.hkdlcommercelib.domain;

import android.content.Context;

import dagger.internal.Factory;

import com.evtetec.commerce.hkdlcommercelib.data.datasource.DataSourceUtils;
import com.evtetec.commerce.hkdlcommercelib.data.repository.PreferenceDateRepository;
import com.evtetec.commerce.hkdlcommercelib.data.repository.ProductListRepository;

import javax.inject.Provider;

public final class ProductListUseCase_Factory implements Factory<ProductListUseCase> {
  /**
   * Typed as plain Context; the use case receives whichever Context the provider returns, with no
   * conversion here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ProductListRepository> productListRepositoryProvider;

  private final Provider<PreferenceDateRepository> preferenceDateRepositoryProvider;

  private final Provider<DataSourceUtils> dataSourceUtilsProvider;

  public ProductListUseCase_Factory(
      Provider<Context> contextProvider,
      Provider<ProductListRepository> productListRepositoryProvider,
      Provider<PreferenceDateRepository> preferenceDateRepositoryProvider,
      Provider<DataSourceUtils> dataSourceUtilsProvider) {
    this.contextProvider = contextProvider;
    this.productListRepositoryProvider = productListRepositoryProvider;
    this.preferenceDateRepositoryProvider = preferenceDateRepositoryProvider;
    this.dataSourceUtilsProvider = dataSourceUtilsProvider;
  }

  @Override
  public ProductListUseCase get() {
    // Four providers are read per call, left to right. Nothing is cached between calls, and an
    // exception in any provider leaves no use case built.
    return newInstance(contextProvider.get(), productListRepositoryProvider.get(), preferenceDateRepositoryProvider.get(), dataSourceUtilsProvider.get());
  }

  /**
   * Same effect as the public constructor: a new factory per call.
   */
  public static ProductListUseCase_Factory create(Provider<Context> contextProvider,
      Provider<ProductListRepository> productListRepositoryProvider,
      Provider<PreferenceDateRepository> preferenceDateRepositoryProvider,
      Provider<DataSourceUtils> dataSourceUtilsProvider) {
    return new ProductListUseCase_Factory(contextProvider, productListRepositoryProvider, preferenceDateRepositoryProvider, dataSourceUtilsProvider);
  }

  public static ProductListUseCase newInstance(Context context,
      ProductListRepository productListRepository,
      PreferenceDateRepository preferenceDateRepository, DataSourceUtils dataSourceUtils) {
    return new ProductListUseCase(context, productListRepository, preferenceDateRepository, dataSourceUtils);
  }
}
