/*
 * Creates ConfigProductListUseCase objects that combine a UiConfigUseCase and a
 * ProductListUseCase. The constructor and create only store the two providers, which are read in
 * get(). Every get() therefore yields a new instance built from the providers' current values.
 */
package com.evtetec.commerce.hkdlcommercelib.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigProductListUseCase_Factory implements Factory<ConfigProductListUseCase> {
  private final Provider<UiConfigUseCase> uiConfigUseCaseProvider;

  private final Provider<ProductListUseCase> productListUseCaseProvider;

  public ConfigProductListUseCase_Factory(Provider<UiConfigUseCase> uiConfigUseCaseProvider,
      Provider<ProductListUseCase> productListUseCaseProvider) {
    this.uiConfigUseCaseProvider = uiConfigUseCaseProvider;
    this.productListUseCaseProvider = productListUseCaseProvider;
  }

  @Override
  public ConfigProductListUseCase get() {
    // The UI config provider is called before the product list provider; if the first throws, the
    // second is never asked.
    return newInstance(uiConfigUseCaseProvider.get(), productListUseCaseProvider.get());
  }

  public static ConfigProductListUseCase_Factory create(
      Provider<UiConfigUseCase> uiConfigUseCaseProvider,
      Provider<ProductListUseCase> productListUseCaseProvider) {
    return new ConfigProductListUseCase_Factory(uiConfigUseCaseProvider, productListUseCaseProvider);
  }

  public static ConfigProductListUseCase newInstance(UiConfigUseCase uiConfigUseCase,
      ProductListUseCase productListUseCase) {
    return new ConfigProductListUseCase(uiConfigUseCase, productListUseCase);
  }
}
