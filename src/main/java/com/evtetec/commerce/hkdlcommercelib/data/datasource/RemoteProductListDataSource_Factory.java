/*
 * Constructs RemoteProductListDataSource objects that need a NetworkManager; the factory holds the
 * NetworkManager provider, and each get() reads it and passes the result to newInstance().
 */
package com.evtetec.commerce.hkdlcommercelib.data.datasource;

import dagger.internal.Factory;

import com.evtetec.hkdlcore.di.managers.NetworkManager;

import javax.inject.Provider;

public final class RemoteProductListDataSource_Factory implements Factory<RemoteProductListDataSource> {
  private final Provider<NetworkManager> networkManagerProvider;

  public RemoteProductListDataSource_Factory(Provider<NetworkManager> networkManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public RemoteProductListDataSource get() {
    return newInstance(networkManagerProvider.get());
  }

  public static RemoteProductListDataSource_Factory create(
      Provider<NetworkManager> networkManagerProvider) {
    return new RemoteProductListDataSource_Factory(networkManagerProvider);
  }

  /**
   * Builds a new data source per call from the NetworkManager given, without involving any
   * provider.
   */
  public static RemoteProductListDataSource newInstance(NetworkManager networkManager) {
    return new RemoteProductListDataSource(networkManager);
  }
}
