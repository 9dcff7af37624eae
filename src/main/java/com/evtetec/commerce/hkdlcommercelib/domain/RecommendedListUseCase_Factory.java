/*
 * Supplies RecommendedListUseCase instances to Dagger from five providers: the POI location
 * repository, checkout use case, basket repository, product basket use case and translation use
 * case. create stores the providers. get asks each one for a value at call time and hands the
 * values to newInstance, which calls the five-argument constructor. No provider is touched until
 * get runs.
 */
package com.evtetec.commerce.hkdlcommercelib.domain;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.commerce.hkdlcommercelib.data.repository.BasketRepository;
import com.evtetec.hkdlcore.data.repository.PoiLocationConfigRepository;

public final class RecommendedListUseCase_Factory implements Factory<RecommendedListUseCase> {
    /**
     * Fields are declared alphabetically, which differs from the constructor's parameter order.
     * Argument positions in get and newInstance must therefore follow the constructor, not this
     * list.
     */
    private final Provider<BasketRepository> basketRepositoryProvider;
    private final Provider<CheckOutUseCase> checkOutUseCaseProvider;
    private final Provider<PoiLocationConfigRepository> poiLocationConfigRepositoryProvider;
    private final Provider<ProductBasketUseCase> productBasketUseCaseProvider;
    private final Provider<TranslationUseCase> translationUseCaseProvider;

    @Override
    public RecommendedListUseCase get() {
        // Providers are resolved left to right in constructor order. Each call yields a new
        // RecommendedListUseCase, and whether its dependencies are new depends on the providers.
        return newInstance(this.poiLocationConfigRepositoryProvider.get(), this.checkOutUseCaseProvider.get(), this.basketRepositoryProvider.get(), this.productBasketUseCaseProvider.get(), this.translationUseCaseProvider.get());
    }

    private RecommendedListUseCase_Factory(Provider<PoiLocationConfigRepository> poiLocationConfigRepositoryProvider, Provider<CheckOutUseCase> checkOutUseCaseProvider, Provider<BasketRepository> basketRepositoryProvider, Provider<ProductBasketUseCase> productBasketUseCaseProvider, Provider<TranslationUseCase> translationUseCaseProvider) {
        this.poiLocationConfigRepositoryProvider = poiLocationConfigRepositoryProvider;
        this.checkOutUseCaseProvider = checkOutUseCaseProvider;
        this.basketRepositoryProvider = basketRepositoryProvider;
        this.productBasketUseCaseProvider = productBasketUseCaseProvider;
        this.translationUseCaseProvider = translationUseCaseProvider;
    }

    /**
     * Parameter order here matches the constructor and newInstance, so the stored providers line
     * up with the arguments in get.
     */
    public static RecommendedListUseCase_Factory create(Provider<PoiLocationConfigRepository> poiLocationConfigRepositoryProvider, Provider<CheckOutUseCase> checkOutUseCaseProvider, Provider<BasketRepository> basketRepositoryProvider, Provider<ProductBasketUseCase> productBasketUseCaseProvider, Provider<TranslationUseCase> translationUseCaseProvider) {
        return new RecommendedListUseCase_Factory(poiLocationConfigRepositoryProvider, checkOutUseCaseProvider, basketRepositoryProvider, productBasketUseCaseProvider, translationUseCaseProvider);
    }

    public static RecommendedListUseCase newInstance(PoiLocationConfigRepository poiLocationConfigRepository, CheckOutUseCase checkOutUseCase, BasketRepository basketRepository, ProductBasketUseCase productBasketUseCase, TranslationUseCase translationUseCase) {
        return new RecommendedListUseCase(poiLocationConfigRepository, checkOutUseCase, basketRepository, productBasketUseCase, translationUseCase);
    }
}
