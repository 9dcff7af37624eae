/*
 * Builds UiConfigUseCase objects around a UiConfigRepository. The factory keeps only the
 * repository provider and asks it for a value each time get() is called.
 */
package com.evtetec.commerce.hkdlcommercelib.domain;

import dagger.internal.Factory;

import com.evtetec.commerce.hkdlcommercelib.data.repository.UiConfigRepository;

import javax.inject.Provider;

public final class UiConfigUseCase_Factory implements Factory<UiConfigUseCase> {
  private final Provider<UiConfigRepository> uiConfigRepositoryProvider;

  public UiConfigUseCase_Factory(Provider<UiConfigRepository> uiConfigRepositoryProvider) {
    this.uiConfigRepositoryProvider = uiConfigRepositoryProvider;
  }

  @Override
  public UiConfigUseCase get() {
    return newInstance(uiConfigRepositoryProvider.get());
  }

  public static UiConfigUseCase_Factory create(
      Provider<UiConfigRepository> uiConfigRepositoryProvider) {
    return new UiConfigUseCase_Factory(uiConfigRepositoryProvider);
  }

  /**
   * Lets a caller pass a repository directly. get() also ends here, so this is the only place in
   * this factory that calls the UiConfigUseCase constructor.
   */
  public static UiConfigUseCase newInstance(UiConfigRepository uiConfigRepository) {
    return new UiConfigUseCase(uiConfigRepository);
  }
}
