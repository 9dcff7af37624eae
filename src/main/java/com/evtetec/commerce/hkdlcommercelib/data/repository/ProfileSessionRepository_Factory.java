package com.evtetec.commerce.hkdlcommercelib.data.repository;

import c30.e_2;

import com.evtetec.commerce.hkdlcommercelib.data.datasource.LocalProfileSessionDataSource;

import javax.inject.Provider;

/**
 * PricesCalculateRepository_Factory takes a ProfileSessionRepository provider. If that provider
 * builds a new instance on each call, every price repository gets its own session repository.
 */
public final class ProfileSessionRepository_Factory implements e_2<ProfileSessionRepository> {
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
