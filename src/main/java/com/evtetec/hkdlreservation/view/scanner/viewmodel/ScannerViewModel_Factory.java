/*
 * Dagger factory that builds a ScannerViewModel from providers of three use cases. create wraps
 * the providers, and get asks each provider for a value on every call and passes the results to
 * newInstance, which calls the constructor directly.
 */
package com.evtetec.hkdlreservation.view.scanner.viewmodel;

import dagger.internal.Factory;

import com.evtetec.hkdlreservation.domain.ConfigInfoUseCase;
import com.evtetec.hkdlreservation.domain.ScannerUseCase;
import com.evtetec.hkdlreservation.domain.TranslationUseCase;

import javax.inject.Provider;

public final class ScannerViewModel_Factory implements Factory<ScannerViewModel> {
  /**
   * The providers are stored without being resolved; nothing is fetched from them until get runs.
   */
  private final Provider<TranslationUseCase> translationUseCaseProvider;

  private final Provider<ConfigInfoUseCase> configInfoUseCaseProvider;

  private final Provider<ScannerUseCase> scannerUseCaseProvider;

  public ScannerViewModel_Factory(Provider<TranslationUseCase> translationUseCaseProvider,
      Provider<ConfigInfoUseCase> configInfoUseCaseProvider,
      Provider<ScannerUseCase> scannerUseCaseProvider) {
    this.translationUseCaseProvider = translationUseCaseProvider;
    this.configInfoUseCaseProvider = configInfoUseCaseProvider;
    this.scannerUseCaseProvider = scannerUseCaseProvider;
  }

  @Override
  public ScannerViewModel get() {
    // The argument order must match newInstance: translation, then config info, then scanner.
    return newInstance(translationUseCaseProvider.get(), configInfoUseCaseProvider.get(), scannerUseCaseProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static ScannerViewModel_Factory create(
      Provider<TranslationUseCase> translationUseCaseProvider,
      Provider<ConfigInfoUseCase> configInfoUseCaseProvider,
      Provider<ScannerUseCase> scannerUseCaseProvider) {
    return new ScannerViewModel_Factory(translationUseCaseProvider, configInfoUseCaseProvider, scannerUseCaseProvider);
  }

  /**
   * Builds the view model from use cases that are already resolved, bypassing the providers.
   */
  public static ScannerViewModel newInstance(TranslationUseCase translationUseCase,
      ConfigInfoUseCase configInfoUseCase, ScannerUseCase scannerUseCase) {
    return new ScannerViewModel(translationUseCase, configInfoUseCase, scannerUseCase);
  }
}
