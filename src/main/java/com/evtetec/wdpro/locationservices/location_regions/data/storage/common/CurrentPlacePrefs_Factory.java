/*
 * Builds CurrentPlacePrefs from a weakly referenced application Context and a Gson instance. Both
 * are resolved through providers only when get runs.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.common;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;

public final class CurrentPlacePrefs_Factory implements Factory<CurrentPlacePrefs> {
  private final Provider<WeakReference<Context>> appContextProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Each call reads both providers and creates a separate CurrentPlacePrefs, so no instance is
   * shared through this factory. The WeakReference is passed on without being read.
   */
  @Override
  public CurrentPlacePrefs get() {
    return newInstance(appContextProvider.get(), gsonProvider.get());
  }

  private CurrentPlacePrefs_Factory(Provider<WeakReference<Context>> appContextProvider,
      Provider<Gson> gsonProvider) {
    this.appContextProvider = appContextProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * This is the only public way to build the factory. It keeps the two providers as given, without
   * validating them.
   */
  public static CurrentPlacePrefs_Factory create(
      Provider<WeakReference<Context>> appContextProvider, Provider<Gson> gsonProvider) {
    return new CurrentPlacePrefs_Factory(appContextProvider, gsonProvider);
  }

  public static CurrentPlacePrefs newInstance(WeakReference<Context> appContext, Gson gson) {
    return new CurrentPlacePrefs(appContext, gson);
  }
}
