/*
 * Produces UiConfigUseCase objects for Dagger. create stores a UiConfigRepository provider, and
 * each get pulls a repository from it and passes it to newInstance, which calls the constructor.
 */
package com.evtetec.hkdlcore.domain;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.hkdlcore.data.repository.UiConfigRepository;

public final class UiConfigUseCase_Factory implements Factory<UiConfigUseCase> {
  private final Provider<UiConfigRepository> uiConfigRepositoryProvider;

  private UiConfigUseCase_Factory(Provider<UiConfigRepository> uiConfigRepositoryProvider) {
    this.uiConfigRepositoryProvider = uiConfigRepositoryProvider;
  }

  @Override
  public UiConfigUseCase get() {
    // Each call creates a separate use case; only the provider decides whether the repository
    // inside is shared.
    return newInstance(uiConfigRepositoryProvider.get());
  }

  public static UiConfigUseCase_Factory create(
      Provider<UiConfigRepository> uiConfigRepositoryProvider) {
    return new UiConfigUseCase_Factory(uiConfigRepositoryProvider);
  }

  public static UiConfigUseCase newInstance(UiConfigRepository uiConfigRepository) {
    return new UiConfigUseCase(uiConfigRepository);
  }
}
