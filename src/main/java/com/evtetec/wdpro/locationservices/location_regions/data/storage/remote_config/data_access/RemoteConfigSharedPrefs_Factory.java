/*
 * Creates RemoteConfigSharedPrefs from a weakly held application context, a Gson instance and the
 * default config generator data, each fetched from its provider when get runs. The factory passes
 * the WeakReference along as it is and never reads the context inside it. Each get call constructs
 * a new object.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.data_access;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config.default_config_generator.DefaultRemoteConfigGeneratorData;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

public final class RemoteConfigSharedPrefs_Factory implements Factory<RemoteConfigSharedPrefs> {
  private final Provider<WeakReference<Context>> appContextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DefaultRemoteConfigGeneratorData> defaultConfigGeneratorProvider;

  private RemoteConfigSharedPrefs_Factory(Provider<WeakReference<Context>> appContextProvider,
      Provider<Gson> gsonProvider,
      Provider<DefaultRemoteConfigGeneratorData> defaultConfigGeneratorProvider) {
    this.appContextProvider = appContextProvider;
    this.gsonProvider = gsonProvider;
    this.defaultConfigGeneratorProvider = defaultConfigGeneratorProvider;
  }

  @Override
  public RemoteConfigSharedPrefs get() {
    // Resolution order is context reference, then Gson, then the default generator. A failure in
    // an earlier provider stops the later ones from being asked.
    return newInstance(appContextProvider.get(), gsonProvider.get(), defaultConfigGeneratorProvider.get());
  }

  public static RemoteConfigSharedPrefs_Factory create(
      Provider<WeakReference<Context>> appContextProvider, Provider<Gson> gsonProvider,
      Provider<DefaultRemoteConfigGeneratorData> defaultConfigGeneratorProvider) {
    return new RemoteConfigSharedPrefs_Factory(appContextProvider, gsonProvider, defaultConfigGeneratorProvider);
  }

  /**
   * Receives the weak reference wrapper itself, not the Context, and hands it to the constructor
   * unchanged.
   */
  public static RemoteConfigSharedPrefs newInstance(WeakReference<Context> appContext, Gson gson,
      DefaultRemoteConfigGeneratorData defaultConfigGenerator) {
    return new RemoteConfigSharedPrefs(appContext, gson, defaultConfigGenerator);
  }
}
