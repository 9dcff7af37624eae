/*
 * Builds RemoteVoucherDataSource objects from a NetworkManager: the constructor or create() stores
 * the provider, and get() fetches a NetworkManager from it and hands it to newInstance() for a new
 * data source.
 */
package com.evtetec.commerce.hkdlcommercelib.data.datasource;

import dagger.internal.Factory;

import com.evtetec.hkdlcore.di.managers.NetworkManager;

import javax.inject.Provider;

public final class RemoteVoucherDataSource_Factory implements Factory<RemoteVoucherDataSource> {
  private final Provider<NetworkManager> networkManagerProvider;

  public RemoteVoucherDataSource_Factory(Provider<NetworkManager> networkManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public RemoteVoucherDataSource get() {
    return newInstance(networkManagerProvider.get());
  }

  public static RemoteVoucherDataSource_Factory create(
      Provider<NetworkManager> networkManagerProvider) {
    return new RemoteVoucherDataSource_Factory(networkManagerProvider);
  }

  /**
   * Usable without the factory when a NetworkManager is already available.
   */
  public static RemoteVoucherDataSource newInstance(NetworkManager networkManager) {
    return new RemoteVoucherDataSource(networkManager);
  }
}
