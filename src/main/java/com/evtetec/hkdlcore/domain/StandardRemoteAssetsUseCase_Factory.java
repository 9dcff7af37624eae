package com.evtetec.hkdlcore.domain;

import cc0.e_2;
import cc0.j_2;

import com.evtetec.hkdlcore.data.repository.StandardRemoteAssetsRepository;

public final class StandardRemoteAssetsUseCase_Factory implements e_2<StandardRemoteAssetsUseCase> {
  private final j_2<StandardRemoteAssetsRepository> standardRemoteAssetsRepositoryProvider;

  private StandardRemoteAssetsUseCase_Factory(
      j_2<StandardRemoteAssetsRepository> standardRemoteAssetsRepositoryProvider) {
    this.standardRemoteAssetsRepositoryProvider = standardRemoteAssetsRepositoryProvider;
  }

  /**
   * Reads the provider on every call, so each get() returns a new use case built with whatever
   * repository the provider hands back at that moment.
   */
  @Override
  public StandardRemoteAssetsUseCase get() {
    return newInstance(standardRemoteAssetsRepositoryProvider.get());
  }

  public static StandardRemoteAssetsUseCase_Factory create(
      j_2<StandardRemoteAssetsRepository> standardRemoteAssetsRepositoryProvider) {
    return new StandardRemoteAssetsUseCase_Factory(standardRemoteAssetsRepositoryProvider);
  }

  /**
   * Skips the provider entirely, for callers that already hold a repository.
   */
  public static StandardRemoteAssetsUseCase newInstance(
      StandardRemoteAssetsRepository standardRemoteAssetsRepository) {
    return new StandardRemoteAssetsUseCase(standardRemoteAssetsRepository);
  }
}
