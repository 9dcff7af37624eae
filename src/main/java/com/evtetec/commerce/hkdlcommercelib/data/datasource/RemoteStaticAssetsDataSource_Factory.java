/*
 * Supplies RemoteStaticAssetsDataSource objects, each constructed around the NetworkManager that
 * the stored provider returns at the moment get() is called; newInstance() performs the
 * construction.
 */
package com.evtetec.commerce.hkdlcommercelib.data.datasource;

import dagger.internal.Factory;

import com.evtetec.hkdlcore.di.managers.NetworkManager;

import javax.inject.Provider;

public final class RemoteStaticAssetsDataSource_Factory implements Factory<RemoteStaticAssetsDataSource> {
  private final Provider<NetworkManager> networkManagerProvider;

  public RemoteStaticAssetsDataSource_Factory(Provider<NetworkManager> networkManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public RemoteStaticAssetsDataSource get() {
    // Reads the provider again on every call, so each data source receives whatever NetworkManager
    // the provider yields at that time.
    return newInstance(networkManagerProvider.get());
  }

  public static RemoteStaticAssetsDataSource_Factory create(
      Provider<NetworkManager> networkManagerProvider) {
    return new RemoteStaticAssetsDataSource_Factory(networkManagerProvider);
  }

  public static RemoteStaticAssetsDataSource newInstance(NetworkManager networkManager) {
    return new RemoteStaticAssetsDataSource(networkManager);
  }
}
