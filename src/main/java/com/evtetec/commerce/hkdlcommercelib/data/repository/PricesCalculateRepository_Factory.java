/*
 * Assembles a PricesCalculateRepository from two dependencies, a RemotePricesCalculateDataSource
 * and a ProfileSessionRepository, each reached through its own provider. get() resolves both and
 * forwards them to newInstance in constructor order. The ProfileSessionRepository provider can be
 * a ProfileSessionRepository_Factory, because a Dagger Factory is itself a Provider, which chains
 * this factory onto that one.
 */
package com.evtetec.commerce.hkdlcommercelib.data.repository;

import dagger.internal.Factory;

import com.evtetec.commerce.hkdlcommercelib.data.datasource.RemotePricesCalculateDataSource;

import javax.inject.Provider;

public final class PricesCalculateRepository_Factory implements Factory<PricesCalculateRepository> {
  private final Provider<RemotePricesCalculateDataSource> remotePricesCalculateDataSourceProvider;

  private final Provider<ProfileSessionRepository> profileSessionRepositoryProvider;

  public PricesCalculateRepository_Factory(
      Provider<RemotePricesCalculateDataSource> remotePricesCalculateDataSourceProvider,
      Provider<ProfileSessionRepository> profileSessionRepositoryProvider) {
    this.remotePricesCalculateDataSourceProvider = remotePricesCalculateDataSourceProvider;
    this.profileSessionRepositoryProvider = profileSessionRepositoryProvider;
  }

  @Override
  public PricesCalculateRepository get() {
    // Java evaluates arguments left to right, so the remote data source provider is called before
    // the profile session provider. If the first provider throws, the second is never consulted
    // and no repository is built.
    return newInstance(
        remotePricesCalculateDataSourceProvider.get(), profileSessionRepositoryProvider.get());
  }

  public static PricesCalculateRepository_Factory create(
      Provider<RemotePricesCalculateDataSource> remotePricesCalculateDataSourceProvider,
      Provider<ProfileSessionRepository> profileSessionRepositoryProvider) {
    return new PricesCalculateRepository_Factory(
        remotePricesCalculateDataSourceProvider, profileSessionRepositoryProvider);
  }

  public static PricesCalculateRepository newInstance(
      RemotePricesCalculateDataSource remotePricesCalculateDataSource,
      ProfileSessionRepository profileSessionRepository) {
    return new PricesCalculateRepository(
        remotePricesCalculateDataSource, profileSessionRepository);
  }
}
