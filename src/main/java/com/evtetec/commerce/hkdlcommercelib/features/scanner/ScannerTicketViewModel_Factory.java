/*
 * Dagger Factory that creates a new ScannerTicketViewModel on every get call. It pulls a String
 * and two use cases from their Providers at that moment and hands them to the constructor through
 * newInstance.
 */
package com.evtetec.commerce.hkdlcommercelib.features.scanner;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.commerce.hkdlcommercelib.domain.TranslationUseCase;
import com.evtetec.hkdlcore.domain.StoreTypeUseCase;

public final class ScannerTicketViewModel_Factory implements Factory<ScannerTicketViewModel> {
  private final Provider<String> poiLocationConfigUrlProvider;

  private final Provider<StoreTypeUseCase> storeTypeUseCaseProvider;

  private final Provider<TranslationUseCase> translationUseCaseProvider;

  /**
   * The parameter order differs from the order in which the fields are declared. create and
   * newInstance keep the constructor order: URL, translation, store type.
   */
  private ScannerTicketViewModel_Factory(Provider<String> poiLocationConfigUrlProvider, Provider<TranslationUseCase> translationUseCaseProvider, Provider<StoreTypeUseCase> storeTypeUseCaseProvider) {
    this.poiLocationConfigUrlProvider = poiLocationConfigUrlProvider;
    this.translationUseCaseProvider = translationUseCaseProvider;
    this.storeTypeUseCaseProvider = storeTypeUseCaseProvider;
  }

  public static ScannerTicketViewModel_Factory create(Provider<String> poiLocationConfigUrlProvider, Provider<TranslationUseCase> translationUseCaseProvider, Provider<StoreTypeUseCase> storeTypeUseCaseProvider) {
    return new ScannerTicketViewModel_Factory(poiLocationConfigUrlProvider, translationUseCaseProvider, storeTypeUseCaseProvider);
  }

  /**
   * Static entry point that lets callers holding the three values directly skip the Providers.
   */
  public static ScannerTicketViewModel newInstance(String poiLocationConfigUrl, TranslationUseCase translationUseCase, StoreTypeUseCase storeTypeUseCase) {
    return new ScannerTicketViewModel(poiLocationConfigUrl, translationUseCase, storeTypeUseCase);
  }

  /**
   * Nothing is cached: each call queries all three providers again, in URL, translation, store
   * type order, and builds a separate view model.
   */
  public ScannerTicketViewModel get() {
    return newInstance(this.poiLocationConfigUrlProvider.get(), this.translationUseCaseProvider.get(), this.storeTypeUseCaseProvider.get());
  }
}
