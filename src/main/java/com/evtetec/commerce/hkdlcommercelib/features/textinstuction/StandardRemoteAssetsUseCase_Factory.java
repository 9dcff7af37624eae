/*
 * Builds StandardRemoteAssetsUseCase around a repository Provider. It is the middle link of the
 * chain in which the data source feeds the repository, the repository feeds this use case, and the
 * use case feeds TextInstructionViewModel. get() resolves the repository and newInstance() wraps
 * it.
 */
package com.evtetec.commerce.hkdlcommercelib.features.textinstuction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StandardRemoteAssetsUseCase_Factory implements Factory<StandardRemoteAssetsUseCase> {
  private final Provider<StandardRemoteAssetsRepository> standardRemoteAssetsRepositoryProvider;

  public StandardRemoteAssetsUseCase_Factory(
      Provider<StandardRemoteAssetsRepository> standardRemoteAssetsRepositoryProvider) {
    this.standardRemoteAssetsRepositoryProvider = standardRemoteAssetsRepositoryProvider;
  }

  @Override
  public StandardRemoteAssetsUseCase get() {
    // Each call yields a new use case around whatever repository the Provider returns at that
    // moment.
    return newInstance(standardRemoteAssetsRepositoryProvider.get());
  }

  public static StandardRemoteAssetsUseCase_Factory create(
      Provider<StandardRemoteAssetsRepository> standardRemoteAssetsRepositoryProvider) {
    return new StandardRemoteAssetsUseCase_Factory(standardRemoteAssetsRepositoryProvider);
  }

  public static StandardRemoteAssetsUseCase newInstance(
      StandardRemoteAssetsRepository standardRemoteAssetsRepository) {
    return new StandardRemoteAssetsUseCase(standardRemoteAssetsRepository);
  }
}
