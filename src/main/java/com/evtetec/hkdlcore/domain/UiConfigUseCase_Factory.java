package com.evtetec.hkdlcore.domain;

import cc0.e_2;
import cc0.j_2;

import com.evtetec.hkdlcore.data.repository.UiConfigRepository;

public final class UiConfigUseCase_Factory implements e_2<UiConfigUseCase> {
  private final j_2<UiConfigRepository> uiConfigRepositoryProvider;

  private UiConfigUseCase_Factory(j_2<UiConfigRepository> uiConfigRepositoryProvider) {
    this.uiConfigRepositoryProvider = uiConfigRepositoryProvider;
  }

  /**
   * Each call asks the provider again and returns a new use case, never a cached one.
   */
  @Override
  public UiConfigUseCase get() {
    return newInstance(uiConfigRepositoryProvider.get());
  }

  public static UiConfigUseCase_Factory create(
      j_2<UiConfigRepository> uiConfigRepositoryProvider) {
    return new UiConfigUseCase_Factory(uiConfigRepositoryProvider);
  }

  public static UiConfigUseCase newInstance(UiConfigRepository uiConfigRepository) {
    return new UiConfigUseCase(uiConfigRepository);
  }
}
