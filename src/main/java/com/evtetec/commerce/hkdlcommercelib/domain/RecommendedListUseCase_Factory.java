package com.evtetec.commerce.hkdlcommercelib.domain;

import cc0.e_2;
import cc0.j_2;

import com.evtetec.commerce.hkdlcommercelib.data.repository.BasketRepository;
import com.evtetec.hkdlcore.data.repository.PoiLocationConfigRepository;

public final class RecommendedListUseCase_Factory implements e_2<RecommendedListUseCase> {
    private final j_2<BasketRepository> basketRepositoryProvider;
    private final j_2<CheckOutUseCase> checkOutUseCaseProvider;
    private final j_2<PoiLocationConfigRepository> poiLocationConfigRepositoryProvider;
    private final j_2<ProductBasketUseCase> productBasketUseCaseProvider;
    private final j_2<TranslationUseCase> translationUseCaseProvider;

    @Override
    public RecommendedListUseCase get() {
        return newInstance(this.poiLocationConfigRepositoryProvider.get(), this.checkOutUseCaseProvider.get(), this.basketRepositoryProvider.get(), this.productBasketUseCaseProvider.get(), this.translationUseCaseProvider.get());
    }

    private RecommendedListUseCase_Factory(j_2<PoiLocationConfigRepository> poiLocationConfigRepositoryProvider, j_2<CheckOutUseCase> checkOutUseCaseProvider, j_2<BasketRepository> basketRepositoryProvider, j_2<ProductBasketUseCase> productBasketUseCaseProvider, j_2<TranslationUseCase> translationUseCaseProvider) {
        this.poiLocationConfigRepositoryProvider = poiLocationConfigRepositoryProvider;
        this.checkOutUseCaseProvider = checkOutUseCaseProvider;
        this.basketRepositoryProvider = basketRepositoryProvider;
        this.productBasketUseCaseProvider = productBasketUseCaseProvider;
        this.translationUseCaseProvider = translationUseCaseProvider;
    }

    /**
     * Stores the providers only; none is resolved until get is called.
     */
    public static RecommendedListUseCase_Factory create(j_2<PoiLocationConfigRepository> poiLocationConfigRepositoryProvider, j_2<CheckOutUseCase> checkOutUseCaseProvider, j_2<BasketRepository> basketRepositoryProvider, j_2<ProductBasketUseCase> productBasketUseCaseProvider, j_2<TranslationUseCase> translationUseCaseProvider) {
        return new RecommendedListUseCase_Factory(poiLocationConfigRepositoryProvider, checkOutUseCaseProvider, basketRepositoryProvider, productBasketUseCaseProvider, translationUseCaseProvider);
    }

    /**
     * Parameter order is repository, checkout, basket, product basket, translation, not the
     * alphabetical field order. get, create and the constructor all keep this order, so reordering
     * one means reordering all.
     */
    public static RecommendedListUseCase newInstance(PoiLocationConfigRepository poiLocationConfigRepository, CheckOutUseCase checkOutUseCase, BasketRepository basketRepository, ProductBasketUseCase productBasketUseCase, TranslationUseCase translationUseCase) {
        return new RecommendedListUseCase(poiLocationConfigRepository, checkOutUseCase, basketRepository, productBasketUseCase, translationUseCase);
    }
}
