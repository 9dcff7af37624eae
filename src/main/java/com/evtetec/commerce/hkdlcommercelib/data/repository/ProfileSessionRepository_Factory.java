/*
 * Creates ProfileSessionRepository objects from a provider of LocalProfileSessionDataSource: get()
 * resolves it and newInstance builds the repository. PricesCalculateRepository_Factory takes a
 * provider of this repository, and an instance of this factory can fill that role.
 */
package com.evtetec.commerce.hkdlcommercelib.data.repository;

import dagger.internal.Factory;

import com.evtetec.commerce.hkdlcommercelib.data.datasource.LocalProfileSessionDataSource;

import javax.inject.Provider;

public final class ProfileSessionRepository_Factory implements Factory<ProfileSessionRepository> {
  /**
   * Queried exactly once per get(); its result becomes the repository's only constructor argument.
   */
  private final Provider<LocalProfileSessionDataSource> localSessionDataSourceProvider;

  public ProfileSessionRepository_Factory(
      Provider<LocalProfileSessionDataSource> localSessionDataSourceProvider) {
    this.localSessionDataSourceProvider = localSessionDataSourceProvider;
  }

  @Override
  public ProfileSessionRepository get() {
    return newInstance(localSessionDataSourceProvider.get());
  }

  public static ProfileSessionRepository_Factory create(
      Provider<LocalProfileSessionDataSource> localSessionDataSourceProvider) {
    return new ProfileSessionRepository_Factory(localSessionDataSourceProvider);
  }

  public static ProfileSessionRepository newInstance(LocalProfileSessionDataSource localSessionDataSource) {
    return new ProfileSessionRepository(localSessionDataSource);
  }
}
