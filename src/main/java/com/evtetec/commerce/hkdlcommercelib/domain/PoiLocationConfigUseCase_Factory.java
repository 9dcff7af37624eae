package com.evtetec.commerce.hkdlcommercelib.domain;

import cc0.e_2;
import cc0.j_2;

import com.evtetec.hkdlcore.data.repository.PoiLocationConfigRepository;
import com.evtetec.hkdlcore.domain.UiConfigUseCase;

public final class PoiLocationConfigUseCase_Factory implements e_2<PoiLocationConfigUseCase> {
    private final j_2<PoiLocationConfigRepository> poiLocationConfigRepositoryProvider;
    private final j_2<TranslationUseCase> translationUseCaseProvider;
    private final j_2<UiConfigUseCase> uiConfigUseCaseProvider;

    @Override
    public PoiLocationConfigUseCase get() {
        return newInstance(this.poiLocationConfigRepositoryProvider.get(), this.uiConfigUseCaseProvider.get(), this.translationUseCaseProvider.get());
    }

    private PoiLocationConfigUseCase_Factory(j_2<PoiLocationConfigRepository> poiLocationConfigRepositoryProvider, j_2<UiConfigUseCase> uiConfigUseCaseProvider, j_2<TranslationUseCase> translationUseCaseProvider) {
        this.poiLocationConfigRepositoryProvider = poiLocationConfigRepositoryProvider;
        this.uiConfigUseCaseProvider = uiConfigUseCaseProvider;
        this.translationUseCaseProvider = translationUseCaseProvider;
    }

    /**
     * Keeps the given providers; none is resolved until get.
     */
    public static PoiLocationConfigUseCase_Factory create(j_2<PoiLocationConfigRepository> poiLocationConfigRepositoryProvider, j_2<UiConfigUseCase> uiConfigUseCaseProvider, j_2<TranslationUseCase> translationUseCaseProvider) {
        return new PoiLocationConfigUseCase_Factory(poiLocationConfigRepositoryProvider, uiConfigUseCaseProvider, translationUseCaseProvider);
    }

    /**
     * Argument order is repository, ui config, translation, which differs from the field
     * declaration order. get and create follow this order.
     */
    public static PoiLocationConfigUseCase newInstance(PoiLocationConfigRepository poiLocationConfigRepository, UiConfigUseCase uiConfigUseCase, TranslationUseCase translationUseCase) {
        return new PoiLocationConfigUseCase(poiLocationConfigRepository, uiConfigUseCase, translationUseCase);
    }
}
