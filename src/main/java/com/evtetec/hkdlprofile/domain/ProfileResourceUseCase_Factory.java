/*
 * Builds ProfileResourceUseCase objects for Dagger: the factory holds a provider for the QR code
 * data source and, on each get(), pulls a data source from it and hands it to the use case
 * constructor. create() wraps a provider; newInstance() skips providers when the caller already
 * holds the data source.
 */
package com.evtetec.hkdlprofile.domain;

import dagger.internal.Factory;

import com.evtetec.hkdlprofile.data.datasource.RemoteQrCodeDataSource;

import javax.inject.Provider;

public final class ProfileResourceUseCase_Factory implements Factory<ProfileResourceUseCase> {
  private final Provider<RemoteQrCodeDataSource> remoteQrCodeDataSourceProvider;

  public ProfileResourceUseCase_Factory(
      Provider<RemoteQrCodeDataSource> remoteQrCodeDataSourceProvider) {
    this.remoteQrCodeDataSourceProvider = remoteQrCodeDataSourceProvider;
  }

  @Override
  public ProfileResourceUseCase get() {
    return newInstance(remoteQrCodeDataSourceProvider.get());
  }

  public static ProfileResourceUseCase_Factory create(
      Provider<RemoteQrCodeDataSource> remoteQrCodeDataSourceProvider) {
    return new ProfileResourceUseCase_Factory(remoteQrCodeDataSourceProvider);
  }

  public static ProfileResourceUseCase newInstance(RemoteQrCodeDataSource remoteQrCodeDataSource) {
    return new ProfileResourceUseCase(remoteQrCodeDataSource);
  }
}
