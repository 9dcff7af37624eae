/*
 * Builds RemoteQrCodeDataSource objects for Dagger. It obtains a NetworkManager from the stored
 * provider and passes it to the data source constructor.
 */
package com.evtetec.hkdlprofile.data.datasource;

import dagger.internal.Factory;

import com.evtetec.hkdlcore.di.managers.NetworkManager;

import javax.inject.Provider;

public final class RemoteQrCodeDataSource_Factory implements Factory<RemoteQrCodeDataSource> {
  private final Provider<NetworkManager> networkManagerProvider;

  public RemoteQrCodeDataSource_Factory(Provider<NetworkManager> networkManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public RemoteQrCodeDataSource get() {
    // Each call queries the provider and constructs a new data source; this factory keeps no
    // instance.
    return newInstance(networkManagerProvider.get());
  }

  public static RemoteQrCodeDataSource_Factory create(
      Provider<NetworkManager> networkManagerProvider) {
    return new RemoteQrCodeDataSource_Factory(networkManagerProvider);
  }

  /**
   * Static constructor path for callers holding a NetworkManager, with no provider involved.
   */
  public static RemoteQrCodeDataSource newInstance(NetworkManager networkManager) {
    return new RemoteQrCodeDataSource(networkManager);
  }
}
