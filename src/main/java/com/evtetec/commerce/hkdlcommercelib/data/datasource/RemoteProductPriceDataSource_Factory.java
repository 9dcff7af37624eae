/*
 * Builds RemoteProductPriceDataSource objects: get() asks the stored provider for a
 * NetworkManager, and newInstance() passes it to the data source's constructor, so each call
 * returns a new data source.
 */
package com.evtetec.commerce.hkdlcommercelib.data.datasource;

import dagger.internal.Factory;

import com.evtetec.hkdlcore.di.managers.NetworkManager;

import javax.inject.Provider;

public final class RemoteProductPriceDataSource_Factory implements Factory<RemoteProductPriceDataSource> {
  private final Provider<NetworkManager> networkManagerProvider;

  public RemoteProductPriceDataSource_Factory(Provider<NetworkManager> networkManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public RemoteProductPriceDataSource get() {
    return newInstance(networkManagerProvider.get());
  }

  /**
   * Returns a new factory that wraps the given provider; the provider is not queried until get()
   * runs.
   */
  public static RemoteProductPriceDataSource_Factory create(
      Provider<NetworkManager> networkManagerProvider) {
    return new RemoteProductPriceDataSource_Factory(networkManagerProvider);
  }

  public static RemoteProductPriceDataSource newInstance(NetworkManager networkManager) {
    return new RemoteProductPriceDataSource(networkManager);
  }
}
