/*
 * Builds AuthTokenManager objects through Dagger's Factory interface. It holds five providers, for
 * the LocalAuthTokenDataSource, the LocalEnvironmentDataSource, the NetworkClient, the
 * LocalProperties and the HKDLCoreEnvironmentProvider. get() draws one value from each provider
 * and hands them to newInstance, which calls the AuthTokenManager constructor with the arguments
 * in the same order. create() only wraps this class's constructor, and newInstance can be used
 * directly when the dependencies already exist.
 */
package com.evtetec.hkdlcore.networks;

import dagger.internal.Factory;

import com.evtetec.hkdlcore.data.datasource.LocalAuthTokenDataSource;
import com.evtetec.hkdlcore.data.datasource.LocalEnvironmentDataSource;
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreEnvironmentProvider;
import com.evtetec.hkdlcore.models.bases.LocalProperties;

import javax.inject.Provider;

public final class AuthTokenManager_Factory implements Factory<AuthTokenManager> {
  private final Provider<LocalAuthTokenDataSource> localAuthTokenDataSourceProvider;

  private final Provider<LocalEnvironmentDataSource> localEnvironmentDataSourceProvider;

  private final Provider<NetworkClient> networkClientProvider;

  private final Provider<LocalProperties> localPropertiesProvider;

  /**
   * This is a Provider whose value is itself of type HKDLCoreEnvironmentProvider, so
   * envProvider.get() yields that environment provider object and not a value taken from it.
   */
  private final Provider<HKDLCoreEnvironmentProvider> envProvider;

  public AuthTokenManager_Factory(
      Provider<LocalAuthTokenDataSource> localAuthTokenDataSourceProvider,
      Provider<LocalEnvironmentDataSource> localEnvironmentDataSourceProvider,
      Provider<NetworkClient> networkClientProvider,
      Provider<LocalProperties> localPropertiesProvider,
      Provider<HKDLCoreEnvironmentProvider> envProvider) {
    this.localAuthTokenDataSourceProvider = localAuthTokenDataSourceProvider;
    this.localEnvironmentDataSourceProvider = localEnvironmentDataSourceProvider;
    this.networkClientProvider = networkClientProvider;
    this.localPropertiesProvider = localPropertiesProvider;
    this.envProvider = envProvider;
  }

  @Override
  public AuthTokenManager get() {
    // No instance is cached. Every call asks all five providers, left to right, and constructs a
    // fresh AuthTokenManager.
    return newInstance(localAuthTokenDataSourceProvider.get(), localEnvironmentDataSourceProvider.get(), networkClientProvider.get(), localPropertiesProvider.get(), envProvider.get());
  }

  public static AuthTokenManager_Factory create(
      Provider<LocalAuthTokenDataSource> localAuthTokenDataSourceProvider,
      Provider<LocalEnvironmentDataSource> localEnvironmentDataSourceProvider,
      Provider<NetworkClient> networkClientProvider,
      Provider<LocalProperties> localPropertiesProvider,
      Provider<HKDLCoreEnvironmentProvider> envProvider) {
    return new AuthTokenManager_Factory(localAuthTokenDataSourceProvider, localEnvironmentDataSourceProvider, networkClientProvider, localPropertiesProvider, envProvider);
  }

  public static AuthTokenManager newInstance(
      LocalAuthTokenDataSource localAuthTokenDataSource,
      LocalEnvironmentDataSource localEnvironmentDataSource, NetworkClient networkClient,
      LocalProperties localProperties, HKDLCoreEnvironmentProvider envProvider) {
    return new AuthTokenManager(localAuthTokenDataSource, localEnvironmentDataSource, networkClient, localProperties, envProvider);
  }
}
