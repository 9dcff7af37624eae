/*
 * Supplies PoiLocationConfigUseCase instances to Dagger by pulling a repository, a UI config use
 * case and a translation use case from their providers. create wraps the three providers. get
 * resolves them on each call and passes the results to newInstance, which calls the constructor
 * directly.
 */
package com.evtetec.commerce.hkdlcommercelib.domain;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.hkdlcore.data.repository.PoiLocationConfigRepository;
import com.evtetec.hkdlcore.domain.UiConfigUseCase;

public final class PoiLocationConfigUseCase_Factory implements Factory<PoiLocationConfigUseCase> {
    private final Provider<PoiLocationConfigRepository> poiLocationConfigRepositoryProvider;
    private final Provider<TranslationUseCase> translationUseCaseProvider;
    private final Provider<UiConfigUseCase> uiConfigUseCaseProvider;

    @Override
    public PoiLocationConfigUseCase get() {
        // Arguments go in constructor order (repository, UI config, translation), not in field
        // declaration order. Each call builds a new use case, while the dependencies are whatever
        // the providers return.
        return newInstance(this.poiLocationConfigRepositoryProvider.get(), this.uiConfigUseCaseProvider.get(), this.translationUseCaseProvider.get());
    }

    private PoiLocationConfigUseCase_Factory(Provider<PoiLocationConfigRepository> poiLocationConfigRepositoryProvider, Provider<UiConfigUseCase> uiConfigUseCaseProvider, Provider<TranslationUseCase> translationUseCaseProvider) {
        this.poiLocationConfigRepositoryProvider = poiLocationConfigRepositoryProvider;
        this.uiConfigUseCaseProvider = uiConfigUseCaseProvider;
        this.translationUseCaseProvider = translationUseCaseProvider;
    }

    public static PoiLocationConfigUseCase_Factory create(Provider<PoiLocationConfigRepository> poiLocationConfigRepositoryProvider, Provider<UiConfigUseCase> uiConfigUseCaseProvider, Provider<TranslationUseCase> translationUseCaseProvider) {
        return new PoiLocationConfigUseCase_Factory(poiLocationConfigRepositoryProvider, uiConfigUseCaseProvider, translationUseCaseProvider);
    }

    /**
     * Takes already-resolved dependencies instead of providers and applies the same constructor
     * order as get.
     */
    public static PoiLocationConfigUseCase newInstance(PoiLocationConfigRepository poiLocationConfigRepository, UiConfigUseCase uiConfigUseCase, TranslationUseCase translationUseCase) {
        return new PoiLocationConfigUseCase(poiLocationConfigRepository, uiConfigUseCase, translationUseCase);
    }
}
