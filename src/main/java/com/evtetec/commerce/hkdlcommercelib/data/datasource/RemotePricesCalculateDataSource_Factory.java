/*
 * Supplies RemotePricesCalculateDataSource objects that depend only on a NetworkManager: get()
 * takes one from the stored provider per call, and newInstance() wraps it in a new data source.
 */
package com.evtetec.commerce.hkdlcommercelib.data.datasource;

import dagger.internal.Factory;

import com.evtetec.hkdlcore.di.managers.NetworkManager;

import javax.inject.Provider;

public final class RemotePricesCalculateDataSource_Factory implements Factory<RemotePricesCalculateDataSource> {
  private final Provider<NetworkManager> networkManagerProvider;

  public RemotePricesCalculateDataSource_Factory(
      Provider<NetworkManager> networkManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public RemotePricesCalculateDataSource get() {
    return newInstance(networkManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it returns a new factory every time rather
   * than a shared one.
   */
  public static RemotePricesCalculateDataSource_Factory create(
      Provider<NetworkManager> networkManagerProvider) {
    return new RemotePricesCalculateDataSource_Factory(networkManagerProvider);
  }

  public static RemotePricesCalculateDataSource newInstance(NetworkManager networkManager) {
    return new RemotePricesCalculateDataSource(networkManager);
  }
}
