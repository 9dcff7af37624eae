package com.evtetec.commerce.hkdlcommercelib.features.scanner;

import cc0.e_2;
import cc0.j_2;

import com.evtetec.commerce.hkdlcommercelib.domain.TranslationUseCase;
import com.evtetec.hkdlcore.domain.StoreTypeUseCase;

/**
 * Builds ScannerTicketViewModel from three providers. get() reads every provider on each call, so
 * each call yields a new view model.
 */
public final class ScannerTicketViewModel_Factory implements e_2<ScannerTicketViewModel> {
  private final j_2<String> poiLocationConfigUrlProvider;

  private final j_2<StoreTypeUseCase> storeTypeUseCaseProvider;

  private final j_2<TranslationUseCase> translationUseCaseProvider;

  private ScannerTicketViewModel_Factory(j_2<String> poiLocationConfigUrlProvider, j_2<TranslationUseCase> translationUseCaseProvider, j_2<StoreTypeUseCase> storeTypeUseCaseProvider) {
    this.poiLocationConfigUrlProvider = poiLocationConfigUrlProvider;
    this.translationUseCaseProvider = translationUseCaseProvider;
    this.storeTypeUseCaseProvider = storeTypeUseCaseProvider;
  }

  public static ScannerTicketViewModel_Factory create(j_2<String> poiLocationConfigUrlProvider, j_2<TranslationUseCase> translationUseCaseProvider, j_2<StoreTypeUseCase> storeTypeUseCaseProvider) {
    return new ScannerTicketViewModel_Factory(poiLocationConfigUrlProvider, translationUseCaseProvider, storeTypeUseCaseProvider);
  }

  public static ScannerTicketViewModel newInstance(String poiLocationConfigUrl, TranslationUseCase translationUseCase, StoreTypeUseCase storeTypeUseCase) {
    return new ScannerTicketViewModel(poiLocationConfigUrl, translationUseCase, storeTypeUseCase);
  }

  public ScannerTicketViewModel get() {
    // Values are passed in constructor order (URL, translation, store type), which differs from
    // the order the fields are declared in.
    return newInstance(this.poiLocationConfigUrlProvider.get(), this.translationUseCaseProvider.get(), this.storeTypeUseCaseProvider.get());
  }
}
