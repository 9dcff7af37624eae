/*
 * Dagger Factory for ScannerComponent that holds one provider per constructor dependency and asks
 * both for values only when get() is called, the configuration use case first. Static create wraps
 * the providers; static newInstance builds a component straight from use cases already in hand.
 */
package com.evtetec.hkdlreservation.component;

import dagger.internal.Factory;

import com.evtetec.hkdlreservation.domain.ConfigInfoUseCase;
import com.evtetec.hkdlreservation.domain.ScannerUseCase;

import javax.inject.Provider;

public final class ScannerComponent_Factory implements Factory<ScannerComponent> {
  private final Provider<ConfigInfoUseCase> configInfoUseCaseProvider;

  private final Provider<ScannerUseCase> scannerUseCaseProvider;

  public ScannerComponent_Factory(Provider<ConfigInfoUseCase> configInfoUseCaseProvider,
      Provider<ScannerUseCase> scannerUseCaseProvider) {
    this.configInfoUseCaseProvider = configInfoUseCaseProvider;
    this.scannerUseCaseProvider = scannerUseCaseProvider;
  }

  @Override
  public ScannerComponent get() {
    // Providers are queried on each call, and newInstance constructs anew, so every get() returns
    // a new ScannerComponent.
    return newInstance(configInfoUseCaseProvider.get(), scannerUseCaseProvider.get());
  }

  public static ScannerComponent_Factory create(
      Provider<ConfigInfoUseCase> configInfoUseCaseProvider,
      Provider<ScannerUseCase> scannerUseCaseProvider) {
    return new ScannerComponent_Factory(configInfoUseCaseProvider, scannerUseCaseProvider);
  }

  public static ScannerComponent newInstance(ConfigInfoUseCase configInfoUseCase,
      ScannerUseCase scannerUseCase) {
    return new ScannerComponent(configInfoUseCase, scannerUseCase);
  }
}
