/*
 * Builds RemoteDashboardDataSource objects for Dagger. It takes a NetworkManager from the stored
 * provider and hands it to the data source constructor.
 */
package com.evtetec.hkdlprofile.data.datasource;

import dagger.internal.Factory;

import com.evtetec.hkdlcore.di.managers.NetworkManager;

import javax.inject.Provider;

public final class RemoteDashboardDataSource_Factory implements Factory<RemoteDashboardDataSource> {
  private final Provider<NetworkManager> networkManagerProvider;

  public RemoteDashboardDataSource_Factory(Provider<NetworkManager> networkManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public RemoteDashboardDataSource get() {
    // The provider is consulted on every call, and each call returns a freshly constructed data
    // source.
    return newInstance(networkManagerProvider.get());
  }

  public static RemoteDashboardDataSource_Factory create(
      Provider<NetworkManager> networkManagerProvider) {
    return new RemoteDashboardDataSource_Factory(networkManagerProvider);
  }

  /**
   * Static path for callers that already have a NetworkManager and need no provider lookup.
   */
  public static RemoteDashboardDataSource newInstance(NetworkManager networkManager) {
    return new RemoteDashboardDataSource(networkManager);
  }
}
