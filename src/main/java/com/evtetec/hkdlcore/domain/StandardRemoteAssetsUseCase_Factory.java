/*
 * Builds StandardRemoteAssetsUseCase objects for Dagger. create wraps a repository provider, and
 * each get asks that provider for a repository and passes it to newInstance, which calls the
 * constructor directly.
 */
package com.evtetec.hkdlcore.domain;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.hkdlcore.data.repository.StandardRemoteAssetsRepository;

public final class StandardRemoteAssetsUseCase_Factory implements Factory<StandardRemoteAssetsUseCase> {
  /**
   * Queried on every get, so whether the repository is shared or fresh depends on the provider's
   * own scoping, not on this factory.
   */
  private final Provider<StandardRemoteAssetsRepository> standardRemoteAssetsRepositoryProvider;

  private StandardRemoteAssetsUseCase_Factory(
      Provider<StandardRemoteAssetsRepository> standardRemoteAssetsRepositoryProvider) {
    this.standardRemoteAssetsRepositoryProvider = standardRemoteAssetsRepositoryProvider;
  }

  @Override
  public StandardRemoteAssetsUseCase get() {
    return newInstance(standardRemoteAssetsRepositoryProvider.get());
  }

  public static StandardRemoteAssetsUseCase_Factory create(
      Provider<StandardRemoteAssetsRepository> standardRemoteAssetsRepositoryProvider) {
    return new StandardRemoteAssetsUseCase_Factory(standardRemoteAssetsRepositoryProvider);
  }

  /**
   * Static, so code that already holds a repository can build the use case without going through a
   * provider.
   */
  public static StandardRemoteAssetsUseCase newInstance(
      StandardRemoteAssetsRepository standardRemoteAssetsRepository) {
    return new StandardRemoteAssetsUseCase(standardRemoteAssetsRepository);
  }
}
