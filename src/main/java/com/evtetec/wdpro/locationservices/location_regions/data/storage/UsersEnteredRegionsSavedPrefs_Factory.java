/*
 * Builds UsersEnteredRegionsSavedPrefs from four providers: a weakly held application Context, a
 * KeyStoreManager, an AESCryptoWorker and Gson. create yields the factory. Each get resolves all
 * four and forwards them to newInstance, which calls the prefs constructor with them in the same
 * order.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.wdpro.locationservices.location_regions.security.KeyStoreManager;
import com.evtetec.wdpro.locationservices.location_regions.security.crypto_workers.AESCryptoWorker;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;

public final class UsersEnteredRegionsSavedPrefs_Factory implements Factory<UsersEnteredRegionsSavedPrefs> {
  /**
   * The provider yields the WeakReference itself. This factory never dereferences it, so whether
   * the Context is still reachable is left to the prefs class.
   */
  private final Provider<WeakReference<Context>> appContextProvider;

  private final Provider<KeyStoreManager> keyStoreManagerProvider;

  private final Provider<AESCryptoWorker> cryptoWorkerProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * A new prefs object is made on each call, using whatever key-store and crypto objects the
   * providers return. None is cached here.
   */
  @Override
  public UsersEnteredRegionsSavedPrefs get() {
    return newInstance(appContextProvider.get(), keyStoreManagerProvider.get(), cryptoWorkerProvider.get(), gsonProvider.get());
  }

  private UsersEnteredRegionsSavedPrefs_Factory(
      Provider<WeakReference<Context>> appContextProvider,
      Provider<KeyStoreManager> keyStoreManagerProvider,
      Provider<AESCryptoWorker> cryptoWorkerProvider, Provider<Gson> gsonProvider) {
    this.appContextProvider = appContextProvider;
    this.keyStoreManagerProvider = keyStoreManagerProvider;
    this.cryptoWorkerProvider = cryptoWorkerProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Providers are stored as given, without null checks. A null one fails only when get calls it.
   */
  public static UsersEnteredRegionsSavedPrefs_Factory create(
      Provider<WeakReference<Context>> appContextProvider,
      Provider<KeyStoreManager> keyStoreManagerProvider,
      Provider<AESCryptoWorker> cryptoWorkerProvider, Provider<Gson> gsonProvider) {
    return new UsersEnteredRegionsSavedPrefs_Factory(appContextProvider, keyStoreManagerProvider, cryptoWorkerProvider, gsonProvider);
  }

  public static UsersEnteredRegionsSavedPrefs newInstance(WeakReference<Context> appContext,
      KeyStoreManager keyStoreManager, AESCryptoWorker cryptoWorker, Gson gson) {
    return new UsersEnteredRegionsSavedPrefs(appContext, keyStoreManager, cryptoWorker, gson);
  }
}
