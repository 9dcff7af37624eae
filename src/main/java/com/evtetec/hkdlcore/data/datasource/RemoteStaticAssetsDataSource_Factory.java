/*
 * Supplies RemoteStaticAssetsDataSource instances to Dagger. The data source depends only on a
 * NetworkManager. create wraps a provider for it, and each get() fetches a NetworkManager from
 * that provider and builds a new data source through newInstance.
 */
package com.evtetec.hkdlcore.data.datasource;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.hkdlcore.di.managers.NetworkManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteStaticAssetsDataSource_Factory implements Factory<RemoteStaticAssetsDataSource> {
  private final Provider<NetworkManager> networkManagerProvider;

  private RemoteStaticAssetsDataSource_Factory(Provider<NetworkManager> networkManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public RemoteStaticAssetsDataSource get() {
    // This factory caches nothing, so repeated calls return distinct data sources, which may share
    // one NetworkManager if the provider returns the same one.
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
