/*
 * Builds RemoteCheckOutDataSource objects around a NetworkManager; the factory stores the
 * NetworkManager provider, and each get() resolves it and hands it to newInstance(), which
 * constructs a new data source.
 */
package com.evtetec.commerce.hkdlcommercelib.data.datasource;

import dagger.internal.Factory;

import com.evtetec.hkdlcore.di.managers.NetworkManager;

import javax.inject.Provider;

public final class RemoteCheckOutDataSource_Factory implements Factory<RemoteCheckOutDataSource> {
  /**
   * Not read until get() runs, so building the factory does not yet require a NetworkManager.
   */
  private final Provider<NetworkManager> networkManagerProvider;

  public RemoteCheckOutDataSource_Factory(Provider<NetworkManager> networkManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public RemoteCheckOutDataSource get() {
    return newInstance(networkManagerProvider.get());
  }

  public static RemoteCheckOutDataSource_Factory create(
      Provider<NetworkManager> networkManagerProvider) {
    return new RemoteCheckOutDataSource_Factory(networkManagerProvider);
  }

  public static RemoteCheckOutDataSource newInstance(NetworkManager networkManager) {
    return new RemoteCheckOutDataSource(networkManager);
  }
}
