/*
 * Builds NetworkManager from a NetworkClient, an AuthTokenManager and the environment provider.
 * HKDLCommonResourceManager_Factory takes a NetworkManager as its first dependency, so changing
 * these inputs also changes what that manager receives.
 */
package com.evtetec.hkdlcore.di.managers;

import dagger.internal.Factory;

import com.evtetec.hkdlcore.di.interfaces.HKDLCoreEnvironmentProvider;
import com.evtetec.hkdlcore.networks.AuthTokenManager;
import com.evtetec.hkdlcore.networks.NetworkClient;

import javax.inject.Provider;

public final class NetworkManager_Factory implements Factory<NetworkManager> {
  private final Provider<NetworkClient> networkClientProvider;

  private final Provider<AuthTokenManager> authTokenManagerProvider;

  private final Provider<HKDLCoreEnvironmentProvider> envProvider;

  public NetworkManager_Factory(Provider<NetworkClient> networkClientProvider,
      Provider<AuthTokenManager> authTokenManagerProvider,
      Provider<HKDLCoreEnvironmentProvider> envProvider) {
    this.networkClientProvider = networkClientProvider;
    this.authTokenManagerProvider = authTokenManagerProvider;
    this.envProvider = envProvider;
  }

  /**
   * Resolved in order: client, then token manager, then environment. Each get() yields a new
   * NetworkManager, since no instance is kept here.
   */
  @Override
  public NetworkManager get() {
    return newInstance(networkClientProvider.get(), authTokenManagerProvider.get(), envProvider.get());
  }

  public static NetworkManager_Factory create(Provider<NetworkClient> networkClientProvider,
      Provider<AuthTokenManager> authTokenManagerProvider,
      Provider<HKDLCoreEnvironmentProvider> envProvider) {
    return new NetworkManager_Factory(networkClientProvider, authTokenManagerProvider, envProvider);
  }

  /**
   * Arguments go to the constructor unchecked, so null handling rests with NetworkManager.
   */
  public static NetworkManager newInstance(NetworkClient networkClient,
      AuthTokenManager authTokenManager, HKDLCoreEnvironmentProvider env) {
    return new NetworkManager(networkClient, authTokenManager, env);
  }
}
