/*
 * Supplies ProfileRoleBenefitsRepository instances to Dagger from three providers: the remote data
 * source, the login token repository and an application Context. create only stores the providers.
 * Each get call resolves all three and hands them to newInstance, which passes them to the
 * constructor in the same order. Nothing is cached here, so whether repeated get calls share
 * dependencies is decided by the providers passed to create.
 */
package com.evtetec.commerce.hkdlcommercelib.features.membership.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.evtetec.hkdlprofile.data.repository.LoginTokenRepository;

public final class ProfileRoleBenefitsRepository_Factory implements Factory<ProfileRoleBenefitsRepository> {
  private final Provider<RemoteProfileRoleBenefitsDataSource> remoteProfileRoleBenefitsDataSourceProvider;

  private final Provider<LoginTokenRepository> loginTokenRepositoryProvider;

  private final Provider<Context> applicationContextProvider;

  private ProfileRoleBenefitsRepository_Factory(
      Provider<RemoteProfileRoleBenefitsDataSource> remoteProfileRoleBenefitsDataSourceProvider,
      Provider<LoginTokenRepository> loginTokenRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    this.remoteProfileRoleBenefitsDataSourceProvider = remoteProfileRoleBenefitsDataSourceProvider;
    this.loginTokenRepositoryProvider = loginTokenRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ProfileRoleBenefitsRepository get() {
    // The providers are queried left to right on each call, so a provider that throws stops the
    // later ones from being asked. The argument order must match newInstance's parameter list.
    return newInstance(remoteProfileRoleBenefitsDataSourceProvider.get(), loginTokenRepositoryProvider.get(), applicationContextProvider.get());
  }

  public static ProfileRoleBenefitsRepository_Factory create(
      Provider<RemoteProfileRoleBenefitsDataSource> remoteProfileRoleBenefitsDataSourceProvider,
      Provider<LoginTokenRepository> loginTokenRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    return new ProfileRoleBenefitsRepository_Factory(remoteProfileRoleBenefitsDataSourceProvider, loginTokenRepositoryProvider, applicationContextProvider);
  }

  public static ProfileRoleBenefitsRepository newInstance(
      RemoteProfileRoleBenefitsDataSource remoteProfileRoleBenefitsDataSource,
      LoginTokenRepository loginTokenRepository, Context applicationContext) {
    return new ProfileRoleBenefitsRepository(remoteProfileRoleBenefitsDataSource, loginTokenRepository, applicationContext);
  }
}
