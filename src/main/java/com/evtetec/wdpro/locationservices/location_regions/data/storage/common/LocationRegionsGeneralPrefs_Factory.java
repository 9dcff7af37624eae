/*
 * Dagger factory that builds `LocationRegionsGeneralPrefs` from a weakly held `Context` and a
 * `Gson` instance, pulled from its providers.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.common;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;

public final class LocationRegionsGeneralPrefs_Factory implements Factory<LocationRegionsGeneralPrefs> {
  private final Provider<WeakReference<Context>> appContextProvider;

  private final Provider<Gson> gsonProvider;

  @Override
  public LocationRegionsGeneralPrefs get() {
    // Each call reads both providers again and constructs a new object; the factory itself caches
    // nothing.
    return newInstance(appContextProvider.get(), gsonProvider.get());
  }

  private LocationRegionsGeneralPrefs_Factory(Provider<WeakReference<Context>> appContextProvider,
      Provider<Gson> gsonProvider) {
    this.appContextProvider = appContextProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Only the providers are stored here; nothing is resolved until `get` is called.
   */
  public static LocationRegionsGeneralPrefs_Factory create(
      Provider<WeakReference<Context>> appContextProvider, Provider<Gson> gsonProvider) {
    return new LocationRegionsGeneralPrefs_Factory(appContextProvider, gsonProvider);
  }

  /**
   * Lets callers construct the prefs directly from ready values, bypassing the providers.
   */
  public static LocationRegionsGeneralPrefs newInstance(WeakReference<Context> appContext,
      Gson gson) {
    return new LocationRegionsGeneralPrefs(appContext, gson);
  }
}
