/*
 * Dagger factory that builds `LocationRegionsLastSavedLocationPrefs` from four providers: a weakly
 * held `Context`, a `KeyStoreManager`, an `AESCryptoWorker` and a `Gson`. `create` only stores the
 * providers, and each `get` resolves all four and passes them to `newInstance`, which calls the
 * constructor in the same argument order.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.common;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.evtetec.wdpro.locationservices.location_regions.security.KeyStoreManager;
import com.evtetec.wdpro.locationservices.location_regions.security.crypto_workers.AESCryptoWorker;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

public final class LocationRegionsLastSavedLocationPrefs_Factory implements Factory<LocationRegionsLastSavedLocationPrefs> {
  private final Provider<WeakReference<Context>> appContextProvider;

  private final Provider<KeyStoreManager> keyStoreManagerProvider;

  private final Provider<AESCryptoWorker> cryptoWorkerProvider;

  private final Provider<Gson> gsonProvider;

  @Override
  public LocationRegionsLastSavedLocationPrefs get() {
    // The provider values are read fresh on every call and passed in constructor order, so
    // reordering the constructor's parameters requires changing this call too; each call yields a
    // new instance.
    return newInstance(appContextProvider.get(), keyStoreManagerProvider.get(), cryptoWorkerProvider.get(), gsonProvider.get());
  }

  private LocationRegionsLastSavedLocationPrefs_Factory(
      Provider<WeakReference<Context>> appContextProvider,
      Provider<KeyStoreManager> keyStoreManagerProvider,
      Provider<AESCryptoWorker> cryptoWorkerProvider, Provider<Gson> gsonProvider) {
    this.appContextProvider = appContextProvider;
    this.keyStoreManagerProvider = keyStoreManagerProvider;
    this.cryptoWorkerProvider = cryptoWorkerProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Argument order matches the private constructor exactly, since all four providers are of
   * different types and are assigned positionally.
   */
  public static LocationRegionsLastSavedLocationPrefs_Factory create(
      Provider<WeakReference<Context>> appContextProvider,
      Provider<KeyStoreManager> keyStoreManagerProvider,
      Provider<AESCryptoWorker> cryptoWorkerProvider, Provider<Gson> gsonProvider) {
    return new LocationRegionsLastSavedLocationPrefs_Factory(appContextProvider, keyStoreManagerProvider, cryptoWorkerProvider, gsonProvider);
  }

  /**
   * Builds the prefs straight from ready values, the same constructor call `get` makes once its
   * providers are resolved.
   */
  public static LocationRegionsLastSavedLocationPrefs newInstance(WeakReference<Context> appContext,
      KeyStoreManager keyStoreManager, AESCryptoWorker cryptoWorker, Gson gson) {
    return new LocationRegionsLastSavedLocationPrefs(appContext, keyStoreManager, cryptoWorker, gson);
  }
}
