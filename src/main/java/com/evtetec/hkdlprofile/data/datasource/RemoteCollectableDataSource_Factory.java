/*
 * Builds RemoteCollectableDataSource objects for Dagger. It pulls a NetworkManager from the held
 * provider and passes it straight into the data source constructor.
 */
package com.evtetec.hkdlprofile.data.datasource;

import dagger.internal.Factory;

import com.evtetec.hkdlcore.di.managers.NetworkManager;

import javax.inject.Provider;

public final class RemoteCollectableDataSource_Factory implements Factory<RemoteCollectableDataSource> {
  private final Provider<NetworkManager> networkManagerProvider;

  public RemoteCollectableDataSource_Factory(Provider<NetworkManager> networkManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public RemoteCollectableDataSource get() {
    // Each call asks the provider again and constructs a new data source, so this factory never
    // hands out a shared instance.
    return newInstance(networkManagerProvider.get());
  }

  public static RemoteCollectableDataSource_Factory create(
      Provider<NetworkManager> networkManagerProvider) {
    return new RemoteCollectableDataSource_Factory(networkManagerProvider);
  }

  /**
   * Lets a caller that already holds a NetworkManager build the source directly, without going
   * through a provider.
   */
  public static RemoteCollectableDataSource newInstance(NetworkManager networkManager) {
    return new RemoteCollectableDataSource(networkManager);
  }
}
