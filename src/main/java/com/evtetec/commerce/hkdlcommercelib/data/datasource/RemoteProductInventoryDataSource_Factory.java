/*
 * Produces RemoteProductInventoryDataSource objects from a NetworkManager. The provider given to
 * create() or the constructor is kept and read on each get(), and newInstance() turns the
 * NetworkManager into a new data source.
 */
package com.evtetec.commerce.hkdlcommercelib.data.datasource;

import dagger.internal.Factory;

import com.evtetec.hkdlcore.di.managers.NetworkManager;

import javax.inject.Provider;

public final class RemoteProductInventoryDataSource_Factory implements Factory<RemoteProductInventoryDataSource> {
  /**
   * Final and set once in the constructor, this is the only dependency the factory holds.
   */
  private final Provider<NetworkManager> networkManagerProvider;

  public RemoteProductInventoryDataSource_Factory(Provider<NetworkManager> networkManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public RemoteProductInventoryDataSource get() {
    return newInstance(networkManagerProvider.get());
  }

  public static RemoteProductInventoryDataSource_Factory create(
      Provider<NetworkManager> networkManagerProvider) {
    return new RemoteProductInventoryDataSource_Factory(networkManagerProvider);
  }

  public static RemoteProductInventoryDataSource newInstance(NetworkManager networkManager) {
    return new RemoteProductInventoryDataSource(networkManager);
  }
}
