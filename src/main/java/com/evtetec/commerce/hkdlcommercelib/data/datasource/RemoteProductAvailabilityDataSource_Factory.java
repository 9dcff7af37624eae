/*
 * Creates RemoteProductAvailabilityDataSource objects, each built on a NetworkManager obtained
 * from the stored provider when get() is called; newInstance() does the construction and can also
 * be called directly with a NetworkManager already in hand.
 */
package com.evtetec.commerce.hkdlcommercelib.data.datasource;

import dagger.internal.Factory;

import com.evtetec.hkdlcore.di.managers.NetworkManager;

import javax.inject.Provider;

public final class RemoteProductAvailabilityDataSource_Factory implements Factory<RemoteProductAvailabilityDataSource> {
  private final Provider<NetworkManager> networkManagerProvider;

  public RemoteProductAvailabilityDataSource_Factory(
      Provider<NetworkManager> networkManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public RemoteProductAvailabilityDataSource get() {
    // Constructs a new data source on every call; nothing here caches the result.
    return newInstance(networkManagerProvider.get());
  }

  public static RemoteProductAvailabilityDataSource_Factory create(
      Provider<NetworkManager> networkManagerProvider) {
    return new RemoteProductAvailabilityDataSource_Factory(networkManagerProvider);
  }

  public static RemoteProductAvailabilityDataSource newInstance(NetworkManager networkManager) {
    return new RemoteProductAvailabilityDataSource(networkManager);
  }
}
