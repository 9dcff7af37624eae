/*
 * Builds CheckOutUseCase objects from nine dependency providers. The constructor and the static
 * create method only store the providers, and nothing is resolved until get() runs. get() asks
 * each provider for a value in the order the fields are declared, then passes the results to
 * newInstance. newInstance is the single place that calls the CheckOutUseCase constructor, so
 * callers with a provider and callers holding ready objects both go through it. Every get() call
 * makes a new CheckOutUseCase; whether its dependencies are new or shared depends on the providers
 * given.
 */
package com.evtetec.commerce.hkdlcommercelib.domain;

import dagger.internal.Factory;

import com.evtetec.commerce.hkdlcommercelib.data.repository.BasketRepository;
import com.evtetec.commerce.hkdlcommercelib.data.repository.CheckOutRepository;
import com.evtetec.commerce.hkdlcommercelib.data.repository.PricesCalculateRepository;
import com.evtetec.commerce.hkdlcommercelib.data.repository.ProductBasketRepository;

import javax.inject.Provider;

public final class CheckOutUseCase_Factory implements Factory<CheckOutUseCase> {
  /**
   * Each field holds a provider rather than a value, so the dependency it supplies is fetched
   * again at each get() call. The fields are final and are set once in the constructor.
   */
  private final Provider<PricesCalculateRepository> pricesCalculateRepositoryProvider;

  private final Provider<ProfileSessionUseCase> profileSessionUseCaseProvider;

  private final Provider<CheckOutRepository> checkOutRepositoryProvider;

  private final Provider<ConfigProductListUseCase> configProductListUseCaseProvider;

  private final Provider<ProductBasketRepository> productBasketRepositoryProvider;

  private final Provider<ProductBasketUseCase> productBasketUseCaseProvider;

  private final Provider<ProductDiscountPriceUseCase> productDiscountPriceUseCaseProvider;

  private final Provider<ProductAvailabilityUseCase> availabilityUseCaseProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  public CheckOutUseCase_Factory(
      Provider<PricesCalculateRepository> pricesCalculateRepositoryProvider,
      Provider<ProfileSessionUseCase> profileSessionUseCaseProvider,
      Provider<CheckOutRepository> checkOutRepositoryProvider,
      Provider<ConfigProductListUseCase> configProductListUseCaseProvider,
      Provider<ProductBasketRepository> productBasketRepositoryProvider,
      Provider<ProductBasketUseCase> productBasketUseCaseProvider,
      Provider<ProductDiscountPriceUseCase> productDiscountPriceUseCaseProvider,
      Provider<ProductAvailabilityUseCase> availabilityUseCaseProvider,
      Provider<BasketRepository> basketRepositoryProvider) {
    // Stores the providers without calling them, so building the factory never runs their work,
    // and a failing dependency shows up only on the first get().
    this.pricesCalculateRepositoryProvider = pricesCalculateRepositoryProvider;
    this.profileSessionUseCaseProvider = profileSessionUseCaseProvider;
    this.checkOutRepositoryProvider = checkOutRepositoryProvider;
    this.configProductListUseCaseProvider = configProductListUseCaseProvider;
    this.productBasketRepositoryProvider = productBasketRepositoryProvider;
    this.productBasketUseCaseProvider = productBasketUseCaseProvider;
    this.productDiscountPriceUseCaseProvider = productDiscountPriceUseCaseProvider;
    this.availabilityUseCaseProvider = availabilityUseCaseProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
  }

  @Override
  public CheckOutUseCase get() {
    // Java evaluates the nine get() calls left to right, so dependencies resolve in parameter
    // order. An exception from one provider leaves the later ones uncalled. Values go to
    // newInstance as returned, with no null check here.
    return newInstance(pricesCalculateRepositoryProvider.get(), profileSessionUseCaseProvider.get(), checkOutRepositoryProvider.get(), configProductListUseCaseProvider.get(), productBasketRepositoryProvider.get(), productBasketUseCaseProvider.get(), productDiscountPriceUseCaseProvider.get(), availabilityUseCaseProvider.get(), basketRepositoryProvider.get());
  }

  /**
   * Returns a new factory on each call, with the same effect as the public constructor.
   */
  public static CheckOutUseCase_Factory create(
      Provider<PricesCalculateRepository> pricesCalculateRepositoryProvider,
      Provider<ProfileSessionUseCase> profileSessionUseCaseProvider,
      Provider<CheckOutRepository> checkOutRepositoryProvider,
      Provider<ConfigProductListUseCase> configProductListUseCaseProvider,
      Provider<ProductBasketRepository> productBasketRepositoryProvider,
      Provider<ProductBasketUseCase> productBasketUseCaseProvider,
      Provider<ProductDiscountPriceUseCase> productDiscountPriceUseCaseProvider,
      Provider<ProductAvailabilityUseCase> availabilityUseCaseProvider,
      Provider<BasketRepository> basketRepositoryProvider) {
    return new CheckOutUseCase_Factory(pricesCalculateRepositoryProvider, profileSessionUseCaseProvider, checkOutRepositoryProvider, configProductListUseCaseProvider, productBasketRepositoryProvider, productBasketUseCaseProvider, productDiscountPriceUseCaseProvider, availabilityUseCaseProvider, basketRepositoryProvider);
  }

  /**
   * Arguments reach the CheckOutUseCase constructor in exactly this positional order, so
   * reordering the parameters here must also be done at every caller.
   */
  public static CheckOutUseCase newInstance(PricesCalculateRepository pricesCalculateRepository,
      ProfileSessionUseCase profileSessionUseCase, CheckOutRepository checkOutRepository,
      ConfigProductListUseCase configProductListUseCase,
      ProductBasketRepository productBasketRepository, ProductBasketUseCase productBasketUseCase,
      ProductDiscountPriceUseCase productDiscountPriceUseCase,
      ProductAvailabilityUseCase availabilityUseCase, BasketRepository basketRepository) {
    return new CheckOutUseCase(pricesCalculateRepository, profileSessionUseCase, checkOutRepository, configProductListUseCase, productBasketRepository, productBasketUseCase, productDiscountPriceUseCase, availabilityUseCase, basketRepository);
  }
}
