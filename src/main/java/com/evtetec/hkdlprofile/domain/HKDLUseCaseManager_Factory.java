/*
 * Builds an HKDLUseCaseManager from its three use cases for Dagger. create keeps the providers,
 * and each get call asks every provider once and passes the results to newInstance. So each call
 * yields a new manager, and whether the use cases inside are shared depends on how their providers
 * are scoped.
 */
package com.evtetec.hkdlprofile.domain;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HKDLUseCaseManager_Factory implements Factory<HKDLUseCaseManager> {
  private final Provider<WebLoginUseCase> webLoginUseCaseProvider;

  private final Provider<TranslationUseCase> translationUseCaseProvider;

  private final Provider<ProfileUseCase> profileUseCaseProvider;

  private HKDLUseCaseManager_Factory(Provider<WebLoginUseCase> webLoginUseCaseProvider,
      Provider<TranslationUseCase> translationUseCaseProvider,
      Provider<ProfileUseCase> profileUseCaseProvider) {
    this.webLoginUseCaseProvider = webLoginUseCaseProvider;
    this.translationUseCaseProvider = translationUseCaseProvider;
    this.profileUseCaseProvider = profileUseCaseProvider;
  }

  @Override
  public HKDLUseCaseManager get() {
    // The argument order matches the constructor: web login, then translation, then profile.
    return newInstance(webLoginUseCaseProvider.get(), translationUseCaseProvider.get(), profileUseCaseProvider.get());
  }

  public static HKDLUseCaseManager_Factory create(
      Provider<WebLoginUseCase> webLoginUseCaseProvider,
      Provider<TranslationUseCase> translationUseCaseProvider,
      Provider<ProfileUseCase> profileUseCaseProvider) {
    return new HKDLUseCaseManager_Factory(webLoginUseCaseProvider, translationUseCaseProvider, profileUseCaseProvider);
  }

  /**
   * Lets callers build a manager from ready instances without going through providers.
   */
  public static HKDLUseCaseManager newInstance(WebLoginUseCase webLoginUseCase,
      TranslationUseCase translationUseCase, ProfileUseCase profileUseCase) {
    return new HKDLUseCaseManager(webLoginUseCase, translationUseCase, profileUseCase);
  }
}
