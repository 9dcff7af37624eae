/*
 * Wraps a NetworkManager provider so Dagger can build RemoteProfileRoleBenefitsDataSource objects.
 * get resolves the provider and calls newInstance, which invokes the constructor.
 */
package com.evtetec.commerce.hkdlcommercelib.features.membership.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.evtetec.hkdlcore.di.managers.NetworkManager;

public final class RemoteProfileRoleBenefitsDataSource_Factory implements Factory<RemoteProfileRoleBenefitsDataSource> {
  private final Provider<NetworkManager> networkManagerProvider;

  private RemoteProfileRoleBenefitsDataSource_Factory(
      Provider<NetworkManager> networkManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public RemoteProfileRoleBenefitsDataSource get() {
    // The NetworkManager is fetched on each get, not once in create, so each data source gets
    // whatever the provider returns at that moment.
    return newInstance(networkManagerProvider.get());
  }

  public static RemoteProfileRoleBenefitsDataSource_Factory create(
      Provider<NetworkManager> networkManagerProvider) {
    return new RemoteProfileRoleBenefitsDataSource_Factory(networkManagerProvider);
  }

  public static RemoteProfileRoleBenefitsDataSource newInstance(
      NetworkManager networkManager) {
    return new RemoteProfileRoleBenefitsDataSource(networkManager);
  }
}
