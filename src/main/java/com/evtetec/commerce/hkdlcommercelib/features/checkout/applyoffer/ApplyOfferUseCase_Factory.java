/*
 * Builds ApplyOfferUseCase objects for Dagger. create stores a TranslationUseCase provider, and
 * each get call takes one value from that provider and passes it to newInstance, which calls the
 * constructor.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout.applyoffer;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.evtetec.commerce.hkdlcommercelib.domain.TranslationUseCase;

public final class ApplyOfferUseCase_Factory implements Factory<ApplyOfferUseCase> {
  private final Provider<TranslationUseCase> translationUseCaseProvider;

  private ApplyOfferUseCase_Factory(Provider<TranslationUseCase> translationUseCaseProvider) {
    this.translationUseCaseProvider = translationUseCaseProvider;
  }

  @Override
  public ApplyOfferUseCase get() {
    // The provider is asked on every get call, not once in create, so what each use case receives
    // depends on that provider's own scoping.
    return newInstance(translationUseCaseProvider.get());
  }

  public static ApplyOfferUseCase_Factory create(
      Provider<TranslationUseCase> translationUseCaseProvider) {
    return new ApplyOfferUseCase_Factory(translationUseCaseProvider);
  }

  public static ApplyOfferUseCase newInstance(TranslationUseCase translationUseCase) {
    return new ApplyOfferUseCase(translationUseCase);
  }
}
