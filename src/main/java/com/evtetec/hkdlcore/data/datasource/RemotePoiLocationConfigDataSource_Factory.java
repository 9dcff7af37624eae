/*
 * Supplies RemotePoiLocationConfigDataSource instances to Dagger. The factory holds a Context
 * provider and a NetworkManager provider from create. Each get() resolves both providers and
 * builds a new data source. newInstance does the same construction for values already in hand.
 */
package com.evtetec.hkdlcore.data.datasource;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.hkdlcore.di.managers.NetworkManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemotePoiLocationConfigDataSource_Factory implements Factory<RemotePoiLocationConfigDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private RemotePoiLocationConfigDataSource_Factory(Provider<Context> contextProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.contextProvider = contextProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public RemotePoiLocationConfigDataSource get() {
    // The Context is resolved first and then the NetworkManager; neither provider is called until
    // get() runs.
    return newInstance(contextProvider.get(), networkManagerProvider.get());
  }

  public static RemotePoiLocationConfigDataSource_Factory create(Provider<Context> contextProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new RemotePoiLocationConfigDataSource_Factory(contextProvider, networkManagerProvider);
  }

  public static RemotePoiLocationConfigDataSource newInstance(Context context,
      NetworkManager networkManager) {
    return new RemotePoiLocationConfigDataSource(context, networkManager);
  }
}
