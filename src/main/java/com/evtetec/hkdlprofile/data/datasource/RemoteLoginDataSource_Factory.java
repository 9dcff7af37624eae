/*
 * Builds RemoteLoginDataSource objects for Dagger. It fetches a NetworkManager from the held
 * provider and passes it to the data source constructor.
 */
package com.evtetec.hkdlprofile.data.datasource;

import dagger.internal.Factory;

import com.evtetec.hkdlcore.di.managers.NetworkManager;

import javax.inject.Provider;

public final class RemoteLoginDataSource_Factory implements Factory<RemoteLoginDataSource> {
  private final Provider<NetworkManager> networkManagerProvider;

  public RemoteLoginDataSource_Factory(Provider<NetworkManager> networkManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public RemoteLoginDataSource get() {
    // Every call fetches a NetworkManager anew and constructs a separate data source; nothing is
    // cached here.
    return newInstance(networkManagerProvider.get());
  }

  public static RemoteLoginDataSource_Factory create(
      Provider<NetworkManager> networkManagerProvider) {
    return new RemoteLoginDataSource_Factory(networkManagerProvider);
  }

  /**
   * Builds the source from a NetworkManager the caller already holds, bypassing the provider.
   */
  public static RemoteLoginDataSource newInstance(NetworkManager networkManager) {
    return new RemoteLoginDataSource(networkManager);
  }
}
