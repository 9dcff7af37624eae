/*
 * Builds OnePlatformProductListUseCase objects from three other use cases: product list
 * configuration, product availability and discount prices. The providers are kept from
 * construction. Each get() resolves all three, in that order, before handing them to newInstance,
 * which creates a new use case per call.
 */
package com.evtetec.commerce.hkdlcommercelib.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnePlatformProductListUseCase_Factory implements Factory<OnePlatformProductListUseCase> {
  private final Provider<ConfigProductListUseCase> configProductListUseCaseProvider;

  private final Provider<ProductAvailabilityUseCase> availabilityUseCaseProvider;

  private final Provider<ProductDiscountPriceUseCase> productDiscountPriceUseCaseProvider;

  public OnePlatformProductListUseCase_Factory(
      Provider<ConfigProductListUseCase> configProductListUseCaseProvider,
      Provider<ProductAvailabilityUseCase> availabilityUseCaseProvider,
      Provider<ProductDiscountPriceUseCase> productDiscountPriceUseCaseProvider) {
    this.configProductListUseCaseProvider = configProductListUseCaseProvider;
    this.availabilityUseCaseProvider = availabilityUseCaseProvider;
    this.productDiscountPriceUseCaseProvider = productDiscountPriceUseCaseProvider;
  }

  @Override
  public OnePlatformProductListUseCase get() {
    // Each call asks all three providers again, so this factory reuses nothing from an earlier
    // call. An exception from any provider ends the call before a use case exists.
    return newInstance(configProductListUseCaseProvider.get(), availabilityUseCaseProvider.get(), productDiscountPriceUseCaseProvider.get());
  }

  public static OnePlatformProductListUseCase_Factory create(
      Provider<ConfigProductListUseCase> configProductListUseCaseProvider,
      Provider<ProductAvailabilityUseCase> availabilityUseCaseProvider,
      Provider<ProductDiscountPriceUseCase> productDiscountPriceUseCaseProvider) {
    return new OnePlatformProductListUseCase_Factory(configProductListUseCaseProvider, availabilityUseCaseProvider, productDiscountPriceUseCaseProvider);
  }

  /**
   * Accepts ready objects in the same order the providers are read, so a caller can build the use
   * case without the provider chain.
   */
  public static OnePlatformProductListUseCase newInstance(
      ConfigProductListUseCase configProductListUseCase,
      ProductAvailabilityUseCase availabilityUseCase,
      ProductDiscountPriceUseCase productDiscountPriceUseCase) {
    return new OnePlatformProductListUseCase(configProductListUseCase, availabilityUseCase, productDiscountPriceUseCase);
  }
}
